// Stand-in for the Zendesk SDK's ZendeskConfig (com.zendesk, not served here; the real one talks
// to a Zendesk account): keeps the account settings, identity, custom fields, push identifier and
// the support requests sent from the contact screen.
package com.zendesk.sdk.network.impl;

import android.content.Context;

import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.push.PushRegistrationResponse;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.model.request.CustomField;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum ZendeskConfig {
    INSTANCE;

    private volatile Context app;
    private volatile String zendeskUrl;
    private volatile String applicationId;
    private volatile String oauthClientId;
    private volatile Identity identity;
    private volatile List<CustomField> customFields = Collections.emptyList();
    private volatile String pushIdentifier;
    private final List<CreateRequest> requests = Collections.synchronizedList(new ArrayList<CreateRequest>());

    /** Sets the account; a new application starts with nothing kept. */
    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != this.app) {
            this.app = app;
            identity = null;
            customFields = Collections.emptyList();
            pushIdentifier = null;
            requests.clear();
        }
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields == null ? Collections.<CustomField>emptyList() : new ArrayList<>(customFields);
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public void enablePushWithIdentifier(String identifier, ZendeskCallback<PushRegistrationResponse> callback) {
        pushIdentifier = identifier;
        if (callback != null) callback.onSuccess(new PushRegistrationResponse(identifier));
    }

    public void disablePush(String identifier, ZendeskCallback<Void> callback) {
        pushIdentifier = null;
        if (callback != null) callback.onSuccess(null);
    }

    /** Stand-in only, for runs to read what was kept: the identifier push is enabled with, or null. */
    public String getPushIdentifier() {
        return pushIdentifier;
    }

    /** Keeps a request sent from the contact screen, with the current custom fields and identity. */
    public void sendRequest(String description) {
        requests.add(new CreateRequest(description, customFields, identity));
    }
}
