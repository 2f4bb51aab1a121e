/*
 * Runs real-mode requests over HTTPS against the stub servlet process in
 * stubs/AuthServletStub.java, which is started fresh for each test on a loopback port chosen once
 * for the class. Copies of conf/real's three XML files are rewritten to point at that port and at
 * target/test-real. Some tests stop the stub and bind a TLS socket on the same port that answers
 * without an ERROR_CODE line or stops accepting after a set number of requests, so that failed
 * answers and refused resends end in P90.
 */
package com.dorrotor.cBank.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorrotor.cBank.payment.connector.model.Response2;
import com.dorrotor.cBank.payment.model.PaymentModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Declined answers and real mode: requests over HTTPS through Authory2 to the servlet's stand-in
 * (stubs/AuthServletStub.java), started on a free loopback port with conf/real's settings.
 */
public class RealModeTest {

	static final Path RUN = Paths.get("target/test-real");
	static int port;
	Process servlet;

	@BeforeClass
	public static void settings() throws Exception {
		// Binding port 0 and closing again yields a free port that both the stub process and the
		// broken server reuse.
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = free.getLocalPort();
		}
		Files.createDirectories(RUN);
		for (String name : new String[] {"payment.xml", "paymentterm.xml", "paymenthistory.xml"}) {
			String xml = new String(Files.readAllBytes(Paths.get("conf/real", name)), "UTF-8");
			// Points the servlet address at the chosen port and every path beginning with target
			// into the run folder.
			xml = xml.replace(":8443/", ":" + port + "/").replace(">target", ">" + RUN);
			Files.write(RUN.resolve(name), xml.getBytes("UTF-8"));
		}
		System.setProperty("appl.props.path", RUN.toString());
		// The trust store holds the certificate of stubs/localhost.p12, so the HTTPS client
		// accepts the stub's key.
		System.setProperty("javax.net.ssl.trustStore", "stubs/localhost.p12");
		System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
	}

	/**
	 * Waits for the stub's first output line, so no request is sent before it listens.
	 */
	@Before
	public void startServlet() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		servlet = new ProcessBuilder(java, "stubs/AuthServletStub.java", Integer.toString(port))
				.redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(servlet.getInputStream())).readLine();
		assertTrue(line, line.startsWith("listening"));
	}

	@After
	public void stopServlet() throws Exception {
		servlet.destroy();
		servlet.waitFor();
	}

	/**
	 * A sale with only the card number varied; the terminal taken here is not freed by this class.
	 */
	PaymentRequestor saleRequestor(String card) {
		PaymentRequestor r = PaymentRequestorFactory.getInstance();
		PaymentModel m = DummyModeTest.model(r.getNumber(r.init()), 10);
		m.setCreditCardNumber(card);
		r.setPaymentModel(m);
		return r;
	}

	/**
	 * The answer pads the amount to 8 digits and the tax to 7. The approval number is 7 characters
	 * once trimmed, and the transaction date is 14.
	 */
	@Test
	public void saleOverHttps() throws Exception {
		PaymentRequestor r = saleRequestor("4111111111111111");
		r.buy();
		assertEquals("000", r.getErrorCode());
		assertEquals("00", r.getResRequestCode());
		assertEquals("00001500", r.getResAmount());
		assertEquals("0000080", r.getResTax());
		assertEquals("10", r.getResPaymentDivision());
		assertEquals(7, r.getResAdmitNum().trim().length());
		assertEquals(14, r.getResTranDate().length());
	}

	/**
	 * The stub declines a card failing the Luhn check with G65. The exception message appends the
	 * code in brackets, while the requestor's error message is the plain text.
	 */
	@Test
	public void declinedCardGivesTheServletsCode() throws Exception {
		PaymentRequestor r = saleRequestor("4111111111111112");
		try {
			r.buy();
			fail("the card fails the Luhn check");
		} catch (PaymentAuthoryUserException e) {
			assertEquals("G65", e.getCode());
			assertEquals(PaymentErrorMessages.ERROR_CC_CARD_NUMBER_INPUT + "[G65]", e.getMessage());
		}
		assertEquals("G65", r.getErrorCode());
		assertEquals(PaymentErrorMessages.ERROR_CC_CARD_NUMBER_INPUT, r.getErrorMessage());
	}

	@Test
	public void stoppedServletGivesP90() throws Exception {
		stopServlet();
		assertP90("nothing listens");
	}

	/** A servlet whose answers hold no ERROR_CODE line; it stops listening on its last request. */
	static ServerSocket brokenServlet(final int requests, final List<String> posted) throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/localhost.p12")) {
			store.load(in, "changeit".toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, "changeit".toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);
		final ServerSocket broken = tls.getServerSocketFactory().createServerSocket(port, 5, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			for (int n = 1; true; n++) {
				try (Socket s = broken.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
					String first = in.readLine();
					for (String line = first; !line.isEmpty(); line = in.readLine()) {
					}
					if (first.startsWith("POST")) {
						posted.add(in.readLine().substring(0, 15));
					}
					if (n == requests) {
						broken.close();
					}
					s.getOutputStream().write("HTTP/1.1 200 OK\r\nSet-Cookie: S=1\r\n\r\n".getBytes());
				} catch (Exception closed) {
					return;
				}
			}
		}).start();
		return broken;
	}

	void assertP90(String why) throws Exception {
		try {
			saleRequestor("4111111111111111").buy();
			fail(why);
		} catch (PaymentAuthorySystemException e) {
			assertEquals("P90", e.getCode());
		}
	}

	/**
	 * The server never closes here, so every answer is read and found to have no error code.
	 */
	@Test
	public void failedAnswerIsResentSendRetryTimesThenP90() throws Exception {
		stopServlet();
		List<String> posted = Collections.synchronizedList(new ArrayList<String>());
		try (ServerSocket broken = brokenServlet(Integer.MAX_VALUE, posted)) {
			assertP90("no answer can be read");
			// the sale, then one resend: <authservlet-send-retry>1
			assertEquals("[REQUEST_CODE=00, REQUEST_CODE=30]", posted.toString());
		}
	}

	/**
	 * With one request allowed, only the session GET is served and the sale's POST is refused, so
	 * nothing is recorded. With two, the sale is recorded, and then the resend is refused. Both
	 * cases end in P90.
	 */
	@Test
	public void refusedRequestOrResendGivesP90() throws Exception {
		stopServlet();
		List<String> posted = Collections.synchronizedList(new ArrayList<String>());
		try (ServerSocket broken = brokenServlet(1, posted)) {
			assertP90("the request is refused after the session");
		}
		try (ServerSocket broken = brokenServlet(2, posted)) {
			assertP90("the resend is refused");
		}
		assertEquals("[REQUEST_CODE=00]", posted.toString());
	}

	/**
	 * Response2 is built straight from bytes, with no server involved. The company name holds
	 * encoded & and = signs; decoding before splitting would break the pairs, so only decoding
	 * after splitting gives A&B = C.
	 */
	@Test
	public void answerValuesAreDecodedAfterSplitting() throws Exception {
		StringBuilder body = new StringBuilder("ERROR_CODE=000&REQUEST_CODE=00&MODULE_VERSION=0210");
		for (String key : new String[] {"TRAN_DATE", "TERM_CODE", "RECEIPT_NUM", "ADMIT_NUM", "CARD_NUM",
				"EFFECTIVE_TERM", "AMOUNT", "TAX", "AUTH_DATE", "PAYMENT_DIVISION", "TRANS_DIVISION",
				"RCV_COMPANY_CODE", "TRANSACTION_NUM", "DEL_RECEIPT_NUM", "DEL_PAYMENT_DIVISION", "DEL_TRAN_DATE"}) {
			body.append('&').append(key).append("=0");
		}
		body.append("&RCV_COMPANY_NAME=A%26B+%3D+C");
		assertEquals("A&B = C", new Response2(body.toString().getBytes()).getResRcvCompanyName());
	}
}
