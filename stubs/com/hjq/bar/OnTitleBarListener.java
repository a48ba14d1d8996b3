/*
 * Stand-in for the TitleBar library's listener (not served by a reachable registry): the app only
 * reacts to the left (back) button.
 */
package com.hjq.bar;

public interface OnTitleBarListener {
    void onLeftClick(TitleBar titleBar);
}
