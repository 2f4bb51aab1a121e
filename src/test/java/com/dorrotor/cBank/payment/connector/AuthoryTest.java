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

/** Job 14: the plain-TCP agent client against a small agent on a free loopback port. */
public class AuthoryTest {

	static Request request() throws ParameterException {
		Request request = new Request("10") {};
		request.setTerminalID("1000000000001");
		request.setSeqNum("00001");
		request.setCardNum("4111111111111111");
		request.setExpiration("2812");
		request.setAmount(1500);
		request.setTax(80);
		return request;
	}

	@Test
	public void sendsTheRequestAndParsesOneAnswerRecord() throws Exception {
		final Request request = request();
		final byte[][] received = new byte[1][];
		final String record = "000 " + "SHOP NAME           " + "1000000000001" + "4111111111111111   "
				+ "2812" + "261217" + "00001" + "1" + "2" + "1234567" + "7654321" + "00001500"
				+ "0000080" + "0012345" + "CARDCO    ";
		assertEquals(119, record.length());
		try (ServerSocket agent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread thread = new Thread(() -> {
				try (Socket s = agent.accept()) {
					InputStream in = s.getInputStream();
					received[0] = in.readNBytes(request.getBytes().length);
					s.getOutputStream().write(record.getBytes());
					s.getOutputStream().flush();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			thread.start();
			Authory authory = new Authory();
			authory.setHost("localhost");
			authory.setPort(agent.getLocalPort());
			Response response = authory.exec(request);
			thread.join();

			assertArrayEquals(request.getBytes(), received[0]);
			assertEquals("000 ", response.getErrorCode());
			assertEquals("1000000000001", response.getTerminalID());
			assertEquals("00001500", response.getAmount());
			assertEquals("7654321", response.getAdmitNumber());
			assertEquals("CARDCO    ", response.getCcName());
		}
	}

	@Test
	public void refusedConnectionsEndInBusyAgent() throws Exception {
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
