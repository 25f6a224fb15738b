/*
 * Callback fired after the realtime connections have been torn down.
 */
package com.jalretor.domain.realtime;

public interface DisconnectListener {

    void onDisconnected();

}
