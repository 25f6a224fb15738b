package com.jalretor.app.feedback;

import android.content.Context;

/**
 * Customer-support feedback: who the user is, what the support desk is told about the context, the
 * contact screen and push registration.
 */
public interface Feedback {
    void init(Context context);

    void initUser(String name);

    void addProperty(String key, String value);

    void startCustomerFeedback(Context context);

    void enableGcm(boolean enable, String token, Context context);
}
