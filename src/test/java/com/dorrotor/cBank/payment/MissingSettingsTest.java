/*
 * Checks that settings missing from a folder give code 901 and that they are read once copied in.
 * The history settings fail alone and then load, with log paths under the dummy run folder. The
 * factory still fails with only payment.xml present and succeeds once paymentterm.xml is added,
 * after which a dummy sale answers 000.
 */
package com.dorrotor.cBank.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dorrotor.cBank.payment.history.PaymentHistoryProp;
import com.dorrotor.cBank.payment.history.PaymentHistoryPropFileOut;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

/** A settings folder without payment.xml gives 901, and the settings are read once they are there. */
public class MissingSettingsTest {

	static final Path DIR = Paths.get("target/test-empty");

	static void assert901() {
		try {
			PaymentRequestorFactory.getInstance();
			fail("no settings");
		} catch (PaymentInvalidSystemParameterException e) {
			assertEquals("901", e.getCode());
		}
	}

	static void copy(String name) throws Exception {
		Files.copy(Paths.get("src/test/resources/dummy", name), DIR.resolve(name));
	}

	@Test
	public void folderWithoutSettingsGives901UntilTheyAreThere() throws Exception {
		Files.createDirectories(DIR);
		// The history settings send logs to target/test-dummy, so that folder must exist before a
		// sale is logged.
		Files.createDirectories(DummyModeTest.RUN);
		for (File f : DIR.toFile().listFiles()) {
			f.delete();
		}
		System.setProperty("appl.props.path", DIR.toString());
		try {
			PaymentHistoryProp.Initialize(DIR.toString(), "payment-one-type2");
			fail("no paymenthistory.xml");
		} catch (PaymentInvalidSystemParameterException e) {
			assertEquals("901", e.getCode());
		}
		copy("paymenthistory.xml");
		PaymentHistoryProp.Initialize(DIR.toString(), "payment-one-type2");
		assertEquals("target/test-dummy/upLog", PaymentHistoryPropFileOut.getUpLogName());

		// The factory fails with 901 both with no settings and with payment.xml alone; it needs
		// paymentterm.xml as well.
		assert901();
		copy("payment.xml");
		assert901();
		copy("paymentterm.xml");
		PaymentRequestor r = PaymentRequestorFactory.getInstance();
		r.setPaymentModel(DummyModeTest.model(r.getNumber(r.init()), 10));
		r.buy();
		assertEquals("000", r.getErrorCode());
	}
}
