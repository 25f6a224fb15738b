package com.jalretor.domain.callback;

/**
 * Carries only a message. The sole constructor sets retryable to false, so isRetryable always
 * returns false.
 */
public class DomainException extends Exception {

    private final boolean retryable;

    public DomainException(String msg) {
        super(msg);
        retryable = false;
    }

    public boolean isRetryable() {
        return retryable;
    }
}
