// Stand-in for Play Services Tasks' Tasks: d = forResult, f = whenAllComplete.
package y6;

import java.util.Arrays;
import java.util.List;

public final class j_2 {
    public static <T> g_2<T> d(T result) {
        g_2<T> task = new g_2<>();
        task.a(result, null);
        return task;
    }

    public static g_2<List<g_2<?>>> f(g_2<?>... tasks) {
        g_2<List<g_2<?>>> all = new g_2<>();
        c_2 check = unused -> {
            for (g_2<?> task : tasks) {
                if (!task.l() && task.h() == null) {
                    return;
                }
            }
            all.a(Arrays.asList(tasks), null);
        };
        // With no tasks, unlike the library, this never completes.
        for (g_2<?> task : tasks) {
            task.b(check);
        }
        return all;
    }
}
