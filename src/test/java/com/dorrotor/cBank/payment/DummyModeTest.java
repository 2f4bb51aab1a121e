/*
 * Exercises the requestor API in dummy mode against the settings in src/test/resources/dummy.
 * Those settings give two terminals and a one-second wait for a free one, and they write slip
 * counters and logs into target/test-dummy. Each test takes requestors through requestor(), so
 * every terminal a test locks is freed by end after it. Helpers build a standard sale model and
 * check that a call fails with an expected parameter code. The tests cover terminal locking, slip
 * numbering, each request kind and its input checks, and log masking.
 */
package com.dorrotor.cBank.payment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorrotor.cBank.payment.model.PaymentModel;
import com.dorrotor.cBank.payment.model.PaymentModelFactory;
import com.dorrotor.cBank.payment.model.PaymentModelImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The requests in dummy mode, as a merchant application runs them: the settings of
 * src/test/resources/dummy (terminals T1 and T2, a 1 second wait), PaymentRequestorFactory and
 * the PaymentRequestor interface.
 */
public class DummyModeTest {

	/**
	 * Terminal keys of the dummy settings; the counter file for each one is named after the key
	 * inside RUN.
	 */
	static final String T1 = "1000000000001";
	static final String T2 = "1000000000002";
	/**
	 * The folder where the dummy settings put counter files and the dated logs read by the tests.
	 */
	static final Path RUN = Paths.get("target/test-dummy");

	/**
	 * Every requestor a test creates through requestor(), so that freeTerminals can end them all
	 * and no terminal stays locked into the next test.
	 */
	final List<PaymentRequestor> requestors = new ArrayList<PaymentRequestor>();

	@BeforeClass
	public static void settings() throws Exception {
		// Empties the folder first, so counters and logs from an earlier run can't change the
		// numbers and log contents the tests expect.
		if (Files.exists(RUN)) {
			for (File f : RUN.toFile().listFiles()) {
				f.delete();
			}
		}
		Files.createDirectories(RUN);
		// The factory reads this property to find the settings folder, so it must be set before
		// any requestor is made.
		System.setProperty("appl.props.path", "src/test/resources/dummy");
	}

	@After
	public void freeTerminals() {
		for (PaymentRequestor r : requestors) {
			r.end();
		}
	}

	/**
	 * Use this instead of the factory directly whenever the test calls init, so the terminal is
	 * freed after the test.
	 */
	PaymentRequestor requestor() {
		PaymentRequestor r = PaymentRequestorFactory.getInstance();
		requestors.add(r);
		return r;
	}

	/**
	 * A standard sale of 1500 with tax 80. seqNum is null for cancels, where the slip numbers are
	 * passed to init instead.
	 */
	static PaymentModel model(String seqNum, int authType) {
		PaymentModel m = PaymentModelFactory.getInstance();
		m.setShopCode("123456789");
		m.setShopPassword("987654321");
		m.setProDivision("00");
		m.setSeqNum(seqNum);
		m.setAmount(1500);
		m.setTax(80);
		m.setCreditCardNumber("4111111111111111");
		m.setCreditCardExpiry("2812");
		m.setAuthType(authType);
		return m;
	}

	/** Takes a terminal, numbers the slip and sends a sale of type 10; returns the slip number. */
	String sale(PaymentRequestor r) throws Exception {
		String term = r.init();
		String seq = r.getNumber(term);
		r.setPaymentModel(model(seq, 10));
		r.buy();
		return seq;
	}

	/**
	 * Any call name other than the four listed goes to amountChange. The cast assumes the thrown
	 * user exception carries a parameter code.
	 */
	static void assertUserError(String code, PaymentRequestor r, PaymentModel m, String call) {
		r.setPaymentModel(m);
		try {
			switch (call) {
			case "buy": r.buy(); break;
			case "cancel": r.cancel(); break;
			case "cardCheck": r.cardCheck(); break;
			case "kakutei": r.kakutei(); break;
			default: r.amountChange(); break;
			}
			fail("expected " + code);
		} catch (PaymentUserException e) {
			assertEquals(code, ((PaymentInvalidUserParameterException) e).getCode());
		}
	}

	/**
	 * Two terminals are free. The third init waits at least the configured second and then fails
	 * with 012. After first.end, the freed key a goes to the waiting requestor.
	 */
	@Test
	public void terminalKeysAreLockedWaitedForAndFreed() {
		PaymentRequestor first = requestor();
		PaymentRequestor second = requestor();
		String a = first.init();
		String b = second.init();
		assertNotEquals(a, b);
		assertTrue(a.equals(T1) || a.equals(T2));

		PaymentRequestor third = requestor();
		long start = System.currentTimeMillis();
		try {
			third.init();
			fail("no terminal is free");
		} catch (PaymentInvalidSystemParameterException e) {
			assertEquals("012", e.getCode());
			assertTrue(System.currentTimeMillis() - start >= 1000);
		}
		first.end();
		assertEquals(a, third.init());
	}

