/*
 * Holds a single App and hands it out both as App and as its Application supertype, so both types
 * resolve to the same object.
 */
package com.jalretor.app.modules;

import android.app.Application;

import com.jalretor.app.App;

public final class AppModule {

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    App getApp() {
        return app;
    }

    Application getApplication() {
        return app;
    }
}
