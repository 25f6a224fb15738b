/*
 * Opens this app's store page. It first tries the market scheme and falls back to the web store
 * URL when no activity can handle that scheme. Both intents come from buildStoreIntent, which adds
 * the package id as a query parameter and sets flags so the store opens outside this app's
 * history.
 */
package com.jalretor.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class GooglePlayUtils {

	private static Intent buildStoreIntent(String baseUrl, String packageName) {
		final String storeUrl = String.format("%s?id=%s", baseUrl, packageName);
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));

		// From Lollipop on, NEW_DOCUMENT puts the store in its own task entry. Older releases use
		// the deprecated CLEAR_WHEN_TASK_RESET flag instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		} else {
			@SuppressWarnings("deprecation")
			int documentFlag = Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | documentFlag | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		}

		return intent;
	}

	public static void openAppScreen(Context context) {
		try {
			context.startActivity(buildStoreIntent("market://details", "com.jalretor.app"));
		} catch (ActivityNotFoundException e) {
			// Reached only when no installed app handles the market scheme.
			context.startActivity(buildStoreIntent("http://play.google.com/store/apps/details", "com.jalretor.app"));
		}
	}

}
