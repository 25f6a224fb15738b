package com.jalretor.app.utils;

import android.content.Context;
import android.view.Gravity;

import com.github.johnpersano.supertoasts.a.a_2;
import com.github.johnpersano.supertoasts.b_2;
import com.jalretor.app.view.signup.ErrorToastHelper;

import org.joda.time.DateTime;

/**
 * This class shares its name with android.widget.Toast, so check imports. All toasts appear at the
 * top center.
 */
public class Toast {

	public static void showSuccess(Context context, String msg) {
		b_2 superToast = b_2.a(context, msg, 2000, a_2.a(3, b_2.a_2.FLYIN));
		superToast.a(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
		superToast.a();
	}

	public static void showError(Context context, String msg) {
		// Errors default to a vertical offset of 100.
		showError(context, msg, 100);
	}

	public static void showError(Context context, String msg, int offset) {
		b_2 superToast = b_2.a(context, msg, 2000, a_2.a(6, b_2.a_2.FLYIN));
		superToast.a(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offset);
		superToast.a();
	}

	/**
	 * After showing the toast, stores the message and the current time in milliseconds in helper.
	 */
	public static void showError(Context context, String msg, ErrorToastHelper helper) {
		showError(context, msg, 100);
		helper.setCurrentErrorMsg(msg);
		helper.setLastErrorMsgTime(new DateTime().getMillis());
	}

	public static void showInfo(Context context, String msg) {
		b_2 superToast = b_2.a(context, msg, 3500, a_2.a(7, b_2.a_2.FLYIN));
		superToast.a(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
		superToast.a();
	}
}
