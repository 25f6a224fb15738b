/*
 * Draws one Path as a white, anti-aliased dashed line with round caps and joins. setPath also
 * resizes the view to the path's bounds. Nothing is drawn until a path is set.
 */
package com.jalretor.app.view.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PathView extends View {

    /**
     * Reused by every setPath call to receive the path's bounds.
     */
    private RectF bounds = new RectF();

    private Paint paint;

    private Path path;

    public PathView(Context context) {
        super(context);
        initialize();
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PathView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3);

        // Dash pattern: 10 units drawn, then a 20-unit gap, starting at phase 0.
        PathEffect effect = new DashPathEffect(new float[]{10, 20}, 0);
        paint.setPathEffect(effect);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (path != null)
            canvas.drawPath(path, paint);
    }

    public void setPath(Path path) {
        this.path = path;
        // Passing true computes exact bounds from the curves rather than from their control
        // points.
        path.computeBounds(bounds, true);

        // Layout params must already exist, which means the view has been added to a parent. Sizes
        // are truncated, so bounds of 120.7 by 40.2 give a 120 by 40 view.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = (int) bounds.height();
        lp.width = (int) bounds.width();
        setLayoutParams(lp);
    }


}
