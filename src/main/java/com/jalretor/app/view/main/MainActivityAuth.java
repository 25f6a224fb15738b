/*
 * Holds the session and profile loader of the signed-in scope; MainActivity calls inject after
 * plusAuth to fill both fields.
 */
package com.jalretor.app.view.main;

import com.jalretor.app.App;
import com.jalretor.app.qualifier.Auth;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.loader.profile.ProfileLoader;

/** Helper class Dependency Injection for @Auth scope */
public class MainActivityAuth {

    @Auth Session session;
    ProfileLoader getMeDataUseCase;

    public void inject() {
        App.get().componentAuth().inject(this);
    }
}
