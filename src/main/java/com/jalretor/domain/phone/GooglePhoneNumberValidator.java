package com.jalretor.domain.phone;

import com.google.a.a.e_2;
import com.google.a.a.g_2;

/**
 * Numbers are read with "US" as the region argument. For input that this call rejects, isValid
 * returns false and getNumberType returns null.
 */
public class GooglePhoneNumberValidator implements PhoneNumberValidator {

    private e_2 phoneUtil;

    public GooglePhoneNumberValidator() {
        this.phoneUtil = e_2.a();
    }

    @Override
    public boolean isValid(String number) {
        g_2.a_2 phoneNumber;
        try {
            phoneNumber = phoneUtil.a(number, "US");
        } catch (com.google.a.a.d_2 e) {
            return false;
        }
        return phoneUtil.c(phoneNumber);
    }

    @Override
    public PhoneNumberType getNumberType(String number) {
        g_2.a_2 phoneNumber;
        try {
            phoneNumber = phoneUtil.a(number, "US");
        } catch (com.google.a.a.d_2 e) {
            return null;
        }

        e_2.a_2 type = phoneUtil.b(phoneNumber);
        // Every type other than PREMIUM_RATE and TOLL_FREE maps to OTHER, and a type not listed
        // here yields null.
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
