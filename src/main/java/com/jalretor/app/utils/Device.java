/*
 * Static Android helpers for screen measurement, dp-to-pixel conversion, soft-keyboard dismissal
 * and a hex HMAC-SHA1 signature. Screen width and height are cached in static fields on first
 * lookup and shared by every later caller in the process. The status and navigation bar heights
 * are read from platform dimension resources. The navigation bar only counts when the real display
 * is larger than the usable area.
 */
package com.jalretor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Device {

	/**
	 * Zero means not yet measured. Once set, a value is kept for the life of the process and later
	 * context arguments are ignored.
	 */
	private static int cachedScreenWidth = 0;
	private static int cachedScreenHeight = 0;


	/**
	 * Writes each byte as two lowercase hex digits, so a 20-byte SHA1 MAC becomes a 40-character
	 * string.
	 */
	private static String toHexString(byte[] bytes) {
		Formatter formatter = new Formatter();

		for (byte b : bytes) {
			formatter.format("%02x", b);
		}

		return formatter.toString();
	}

	/**
	 * Key and data are turned into bytes with the platform default charset. The hex MAC is
	 * produced by toHexString, so the same inputs always give the same 40-character result.
	 */
	public static String calculateRFC2104HMAC(String data, String key) {
		SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
		Mac mac = null;
		try {
			mac = Mac.getInstance("HmacSHA1");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		try {
			mac.init(signingKey);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}
		return toHexString(mac.doFinal(data.getBytes()));
	}

	public static int dpToPx(Context context, int dp) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// The cast truncates toward zero. For example, 16 dp at density 1.5 gives exactly 24 px,
		// while 15 dp at density 1.33 gives 19.95, which becomes 19.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
	}

	/**
	 * A method to find height of the status bar
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the resource is absent, so the method then reports 0.
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}


	/**
	 * A method to find height of the navigation bar
	 */
	public static int getNavigationBarHeight(Activity activity) {
		int result = 0;


		Display d = activity.getWindowManager().getDefaultDisplay();

		DisplayMetrics realDisplayMetrics = new DisplayMetrics();
		d.getRealMetrics(realDisplayMetrics);

		int realHeight = realDisplayMetrics.heightPixels;
		int realWidth = realDisplayMetrics.widthPixels;

		DisplayMetrics displayMetrics = new DisplayMetrics();
		d.getMetrics(displayMetrics);

		int displayHeight = displayMetrics.heightPixels;
		int displayWidth = displayMetrics.widthPixels;

		// The real metrics include system decorations and the plain metrics do not, so any
		// difference in either axis is taken to mean a navigation bar is present.
		boolean hasNavigationBar = (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;

		if (hasNavigationBar) {
			int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
			result = activity.getResources().getDimensionPixelSize(resourceId);
		}


		return result;
	}


	public static int getScreenHeight(Context context) {
		// Height uses getRealSize, which includes system bars, while the width lookup below uses
		// getSize, which excludes them.
		if (cachedScreenHeight == 0) {
			Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			Point size = new Point();
			display.getRealSize(size);
			cachedScreenHeight = size.y;
		}

		return cachedScreenHeight;
	}


	public static int getScreenWidth(Context context) {
		if (cachedScreenWidth == 0) {
			Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			cachedScreenWidth = size.x;
		}
		return cachedScreenWidth;
	}


	public static void hideKeyboard(View focusedView) {

		InputMethodManager inputMethodManager =
				(InputMethodManager) focusedView.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
		}

	}

	/**
	 * Returns true whenever some view holds focus, whether or not the soft keyboard was actually
	 * on screen.
	 */
	public static boolean hideKeyboardIfFocused(Activity activity) {
		boolean wasKeyboardShown = false;
		if (activity.getCurrentFocus() != null) {
			Device.hideKeyboard(activity.getCurrentFocus());
			wasKeyboardShown = true;
		}

		return wasKeyboardShown;
	}

}
