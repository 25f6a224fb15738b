// Stand-in for the Zendesk SDK's ContactZendeskActivity (com.zendesk, not served here): a plain
// contact screen, a message field (android.R.id.edit) and a send button (android.R.id.button1);
// sending keeps the request in ZendeskConfig and closes the screen.
package com.zendesk.sdk.feedback.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.network.impl.ZendeskConfig;

import java.util.ArrayList;
import java.util.List;

public class ContactZendeskActivity extends Activity {
    private static final String EXTRA_SUBJECT = "extra_contact_configuration_subject";
    private static final String EXTRA_TAGS = "extra_contact_configuration_tags";
    private static final String EXTRA_INFO = "extra_contact_configuration_info";

    public static void startActivity(Context context, ZendeskFeedbackConfiguration configuration) {
        Intent intent = new Intent(context, ContactZendeskActivity.class);
        if (configuration != null) {
            intent.putExtra(EXTRA_SUBJECT, configuration.getRequestSubject());
            List<String> tags = configuration.getTags();
            if (tags != null) intent.putStringArrayListExtra(EXTRA_TAGS, new ArrayList<>(tags));
            intent.putExtra(EXTRA_INFO, configuration.getAdditionalInfo());
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private EditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        message = new EditText(this);
        message.setId(android.R.id.edit);
        message.setHint("How can we help?");
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        layout.addView(message, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(send);
        setContentView(layout);
    }

    void send() {
        String text = message.getText().toString().trim();
        if (text.isEmpty()) return;
        String info = getIntent().getStringExtra(EXTRA_INFO);
        ZendeskConfig.INSTANCE.sendRequest(getIntent().getStringExtra(EXTRA_SUBJECT),
                info == null ? text : text + "\n\n" + info,
                getIntent().getStringArrayListExtra(EXTRA_TAGS));
        finish();
    }
}
