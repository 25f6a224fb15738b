package com.jalretor.domain.auth;

import com.jalretor.domain.model.SuccessResult;
import com.jalretor.domain.phone.PhoneNumberValidator;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.Task;

/**
 * Lookup a place from a string location description.
 */
public interface PlaceLookup extends Task {
  void loadPlace(String rawPlace, Callback2<SuccessResult> callback);
  boolean isKnownPlace(String location);
  /**
   * Returns a phone number type for the area code, not a callback object.
   */
  PhoneNumberValidator.PhoneNumberType createCallback(String areaCode);
}
