/*
 * Checks error reports and exit statuses. Each report names the path, line and column, then the
 * message, the source line and a caret under that column, and the run ends with status 1.
 */
package de.quanefen.sikkel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ErrorTest {

	/**
	 * Compares the full stdout with the report and requires exit status 1.
	 */
	private static void assertReport(String script, String report) throws Exception {
		ScriptRunner.Result r = ScriptRunner.run(script);
		assertEquals(report, r.out);
		assertEquals(1, r.status);
	}

	@Test
	public void errorsReportPathLineColumnMessageSourceLineAndCaret() throws Exception {
		// An unclosed form is reported where it starts (2:1), while a stray ')' is reported at its
		// own column (1:10).
		assertReport("(print 1)\n(print (+ 1 2)\n", "main.sik:2:1: Expected right parenthesis\n(print (+ 1 2)\n^\n");
		assertReport("(print 1))\n", "main.sik:1:10: Unexpected token\n(print 1))\n         ^\n");
		assertReport("(define a 1)\n  (print nope)\n", "main.sik:2:10: undefined\n  (print nope)\n         ^\n");
		assertReport("(if true 1)\n", "main.sik:1:1: bad syntax\n(if true 1)\n^\n");
		assertReport("(if 1 2 3)\n", "main.sik:1:5: not a boolean\n(if 1 2 3)\n    ^\n");
		assertReport("(define a 1)\n(define a 2)\n", "main.sik:2:9: already defined\n(define a 2)\n        ^\n");
	}

	@Test
	public void failedAssertPrintsItsMessageAndOneEntryPerActiveCall() throws Exception {
		// The failed assert prints first; then each active call, from the inner one outward, adds
		// an entry with an empty message. "after" never prints.
		assertReport("""
				(defun check (n) (assert (> n 0) "n must be positive"))
				(defun outer (n) (check n))
				(outer 1)
				(outer -1)
				(print "after")
				""", """
				main.sik:1:18: n must be positive
				(defun check (n) (assert (> n 0) "n must be positive"))
				                 ^
				main.sik:2:18: \n(defun outer (n) (check n))
				                 ^
				main.sik:4:1: \n(outer -1)
				^
				""");
	}

	@Test
	public void aMissingScriptFailsTheRun() throws Exception {
		// A null script writes no main.sik, so Main fails before any output and the exception text
		// reaches stderr.
		ScriptRunner.Result r = ScriptRunner.run(ScriptRunner.newDir(), "", null);
		assertEquals("", r.out);
		assertTrue(r.err.contains("FileNotFoundException: main.sik"));
		assertEquals(1, r.status);
	}

	@Test
	public void exitEndsTheRunWithItsStatus() throws Exception {
		// exit stops the run at once, so "after" never prints and 3 becomes the exit status.
		ScriptRunner.Result r = ScriptRunner.run("(print \"before\")\n(exit 3)\n(print \"after\")\n");
		assertEquals("before\n", r.out);
		assertEquals(3, r.status);
	}
}
