package de.quanefen.sikkel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the real program, Main in a child JVM on the compiled classes, since a script error ends
 * the process. The script is written as main.sik into a directory that is the child's working
 * directory (unless the script is null); that directory's path is cut from the output, so an error
 * reads "main.sik:1:2: ...".
 * The project's stubs/ folder comes first on the child's PATH.
 */
public class ScriptRunner {

	public static class Result {
		public final String out;
		public final String err;
		public final int status;

		Result(String out, String err, int status) {
			this.out = out;
			this.err = err;
			this.status = status;
		}
	}

	public static Path newDir() throws IOException {
		return Files.createTempDirectory("sikkel").toRealPath();
	}

	/** The folder the given class was compiled into, such as target/classes. */
	public static String classesDir(Class<?> cls) throws Exception {
		return new File(cls.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	public static Result run(String script, String... args) throws Exception {
		return run(newDir(), "", script, args);
	}

	public static Result run(Path dir, String input, String script, String... args) throws Exception {
		if (script != null) {
			Files.writeString(dir.resolve("main.sik"), script);
		}
		String classes = classesDir(Main.class);
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", classes, Main.class.getName(), "main.sik"));
		command.addAll(List.of(args));

		ProcessBuilder pb = new ProcessBuilder(command).directory(dir.toFile());
		pb.environment().put("PATH", new File("stubs").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
		File errFile = dir.resolve("stderr.txt").toFile();
		pb.redirectError(errFile);
		Process p = pb.start();
		try (OutputStream in = p.getOutputStream()) {
			in.write(input.getBytes(StandardCharsets.UTF_8));
		}
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		int status = p.waitFor();
		String cut = dir + File.separator;
		return new Result(out.replace(cut, ""), Files.readString(errFile.toPath()).replace(cut, ""), status);
	}
}
