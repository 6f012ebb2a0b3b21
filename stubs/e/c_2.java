// Stand-in for Kotlin's List.lastIndex under its R8 name; hands on to kotlin-stdlib.
package e;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class c_2 {
    public static int d(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
