// Stand-in for XPopup's BottomPopupView (only used in instanceof checks).
package com.lxj.xpopup.core;

public class BottomPopupView {
}
