package com.jalretor.app.bus;

/**
 * A message for the user, shown as a Snackbar by the main screen.
 */
public class AnnouncementEvent {
    public enum TYPE {INFO, ERROR}

    public final TYPE type;
    public final String message;

    public AnnouncementEvent(TYPE type, String message) {
        this.type = type;
        this.message = message;
    }
}
