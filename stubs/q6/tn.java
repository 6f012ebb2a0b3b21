// Stand-in for Google Mobile Ads' initialization listener that the settings manager registers.
package q6;

public final class tn {
    public final com.google.android.gms.internal.ads.f0_2 manager;

    public tn(com.google.android.gms.internal.ads.f0_2 manager) {
        this.manager = manager;
    }

    public void a() {
        manager.complete();
    }
}
