/*
 * Contract for checking whether a user-entered code string is acceptable.
 */
package com.jalretor.domain.phone;

public interface CodeValidator {

    boolean isValid(String code);

}
