// Stand-in for XPopup's CenterPopupView (only used in instanceof checks).
package com.lxj.xpopup.core;

public class CenterPopupView {
}
