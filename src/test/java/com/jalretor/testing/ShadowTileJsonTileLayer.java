package com.jalretor.testing;

import com.mapbox.mapboxsdk.tileprovider.tilesource.TileJsonTileLayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps the Mapbox MapView from downloading its TileJSON in tests; its tiles, as a web source's, don't come either. */
@Implements(TileJsonTileLayer.class)
public class ShadowTileJsonTileLayer extends ShadowWebSourceTileLayer {

    @Implementation
    protected void fetchBrandedJSONAndInit(String url) {
    }
}
