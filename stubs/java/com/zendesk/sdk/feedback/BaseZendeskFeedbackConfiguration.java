// Stand-in for the Zendesk SDK's BaseZendeskFeedbackConfiguration (com.zendesk, not served here):
// no tags and no extra text unless overridden.
package com.zendesk.sdk.feedback;

import java.util.List;

public abstract class BaseZendeskFeedbackConfiguration implements ZendeskFeedbackConfiguration {
    @Override
    public List<String> getTags() {
        return null;
    }

    @Override
    public String getAdditionalInfo() {
        return null;
    }
}
