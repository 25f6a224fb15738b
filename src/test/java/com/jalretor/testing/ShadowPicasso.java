package com.jalretor.testing;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import timber.log.Timber;

/**
 * A new App starts for every test in the same class loader, as a new process would on a phone: the library singletons
 * that the App sets up once per process (Picasso's, the default EventBus, Timber's trees) are reset after each test.
 */
@Implements(Picasso.class)
public class ShadowPicasso {

    @Resetter
    public static void reset() {
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Timber.uprootAll();
    }
}
