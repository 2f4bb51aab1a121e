/*
 * Builds the parameter part of a payment-result inquiry request on top of RequestControl, in two
 * forms: a URL-encoded query string and a comma-separated log line. Each setter validates its
 * field, normalizes it to a fixed width and stores it as bytes, throwing a ParameterException
 * subclass tagged with the field's three-digit code. getBytes and getLogString append these fields
 * in one fixed order, together with inherited ones: terminal ID, sequence number, card number,
 * expiration, amount, tax, product code and sales type. A required field left null raises
 * UnPreparedRequestException with the same code its setter uses. getDemandString also stores the
 * wait time that the log line later reads, so the log shows the configured wait only after a
 * request string has been built.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.AuthUtils;
import com.dorrotor.cBank.payment.connector.DoubleByteArgumentException;
import com.dorrotor.cBank.payment.connector.NotNumberArgumentException;
import com.dorrotor.cBank.payment.connector.NotReservedArgumentException;
import com.dorrotor.cBank.payment.connector.NullArgumentException;
import com.dorrotor.cBank.payment.connector.OutOfLengthException;
import com.dorrotor.cBank.payment.connector.OutOfRangeException;
import com.dorrotor.cBank.payment.connector.ParameterException;
import com.dorrotor.cBank.payment.connector.UnPreparedRequestException;
import com.dorrotor.cBank.payment.util.PaymentPropPaymentOne1;

import java.net.URLEncoder;

/**
 * 
 * 決済結果問い合わせリクエストのモデルクラスです。<br>
 * 
 * <br>
 */
public abstract class RequestResult extends RequestControl {

	/**
	 * Numeric values accepted by setProDivision; the input is parsed first, so under its two-byte
	 * rule "00" and "01" both match.
	 */
	protected static final int[] PRO_DIVISIONS = { 0, 1 };
	/**
	 * Numeric values accepted by setTestFlag; with its one-byte length rule, only "0" and "1"
	 * pass.
	 */
	protected static final int[] TEST_FLAGS = { 0, 1 };

	/**
	 * Query-string keys; getDemandString writes each one as "&" followed by the key and the
	 * URL-encoded value.
	 */
	private static final String PRO_DIVISION = "PRO_DIVISION=";
	private static final String TERM_CODE = "TERM_CODE=";
	private static final String RECEIPT_NUM = "RECEIPT_NUM=";
	private static final String ADMIT_NUM = "ADMIT_NUM=";
	private static final String CARD_NUM = "CARD_NUM=";
	private static final String EFFECTIVE_TERM = "EFFECTIVE_TERM=";
	private static final String AMOUNT = "AMOUNT=";
	private static final String TAX = "TAX=";
	private static final String ITEM_CODE = "ITEM_CODE=";
	private static final String TRANSACTION_NUM = "TRANSACTION_NUM=";
	private static final String TEST_FLAG = "TEST_FLAG=";
	private static final String PAYMENT_DIVISION = "PAYMENT_DIVISION=";
	private static final String WAIT_SEC = "WAIT_SEC=";

	private static final String DEL_RECEIPT_NUM = "DEL_RECEIPT_NUM=";
    private static final String DEL_TRAN_DATE = "DEL_TRAN_DATE=";
    private static final String MOD_TERM_CODE = "MOD_TERM_CODE=";
    private static final String MOD_RECEIPT_NUM = "MOD_TERM_CODE=";
    private static final String MOD_AMOUNT = "MOD_TERM_CODE=";
    private static final String MOD_TAX = "MOD_TERM_CODE=";
    private static final String MOD_TRANSACTION_NUM = "MOD_TERM_CODE="; 

	/**
	 * Exact byte length setProDivision requires, and the width of the getZero default its getter
	 * returns.
	 */
	private static final int PRO_DIVISION_SIZE = 2;
	private byte[] proDivision = null;

	/**
	 * Exact length setAdmitNum requires, and the width of the blank default used when the approval
	 * number is null.
	 */
	private static final int ADMIT_NUM_SIZE = 7;
	private byte[] admitNum = null;

