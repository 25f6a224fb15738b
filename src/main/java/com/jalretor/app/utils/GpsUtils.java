/*
 * Geographic math and location helpers. It converts metre offsets to degree offsets, shifts a
 * point by metres north and east, and computes great-circle midpoints. It also builds an
 * interpolated path by recursively bisecting a segment with midPoint. The remaining helpers check
 * whether the GPS provider is enabled and prompt the user to open location settings.
 */
package com.jalretor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.jalretor.app.R;

import java.util.ArrayList;
import java.util.List;

public class GpsUtils {

	public static double meterToLatitude(double meters) {
		// Metres divided by the constant give radians of latitude, then degrees. For example, 1000
		// m gives about 1.5708e-4 rad, or about 0.009 degrees.
		return Math.toDegrees(meters / 6.366198E06);
	}

	public static double meterToLongitude(double meters, double latitude) {
		// Divides by cos(latitude) because a degree of longitude shrinks away from the equator. At
		// 60 degrees the cosine is 0.5, so the same metres give twice the degrees of longitude.
		double dX = meters / (6.366198E06 * Math.cos(Math.toRadians(latitude)));
		return Math.toDegrees(dX);
	}

	public static LatLng move(LatLng center, double north, double east) {
		double latOffset = meterToLatitude(north);
		double lngOffset = meterToLongitude(east, center.latitude);

		return new LatLng(center.latitude + latOffset, center.longitude + lngOffset);
	}


	/**
	 * Great-circle midpoint using spherical trigonometry. All inputs and the result are in
	 * degrees.
	 */
	public static LatLng midPoint(double lat1, double lon1, double lat2, double lon2) {
		double dLon = Math.toRadians(lon2 - lon1);

		//convert to radians
		double lat1Rad = Math.toRadians(lat1);
		double lat2Rad = Math.toRadians(lat2);
		double lon1Rad = Math.toRadians(lon1);

		double Bx = Math.cos(lat2Rad) * Math.cos(dLon);
		double By = Math.cos(lat2Rad) * Math.sin(dLon);
		double lat3 = Math.atan2(Math.sin(lat1Rad) + Math.sin(lat2Rad), Math.sqrt((Math.cos(lat1Rad) + Bx) * (Math.cos(lat1Rad) + Bx) + By * By));
		double lon3 = lon1Rad + Math.atan2(By, Math.cos(lat1Rad) + Bx);

		return new LatLng(Math.toDegrees(lat3), Math.toDegrees(lon3));
	}


	/**
	 * Each level splits the segment at its midpoint and recurses into both halves, so it returns
	 * 2^(steps-1) points. Only the deepest level's midpoints are added. For example, steps=2
	 * yields the quarter and three-quarter points, not the centre.
	 */
	private static List<LatLng> interpolateSegment(double lat1, double lng1, double lat2, double lng2, int steps) {
		List<LatLng> pathNodes = new ArrayList<LatLng>();

		// add midpoint and break.
		LatLng mid = midPoint(lat1, lng1, lat2, lng2);
		if (steps == 1) {
			pathNodes.add(mid);
		} else {
			pathNodes.addAll(interpolateSegment(lat1, lng1, mid.latitude, mid.longitude, steps - 1));
			pathNodes.addAll(interpolateSegment(mid.latitude, mid.longitude, lat2, lng2, steps - 1));
		}
		return pathNodes;
	}

	/**
	 * The result is the start point, then the interpolated points in order, then the end point.
	 * That makes 2^(steps-1)+2 nodes, for example 6 for steps=3.
	 */
	public static List<LatLng> interpolatePath(double lat1, double lng1, double lat2, double lng2, int steps) {
		if (steps < 1)
			throw new IllegalArgumentException("steps need to be >= 1");

		List<LatLng> pathNodes = new ArrayList<LatLng>();
		pathNodes.add(new LatLng(lat1, lng1));

		pathNodes.addAll(interpolateSegment(lat1, lng1, lat2, lng2, steps));

		pathNodes.add(new LatLng(lat2, lng2));

		return pathNodes;
	}


	/*
	 * Helper Utilities
	 * */

	public static boolean isGpsEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Reports only the GPS provider; network-based location is not considered.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}


	public static void showEnableLocationDialog(Activity activity) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.ZoomerAlertDialogStyle);

		dialogBuilder.setTitle(activity.getString(R.string.gpsutils_dialog_title));
		dialogBuilder.setMessage(activity.getString(R.string.gpsutils_dialog_body));
		// The positive button sends the user to the system location-source settings screen.
		dialogBuilder.setPositiveButton("Location Settings", (dialog, which) -> {
			activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		});
		// A null listener means the button just dismisses the dialog.
		dialogBuilder.setNeutralButton("Close", null);
		dialogBuilder.show();
	}


}
