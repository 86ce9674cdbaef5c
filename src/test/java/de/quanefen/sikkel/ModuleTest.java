/*
 * Checks loading .sik modules from an include directory: a dotted name a.b maps to a/b.sik under
 * lib, and only names listed in provide are exported.
 */
package de.quanefen.sikkel;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class ModuleTest {

	@Test
	public void sikModulesLoadByDottedNameFromAnIncludeDir() throws Exception {
		Path dir = ScriptRunner.newDir();
		Files.createDirectories(dir.resolve("lib/a"));
		Files.writeString(dir.resolve("lib/a/b.sik"), """
				(defun double (x) (* 2 x))
				(defun hidden (x) x)
				(define k 7)
				(provide double k)
				""");
		// The -I path lib is relative to dir, the child's working directory. require-as prefixes
		// names with m:, and require-from imports only the listed names, so asking for hidden,
		// which is not provided, fails at 7:20.
		ScriptRunner.Result r = ScriptRunner.run(dir, "", """
				(require a.b)
				(print (double 4) " " k)
				(require-as a.b m:)
				(print (m:double 5))
				(require-from a.b (double))
				(print (double 1))
				(require-from a.b (hidden))
				""", "-I", "lib");
		assertEquals("8 7\n10\n2\nmain.sik:7:20: not provided\n(require-from a.b (hidden))\n                   ^\n", r.out);
		// An unknown module is reported at its name, column 10.
		assertEquals("main.sik:1:10: unknown module\n(require no.such)\n         ^\n", ScriptRunner.run("(require no.such)\n").out);
	}
}
