/*
 * Starts the built jar in a child JVM and checks what it prints. The jar path comes from the jar
 * system property, and the child must exit with 0. Each of the three version flags prints seven
 * manifest lines with fixed name, vendor and version values and no null attribute, while running
 * without arguments prints nothing.
 */
package com.dorrotor.cBank.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The built jar prints its manifest's package attributes. */
public class VersionIT {

	/**
	 * The java binary of the running JVM, -jar, the jar, then the arguments. stderr is merged into
	 * the output, which becomes the failure message when the exit code isn't 0.
	 */
	static String run(String... args) throws IOException, InterruptedException {
		String[] command = new String[args.length + 3];
		command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		command[1] = "-jar";
		command[2] = System.getProperty("jar");
		System.arraycopy(args, 0, command, 3, args.length);
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(out, 0, p.waitFor());
		return out;
	}

	@Test
	public void versionPrintsTheManifest() throws Exception {
		// A line ending in null would mean a manifest attribute was absent.
		for (String flag : new String[] {"-version", "-ver", "-v"}) {
			String[] lines = run(flag).trim().split("\\R");
			assertEquals(7, lines.length);
			assertEquals("Name: com.dorrotor.cBank.payment", lines[0]);
			assertEquals("SpecificationVendor: dorrotor", lines[3]);
			assertEquals("ImplementationVersion: 2.1.0", lines[5]);
			for (String line : lines) {
				assertFalse(line, line.endsWith("null"));
			}
		}
		assertEquals("", run());
	}
}
