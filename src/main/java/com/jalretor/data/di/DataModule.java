/*
 * Holds the construction recipes for the data layer's shared objects, each called by a matching
 * factory class in this package that supplies its arguments from other providers. The network
 * chain runs SessionHeaders into the header interceptor, that interceptor into the OkHttpClient,
 * and the client into Retrofit's OkClient, so changing one signature means updating the factory
 * that calls it. No method caches anything; each call builds fresh objects, except
 * provideEventBus, which returns the library's shared default bus.
 */
package com.jalretor.data.di;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.log.CustomLogger;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.data.cache.InMemoryCache;
import com.jalretor.data.cache.LocalCache;
import com.jalretor.data.cache.ReservoirCacheStore;
import com.jalretor.data.api.headers.HeaderInterceptor;
import com.jalretor.data.api.headers.SessionHeaders;
import com.jalretor.data.mapper.ModelMapper;
import com.jalretor.data.support.PhotoUrlBuilder;
import com.jalretor.domain.realtime.IdleTimer;
import com.jalretor.domain.realtime.ScheduledIdleTimer;

import java.util.concurrent.TimeUnit;

import retrofit.client.Client;
import retrofit.client.OkClient;
import de.greenrobot.event.EventBus;

public class DataModule {
    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    JobManager provideJobManager(Application app) {
        // The consumer pool may shrink to 0 and grow to at most 3; the load factor of 3 sets how
        // many waiting jobs each consumer takes on before another is started, and 120 is the idle
        // keep-alive given to consumers.
        Configuration configuration = new Configuration.Builder(app)
                .customLogger(new CustomLogger() {
                    @Override
                    public void d(String text, Object... args) {
                        Log.d("JOBS", String.format(text, args));
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        Log.e("JOBS", String.format(text, args), t);
                    }

                    @Override
                    public boolean isDebugEnabled() {
                        return true;
                    }

                    @Override
                    public void e(String text, Object... args) {
                        Log.e("JOBS", String.format(text, args));
                    }
                })
                .minConsumerCount(0)
                .maxConsumerCount(3)
                .loadFactor(3)
                .consumerKeepAlive(120)
                .build();

        return new JobManager(app, configuration);
    }

    Interceptor provideInterceptor(SessionHeaders sessionHeaders) {
        return new HeaderInterceptor(sessionHeaders, "2.1.2", android.os.Build.VERSION.SDK_INT, Build.MODEL);
    }

    OkHttpClient provideOkHttpClient(Application application, Interceptor interceptor) {
        OkHttpClient okHttpClient = new OkHttpClient();

        // Added as a network interceptor, so its headers go on requests that actually reach the
        // network and it is not run for responses served from the disk cache.
        okHttpClient.networkInterceptors().add(interceptor);

        // 50 MB disk cache
        okHttpClient.setCache(new Cache(application.getCacheDir(), 52428800L));

        return okHttpClient;
    }

    CacheStore provideCacheStore(Application application, Gson gson) {
        return new ReservoirCacheStore(application, gson);
    }

    ModelMapper provideModelMapper(PhotoUrlBuilder photoUrlBuilder) {
        return new ModelMapper(photoUrlBuilder);
    }

    Client provideRetrofitClient(OkHttpClient okHttpClient) {
        return new OkClient(okHttpClient);
    }

    IdleTimer provideIdleTimer() {
        long timeoutMillis = TimeUnit.MINUTES.toMillis(1);
        return new ScheduledIdleTimer(timeoutMillis);
    }

    LocalCache provideLocalCache() {
        return new InMemoryCache();
    }
}
