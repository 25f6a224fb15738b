/*
 * Runs the settings screen: it shows the app version, lets the user toggle a keep-screen-on
 * preference, leave feedback, log out and open two external web pages. The host must implement
 * MainActivityInteractor, which onAttach checks. Dependencies arrive through inject() in onCreate,
 * and views are bound in onCreateView. update() copies the stored preference into the switch
 * whenever a view exists, both at view creation and on each UserEvent from the bus. User toggles
 * go through setKeepScreenOn, which stores the value, tracks it and notifies the activity.
 */
package com.jalretor.app.view.main.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.view.main.MainActivityInteractor;
import com.jalretor.domain.event.UserEvent;
import timber.log.Timber;

public class SettingsFragment extends Fragment {

  @Bind(R.id.settings_feedback)
  View       buttonFeedback;
  @Bind(R.id.settings_keepscreen)
  View       buttonKeepScreen;
  /**
   * Package-private so SettingsFragment_MembersInjector can assign feedback, bus, tracker and
   * keepScreenOnPreference; they stay null until onCreate runs inject().
   */
  Feedback   feedback;
  EventBus        bus;
  Tracker             tracker;
  @Bind(R.id.settingsAppVersion)
  TextView    appVersion;
  BooleanPreference           keepScreenOnPreference;
  @Bind(R.id.keepScreenOnSwitch)
  SwitchCompat                keepScreenOnSwitch;
  /**
   * Host activity, set in onAttach; setKeepScreenOn and onLogoutClick call into it.
   */
  private MainActivityInteractor interactor;
  /**
   * True between onCreateView and onDestroyView; update() checks it so bus events that arrive
   * while there is no view do not touch the bound views.
   */
  private boolean                viewCreated;

  /**
   * The preference is stored before the activity is told, so updateKeepScreenOnBehaviour runs
   * after the new value has been saved.
   */
  private void setKeepScreenOn(boolean keepScreenOn) {
    keepScreenOnPreference.set(keepScreenOn);
    tracker.setUserProperty("keepScreenOn", keepScreenOn);
    tracker.sendEvent("Keep Screen On Settings Click", TrackerUtils.wrapParam("value", String.valueOf(keepScreenOn)));
    interactor.updateKeepScreenOnBehaviour();
  }

  void onFeedbackClick(View view) {
    tracker.sendEvent("Leave Feedback From Settings Click");
    feedback.addProperty("Screen", "settings");
    feedback.startCustomerFeedback(getActivity());
  }

  void onKeepScreenOnChanged(CompoundButton buttonView, boolean isChecked) {
    setKeepScreenOn(isChecked);
  }

  /**
   * setChecked fires the switch's checked-change listener, so a tap on the row takes the same path
   * through onKeepScreenOnChanged as a tap on the switch itself.
   */
  void onKeepScreenOnClick(View view) {
    keepScreenOnSwitch.setChecked(!keepScreenOnSwitch.isChecked());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fails at attach time with a clear message instead of a ClassCastException on the cast below.
    if (!(context instanceof MainActivityInteractor)) {
      throw new IllegalStateException("Activity must implement MainInteractor");
    }
    interactor = (MainActivityInteractor) context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App.get().componentAuth().inject(this);
    // Must come after inject(), which sets bus. Paired with bus.unregister(this) in onDestroy.
    bus.register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflating with a null parent means the layout root's XML layout params are not resolved
    // against container.
    View view = inflater.inflate(R.layout.fragment_settings, null);
    ButterKnife.bind(this, view);
    viewCreated = true;

    appVersion.setText(String.format("App Version : %s", "2.1.2"));

    // This listener is set before update(). update() detaches it while it syncs the switch to the
    // stored value, so that sync does not re-store the value or send the tracking event.
    keepScreenOnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onKeepScreenOnChanged(buttonView, isChecked));
    // The surrounding row is clickable as well and toggles the switch through onKeepScreenOnClick.
    buttonKeepScreen.setOnClickListener(v -> onKeepScreenOnClick(v));

    // Runs after viewCreated is set to true; called earlier, update would do nothing.
    update();
    return view;
  }

  @Override
  public void onDestroy() {
    // After unregistering, onEventMainThread is no longer called for this fragment.
    bus.unregister(this);
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so that later UserEvents skip update while the bound views belong to a destroyed
    // layout.
    viewCreated = false;
  }

  // Delivered by the event bus on the main thread
  public void onEventMainThread(UserEvent event) {
    Timber.d("on session update event");
    Timber.d("running update : %s", event.session.isTracking());
    // Each user event re-reads the stored preference into the switch; without a view this does
    // nothing.
    update();
  }

  @OnClick(R.id.buttonLogout)
  void onLogoutClick() {
    interactor.logout();
  }

  @OnLongClick(R.id.settingsAppVersion)
  boolean onLongClickAppVersion() {
    // Replaces the short version text with the longer build details; returning true consumes the
    // long press.
    appVersion.setText(String.format("App Version : %s\nSHA : %s\nBUILD : %s", "2.1.2", "1594627", "404"));
    return true;
  }

  @OnClick(R.id.mapboxLink1)
  void onMapBoxAttribution1Click() {
    // Opens a fixed web page with ACTION_VIEW; startActivity throws ActivityNotFoundException if
    // no app can handle it.
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mapbox.com/about/maps/")));
  }

  @OnClick(R.id.mapboxLink2)
  void onMapBoxAttribution2Click() {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mapbox.com/map-feedback/")));
  }

  /**
   * This is also where the feedback row gets its click listener, so feedback cannot be clicked
   * until the first update after the view is created.
   */
  public void update() {
    if (viewCreated) {
      Timber.d("update");
      keepScreenOnSwitch.setOnCheckedChangeListener(null);
      keepScreenOnSwitch.setChecked(keepScreenOnPreference.get());
      keepScreenOnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onKeepScreenOnChanged(buttonView, isChecked));
      buttonFeedback.setOnClickListener(v -> onFeedbackClick(v));
    }
  }
}
