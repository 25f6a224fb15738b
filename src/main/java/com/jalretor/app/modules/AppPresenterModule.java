/*
 * Builds the restaurant list presenter by passing a menu loader, location service, event bus,
 * tracker, location cache and job manager, in that order, to a new RestaurantListPresenterImpl.
 */
package com.jalretor.app.modules;

import de.greenrobot.event.EventBus;

import com.path.android.jobqueue.JobManager;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.view.main.restaurant.presenter.RestaurantListPresenter;
import com.jalretor.app.view.main.restaurant.presenter.RestaurantListPresenterImpl;
import com.jalretor.domain.auth.LocationService;
import com.jalretor.domain.callback.menu.MenuLoader;
import com.jalretor.domain.session.LocationCache;

public class AppPresenterModule {
    /**
     * Each call returns a new presenter; no instance is kept here.
     */
    RestaurantListPresenter provideRestaurantListPresenter(MenuLoader menuLoader, LocationService locationService,
            EventBus eventBus, Tracker tracker, LocationCache locationCache, JobManager jobManager) {
        return new RestaurantListPresenterImpl(menuLoader, locationService, eventBus, tracker, locationCache,
                jobManager);
    }
}
