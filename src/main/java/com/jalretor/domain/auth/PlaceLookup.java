package com.jalretor.domain.auth;

import com.jalretor.domain.model.SuccessResult;
import com.jalretor.domain.phone.PhoneNumberValidator;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.Task;

/**
 * Checks a phone number and asks the server to send it a sign-in code.
 */
public interface PlaceLookup extends Task {
  void authenticatePhone(String phoneNumber, Callback2<SuccessResult> callback);
  boolean isValid(String phoneNumber);
  /**
   * Returns the type of the phone number.
   */
  PhoneNumberValidator.PhoneNumberType getNumberType(String phoneNumber);
}
