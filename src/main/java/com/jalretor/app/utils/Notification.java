package com.jalretor.app.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.aj;
import android.support.v4.app.as;
import android.support.v7.app.p;

import com.jalretor.app.R;

public class Notification {


	public static void showNotification(NotificationViewModel model, Context context, PendingIntent pendingIntent) {

		Uri path = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification);

		aj.s bigPictureStyle = new aj.s()
				.a(true)
				.a(BitmapFactory.decodeResource(context.getResources(), R.drawable.play512));

		aj.c_2 notificationStyle = new aj.c_2()
				.a(model.text);

		aj.d_2 mBuilder =
				new p.b_2(context)
						.a(R.drawable.zoomer_notification)
						.c(context.getResources().getColor(R.color.primary))
						.a(true)
						.a(bigPictureStyle)
						.a(model.title)
						.b(model.text)
						.a(notificationStyle);


		// Sound is attached only when playSound is set.
		if (model.playSound) {
			mBuilder
					.a(path)
					.a(new long[]{100, 50, 130, 50});
		} else {
			mBuilder.b(-1);
		}


		mBuilder.a(pendingIntent);
		as notificationManager = as.a(context);
		notificationManager.a(1, mBuilder.b());
	}

	/**
	 * Immutable holder. Its private fields are read directly by showNotification in the enclosing
	 * class.
	 */
	public static class NotificationViewModel {
		private final String title;
		private final String text;
		private final boolean playSound;

		public NotificationViewModel(String title, String text, boolean playSound) {
			this.title = title;
			this.text = text;
			this.playSound = playSound;
		}

	}
}
