/*
 * Runs ZoomerPhoneFormatter with libphonenumber's as-you-type formatter for the US region, on
 * plain strings and on an Editable.
 */
package com.jalretor.domain;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.jalretor.app.utils.ZoomerPhoneFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone numbers typed on the signup and keep-me-posted screens are shown in US format. */
@RunWith(RobolectricTestRunner.class)
public class PhoneFormattingTest {
    /**
     * One formatter serves every call in a test, so each expected string also shows that earlier
     * input does not carry over.
     */
    private final AsYouTypeFormatter us = PhoneNumberUtil.getInstance().getAsYouTypeFormatter("US");

    @Test
    public void digitsAreFormattedAgainFromScratchWhateverWasTypedBefore() {
        assertEquals("(201) 555-0123", ZoomerPhoneFormatter.format(us, "2015550123"));
        // A leading +1 keeps the country digit, giving the 1 201-555-0123 form.
        assertEquals("1 201-555-0123", ZoomerPhoneFormatter.format(us, "+1 (201) 555-0123"));
        assertEquals("(201) 555-0123", ZoomerPhoneFormatter.format(us, "201.555.0123"));
        // Input with no digits formats to an empty string.
        assertEquals("", ZoomerPhoneFormatter.format(us, "abc"));
    }

    @Test
    public void editableIsReplacedWithTheFormattedText() {
        SpannableStringBuilder field = new SpannableStringBuilder("201-555-01");
        // The Editable is changed in place; its eight digits give the partial (201) 555-01.
        ZoomerPhoneFormatter.format(us, field);
        assertEquals("(201) 555-01", field.toString());
    }
}