	/**
	 * Maximum input length for setTradeNum, which right-pads shorter values with spaces to this
	 * width.
	 */
	private static final int TRADE_NUM_SIZE = 14;
	private byte[] tradeNum = null;

	private static final int TEST_FLAG_SIZE = 1;
	private byte[] testFlag = null;

	/**
	 * Width the configured wait time is zero-padded to in getDemandString.
	 */
	private static final int WAIT_SEC_SIZE = 3;
	/**
	 * Set only as a side effect of getDemandString and read by getLogCommonString; it stays null
	 * until a request string has been built.
	 */
	private byte[] waitSec = null;

	private static final int DEL_RECEIPT_NUM_SIZE = 5;
    private byte[] delReceiptNum = null;
    
    private static final int DEL_TRAN_DATE_SIZE = 14;
    private byte[] delTranDate = null;
    
    private static final int MOD_TERM_CODE_SIZE = 13;
    private byte[] modTermCode = null;
    
    private static final int MOD_RECEIPT_NUM_SIZE = 5;
    private byte[] modReceiptNum = null;
    
    private static final int MOD_AMOUNT_SIZE = 8;
    private byte[] modAmount = null;
    
    private static final int MOD_TAX_SIZE = 7;
    private byte[] modTax = null;
    
    private static final int MOD_TRANSACTION_NUM_SIZE = 14;
    private byte[] modTransactionNum = null;

	/**
	 * 以下のパラメータでインスタンスを生成する。
	 * 
	 * @param s
	 *            伝送区分
	 * @throws ParameterException
	 *             推奨されるパラメータ設定が行われておらず、最低限必要とされるパラメータ設定が
	 *             行われなかった場合にスローされます。
	 */
	public RequestResult(String s) throws ParameterException {
		super(s);
	}

	/**
	 * 決済金額を設定する。
	 * 
	 * @param s
	 *            決済金額
	 * @throws ParameterException
	 *             決済金額のパラメータ設定に誤りがあった場合スローされます。
	 */
	public void setAmount(int s) throws ParameterException {
		// Routes through the String overload, so a negative int such as -5 becomes "-5" and is
		// rejected there with OutOfRangeException.
		setAmount(Integer.toString(s));
	}

	/**
	 * 決済金額を設定する。
	 * 
	 * @param s
	 *            決済金額
	 * @throws ParameterException
	 *             決済金額のパラメータ設定に誤りがあった場合スローされます。
	 */
	public void setAmount(String s) throws ParameterException {
		// Error code for the amount field; getDemandString and getLogCommonString report a missing
		// amount with the same "017".
		final String n = "017";

		try {
			if (s == null) {
				throw new NullArgumentException(n);
			}
			if (!AuthUtils.isSinglBytes(s)) {
				throw new DoubleByteArgumentException(n);
			}
			// The limit counts bytes while the padding loop below counts chars; the single-byte
			// check above keeps the two counts equal.
			if (AuthUtils.getByteSize(s) > AMOUNT_SIZE) {
				throw new OutOfLengthException(n);
			}

			try {
				// Any text parseInt rejects, such as "12a" or a number beyond int range, ends in
				// the NumberFormatException handler as NotNumberArgumentException.
				if (Integer.parseInt(s) < 0) {
					throw new OutOfRangeException(n);
				}
				// Left-pads with zeros until the length reaches AMOUNT_SIZE; the caller's digits
				// are kept as written, so "150" keeps "150" at its right end.
				while (AMOUNT_SIZE > s.length()) {
					s = new StringBuffer().append("0").append(s).toString();
				}
				amount = s.getBytes();
			} catch (NumberFormatException e) {
				throw new NotNumberArgumentException(n);
			}
		} catch (ParameterException e) {
			// Validation exceptions pass through unchanged; any other failure is wrapped with the
			// field code, so callers see only ParameterException from this method.
			throw e;
		} catch (Throwable t) {
			throw new ParameterException(n, t);
		}

	}

