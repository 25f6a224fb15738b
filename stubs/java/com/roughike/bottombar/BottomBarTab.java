// Stand-in for BottomBar 1.x's BottomBarTab (com.roughike:bottom-bar, not served here): the icon
// and title of one tab.
package com.roughike.bottombar;

public class BottomBarTab {
    final int iconResource;
    final String title;

    public BottomBarTab(int iconResource, String title) {
        this.iconResource = iconResource;
        this.title = title;
    }
}
