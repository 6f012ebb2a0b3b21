// Stand-in for XPopup's AttachPopupView (only used in instanceof checks).
package com.lxj.xpopup.core;

public class AttachPopupView {
}
