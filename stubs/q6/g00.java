// Stand-in for Kotlin's Intrinsics under its R8 name; hands on to kotlin-stdlib.
package q6;

import kotlin.jvm.internal.Intrinsics;

public final class g00 {
    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static String n(Object first, Object second) {
        return Intrinsics.stringPlus(String.valueOf(first), second);
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
