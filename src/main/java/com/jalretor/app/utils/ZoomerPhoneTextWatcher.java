package com.jalretor.app.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;

/**
 * Formats a phone number field as the user types, through {@link ZoomerPhoneFormatter}.
 */
public class ZoomerPhoneTextWatcher implements TextWatcher {

    private final AsYouTypeFormatter formatter;
    private boolean formatting;

    public ZoomerPhoneTextWatcher(AsYouTypeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // replacing the text calls this watcher again
        if (formatting) {
            return;
        }
        formatting = true;
        ZoomerPhoneFormatter.format(formatter, s);
        formatting = false;
    }
}
