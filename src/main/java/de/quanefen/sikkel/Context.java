/*
 * Creates one shared ModuleLoader on the first request and returns that same instance on each
 * later call.
 */
package de.quanefen.sikkel;

import de.quanefen.sikkel.module.ModuleLoader;

public class Context {

	private static ModuleLoader moduleLoader = null;

	public static ModuleLoader getModuleLoader() {
		if (Context.moduleLoader == null) {
			Context.moduleLoader = new ModuleLoader();
		}
		return Context.moduleLoader;
	}

}
