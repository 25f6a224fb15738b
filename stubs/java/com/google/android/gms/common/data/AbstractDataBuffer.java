// Stand-in for Google Play services' AbstractDataBuffer (Play services is not on the device
// here): a buffer over a list of entries, empty once released.
package com.google.android.gms.common.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {
    private List<T> entries;

    protected AbstractDataBuffer(List<T> entries) {
        this.entries = new ArrayList<>(entries);
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public T get(int position) {
        return entries.get(position);
    }

    @Override
    public void release() {
        entries = new ArrayList<>();
    }

    @Override
    public Iterator<T> iterator() {
        return new ArrayList<>(entries).iterator();
    }
}
