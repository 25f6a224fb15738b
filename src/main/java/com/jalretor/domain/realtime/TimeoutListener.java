/*
 * Callback invoked once each time an idle timer expires.
 */
package com.jalretor.domain.realtime;

public interface TimeoutListener {

    void onTimeout();

}
