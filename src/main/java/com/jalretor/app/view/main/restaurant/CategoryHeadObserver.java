/*
 * Listens to DoubleHeadedNestedScrollView and works out which menu category header has scrolled
 * past a top offset, then reports that header's MenuCategoryModel to a CategoryHeadListener. The
 * provider supplies a SparseArray of header views keyed by position, each tagged with a
 * CategoryViewTag, and the headers are walked in key order. Scroll events also forward the scroll
 * position. The second head becoming fully visible sends one analytics event per observer.
 */
package com.jalretor.app.view.main.restaurant;

import android.util.SparseArray;
import android.view.View;

import com.jalretor.app.App;
import com.jalretor.domain.model.restaurant.MenuCategoryModel;

public class CategoryHeadObserver implements DoubleHeadedNestedScrollView.DoubleHeadedListener {

    //region Interfaces ===============================================================================================

    public interface CategoryHeadListener {
        void categoryChangedFromScroll(MenuCategoryModel category, int position);

        void scrollYChanged(int scrollY, int pullY);
    }

    public interface CategoryHeadProvider {
        SparseArray<View> getCategories();
    }
    //endregion

    //region Fields ===================================================================================================

    private final CategoryHeadProvider headProvider;

    private final CategoryHeadListener headListener;

    private float topOffset;

    /**
     * Set once and never reset, so the tracker event fires at most once per observer.
     */
    private boolean head2Reported = false;
    //endregion

    //region Constructor ==============================================================================================

    public CategoryHeadObserver(CategoryHeadProvider headProvider, CategoryHeadListener headListener) {
        this.headProvider = headProvider;
        this.headListener = headListener;
    }
    //endregion

    //region Private Methods ==========================================================================================

    private void updateActiveCategory(int scrollY) {
        // The active category is the last header, in array order, whose screen top plus scrollY
        // lies above topOffset; the walk stops at the first header still below that line. For
        // example, tops at -50, 20 and 300 with an offset of 100 and scrollY 0 give -150, -80 and
        // 200, so the second header's key is reported.
        int location[] = new int[2];
        int activeCategory = -1;
        for (int i = 0; i < headProvider.getCategories().size(); i++) {
            headProvider.getCategories().valueAt(i).getLocationOnScreen(location);
            if (location[1] - topOffset + scrollY < 0) {
                activeCategory = headProvider.getCategories().keyAt(i);
            } else {
                // If no header is above the line, no callback is made.
                if (activeCategory >= 0) notifyCategoryChanged(activeCategory);
                return;
            }
        }
        // Reached only when every header is above the line, so the last one is reported. The
        // callback is sent on every event, even when the category has not changed.
        if (activeCategory >= 0) notifyCategoryChanged(activeCategory);
    }

    private void notifyCategoryChanged(int position) {
        if (headListener != null) {
            // position is a SparseArray key, and the view's tag must be a CategoryViewTag for the
            // cast to succeed.
            headListener.categoryChangedFromScroll(((CategoryViewTag) headProvider.getCategories().get(position).getTag()).category, position);
        }
    }
    //endregion

    //region Overriden Methods ========================================================================================

    @Override
    public void head1FullyVisible() {

    }

    @Override
    public void head2FullyVisible() {
        if (!head2Reported) {
            head2Reported = true;
            App.get().tracker().sendEvent("Menu Seen Past Header");
        }
    }

    @Override
    public void preFlingY(int flingDistanceY) {
        // The fling delta (current minus final offset) shifts each header's measured top to where
        // it will sit when the fling ends.
        updateActiveCategory(flingDistanceY);
    }

    @Override
    public void preScrollY(int scrollY) {
        // pullY is always passed as 0 from here.
        if (headListener != null) headListener.scrollYChanged(scrollY, 0);
        // A shift of 0 judges headers at their current on-screen positions.
        updateActiveCategory(0);
    }
    //endregion

    //region Public Methods ===========================================================================================

    public void setTopYOffset(float topOffset) {
        this.topOffset = topOffset;
    }

    public boolean wasHead2FullyVisible() {
        return head2Reported;
    }

    //endregion
}
