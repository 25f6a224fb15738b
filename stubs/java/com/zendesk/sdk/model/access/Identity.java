// Stand-in for the Zendesk SDK's Identity (com.zendesk, not served here).
package com.zendesk.sdk.model.access;

public interface Identity {
}
