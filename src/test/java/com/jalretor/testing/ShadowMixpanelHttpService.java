/*
 * Robolectric shadow of Mixpanel's HttpService: the blocked-host check does nothing and the
 * service always reports offline. Any request that still runs fails with an IOException instead of
 * reaching the network.
 */
package com.jalretor.testing;

import com.mixpanel.android.util.HttpService;
import com.mixpanel.android.util.OfflineMode;

import java.io.IOException;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps Mixpanel off the network in tests: no blocked-host lookup, always offline. */
@Implements(HttpService.class)
public class ShadowMixpanelHttpService {

    @Implementation
    protected void checkIsMixpanelBlocked() {
    }

    @Implementation
    protected boolean isOnline(android.content.Context context, OfflineMode offlineMode) {
        return false;
    }

    @Implementation
    protected byte[] performRequest(String endpointUrl, Map<String, Object> params, SSLSocketFactory socketFactory)
            throws IOException {
        // Throws the checked exception the method declares, so callers meet an ordinary I/O
        // failure instead of an empty response.
        throw new IOException("no network in tests");
    }
}
