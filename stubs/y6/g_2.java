// Stand-in for Play Services Tasks' Task: completed once by a(result, error); listeners run on the
// thread that completes it (the main looper in this app).
package y6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class g_2<T> {
    private boolean done;
    private T result;
    private Exception error;
    private final List<c_2> listeners = new ArrayList<>();

    public void a(T result, Exception error) {
        if (done) {
            return;
        }
        done = true;
        this.result = result;
        this.error = error;
        for (c_2 listener : listeners) {
            listener.onAdConfigFetched(this);
        }
        listeners.clear();
    }

    public boolean l() {
        return done && error == null;
    }

    public T i() {
        return result;
    }

    public Exception h() {
        return error;
    }

    // addOnCompleteListener
    public g_2<T> b(c_2 listener) {
        if (done) {
            listener.onAdConfigFetched(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    // continueWith / continueWithTask: the continuation's value, or the task it returns, completes the next task.
    public g_2 g(Executor executor, a_2 continuation) {
        g_2 next = new g_2();
        b(task -> executor.execute(() -> {
            try {
                Object value = continuation.d(task);
                if (value instanceof g_2) {
                    ((g_2<?>) value).b(t -> next.a(t.i(), t.h()));
                } else {
                    next.a(value, null);
                }
            } catch (Exception e) {
                next.a(null, e);
            }
        }));
        return next;
    }

    // onSuccessTask
    public g_2 k(f_2 continuation) {
        g_2 next = new g_2();
        b(task -> {
            if (task.l()) {
                continuation.f(task.i()).b(t -> next.a(t.i(), t.h()));
            } else {
                next.a(null, task.h());
            }
        });
        return next;
    }
}
