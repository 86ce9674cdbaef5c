/*
 * Marker for bridged classes; runtime retention lets BridgeBinding find it through getAnnotations
 * and turn packing off.
 */
package de.quanefen.sikkel.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface Internal {
}
