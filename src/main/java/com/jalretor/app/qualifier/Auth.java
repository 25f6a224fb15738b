/*
 * Marker annotation without members, retained at runtime for reflective lookup.
 */
package com.jalretor.app.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Auth {
}
