/*
 * Runs the login request in three stages: login records the code and callback and queues the task,
 * run reads the saved phone number and calls the repository, and the inner listener stores the
 * session and posts the outcome. The code and callback fields are shared between the calling
 * thread, the worker and the main thread, so a new call to login replaces what a still-running
 * request will report to. Successes and failures both reach the caller through small runnables
 * posted to the main-thread executor.
 */
package com.jalretor.domain.auth;

import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.DataRepository;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.DefaultResultCallback;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.DomainException;
import com.jalretor.domain.model.token.TokenResult;
import com.jalretor.domain.phone.CodeValidator;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;

/**
 * Exchanges the stored phone number and the entered code for a token on the background executor,
 * then stores the session data and reports the result on the main thread.
 */
public class LoginTask implements LoginContract {
    private final DataRepository repository;
    private final BackgroundExecutor backgroundExecutor;
    private final MainThreadExecutor mainThreadExecutor;
    private final Tracker tracker;

    private final StringPreference tokenPref;
    private final StringPreference userIdPref;
    private final IntPreference territoryIdPref;
    private final StringPreference phoneNumberPref;

    private final CodeValidator codeValidator;

    /**
     * Set by login before the task is queued, read later on the worker and main threads, and
     * cleared once an outcome is delivered.
     */
    private Callback2<TokenResult> callback;
    private String code;

    public LoginTask(CodeValidator codeValidator, DataRepository repository, BackgroundExecutor backgroundExecutor,
                     MainThreadExecutor mainThreadExecutor, Tracker tracker, IntPreference territoryIdPref, StringPreference tokenPref, StringPreference userIdPref, StringPreference phoneNumberPref) {
        this.codeValidator = codeValidator;
        this.repository = repository;
        this.backgroundExecutor = backgroundExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.tracker = tracker;
        this.territoryIdPref = territoryIdPref;
        this.tokenPref = tokenPref;
        this.userIdPref = userIdPref;
        this.phoneNumberPref = phoneNumberPref;
    }

    @Override
    public void login(String code, Callback2<TokenResult> callback) {
        this.code = code;
        this.callback = callback;

        // Passing this makes the background executor call run(); the fields must already be
        // assigned because run and the listener read them.
        backgroundExecutor.execute(this);
    }

    @Override
    public boolean isValid(String code) {
        return codeValidator.isValid(code);
    }

    @Override
    public void run() {
        // Lowers the worker thread's priority so the network call competes less with the UI
        // thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        // The phone number is read here, on the worker thread, when the request starts.
        repository.authenticateCode(phoneNumberPref.get(), code, new LoginResultListener());
    }

    // Stores the session data and hands the result over to the callback on the main thread.
    class LoginResultListener extends DefaultResultCallback<TokenResult> {

        @Override
        public void onSuccess(TokenResult result) {
            handleSuccess(result);
        }

        @Override
        public void onError(ApiException error) {
            mainThreadExecutor.post(
                    LoginErrorRunnable.create(this, error)
            );
        }

        /**
         * Reached on the main thread through LoginErrorRunnable. The API error is rewrapped as a
         * DomainException carrying its message and status code, then the callback reference is
         * dropped.
         */
        void handleError(ApiException error) {
            callback.onError(
                    new DomainException(error.getMessage(), error.statusCode)
            );
            callback = null;
        }

        /**
         * Called directly from onSuccess on whichever thread the repository reports on, so the
         * preference writes and tracker event happen before the main-thread post. User id and
         * token are written first; territory_id must parse as an int, e.g. "12" stores 12, and a
         * null or non-numeric value throws NumberFormatException after those two writes, so no
         * success is posted.
         */
        public void handleSuccess(TokenResult result) {
            userIdPref.set(result.userId());
            tokenPref.set(result.token());
            territoryIdPref.set(Integer.parseInt(result.territory_id()));

            tracker.sendEvent("Successful Login");

            mainThreadExecutor.post(
                    LoginSuccessRunnable.create(this, result)
            );
        }

        /**
         * Reached on the main thread through LoginSuccessRunnable; the field is cleared afterward
         * so the task keeps no reference to the caller once it has been told.
         */
        void notifySuccess(TokenResult result) {
            callback.onSuccess(result);
            callback = null;
        }
    }
}
