/*
 * Runs scripts in a child JVM with the test classes folder passed as -I to check how scripts reach
 * Java. After import, a method is called by its class-qualified name. import-static exposes the
 * named members, or a whole class with .*, without qualification. import-ibinding yields a
 * callable value, and a Java exception ends the run.
 */
package de.quanefen.sikkel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BridgeTest {

	@Test
	public void importImportStaticAndImportIBindingCallJavaClassesFromAnIncludeDir() throws Exception {
		String testClasses = ScriptRunner.classesDir(BridgeSample.class);
		// Only twice was imported unqualified, so the last line (greet "x") is undefined at 10:2
		// and the run exits with status 1.
		ScriptRunner.Result r = ScriptRunner.run("""
				(require system)
				(import de.quanefen.sikkel.BridgeSample)
				(print (BridgeSample.twice 21) " " (BridgeSample.greet "you"))
				(import-static de.quanefen.sikkel.BridgeSample$Raw.*)
				(print (kind 5) " " (kind "s") " " (size (quote (1 2))))
				(define sum (import-ibinding de.quanefen.sikkel.BridgeSample$Sum))
				(print (sum 1 2 (+ 1 2)))
				(import-static de.quanefen.sikkel.BridgeSample.twice)
				(print (twice 4))
				(greet "x")
				""", "-I", testClasses);
		assertEquals("42 hi you\nNInt NString 2\n6\n8\nmain.sik:10:2: undefined\n(greet \"x\")\n ^\n", r.out);
		assertEquals(1, r.status);
	}

	@Test
	public void anExceptionInABridgedMethodFailsTheRun() throws Exception {
		ScriptRunner.Result r = ScriptRunner.run("""
				(require system)
				(import de.quanefen.sikkel.BridgeSample)
				(BridgeSample.fail 3)
				(print "after")
				""", "-I", ScriptRunner.classesDir(BridgeSample.class));
		// fail throws before "after" prints, so stdout stays empty and the exception's class and
		// message appear on stderr.
		assertEquals("", r.out);
		assertTrue(r.err.contains("IllegalStateException: failed with 3"));
		assertEquals(1, r.status);
	}
}
