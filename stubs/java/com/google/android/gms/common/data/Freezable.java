// Stand-in for Google Play services' Freezable (Play services is not on the device here): an
// entry of a data buffer that can be copied out before the buffer is released.
package com.google.android.gms.common.data;

public interface Freezable<T> {
    T freeze();
}
