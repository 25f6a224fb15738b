/*
 * Counts in-flight work with an atomic counter and reports idle to Espresso when the count is
 * zero, calling the registered callback on the decrement that brings it back to zero.
 */
package com.jalretor.app.testing;

import android.support.test.espresso.IdlingResource;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

public final class SimpleCountingIdlingResource implements IdlingResource {

    private final String name;

    private final AtomicInteger activeCount = new AtomicInteger(0);

    /**
     * Volatile so a callback registered on the test thread is seen by whichever thread later
     * decrements.
     */
    private volatile ResourceCallback idleCallback;

    public SimpleCountingIdlingResource(final String name) {
        this.name = Preconditions.checkNotNull(name);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isIdleNow() {
        return activeCount.get() == 0;
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback callback) {
        this.idleCallback = callback;
    }

    public void increment() {
        activeCount.getAndIncrement();
    }

    public void decrement() {
        // Example: a count of 1 drops to 0 and the callback fires; a count of 0 drops to -1 and
        // the exception is thrown after the decrement has already happened.
        int counterVal = activeCount.decrementAndGet();
        if (0 == counterVal) {
            if (null != idleCallback) {
                idleCallback.onTransitionToIdle();
            }
        }
        if (counterVal < 0) {
            throw new IllegalArgumentException("Counter has been corrupted!");
        }
    }
}
