/*
 * getHashMapFromQuery turns the referrer string into an ordered map, onReceive checks it for the
 * fromLanding key, and once a referrer exists the intent is always passed on to both analytics
 * receivers, even when parsing fails.
 */
package com.jalretor.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.mixpanel.android.mpmetrics.InstallReferrerReceiver;
import com.jalretor.app.App;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;

import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the install referrer, records whether the install came from the landing page
 * and forwards the referrer to Google Analytics and Mixpanel.
 */
public class ZoomerReferrerReceiver extends BroadcastReceiver {

	Tracker tracker;
	BooleanPreference fromLandingPage;

	private String fromLandingParam = "fromLanding";

	/**
	 * Decodes the whole string before splitting, so encoded separators become real ones:
	 * fromLanding%3Dtrue%26a%3Db gives {fromLanding=true, a=b}. Null, or text without =, yields an
	 * empty map; pairs lacking = are skipped, and a repeated key keeps its last value.
	 */
	public static Map<String, String> getHashMapFromQuery(String query) throws UnsupportedEncodingException {
		Map<String, String> query_pairs = new LinkedHashMap<>();
		if (query != null) {
			String decodedQuery = URLDecoder.decode(query, "UTF-8");
			if (decodedQuery.contains("=")) {
				String[] pairs = decodedQuery.split("&");
				for (String pair : pairs) {
					int idx = pair.indexOf("=");
					if (idx < 0) {
						continue;
					}
					query_pairs.put(pair.substring(0, idx), pair.substring(idx + 1));
				}
			}
		}
		return query_pairs;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		App.get().componentApp().inject(this);
		String referrer = intent.getStringExtra("referrer");

		if (referrer != null) {
			Timber.d("referrer is %s", referrer);
			try {
				Map<String, String> params = getHashMapFromQuery(referrer);
				Timber.d("params : %s", params);
				if (params.containsKey(fromLandingParam)) {
					String fromLanding = params.get(fromLandingParam);
					// Boolean.valueOf gives true only for true in any letter case, so values like
					// 1 or yes store false.
					Boolean isFromLandingTrue = Boolean.valueOf(fromLanding);
					Timber.d("setting fromLandingPage to : %s", isFromLandingTrue);
					fromLandingPage.set(isFromLandingTrue);

					tracker.sendEvent("App Installed", TrackerUtils.wrapParam(fromLandingParam, fromLanding));
					tracker.setUserProperty(fromLandingParam, isFromLandingTrue);
				}
			} catch (UnsupportedEncodingException | IllegalArgumentException e) {
				Log.e("Referrer Error", e.getMessage());
			} finally {
				new CampaignTrackingReceiver().onReceive(context, intent);
				try {
					new InstallReferrerReceiver().onReceive(context, intent);
				} catch (IllegalArgumentException e) {
					Log.e("Referrer Error", e.getMessage());
				}
			}
		} else {
			Timber.d("referrer is null");
			// With no referrer the preference is left untouched and neither analytics receiver is
			// called.
			tracker.sendEvent("App Installed", TrackerUtils.wrapParam(fromLandingParam, "false"));
		}

	}
}
