/*
 * Fills SettingsFragment's four injected fields from providers. injectMembers takes one value from
 * each provider and assigns feedback, bus, tracker and keepScreenOnPreference in that order. Each
 * static inject method sets a single field from a provider passed in. The providers are fixed at
 * construction and are asked again on every injectMembers call, so whether a fragment gets a
 * shared or a fresh object depends on the provider.
 */
package com.jalretor.app.view.main.settings;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.tracker.Tracker;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Feedback> feedbackProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<BooleanPreference> keepScreenOnProvider;

  public SettingsFragment_MembersInjector(Provider<Feedback> feedbackProvider,
      Provider<EventBus> busProvider,
      Provider<Tracker> trackerProvider,
      Provider<BooleanPreference> keepScreenOnProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is
    // stored, and the first injectMembers call fails with a NullPointerException.
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert keepScreenOnProvider != null;
    this.keepScreenOnProvider = keepScreenOnProvider;
  }

  /**
   * Static factory that takes the same arguments and does the same checks as the constructor.
   */
  public static MembersInjector<SettingsFragment> create(Provider<Feedback> feedbackProvider,
      Provider<EventBus> busProvider,
      Provider<Tracker> trackerProvider,
      Provider<BooleanPreference> keepScreenOnProvider) {  
    return new SettingsFragment_MembersInjector(feedbackProvider, busProvider, trackerProvider, keepScreenOnProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.feedback = feedbackProvider.get();
    instance.bus = busProvider.get();
    instance.tracker = trackerProvider.get();
    instance.keepScreenOnPreference = keepScreenOnProvider.get();
  }

  /**
   * Sets only feedback and leaves the other fields as they are; the three methods below work the
   * same way for their own field.
   */
  public static void injectFeedback(SettingsFragment instance, Provider<Feedback> feedbackProvider) {
    instance.feedback = feedbackProvider.get();
  }

  public static void injectBus(SettingsFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectTracker(SettingsFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectKeepScreenOn(SettingsFragment instance,
      Provider<BooleanPreference> keepScreenOnProvider) {
    instance.keepScreenOnPreference = keepScreenOnProvider.get();
  }
}
