/*
 * Implements ImageLoader on top of Picasso, configured with an OkHttp downloader and an LRU memory
 * cache, and registers that Picasso as the global singleton. Each load overload turns resource ids
 * into drawables where needed. It then creates a Picasso request, applies the placeholder, error
 * image and transformations, and loads into the target. When the resource id or URL is missing, it
 * shows the error drawable instead. Thumbor URLs are built with a width of 70 percent of a given
 * size or of the screen width.
 */
package com.jalretor.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.pollexor.Thumbor;
import com.squareup.pollexor.ThumborUrlBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.jalretor.app.R;

import android.support.v4.content.ContextCompat;
import jp.wasabeef.picasso.transformations.CropCircleTransformation;
import jp.wasabeef.picasso.transformations.CropTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import java.util.ArrayList;

public class PicassoImageLoader implements ImageLoader {

	private final Picasso picasso;

	private final Context context;

	private Thumbor thumbor;

	/**
	 * Picasso.setSingletonInstance throws if a singleton already exists, so this constructor can
	 * succeed only once per process.
	 */
	public PicassoImageLoader(Context context, String thumborSecretKey, String thumborUrl, OkHttpClient httpClient) {
		this.context = context;
		this.thumbor = Thumbor.create(thumborUrl, thumborSecretKey);

		Picasso.Builder picassoBuilder = new Picasso.Builder(context);
		picassoBuilder.downloader(new OkHttpDownloader(httpClient));
		picassoBuilder.memoryCache(new LruCache(context));
		this.picasso = picassoBuilder.build();

		Picasso.setSingletonInstance(picasso);
	}

	private Drawable loadDrawableResource(int resourceId) {
		// Ids of 0 or below mean "none" and map to a null drawable.
		return resourceId > 0 ? ContextCompat.getDrawable(context, resourceId) : null;
	}

	private void applyOptions(Drawable placeholder, Drawable error, RequestCreator requestCreator, Transformation... transformations) {
		if (placeholder != null) {
			requestCreator.placeholder(placeholder);
		}

		if (error != null) {
			requestCreator.error(error);
		}

		// Each transformation is added to the request in the order given.
		if (transformations != null && transformations.length > 0) {
			ArrayList transformationsList = new ArrayList<>();

			for (int i = 0; i < transformations.length; i++) {
				// The radius comes from a dimension resource, converted to pixels and truncated.
				int default_round_corner_radius = (int) context.getResources().getDimension(R.dimen.default_corner_radius);
				switch (transformations[i]) {
					case ROUND_CORNERS:
						requestCreator.transform(new RoundedCornersTransformation(default_round_corner_radius, 0));
						break;
					case ROUND_CORNERS_TOP:
						requestCreator.transform(new RoundedCornersTransformation(default_round_corner_radius, 0, RoundedCornersTransformation.CornerType.TOP));
						break;
					case CROP_CENTER_16_10_ASPECT_RATIO:
						// Aspect ratio 1.6 is width over height, so 16:10, centre-cropped.
						requestCreator.transform(new CropTransformation(1.6f, CropTransformation.GravityHorizontal.CENTER, CropTransformation.GravityVertical.CENTER));
						break;
					case CIRCLE:
						requestCreator.transform(new CropCircleTransformation());
						break;
				}

			}

			requestCreator.transform(transformationsList);
		}
	}

	private void applyTarget(ImageView target, RequestCreator requestCreator) {
		requestCreator.into(target);
	}

	@Override
	public String getThumborUrl(String path) {
		return getThumborUrl(path, 0 );
	}

	@Override
	public String getThumborUrl(String path, int sideSize) {
		// An empty path is returned unchanged. A null path would throw here.
		if (!path.isEmpty()) {
			// Only the https scheme is stripped; other prefixes pass through as part of the path.
			if (path.startsWith("https://")) {
				path = path.substring("https://".length(), path.length());
			}

			int screenWidth = sideSize > 0 ? sideSize : Device.getScreenWidth(context);
			// For example, sideSize 0 on a 1080 px wide screen gives width 756.
			int width = (int) (0.7F * screenWidth);

			// A height of 0 lets Thumbor keep the aspect ratio; the image is encoded at quality
			// 80.
			path = thumbor.buildImage(path).resize(width, 0).filter(ThumborUrlBuilder.quality(80)).toUrl();
		}

		return path;
	}

	@Override
	public void load(int resourceId, int placeholderResourceId, int errorResourceId, ImageView target, Transformation... transformations) {
		load(resourceId, loadDrawableResource(placeholderResourceId), loadDrawableResource(errorResourceId), target, transformations);
	}

	@Override
	public void load(int resourceId, Drawable placeholder, Drawable error, ImageView target, Transformation... transformations) {
		// With no valid resource, the error drawable is set directly; if that is also null, the
		// target is left untouched.
		if (resourceId > 0) {
			RequestCreator requestCreator = picasso.load(resourceId);
			applyOptions(placeholder, error, requestCreator, transformations);
			applyTarget(target, requestCreator);
		} else if (error != null) {
			target.setImageDrawable(error);
		}
	}

	@Override
	public void load(String url, int placeholderResourceId, int errorResourceId, ImageView target, Transformation... transformations) {
		load(url, loadDrawableResource(placeholderResourceId), loadDrawableResource(errorResourceId), target, transformations);
	}

	@Override
	public void load(String url, Drawable placeholder, Drawable error, ImageView target, Transformation... transformations) {
		// The url must be non-null; an empty url shows the error drawable, if any, without a
		// request.
		if (!url.isEmpty()) {
			RequestCreator requestCreator = picasso.load(url);
			applyOptions(placeholder, error, requestCreator, transformations);
			applyTarget(target, requestCreator);
		} else if (error != null) {
			target.setImageDrawable(error);
		}
	}

	@Override
	public void load(String url, ImageView target) {
		// No placeholder, error image or transformations.
		load(url, null, null, target);
	}

	@Override
	public void load(String url, ImageView target, Transformation... transformations) {
		load(url, null, null, target, transformations);
	}
}
