package com.jalretor.app.view.main;

import android.view.View;

import com.mapbox.mapboxsdk.views.MapView;

/**
 * Implemented by MainActivity. getBottomBar returns null until setupBottomBar has run, and logout
 * expects an authenticated session.
 */
public interface MainActivityInteractor {
    /**
     * The bottomBar is the main navigation, this method will return the view to use it
     * @return View.
     */
    View getBottomBar();

    /**
     * The map view
     * @return MapView
     */
    MapView getMap();

    /**
     * Animates the bottom bar into view.
     */
    void animateBottomBarIn();

    /**
     * Call the flow to logout the user
     */
    void logout();

    /**
     * Update the keep screen on behaviour
     */
    void updateKeepScreenOnBehaviour();
}
