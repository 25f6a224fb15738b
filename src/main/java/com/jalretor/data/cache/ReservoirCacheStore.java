/*
 * Implements CacheStore on the Reservoir library, which serializes objects with the Gson instance
 * passed to the constructor. Reservoir is set up in the constructor, so this object must exist
 * before any other method is used. The blocking methods catch every exception and fall back to
 * null, false or a no-op, while the async methods forward results and failures to their callbacks.
 */
package com.jalretor.data.cache;

import android.app.Application;

import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirGetCallback;
import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.google.gson.Gson;
import timber.log.Timber;

public class ReservoirCacheStore implements CacheStore {

    public ReservoirCacheStore(Application application, Gson gson) {

        try {

            // An init failure is only printed, so the object is still built and later calls fail
            // inside Reservoir, where the blocking methods catch it.
            Reservoir.init(application, 1000L * 100, gson);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void put(String key, Object obj) {


        // A null object is silently skipped.
        if (obj != null) {

            try {
                Reservoir.put(key, obj);
            } catch (Exception e) {

                Timber.e("Problem putting object into cache");

                e.printStackTrace();
            }        }
    }

    @Override
    public void putAsync(String key, Object obj, final CacheWriteCallback callback) {


        // For a null object nothing is written and the callback is never invoked, so a caller
        // waiting on done will not hear back.
        if (obj != null) {

            Reservoir.putAsync(key, obj, new ReservoirPutCallback() {
                @Override
                public void onFailure(Exception e) {

                    callback.done(e);
                }

                @Override
                public void onSuccess() {

                    callback.done(null);
                }
            });
        }
    }

    @Override
    public <T> T get(String key, Class<T> tClass) {

        T result = null;

        try {
            result = Reservoir.get(key, tClass);

            Timber.d("received from cache %s - %s", key, result);
        } catch (Exception e) {

            // Any failure of the read is reported as null, the same as an absent value.
            result = null;
        }

        return result;

    }

    @Override
    public void getAsync(String key, Class tClass, final CacheCallback callback) {


        Reservoir.getAsync(key, tClass, new ReservoirGetCallback() {
            @Override
            public void onSuccess(Object obj) {

                callback.done(obj, null);
            }

            @Override
            public void onFailure(Exception e) {


                callback.done(null, e);
            }
        });
    }

    @Override
    public boolean contains(String key) {

        boolean result = false;

        try {
            result = Reservoir.contains(key);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void clear() {

        try {
            Reservoir.clear();
        } catch (Exception e) {

            Timber.e("Problem clearing Reservoir Cache");

            e.printStackTrace();
        }
    }
}
