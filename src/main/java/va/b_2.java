package va;

import app.log.Logger;

import q6.lt0;

/**
 * The one callback shape of the request path: b on success with the body in lt0.n, a on failure.
 */
public abstract class b_2 {
    public abstract void b(lt0 response);

    public void a(lt0 response) {
        Logger.log("request failed: " + (response == null ? null : response.n));
    }
}
