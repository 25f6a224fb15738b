package com.jalretor.domain.location;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Resolves google play services related errors and potential fixes. This simple class
 * will either invoke the third party resolution for solvable errors or a generic error dialog
 * for unsolvable ones. If the error is solved a reconnection attempt is made.
 */
public class PlayServicesResolver {

    private final GoogleApiClient client;
    /**
     * True while a resolution activity or error dialog is up; blocks resolve until reset or the
     * activity result.
     */
    private boolean resolving = false;

    public PlayServicesResolver(GoogleApiClient client) {
        this.client = client;
    }

    /**
     * Shows a dialog with specified error code in an activity.
     */
    private void showErrorDialog(Activity activity, int error) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dialog_error", error);
        fragment.setArguments(bundle);
        fragment.setResolver(this);
        // Dismissing this dialog calls reset, which lets resolve run again.
        fragment.show(activity.getFragmentManager(), "errordialog");
    }

    /**
     * Resets the resolver's state so that it can receive errors again.
     */
    public void reset() {
        resolving = false;
    }

    /**
     * Entry point for activity results generated when connection fix activities are loaded.
     * This will mean that the error has been solved or that the error is not solvable in the first place,
     * this method will have to trigger the reconnection attempt.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        // check to see if this is the right requestCode
        if (requestCode == 1001) {

            // we're not solving anymore
            resolving = false;

            // if it appeared that the user responded positively to the question, trigger a reconnect
            if (resultCode == Activity.RESULT_OK && !client.isConnecting() && !client.isConnected()) {
                client.connect();
            }
        }
    }

    /**
     * Resolves {@link ConnectionResult} errors with either third party dialogs
     * or an informational one. This should be called once you get a {@link com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener}
     * callback. Do not assume that the error can be resolved, this method will try to see if the
     * error is solvable via a proper resolution if available.
     */
    public void resolve(ConnectionResult result, Activity host) {
        // While a resolution or dialog is already up, further failures are ignored, so only one
        // shows at a time.
        if (resolving) {
            return;
        }

        // Google Play Services can resolve some errors it encounters.
        // If the error has a resolution, start a Google Play services
        // activity to resolve it.
        if (result.hasResolution()) {
            try {
                resolving = true;

                // calling startResolutionForResult means that the error has a potential fix. Once the
                // error is fixed, onActivityResult is called at which point a reconnect can be made to
                // GoogleApiClient.
                result.startResolutionForResult(host, 1001);
            } catch (IntentSender.SendIntentException e) {
                // A problem occurred in the resolution.
                // Try connecting again.
                resolving = false;
                client.connect();
            }
        }
        // If no resolution is available of the error can't be solved, display an informational
        // error dialog.
        else {
            showErrorDialog(host, result.getErrorCode());
            // Stays true until the dialog is dismissed.
            this.resolving = true;
        }
    }

    /**
     * Checks whether the request code identifies a resolution request.
     */
    public boolean isResolutionRequest(int requestCode) {
        // 1001 is also passed to startResolutionForResult and to getErrorDialog; all three must
        // stay equal.
        return requestCode == 1001;
    }

    /**
     * Since Google Play Services are not always installed or up to date by default,
     * some errors are solvable by updating or installing Google Play Services on
     * the current device. The {@link ErrorDialogFragment} will generate a generic dialog
     * that shows the error and offers the user a chance to update / install Google Play Services.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        /**
         * Cleared in onDismiss so the fragment drops its reference to the resolver.
         */
        private PlayServicesResolver resolver;

        public void setResolver(PlayServicesResolver resolver) {
            this.resolver = resolver;
        }

        // Get the error code and retrieve the appropriate dialog
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Reads the code stored under "dialog_error" by showErrorDialog.
            int error = getArguments().getInt("dialog_error");
            return GoogleApiAvailability.getInstance().getErrorDialog(
                    getActivity(), error, 1001);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Lets the resolver accept errors again once the user closes the dialog.
            if (resolver != null) {
                resolver.reset();
            }
            resolver = null;
        }
    }
}
