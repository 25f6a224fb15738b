/*
 * Builds ApiService as a dynamic proxy: each call is counted by method name, its answer is looked
 * up by that name, and the last argument, taken as the ResultCallback, is called at once with
 * onError for a stored ApiException or onSuccess otherwise. Answers are read at call time, so they
 * can be changed after service() is handed out; a method with no answer gets onSuccess(null).
 */
package com.jalretor.data;

import com.google.gson.Gson;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.ApiService;
import com.jalretor.data.api.ResultCallback;
import com.jalretor.data.support.GsonProvider;

import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/** An ApiService answering each method with a body parsed by the app's Gson, or with a failure. */
public final class FakeApi {
    public static final Gson GSON = GsonProvider.buildGson();

    private final Map<String, Object> answers = new HashMap<>();
    public final Map<String, Integer> calls = new HashMap<>();

    public FakeApi answer(String method, String json, Type type) {
        // Parsed once here, so every call returns the same object and bad JSON fails during setup.
        answers.put(method, GSON.fromJson(json, type));
        return this;
    }

    public FakeApi fail(String method, int status) {
        answers.put(method, new ApiException("failed " + status, status));
        return this;
    }

    @SuppressWarnings("unchecked")
    public ApiService service() {
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                (proxy, method, args) -> {
                    calls.merge(method.getName(), 1, Integer::sum);
                    Object answer = answers.get(method.getName());
                    ResultCallback callback = (ResultCallback) args[args.length - 1];
                    if (answer instanceof ApiException) {
                        callback.onError((ApiException) answer);
                    } else {
                        callback.onSuccess(answer);
                    }
                    return null;
                });
    }

    /** Any interface whose calls do nothing. */
    @SuppressWarnings("unchecked")
    public static <T> T noop(Class<T> type) {
        // Primitive results need a boxed value, since a proxy returning null for boolean, int or
        // long would throw on unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == boolean.class) {
                return false;
            }
            return r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }
}
