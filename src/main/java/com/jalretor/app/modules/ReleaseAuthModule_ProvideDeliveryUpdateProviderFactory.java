/*
 * Adapts ReleaseAuthModule.provideDeliveryUpdateProvider to a Factory<RealtimeConnection>. get
 * resolves the order client, the geodata client, the idle timer and the main-thread executor in
 * that order, passes them to the module and throws if the result is null.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jalretor.domain.realtime.IdleTimer;
import com.jalretor.domain.realtime.PusherClient;
import com.jalretor.domain.realtime.RealtimeConnection;
import com.jalretor.domain.thread.MainThreadExecutor;

public final class ReleaseAuthModule_ProvideDeliveryUpdateProviderFactory implements Factory<RealtimeConnection> {
  private final ReleaseAuthModule module;
  /**
   * Both client providers share the type Provider<PusherClient>, so the constructor's argument
   * order alone decides which client plays the order role and which the geodata role.
   */
  private final Provider<PusherClient> orderDriverProvider;
  private final Provider<PusherClient> geodataDriverProvider;
  private final Provider<IdleTimer> idleTimerProvider;
  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  public ReleaseAuthModule_ProvideDeliveryUpdateProviderFactory(ReleaseAuthModule module, Provider<PusherClient> orderDriverProvider, Provider<PusherClient> geodataDriverProvider, Provider<IdleTimer> idleTimerProvider, Provider<MainThreadExecutor> mainThreadExecutorProvider) {  
    // Asserts are checked only when enabled; with them off, a null provider is stored and fails at
    // get instead.
    assert module != null;
    this.module = module;
    assert orderDriverProvider != null;
    this.orderDriverProvider = orderDriverProvider;
    assert geodataDriverProvider != null;
    this.geodataDriverProvider = geodataDriverProvider;
    assert idleTimerProvider != null;
    this.idleTimerProvider = idleTimerProvider;
    assert mainThreadExecutorProvider != null;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  public static Factory<RealtimeConnection> create(ReleaseAuthModule module, Provider<PusherClient> orderDriverProvider, Provider<PusherClient> geodataDriverProvider, Provider<IdleTimer> idleTimerProvider, Provider<MainThreadExecutor> mainThreadExecutorProvider) {  
    return new ReleaseAuthModule_ProvideDeliveryUpdateProviderFactory(module, orderDriverProvider, geodataDriverProvider, idleTimerProvider, mainThreadExecutorProvider);
  }

  @Override 
  public RealtimeConnection get() {  
    // The module method carries @AuthScope, but this factory caches nothing, so each get builds a
    // new RealtimeSession over whatever clients the two providers return.
    RealtimeConnection provided = module.provideDeliveryUpdateProvider(orderDriverProvider.get(), geodataDriverProvider.get(), idleTimerProvider.get(), mainThreadExecutorProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
