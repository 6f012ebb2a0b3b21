// Stand-in for Google Mobile Ads' RewardedAd: a loads (answers through e6.b_2 on the main
// looper), c sets the FullScreenContentCallback, b shows it and grants the reward.
package e6;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.f0_2;

public class a_2 {
    public final String adUnitId;
    public p5.j_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, p5.e_2 request, b_2 loadCallback) {
        f0_2.answer(adUnitId, () -> loadCallback.b(new a_2(adUnitId)), loadCallback::a);
    }

    public void c(p5.j_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity, p5.n_2 rewardListener) {
        f0_2.show(callback, () -> rewardListener.a(new q6.lw0("reward", 1)));
    }
}
