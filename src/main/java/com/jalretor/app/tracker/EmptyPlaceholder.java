/*
 * Declares an empty class with no fields or methods.
 */
package com.jalretor.app.tracker;

public class EmptyPlaceholder {
}
