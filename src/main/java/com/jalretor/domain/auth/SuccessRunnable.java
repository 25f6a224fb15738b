/*
 * Carries a sign-up result to the main thread. SignUpTask's result listener posts one after any
 * phone number save, and running it calls that listener's notifySuccess.
 */
package com.jalretor.domain.auth;

import com.jalretor.domain.model.SuccessResult;

final class SuccessRunnable implements Runnable {
    private final SignUpTask.ResultListener listener;
    private final SuccessResult result;

    private SuccessRunnable(SignUpTask.ResultListener listener, SuccessResult result) {
        this.listener = listener;
        this.result = result;
    }

    public static Runnable create(SignUpTask.ResultListener listener, SuccessResult result) {
        return new SuccessRunnable(listener, result);
    }

    @Override
    public void run() {
        listener.notifySuccess(result);
    }
}
