/*
 * Supplies the view group an activity's UI goes into and receives resume and destroy events.
 */
package com.jalretor.app.view;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalretor.app.App;

public interface AppContainer {
    ViewGroup get(Activity activity, App app);
    void onResume();
    void onDestroy();

    /**
     * The default hands back the activity's standard content view and ignores both lifecycle
     * events.
     */
    AppContainer defaultContainer = new AppContainer() {
        @Override
        public ViewGroup get(final Activity activity, final App app) {
            return (ViewGroup) activity.findViewById(android.R.id.content);
        }

        @Override
        public void onResume() {

        }

        @Override
        public void onDestroy() {

        }
    };
}
