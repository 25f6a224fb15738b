/*
 * Declares the app-wide injection component: each inject method fills the injected members of one
 * type, and App builds the single instance lazily in componentApp() from an AppModule.
 * App.onCreate calls inject(this) first thing after setting up fonts, and plusAuth() derives the
 * signed-in AuthComponent that App keeps until minusAuth clears it. Types that need signed-in
 * bindings are injected through AuthComponent instead.
 */
package com.jalretor.app;

import com.jalretor.app.service.ConnectivityReceiver;
import com.jalretor.app.service.ZoomerGcmListenerService;
import com.jalretor.app.service.ZoomerReferrerReceiver;
import com.jalretor.app.view.main.MainActivity;
import com.jalretor.app.view.main.restaurant.CuisineRestaurantListActivity;
import com.jalretor.app.view.main.restaurant.LocationLocationSearchFragment;
import com.jalretor.app.view.main.restaurant.MenuItemFragment;
import com.jalretor.app.view.main.restaurant.RestaurantDetailActivity;
import com.jalretor.app.view.main.restaurant.RestaurantDetailFragment;
import com.jalretor.app.view.main.restaurant.RestaurantListFragment;
import com.jalretor.app.view.main.tracking.TrackingBottomView;
import com.jalretor.app.view.misc.TrackingProgressView;
import com.jalretor.app.view.signup.CodeFragment;
import com.jalretor.app.view.signup.HoustonFragment;
import com.jalretor.app.view.signup.LocationSearchActivity;
import com.jalretor.app.view.signup.RestaurantListActivity;
import com.jalretor.app.view.signup.SignupActivity;
import com.jalretor.app.view.signup.SignupFragment;
import com.jalretor.app.view.signup.splashscreen.welcome.WelcomeFragment;
import com.jalretor.app.view.signup.tutorial.TutorialFragment;
import com.jalretor.domain.job.PotentialJob;

/** The app-wide component, implemented by DaggerAppComponent. */
public interface AppComponent {
  /**
   * App.onCreate relies on this call having set tracker, processLife, location and sessionHeaders
   * before it uses any of them.
   */
  void inject(App app);

  void inject(ConnectivityReceiver connectivityReceiver);

  void inject(ZoomerGcmListenerService zoomerGcmListenerService);

  void inject(ZoomerReferrerReceiver zoomerReferrerReceiver);

  void inject(MainActivity mainActivity);

  void inject(CuisineRestaurantListActivity cuisineRestaurantListActivity);

  void inject(LocationLocationSearchFragment locationLocationSearchFragment);

  void inject(MenuItemFragment menuItemFragment);

  void inject(RestaurantDetailActivity restaurantDetailActivity);

  void inject(RestaurantDetailFragment restaurantDetailFragment);

  /**
   * RestaurantListFragment also has an inject method in AuthComponent, so the caller's choice of
   * component decides which bindings it gets.
   */
  void inject(RestaurantListFragment restaurantListFragment);

  void inject(TrackingBottomView trackingBottomView);

  void inject(TrackingProgressView trackingProgressView);

  void inject(CodeFragment codeFragment);

  void inject(HoustonFragment houstonFragment);

  void inject(LocationSearchActivity locationSearchActivity);

  void inject(RestaurantListActivity restaurantListActivity);

  void inject(SignupActivity signupActivity);

  void inject(SignupFragment signupFragment);

  void inject(WelcomeFragment welcomeFragment);

  void inject(TutorialFragment tutorialFragment);

  void inject(PotentialJob potentialJob);

  /**
   * App.plusAuth calls this on every sign-in and replaces its stored AuthComponent with the new
   * one each time.
   */
  AuthComponent plusAuth();
}
