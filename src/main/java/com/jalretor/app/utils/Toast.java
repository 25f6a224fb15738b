/*
 * Shows styled toasts centred horizontally near the top of the screen: green for success, red for
 * errors, white for info. Error toasts can use a custom vertical offset. One overload also records
 * the message and the time it was shown on an ErrorToastHelper.
 */
package com.jalretor.app.utils;

import android.content.Context;
import android.view.Gravity;

import com.github.johnpersano.supertoasts.SuperToast;
import com.github.johnpersano.supertoasts.util.Style;
import com.jalretor.app.view.signup.ErrorToastHelper;

import org.joda.time.DateTime;

public class Toast {

	public static void showSuccess(Context context, String msg) {
		SuperToast superToast = SuperToast.create(context, msg, SuperToast.Duration.SHORT, Style.getStyle(Style.GREEN, SuperToast.Animations.FLYIN));
		superToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
		superToast.show();
	}

	public static void showError(Context context, String msg) {
		// Default offset is 100 px down from the top, the same as the success and info toasts.
		showError(context, msg, 100);
	}

	public static void showError(Context context, String msg, int offset) {
		SuperToast superToast = SuperToast.create(context, msg, SuperToast.Duration.SHORT, Style.getStyle(Style.RED, SuperToast.Animations.FLYIN));
		superToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offset);
		superToast.show();
	}

	/**
	 * After showing the toast, stores the message and the current time in epoch milliseconds on
	 * the helper.
	 */
	public static void showError(Context context, String msg, ErrorToastHelper helper) {
		showError(context, msg, 100);
		helper.setCurrentErrorMsg(msg);
		helper.setLastErrorMsgTime(new DateTime().getMillis());
	}

	public static void showInfo(Context context, String msg) {
		// Info toasts use the LONG duration, while success and error toasts use SHORT.
		SuperToast superToast = SuperToast.create(context, msg, SuperToast.Duration.LONG, Style.getStyle(Style.WHITE, SuperToast.Animations.FLYIN));
		superToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
		superToast.show();
	}
}
