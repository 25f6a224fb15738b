// Stand-in for Google Play services' DataBuffer (Play services is not on the device here).
package com.google.android.gms.common.data;

public interface DataBuffer<T> extends Iterable<T> {
    int getCount();

    T get(int position);

    void release();
}
