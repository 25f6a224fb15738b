// Stand-in for the Zendesk SDK's CreateRequest (com.zendesk, not served here): a support request
// as the contact screen sends it.
package com.zendesk.sdk.model.request;

import com.zendesk.sdk.model.access.Identity;

import java.util.List;

public class CreateRequest {
    private final String description;
    private final List<CustomField> customFields;
    private final Identity identity;

    public CreateRequest(String description, List<CustomField> customFields, Identity identity) {
        this.description = description;
        this.customFields = customFields;
        this.identity = identity;
    }
}
