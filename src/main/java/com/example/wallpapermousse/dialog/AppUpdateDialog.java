/*
 * Full-screen popup that announces a new app version, showing the version number and update notes
 * from a MousseVersionData bean. If the bean marks the update as forced, the close button is
 * hidden. The update button opens the app's store page and shows a toast if that fails. Views come
 * from an id-keyed cache that fills on first lookup.
 */
package com.example.wallpapermousse.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wallpapermousse.bean.AppUpdateInfoBean;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.wall.great.wallpapermousse.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppUpdateDialog extends FullScreenPopupView {

    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Supplied at construction and read only by onCreate and the getter.
     */
    public final AppUpdateInfoBean.MousseVersionData versionInfo;

    public AppUpdateDialog(Context context, AppUpdateInfoBean.MousseVersionData versionInfo) {
        super(context);
        this.versionInfo = versionInfo;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_update;
    }

    /**
     * Fills the labels once the popup is built; the version gets a "v" prefix, so 2.1.0 shows as
     * v2.1.0.
     */
    @Override
    public void onCreate() {
        ((TextView) findCachedView(R.id.versionLabel)).setText("v" + this.versionInfo.getMousse_new_version());
        ((TextView) findCachedView(R.id.updateContent)).setText(this.versionInfo.getMousse_update_text());
        // INVISIBLE keeps the button's space in the layout but stops it taking taps, so a forced
        // update cannot be closed with it.
        if (this.versionInfo.getMousse_if_force()) {
            findCachedView(R.id.closeButton).setVisibility(View.INVISIBLE);
        }
        ((ImageButton) findCachedView(R.id.closeButton)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AppUpdateDialog.this.dismiss();
            }
        });
        ((Button) findCachedView(R.id.updateButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = AppUpdateDialog.this.getContext();
                try {
                    Uri parse = Uri.parse("market://details?id=" + "com.wall.great.wallpapermousse");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.app_store_jump_fail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final AppUpdateInfoBean.MousseVersionData getVersionInfo() {
        return this.versionInfo;
    }


    /**
     * Caches the first view found for an id; a missing id returns null and is looked up again on
     * the next call.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        Integer v = Integer.valueOf(i);
        View view = map.get(v);
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(v, findViewById);
            return findViewById;
        }
        return view;
    }
}
