// Stand-in for XPopup's PositionPopupView (only used in instanceof checks).
package com.lxj.xpopup.core;

public class PositionPopupView {
}
