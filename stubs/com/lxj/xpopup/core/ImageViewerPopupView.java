// Stand-in for XPopup's ImageViewerPopupView (only used in instanceof checks).
package com.lxj.xpopup.core;

public class ImageViewerPopupView {
}
