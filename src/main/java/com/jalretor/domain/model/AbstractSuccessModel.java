/*
 * Immutable holder behind SuccessResult: it stores the message and flag and derives text form,
 * equality and hashing from those two values.
 */
package com.jalretor.domain.model;

abstract class AbstractSuccessModel extends SuccessResult {
    private final String message;
    private final boolean success;

    AbstractSuccessModel(String message, boolean success) {
        this.message = message;
        this.success = success;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public boolean success() {
        return success;
    }

    @Override
    public String toString() {
        return "SuccessModel{"
                + "message=" + message + ", "
                + "success=" + success
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any SuccessResult through its accessors, not only this class; a null
        // message equals only another null message.
        if (o instanceof SuccessResult) {
            final SuccessResult that = (SuccessResult) o;
            return ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
                    && (this.success == that.success());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and xoring, with int overflow
        // wrapping; a null message adds 0 and the flag adds Boolean's 1231 or 1237, so equal
        // message and flag always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= success ? 1231 : 1237;
        return h;
    }
}
