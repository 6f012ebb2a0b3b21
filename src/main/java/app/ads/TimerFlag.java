package app.ads;

/**
 * Shared by one banner wait timer and its ActionHandler: set when the load has ended.
 */
public final class TimerFlag {
    public boolean initialized;
}
