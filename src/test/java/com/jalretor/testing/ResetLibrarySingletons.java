package com.jalretor.testing;

import de.greenrobot.event.EventBus;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import timber.log.Timber;

/**
 * Every test starts a new App in the same class loader, as a new process would on a phone: before each test the
 * library singletons that the App sets up once per process (the default EventBus, Timber's trees) are cleared
 * (Picasso's: ShadowPicasso). Registered in META-INF/services.
 */
public class ResetLibrarySingletons implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Timber.uprootAll();
    }
}
