package com.jalretor.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.a.m;
import com.squareup.a.s;
import com.squareup.a.t;
import com.squareup.a.x;
import com.squareup.b.a_2;
import com.squareup.okhttp.OkHttpClient;
import com.jalretor.app.R;

import e.a.a.a.b_2;
import e.a.a.a.c_2;

import java.util.ArrayList;

/**
 * Picasso-based loader that reuses the given OkHttp client and builds signed Thumbor URLs from the
 * secret key.
 */
public class PicassoImageLoader implements ImageLoader {

	private final t picasso;

	private final Context context;

	private a_2 thumborBuilder;

	public PicassoImageLoader(Context context, String thumborSecretKey, String thumborUrl, OkHttpClient httpClient) {
		this.context = context;
		this.thumborBuilder = a_2.a(thumborUrl, thumborSecretKey);

		t.a_2 picassoBuilder = new t.a_2(context);
		picassoBuilder.a(new s(httpClient));
		picassoBuilder.a(new m(context));
		this.picasso = picassoBuilder.a();

		t.a(picasso);
	}

	/**
	 * Resource IDs of 0 or below mean no drawable, so this returns null.
	 */
	private Drawable loadDrawableResource(int resourceId) {
		return resourceId > 0 ? android.support.v4.b.a_2.a(context, resourceId) : null;
	}

	private void applyOptions(Drawable placeholder, Drawable error, x requestCreator, Transformation... transformations) {
		if (placeholder != null) {
			requestCreator.a(placeholder);
		}

		if (error != null) {
			requestCreator.b(error);
		}

		if (transformations != null && transformations.length > 0) {
			ArrayList transformationsList = new ArrayList<>();

			for (int i = 0; i < transformations.length; i++) {
				int default_round_corner_radius = (int) context.getResources().getDimension(R.dimen.default_corner_radius);
				switch (transformations[i]) {
					case ROUND_CORNERS:
						requestCreator.a(new c_2(default_round_corner_radius, 0));
						break;
					case ROUND_CORNERS_TOP:
						requestCreator.a(new c_2(default_round_corner_radius, 0, c_2.a_2.TOP));
						break;
					case CROP_CENTER_16_10_ASPECT_RATIO:
						// 1.6f is the 16:10 width-to-height ratio.
						requestCreator.a(new b_2(1.6f, b_2.a_2.CENTER, b_2.b_3.CENTER));
						break;
					case CIRCLE:
						requestCreator.a(new e.a.a.a.a_2());
						break;
				}

			}

			requestCreator.a(transformationsList);
		}
	}

	private void applyTarget(ImageView target, x requestCreator) {
		requestCreator.a(target);
	}

	@Override
	public String getThumborUrl(String s) {
		// A sideSize of 0 falls back to the cached screen width.
		return getThumborUrl(s, 0 );
	}

	@Override
	public String getThumborUrl(String s, int sideSize) {
		if (!s.isEmpty()) {
			if (s.startsWith("https://")) {
				s = s.substring("https://".length(), s.length());
			}

			int screenWidth = sideSize > 0 ? sideSize : Device.getScreenWidth(context);
			int width = (int) (0.7F * screenWidth);

			s = thumborBuilder.a(s).a(width, 0).a(com.squareup.b.b_2.a(80)).a();
		}

		return s;
	}

	@Override
	public void load(int resourceId, int placeholderResourceId, int errorResourceId, ImageView target, Transformation... transformations) {
		load(resourceId, loadDrawableResource(placeholderResourceId), loadDrawableResource(errorResourceId), target, transformations);
	}

	@Override
	public void load(int resourceId, Drawable placeholder, Drawable error, ImageView target, Transformation... transformations) {
		// Resource IDs of 0 or below skip loading; the error drawable, if given, is shown right
		// away instead.
		if (resourceId > 0) {
			x requestCreator = picasso.a(resourceId);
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
		// An empty URL skips loading; the error drawable, if given, is shown right away instead.
		if (!url.isEmpty()) {
			x requestCreator = picasso.a(url);
			applyOptions(placeholder, error, requestCreator, transformations);
			applyTarget(target, requestCreator);
		} else if (error != null) {
			target.setImageDrawable(error);
		}
	}

	@Override
	public void load(String url, ImageView target) {
		// Loads with no placeholder, no error image and no transformations.
		load(url, null, null, target);
	}

	@Override
	public void load(String url, ImageView target, Transformation... transformations) {
		load(url, null, null, target, transformations);
	}
}
