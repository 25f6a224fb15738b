/*
 * Shows a tracking state as a round image and reports clicks with that state. setState fills the
 * view with a plain circle in the state's color. When a link has been set on the state, it instead
 * asks the injected ImageLoader to load that link cropped to a circle, showing a colored circle
 * while loading and on failure. Link and asset live on the shared enum constants, so setting them
 * once affects every view that later shows that state.
 */
package com.jalretor.app.view.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.jalretor.app.App;
import com.jalretor.app.utils.ImageLoader;

/**
 * The round order-status art of the tracking screen. Each state shows its own art; DELIVERING
 * shows the photo linked to it (the driver) through the ImageLoader. A click reports the state.
 */
public class TrackingProgressView extends AppCompatImageView implements View.OnClickListener {

    public interface OnTrackingProgressClickListener {
        void onProgressViewClick(TrackingProgressState state);
    }

    /** The art shown while a linked image loads, or when it fails. */
    public enum GifAsset {
        DRIVER(0xFF3FB8AF);

        final int color;

        GifAsset(int color) {
            this.color = color;
        }
    }

    public enum TrackingProgressState {
        COMPLETE(0xFF4CAF50),
        NO_ORDERS(0xFFBDBDBD),
        PREPARING(0xFFFFC107),
        WORKING(0xFF9E9E9E),
        CANCELLED(0xFFF44336),
        UNDELIVERABLE(0xFFE91E63),
        THUMBS_UP(0xFF8BC34A),
        THUMBS_DOWN(0xFFFF5722),
        ERROR(0xFF795548),
        DELIVERING(0xFF3FB8AF),
        PICKUP_COMPLETED(0xFF2196F3);

        final int color;
        /**
         * Mutable and shared by every user of the constant; both stay null until setLink is
         * called.
         */
        String link;
        GifAsset asset;

        TrackingProgressState(int color) {
            this.color = color;
        }

        /**
         * A null link makes setState fall back to the plain colored circle, whatever asset is
         * passed.
         */
        public void setLink(String link, GifAsset asset) {
            this.link = link;
            this.asset = asset;
        }
    }

    /**
     * Package-private so the members injector can assign it directly.
     */
    ImageLoader imageLoader;

    private TrackingProgressState state;
    private OnTrackingProgressClickListener listener;

    public TrackingProgressView(Context context) {
        this(context, null);
    }

    public TrackingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors pass through here, so the loader is injected before setState can use
        // it.
        App.get().componentApp().inject(this);
        setOnClickListener(this);
    }

    public void setListener(OnTrackingProgressClickListener listener) {
        this.listener = listener;
    }

    public void setState(TrackingProgressState state) {
        this.state = state;
        if (state.link != null) {
            // The asset's color wins over the state's: DELIVERING linked with DRIVER uses DRIVER's
            // color. The same circle serves as both placeholder and error image.
            Drawable art = circle(state.asset != null ? state.asset.color : state.color);
            imageLoader.load(state.link, art, art, this, ImageLoader.Transformation.CIRCLE);
        } else {
            setImageDrawable(circle(state.color));
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Reports null if the view is clicked before any setState call.
            listener.onProgressViewClick(state);
        }
    }

    private static Drawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
