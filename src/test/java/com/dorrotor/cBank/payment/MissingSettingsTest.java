package com.dorrotor.cBank.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** Job 2: a settings folder without payment.xml gives 901. */
public class MissingSettingsTest {

	@Test
	public void folderWithoutSettingsGives901() throws Exception {
		Files.createDirectories(Paths.get("target/test-empty"));
		System.setProperty("appl.props.path", "target/test-empty");
		try {
			PaymentRequestorFactory.getInstance();
			fail("no settings");
		} catch (PaymentInvalidSystemParameterException e) {
			assertEquals("901", e.getCode());
		}
	}
}
