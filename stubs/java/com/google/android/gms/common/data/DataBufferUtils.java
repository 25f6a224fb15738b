// Stand-in for Google Play services' DataBufferUtils (Play services is not on the device here).
package com.google.android.gms.common.data;

import java.util.ArrayList;

public final class DataBufferUtils {
    private DataBufferUtils() {
    }

    /** Copies every entry out of the buffer, then releases it. */
    public static <T, E extends Freezable<T>> ArrayList<T> freezeAndClose(DataBuffer<E> buffer) {
        ArrayList<T> list = new ArrayList<>(buffer.getCount());
        try {
            for (E entry : buffer) {
                list.add(entry.freeze());
            }
        } finally {
            buffer.release();
        }
        return list;
    }
}
