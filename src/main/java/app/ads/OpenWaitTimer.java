package app.ads;

/**
 * The splash's wait for an app open ad; its flag is set by the TransportTask the load reports to.
 */
public final class OpenWaitTimer extends WaitTimer<r5.a_2> {
    public OpenWaitTimer(long millis, OpenAdFlag flag, AdPosition position, AdPositionCallback<r5.a_2> callback) {
        super(millis, position, callback, () -> flag.available,
                () -> AdCache.getInstance().getOpenAd(position.adUnitId),
                ad -> ad.a(new OpenAdCallback(position, ad, callback)));
    }
}
