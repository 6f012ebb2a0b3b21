package registry;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Named app-wide services, such as the application "Context" that MyApplication registers.
 */
public final class ServiceRegistry {
    public static final ConcurrentHashMap<String, Object> services = new ConcurrentHashMap<>();

    public static void register(String name, Object service) {
        services.put(name, service);
    }

    public static Object get(String name) {
        return services.get(name);
    }
}
