// Stand-in for Google Mobile Ads' AdLoader (native ads) and its Builder (a_2): b forNativeAd,
// c withAdListener, a build; a(request) loads and answers on the main looper.
package p5;

import android.content.Context;

import com.google.android.gms.internal.ads.f0_2;

public final class d_2 {
    public final a_2 builder;

    public d_2(a_2 builder) {
        this.builder = builder;
    }

    public void a(e_2 request) {
        a_2 b = builder;
        f0_2.answer(b.adUnitId, () -> {
            b.nativeListener.a(new c6.c_2(b.adUnitId, b.adListener));
            b.adListener.e();
        }, b.adListener::c);
    }

    public static final class a_2 {
        public final String adUnitId;
        public c6.c_2.b_3 nativeListener;
        public b_2 adListener;

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a_2 b(c6.c_2.b_3 listener) {
            this.nativeListener = listener;
            return this;
        }

        public a_2 c(b_2 listener) {
            this.adListener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
