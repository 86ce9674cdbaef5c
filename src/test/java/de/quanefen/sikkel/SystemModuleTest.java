/*
 * Checks the system module: files, the standard streams, time and memory, and running shell
 * commands through exec.
 */
package de.quanefen.sikkel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SystemModuleTest {

	@Test
	public void filesStandardStreamsTimeAndMemory() throws Exception {
		// The input string is fed to the child's stdin, which read-stdin returns. write-stderr
		// goes only to err, and (print) ends the line that write-stdout left open.
		ScriptRunner.Result r = ScriptRunner.run(ScriptRunner.newDir(), "line1\nline2\n", """
				(require system)
				(print (write-file "f.txt" "one\\ntwo"))
				(print (read-file "f.txt"))
				(print (read-stdin))
				(write-stdout "out")
				(write-stderr "err")
				(print)
				(print (integer? (time-millis) (time-nanos)) (string? (_mem 1)))
				""");
		assertEquals("true\none\ntwo\nline1\nline2\nout\ntruetrue\n", r.out);
		assertEquals("err", r.err);
	}

	@Test(timeout = 60000)
	public void execRunsACommandThroughTheShellStandIn() throws Exception {
		// exec returns a list of status, stdout and stderr. The pipe shows the command goes
		// through a shell, and 200000 bytes on stderr arrive whole alongside "out"; the timeout
		// bounds a hang.
		ScriptRunner.Result r = ScriptRunner.run("""
				(require system list string)
				(print (exec "echo" "hi"))
				(define failed (exec "ls" "/no-such-dir"))
				(print (> (first failed) 0) " " (contains "no-such-dir" (third failed)))
				(define loud (exec "head -c 200000 /dev/zero | tr '\\\\0' x >&2; echo out"))
				(print (second loud) " " (length (third loud)))
				""");
		assertEquals("(0 hi )\ntrue true\nout 200000\n", r.out);
	}
}
