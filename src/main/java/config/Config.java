package config;

/**
 * Settings of the Kernel; the app builds it with no options.
 */
public final class Config {
    public Config(Builder builder) {
    }

    public static final class Builder {
    }
}