	/**
	 * 税金額を設定する。
	 * 
	 * @param s
	 *            税金額
	 * @throws ParameterException
	 *             税金額のパラメータ設定に誤りがあった場合スローされます。
	 */
	public void setTax(int s) throws ParameterException {
		// Same negative-int path as setAmount(int): -3 becomes "-3" and fails the range check in
		// the String overload.
		setTax(Integer.toString(s));
	}

	/**
	 * 税金額を設定する。
	 * 
	 * @param s
	 *            税金額
	 * @throws ParameterException
	 *             税金額のパラメータ設定に誤りがあった場合スローされます。
	 */
	public void setTax(String s) throws ParameterException {
		// Same checks and zero-padding as setAmount, but against TAX_SIZE and with code "018".
		final String n = "018";

		try {
			if (s == null) {
				throw new NullArgumentException(n);
			}
			if (!AuthUtils.isSinglBytes(s)) {
				throw new DoubleByteArgumentException(n);
			}
			if (AuthUtils.getByteSize(s) > TAX_SIZE) {
				throw new OutOfLengthException(n);
			}

			try {
				if (Integer.parseInt(s) < 0) {
					throw new OutOfRangeException(n);
				}
				while (TAX_SIZE > s.length()) {
					s = new StringBuffer().append("0").append(s).toString();
				}
				tax = s.getBytes();
			} catch (NumberFormatException e) {
				throw new NotNumberArgumentException(n);
			}
		} catch (ParameterException e) {
			throw e;
		} catch (Throwable t) {
			throw new ParameterException(n, t);
		}
	}

	/**
	 * 処理区分を設定する。
	 * 
	 * @param s
	 *            処理区分
	 * @throws ParameterException
	 *             処理区分のパラメータ設定に誤りがあった場合スローされます。
	 */
	public void setProDivision(String s) throws ParameterException {
		// Error code "011"; getDemandString throws UnPreparedRequestException with it when this
		// field was never set.
		final String n = "011";

		try {
			if (s == null) {
				throw new NullArgumentException(n);
			}
			if (!AuthUtils.isSinglBytes(s)) {
				throw new DoubleByteArgumentException(n);
			}
			// Length must match exactly, so "1" is rejected here and callers must pass "01".
			if (AuthUtils.getByteSize(s) != PRO_DIVISION_SIZE) {
				throw new OutOfLengthException(n);
			}

			try {
				int i = Integer.parseInt(s);
				boolean f = false;
				// Linear search of PRO_DIVISIONS: "01" parses to 1 and matches, while "02" parses
				// to 2 and falls through to NotReservedArgumentException.
				for (int ii = 0; ii < PRO_DIVISIONS.length; ii++) {
					if (PRO_DIVISIONS[ii] == i) {
						f = true;
						break;
					}
				}
				if (f) {
					// Stores the caller's text, not the parsed int, so "01" keeps its leading
					// zero.
					this.proDivision = s.getBytes();
				} else {
					throw new NotReservedArgumentException(n);
				}
			} catch (NumberFormatException e) {
				throw new NotNumberArgumentException(n);
			}
		} catch (ParameterException e) {
			throw e;
		} catch (Throwable t) {
			throw new ParameterException(n, t);
		}
	}

	/**
	 * 承認番号を設定する。
	 * 
	 * @param s
	 *            承認番号
	 * @throws ParameterException
	 *             承認番号のパラメータ設定に誤りがあった場合スローされます。
	 */
	public void setAdmitNum(String s) throws ParameterException {
		final String n = "014";

		try {
			if (s == null) {
				// A null approval number is optional: it stores a blank value of ADMIT_NUM_SIZE
				// and returns without error, unlike the required fields.
				this.admitNum = new String(AuthUtils.getSpace(ADMIT_NUM_SIZE)).getBytes();
				return;
			}

			if (!AuthUtils.isSinglBytes(s)) {
				throw new DoubleByteArgumentException(n);
			}
			if (AuthUtils.getByteSize(s) != ADMIT_NUM_SIZE) {
				throw new OutOfLengthException(n);
			}

			for (int ii = 0; ii < s.length(); ii++) {
				// Each character must be a digit or whitespace, so an all-blank number of the full
				// length passes.
				if (!Character.isDigit(s.charAt(ii)) && !Character.isWhitespace(s.charAt(ii))) {
					throw new NotNumberArgumentException(n);
				}
			}

			while (ADMIT_NUM_SIZE > s.length()) {
				s = new StringBuffer().append("0").append(s).toString();
			}
			admitNum = s.getBytes();
		} catch (ParameterException e) {
			throw e;
		} catch (Throwable t) {
			throw new ParameterException(n, t);
		}
	}

