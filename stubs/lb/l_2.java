// Stand-in for Kotlin's mapOf(pairs) under its R8 name; hands on to kotlin-stdlib.
package lb;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class l_2 {
    @SafeVarargs
    public static <K, V> Map<K, V> f(kb.h_2<? extends K, ? extends V>... pairs) {
        Pair<K, V>[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair<>(pairs[i].a, pairs[i].b);
        }
        return MapsKt.mapOf(converted);
    }
}
