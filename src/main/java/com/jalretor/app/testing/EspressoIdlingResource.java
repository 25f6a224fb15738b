/*
 * Shares one process-wide counting idling resource named GLOBAL through static methods, so
 * Espresso, once given getIdlingResource(), waits while increments outnumber decrements.
 */
package com.jalretor.app.testing;

import android.support.test.espresso.IdlingResource;

public class EspressoIdlingResource {

    private static SimpleCountingIdlingResource idlingResource = new SimpleCountingIdlingResource("GLOBAL");

    public static void increment() {
        idlingResource.increment();
    }

    public static void decrement() {
        idlingResource.decrement();
    }

    public static IdlingResource getIdlingResource() {
        return idlingResource;
    }

}
