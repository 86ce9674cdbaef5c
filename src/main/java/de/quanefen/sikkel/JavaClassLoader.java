package de.quanefen.sikkel;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JavaClassLoader {

	/**
	 * Classes are cached by name, so include dirs added after a class is first loaded do not
	 * change it.
	 */
	private static HashMap<String, Class<?>> cache = new HashMap<>();

	private static List<File> includeDirs = new ArrayList<>();

	/** Shared by every lookup, so classes from the include dirs see one another's types. */
	private static ClassLoader loader = null;

	static {
		// The working directory is always searched first.
		includeDirs.add(new File(System.getProperty("user.dir")));
	}

	public static void addInclude(File dir) {
		includeDirs.add(dir);
		loader = null;
	}

	public static Class<?> getClass(String className) {
		if (JavaClassLoader.cache.containsKey(className)) {
			return JavaClassLoader.cache.get(className);
		}

		try {
			// The loader is built over all include dirs in their current order, and again after
			// addInclude.
			if (loader == null) {
				URL[] urls = new URL[includeDirs.size()];
				for (int i = 0; i < includeDirs.size(); i++) {
					urls[i] = includeDirs.get(i).toURI().toURL();
				}
				loader = URLClassLoader.newInstance(urls);
			}
			Class<?> clazz = loader.loadClass(className);
			JavaClassLoader.cache.put(className, clazz);
			return clazz;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			System.exit(-1);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			System.exit(-1);
		}

		return null;
	}

}
