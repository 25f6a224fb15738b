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
 * Exchanges the stored device id and username for a token on the background executor, then stores
 * the session data and reports the result on the main thread.
 */
public class LoginTask implements LoginContract {
    private final DataRepository apiService;
    private final BackgroundExecutor observerRegistry;
    private final MainThreadExecutor mainThreadExecutor;
    private final Tracker tracker;

    private final StringPreference tokenPref;
    private final StringPreference userIdPref;
    private final IntPreference territoryIdPref;
    private final StringPreference deviceIdPref;

    private final CodeValidator repository;

    private Callback2<TokenResult> callback;
    private String username;

    public LoginTask(CodeValidator repository, DataRepository apiService, BackgroundExecutor observerRegistry,
                     MainThreadExecutor mainThreadExecutor, Tracker tracker, IntPreference territoryIdPref, StringPreference tokenPref, StringPreference userIdPref, StringPreference deviceIdPref) {
        this.repository = repository;
        this.apiService = apiService;
        this.observerRegistry = observerRegistry;
        this.mainThreadExecutor = mainThreadExecutor;
        this.tracker = tracker;
        this.territoryIdPref = territoryIdPref;
        this.tokenPref = tokenPref;
        this.userIdPref = userIdPref;
        this.deviceIdPref = deviceIdPref;
    }

    @Override
    public void login(String username, Callback2<TokenResult> callback) {
        this.username = username;
        // These fields are read later by run() and by the listener, so a second call before the
        // first completes replaces both.
        this.callback = callback;

        observerRegistry.execute(this);
    }

    @Override
    public boolean isValid(String code) {
        return repository.isValid(code);
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        // The device id is read here, on the worker thread, when the request starts.
        apiService.authenticateCode(deviceIdPref.get(), username, new LoginResultListener());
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

        void handleError(ApiException error) {
            callback.onError(
                    new DomainException(error.getMessage(), error.statusCode)
            );
            // Cleared after one delivery so the task holds no callback afterwards.
            callback = null;
        }

        public void handleSuccess(TokenResult result) {
            // All three preferences are written before the post, so they are already set when the
            // callback runs.
            userIdPref.set(result.userId());
            tokenPref.set(result.token());
            // territory_id must be a decimal integer string, e.g. "12" becomes 12. A null or
            // non-numeric value throws NumberFormatException here, before anything is posted.
            territoryIdPref.set(Integer.parseInt(result.territory_id()));

            tracker.sendEvent("Successful Login");

            mainThreadExecutor.post(
                    LoginSuccessRunnable.create(this, result)
            );
        }

        void notifySuccess(TokenResult result) {
            callback.onSuccess(result);
            callback = null;
        }
    }
}
