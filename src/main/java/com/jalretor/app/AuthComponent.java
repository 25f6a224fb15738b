/*
 * Declares the injection methods for types that need signed-in bindings. App.plusAuth obtains one
 * from AppComponent.plusAuth and immediately injects an AppAuth with it; App.componentAuth returns
 * null until then, so callers must sign in or check for null first.
 */
package com.jalretor.app;

import com.jalretor.app.service.RegistrationIntentService;
import com.jalretor.app.view.main.MainActivityAuth;
import com.jalretor.app.view.main.restaurant.RestaurantListBottomSheetFragment;
import com.jalretor.app.view.main.restaurant.RestaurantListFragment;
import com.jalretor.app.view.main.settings.AdminSettingsActivity;
import com.jalretor.app.view.main.settings.SettingsFragment;
import com.jalretor.app.view.main.tracking.MessageDriverFragment;
import com.jalretor.app.view.main.tracking.TrackingFragment;

/** The signed-in (@AuthScope) subcomponent, made by AppComponent.plusAuth(). */
public interface AuthComponent {
  void inject(MainActivityAuth mainActivityAuth);

  /**
   * App.plusAuth uses this to fill AppAuth.session, which App.getSession, App.isLogged and the
   * session headers delegate all read.
   */
  void inject(AppAuth appAuth);

  void inject(RegistrationIntentService registrationIntentService);

  void inject(RestaurantListFragment restaurantListFragment);

  void inject(RestaurantListBottomSheetFragment restaurantListBottomSheetFragment);

  void inject(AdminSettingsActivity adminSettingsActivity);

  void inject(SettingsFragment settingsFragment);

  void inject(MessageDriverFragment messageDriverFragment);

  void inject(TrackingFragment trackingFragment);
}
