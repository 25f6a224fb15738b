// Stand-in for the Zendesk SDK's PushRegistrationResponse (com.zendesk, not served here).
package com.zendesk.sdk.model.push;

public class PushRegistrationResponse {
    private final String identifier;

    public PushRegistrationResponse(String identifier) {
        this.identifier = identifier;
    }
}
