/*
 * Limits repeats of one error toast: shouldShow reads the message and time the caller last
 * recorded through the setters and never updates them, so callers must record both after each
 * toast.
 */
package com.jalretor.app.view.signup;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

public class ErrorToastHelper {
    private long lastErrorMsgTime;
    private String currentErrorMsg;
    private int seconds = 2;

    public ErrorToastHelper() {
    }

    public ErrorToastHelper(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setCurrentErrorMsg(String currentErrorMsg) {
        this.currentErrorMsg = currentErrorMsg;
    }

    public void setLastErrorMsgTime(long lastErrorMsgTime) {
        this.lastErrorMsgTime = lastErrorMsgTime;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    /**
     * Time is in epoch milliseconds; with seconds at 2, the same message recorded 2.9 s ago gives
     * 2 whole seconds, which is not above 2, so the result is false. A different message always
     * returns true.
     */
    public boolean shouldShow(String errorMsg) {
        return !errorMsg.equals(currentErrorMsg) ||
                Seconds.secondsBetween(new DateTime(lastErrorMsgTime), new DateTime()).getSeconds() > seconds;
    }
}
