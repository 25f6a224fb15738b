/*
 * Checks the two sign-up validators against fixed inputs: the phone validator's validity and
 * number-type answers for US numbers, and the code validator's six-digit rule. Each test uses the
 * two field instances and nothing else.
 */
package com.jalretor.domain.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalretor.domain.phone.PhoneNumberValidator.PhoneNumberType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone-number and code rules that sign-up rests on. */
@RunWith(RobolectricTestRunner.class)
public class SignupValidatorsTest {

    private final GooglePhoneNumberValidator phone = new GooglePhoneNumberValidator();
    private final SixDigitCodeValidator code = new SixDigitCodeValidator();

    @Test
    public void usNumbersAreValidWithOrWithoutTheCountryDigit() {
        assertTrue(phone.isValid("12015550123"));
        assertTrue(phone.isValid("2015550123"));
        // An ordinary valid US number, here with the leading 1, is typed OTHER and not toll-free
        // or paid.
        assertEquals(PhoneNumberType.OTHER, phone.getNumberType("12015550123"));
    }

    @Test
    public void tollFreeAndPremiumNumbersAreTypedForRefusal() {
        // The 800 and 900 area codes after the country digit are expected to give TOLL_FREE and
        // PAID.
        assertEquals(PhoneNumberType.TOLL_FREE, phone.getNumberType("18002345678"));
        assertEquals(PhoneNumberType.PAID, phone.getNumberType("19002345678"));
    }

    @Test
    public void shortOrUnparsableNumbersAreRefused() {
        // Four digits are too few to be valid, and letters after the country digit make a number
        // invalid as well.
        assertFalse(phone.isValid("1555"));
        assertFalse(phone.isValid("1abc"));
        // Input that cannot be parsed at all gives null instead of a type.
        assertNull(phone.getNumberType("abc"));
    }

    @Test
    public void codeMustBeExactlySixDigits() {
        // A leading zero counts as a digit; five digits, seven digits, a letter or null each fail.
        assertTrue(code.isValid("012345"));
        assertFalse(code.isValid("12345"));
        assertFalse(code.isValid("1234567"));
        assertFalse(code.isValid("12345a"));
        assertFalse(code.isValid(null));
    }
}
