package com.jalretor.app.view.main.settings;

import a.a_2;

import b.a.a.c_2;

import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.tracker.Tracker;

/**
 * Fills the four injected fields of SettingsFragment from the providers passed in.
 */
public final class SettingsFragment_MembersInjector implements a_2<SettingsFragment> {
  private final d.a.a_2<Feedback> feedbackProvider;
  private final d.a.a_2<c_2> busProvider;
  private final d.a.a_2<Tracker> trackerProvider;
  private final d.a.a_2<BooleanPreference> keepScreenOnProvider;

  public SettingsFragment_MembersInjector(d.a.a_2<Feedback> feedbackProvider,
      d.a.a_2<c_2> busProvider,
      d.a.a_2<Tracker> trackerProvider,
      d.a.a_2<BooleanPreference> keepScreenOnProvider) {  
    // assert runs only when assertions are enabled. Otherwise a null provider shows up later as a
    // NullPointerException in injectMembers.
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
   * Same as calling the constructor.
   */
  public static a_2<SettingsFragment> create(d.a.a_2<Feedback> feedbackProvider,
      d.a.a_2<c_2> busProvider,
      d.a.a_2<Tracker> trackerProvider,
      d.a.a_2<BooleanPreference> keepScreenOnProvider) {  
    return new SettingsFragment_MembersInjector(feedbackProvider, busProvider, trackerProvider, keepScreenOnProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.feedback = feedbackProvider.get();
    instance.bus = busProvider.get();
    instance.tracker = trackerProvider.get();
    instance.keepScreenOnPreference = keepScreenOnProvider.get();
  }

  /**
   * Each static inject method sets a single field, so one dependency can be injected alone.
   */
  public static void injectFeedback(SettingsFragment instance, d.a.a_2<Feedback> feedbackProvider) {
    instance.feedback = feedbackProvider.get();
  }

  public static void injectBus(SettingsFragment instance, d.a.a_2<c_2> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectTracker(SettingsFragment instance, d.a.a_2<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectKeepScreenOn(SettingsFragment instance,
      d.a.a_2<BooleanPreference> keepScreenOnProvider) {
    instance.keepScreenOnPreference = keepScreenOnProvider.get();
  }
}
