/*
 * Full-screen popup saying a reward was not granted, showing a fixed message next to the reward
 * text and offering to watch a video. The caller gives the reward text at construction and may set
 * watchVideoAction before the tap. The watch button runs that action and then dismisses the popup,
 * while the close button only dismisses it. Views come from an id-keyed cache.
 */
package com.example.wallpapermousse.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.wall.great.wallpapermousse.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotGetedRewardTipDialog extends FullScreenPopupView {
    /**
     * Read when the button is tapped, so setting it at any time before the tap takes effect.
     */
    public Function0<Unit> watchVideoAction;
    public String rewardTip;
    public Map<Integer, View> viewCache;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_did_not_get_reward;
    }

    public NotGetedRewardTipDialog(Context context, String rewardTip) {
        super(context);
        this.viewCache = new LinkedHashMap();
        // The "" default is overwritten on the next line, so a null tip would appear as the text
        // null once joined into the HTML.
        this.rewardTip = "";
        this.rewardTip = rewardTip;
    }

    @Override
    public void onCreate() {
        String string = getResources().getString(R.string.not_get_reward_to_do);
        // The message renders dark grey and the tip orange, separated by a non-breaking space. For
        // example, a tip of "50 coins" shows the message, a gap, then 50 coins in orange. Both
        // strings go in unescaped, so any markup in them is parsed.
        String html = "<p><font color=\"#333333\">" + string + "</font> &nbsp; <font color=\"#FF6010\">" + this.rewardTip
                + "</font></p>";
        ((TextView) findCachedView(R.id.tipContentLabel)).setText(Html.fromHtml(html));
        ((ImageButton) findCachedView(R.id.closeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotGetedRewardTipDialog.this.dismiss();
            }
        });
        ((Button) findCachedView(R.id.watchVideo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function0<Unit> watchVideoAction = NotGetedRewardTipDialog.this.getWatchVideoAction();
                // With no action set, the button only calls dismiss(), just as the close button does.
                if (watchVideoAction != null) {
                    watchVideoAction.invoke();
                }
                NotGetedRewardTipDialog.this.dismiss();
            }
        });
    }

    public final Function0<Unit> getWatchVideoAction() {
        return this.watchVideoAction;
    }

    public final void setWatchVideoAction(Function0<Unit> setter) {
        this.watchVideoAction = setter;
    }

    /**
     * Caches the first view found for an id; a missing id returns null and is not stored.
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
