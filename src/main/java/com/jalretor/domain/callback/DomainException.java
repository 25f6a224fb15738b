package com.jalretor.domain.callback;

/**
 * Carries a message and whether the failure was a dropped connection (ApiException status 0, no
 * answer), which makes it retryable.
 */
public class DomainException extends Exception {

    private final boolean retryable;

    public DomainException(String msg) {
        this(msg, -1);
    }

    public DomainException(String msg, int statusCode) {
        super(msg);
        retryable = statusCode == 0;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public boolean isNetworkError() {
        return isRetryable();
    }
}
