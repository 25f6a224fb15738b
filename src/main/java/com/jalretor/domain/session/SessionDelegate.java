/*
 * Forwards phone and token lookups to a Session that setDelegate supplies later, and returns null
 * for both until one is set.
 */
package com.jalretor.domain.session;

import com.jalretor.data.api.headers.SessionHeaders;

public class SessionDelegate implements SessionHeaders {

    private Session session;

    public void setDelegate(Session session) {
        this.session = session;
    }

    @Override
    public String getPhone() {
        return session == null ? null : session.getPhone();
    }

    @Override
    public String getToken() {
        return session == null ? null : session.getToken();
    }
}
