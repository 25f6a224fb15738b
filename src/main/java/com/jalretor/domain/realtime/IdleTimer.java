/*
 * One-shot inactivity timer that reports expiry to a registered TimeoutListener.
 */
package com.jalretor.domain.realtime;

public interface IdleTimer {

    void startTimer();

    void setTimeoutListener(TimeoutListener timeoutListener);

    void cancelTimer();

    boolean isRunning();

}
