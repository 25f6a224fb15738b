/*
 * Finds a fragment's nearest host of a wanted type: the parent fragment if it matches, else the
 * activity if it matches, else null.
 */
package com.jalretor.app.view.base;

import android.support.v4.app.Fragment;

public class FragmentUtils {
    public static <T> T getParent(Fragment frag, Class<T> clazz) {
        Object result = frag.getParentFragment();
        if (!clazz.isInstance(result))
            result = clazz.isInstance(frag.getActivity()) ? frag.getActivity() : null;
        return (T) result;
    }
}
