/*
 * Shows long-duration snackbars: plain for info, and with the text recoloured for errors. It also
 * dispatches an AnnouncementEvent to one of them by its type.
 */
package com.jalretor.app.utils;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.jalretor.app.R;
import com.jalretor.app.bus.AnnouncementEvent;

public class SnackbarHelper {

	public static void error(View view, String msg) {
		Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
		// Finds the snackbar's internal text view through the design library's id to change its
		// text colour.
		TextView snackTextView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
		snackTextView.setTextColor(view.getResources().getColor(R.color.zoomerRedBleak));

		snackbar.show();
	}

	public static void info(View view, String msg) {
		Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
		snackbar.show();
	}

	public static void makeAnnouncement(AnnouncementEvent announcementEvent, View view) {
		// Types other than INFO and ERROR show nothing.
		switch (announcementEvent.type) {
			case INFO:
				info(view, announcementEvent.message);
				break;
			case ERROR:
				error(view, announcementEvent.message);
				break;
		}
	}
}
