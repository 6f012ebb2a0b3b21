package app.home;

import app.ads.AdPositionCallback;

/**
 * Adds no handlers, so reward load events keep AdPositionCallback's behaviour.
 */
public final class RewardAdCallback extends AdPositionCallback<e6.a_2> {
}
