/*
 * Checks the string module, whose searching functions take the text to find first and the searched
 * string second.
 */
package de.quanefen.sikkel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringModuleTest {

	@Test
	public void stringFunctions() throws Exception {
		// indexof from 3 finds the l at index 3, and a missing text gives -1. split keeps the
		// empty field between the two commas. substr and substr-view end before their end index,
		// so 1 to 3 gives "el".
		assertEquals("""
				abc truefalse truefalse
				truetruefalse
				2 3 -1 5
				abc ABC truefalse
				(a b  c) el llo [a b]
				el llo
				""", ScriptRunner.run("""
				(require string)
				(print (concat "a" "b" "c") " " (contains "ell" "hello") (contains "x" "hello") " " (empty? "") (empty? "a"))
				(print (endswith? "lo" "hello") (startswith? "he" "hello") (startswith? "lo" "hello"))
				(print (indexof "l" "hello") " " (indexof "l" "hello" 3) " " (indexof "z" "hello") " " (length "hello"))
				(print (lower "AbC") " " (upper "AbC") " " (matches "h.*o" "hello") (matches "ell" "hello"))
				(print (split "," "a,b,,c") " " (substr "hello" 1 3) " " (substr "hello" 2) " [" (trim "  a b \\t") "]")
				(print (substr-view "hello" 1 3) " " (substr-view "hello" 2))
				""").out);
	}
}
