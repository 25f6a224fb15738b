/*
 * Reformats a phone number by stripping every non-digit and feeding the digits one at a time to a
 * libphonenumber AsYouTypeFormatter. The Editable overload writes the result back into the text
 * being edited.
 */
package com.jalretor.app.utils;

import android.text.Editable;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;

public class ZoomerPhoneFormatter {

    public static String format(AsYouTypeFormatter formatter, String text) {
        formatter.clear();// reset the formatter before feeding the digits again
        String phone = "";
        // Digits only, so earlier formatting characters are not fed in again.
        String number = text.replaceAll("\\D+", "");

        for (int i = 0; i < number.length(); i++) {
            // Each call returns the whole number formatted so far, so the last result is kept.
            // Text with no digits gives "".
            phone = formatter.inputDigit(number.charAt(i));
        }
        return phone;
    }

    /**
     * Static synchronized locks on the class, so concurrent calls never interleave on a shared
     * formatter.
     */
    public static synchronized void format(AsYouTypeFormatter formatter, Editable s) {
        String val = format(formatter, s.toString());

        s.clear();

        s.append(val);
    }
}
