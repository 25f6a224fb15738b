/*
 * Supplies a Session by resolving ten providers and passing them to module.createSession, which
 * builds a new UserSession. The factory caches nothing, so each get() yields a new session object.
 * Keeping one instance per auth scope, as the @AuthScope on createSession marks, has to come from
 * whatever wraps this factory. A null result throws NullPointerException with the shown message.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.SharedPreferences;

import de.greenrobot.event.EventBus;

import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.session.Session;

public final class AuthSessionModule_ProvideSessionFactory implements Factory<Session> {
  private final AuthSessionModule module;

  private final Provider<SharedPreferences> preferences;

  /**
   * Three BooleanPreference and three StringPreference providers sit among these fields.
   * Same-typed ones are told apart only by position. Swapping fromLandingPage, keepScreenOn and
   * gcmTokenSent, or token, phoneNumber and userId, causes no compile error.
   */
  private final Provider<BooleanPreference> fromLandingPage;

  private final Provider<StringPreference> token;

  private final Provider<StringPreference> phoneNumber;

  private final Provider<IntPreference> territoryId;

  private final Provider<StringPreference> userId;

  private final Provider<BooleanPreference> keepScreenOn;

  private final Provider<BooleanPreference> gcmTokenSent;

  private final Provider<EventBus> eventBus;

  private final Provider<CacheStore> cache;

  public AuthSessionModule_ProvideSessionFactory(
      AuthSessionModule module, Provider<SharedPreferences> preferences, Provider<BooleanPreference> fromLandingPage, Provider<StringPreference> token, Provider<StringPreference> phoneNumber, Provider<IntPreference> territoryId, Provider<StringPreference> userId, Provider<BooleanPreference> keepScreenOn, Provider<BooleanPreference> gcmTokenSent, Provider<EventBus> eventBus, Provider<CacheStore> cache) {  
    // The asserts fire only when Java assertions are enabled; without them a null provider is
    // stored and fails in get().
    assert module != null;
    this.module = module;
    assert preferences != null;
    this.preferences = preferences;
    assert fromLandingPage != null;
    this.fromLandingPage = fromLandingPage;
    assert token != null;
    this.token = token;
    assert phoneNumber != null;
    this.phoneNumber = phoneNumber;
    assert territoryId != null;
    this.territoryId = territoryId;
    assert userId != null;
    this.userId = userId;
    assert keepScreenOn != null;
    this.keepScreenOn = keepScreenOn;
    assert gcmTokenSent != null;
    this.gcmTokenSent = gcmTokenSent;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert cache != null;
    this.cache = cache;
  }

  public static Factory<Session> create(
      AuthSessionModule module, Provider<SharedPreferences> preferences, Provider<BooleanPreference> fromLandingPage, Provider<StringPreference> token, Provider<StringPreference> phoneNumber, Provider<IntPreference> territoryId, Provider<StringPreference> userId, Provider<BooleanPreference> keepScreenOn, Provider<BooleanPreference> gcmTokenSent, Provider<EventBus> eventBus, Provider<CacheStore> cache) {  
    return new AuthSessionModule_ProvideSessionFactory(module, preferences, fromLandingPage, token, phoneNumber, territoryId, userId, keepScreenOn, gcmTokenSent, eventBus, cache);
  }

  @Override
  public Session get() {  
    // Providers resolve left to right in createSession's parameter order, from preferences to
    // cache, and each is resolved again on every get().
    return Preconditions.checkNotNull(module.createSession(preferences.get(), fromLandingPage.get(), token.get(), phoneNumber.get(), territoryId.get(), userId.get(), keepScreenOn.get(), gcmTokenSent.get(), eventBus.get(), cache.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
