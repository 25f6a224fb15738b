// Stand-in for the Zendesk SDK's ZendeskFeedbackConfiguration (com.zendesk, not served here): the
// subject, tags and extra text of requests sent from the contact screen.
package com.zendesk.sdk.feedback;

import java.util.List;

public interface ZendeskFeedbackConfiguration {
    List<String> getTags();

    String getAdditionalInfo();

    String getRequestSubject();
}
