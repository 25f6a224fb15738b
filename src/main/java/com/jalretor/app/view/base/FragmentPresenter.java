/*
 * Presenter hooks named after the fragment lifecycle callbacks they mirror.
 */
package com.jalretor.app.view.base;

public interface FragmentPresenter {

    void onCreate();
    void onCreateView();
    void onViewCreated();
    void onDestroyView();
    void onDestroy();
    void onResume();
    void onPause();
}
