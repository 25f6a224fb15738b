/*
 * Posts a single app notification built from a small immutable view model of title, text and
 * whether to play a sound. Sound and vibration are used only when playSound is set; otherwise the
 * notification is posted at low priority. Every call uses the same notification id, so a new
 * notification replaces the one currently shown.
 */
package com.jalretor.app.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.jalretor.app.R;

public class Notification {


	public static void showNotification(NotificationViewModel model, Context context, PendingIntent pendingIntent) {

		// Builds a URI to the bundled raw notification sound in this app's package.
		Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification);

		// Extra wearable options: the app icon is hidden and a bundled image is used as the
		// background.
		NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender()
				.setHintHideIcon(true)
				.setBackground(BitmapFactory.decodeResource(context.getResources(), R.drawable.play512));

		// Expanded view shows the full text, which may be cut off in the one-line content text.
		NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle()
				.bigText(model.text);

		NotificationCompat.Builder builder =
				new NotificationCompat.Builder(context)
						.setSmallIcon(R.drawable.zoomer_notification)
						.setColor(context.getResources().getColor(R.color.primary))
						.setAutoCancel(true)
						.extend(wearableExtender)
						.setContentTitle(model.title)
						.setContentText(model.text)
						.setStyle(notificationStyle);


		if (model.playSound) {
			builder
					.setSound(soundUri)
					.setVibrate(new long[]{100, 50, 130, 50});
		} else {
			builder.setPriority(NotificationCompat.PRIORITY_LOW);
		}


		builder.setContentIntent(pendingIntent);
		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
		// Fixed id 1: each call replaces the notification currently shown.
		notificationManager.notify(1, builder.build());
	}

	/**
	 * Its fields are private but read directly by the enclosing class.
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
