package com.jalretor.app.view.signup;

/**
 * Six status constants; ordinal() and compareTo() follow this order, starting with FAILED.
 */
public enum STATE {FAILED, SUCCESS, WORKING, INITIAL, RETRY, INVALID}
