package handlers;

import com.example.wallpapermousse.activity.HomeActivity;
import com.example.wallpapermousse.bean.AppUpdateInfoBean;
import com.example.wallpapermousse.dialog.AppUpdateDialog;
import com.google.gson.Gson;

import q6.lt0;

/**
 * Shows AppUpdateDialog when the server sends version data (it does so only for a newer version).
 */
public final class UpdateInfoCallback extends va.b_2 {
    public final HomeActivity activity;

    public UpdateInfoCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(lt0 response) {
        AppUpdateInfoBean bean = new Gson().fromJson((String) response.n, AppUpdateInfoBean.class);
        if (bean.getMousse_version_data() != null) {
            new AppUpdateDialog(activity, bean.getMousse_version_data()).E();
        }
    }
}
