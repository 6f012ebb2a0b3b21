/*
 * Handles the ad configuration response. A non-empty body is saved to preferences under "ads", an
 * empty body is replaced by the saved copy, and the JSON is parsed into AdPosition entries added
 * to the loading gate's list. Success and failure both end by setting bannerReady and calling
 * tryNotifyReady, so the gate learns that the config step finished either way.
 */
package app.ads;

import org.json.JSONArray;
import org.json.JSONObject;

import request.BaseTask;
import response.ConfigResult;
import common.AppStore;
import app.log.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfigResponseHandler extends BaseTask {

    public final LoadingGate manager;

    public AdConfigResponseHandler(LoadingGate loadingGate) {
        manager = loadingGate;
    }

    @Override
    public void onSuccess(ConfigResult result) {
        // A null result or body skips both storage and parsing but still reaches the ready signal
        // below.
        String body = (result == null ? null : (String) result.body);
        if (body != null) {
            // 默认从 SP 加载
            if (body.length() == 0) {
                body = AppStore.getInstance()
                    .preferences
                    .getString("ads", "");
            } else {
                AppStore.getInstance()
                    .preferences
                    .edit()
                    .putString("ads", body)
                    .apply();
            }

            // 广告位列表解析
            if (!(body == null || body.length() == 0)) {
                try {
                    // The expected shape is {"result":[{"flag":name,"param_info":[ids...]}]}. A
                    // missing array is treated as length 0, and an entry that is not an object is
                    // skipped.
                    JSONArray positions = new JSONObject(body).optJSONArray("result");
                    int length = (positions == null ? 0 : positions.length());
                    for (int i = 0; i < length; i++) {
                        JSONObject position = positions.optJSONObject(i);
                        if (position == null) {
                            continue;
                        }
                        String positionName = position.optString("flag");
                        JSONArray adIds = position.optJSONArray("param_info");
                        int adIdSize = (adIds == null ? 0 : adIds.length());
                        // 取最后一个非空的广告 ID
                        String adId = "";
                        // Later non-empty IDs overwrite earlier ones. For ["x", "", "y", ""] the
                        // result is "y"; an all-empty or missing array leaves "", and that
                        // position is dropped.
                        for (int ii = 0; ii < adIdSize; ii++) {
                            String aid = adIds.optString(ii);
                            if (aid != null && aid.length() != 0) {
                                adId = aid;
                            }
                        }

                        if (adId.length() > 0
                            &&
                            (positionName != null
                                &&
                                positionName.length() != 0)) {
                            manager.getItems()
                                .add(new AdPosition(adId, positionName));
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON stops parsing at that point, and positions added before the
                    // error stay in the list.
                    e.printStackTrace();
                }
                Logger.log(Intrinsics.stringPlus("mAdPositionList: ", manager.getItems()));
            }
        }

        Logger.log("completedAdConfigs");

        // Set before tryNotifyReady so the flag is already true when that call runs.
        manager.bannerReady = true;
        manager.tryNotifyReady();
    }

    @Override
    public void onFailure(ConfigResult result) {
        super.onFailure(result);
        System.out.println("後台廣告配置加載失敗=======");

        Logger.log("completedAdConfigs");
        manager.bannerReady = true;
        manager.tryNotifyReady();
    }
}
