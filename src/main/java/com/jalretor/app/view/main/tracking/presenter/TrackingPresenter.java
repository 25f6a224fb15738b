/*
 * Defines the order tracking screen's presenter on top of the FragmentPresenter lifecycle: init
 * binds the tracking and car views, initializeWithMeData loads the profile before orders, and the
 * other methods take user clicks, the keep-screen-on dialog answer and ETA ticker updates.
 */
package com.jalretor.app.view.main.tracking.presenter;

import com.jalretor.app.view.base.FragmentPresenter;
import com.jalretor.app.view.main.tracking.CarView;
import com.jalretor.app.view.main.tracking.TrackingView;

public interface TrackingPresenter extends FragmentPresenter {
    void init(TrackingView view, CarView carView);
    void initializeWithMeData();

    void onCallRestaurantClick();
    void onCloseClick();
    void onKeepScreenOnDialogResponse(boolean yes, boolean canceled);
    void onLongPressMap();
    void onMessageDriverClick();
    void onReloadOrdersButtonClick();
    void onShareEtaClick();
    void onThumbsClick(boolean isThumbsUp);
    void onThumbsSecondStepClick(boolean leaveFeedback);
    /**
     * Ignored unless secondsTotal is positive and a view is attached.
     */
    void onTickerUpdate(long secondsLeft, long secondsTotal);
}
