/*
 * Helpers for Mapbox maps: placing location, order and car markers, and zooming the map to fit a
 * set of points. Fitting a bounding box is done by padding each side by a fixed number of degrees,
 * with an extra pad on the south side. It also computes compass bearings, planar angles and the
 * shortest signed rotation between two headings. It also provides fixed US bounds as both a Google
 * LatLngBounds and a Mapbox BoundingBox.
 */
package com.jalretor.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.LatLngBounds;
import com.mapbox.mapboxsdk.overlay.Icon;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.geometry.BoundingBox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.views.MapView;
import com.jalretor.app.R;
import com.jalretor.app.view.map.ZoomerMarker;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.orders.OrderModel;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {

	/**
	 * Pads all four sides by the same number of degrees.
	 */
	private static BoundingBox expandBox(double distance, BoundingBox boundingBox) {
		return expandBoxSides(distance, boundingBox, true, true, true, true);
	}

	/**
	 * Each flag widens its side by distance degrees.
	 */
	private static BoundingBox expandBoxSides(double distance, BoundingBox boundingBox,
											  boolean expandWest, boolean expandNorth,
											  boolean expandEast, boolean expandSouth) {


		// North and east grow by adding, while south and west grow by subtracting below, so every
		// enabled side moves outward.
		double north =
				boundingBox.getLatNorth()
						+ (expandNorth ?
						distance : 0);

		double east =
				boundingBox.getLonEast()
						+ (expandEast ?
						distance : 0);

		LatLng ne = new LatLng(north, east);

		double south =
				boundingBox.getLatSouth()
						- (expandSouth ?
						distance : 0);
		double west =
				boundingBox.getLonWest()
						- (expandWest ?
						distance : 0);

		LatLng sw = new LatLng(south, west);

		// The box is built northeast corner first, then southwest.
		return new BoundingBox(ne, sw);

	}

	/**
	 * Adds a centre-anchored location marker and recentres the map on it without changing zoom.
	 */
	public static void addMarker(Context context, MapView mapView, LatLngModel latLng, String title) {

		final LatLng current = new LatLng(latLng.lat(), latLng.lng());
		Drawable icon = ContextCompat.getDrawable(context, R.drawable.marker_location);
		Marker marker = new ZoomerMarker(mapView, current, title, true);
		marker.setIcon(new Icon(icon));
		marker.setHotspot(Marker.HotspotPlace.CENTER);

		mapView.addMarker(marker);

		mapView.setCenter(current);
	}

	/**
	 * When centerMap is set, the map zooms to fit both the diner and restaurant points before the
	 * markers are added. The caller's markers list is cleared and refilled with the diner marker,
	 * then the restaurant marker. Markers already on the map are not removed here.
	 */
	public static void addOrderMarkers(Context context, MapView mapView, OrderModel order, boolean centerMap, List<Marker> markers) {

		final LatLng diner = new LatLng(order.dinerLat(), order.dinerLon());
		final LatLng restaurant = new LatLng(order.restaurantLat(), order.restaurantLon());

		if(centerMap) {
			ArrayList<LatLng> points = new ArrayList<>();
			points.add(diner);
			points.add(restaurant);

			applyBoundingBoxFromPoints(points, mapView);
		}

		// One icon drawable is shared by both markers.
		Drawable icon = context.getResources().getDrawable(R.drawable.marker_location);

		Marker marker_diner = new ZoomerMarker(mapView, diner, order.dinerAddress(), true);
		marker_diner.setIcon(new Icon(icon));
		marker_diner.setHotspot(Marker.HotspotPlace.CENTER);

		mapView.addMarker(marker_diner);
		// Opens each marker's tooltip right away instead of waiting for a tap.
		marker_diner.showBubble(marker_diner.getToolTip(mapView), mapView, false);

		final Marker marker_restaurant = new ZoomerMarker(mapView, restaurant, order.restaurantName(), true);
		marker_restaurant.setIcon(new Icon(icon));
		marker_restaurant.setHotspot(Marker.HotspotPlace.CENTER);

		mapView.addMarker(marker_restaurant);
		marker_restaurant.showBubble(marker_restaurant.getToolTip(mapView), mapView, false);
		markers.clear();
		markers.add(marker_diner);
		markers.add(marker_restaurant);

	}



	public static void applyBoundingBoxFromPoints(List<LatLng> points, MapView mapView) {
		// This is degrees, not metres. After both expansions the south side moves by 0.004 and the
		// other sides by 0.002. For example, latitudes 40.000 to 40.010 become 39.996 to 40.012.
		double expansion = 0.002;

		BoundingBox boundingBox = BoundingBox.fromLatLngs(points);
		boundingBox = expandBox(expansion, boundingBox);

		// extra margin on the south side only
		boundingBox = expandBoxSides(expansion, boundingBox, false, false, false, true);

		mapView.zoomToBoundingBox(boundingBox, true, true, true, true);

	}

	/**
	 * Initial great-circle bearing from center to current, in degrees clockwise from north,
	 * normalised to [0, 360). For example, a point due east on the equator gives 90.
	 */
	public static double calcAngle(LatLng center, LatLng current) {
		double rLatC = Math.toRadians(center.getLatitude());
		double rLatCu = Math.toRadians(current.getLatitude());

		double rLonD = Math.toRadians(current.getLongitude() - center.getLongitude());

		final double y = Math.sin(rLonD) * Math.cos(rLatCu);
		final double x = Math.cos(rLatC) * Math.sin(rLatCu) - Math.sin(rLatC) * Math.cos(rLatCu) * Math.cos(rLonD);

		// atan2 yields (-180, 180]. Adding 360 and taking the remainder maps this to [0, 360); for
		// example, -90 becomes 270.
		double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
		return bearing;
	}


	/**
	 * Flat-plane angle of the vector from (x1,y1) to (x2,y2), measured from the positive x axis
	 * and shifted into [0, 360). For example, (0,0) to (0,1) gives 90.
	 */
	public static double getAngle(final double x1, final double y1, final double x2, final double y2) {
		double rad = Math.atan2(y2 - y1, x2 - x1);
		double angle = Math.toDegrees(rad);
		if (angle < 0) {
			angle = 360 + angle;
		}
		return angle;
	}


	/**
	 * Returns the shortest signed turn from heading c to heading t, truncated to whole degrees.
	 * For example, c=350 and t=10 give c-t=340. That is not "moving right", so the sign is +1, and
	 * 340 folds to 360-340=20, giving +20. With c=10 and t=350 the result is -20.
	 */
	public static double calcRotationDegrees(double c, double t) {
		int diff = (int) (Math.abs(c - t) % 360);

		boolean movingRight = ((c - t >= 0 && c - t <= 180) || (c - t <= -180 && c - t >= -360));
		int sign = (movingRight ? -1 : 1);

		diff = (diff > 180 ? 360 - diff : diff);

		return sign * diff;
	}

	public static LatLngBounds getUSBounds() {

		// Roughly covers the contiguous United States; the corners are given southwest first.
		return new LatLngBounds(
				new com.google.android.gms.maps.model.LatLng(18.005611, -124.62608),     //southwest
				new com.google.android.gms.maps.model.LatLng(48.987386, -62.361014))   //northeast
				;
	}

	public static BoundingBox getUSBoundsBoundingBox() {

		// The same corners as getUSBounds, but Mapbox's BoundingBox takes northeast first.
		return new BoundingBox(
				new LatLng(48.987386, -62.361014),
				new LatLng(18.005611, -124.62608))
				;
	}



	/**
	 * Each call adds a new marker, so the caller must remove the marker returned by the previous
	 * call. The car drawable is rotated by rotationDegrees before being set as the marker image.
	 */
	public static Marker updateCarMarker(Context context, MapView mapView, LatLng latLng, double rotationDegrees) {

		Marker marker = new ZoomerMarker(mapView, latLng, "Your Food", false);
		mapView.addMarker(marker);

		Drawable correctRotateDrawable = ViewUtils.getRotateDrawable(context.getResources().getDrawable(R.drawable.zoomer_car), rotationDegrees);
		marker.setMarker(correctRotateDrawable);

		return marker;

	}



}
