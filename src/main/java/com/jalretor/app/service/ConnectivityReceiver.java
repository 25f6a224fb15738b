/*
 * Turns connectivity broadcasts into ConnectivityEvent posts on the EventBus plus tracker events,
 * but only when the connected state flips. lastConnectionStatus holds the state last seen by this
 * instance, and firstReceive lets the first connected broadcast only record the state without
 * posting.
 */
package com.jalretor.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import de.greenrobot.event.EventBus;

import com.jalretor.app.App;
import com.jalretor.app.bus.ConnectivityEvent;
import com.jalretor.app.tracker.Tracker;

import timber.log.Timber;

public class ConnectivityReceiver extends BroadcastReceiver {

	/**
	 * Filled by injection inside onReceive, and only when an active network exists.
	 */
	EventBus bus;
	Tracker tracker;

	private boolean firstReceive = true;
	/**
	 * Starts false, so a first broadcast that reports no connection posts nothing.
	 */
	private boolean lastConnectionStatus; // connected = true/disconnected = false

	private void postConnectionEvent(boolean connected) {
		bus.post(new ConnectivityEvent(connected));
		trackConnectionState(connected);
	}

	private void trackConnectionState(boolean connected) {
		if (connected) {
			tracker.sendEvent("Internet Connected");
		} else {
			tracker.sendEvent("Internet Disconnected");
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Timber.d("onReceive");

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		Timber.d("currentConnectionStatus = %s, lastConnectionStatus = %s",
				(activeNetwork != null ? activeNetwork.isConnected() : "null"), lastConnectionStatus);

		if (activeNetwork != null) {
			Timber.d(activeNetwork.toString());

			// bring up the background classes we need...
			App.get().componentApp().inject(this);
			boolean currentConnectionStatus = activeNetwork.isConnected();

			// Example: broadcasts connected, disconnected, connected post nothing, then false,
			// then true; a repeat of the same state posts nothing.
			if (currentConnectionStatus && !lastConnectionStatus) {
				lastConnectionStatus = true;

				// the very first broadcast only records the state
				if (!firstReceive) {
					postConnectionEvent(true);
				}

			} else if (!currentConnectionStatus && lastConnectionStatus) {
				lastConnectionStatus = false;
				postConnectionEvent(false);
			}

		} else {
			// getActiveNetworkInfo() method could return null if there is no active network at the moment
			// such as in airplane mode for example
			if (lastConnectionStatus) {
				lastConnectionStatus = false;
				postConnectionEvent(false);
			}
		}

		// Cleared after every broadcast, whichever branch ran.
		firstReceive = false;
	}

}
