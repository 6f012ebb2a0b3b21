// Stand-in for Google Mobile Ads' InitializationStatus.
package q6;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * No adapter status map, unlike the SDK's status.
 */
public final class od0 implements InitializationStatus {
    public final com.google.android.gms.internal.ads.f0_2 manager;

    public od0(com.google.android.gms.internal.ads.f0_2 manager) {
        this.manager = manager;
    }
}
