// Stand-in for BottomBar 1.x's OnTabClickListener (com.roughike:bottom-bar, not served here).
package com.roughike.bottombar;

public interface OnTabClickListener {
    void onTabSelected(int position);

    void onTabReSelected(int position);
}
