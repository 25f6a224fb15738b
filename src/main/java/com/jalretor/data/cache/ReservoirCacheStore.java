package com.jalretor.data.cache;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Most failures are logged and swallowed, so callers see null or false rather than an exception.
 */
public class ReservoirCacheStore implements CacheStore {

    public ReservoirCacheStore(Application application, Gson gson) {

        try {

            // The second argument is 1000L * 100 = 100,000. If initialisation throws, the error is
            // only printed and construction still succeeds.
            com.b.a.a_2.a(application, 1000L * 100, gson);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void put(String key, Object obj) {


        // A null object is never stored. Putting null leaves any existing entry unchanged.
        if (obj != null) {

            try {
                com.b.a.a_2.a(key, obj);
            } catch (Exception e) {

                h.a.a_2.b("Problem putting object into cache");

                e.printStackTrace();
            }        }
    }

    @Override
    public void putAsync(String key, Object obj, final CacheWriteCallback callback) {


        // With a null object nothing is written, and the callback is never called.
        if (obj != null) {

            com.b.a.a_2.a(key, obj, new com.b.a.c_2() {
                @Override
                public void a(Exception e) {

                    callback.done(e);
                }

                @Override
                public void a() {

                    callback.done(null);
                }
            });
        }
    }

    @Override
    public Object get(String key, Class tClass) {

        Object result = null;

        // Any exception becomes null, so a failed read looks the same as a miss.
        try {
            result = com.b.a.a_2.a(key, tClass);

            h.a.a_2.a("received from cache %s - %s", key, result);
        } catch (Exception e) {

            result = null;
        }

        return result;

    }

    @Override
    public void getAsync(String key, Class tClass, final CacheCallback callback) {


        com.b.a.a_2.a(key, tClass, new com.b.a.b_2() {
            @Override
            public void a(Object obj) {

                callback.done(obj, null);
            }

            @Override
            public void a(Exception e) {


                callback.done(null, e);
            }
        });
    }

    @Override
    public boolean contains(String key) {

        // A failed lookup reports false, the same as an absent key.
        boolean result = false;

        try {
            result = com.b.a.a_2.a(key);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void clear() {

        try {
            com.b.a.a_2.a();
        } catch (Exception e) {

            h.a.a_2.b("Problem clearing Reservoir Cache");

            e.printStackTrace();
        }
    }
}
