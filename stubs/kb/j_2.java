// Stand-in for Kotlin's synchronized lazy under its R8 name; hands on to kotlin-stdlib.
package kb;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class j_2<T> implements d_2<T> {
    public final kotlin.Lazy<T> lazy;

    public j_2(f_2 mode, rb.a_2<? extends T> initializer) {
        this.lazy = LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