	/**
	 * 取引番号を設定する。
	 * 
	 * @param s
	 *            取引番号
	 * @throws ParameterException
	 *             取引番号のパラメータ設定に誤りがあった場合スローされます。
	 */
	public void setTradeNum(String s) throws ParameterException {
		final String n = "020";

		try {

			if (s == null) {
				// Null stores a full-width blank value, so a null trade number is accepted.
				this.tradeNum = new String(AuthUtils.getSpace(TRADE_NUM_SIZE)).getBytes();
				return;
			}

			if (!AuthUtils.isSinglBytes(s)) {
				throw new DoubleByteArgumentException(n);
			}
			// Up to TRADE_NUM_SIZE bytes are allowed; shorter values are padded at the end of this
			// method.
			if (AuthUtils.getByteSize(s) > TRADE_NUM_SIZE) {
				throw new OutOfLengthException(n);
			}

			String spc = "              ";
			// The blank literal is accepted as-is before the leading-space rule below could reject
			// it.
			if (s.equals(spc)) {
				this.tradeNum = s.getBytes();
				return;
			}

			String space = " ";
			// A leading space is rejected. An empty string also fails at this point, because
			// charAt(0) throws and the final catch wraps that exception as ParameterException with
			// code "020".
			if (s.charAt(0) == space.charAt(0)) {
				throw new DoubleByteArgumentException(n);
			}
			// After trimming, any space that remains is interior, so spaces may appear only at the
			// end: "AB12  " passes and "AB 12" is rejected.
			String tst = s.trim();
			for (int ii = 0; ii < tst.length(); ii++) {

				char c = tst.charAt(ii);
				if (c == space.charAt(0)) {
					throw new DoubleByteArgumentException(n);
				}
			}

			// 英大文字・数字・空白以外を含む場合はエラー
			char[] re = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890 ".toCharArray();
			boolean nx = false;

			// Checks every character against the allowed set; lowercase letters and symbols are
			// rejected with DoubleByteArgumentException.
			for (int i = 0; i < s.length(); i++) {
				nx = false;
				for (int j = 0; j < re.length; j++) {
					if (s.charAt(i) == re[j]) {
						nx = true;
					}
				}
				if (!nx) {
					throw new DoubleByteArgumentException(n);
				}
			}
			// Right-pads with spaces, so "AB12" becomes "AB12" followed by ten spaces, filling
			// fourteen characters.
			while (TRADE_NUM_SIZE > s.length()) {
				s = new StringBuffer().append(s).append(" ").toString();
			}
			this.tradeNum = s.getBytes();
		} catch (ParameterException e) {
			throw e;
		} catch (Throwable t) {
			throw new ParameterException(n, t);
		}
	}

	/**
	 * テストフラグを設定する。
	 * 
	 * @param s
	 *            テスト処理フラグ(0=通常、1=テスト)
	 * @throws ParameterException
	 *             テストフラグのパラメータ設定に誤りがあった場合スローされます。
	 */
	public void setTestFlag(String s) throws ParameterException {
		final String n = "021";

		try {
			if (s == null) {
				// Null selects the getZero default of one character instead of raising an error.
				this.testFlag = new String(AuthUtils.getZero(TEST_FLAG_SIZE)).getBytes();
				return;
			}
			if (!AuthUtils.isSinglBytes(s)) {
				throw new DoubleByteArgumentException(n);
			}

			// Exactly one byte is required, so "00" and "" fail here with OutOfLengthException.
			if (AuthUtils.getByteSize(s) != TEST_FLAG_SIZE) {
				throw new OutOfLengthException(n);
			}

			try {
				int i = Integer.parseInt(s);
				boolean f = false;
				for (int ii = 0; ii < TEST_FLAGS.length; ii++) {
					if (TEST_FLAGS[ii] == i) {
						f = true;
						break;
					}
				}
				if (f) {
					this.testFlag = s.getBytes();
				} else {
					throw new NotReservedArgumentException(n);
				}
			} catch (NumberFormatException e) {
				throw new NotNumberArgumentException(n);
			}
		} catch (ParameterException e) {
			throw e;
		} catch (Throwable t) {
			throw new ParameterException(n, t);
		}
	}

