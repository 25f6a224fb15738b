// Stand-in for BottomBar 1.x (com.roughike:bottom-bar, not served here): a bar of tabs at the
// bottom of a CoordinatorLayout that hides on scroll ("shy"). It holds a background view and an
// item container (ids bb_bottom_bar_background_view and bb_bottom_bar_item_container, looked up by
// name in the app's resources) with one view per tab; a click selects a tab and tells the listener.
package com.roughike.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBar extends FrameLayout {
    private static final int INACTIVE_COLOR = 0x8A000000;

    private final View background;
    private final LinearLayout itemContainer;
    private BottomBarTab[] items = new BottomBarTab[0];
    private int currentTabPosition;
    private int activeColor;
    private OnTabClickListener listener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue primary = new TypedValue();
        activeColor = context.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true)
                ? primary.data : Color.BLACK;
        background = new View(context);
        background.setId(libraryId("bb_bottom_bar_background_view"));
        background.setBackgroundColor(Color.WHITE);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
        itemContainer = new LinearLayout(context);
        itemContainer.setId(libraryId("bb_bottom_bar_item_container"));
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
        ViewCompat.setElevation(this, dp(8));
        setFitsSystemWindows(true);
    }

    /** Adds a shy BottomBar at the bottom of the CoordinatorLayout. */
    public static BottomBar attachShy(CoordinatorLayout coordinatorLayout, View userContentView, Bundle savedInstanceState) {
        // Ignores userContentView and savedInstanceState, so nothing is read back from the Bundle
        // here.
        BottomBar bar = new BottomBar(coordinatorLayout.getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.setBehavior(new ShyBehavior());
        coordinatorLayout.addView(bar, params);
        return bar;
    }

    /** Drops the extra padding at the top (the system-window inset) the bar would otherwise take. */
    public void noTopOffset() {
        setFitsSystemWindows(false);
        setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
    }

    public void setItems(BottomBarTab... tabs) {
        items = tabs;
        itemContainer.removeAllViews();
        if (currentTabPosition >= tabs.length) currentTabPosition = 0;
        for (int i = 0; i < tabs.length; i++) {
            itemContainer.addView(tabView(tabs[i], i), new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateColors();
    }

    /** Selects the tab at this position without telling the listener; call before setItems. */
    public void setDefaultTabPosition(int position) {
        currentTabPosition = position;
        updateColors();
    }

    public void setActiveTabColor(int color) {
        activeColor = color;
        updateColors();
    }

    /** Sets the listener and tells it the tab now selected. */
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
        if (listener != null && items.length > 0) {
            listener.onTabSelected(currentTabPosition);
        }
    }

    private View tabView(BottomBarTab tab, final int position) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(tab.iconResource);
        view.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(getContext());
        title.setText(tab.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        view.addView(title);
        view.setContentDescription(tab.title);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        return view;
    }

    private void onTabClick(int position) {
        if (position != currentTabPosition) {
            currentTabPosition = position;
            updateColors();
            if (listener != null) listener.onTabSelected(position);
        } else if (listener != null) {
            listener.onTabReSelected(position);
        }
    }

    private void updateColors() {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) itemContainer.getChildAt(i);
            int color = i == currentTabPosition ? activeColor : INACTIVE_COLOR;
            ((ImageView) tab.getChildAt(0)).setColorFilter(color);
            ((TextView) tab.getChildAt(1)).setTextColor(color);
            tab.setSelected(i == currentTabPosition);
        }
    }

    private int libraryId(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        // Without an id of that name in the app, the view gets a freshly generated id, so lookups
        // by the library's own resource id find nothing.
        return id != 0 ? id : View.generateViewId();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Hides the bar while content scrolls down and shows it again when it scrolls up. */
    static final class ShyBehavior extends CoordinatorLayout.Behavior<BottomBar> {
        @Override
        public boolean onStartNestedScroll(CoordinatorLayout parent, BottomBar child, View directTarget,
                                           View target, int axes, int type) {
            return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        }

        @Override
        public void onNestedPreScroll(CoordinatorLayout parent, BottomBar child, View target,
                                      int dx, int dy, int[] consumed, int type) {
            if (dy > 0) {
                child.animate().translationY(child.getHeight());
            } else if (dy < 0) {
                child.animate().translationY(0);
            }
        }
    }
}
