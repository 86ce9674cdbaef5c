/*
 * Checks that the reader handles comments, string escapes, negative numbers and floats, and that
 * print writes strings without quotes.
 */
package de.quanefen.sikkel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReadPrintTest {

	@Test
	public void escapesNegativeNumbersAndFloatsAreReadAndPrinted() throws Exception {
		// The Java text block turns each double backslash into a single one, so the script sees
		// \t, \", \n and \\ escapes; string->list reads the string as a list, yielding (a\tb -3).
		ScriptRunner.Result r = ScriptRunner.run("""
				; a comment, then each escape
				(print "tab\\tquote\\"nl\\nbs\\\\end")
				(print (string->list "(\\"a\\\\tb\\" -3)"))
				(print (+ 1 -2) " " (< -1.5 0.5) " " (- 5) " " (- 10 3))
				(print 1.5)
				(print "back\\\\")
				2.5
				""");
		assertEquals("tab\tquote\"nl\nbs\\end\n(a\tb -3)\n-1 true -5 7\n1.5\nback\\\n2.5\n", r.out);
	}
}
