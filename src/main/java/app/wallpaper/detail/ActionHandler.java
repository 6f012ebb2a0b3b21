/*
 * Packs many single-method callbacks into one class. Each constructor stores one target object and
 * a distinct type code, and each interface method casts target to the class it expects and
 * forwards to it. Only setInitialized and c branch on type. The other methods assume the instance
 * came from their matching constructor, so calling one on an instance built for another target
 * fails at the cast.
 */
package app.wallpaper.detail;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import app.ads.AdSlot;
import app.ads.BannerAdState;
import app.ads.LoadingGate;
import app.ads.NativeAdLoader;
import app.ads.RewardAdLoader;
import app.ads.RewardAdState;
import app.ads.TimerFlag;

import com.example.wallpapermousse.activity.StartLoadingActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler implements LoadingGate.GateListener, BannerAdState.BannerAdStateListener, AdSlot.SlotListener, RewardAdState.RewardAdStateListener, l5.b_2.a_2, k5.n_2.b_2, m8.a_2, f9.a_2.a_3, y6.a_2, y6.f_2 {
    /**
     * Fixed by the constructor. setInitialized reads 1 and 2 and c reads 4; every other value
     * takes their default branch.
     */
    public final int type;
    public final Object target;

    /**
     * Sets initialized on the target for type 1 or 2. Any other type is handled as the
     * RewardAdLoader case, so call it only on instances from those three constructors.
     */
    public void setInitialized() {
        switch (this.type) {
            case 1:
                TimerFlag timerFlag = (TimerFlag) this.target;
                Intrinsics.checkNotNullParameter(timerFlag, "this$0");
                timerFlag.initialized = true;
                return;
            case 2:
                NativeAdLoader nativeAdLoader = (NativeAdLoader) this.target;
                Intrinsics.checkNotNullParameter(nativeAdLoader, "this$0");
                nativeAdLoader.initialized = true;
                return;
            default:
                RewardAdLoader rewardAdLoader = (RewardAdLoader) this.target;
                Intrinsics.checkNotNullParameter(rewardAdLoader, "this$0");
                rewardAdLoader.initialized = true;
                return;
        }
    }

    /**
     * Groups every remaining cursor row into the target map, keyed by the long in column 0, with
     * columns 1 and 2 wrapped in a k5.n_2.c_2. For rows (7,a,b), (7,c,d), (9,e,f), the map gains
     * two entries under 7 and one under 9, and null is returned.
     */
    @Override // k5.n_2.b_2
    public Object a(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Object rows = map.get(Long.valueOf(id));
            // An id's set is created on its first row and reused after that, so sets already in
            // the map are extended rather than replaced.
            if (rows == null) {
                rows = new HashSet();
                map.put(Long.valueOf(id), rows);
            }
            ((Set) rows).add(new k5.n_2.c_2(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    @Override
    public void b(String str, Bundle bundle) {
        ((k8.b_2) this.target).b.b(str, bundle);
    }

    /**
     * Type 4 returns d() of the stored k5.c_2. Any other type passes each element of b.p() with 1
     * to c.b and then returns null.
     */
    @Override
    public Object c() {
        switch (this.type) {
            case 4:
                return ((k5.c_2) this.target).d();
            default:
                j5.l_2 experimentsManager = (j5.l_2) this.target;
                for (f5.h_2 experimentPayload : experimentsManager.b.p()) {
                    experimentsManager.c.b(experimentPayload, 1);
                }
                return null;
        }
    }

    /**
     * When task.l() is true, it sets field c of remoteConfig.c to y6.j_2.d(null) and calls
     * deleteFile with storageClient.b, each under its owner's lock. It then parses the array from
     * task.i() and hands it to remoteConfig.a. The result is TRUE even if task.i() is null or
     * parsing fails, and FALSE with nothing changed otherwise.
     */
    @Override
    public Object d(y6.g_2 task) {
        n9.a_2 remoteConfig = (n9.a_2) this.target;
        Objects.requireNonNull(remoteConfig);
        if (task.l()) {
            o9.d_2 activatedCache = remoteConfig.c;
            synchronized (activatedCache) {
                activatedCache.c = y6.j_2.d(null);
            }
            o9.i_2 storageClient = activatedCache.b;
            synchronized (storageClient) {
                storageClient.a.deleteFile(storageClient.b);
            }
            if (task.i() != null) {
                JSONArray jSONArray = ((o9.e_2) task.i()).d;
                if (remoteConfig.a != null) {
                    try {
                        List<Map<String, String>> experiments = n9.a_2.c(jSONArray);
                        remoteConfig.a.c(experiments);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (d8.a_2 e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public ActionHandler(j5.l_2 experimentsManager) {
        this.type = 5;
        this.target = experimentsManager;
    }

    @Override
    public void e(f9.b_2 dependencyProvider) {
        String str = (String) this.target;
        ((l8.a_2) dependencyProvider.get()).a(str);
    }

    public ActionHandler(StartLoadingActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    public ActionHandler(TimerFlag timerFlag) {
        this.type = 1;
        this.target = timerFlag;
    }

    public ActionHandler(NativeAdLoader nativeAdLoader) {
        this.type = 2;
        this.target = nativeAdLoader;
    }

    public ActionHandler(RewardAdLoader rewardAdLoader) {
        this.type = 3;
        this.target = rewardAdLoader;
    }

    public ActionHandler(k8.b_2 holder) {
        this.type = 8;
        this.target = holder;
    }

    public ActionHandler(String str) {
        this.type = 9;
        this.target = str;
    }

    public ActionHandler(Map map) {
        this.type = 7;
        this.target = map;
    }

    public ActionHandler(n9.a_2 remoteConfig) {
        this.type = 10;
        this.target = remoteConfig;
    }

    public ActionHandler(com.google.firebase.remoteconfig.internal.a_2.a_3 response) {
        this.type = 11;
        this.target = response;
    }

    /**
     * Wraps the response held since construction with y6.j_2.d. configResult is only cast; its
     * contents are not read.
     */
    @Override
    public y6.g_2 f(Object configResult) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        o9.e_2 container = (o9.e_2) configResult;
        int[] values = com.google.firebase.remoteconfig.internal.a_2.j;
        return y6.j_2.d(response);
    }

    public ActionHandler(k5.c_2 source) {
        this.type = 4;
        this.target = source;
    }
}
