/*
 * Rewarded-ad callback that overrides no handlers, used for the detail preload.
 */
package app.home;

import app.ads.AdPositionCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardAdCallback extends AdPositionCallback<RewardedAd> {
}
