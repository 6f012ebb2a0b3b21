package app.ads;

/**
 * Content callback of a shown app open ad; counts showOpenAdCount.
 */
public final class OpenAdCallback extends FullScreenAdCallback<r5.a_2> {
    public OpenAdCallback(AdPosition position, r5.a_2 ad, AdPositionCallback<r5.a_2> callback) {
        super(position, ad, callback, "OpenAd");
    }
}
