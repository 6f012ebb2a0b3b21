package testsupport;

/**
 * Starts the local server from stubs/ on the port that the base_url setting names, once per JVM.
 */
public final class TestServer {
    public static final int PORT = 8089;

    public static synchronized void start() {
        try {
            server.LocalServer.start(PORT);
        } catch (Exception alreadyRunning) {
            // Another test class (or class loader) started it already.
        }
    }
}
