/*
 * Fills the api, feedback and gcmTokenSent fields of a RegistrationIntentService from three
 * providers, either together through injectMembers or singly through the static inject helpers.
 * Each fill takes a new value from its provider, so whether instances are shared depends on those
 * providers.
 */
package com.jalretor.app.service;

import dagger.MembersInjector;

import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.data.DataRepository;

import javax.inject.Provider;

public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<DataRepository> apiProvider;
  private final Provider<Feedback> feedbackProvider;
  private final Provider<BooleanPreference> gcmTokenSentProvider;

  /**
   * The asserts guard against null providers only when assertions are enabled at runtime.
   */
  public RegistrationIntentService_MembersInjector(Provider<DataRepository> apiProvider, Provider<Feedback> feedbackProvider, Provider<BooleanPreference> gcmTokenSentProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;  
    assert gcmTokenSentProvider != null;
    this.gcmTokenSentProvider = gcmTokenSentProvider;
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {  
    // A null service is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.feedback = feedbackProvider.get();
    instance.gcmTokenSent = gcmTokenSentProvider.get();
  }

  public static MembersInjector<RegistrationIntentService> create(Provider<DataRepository> apiProvider, Provider<Feedback> feedbackProvider, Provider<BooleanPreference> gcmTokenSentProvider) {  
    return new RegistrationIntentService_MembersInjector(apiProvider, feedbackProvider, gcmTokenSentProvider);
  }

  /**
   * Sets the api field despite the helper's name; like the other helpers it does no null check on
   * the instance.
   */
  public static void injectData(RegistrationIntentService instance, Provider<DataRepository> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectFeedback(RegistrationIntentService instance, Provider<Feedback> feedbackProvider) {
    instance.feedback = feedbackProvider.get();
  }

  public static void injectGcmTokenSent(RegistrationIntentService instance, Provider<BooleanPreference> gcmTokenSentProvider) {
    instance.gcmTokenSent = gcmTokenSentProvider.get();
  }
}
