// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo: the options a Builder gives its popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
}
