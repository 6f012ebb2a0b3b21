/*
 * Parses the version reply with Gson and shows AppUpdateDialog over the HomeActivity when
 * getMousse_version_data is present.
 */
package handlers;

import com.example.wallpapermousse.activity.HomeActivity;
import com.example.wallpapermousse.bean.AppUpdateInfoBean;
import com.example.wallpapermousse.dialog.AppUpdateDialog;
import com.google.gson.Gson;

import request.BaseTask;
import response.ConfigResult;

/**
 * Shows AppUpdateDialog when the server sends version data (it does so only for a newer version).
 */
public final class UpdateInfoCallback extends BaseTask {
    public final HomeActivity activity;

    public UpdateInfoCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ConfigResult response) {
        AppUpdateInfoBean bean = new Gson().fromJson((String) response.body, AppUpdateInfoBean.class);
        // Gson leaves the field null when its key is missing or null, so such a reply shows no
        // dialog.
        if (bean.getMousse_version_data() != null) {
            new AppUpdateDialog(activity, bean.getMousse_version_data()).show();
        }
    }
}
