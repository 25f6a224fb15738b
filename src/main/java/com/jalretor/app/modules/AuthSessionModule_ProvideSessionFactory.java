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

  /**
   * The ten providers mirror createSession's parameters one for one. The same-typed ones, three
   * StringPreference and three BooleanPreference, are matched by position only.
   */
  private final Provider<SharedPreferences> preferences;

  private final Provider<BooleanPreference> booleanPreference;

  private final Provider<StringPreference> stringPreference;

  private final Provider<StringPreference> stringPreference2;

  private final Provider<IntPreference> intPreference;

  private final Provider<StringPreference> stringPreference3;

  private final Provider<BooleanPreference> booleanPreference2;

  private final Provider<BooleanPreference> booleanPreference3;

  private final Provider<EventBus> client;

  private final Provider<CacheStore> dataProvider;

  public AuthSessionModule_ProvideSessionFactory(
      AuthSessionModule module, Provider<SharedPreferences> preferences, Provider<BooleanPreference> booleanPreference, Provider<StringPreference> stringPreference, Provider<StringPreference> stringPreference2, Provider<IntPreference> intPreference, Provider<StringPreference> stringPreference3, Provider<BooleanPreference> booleanPreference2, Provider<BooleanPreference> booleanPreference3, Provider<EventBus> client, Provider<CacheStore> dataProvider) {  
    // Java assert is skipped unless assertions are enabled, so a null provider may be accepted
    // here and fail only on get().
    assert module != null;
    this.module = module;
    assert preferences != null;
    this.preferences = preferences;
    assert booleanPreference != null;
    this.booleanPreference = booleanPreference;
    assert stringPreference != null;
    this.stringPreference = stringPreference;
    assert stringPreference2 != null;
    this.stringPreference2 = stringPreference2;
    assert intPreference != null;
    this.intPreference = intPreference;
    assert stringPreference3 != null;
    this.stringPreference3 = stringPreference3;
    assert booleanPreference2 != null;
    this.booleanPreference2 = booleanPreference2;
    assert booleanPreference3 != null;
    this.booleanPreference3 = booleanPreference3;
    assert client != null;
    this.client = client;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static Factory<Session> create(
      AuthSessionModule module, Provider<SharedPreferences> preferences, Provider<BooleanPreference> booleanPreference, Provider<StringPreference> stringPreference, Provider<StringPreference> stringPreference2, Provider<IntPreference> intPreference, Provider<StringPreference> stringPreference3, Provider<BooleanPreference> booleanPreference2, Provider<BooleanPreference> booleanPreference3, Provider<EventBus> client, Provider<CacheStore> dataProvider) {  
    return new AuthSessionModule_ProvideSessionFactory(module, preferences, booleanPreference, stringPreference, stringPreference2, intPreference, stringPreference3, booleanPreference2, booleanPreference3, client, dataProvider);
  }

  @Override
  public Session get() {  
    // Arguments are resolved left to right, matching createSession's order. Reordering either side
    // without the other silently swaps same-typed preferences.
    return Preconditions.checkNotNull(module.createSession(preferences.get(), booleanPreference.get(), stringPreference.get(), stringPreference2.get(), intPreference.get(), stringPreference3.get(), booleanPreference2.get(), booleanPreference3.get(), client.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
