package app.ads;

/**
 * Shared by one interstitial wait timer and its TransportTask: set when the load has ended.
 */
public final class InterstitialFlag {
    public boolean available;
}
