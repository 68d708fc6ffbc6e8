package eu.selrafen.budget;

import java.nio.file.Files;

/**
 * Starts the program once per test JVM, as Main does, on a new database folder.
 */
public final class Program {

	private static Main main;

	public static synchronized Main start() {
		if (main == null) {
			try {
				String folder = Files.createTempDirectory("budget").toString();
				main = new Main(new String[] { "--database", folder });
				main.run();
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}
		return main;
	}
}
