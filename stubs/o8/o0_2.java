// Stand-in for Crashlytics' send-report executor holder.
package o8;

import java.util.concurrent.ExecutorService;

public final class o0_2 {
    public static ExecutorService a;
}
