/*
 * Checks that a pool recovers from a failed creation and that a piped script finishes despite
 * heavy error output.
 */
package com.ixvovo.base.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class UtilityTest {

	@Test(timeout = 10000)
	public void aPoolMakesAnotherItemAfterAFailedOne() {
		boolean[] failed = new boolean[1];
		// The supplier throws once, then returns the item; the second acquire must succeed.
		DefaultPool<String> pool = new DefaultPool<String>(0, 1, () -> {
			if (!failed[0]) {
				failed[0] = true;
				throw new IllegalStateException("database down");
			}
			return "connection";
		});
		try {
			pool.acquire();
		} catch (RuntimeException ex) {
			// the first one fails
		}
		assertEquals("connection", pool.acquire());
	}

	@Test(timeout = 20000)
	public void aScriptThatWritesMuchErrorTextBeforeItReadsItsInputEnds() throws Exception {
		File folder = Files.createTempDirectory("script").toFile();
		// 200000 bytes go to standard error before cat echoes the input; the timeout fails the
		// test on a hang.
		Files.write(new File(folder, "echo.sh").toPath(),
				"head -c 200000 /dev/zero >&2\ncat\n".getBytes());
		assertEquals("text", TextPipeRunner.execute(folder.getPath(), "echo.sh", "text"));
	}
}
