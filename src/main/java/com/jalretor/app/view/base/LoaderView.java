/*
 * Contract for a view that can show or hide a progress indicator.
 */
package com.jalretor.app.view.base;

public interface LoaderView {
    void showProgress(boolean show);
}
