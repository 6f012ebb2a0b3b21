package util;

import android.view.View;

/**
 * Click guard helpers: the time of a view's last accepted click is kept in its tag 1766613352.
 */
public final class ClickExt {
    private ClickExt() {
    }

    /**
     * Returns the last recorded click time of the view, or 0 when none was recorded.
     */
    public static long getLastClickTime(View view) {
        Object tag = view.getTag(1766613352);
        return tag instanceof Long ? (Long) tag : 0L;
    }
}
