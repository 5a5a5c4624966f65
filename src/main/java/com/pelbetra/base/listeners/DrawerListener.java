/*
 * Callback that reports whether a drawer is open and how far it has slid, as a percentage.
 */
package com.pelbetra.base.listeners;

public interface DrawerListener {
    void drawerVisibility(boolean isOpen, int slideOffsetInPercent);
}
