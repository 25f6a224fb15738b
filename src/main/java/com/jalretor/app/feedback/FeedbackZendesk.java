/*
 * Connects the Feedback calls to the Zendesk SDK singleton: init configures ZendeskConfig.INSTANCE
 * with the account values from FeedbackConfigProduction and should run before initUser or
 * startCustomerFeedback. addProperty only records values; startCustomerFeedback turns them into
 * ticket custom fields and opens the contact screen. enableGcm hands push registration to
 * ZendeskIntentService through an Intent.
 */
package com.jalretor.app.feedback;

import android.content.Context;
import android.content.Intent;

import com.jalretor.app.service.ZendeskIntentService;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.request.CustomField;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Feedback through the Zendesk SDK. Properties are kept and handed over as ticket custom fields
 * when the contact screen opens; a property with no field in the config is dropped.
 */
public class FeedbackZendesk implements Feedback {

    private final FeedbackConfigProduction config;
    /**
     * Insertion order decides the order of custom fields; adding an existing key again replaces
     * its value but keeps its position. Entries are never removed, so properties carry over to
     * every later ticket.
     */
    private final Map<String, String> properties = new LinkedHashMap<>();

    public FeedbackZendesk(FeedbackConfigProduction config) {
        this.config = config;
    }

    @Override
    public void init(Context context) {
        ZendeskConfig.INSTANCE.init(context, config.getUrl(), config.getAppId(), config.getClientId());
    }

    @Override
    public void initUser(String name) {
        ZendeskConfig.INSTANCE.setIdentity(new AnonymousIdentity.Builder().withNameIdentifier(name).build());
    }

    @Override
    public void addProperty(String key, String value) {
        properties.put(key, value);
    }

    @Override
    public void startCustomerFeedback(Context context) {
        List<CustomField> fields = new ArrayList<>();
        for (Map.Entry<String, String> property : properties.entrySet()) {
            // For example "Screen" maps to field 2 and is sent, while a key such as "Cuisine" has
            // no field id and is skipped.
            Long fieldId = config.getFieldId(property.getKey());
            if (fieldId != null) {
                fields.add(new CustomField(fieldId, property.getValue()));
            }
        }
        ZendeskConfig.INSTANCE.setCustomFields(fields);
        context.startActivity(new Intent(context, ContactZendeskActivity.class));
    }

    @Override
    public void enableGcm(boolean enable, String token, Context context) {
        Intent intent = new Intent(context, ZendeskIntentService.class);
        intent.putExtra("ARG_REGISTER", enable);
        intent.putExtra("ARG_TOKEN", token);
        // Registration runs asynchronously in the service; this call returns as soon as the Intent
        // is queued.
        context.startService(intent);
    }
}
