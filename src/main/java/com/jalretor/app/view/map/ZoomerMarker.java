package com.jalretor.app.view.map;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.views.MapView;

/**
 * A map marker with a title bubble. With bubble false the marker never opens its bubble on a tap.
 */
public class ZoomerMarker extends Marker {

    private final boolean bubble;

    public ZoomerMarker(MapView mapView, LatLng latLng, String title, boolean bubble) {
        super(mapView, title, null, latLng);
        this.bubble = bubble;
    }

    @Override
    public boolean hasContent() {
        return bubble && super.hasContent();
    }
}
