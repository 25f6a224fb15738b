/*
 * Runs background Runnables on a shared ThreadPoolExecutor and rejects null tasks.
 */
package com.jalretor.domain.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background work executor implementation based on {@link ThreadPoolExecutor}.
 */
public class ThreadPoolBackgroundExecutor implements BackgroundExecutor {

    // Thread pool constants.
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    private final ThreadPoolExecutor pool;

    public ThreadPoolBackgroundExecutor() {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        // The LinkedBlockingQueue is unbounded, so the pool queues tasks instead of adding threads
        // past the 3 core threads. The maximum of 5 and the 10-second keep-alive therefore never
        // take effect.
        pool = new ThreadPoolExecutor(3, 5, 10, keepAliveUnit, workQueue);
    }

    @Override
    public void execute(Runnable runnable) {
        // A null task gets an IllegalArgumentException with a message before it reaches the pool.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        pool.execute(runnable);
    }
}
