/*
 * Immutable event carrying a Session, fixed at construction.
 */
package com.jalretor.domain.event;

import com.jalretor.domain.session.Session;

public class UserEvent {
    public final Session session;

    public UserEvent(Session session) {
        this.session = session;
    }
}
