// Stand-in for Google Mobile Ads' InitializationStatus.
package q6;

public final class od0 implements u5.b_2 {
    public final com.google.android.gms.internal.ads.f0_2 manager;

    public od0(com.google.android.gms.internal.ads.f0_2 manager) {
        this.manager = manager;
    }
}
