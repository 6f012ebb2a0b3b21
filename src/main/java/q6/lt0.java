package q6;

/**
 * The answer of one request to the app's server: n holds the response body text (or the error
 * message when the request failed).
 */
public class lt0 {
    public Object n;

    public lt0(Object body) {
        this.n = body;
    }
}
