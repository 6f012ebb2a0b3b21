package request;

import q6.lt0;
import response.ConfigResult;

/**
 * A request callback with named methods; it is a va.b_2, so it travels the same request path.
 */
public abstract class BaseTask extends va.b_2 {
    @Override
    public final void b(lt0 response) {
        onSuccess(new ConfigResult(response.n));
    }

    @Override
    public final void a(lt0 response) {
        onFailure(new ConfigResult(response.n));
    }

    public abstract void onSuccess(ConfigResult result);

    public void onFailure(ConfigResult result) {
        super.a(new lt0(result.body));
    }
}