	/**
	 * 処理区分を取得する。
	 * 
	 * @return 処理区分
	 */
	public String getProDivision() {
		// An unset division reads as the getZero filler, but getDemandString throws for an unset
		// division, so this default never reaches a request.
		if (this.proDivision == null) {
			return new String(AuthUtils.getZero(PRO_DIVISION_SIZE));
		}
		return new String(this.proDivision);
	}

	/**
	 * 承認番号を取得する。
	 * 
	 * @return 承認番号
	 */
	public String getAdmitNum() {
		if (this.admitNum == null) {
			return new String(AuthUtils.getSpace(ADMIT_NUM_SIZE));
		}
		return new String(this.admitNum);
	}

	/**
	 * 取引番号を取得する。
	 * 
	 * @return 取引番号
	 */
	public String getTradeNum() {
		// An unset trade number reads as the getZero filler, matching what getDemandString sends;
		// getLogCommonString logs a blank filler instead.
		if (this.tradeNum == null) {
			return new String(AuthUtils.getZero(TRADE_NUM_SIZE));
		}
		return new String(this.tradeNum);
	}

	/**
	 * テストフラグを取得する。
	 * 
	 * @return テストフラグ
	 */
	public String getTestFlag() {
		if (this.testFlag == null) {
			return new String(AuthUtils.getZero(TEST_FLAG_SIZE));
		}
		return new String(this.testFlag);
	}

	/**
	 * リクエスト電文データを取得する。
	 * 
	 * @return リクエスト電文データ
	 * @throws ParameterException
	 *             推奨されるパラメータ設定が行われておらず、最低限必要とされるパラメータ設定が
	 *             行われなかった場合にスローされます。
	 */
	public byte[] getBytes() throws ParameterException {
		// The parent's request bytes come first; every demand field starts with "&", so it extends
		// the parent's query string.
		StringBuffer sb = new StringBuffer();
		// Both the String construction and the final getBytes use the platform default charset.
		sb.append(new String(super.getBytes()));
		sb.append(getDemandString());
		return sb.toString().getBytes();
	}

	/**
	 * リクエスト電文データを取得する。
	 * 
	 * @return リクエスト電文データ
	 * @throws ParameterException
	 *             推奨されるパラメータ設定が行われておらず、最低限必要とされるパラメータ設定が
	 *             行われなかった場合にスローされます。
	 */
	public byte[] getBytes(String kbn) throws ParameterException {
		StringBuffer sb = new StringBuffer();
		sb.append(new String(super.getBytes(kbn)));
		// Division "30" sends only the parent's part and skips every field and required-field
		// check of this class; kbn must be non-null, since equals is called on it.
		if (!(kbn.equals("30"))) {
			sb.append(getDemandString());
		}
		return sb.toString().getBytes();
	}

