package com.jalretor.domain.thread;

/**
 * Executes work on a non-UI thread.
 */
public interface BackgroundExecutor {

    /**
     * ThreadPoolBackgroundExecutor rejects a null runnable with IllegalArgumentException.
     */
    void execute(Runnable runnable);

}
