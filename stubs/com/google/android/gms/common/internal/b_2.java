// Stand-in for Google Play services' Preconditions: h = checkNotNull(reference, message).
package com.google.android.gms.common.internal;

public final class b_2 {
    public static <T> T h(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
