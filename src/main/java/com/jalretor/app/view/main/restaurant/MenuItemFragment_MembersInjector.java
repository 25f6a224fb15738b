/*
 * Fills MenuItemFragment's five dependency fields from Dagger providers. The constructor, or
 * create, keeps the providers. injectMembers calls get on each one and writes the result straight
 * into the fragment's package-private fields, so it needs a non-null fragment and set providers.
 * Each static inject method sets a single field from the provider it is given.
 */
package com.jalretor.app.view.main.restaurant;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.ImageLoader;
import com.jalretor.data.DataRepository;
import com.jalretor.domain.thread.MainThreadExecutor;

import javax.inject.Provider;

public final class MenuItemFragment_MembersInjector implements MembersInjector<MenuItemFragment> {
  private final Provider<DataRepository> dataStoreProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<MainThreadExecutor> uiThreadProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public MenuItemFragment_MembersInjector(
      Provider<DataRepository> dataStoreProvider,
      Provider<EventBus> busProvider,
      Provider<MainThreadExecutor> uiThreadProvider,
      Provider<Tracker> trackerProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later at get.
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Same as calling the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<MenuItemFragment> create(
      Provider<DataRepository> dataStoreProvider,
      Provider<EventBus> busProvider,
      Provider<MainThreadExecutor> uiThreadProvider,
      Provider<Tracker> trackerProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
      return new MenuItemFragment_MembersInjector(
      dataStoreProvider, busProvider, uiThreadProvider, trackerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MenuItemFragment instance) {  
    // A null fragment fails here at once with a clear message, instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get call; whether that returns a shared or new object depends on how
    // the provider is scoped.
    instance.dataStore = dataStoreProvider.get();
    instance.bus = busProvider.get();
    instance.uiThread = uiThreadProvider.get();
    instance.tracker = trackerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Sets only dataStore and leaves the other fields as they were.
   */
  public static void injectData(MenuItemFragment instance, Provider<DataRepository> dataStoreProvider) {
    instance.dataStore = dataStoreProvider.get();
  }

  public static void injectBus(MenuItemFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectUiThread(MenuItemFragment instance, Provider<MainThreadExecutor> uiThreadProvider) {
    instance.uiThread = uiThreadProvider.get();
  }

  public static void injectTracker(MenuItemFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectImageLoader(MenuItemFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
