// Stand-in for the Zendesk SDK's CreateRequest (com.zendesk, not served here): a support request
// as the contact screen sends it.
package com.zendesk.sdk.model.request;

import com.zendesk.sdk.model.access.Identity;

import java.util.List;

public class CreateRequest {
    private final String subject;
    private final String description;
    private final List<String> tags;
    private final List<CustomField> customFields;
    private final Identity identity;

    public CreateRequest(String subject, String description, List<String> tags,
                         List<CustomField> customFields, Identity identity) {
        this.subject = subject;
        this.description = description;
        this.tags = tags;
        this.customFields = customFields;
        this.identity = identity;
    }
}