	/**
	 * The counter file holds the next number unpadded, so after 00001 and 00002 it holds 3. The
	 * file, not the requestor, keeps the count, so a second requestor continues from 89999, and
	 * the next call wraps to 00001.
	 */
	@Test
	public void slipNumbersStartAtReceiptInfoAndWrapAfter89999() throws Exception {
		Files.deleteIfExists(RUN.resolve(T1));
		PaymentRequestor r = requestor();
		assertEquals("00001", r.getNumber(T1));
		assertEquals("00002", r.getNumber(T1));
		assertEquals("3", new String(Files.readAllBytes(RUN.resolve(T1))));

		Files.write(RUN.resolve(T1), "89999".getBytes());
		assertEquals("89999", PaymentRequestorFactory.getInstance().getNumber(T1));
		assertEquals("00001", r.getNumber(T1));
		try {
			// A terminal missing from the settings gives 901 as a system exception, not a user
			// error.
			r.getNumber("1000000000009");
			fail("unknown terminal");
		} catch (PaymentAuthorySystemException e) {
			assertEquals("901", e.getCode());
		}
	}

	/**
	 * Two requestors number T2 from separate threads, 200 times each. All 400 numbers differ only
	 * if each increment of the shared counter file happens on its own. These requestors never call
	 * init, so they don't need freeing.
	 */
	@Test
	public void requestorsInTwoThreadsNeverShareASlipNumber() throws Exception {
		final Set<String> numbers = Collections.synchronizedSet(new HashSet<String>());
		Thread[] threads = new Thread[2];
		for (int t = 0; t < threads.length; t++) {
			final PaymentRequestor r = PaymentRequestorFactory.getInstance();
			threads[t] = new Thread(() -> {
				for (int i = 0; i < 200; i++) {
					numbers.add(r.getNumber(T2));
				}
			});
			threads[t].start();
		}
		for (Thread thread : threads) {
			thread.join();
		}
		assertEquals(400, numbers.size());
	}

	/**
	 * Each division code gets only the fields its branch sets; codes above 30 and below 70 also
	 * get 3 payments from month 5. The answer pads the amount to 8 digits, echoes the slip number
	 * and gives the code back as the payment division.
	 */
	@Test
	public void saleOfEveryType() throws Exception {
		int[] types = {10, 21, 22, 23, 24, 25, 31, 32, 33, 34, 61, 62, 63, 80};
		for (int type : types) {
			PaymentRequestor r = requestor();
			String seq = r.getNumber(r.init());
			PaymentModel m = model(seq, type);
			if (type == 22 || type == 24 || type == 25 || type == 33 || type == 34) {
				m.setBonusNum(2);
			}
			if (type == 23) {
				m.setBonusMonth(7);
			}
			if (type == 24 || type == 33) {
				m.addBonusMonth(new int[] {7, 12});
			}
			if (type == 25 || type == 34) {
				m.addBonus(new int[] {7, 12}, new int[] {10000, 20000});
			}
			if (type > 30 && type < 70) {
				m.setDivNum(3);
				m.setStartMonth(5);
			}
			if (type == 32) {
				m.setBonusAmount(5000);
			}
			if (type == 62) {
				m.addDivAmount(new int[] {10000, 10000, 10000});
			}
			if (type == 63) {
				m.setFirstPayAmount(12000);
			}
			r.setPaymentModel(m);
			r.buy();
			assertEquals("type " + type, "000", r.getErrorCode());
			assertEquals("00", r.getResRequestCode());
			assertEquals("00001500", r.getResAmount());
			assertEquals(seq, r.getResReceiptNum());
			assertEquals(Integer.toString(type), r.getResPaymentDivision());
			// Ending inside the loop matters: only two terminals exist, so without it the third
			// init would wait and fail with 012.
			r.end();
		}
	}

	/**
	 * Each case starts from a fresh model with one field changed: an 8-digit shop code gives 002,
	 * amount 1 gives 018, expiry 2813 gives 016, and division 91 sent through buy gives 022.
	 */
	@Test
	public void saleInputIsChecked() throws Exception {
		PaymentRequestor r = requestor();
		String seq = r.getNumber(r.init());
		PaymentModel m = model(seq, 10);
		m.setShopCode("12345678");
		assertUserError("002", r, m, "buy");

		m = model(seq, 10);
		m.setAmount(1);
		assertUserError("018", r, m, "buy");

		m = model(seq, 10);
		m.setCreditCardExpiry("2813");
		assertUserError("016", r, m, "buy");

		assertUserError("022", r, model(seq, 91), "buy");
	}

