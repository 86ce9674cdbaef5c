/*
 * Checks the list module's building, access, transforming and set functions, its views and its
 * bang-named forms that change a list in place.
 */
package de.quanefen.sikkel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ListModuleTest {

	/**
	 * Puts (require list) before each body, so the scripts can call the module's names directly.
	 */
	private static String run(String body) throws Exception {
		return ScriptRunner.run("(require list)\n" + body).out;
	}

	@Test
	public void building() throws Exception {
		assertEquals("(1 a b) () (1 2 3) (1 2 3 4)\n", run("""
				(print (list 1 "a" (quote b)) " " (list) " " (add (list 1) 2 3) " " (append (list 1) (list 2 3) (list 4)))
				"""));
	}

	@Test
	public void access() throws Exception {
		// (nth 2 l) is 3, so indexes start at 0, and -1 picks the last element. sublist ends
		// before its end index and is empty when end is below start. drop past the end gives ().
		// member returns the rest of the list from the match, or () if none, and find gives false
		// when nothing fits.
		assertEquals("""
				1 (2 3 4 5 6 7 8 9 10) (1 2 3 4 5 6 7 8 9) 10 3 10
				123456789 10
				(3 4) (9 10) () (1 2) (9 10) ()
				(8 9 10) () (2 two) ()
				5 false
				""", run("""
				(define l (list 1 2 3 4 5 6 7 8 9 10))
				(print (head l) " " (tail l) " " (init l) " " (last l) " " (nth 2 l) " " (nth -1 l))
				(print (first l) (second l) (third l) (fourth l) (fifth l) (sixth l) (seventh l) (eighth l) (ninth l) " " (tenth l))
				(print (sublist l 2 4) " " (sublist l 8) " " (sublist l 5 2) " " (take 2 l) " " (drop 8 l) " " (drop 20 l))
				(print (member 8 l) " " (member 0 l) " " (assoc 2 (list (list 1 "one") (list 2 "two"))) " " (assoc 3 (list (list 1 "one"))))
				(print (find (closure (x) (> x 4)) l) " " (find (closure (x) (> x 40)) l))
				"""));
	}

	@Test
	public void transforms() throws Exception {
		// partition lists matches first. rotate 1 moves the last element to the front. A trailing
		// separator in split yields a final (). group keeps one element per run, so (1 1 2 2 1)
		// gives (1 2 1). interleave and zip stop at the shorter list, deinterleave pads with empty
		// lists, and unzip drops the extra c.
		assertEquals("""
				(1 4 9) 6 ((3 4) (1 2))
				a
				b
				(3 2 1) (4 1 2 3) (1 2 3) ((1) (2 3) ()) (1 2 1)
				(1 a 2 b) ((1 3 5) (2 4)) ((1) (2) (3) () ())
				((1 a) (2 b)) ((1 2) (a b))
				() ()
				""", run("""
				(print (map (closure (x) (* x x)) (list 1 2 3)) " " (reduce + 0 (list 1 2 3)) " " (partition (closure (x) (> x 2)) (list 1 3 2 4)))
				(for-each print (list "a" "b"))
				(print (reverse (list 1 2 3)) " " (rotate 1 (list 1 2 3 4)) " " (sort (list 3 1 2)) " " (split 0 (list 1 0 2 3 0)) " " (group (list 1 1 2 2 1)))
				(print (interleave (list 1 2 3) (quote (a b))) " " (deinterleave 2 (list 1 2 3 4 5)) " " (deinterleave 5 (list 1 2 3)))
				(print (zip (list 1 2 3) (quote (a b))) " " (unzip (quote ((1 a) (2 b c)))))
				(print (zip (list) (list 1 2)) " " (unzip (list (list) (list 1 2))))
				"""));
	}

	@Test
	public void filterTakesListsAndSymbolsAsValues() throws Exception {
		// filter keeps the empty list and the symbol b, so lists and symbols work as elements.
		assertEquals("(()) (b)\n", run("""
				(print (filter (closure (x) (empty? x)) (list (list) (list 1))) " " (filter (closure (x) (= x (quote b))) (quote (a b c))))
				"""));
	}

	@Test
	public void sets() throws Exception {
		// unique keeps first occurrences in order. union removes duplicates, diff keeps them, and
		// intersect follows the first list's order.
		assertEquals("(3 1 2) (1 2 3) (1 2 2) (2 3)\ntruefalse truefalse\n", run("""
				(print (unique (list 3 1 3 2)) " " (union (list 1 2 2) (list 2 3)) " " (diff (list 1 2 2 3) (list 3)) " " (intersect (list 1 2 3) (list 3 2 5)))
				(print (disjoint? (list 1 2) (list 3)) (disjoint? (list 1 2) (list 2)) " " (subset? (list 1 2) (list 2 1 3)) (subset? (list 1 4) (list 1 2)))
				"""));
	}

	@Test
	public void viewsShareTheListsElements() throws Exception {
		// Views share storage with l: reversing (tail-view l), which is (2 0 3 4), rewrites l to
		// (1 4 3 0 2).
		assertEquals("(1 2)(3 4)(1 2 0 3)(2 0 3 4)(3 4)(2 0)((1 2) (3 4))\n(1 4 3 0 2)\n", run("""
				(define l (list 1 2 0 3 4))
				(print (take-view 2 l) (drop-view 3 l) (init-view l) (tail-view l) (member-view 3 l) (sublist-view l 1 3) (split-view 0 l))
				(reverse! (tail-view l))
				(print l)
				"""));
	}

	@Test
	public void bangNamesChangeTheListInTheVariable() throws Exception {
		// remove! deletes every 2, so (3 2 1 2 5 2) becomes (3 1 5).
		assertEquals("(3 2 1 2 5 2)\n(3 1 5)\n(5 1 3)\n(3 5 1)\n(1 3 5)\n", run("""
				(define l (list 3 2 1 2))
				(add! l 5)
				(append! l (list 2))
				(print l)
				(remove! 2 l)
				(print l)
				(reverse! l)
				(print l)
				(rotate! 1 l)
				(print l)
				(sort! l)
				(print l)
				"""));
	}
}
