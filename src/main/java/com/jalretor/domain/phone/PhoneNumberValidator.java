/*
 * Contract for validating phone numbers and sorting them into three coarse cost categories.
 */
package com.jalretor.domain.phone;

public interface PhoneNumberValidator {

    enum PhoneNumberType {
        TOLL_FREE, PAID, OTHER
    }

    boolean isValid(String number);

    PhoneNumberType getNumberType(String number);

}
