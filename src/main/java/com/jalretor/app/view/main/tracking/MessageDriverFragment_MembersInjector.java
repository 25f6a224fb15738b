package com.jalretor.app.view.main.tracking;

import a.a_2;

import b.a.a.c_2;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.ImageLoader;
import com.jalretor.data.DataRepository;
import com.jalretor.data.support.PhotoUrlBuilder;
import com.jalretor.domain.thread.MainThreadExecutor;

/**
 * Fills the six injected fields of MessageDriverFragment from the providers passed in.
 */
public final class MessageDriverFragment_MembersInjector implements a_2<MessageDriverFragment> {
  private final d.a.a_2<DataRepository> messageRepositoryProvider;
  private final d.a.a_2<c_2> busProvider;
  private final d.a.a_2<MainThreadExecutor> uiThreadProvider;
  private final d.a.a_2<Tracker> trackerProvider;
  private final d.a.a_2<PhotoUrlBuilder> linkBuilderProvider;
  private final d.a.a_2<ImageLoader> imageLoaderProvider;

  public MessageDriverFragment_MembersInjector(d.a.a_2<DataRepository> messageRepositoryProvider,
      d.a.a_2<c_2> busProvider,
      d.a.a_2<MainThreadExecutor> uiThreadProvider,
      d.a.a_2<Tracker> trackerProvider,
      d.a.a_2<PhotoUrlBuilder> linkBuilderProvider,
      d.a.a_2<ImageLoader> imageLoaderProvider) {  
    // assert checks run only when assertions are enabled. Without them, a null provider fails
    // later in injectMembers with a NullPointerException.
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
   * Same as calling the constructor.
   */
  public static a_2<MessageDriverFragment> create(d.a.a_2<DataRepository> messageRepositoryProvider,
      d.a.a_2<c_2> busProvider,
      d.a.a_2<MainThreadExecutor> uiThreadProvider,
      d.a.a_2<Tracker> trackerProvider,
      d.a.a_2<PhotoUrlBuilder> linkBuilderProvider,
      d.a.a_2<ImageLoader> imageLoaderProvider) {  
    return new MessageDriverFragment_MembersInjector(messageRepositoryProvider, busProvider, uiThreadProvider, trackerProvider, linkBuilderProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MessageDriverFragment instance) {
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
   * injectData assigns the messageRepository field.
   */
  public static void injectData(MessageDriverFragment instance,
      d.a.a_2<DataRepository> messageRepositoryProvider) {
    instance.messageRepository = messageRepositoryProvider.get();
  }

  /**
   * Each static inject method assigns one field from its provider, leaving the others unchanged.
   */
  public static void injectBus(MessageDriverFragment instance, d.a.a_2<c_2> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectUiThread(MessageDriverFragment instance,
      d.a.a_2<MainThreadExecutor> uiThreadProvider) {
    instance.uiThread = uiThreadProvider.get();
  }

  public static void injectTracker(MessageDriverFragment instance,
      d.a.a_2<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectLinkBuilder(MessageDriverFragment instance,
      d.a.a_2<PhotoUrlBuilder> linkBuilderProvider) {
    instance.linkBuilder = linkBuilderProvider.get();
  }

  public static void injectImageLoader(MessageDriverFragment instance,
      d.a.a_2<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
