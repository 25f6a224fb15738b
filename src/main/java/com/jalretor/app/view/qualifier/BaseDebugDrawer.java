/*
 * Marker annotation with no elements, retained at runtime so reflection can detect it.
 */
package com.jalretor.app.view.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BaseDebugDrawer {
}
