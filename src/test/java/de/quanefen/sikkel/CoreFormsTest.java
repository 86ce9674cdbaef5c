/*
 * Checks the core language by comparing each script's stdout with the expected text: arithmetic,
 * comparison and logic operators, type predicates and conversions, quoting and scoping, functions,
 * branching and loops.
 */
package de.quanefen.sikkel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoreFormsTest {

	/**
	 * Returns only stdout; an error report also lands there, as the expected strings show.
	 */
	private static String run(String script) throws Exception {
		return ScriptRunner.run(script).out;
	}

	@Test
	public void operatorsPredicatesAndConversions() throws Exception {
		// (/ 7 2) prints 3, so integer division truncates; (- 5) negates; (integer? 1 "x") is
		// false, so a predicate given several arguments holds only if each one matches.
		assertEquals("""
				6 5 -5 24 3 1
				truefalse truefalse truetruefalse
				truefalse truefalse falsetrue false
				truetruetruetruetruetruetruetrue false
				ab 42 (65 66) hi (a "b" 1) (1 x)
				""", run("""
				(print (+ 1 2 3) " " (- 10 3 2) " " (- 5) " " (* 2 3 4) " " (/ 7 2) " " (mod 7 3))
				(print (= 1 1 1) (= 1 1 2) " " (< 1 2 3) (< 1 3 2) " " (<= 1 1 2) (> 3 2 1) (>= 3 3 4))
				(print (and true true) (and true false) " " (or false true) (or false false) " " (xor true true true) (xor true false true) " " (not true))
				(print (boolean? true) (float? 1.5) (integer? 1) (list? (quote (1))) (number? 1.5) (procedure? print) (string? "s") (symbol? (quote a)) " " (integer? 1 "x"))
				(print (symbol->string (string->symbol "ab")) " " (integer->string 42) " " (string->chars "AB") " " (chars->string (string->chars "hi")) " " (list->string (quote (a "b" 1))) " " (string->list "(1 x)"))
				"""));
	}

	@Test
	public void quoteEvalAndNames() throws Exception {
		// scope gives define a fresh binding but set! reaches the outer x. let sees earlier
		// bindings, since b uses a, giving 1 + 2 = 3. do yields its last value. y, defined inside
		// scope, is undefined afterwards at 9:1.
		assertEquals("(+ 1 2) 3 x\n2\n1\n5\n3 3\nmain.sik:9:1: undefined\ny\n^\n", run("""
				(print (quote (+ 1 2)) " " (eval (quote (+ 1 2))) " " (' x))
				(define x 1)
				(scope (define x 2) (print x))
				(print x)
				(scope (set! x 5))
				(print x)
				(print (let ((a 1) (b (+ a 1))) (+ a b)) " " (do 1 2 3))
				(scope (define y 1))
				y
				"""));
	}

	@Test
	public void functions() throws Exception {
		// The closure keeps n = 2, so (add2 5) is 7; calling add2 with two arguments reports a
		// mismatch at the call.
		assertEquals("7 12 5\nmain.sik:5:1: arguments don't match function definition\n(add2 1 2)\n^\n", run("""
				(defun make-adder (n) (closure (x) (+ x n)))
				(define add2 (make-adder 2))
				(defun count (n) (if (= n 0) 0 (+ 1 (count (- n 1)))))
				(print (add2 5) " " ((lambda (a b) (* a b)) 3 4) " " (count 5))
				(add2 1 2)
				"""));
	}

	@Test
	public void branching() throws Exception {
		// A case clause may list several keys, as in (2 3), and _ matches anything. %a and %b bind
		// parts of the matched list, giving 2 + 3 = 5. A cond with no true clause is an error.
		assertEquals("yn 2\ntwo-or-three other\n5 any\nmain.sik:4:1: true case missing\n(cond (false 1))\n^\n", run("""
				(print (if true "y" "n") (if false "y" "n") " " (cond (false 1) ((= 1 1) 2)))
				(print (case 3 (1 "one") ((2 3) "two-or-three") (_ "other")) " " (case 9 (1 "one") (_ "other")))
				(print (match (quote (1 (2 3))) ((1 (%a %b)) (+ a b)) (_ 0)) " " (match 5 (1 "one") (_ "any")))
				(cond (false 1))
				"""));
		// When no match clause fits, the report names the value and its type tag.
		assertEquals("main.sik:1:1: unhandled match: z (sym)\n(match (quote z) (a 1))\n^\n", run("(match (quote z) (a 1))\n"));
	}

	@Test
	public void loops() throws Exception {
		// until steps i from 6 down by 2 to 0, and the closing bare i prints 0 because the last
		// top-level value is printed.
		assertEquals("3\n6\n0\n", run("""
				(define i 0)
				(repeat 3 (set! i (+ i 1)))
				(print i)
				(while (< i 6) (set! i (+ i 1)))
				(print i)
				(until (= i 0) (set! i (- i 2)))
				i
				"""));
	}
}
