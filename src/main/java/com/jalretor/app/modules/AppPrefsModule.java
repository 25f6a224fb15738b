/*
 * Builds the app's typed preference wrappers. provideSharedPreferences opens one private
 * SharedPreferences file whose name comes from a string resource. Each other method takes the
 * Application and that file, reads its key from a string resource, and wraps both in an
 * IntPreference, StringPreference or BooleanPreference with a fixed default. Every call creates a
 * new wrapper; nothing is cached here, so any sharing depends on the caller.
 */
package com.jalretor.app.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalretor.app.R;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.prefs.StringPreference;

public class AppPrefsModule {
    SharedPreferences provideSharedPreferences(Application application) {
        // MODE_PRIVATE keeps the file to this app, and the same name always opens the same file,
        // so every wrapper built from it reads and writes one store.
        return application.getSharedPreferences(application.getString(R.string.shared_prefs_main),
                Context.MODE_PRIVATE);
    }

    IntPreference provideTerritoryId(Application application, SharedPreferences preferences) {
        // A territory id that was never stored reads as 0.
        return new IntPreference(preferences, application.getString(R.string.pref_int_territoryId), 0);
    }

    StringPreference provideUserId(Application application, SharedPreferences preferences) {
        // An unset user id reads as null, not the empty string, so readers must handle null.
        return new StringPreference(preferences, application.getString(R.string.pref_string_userId), null);
    }

    StringPreference provideLastOrderId(Application application, SharedPreferences preferences) {
        // Unlike the user id, a missing last order id reads as the empty string, so it can be used
        // as a string without a null check.
        return new StringPreference(preferences, application.getString(R.string.pref_string_lastOrderId), "");
    }

    BooleanPreference provideKeepScreenOn(Application application, SharedPreferences preferences) {
        // This and every other BooleanPreference built here default to false, so an unset flag is
        // indistinguishable from one stored as false.
        return new BooleanPreference(preferences, application.getString(R.string.pref_boolean_keepScreenOn),
                false);
    }

    BooleanPreference provideOverrideMenus(Application application, SharedPreferences preferences) {
        return new BooleanPreference(preferences, application.getString(R.string.pref_boolean_overrideMenus),
                false);
    }

    BooleanPreference provideKeepScreenOnDialog(Application application, SharedPreferences preferences) {
        return new BooleanPreference(preferences,
                application.getString(R.string.pref_boolean_keepScreenOnDialog),
                false);
    }

    BooleanPreference provideGcmTokenSent(Application application, SharedPreferences preferences) {
        return new BooleanPreference(preferences, application.getString(R.string.pref_boolean_gcmTokenSent),
                false);
    }

    BooleanPreference provideTutorialShownFirstTime(Application application, SharedPreferences preferences) {
        return new BooleanPreference(preferences,
                application.getString(R.string.pref_boolean_tutorialShownFirstTime),
                false);
    }

    /**
     * Phone number and token both default to null when absent; the non-null check done by their
     * factories applies only to the wrapper object, not to the stored value.
     */
    StringPreference providePhoneNumber(Application application, SharedPreferences preferences) {
        return new StringPreference(preferences,
                application.getString(R.string.pref_string_phonenumber),
                null);
    }

    StringPreference provideToken(Application application, SharedPreferences preferences) {
        return new StringPreference(preferences,
                application.getString(R.string.pref_string_token),
                null);
    }

    BooleanPreference provideFromLandingPage(Application application, SharedPreferences preferences) {
        return new BooleanPreference(preferences,
                application.getString(R.string.pref_string_fromLandingPage),
                false);
    }

    IntPreference provideProcessLife(Application application, SharedPreferences preferences) {
        // Defaults to 0 when nothing has been stored under this key.
        return new IntPreference(preferences, application.getString(R.string.pref_int_processLife), 0);
    }
}
