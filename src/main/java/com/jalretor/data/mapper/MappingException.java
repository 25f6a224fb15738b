/*
 * Checked exception that ModelMapper throws when a response is rejected.
 */
package com.jalretor.data.mapper;

public class MappingException extends Exception {
  public MappingException(String detailMessage) {
    super(detailMessage);
  }
}
