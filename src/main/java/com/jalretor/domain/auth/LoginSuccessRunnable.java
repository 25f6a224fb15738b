/*
 * Defers a successful login to the main thread. The result listener posts one after storing the
 * session data, and running it calls that listener's notifySuccess with the token result it holds.
 */
package com.jalretor.domain.auth;

import com.jalretor.domain.model.token.TokenResult;

final class LoginSuccessRunnable implements Runnable {
    private final LoginTask.LoginResultListener listener;
    private final TokenResult result;

    private LoginSuccessRunnable(LoginTask.LoginResultListener listener, TokenResult result) {
        this.listener = listener;
        this.result = result;
    }

    public static Runnable create(LoginTask.LoginResultListener listener, TokenResult result) {
        return new LoginSuccessRunnable(listener, result);
    }

    @Override
    public void run() {
        listener.notifySuccess(result);
    }
}
