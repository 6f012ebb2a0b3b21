// Stand-in for Google Mobile Ads' runnable that tells a listener setup is unavailable this session.
package x5;

import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class f_2 implements Runnable {
    public final f0_2 manager;
    public final OnInitializationCompleteListener listener;

    public f_2(f0_2 manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.g);
    }
}
