/*
 * Builds once the name table of system built-ins, mapping each script-visible name, such as exec
 * or read-file, to an NFunction around one binding instance.
 */
package de.quanefen.sikkel.binding.system;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.Nametable;

public class SystemBindings {
	
	/**
	 * Null until the first createBindings call; after that every call returns this same table, so
	 * all callers share one instance.
	 */
	public static Nametable entries = null;
	
	/**
	 * Writes into entries, so it may only run inside createBindings once the new Nametable exists.
	 */
	private static void add(String fn_id, IBinding inst) {
		entries.put(fn_id, new NFunction(inst));
	}

	public static Nametable createBindings() {

		// Filling happens only on the first call; later calls skip straight to the return.
		if(entries == null) {
			//initialize nametable
			entries = new Nametable();
			
			add("exec", new Exec());

			add("import", new Import());
			add("import-static", new ImportStatic());
			add("import-ibinding", new ImportIBinding());

			add("main-args", new MainArgs());
			
			add("read-file", new ReadFile());
			add("read-stdin", new ReadStdin());

			add("time-millis", new TimeMilliseconds());
			add("time-nanos", new TimeNanoseconds());

			add("write-file", new WriteFile());
			add("write-stderr", new WriteStderr());
			add("write-stdout", new WriteStdout());

			add("_mem", new Memory());
		}

		return entries;
	}
}
