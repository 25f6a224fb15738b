package com.jalretor.domain.thread;

/**
 * Executes work on the main thread (for outputting results to the UI).
 */
public interface MainThreadExecutor {

    void post(Runnable runnable);

    /**
     * HandlerMainThreadExecutor passes delay to Handler.postDelayed, so it is in milliseconds.
     */
    void postDelayed(Runnable runnable, long delay);

    void cancel(Runnable runnable);

    void cancelAll();

}
