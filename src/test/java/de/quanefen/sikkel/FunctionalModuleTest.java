/*
 * Checks the functional module: apply spreads a list as arguments, partial fixes leading arguments
 * so (s 1 2) is 10 - 1 - 2 = 7, (f 3) is 3 * 2 + 1 = 7 so compose applies its first function
 * first, and pipe gives (3 + 1) * 2 = 8.
 */
package de.quanefen.sikkel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FunctionalModuleTest {

	@Test
	public void applyPartialComposeAndPipe() throws Exception {
		assertEquals("6 5 7 7 8\n", ScriptRunner.run("""
				(require functional)
				(defun sub3 (a b c) (- a b c))
				(define inc (partial + 1))
				(define s (partial sub3 10))
				(define f (compose (partial * 2) (partial + 1)))
				(print (apply + (quote (1 2 3))) " " (inc 4) " " (s 1 2) " " (f 3) " " (pipe 3 (partial + 1) (partial * 2)))
				""").out);
	}
}