	/**
	 * Emits pairs in a fixed order: PRO_DIVISION, TERM_CODE, RECEIPT_NUM, ADMIT_NUM, CARD_NUM,
	 * EFFECTIVE_TERM, AMOUNT, TAX, ITEM_CODE, TRANSACTION_NUM, TEST_FLAG, PAYMENT_DIVISION,
	 * WAIT_SEC. The first unset required field in that order stops the build with its code.
	 */
	protected String getDemandString() throws ParameterException {
		StringBuffer sb = new StringBuffer();
		if (this.proDivision == null) {
			throw new UnPreparedRequestException("011");
		}
		sb.append("&").append(PRO_DIVISION).append(URLEncoder.encode(new String(this.proDivision)));
		if (this.terminalID == null) {
			throw new UnPreparedRequestException("012");
		}
		sb.append("&").append(TERM_CODE).append(URLEncoder.encode(new String(this.terminalID)));
		if (this.seqNum == null) {
			throw new UnPreparedRequestException("013");
		}
		sb.append("&").append(RECEIPT_NUM).append(URLEncoder.encode(new String(this.seqNum)));
		// Optional field: an unset approval number is sent as blanks of ADMIT_NUM_SIZE.
		if (this.admitNum == null) {
			sb.append("&").append(ADMIT_NUM).append(URLEncoder.encode(new String(AuthUtils.getSpace(ADMIT_NUM_SIZE))));
		} else {
			sb.append("&").append(ADMIT_NUM).append(URLEncoder.encode(new String(this.admitNum)));
		}
		if (this.cardNum == null) {
			throw new UnPreparedRequestException("015");
		}
		sb.append("&").append(CARD_NUM).append(URLEncoder.encode(new String(this.cardNum)));
		if (this.expiration == null) {
			throw new UnPreparedRequestException("016");
		}
		sb.append("&").append(EFFECTIVE_TERM).append(URLEncoder.encode(new String(this.expiration)));
		if (this.amount == null) {
			throw new UnPreparedRequestException("017");
		}
		sb.append("&").append(AMOUNT).append(URLEncoder.encode(new String(this.amount)));
		if (this.tax == null) {
			throw new UnPreparedRequestException("018");
		}
		sb.append("&").append(TAX).append(URLEncoder.encode(new String(this.tax)));
		// Product code and trade number are optional and default to the getZero filler of their
		// width.
		if (this.productCode == null) {
			sb.append("&").append(ITEM_CODE).append(URLEncoder.encode(new String(AuthUtils.getZero(PRODUCT_CODE_SIZE))));
		} else {
			sb.append("&").append(ITEM_CODE).append(URLEncoder.encode(new String(this.productCode)));
		}
		if (this.tradeNum == null) {
			sb.append("&").append(TRANSACTION_NUM).append(
					URLEncoder.encode(new String(AuthUtils.getZero(TRADE_NUM_SIZE))));
		} else {
			sb.append("&").append(TRANSACTION_NUM).append(URLEncoder.encode(new String(this.tradeNum)));
		}

		if (this.testFlag == null) {
			sb.append("&").append(TEST_FLAG).append(URLEncoder.encode(new String(AuthUtils.getZero(TEST_FLAG_SIZE))));
		} else {
			sb.append("&").append(TEST_FLAG).append(URLEncoder.encode(new String(this.testFlag)));
		}

		if (this.salesType == null) {
			throw new UnPreparedRequestException("022");
		}
		sb.append("&").append(PAYMENT_DIVISION).append(URLEncoder.encode(new String(this.salesType)));

		// Left-pads the configured wait to 3 digits, e.g. 5 becomes "005". A value of 1000 or more
		// keeps its length, e.g. "1200", and a negative one is not padded, e.g. "-5".
		String waitsec = "" + PaymentPropPaymentOne1.getAgentWaitSec();
		for (int i = waitsec.length(); i < WAIT_SEC_SIZE && !waitsec.startsWith("-"); i++) {
			waitsec = "0" + waitsec;
		}
		// Stored even when out of range, so the log line shows the raw value, such as "1200",
		// while the request carries the fallback.
		this.waitSec = waitsec.getBytes();
		// Outside 0 to 999 the request sends "080": a configured 1200 or -5 both send "080", while
		// 45 sends "045".
		if (Integer.parseInt(new String(this.waitSec)) > 999 || Integer.parseInt(new String(this.waitSec)) < 0) {
			sb.append("&").append(WAIT_SEC).append(URLEncoder.encode(new String("080")));
		} else {
			sb.append("&").append(WAIT_SEC).append(URLEncoder.encode(new String(this.waitSec)));
		}

		return sb.toString();
	}

