/*
 * Runs a bundled example script and checks main-args.
 */
package de.quanefen.sikkel;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class RunScriptTest {

	@Test
	public void helloExamplePrintsItsLinesThenTheLastValue() throws Exception {
		// examples/hello.sik is read relative to the test JVM's working directory, and the last
		// line of the expected output is the script's final value.
		ScriptRunner.Result r = ScriptRunner.run(Files.readString(Path.of("examples", "hello.sik")));
		assertEquals("HELLO, Sikkel!\n5! = 120\nfactorials: (1 2 6 24 120)\nsquares: (1 4 9)\n3628800\n", r.out);
		assertEquals(0, r.status);
	}

	@Test
	public void mainArgsGivesTheScriptPathAndTheArguments() throws Exception {
		// main-args lists the script path before the extra arguments.
		assertEquals("(main.sik a b)\n", ScriptRunner.run("(require system)\n(print (main-args))\n", "a", "b").out);
	}
}
