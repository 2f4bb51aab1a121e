/*
 * Stand-in for the authorization servlet (a card-payment service that can't be had here), so that
 * connector/Authory2 can run for real in real mode (<dummy-mode>0</dummy-mode>). It is not the
 * service: it answers on loopback over HTTPS with the key store stubs/localhost.p12, computing each
 * answer from the posted fields. Start it from the project root with
 *
 *     java stubs/AuthServletStub.java <port>
 *
 * GET hands out a session cookie; POST answers REQUEST_CODE 00, 01, 02, 10 and 20 with every key
 * that Response2 reads, 30 (resend) with the session's last answer, 40 (result notice) with
 * nothing. A card number failing the Luhn check is declined with G65.
 */
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public class AuthServletStub {

	static final String[] SALE_KEYS = {"TRAN_DATE", "TERM_CODE", "RECEIPT_NUM", "ADMIT_NUM", "CARD_NUM",
			"EFFECTIVE_TERM", "AMOUNT", "TAX", "AUTH_DATE", "PAYMENT_DIVISION", "TRANS_DIVISION",
			"RCV_COMPANY_CODE", "RCV_COMPANY_NAME", "TRANSACTION_NUM", "DEL_RECEIPT_NUM",
			"DEL_PAYMENT_DIVISION", "DEL_TRAN_DATE"};
	static final String[] CONFIRM_KEYS = {"AUTH_DATE", "SALES_DATE", "FORWARD_DATE", "TERM_CODE",
			"RECEIPT_NUM", "CARD_NUM", "EFFECTIVE_TERM", "AMOUNT", "TAX", "ADMIT_NUM", "PAYMENT_DIVISION",
			"TRANS_DIVISION", "TRANSACTION_NUM"};

	static final Map<String, String> lastAnswer = new ConcurrentHashMap<>();
	static final AtomicInteger counter = new AtomicInteger();

	public static void main(String[] args) throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		char[] password = "changeit".toCharArray();
		try (InputStream in = new FileInputStream("stubs/localhost.p12")) {
			store.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);
		SSLServerSocket server = (SSLServerSocket) tls.getServerSocketFactory()
				.createServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
		System.out.println("listening on https://localhost:" + server.getLocalPort());
		while (true) {
			Socket s = server.accept();
			new Thread(() -> serve(s)).start();
		}
	}

	static void serve(Socket s) {
		try (Socket socket = s) {
			InputStream in = new BufferedInputStream(socket.getInputStream());
			String head = readHead(in);
			String cookie = header(head, "Cookie");
			String answer = "";
			String setCookie = "";
			if (head.startsWith("GET ")) {
				setCookie = "Set-Cookie: SESSION=" + Long.toHexString(System.nanoTime()) + counter.incrementAndGet() + "\r\n";
			} else if (head.startsWith("POST ")) {
				byte[] body = in.readNBytes(Integer.parseInt(header(head, "Content-Length")));
				Map<String, String> posted = form(new String(body, StandardCharsets.UTF_8));
				String code = posted.getOrDefault("REQUEST_CODE", "");
				if (code.equals("30")) {
					answer = lastAnswer.getOrDefault(cookie, "");
				} else if (code.equals("40")) {
					lastAnswer.remove(cookie);
				} else {
					answer = answer(code, posted);
					lastAnswer.put(cookie, answer);
				}
			}
			OutputStream out = socket.getOutputStream();
			byte[] content = (answer.isEmpty() ? "" : answer + "\r\n").getBytes(StandardCharsets.UTF_8);
			out.write(("HTTP/1.1 200 OK\r\n" + setCookie + "Content-Type: text/plain\r\nContent-Length: "
					+ content.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			out.write(content);
			out.flush();
		} catch (IOException | RuntimeException e) {
			// the result notice's client leaves without reading; any broken exchange just ends
		}
	}

	static String readHead(InputStream in) throws IOException {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1) {
			head.write(c);
			if (head.toString(StandardCharsets.UTF_8).endsWith("\r\n\r\n")) {
				break;
			}
		}
		return head.toString(StandardCharsets.UTF_8);
	}

	static String header(String head, String name) {
		for (String line : head.split("\r\n")) {
			if (line.startsWith(name + ": ")) {
				return line.substring(name.length() + 2);
			}
		}
		return "";
	}

	static Map<String, String> form(String body) {
		Map<String, String> fields = new HashMap<>();
		for (String pair : body.trim().split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	/** The answer line for a request: each key from the posted field of the same name. */
	static String answer(String code, Map<String, String> posted) {
		String card = posted.getOrDefault("CARD_NUM", "").trim();
		String error = !card.isEmpty() && !luhn(card) ? "G65" : code.equals("10") ? "0000" : "000";
		StringBuilder line = new StringBuilder("ERROR_CODE=" + error);
		pair(line, "REQUEST_CODE", code);
		pair(line, "MODULE_VERSION", posted.get("MODULE_VERSION"));
		if (code.equals("10")) {
			for (String key : CONFIRM_KEYS) {
				pair(line, key, value(key, posted.get(key)));
			}
		} else if (code.equals("20")) {
			for (String key : SALE_KEYS) {
				pair(line, "CANCEL_" + key, value(key, posted.get(key)));
			}
			for (String key : SALE_KEYS) {
				String mod = posted.get("MOD_" + key);
				pair(line, "SALES_" + key, value(key, mod != null ? mod : posted.get(key)));
			}
		} else {
			for (String key : SALE_KEYS) {
				pair(line, key, value(key, posted.get(key)));
			}
		}
		return line.toString();
	}

	/** A posted value as is; else the clock for a date, a new approval number, or a blank. */
	static String value(String key, String posted) {
		if (key.equals("ADMIT_NUM") && (posted == null || posted.isBlank())) {
			return String.format("%07d", counter.incrementAndGet() % 10000000);
		}
		if (posted != null) {
			return posted;
		}
		if (key.equals("TRAN_DATE")) {
			return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		}
		if (key.equals("AUTH_DATE") || key.equals("SALES_DATE") || key.equals("FORWARD_DATE")) {
			return new SimpleDateFormat("yyyyMMdd").format(new Date());
		}
		return " ";
	}

	static void pair(StringBuilder line, String key, String value) {
		line.append('&').append(key).append('=').append(URLEncoder.encode(value == null || value.isEmpty() ? " " : value, StandardCharsets.UTF_8));
	}

	static boolean luhn(String number) {
		int sum = 0;
		for (int i = 0; i < number.length(); i++) {
			int digit = number.charAt(number.length() - 1 - i) - '0';
			if (digit < 0 || digit > 9) {
				return false;
			}
			if (i % 2 == 1) {
				digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
			}
			sum += digit;
		}
		return sum % 10 == 0;
	}
}
