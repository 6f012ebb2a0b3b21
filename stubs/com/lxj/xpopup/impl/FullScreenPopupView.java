// Stand-in for XPopup's FullScreenPopupView: E() shows the getImplLayoutId() layout over the
// activity's content and then calls B() (onCreate); t() dismisses it; n is its PopupInfo.
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FullScreenPopupView extends FrameLayout {
    public la.c_2 n = new la.c_2();

    public FullScreenPopupView(Context context) {
        super(context);
        setClickable(true);
    }

    public int getImplLayoutId() {
        return 0;
    }

    public void B() {
    }

    public void E() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        B();
    }

    public void t() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
