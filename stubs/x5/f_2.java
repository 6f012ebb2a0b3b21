// Stand-in for Google Mobile Ads' runnable that tells a listener setup is unavailable this session.
package x5;

import com.google.android.gms.internal.ads.f0_2;

public final class f_2 implements Runnable {
    public final f0_2 manager;
    public final u5.c_2 listener;

    public f_2(f0_2 manager, u5.c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.g);
    }
}
