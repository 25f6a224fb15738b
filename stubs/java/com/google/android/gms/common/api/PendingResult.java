// Stand-in for Google Play services' PendingResult (Play services is not on the device here):
// the result of a call, handed to its callback on the main thread unless cancelled first.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);

    public abstract void cancel();
}
