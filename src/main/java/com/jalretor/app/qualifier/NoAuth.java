/*
 * Marker annotation without members, likewise retained at runtime for reflection.
 */
package com.jalretor.app.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NoAuth {
}
