package com.jalretor.app;

import com.jalretor.app.qualifier.Auth;
import com.jalretor.domain.session.Session;

/** Holds the @Auth Session for App while a user is signed in. */
public class AppAuth {

    @Auth Session session;
}
