/*
 * One-shot idle timer on its own single-thread scheduler; timerRunning, guarded by this object's
 * monitor, tracks whether a timeout is pending. startTimer does nothing while one is pending, so
 * it never extends a running countdown, and cancelTimer cancels the scheduled task. The listener
 * is called on the scheduler thread, outside the lock, and must be set before the timer fires.
 */
package com.jalretor.domain.realtime;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ScheduledIdleTimer implements IdleTimer {

    private final long timeoutMillis;

    private boolean timerRunning;

    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ScheduledIdleTimer.this) {
                // Rechecked under the lock so a cancel that wins the race suppresses the callback;
                // clearing the flag before the call lets the listener restart the timer.
                if (!timerRunning) {
                    return;
                }
                timerRunning = false;
            }
            timeoutListener.onTimeout();
        }
    };

    private TimeoutListener timeoutListener;

    private ScheduledFuture scheduledTask;

    private ScheduledExecutorService executor;

    public ScheduledIdleTimer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        this.executor = Executors.newSingleThreadScheduledExecutor();
    }

    private void setTimerActive(boolean activate) {
        if (activate) {
            // Always runs under the caller's lock; for example, timeoutMillis of 30000 fires about
            // 30 seconds after startTimer.
            scheduledTask = executor.schedule(timeoutTask, timeoutMillis, TimeUnit.MILLISECONDS);
            timerRunning = true;
        } else {
            if (scheduledTask != null) {
                scheduledTask.cancel(true);
            }
            timerRunning = false;
        }
    }

    @Override
    public synchronized void startTimer() {
        if (!timerRunning) {
            setTimerActive(true);
        }
    }

    @Override
    public void setTimeoutListener(TimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    @Override
    public synchronized void cancelTimer() {
        setTimerActive(false);
    }

    @Override
    public synchronized boolean isRunning() {
        return timerRunning;
    }

}
