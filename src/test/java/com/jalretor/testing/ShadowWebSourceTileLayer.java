package com.jalretor.testing;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.tileprovider.MapTile;
import com.mapbox.mapboxsdk.tileprovider.MapTileCache;
import com.mapbox.mapboxsdk.tileprovider.tilesource.WebSourceTileLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps the Mapbox MapView from downloading map tiles in tests: no tile comes. */
@Implements(WebSourceTileLayer.class)
public class ShadowWebSourceTileLayer {

    @Implementation
    protected Bitmap getBitmapFromURL(MapTile mapTile, String url, MapTileCache cache) {
        return null;
    }
}
