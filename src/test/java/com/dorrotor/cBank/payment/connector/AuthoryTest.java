/*
 * Tests the plain-TCP agent client Authory against a one-connection agent on a free loopback port.
 * exchange reads exactly as many bytes as the request encodes, then writes the answer in flushed
 * segments 200 ms apart, so the client has to assemble one record from pieces. Other tests check
 * that an answer one byte too long is rejected and that refused connections end in a busy error
 * after the set retries.
 */
package com.dorrotor.cBank.payment.connector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dorrotor.cBank.payment.connector.model.Request;
import com.dorrotor.cBank.payment.connector.model.Response;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/** The plain-TCP agent client against a small agent on a free loopback port. */
public class AuthoryTest {

	/**
	 * An empty anonymous subclass with request code 10 and the fields the agent record needs.
	 */
	static Request request() throws ParameterException {
		Request request = new Request("10") {};
		request.setTerminalID("1000000000001");
		request.setSeqNum("00001");
		request.setCardNum("4111111111111111");
		request.setExpiration("2812");
		request.setAmount(1500);
		request.setTax(80);
		request.setProduct("123");
		return request;
	}

	/**
	 * One fixed-width answer record of 119 characters, built from concatenated fields.
	 */
	static final String RECORD = "000 " + "SHOP NAME           " + "1000000000001" + "4111111111111111   "
			+ "2812" + "261217" + "00001" + "1" + "2" + "1234567" + "7654321" + "00001500"
			+ "0000080" + "0012345" + "CARDCO    ";

	/** Runs exec against an agent that answers with the given segments, flushed apart. */
	static Response exchange(final Request request, final byte[][] received, final String... segments) throws Exception {
		try (ServerSocket agent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread thread = new Thread(() -> {
				try (Socket s = agent.accept()) {
					InputStream in = s.getInputStream();
					received[0] = in.readNBytes(request.getBytes().length);
					for (String segment : segments) {
						s.getOutputStream().write(segment.getBytes());
						s.getOutputStream().flush();
						Thread.sleep(200);
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			thread.start();
			Authory authory = new Authory();
			authory.setHost("localhost");
			authory.setPort(agent.getLocalPort());
			try {
				return authory.exec(request);
			} finally {
				thread.join();
			}
		}
	}

	@Test
	public void sendsTheRequestAndParsesOneAnswerRecord() throws Exception {
		Request request = request();
		byte[][] received = new byte[1][];
		assertEquals(119, RECORD.length());
		// the answer arrives in two segments
		Response response = exchange(request, received, RECORD.substring(0, 60), RECORD.substring(60));

		assertArrayEquals(request.getBytes(), received[0]);
		assertEquals("123", request.getProduct());
		// The error code field is four characters wide and keeps its trailing space.
		assertEquals("000 ", response.getErrorCode());
		assertEquals("1000000000001", response.getTerminalID());
		assertEquals("00001500", response.getAmount());
		assertEquals("7654321", response.getAdmitNumber());
		assertEquals("CARDCO    ", response.getCcName());
	}

	@Test
	public void answerLongerThanOneRecordIsRejected() throws Exception {
		try {
			// A 120-byte answer gives ParameterException 010.
			exchange(request(), new byte[1][], RECORD + "0");
			fail("120 bytes");
		} catch (ParameterException e) {
			assertEquals("010", e.getCode());
		}
	}

	@Test
	public void refusedConnectionsEndInBusyAgent() throws Exception {
		// The port is bound and closed again, so every connection is refused and setRetry(2) shows
		// in the busy message.
		int port;
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = closed.getLocalPort();
		}
		Authory authory = new Authory();
		authory.setHost("localhost");
		authory.setPort(port);
		authory.setRetry(2);
		try {
			authory.exec(request());
			fail("nothing listens");
		} catch (BusyAgentException e) {
			assertEquals("クライアントモジュール busy. Retry count=[2]", e.getMessage());
		}
	}
}
