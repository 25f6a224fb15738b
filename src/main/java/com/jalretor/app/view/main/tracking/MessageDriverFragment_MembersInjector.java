/*
 * Fills MessageDriverFragment's six injected fields from providers. injectMembers takes one value
 * from each provider and assigns messageRepository, bus, uiThread, tracker, linkBuilder and
 * imageLoader in that order. Each static inject method sets a single field from a provider passed
 * in. The providers are fixed at construction and are asked again on every injectMembers call, so
 * whether shared or fresh objects are handed out depends on each provider.
 */
package com.jalretor.app.view.main.tracking;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.ImageLoader;
import com.jalretor.data.DataRepository;
import com.jalretor.data.support.PhotoUrlBuilder;
import com.jalretor.domain.thread.MainThreadExecutor;
import javax.inject.Provider;

public final class MessageDriverFragment_MembersInjector implements MembersInjector<MessageDriverFragment> {
  private final Provider<DataRepository> messageRepositoryProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<MainThreadExecutor> uiThreadProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<PhotoUrlBuilder> linkBuilderProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public MessageDriverFragment_MembersInjector(Provider<DataRepository> messageRepositoryProvider,
      Provider<EventBus> busProvider,
      Provider<MainThreadExecutor> uiThreadProvider,
      Provider<Tracker> trackerProvider,
      Provider<PhotoUrlBuilder> linkBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is
    // stored, and the first injectMembers call fails with a NullPointerException.
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert linkBuilderProvider != null;
    this.linkBuilderProvider = linkBuilderProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static factory that takes the same arguments and does the same checks as the constructor.
   */
  public static MembersInjector<MessageDriverFragment> create(Provider<DataRepository> messageRepositoryProvider,
      Provider<EventBus> busProvider,
      Provider<MainThreadExecutor> uiThreadProvider,
      Provider<Tracker> trackerProvider,
      Provider<PhotoUrlBuilder> linkBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    return new MessageDriverFragment_MembersInjector(messageRepositoryProvider, busProvider, uiThreadProvider, trackerProvider, linkBuilderProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MessageDriverFragment instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.messageRepository = messageRepositoryProvider.get();
    instance.bus = busProvider.get();
    instance.uiThread = uiThreadProvider.get();
    instance.tracker = trackerProvider.get();
    instance.linkBuilder = linkBuilderProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Sets only messageRepository and leaves the other fields untouched; the methods below do the
   * same for their own field.
   */
  public static void injectData(MessageDriverFragment instance,
      Provider<DataRepository> messageRepositoryProvider) {
    instance.messageRepository = messageRepositoryProvider.get();
  }

  public static void injectBus(MessageDriverFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  /**
   * uiThread is the executor the fragment uses to post and cancel its delayed dismiss and reset.
   */
  public static void injectUiThread(MessageDriverFragment instance,
      Provider<MainThreadExecutor> uiThreadProvider) {
    instance.uiThread = uiThreadProvider.get();
  }

  public static void injectTracker(MessageDriverFragment instance,
      Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectLinkBuilder(MessageDriverFragment instance,
      Provider<PhotoUrlBuilder> linkBuilderProvider) {
    instance.linkBuilder = linkBuilderProvider.get();
  }

  /**
   * imageLoader must be set before onCreateView, which uses it to load the driver photo.
   */
  public static void injectImageLoader(MessageDriverFragment instance,
      Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
