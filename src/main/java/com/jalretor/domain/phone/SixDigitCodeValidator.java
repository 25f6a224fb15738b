/*
 * Accepts exactly six ASCII digits: "012345" passes, while "12345", "12a456" or null fail.
 */
package com.jalretor.domain.phone;

public class SixDigitCodeValidator implements CodeValidator {

    @Override
    public boolean isValid(String code) {
        return code != null
                && code.length() == 6
                && code.matches("[0-9]+");
    }
}
