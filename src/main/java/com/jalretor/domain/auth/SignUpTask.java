package com.jalretor.domain.auth;

import com.jalretor.app.prefs.StringPreference;
import com.jalretor.data.DataRepository;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.DefaultResultCallback;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.DomainException;
import com.jalretor.domain.model.SuccessResult;
import com.jalretor.domain.phone.PhoneNumberValidator;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;

/**
 * Runs the phone authentication request on the background executor and delivers its result to the
 * callback on the main thread.
 */
public class SignUpTask implements PlaceLookup {

    private final DataRepository apiService;
    private final BackgroundExecutor observerRegistry;
    private final MainThreadExecutor mainThreadExecutor;
    private final StringPreference savedUsername;
    private final PhoneNumberValidator validator;

    private Callback2<SuccessResult> callback;
    private String username;

    public SignUpTask(PhoneNumberValidator validator, DataRepository apiService, BackgroundExecutor observerRegistry, MainThreadExecutor mainThreadExecutor, StringPreference savedUsername) {
        this.validator = validator;
        this.apiService = apiService;
        this.observerRegistry = observerRegistry;
        this.mainThreadExecutor = mainThreadExecutor;
        this.savedUsername = savedUsername;
    }

    @Override
    public void loadPlace(String username, Callback2<SuccessResult> callback) {
        // These fields are read later by run() and by the listener, so a second call before the
        // first completes replaces both.
        this.username = username;
        this.callback = callback;

        // This task is itself the job, so run() executes on the background executor.
        observerRegistry.execute(this);
    }

    @Override
    public boolean isKnownPlace(String number) {
        return validator.isValid(number);
    }

    @Override
    public PhoneNumberValidator.PhoneNumberType createCallback(String number) {
        return validator.getNumberType(number);
    }

    @Override
    public void run() {
        // Lowers the priority of the worker thread so the request competes less with the UI
        // thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        apiService.authenticatePhone(username, new ResultListener());
    }

    // Hands the API result over to the callback on the main thread.
    class ResultListener extends DefaultResultCallback<SuccessResult> {
        @Override
        public void onSuccess(SuccessResult result) {
            handleSuccess(result);
        }

        @Override
        public void onError(ApiException error) {
            // Posted so the callback always runs on the main thread.
            mainThreadExecutor.post(
                    ErrorRunnable.create(this, error)
            );
        }

        void handleError(ApiException error) {
            callback.onError(
                    new DomainException(error.getMessage(), error.statusCode)
            );
            // Cleared after one delivery so the task holds no callback afterwards.
            callback = null;
        }

        public void handleSuccess(SuccessResult result) {
            if (result.success()) {
                // The username is saved only for a successful result, and before the post, so it
                // is already stored when the callback runs.
                savedUsername.set(username);
            }
            mainThreadExecutor.post(
                    SuccessRunnable.create(this, result)
            );
        }

        void notifySuccess(SuccessResult result) {
            callback.onSuccess(result);
            callback = null;
        }
    }
}
