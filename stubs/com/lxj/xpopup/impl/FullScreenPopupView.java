// Stand-in for XPopup's FullScreenPopupView: show() lays the getImplLayoutId() layout over the
// activity's content and then calls onCreate(); dismiss() removes it.
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.PopupInfo;

/**
 * Unlike XPopup, show and dismiss happen at once with no animation or shadow, and popupInfo has no
 * effect.
 */
public class FullScreenPopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();

    public FullScreenPopupView(Context context) {
        super(context);
        setClickable(true);
    }

    public int getImplLayoutId() {
        return 0;
    }

    public void onCreate() {
    }

    public void show() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onCreate();
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
