// Stand-in for Remote Config's activate step: the fetched container becomes the activated one,
// then ActionHandler (type 10) clears the fetched cache and completes with TRUE.
package app.ads;

import app.wallpaper.detail.ActionHandler;

public final class ActivateContinuation implements y6.a_2 {
    public final n9.a_2 remoteConfig;
    public final y6.g_2<o9.e_2> fetchedTask;
    public final y6.g_2<o9.e_2> activatedTask;

    public ActivateContinuation(n9.a_2 remoteConfig, y6.g_2<o9.e_2> fetchedTask, y6.g_2<o9.e_2> activatedTask) {
        this.remoteConfig = remoteConfig;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
    }

    @Override
    public Object d(y6.g_2 unused) {
        if (!fetchedTask.l() || fetchedTask.i() == null) {
            return y6.j_2.d(Boolean.FALSE);
        }
        remoteConfig.d.c = y6.j_2.d(fetchedTask.i());
        return remoteConfig.d.c.g(remoteConfig.b, new ActionHandler(remoteConfig));
    }
}
