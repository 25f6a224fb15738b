/*
 * Validates and classifies phone numbers with libphonenumber, parsing every input with US as the
 * default region, so a number without a leading plus and country code is read as a US number. Both
 * methods parse the input on their own. An unparseable input yields false from isValid and null
 * from getNumberType.
 */
package com.jalretor.domain.phone;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class GooglePhoneNumberValidator implements PhoneNumberValidator {

    /**
     * Process-wide libphonenumber instance, obtained once in the constructor.
     */
    private PhoneNumberUtil phoneUtil;

    public GooglePhoneNumberValidator() {
        this.phoneUtil = PhoneNumberUtil.getInstance();
    }

    @Override
    public boolean isValid(String number) {
        Phonenumber.PhoneNumber phoneNumber;
        try {
            phoneNumber = phoneUtil.parse(number, "US");
        } catch (NumberParseException e) {
            return false;
        }
        return phoneUtil.isValidNumber(phoneNumber);
    }

    @Override
    public PhoneNumberType getNumberType(String number) {
        Phonenumber.PhoneNumber phoneNumber;
        try {
            phoneNumber = phoneUtil.parse(number, "US");
        } catch (NumberParseException e) {
            return null;
        }

        PhoneNumberUtil.PhoneNumberType type = phoneUtil.getNumberType(phoneNumber);
        // Collapses the library's detailed types into three: premium-rate becomes PAID, toll-free
        // stays TOLL_FREE, and each other listed type becomes OTHER; any type not listed falls
        // through to null.
        switch (type) {
            case MOBILE:
            case FIXED_LINE:
            case FIXED_LINE_OR_MOBILE:
            case SHARED_COST:
            case VOIP:
            case PERSONAL_NUMBER:
            case PAGER:
            case UAN:
            case VOICEMAIL:
            case UNKNOWN:
                return PhoneNumberType.OTHER;
            case PREMIUM_RATE:
                return PhoneNumberType.PAID;
            case TOLL_FREE:
                return PhoneNumberType.TOLL_FREE;
        }

        return null;

    }

}
