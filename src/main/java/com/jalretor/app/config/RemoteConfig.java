package com.jalretor.app.config;

/**
 * Feature flags the backend switches on and off.
 */
public interface RemoteConfig {
    void fetch();
}
