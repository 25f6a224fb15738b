// Stand-in for the Zendesk SDK's ContactZendeskActivity (com.zendesk, not served here): a plain
// contact screen, a message field (android.R.id.edit) and a send button (android.R.id.button1);
// sending keeps the request in ZendeskConfig and closes the screen.
package com.zendesk.sdk.feedback.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zendesk.sdk.network.impl.ZendeskConfig;

public class ContactZendeskActivity extends Activity {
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
        ZendeskConfig.INSTANCE.sendRequest(text);
        finish();
    }
}
