/*
 * Loads images from a drawable resource id or a URL into an ImageView. Callers can give a
 * placeholder and an error image, either as resource ids or as drawables, plus any number of
 * Transformation values. It also builds resized Thumbor image URLs from a path, optionally sized
 * by a given width.
 */
package com.jalretor.app.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {

	enum Transformation {
		ROUND_CORNERS,
		ROUND_CORNERS_TOP,
		CIRCLE,
		CROP_CENTER_16_10_ASPECT_RATIO,
	}

	void load(int resourceId, int placeholderResourceId, int errorResourceId,
			  ImageView target, Transformation... transformations);

	void load(int resourceId, Drawable placeholder, Drawable error,
			  ImageView target, Transformation... transformations);

	void load(String url, int placeholderResourceId, int errorResourceId,
			  ImageView target, Transformation... transformations);

	void load(String url, Drawable placeholder, Drawable error,
			  ImageView target, Transformation... transformations);

	void load(String url, ImageView target);

	void load(String url, ImageView target, Transformation... transformations);

	/**
	 * Builds a Thumbor URL for the path without an explicit size.
	 */
	String getThumborUrl(String path);

	String getThumborUrl(String path, int width);
}
