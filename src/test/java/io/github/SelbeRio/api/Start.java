package io.github.SelbeRio.api;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.bukkit.Server;

/** Starts the stand-in server: the start in a new JVM fed console lines, or in this JVM to call the running plugin. */
final class Start {

	/**
	 * The prefix that formatMessage puts before every message.
	 */
	static final String TAG = "§b[§3API-C§b] ";

	private Start() {
	}

	/** The start in a new JVM inside root, given the console lines; gives back what it printed. */
	static String run(Path root, String... lines) throws Exception {
		return fork(root, Server.class, lines);
	}

	static String fork(Path root, Class<?> main, String... lines) throws Exception {
		// The UTF-8 encoding keeps § as the bytes decoded below. The working directory makes
		// plugins/ resolve under root. Merging stderr means errors show up in the output and
		// cannot fill an unread pipe.
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dfile.encoding=UTF-8",
				"-cp", System.getProperty("java.class.path"), main.getName()).directory(root.toFile()).redirectErrorStream(true).start();
		// Closing stdin ends the console input, and the child stops reading lines.
		try (OutputStream in = process.getOutputStream()) {
			in.write(String.join("\n", lines).getBytes(UTF_8));
		}
		// This blocks until the child closes its output, that is, until it exits.
		return new String(process.getInputStream().readAllBytes(), UTF_8);
	}

	/** The server in this JVM, once per test class: started inside root, printing into printed. */
	static Server start(Path root, ByteArrayOutputStream printed) throws Exception {
		// Autoflush makes each printed line visible in printed as soon as it is printed.
		Server server = new Server(root.toFile(), new PrintStream(printed, true, UTF_8));
		server.start();
		return server;
	}

	static void assertPrinted(String printed, String... texts) {
		for (String text : texts) assertTrue(printed.contains(text), () -> "not printed: " + text + "\n" + printed);
	}

	static int count(String printed, String text) {
		// Quoting treats the text literally. The -1 keeps trailing empties, so a match at the very
		// end counts: "ab" splits "xab ab" into 3 parts, giving 2.
		return printed.split(Pattern.quote(text), -1).length - 1;
	}
}