	/**
	 * リクエスト電文ロギング用の文字列を取得する。
	 * 
	 * @return リクエスト電文ロギング用文字列
	 * @throws ParameterException
	 *             推奨されるパラメータ設定が行われておらず、最低限必要とされるパラメータ設定が
	 *             行われなかった場合にスローされます。
	 */
	public String getLogString() throws ParameterException {
		StringBuffer sb = new StringBuffer();
		// Same field order as the request, joined by commas after the parent's log text.
		sb.append(super.getLogString());
		sb.append(getLogCommonString());
		return sb.toString();
	}

	/**
	 * リクエスト電文ロギング用の文字列を取得する。
	 * 
	 * @return リクエスト電文ロギング用文字列
	 * @throws ParameterException
	 *             推奨されるパラメータ設定が行われておらず、最低限必要とされるパラメータ設定が
	 *             行われなかった場合にスローされます。
	 */
	public String getLogString(String kbn) throws ParameterException {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getLogString(kbn));
		// Division "30" logs only the parent's part, matching getBytes(kbn).
		if (!(kbn.equals("30"))) {
			sb.append(getLogCommonString());
		}
		return sb.toString();
	}

	/**
	 * Mirrors getDemandString's order and required-field checks but without URL encoding, raising
	 * the same codes, so logging fails wherever building the request would.
	 */
	private String getLogCommonString() throws ParameterException {
		StringBuffer sb = new StringBuffer();
		if (this.proDivision == null) {
			throw new UnPreparedRequestException("011");
		}
		sb.append(",").append(new String(this.proDivision));
		if (this.terminalID == null) {
			throw new UnPreparedRequestException("012");
		}
		sb.append(",").append(new String(this.terminalID));
		if (this.seqNum == null) {
			throw new UnPreparedRequestException("013");
		}
		sb.append(",").append(new String(this.seqNum));
		if (this.admitNum == null) {
			sb.append(",").append(new String(AuthUtils.getSpace(ADMIT_NUM_SIZE)));
		} else {
			sb.append(",").append(new String(this.admitNum));
		}
		if (this.cardNum == null) {
			throw new UnPreparedRequestException("015");
		}
		// Logs only the first eight characters followed by a fixed mask; a card number shorter
		// than eight characters makes substring throw StringIndexOutOfBoundsException.
		sb.append(",").append(new String(this.cardNum).substring(0, 8)).append("***********");
		if (this.expiration == null) {
			throw new UnPreparedRequestException("016");
		}
		sb.append(",").append(new String(this.expiration));
		if (this.amount == null) {
			throw new UnPreparedRequestException("017");
		}
		sb.append(",").append(new String(this.amount));
		if (this.tax == null) {
			throw new UnPreparedRequestException("018");
		}
		sb.append(",").append(new String(this.tax));
		if (this.productCode == null) {
			sb.append(",").append(new String(AuthUtils.getZero(PRODUCT_CODE_SIZE)));
		} else {
			sb.append(",").append(new String(this.productCode));
		}
		if (this.tradeNum == null) {
			sb.append(",").append(new String(AuthUtils.getSpace(TRADE_NUM_SIZE)));
		} else {
			sb.append(",").append(new String(this.tradeNum));
		}
		if (this.testFlag == null) {
			sb.append(",").append(new String(AuthUtils.getZero(TEST_FLAG_SIZE)));
		} else {
			sb.append(",").append(new String(this.testFlag));
		}
		if (this.salesType == null) {
			throw new UnPreparedRequestException("022");
		}
		sb.append(",").append(new String(this.salesType));
		// Because waitSec is filled only by getDemandString, logging before any request was built
		// shows the getZero filler instead of the configured wait.
		if (this.waitSec == null) {
			sb.append(",").append(new String(AuthUtils.getZero(WAIT_SEC_SIZE)));
		} else {
			sb.append(",").append(new String(this.waitSec));
		}
		return sb.toString();
	}
}
