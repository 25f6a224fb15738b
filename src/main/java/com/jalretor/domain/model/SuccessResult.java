/*
 * Public type for a message-and-flag API result; create takes the flag first and builds the
 * package-private SuccessModel.
 */
package com.jalretor.domain.model;

public abstract class SuccessResult {

    public static SuccessResult create(boolean success, String message) {
        return new SuccessModel(message, success);
    }

    public abstract String message();

    public abstract boolean success();

}
