package com.jalretor.testing;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import timber.log.Timber;

/**
 * Every test starts a new App in the same class loader, as a new process would on a phone: before each test the
 * library singletons that the App sets up once per process (the default EventBus, Timber's trees,
 * ButterKnife's click switch) are cleared
 * (Picasso's: ShadowPicasso). Registered in META-INF/services.
 */
public class ResetLibrarySingletons implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Timber.uprootAll();
        // ButterKnife re-enables clicks from a posted runnable; a test that ended before it ran leaves them off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
