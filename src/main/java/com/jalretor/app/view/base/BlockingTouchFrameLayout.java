/*
 * FrameLayout that can refuse every touch for itself and its children: while blocking is set,
 * events are not passed down.
 */
package com.jalretor.app.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class BlockingTouchFrameLayout extends FrameLayout {
    private boolean blocking;

    public BlockingTouchFrameLayout(Context context) {
        super(context);
    }

    public BlockingTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false reports the touch as unhandled, so no child here ever receives it.
        return blocking ? false : super.dispatchTouchEvent(ev);
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

}
