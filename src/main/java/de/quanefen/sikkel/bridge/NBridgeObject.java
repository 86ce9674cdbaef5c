/*
 * Atom that carries an arbitrary Java object produced by a bridged method; unpack hands jobj back.
 */
package de.quanefen.sikkel.bridge;

import de.quanefen.sikkel.interpreter.NObject;

public class NBridgeObject extends NObject {
	public Object jobj = null;

	public NBridgeObject(Object obj) {
		jobj = obj;
	}
}
