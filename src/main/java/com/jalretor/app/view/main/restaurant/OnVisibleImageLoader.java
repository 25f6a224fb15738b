/*
 * Starts an image load for each ImageView from the provider that is at least partly visible and
 * not yet started, so images in a scrolled container load only once they come into view. Callers
 * call loadImagesIfVisibleIn again as the visible area changes. The R.id.image_loaded tag on each
 * view is the only state kept between calls. The R.id.image_photo_uri tag must hold the source
 * string before the view becomes visible.
 */
package com.jalretor.app.view.main.restaurant;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ImageView;

import com.jalretor.app.R;
import com.jalretor.app.utils.ImageLoader;

import java.util.List;

public class OnVisibleImageLoader {
    private final ImageViewProvider imageViewProvider;
    private final ImageLoader imageLoader;

    public OnVisibleImageLoader(ImageViewProvider imageViewProvider, ImageLoader imageLoader) {
        this.imageViewProvider = imageViewProvider;
        this.imageLoader = imageLoader;
    }

    /**
     * getImageViews() is called on every pass of the loop, so the list size is re-read each
     * iteration.
     */
    public void loadImagesIfVisibleIn(Rect currentClip, Context context) {
        Rect scrollBounds = currentClip;
        for (int i = 0; i < imageViewProvider.getImageViews().size(); i++) {
            ImageView imageView = imageViewProvider.getImageViews().get(i);
            // A non-null image_loaded tag marks a view whose load already started, so repeated
            // calls never reload it.
            boolean alreadyLoaded = imageView.getTag(R.id.image_loaded) != null;

            if (!alreadyLoaded) {
                // getLocalVisibleRect returns whether any part of the view is visible and writes
                // that view's visible rectangle into scrollBounds. scrollBounds is the same object
                // as currentClip, so the caller's Rect is changed.
                boolean visible = imageView.getLocalVisibleRect(scrollBounds);
                if (visible) {
                    // The tag is set before the load starts, so later calls skip this view
                    // whatever the load's outcome.
                    imageView.setTag(R.id.image_loaded, new Object());
                    String imagePath = imageLoader.getThumborUrl((String) imageView.getTag
                            (R.id.image_photo_uri));

                    imageLoader.load(
                            imagePath,
                            R.drawable.menuitem_nophoto_placeholder,
                            R.color.white,
                            imageView,
                            ImageLoader.Transformation.CROP_CENTER_16_10_ASPECT_RATIO,
                            ImageLoader.Transformation.ROUND_CORNERS);
                }
            }
        }
    }

    public interface ImageViewProvider {
        List<ImageView> getImageViews();
    }
}
