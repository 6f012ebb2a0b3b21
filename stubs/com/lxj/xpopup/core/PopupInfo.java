// Stand-in for XPopup's PopupInfo: the options callers set on a popup (a, b dismiss flags, d an
// int option); this stand-in stores them and does not read them.
package com.lxj.xpopup.core;

public final class PopupInfo {
    public Boolean a = Boolean.TRUE;
    public Boolean b = Boolean.TRUE;
    public int d;
}