	/**
	 * Division 91 is sent through cancel, 92 through henpin and 97 through yoshinCancel. The
	 * four-argument init takes the terminal, a new slip number, the original slip and the original
	 * division, which is 96 for 97 and 10 otherwise. Each answer has request code 01 and echoes
	 * the original slip and the given transaction date.
	 */
	@Test
	public void cancelReturnAndCreditCancelEchoTheOriginal() throws Exception {
		PaymentRequestor r = requestor();
		String original = sale(r);
		String term = r.getResTermCode();
		int[] types = {91, 92, 97};
		for (int type : types) {
			r.init(term, r.getNumber(term), original, type == 97 ? "96" : "10");
			PaymentModel m = model(null, type);
			m.setDelTranDate("20240131235959");
			r.setPaymentModel(m);
			if (type == 91) {
				r.cancel();
			} else if (type == 92) {
				r.henpin();
			} else {
				r.yoshinCancel();
			}
			assertEquals("01", r.getResRequestCode());
			assertEquals("000", r.getErrorCode());
			assertEquals(original, r.getResDelReceiptNum());
			assertEquals("20240131235959", r.getResDelTranDate());
		}
	}

	/**
	 * Division 92 sent through cancel gives 022, an original division of 99 gives 032, and the
	 * date 20241301000000 gives 033. Each init is paired with end before the next init on T1.
	 */
	@Test
	public void cancelInputIsChecked() throws Exception {
		PaymentRequestor r = requestor();
		PaymentModel m = model(null, 92);
		m.setDelTranDate("20240131235959");
		r.init(T1, "00010", "00001", "10");
		assertUserError("022", r, m, "cancel");

		r.end();
		r.init(T1, "00010", "00001", "99");
		assertUserError("032", r, model(null, 91), "cancel");

		r.end();
		r.init(T1, "00010", "00001", "10");
		m = model(null, 91);
		m.setDelTranDate("20241301000000");
		assertUserError("033", r, m, "cancel");
	}

	/**
	 * init on a terminal held by another requestor fails at once with a system exception rather
	 * than waiting. After the cancel's answer, a third requestor can take the same terminal
	 * without any end, which shows the answer released it.
	 */
	@Test
	public void cancelHoldsItsTerminalUntilTheAnswer() throws Exception {
		PaymentRequestor holder = requestor();
		String term = holder.init();
		PaymentRequestor canceller = requestor();
		try {
			canceller.init(term, "00010", "00001", "10");
			fail("the terminal is held by another requestor");
		} catch (PaymentAuthorySystemException expected) {
		}
		holder.end();

		canceller.init(term, canceller.getNumber(term), "00001", "10");
		PaymentModel m = model(null, 91);
		m.setDelTranDate("20240131235959");
		canceller.setPaymentModel(m);
		canceller.cancel();
		assertEquals("01", canceller.getResRequestCode());
		// the answer released the terminal
		requestor().init(term, "00011", "00001", "10");
	}

	/**
	 * A card check of division 95 with amount 1 and tax 0, and a pre-approval of division 96, both
	 * answer with request code 02. A card check with amount 500 gives 017.
	 */
	@Test
	public void cardCheckAndPreApproval() throws Exception {
		PaymentRequestor r = requestor();
		String seq = r.getNumber(r.init());
		PaymentModel m = model(seq, 95);
		m.setAmount(1);
		m.setTax(0);
		r.setPaymentModel(m);
		r.cardCheck();
		assertEquals("02", r.getResRequestCode());
		assertEquals("000", r.getErrorCode());

		r = requestor();
		seq = r.getNumber(r.init());
		r.setPaymentModel(model(seq, 96));
		r.jizenShounin();
		assertEquals("02", r.getResRequestCode());
		assertEquals("000", r.getErrorCode());

		r = requestor();
		m = model(r.getNumber(r.init()), 95);
		m.setAmount(500);
		assertUserError("017", r, m, "cardCheck");
	}

