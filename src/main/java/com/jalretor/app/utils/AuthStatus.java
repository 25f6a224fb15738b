/*
 * Declares access to the current session and to whether a user is logged in.
 */
package com.jalretor.app.utils;

import com.jalretor.domain.session.Session;

public interface AuthStatus {

	Session getSession();

	boolean isLogged();

}
