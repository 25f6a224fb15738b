/*
 * Declares the login step: checking an entered code, then exchanging it asynchronously for a token
 * result delivered through a callback.
 */
package com.jalretor.domain.auth;

import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.Task;
import com.jalretor.domain.model.token.TokenResult;

public interface LoginContract extends Task {
    boolean isValid(String code);
    void login(String code, Callback2<TokenResult> callback);
}
