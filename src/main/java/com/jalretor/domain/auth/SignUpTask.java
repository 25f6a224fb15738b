/*
 * Sends a phone number for authentication off the main thread and reports the API result back on
 * it. authenticatePhone stores the number and callback in fields and queues the task; run hands
 * the number to the repository with a ResultListener; that listener saves the number only when the
 * result reports success, then posts SuccessRunnable or ErrorRunnable so the callback fires on the
 * main thread. The two validation methods delegate to the injected validator and touch none of
 * this state.
 */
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

public class SignUpTask implements PlaceLookup {

    private final DataRepository repository;
    private final BackgroundExecutor backgroundExecutor;
    private final MainThreadExecutor mainThreadExecutor;
    private final StringPreference phoneNumberPref;
    private final PhoneNumberValidator validator;

    /**
     * Shared between the caller, the worker and the main thread; a new authenticatePhone call
     * replaces both fields for whichever request reports next.
     */
    private Callback2<SuccessResult> callback;
    private String phoneNumber;

    public SignUpTask(PhoneNumberValidator validator, DataRepository repository, BackgroundExecutor backgroundExecutor, MainThreadExecutor mainThreadExecutor, StringPreference phoneNumberPref) {
        this.validator = validator;
        this.repository = repository;
        this.backgroundExecutor = backgroundExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.phoneNumberPref = phoneNumberPref;
    }

    @Override
    public void authenticatePhone(String phoneNumber, Callback2<SuccessResult> callback) {
        this.phoneNumber = phoneNumber;
        this.callback = callback;

        // run() reads phoneNumber on the worker, so both fields must be assigned before queuing.
        backgroundExecutor.execute(this);
    }

    @Override
    public boolean isValid(String number) {
        return validator.isValid(number);
    }

    @Override
    public PhoneNumberValidator.PhoneNumberType getNumberType(String number) {
        return validator.getNumberType(number);
    }

    @Override
    public void run() {
        // Lowers the worker thread's priority so the request competes less with the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        repository.authenticatePhone(phoneNumber, new ResultListener());
    }

    // Hands the API result over to the callback on the main thread.
    class ResultListener extends DefaultResultCallback<SuccessResult> {
        @Override
        public void onSuccess(SuccessResult result) {
            handleSuccess(result);
        }

        @Override
        public void onError(ApiException error) {
            mainThreadExecutor.post(
                    ErrorRunnable.create(this, error)
            );
        }

        /**
         * Main-thread half of the error path, reached through ErrorRunnable: the ApiException
         * becomes a DomainException with the same message and status code, and the callback
         * reference is dropped afterward.
         */
        void handleError(ApiException error) {
            callback.onError(
                    new DomainException(error.getMessage(), error.statusCode)
            );
            callback = null;
        }

        public void handleSuccess(SuccessResult result) {
            if (result.success()) {
                // The phone number is saved only for a successful result, and before the post, so it
                // is already stored when the callback runs.
                phoneNumberPref.set(phoneNumber);
            }
            // Posted for both true and false results, so a result whose success is false still
            // arrives at the callback's onSuccess and callers must check success() themselves.
            mainThreadExecutor.post(
                    SuccessRunnable.create(this, result)
            );
        }

        /**
         * Reached through SuccessRunnable on the main thread; clearing callback afterward releases
         * the caller.
         */
        void notifySuccess(SuccessResult result) {
            callback.onSuccess(result);
            callback = null;
        }
    }
}
