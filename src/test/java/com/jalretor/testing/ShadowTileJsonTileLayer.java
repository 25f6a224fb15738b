package com.jalretor.testing;

import com.mapbox.mapboxsdk.tileprovider.tilesource.TileJsonTileLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps the Mapbox MapView from downloading its TileJSON in tests. */
@Implements(TileJsonTileLayer.class)
public class ShadowTileJsonTileLayer {

    @Implementation
    protected void fetchBrandedJSONAndInit(String url) {
    }
}