	/**
	 * A sales confirmation with transaction division 1 answers with request code 10, a
	 * four-character error code and the sales date sent. The same model with a new slip and
	 * division 2 gives 063.
	 */
	@Test
	public void salesConfirmation() throws Exception {
		PaymentRequestor r = requestor();
		String seq = r.getNumber(r.init());
		PaymentModel m = model(seq, 10);
		m.setTransDivision("1");
		m.setAuthDate("20261217");
		m.setSalesDate("20261218");
		m.setRcvCompanyCode("123");
		r.setPaymentModel(m);
		r.kakutei();
		assertEquals("10", r.getResRequestCode());
		assertEquals("0000", r.getErrorCode());
		assertEquals("20261218", r.getResSalesDate());

		r = requestor();
		m.setSeqNum(r.getNumber(r.init()));
		m.setTransDivision("2");
		assertUserError("063", r, m, "kakutei");
	}

	/**
	 * The three-argument init returns a second terminal for the new sale, and its slip is numbered
	 * on that terminal. The five-argument init then binds both terminals. The answer keeps the
	 * cancelled 1500 on the first terminal and the new 2000 on the second, and it stays readable
	 * after end.
	 */
	@Test
	public void amountChangeUsesTwoTerminalsAndFreesBoth() throws Exception {
		PaymentRequestor r = requestor();
		String original = sale(r);
		String term = r.getResTermCode();

		String seq = r.getNumber(term);
		String modTerm = r.init(term, seq, original);
		assertNotEquals(term, modTerm);
		String modSeq = r.getNumber(modTerm);
		r.init(term, seq, original, modTerm, modSeq);
		PaymentModel m = model(seq, 10);
		m.setDelTranDate("20240131235959");
		m.setModAmount(2000);
		m.setModTax(100);
		m.setModTransactionNum("AB12");
		r.setPaymentModel(m);
		r.amountChange();
		r.end();
		assertEquals("20", r.getResRequestCode());
		assertEquals("00001500", r.getResCancelAmount());
		assertEquals(term, r.getResCancelTermCode());
		assertEquals("00002000", r.getResSalesAmount());
		assertEquals(modTerm, r.getResSalesTermCode());
		assertEquals(modSeq, r.getResSalesReceiptNum());

		// both terminals are free again
		assertNotEquals(requestor().init(), requestor().init());

		r = requestor();
		// Giving the original terminal as the new sale's terminal gives 043.
		r.init(term, seq, original, term, modSeq);
		assertUserError("043", r, m, "amountChange");
	}

	/**
	 * Log files carry today's date as a .yyyy-MM-dd suffix. The transaction log records the
	 * request code. The up and down logs show only the first eight card digits followed by
	 * asterisks, and contain neither the full card number nor the shop password.
	 */
	@Test
	public void requestsAreLoggedWithCardAndPasswordMasked() throws Exception {
		sale(requestor());
		String day = new SimpleDateFormat(".yyyy-MM-dd").format(new Date());
		String tran = new String(Files.readAllBytes(RUN.resolve("tranLog" + day)));
		assertTrue(tran.contains("REQUEST_CODE=00"));
		for (String log : new String[] {"upLog", "downLog"}) {
			String text = new String(Files.readAllBytes(RUN.resolve(log + day)));
			assertTrue(log, text.contains("41111111***********"));
			assertFalse(log, text.contains("4111111111111111"));
			assertFalse(log, text.contains("987654321"));
		}
	}

	/**
	 * The cast holds because the factory gives a PaymentOneRequestor with these settings.
	 * getPaymentModel returns the fields sent, including bonus month and amount arrays for
	 * division 34. The reference approval number set on the model is read back from the requestor.
	 */
	@Test
	public void requestAsModelWithAndWithoutLists() throws Exception {
		PaymentOneRequestor r = (PaymentOneRequestor) requestor();
		String seq = sale(r);
		PaymentModel m = r.getPaymentModel();
		assertEquals(seq, m.getSeqNum());
		assertEquals(1500, m.getAmount());
		assertEquals(80, m.getTax());
		assertEquals("4111111111111111", m.getCreditCardNumber());
		assertEquals("2812", m.getCreditCardExpiry());
		assertEquals(10, m.getAuthType());

		r = (PaymentOneRequestor) requestor();
		PaymentModel in = model(r.getNumber(r.init()), 34);
		in.setBonusNum(2);
		in.addBonus(new int[] {7, 12}, new int[] {10000, 20000});
		in.setDivNum(3);
		in.setStartMonth(5);
		((PaymentModelImpl) in).setRefApprovalNum("1234567");
		r.setPaymentModel(in);
		r.buy();
		m = r.getPaymentModel();
		assertEquals(2, m.getBonusNum());
		assertEquals(3, m.getDivNum());
		assertEquals(5, m.getStartMonth());
		assertArrayEquals(new int[] {7, 12}, m.getMonthArray());
		assertArrayEquals(new int[] {10000, 20000}, m.getAmountArray());
		assertEquals("1234567", r.getRefApprovalNum());
	}
}
