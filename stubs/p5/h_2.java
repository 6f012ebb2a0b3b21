// Stand-in for Google Mobile Ads' AdView (banner): load answers through the AdListener on the main
// looper; attaching the loaded view reports an impression; a click reports clicked, opened, closed.
package p5;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.f0_2;

public final class h_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;
    public b_2 listener;
    public boolean loaded;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void load(e_2 request) {
        f0_2.answer(adUnitId, () -> {
            loaded = true;
            listener.e();
        }, error -> listener.c(error));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            post(() -> listener.d());
        }
    }

    @Override
    public boolean performClick() {
        listener.q();
        listener.g();
        listener.b();
        return true;
    }
}
