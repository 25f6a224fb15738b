/*
 * Copies an ImageLoader from a Dagger provider into the view's package-private field. Each
 * injection asks the provider again, so whether views share one loader depends on that provider's
 * scope.
 */
package com.jalretor.app.view.misc;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jalretor.app.utils.ImageLoader;

public final class TrackingProgressView_MembersInjector implements MembersInjector<TrackingProgressView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public TrackingProgressView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    // Checked only when assertions are enabled at run time.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<TrackingProgressView> create(Provider<ImageLoader> imageLoaderProvider) {
    return new TrackingProgressView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(TrackingProgressView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Same assignment without the null check, so a null instance fails with a plain
   * NullPointerException instead.
   */
  public static void injectImageLoader(TrackingProgressView instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
