/*
 * Validates and holds the fields of a payment request, then renders them in two forms. Each setter
 * checks a string, or an int turned into its decimal string, for nulls, single-byte characters,
 * length, digits and ranges. A failed check throws a ParameterException subclass that carries that
 * setter's error number. Several setters pad the value to a fixed width before storing it as
 * bytes. getBytes appends the fields to RequestControl's common part as URL-encoded "&NAME=value"
 * pairs in a fixed order, and getLogString appends the same fields comma-separated with the card
 * number masked. Required fields must be set before either output is built, or
 * UnPreparedRequestException is thrown; optional ones fall back to filler values of their width.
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

import java.net.URLEncoder;

/**
 * Holds each request field as a byte array of its final width. The *_SIZE constants give those
 * widths, and the "NAME=" constants are the key prefixes that getDemandString writes before each
 * value.
 */
public class RequestDecide extends RequestControl {
	/**
	 * 取引日付(YYYYMMDDHHMISS)
	 */
	private static final String TRAN_DATE = "TRAN_DATE=";
	/**
	 * 認証日
	 */
	private static final String AUTH_DATE = "AUTH_DATE=";
	/**
	 * 処理区分
	 */
	private static final String PRO_DIVISION = "PRO_DIVISION=";
	/**
	 * 売上日
	 */
	private static final String SALES_DATE = "SALES_DATE=";
	/**
	 * 引渡し日
	 */
	private static final String FORWARD_DATE = "FORWARD_DATE=";
	/**
	 * 締め日
	 */
	private static final String CLOSE_DATE = "CLOSE_DATE=";
	/**
	 * 端末ID
	 */
	private static final String TERM_CODE = "TERM_CODE=";
	/**
	 * 機器処理通番
	 */
	private static final String RECEIPT_NUM = "RECEIPT_NUM=";
	/**
	 * 削除対象の機器処理番号
	 */
	private static final String DEL_RECEIPT_NUM = "DEL_RECEIPT_NUM=";
	/**
	 * カード番号
	 */
	private static final String CARD_NUM = "CARD_NUM=";
	/**
	 * 有効期限
	 */
	private static final String EFFECTIVE_TERM = "EFFECTIVE_TERM=";
	/**
	 * 取引金額
	 */
	private static final String AMOUNT = "AMOUNT=";
	/**
	 * 消費税
	 */
	private static final String TAX = "TAX=";
	/**
	 * 認証番号
	 */
	private static final String ADMIT_NUM = "ADMIT_NUM=";
	/**
	 * 支払区分
	 */
	private static final String PAYMENT_DIVISION = "PAYMENT_DIVISION=";
	/**
	 * 取引処理区分
	 */
	private static final String TRANS_DIVISION = "TRANS_DIVISION=";
	/**
	 * 受信企業コード
	 */
	private static final String RCV_COMPANY_CODE = "RCV_COMPANY_CODE=";
	/**
	 * 受信企業略称
	 */
	private static final String RCV_COMPANY_NAME = "RCV_COMPANY_NAME=";
	/**
	 * 取引番号
	 */
	private static final String TRANSACTION_NUM = "TRANSACTION_NUM=";
	/**
	 * ステータス
	 */
	private static final String STATUS = "STATUS=";
	/**
	 * エラーコード
	 */
	private static final String ERROR_CODE = "ERROR_CODE=";
	/**
	 * 商品番号
	 */
	private static final String ITEM_CODE = "ITEM_CODE=";

	/**
	 * Width of the trade number: setTradeNum right-pads to 14 with spaces, and the getter and both
	 * output builders use a 14-character filler while the field is null.
	 */
	private static final int TRADE_NUM_SIZE = 14;

	/** 取引番号(14バイト) */
	private byte[] tradeNum = null;

	/**
	 * 処理区分一覧定数
	 */
	protected static final int[] TRANS_DIVISIONS = {1,4};

	/**
	 * 機器処理通番
	 */
	protected final static int SEQ_NUM_SIZE = 5;
	/**
	 * Stored as five ASCII digits; setSeqNum accepts 1 to 89999 and left-pads with zeros, so 42 is
	 * stored as "00042". Protected, like the other fields below, so subclasses can reach it
	 * directly.
	 */
	protected byte[] seqNum = null;
	/**
	 * 取引日付（YYYYMMDDHHMISS）
	 */
	private final static int TRAN_DATE_SIZE = 14;
	/**
	 * Left null until setTranDate runs; both output builders then use the AuthUtils.getZero filler
	 * of TRAN_DATE_SIZE instead of failing.
	 */
	private byte[] tranDate = null;
	/**
	 * 認証日（YYYYMMDD）
	 */
	private final static int AUTH_DATE_SIZE = 8;
	/**
	 * Required: getDemandString and getLogCommonString throw UnPreparedRequestException("000")
	 * while it is null, so setAuthDate must be called first.
	 */
	private byte[] authDate = null;
	/**
	 * 処理区分
	 */
	private final static int PRO_DIVISION_SIZE = 2;
	/**
	 * Starts as "00"; it is private and nothing in this class reassigns it, so that value is what
	 * both outputs write.
	 */
	private byte[] proDivision = "00".getBytes();
	/**
	 * 売上日
	 */
	private final static int SALES_DATE_SIZE = 8;
	/**
	 * Required in both outputs, like authDate, with the same error code "000".
	 */
	private byte[] salesDate = null;
	/**
	 * 引渡し日
	 */
	private final static int FORWARD_DATE_SIZE = 8;
	/**
	 * Starts as eight '0' characters; like closeDate and the other initialised fields below, it
	 * has no setter in this class.
	 */
	private byte[] forwardDate = "00000000".getBytes();
	/**
	 * 締め日
	 */
	private final static int CLOSE_DATE_SIZE = 8;
	private byte[] closeDate = "00000000".getBytes();
	/**
	 * 削除対象の機器処理番号
	 */
	private final static int DEL_RECEIPT_NUM_SIZE = 5;
	/**
	 * Written to the request only when transDivision is "4". For any other division a space filler
	 * is sent, but the log line still shows the stored value.
	 */
	private byte[] delReceiptNum = null;
	/**
	 * 認証番号
	 */
	private final static int ADMIT_NUM_SIZE = 7;
	/**
	 * Optional: a null value is sent and logged as the space filler of ADMIT_NUM_SIZE.
	 */
	private byte[] admitNum = null;
	/**
	 * 取引処理区分
	 */
	private final static int TRANS_DIVISION_SIZE = 1;
	/**
	 * One digit taken from TRANS_DIVISIONS; the value "4" makes delReceiptNum mandatory in
	 * getDemandString.
	 */
	private byte[] transDivision = null;
	/**
	 * 受信企業コード
	 */
	private final static int RCV_COMPANY_CODE_SIZE = 7;
	/**
	 * Required in both outputs; setRcvCompanyCode left-pads it with '0' to seven characters.
	 */
	private byte[] rcvCompanyCode = null;
	/**
	 * 受信企業略称
	 */
	private final static int RCV_COMPANY_NAME_SIZE = 6;
	/**
	 * Six spaces by default; getRcvCompanyName returns this unless the field is set to null.
	 */
	private byte[] rcvCompanyName = "      ".getBytes();
	/**
	 * ステータス
	 */
	private final static int STATUS_SIZE = 1;
	/**
	 * Defaults to "0"; errorCode below defaults to four spaces.
	 */
	private byte[] status = "0".getBytes();
	/**
	 * エラーコード
	 */
	private final static int ERROR_CODE_SIZE = 4;
	private byte[] errorCode = "    ".getBytes();
	/**
	 * 端末ID
	 */
	protected final static int TERMINAL_ID_SIZE = 13;
	/**
	 * Exactly 13 ASCII digits once setTerminalID succeeds; required, with error code "001" when it
	 * is missing.
	 */
	protected byte[] terminalID = null;
	/**
	 * カード番号
	 */
	protected final static int CARD_NUM_SIZE = 19;
	/**
	 * 19 characters after setCardNum, digits followed by any padding spaces; the log line shows
	 * only the first eight.
	 */
	protected byte[] cardNum = null;
	/**
	 * 有効期限
	 */
	protected final static int EXPIRATION_SIZE = 4;
	/**
	 * Four digits whose last two form a month from 01 to 12, as checked by setExpiration.
	 */
	protected byte[] expiration = null;
	/**
	 * 取引金額
	 */
	protected final static int AMOUNT_SIZE = 8;
	/**
	 * Eight characters, left-padded with zeros by setAmount.
	 */
	protected byte[] amount = null;
	/**
	 * 消費税
	 */
	protected final static int TAX_SIZE = 7;
	/**
	 * Seven characters, left-padded with zeros by setTax.
	 */
	protected byte[] tax = null;
	/**
	 * コンストラクタ
	 * @throws ParameterException
	 */
	public RequestDecide(String salesType) throws ParameterException{
		// The payment type goes to RequestControl. getDemandString and getLogCommonString later
		// read an inherited salesType member and throw UnPreparedRequestException("000") if it is
		// null.
		super(salesType);
	}
	/**
	 * 端末ID設定
	 * @param s
	 * @throws ParameterException
	 */
	public void setTerminalID(String s)
	throws ParameterException {

		// Error number carried by every exception this setter throws. A value passes only if it is
		// exactly 13 characters, all digits.
		String errNo = "054";
		// Any Throwable other than a ParameterException raised inside this block is wrapped as
		// ParameterException with errNo.
		try {

			// 端末IDがNullの場合
			if (s == null) {
				throw new NullArgumentException(errNo);

			}

			// 半角文字でない場合
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) != TERMINAL_ID_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			// 先頭が半角スペースの場合
			if (s.charAt(0) == " ".charAt(0)) {

				// A leading space is reported as DoubleByteArgumentException. An inner space, as
				// in "12345 7890123", is caught by the trimmed loop below and reported the same
				// way.
				throw new DoubleByteArgumentException(errNo);
			}

			// Trimming drops trailing spaces, so "123456789012 " passes this loop and is rejected
			// only by the digit loop, as NotNumberArgumentException.
			String trimString = s.trim();

			// 2バイト目以降が半角スペースの場合
			for (int i = 0; i < trimString.length(); i++) {
				// 半角スペースの場合
				if (trimString.charAt(i) == " ".charAt(0)) {
					// 半角文字でない
					throw new DoubleByteArgumentException(errNo);
				}
			}

			for (int i = 0; i < s.length(); i++) {
				if (!Character.isDigit(s.charAt(i))) {
					throw new NotNumberArgumentException(errNo);
				}
			}

			// ＯＫなら設定
			this.terminalID = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}
	}

	/**
	 * カード番号設定
	 * @param s
	 * @throws ParameterException
	 */
	public void setCardNum(String s)
	throws ParameterException {

		// Accepts up to 19 characters: digits with optional trailing spaces, or only spaces. The
		// value is then right-padded with spaces to 19.
		String errNo = "057";
		try {
			// NULLチェック
			if (s == null) {

				throw new NullArgumentException(errNo);
			}

			// 半角文字でない場合
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) > CARD_NUM_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			// 先頭が半角スペースで、空白のみでない場合
			if (s.charAt(0) == " ".charAt(0) && s.trim().length() != 0) {

				// A value made only of spaces may start with a space; it passes every later check
				// and is stored as 19 spaces. An empty string that reaches charAt(0) throws
				// StringIndexOutOfBoundsException, which the Throwable catch wraps as
				// ParameterException("057").
				throw new DoubleByteArgumentException(errNo);
			}

			// Only leading and trailing spaces are removed, so an inner space, as in "1234 5678",
			// still throws DoubleByteArgumentException.
			String trimString = s.trim();
			// 2バイト目以降が半角スペースの場合
			for (int i = 0; i < trimString.length(); i++) {
				// 半角スペースの場合
				if (trimString.charAt(i) == " ".charAt(0)) {
					// 半角文字でない
					throw new DoubleByteArgumentException(errNo);
				}
			}

			// 半角数字以外はＮＧ（半角ｽﾍﾟｰｽOK）
			for (int i = 0; i < s.length(); i++)
				if (!Character.isDigit(s.charAt(i))
						&& !Character.isWhitespace(s.charAt(i)))
					throw new NotNumberArgumentException(errNo);

			// １９バイトに満たない場合後ろに半角スペースをセット
			int blankCards = CARD_NUM_SIZE - s.length();
			// Example: "123456789012" has length 12, so 7 spaces are appended to reach 19.
			// Character count equals byte count here because the single-byte check has already
			// passed.
			for (int i = 0; i < blankCards; i++)
				s += " ";

			// ＯＫなら設定
			this.cardNum = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}

	}

	/**
	 * 有効期限設定
	 * @param b
	 * @throws ParameterException
	 */
	public void setExpiration(int b)
	throws ParameterException {
		// Integer.toString drops leading zeros, so 512 becomes "512" and fails the four-character
		// length check. A value whose first two digits are "0x" needs the String overload.
		setExpiration(Integer.toString(b));
	}
	/**
	 * 有効期限設定
	 * @param s
	 * @throws ParameterException
	 */
	public void setExpiration(String s)
	throws ParameterException {

		// Accepts exactly four characters. The first two are not range-checked; the characters at
		// index 2 and 3 must form a month from 1 to 12.
		String errNo = "058";
		try {

			// NULLチェック
			if (s == null) {

				throw new NullArgumentException(errNo);
			}

			// 半角文字でない場合
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) != EXPIRATION_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			int month = 0;

			try {

				// 有効期限が数字かチェック
				Integer.parseInt(s);

				// The month is taken from index 2 to 3: "2513" gives 13 and throws
				// OutOfRangeException, while "2512" gives 12 and is stored.
				int i = 2;
				// 月（MM）をセット
				month = Integer.parseInt(s.substring(i, i+2));

			} catch (NumberFormatException e) {

				// 有効期限が数字でない場合
				throw new NotNumberArgumentException(errNo);
			}

			// 有効な月かチェック(1から12)
			if (month < 1 || month > 12) {

				throw new OutOfRangeException(errNo);
			}

			// ＯＫなら設定
			this.expiration = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}

	}

	/**
	 * 金額設定
	 * @param b
	 * @throws ParameterException
	 */
	public void setAmount(int b)
	throws ParameterException {
		// Integer.toString gives a minus sign for negatives, which the range check rejects.
		// 123456789 has nine characters and fails the eight-byte length check.
		setAmount(Integer.toString(b));
	}
	/**
	 * 金額設定
	 * @param s
	 * @throws ParameterException
	 */
	public void setAmount(String s)
	throws ParameterException {

		// Accepts a non-negative decimal integer of at most eight characters and left-pads it with
		// zeros, so "1500" becomes "00001500"; "abc" or an empty string fails parseInt and throws
		// NotNumberArgumentException.
		String errNo = "059";
		try {
			// NULLチェック
			if (s == null) {

				throw new NullArgumentException(errNo);
			}

			// 半角文字でない場合
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) > AMOUNT_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			// The OutOfRangeException thrown inside is not a NumberFormatException, so it passes
			// the inner catch and reaches the outer handlers unchanged.
			try {
				// 数字がマイナスの場合例外
				if (Integer.parseInt(s) < 0) {

					throw new OutOfRangeException(errNo);
				}

			} catch (NumberFormatException e) {

				throw new NotNumberArgumentException(errNo);
			}

			// ８バイトに満たない場合前にゼロをセット
			int tmp = AMOUNT_SIZE - s.length();
			// The loop runs AMOUNT_SIZE minus the length times, so an eight-character value is
			// stored unchanged.
			for (int i = 0; i < tmp; i++)
				s = "0" + s;

			// ＯＫなら設定
			this.amount = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}
	}

	/**
	 * 消費税設定
	 * @param i
	 * @throws ParameterException
	 */
	public void setTax(int i)
	throws ParameterException {
		// Same conversion as setAmount(int); an eight-digit value such as 10000000 fails the
		// seven-byte limit.
		setTax(Integer.toString(i));
	}
	/**
	 * 消費税設定
	 * @param s
	 * @throws ParameterException
	 */
	public void setTax(String s)
	throws ParameterException {

		// Follows setAmount with a seven-character width: "80" becomes "0000080", a negative value
		// throws OutOfRangeException, and a non-number throws NotNumberArgumentException.
		String errNo = "060";
		try {
			// NULLチェック
			if (s == null) {

				throw new NullArgumentException(errNo);
			}

			// 半角文字でない場合
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) > TAX_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			try {
				// 数字がマイナスの場合例外
				if (Integer.parseInt(s) < 0) {

					throw new OutOfRangeException(errNo);
				}

			} catch (NumberFormatException e) {

				throw new NotNumberArgumentException(errNo);
			}

			// ７バイトに満たない場合前にゼロをセット
			int tmp = TAX_SIZE - s.length();
			for (int i = 0; i < tmp; i++)
				s = "0" + s;

			// ＯＫなら設定
			this.tax = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}

	}

	/**
	 * 機器処理通番設定
	 * @param b
	 * @throws ParameterException
	 */
	public void setSeqNum(int b)
	throws ParameterException {

		// Delegates through the decimal string, so the String overload's range of 1 to 89999
		// applies.
		setSeqNum(Integer.toString(b));

	}
	/**
	 * 機器処理通番設定
	 * @param s
	 * @throws ParameterException
	 */
	public void setSeqNum(String s)
	throws ParameterException {

		// Accepts a decimal of at most five characters between 1 and 89999 and left-pads it with
		// zeros: "42" becomes "00042". "0" and "90000" throw OutOfRangeException, and " 42" fails
		// parseInt and throws NotNumberArgumentException.
		String errNo = "055";
		try {

			// NULLチェック
			if (s == null) {

				throw new NullArgumentException(errNo);
			}

			// 半角文字でない場合
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) > SEQ_NUM_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			try {
				int i = Integer.parseInt(s);

				// 1から89999の範囲外の場合
				if (i <= 0 || i >= 90000) {
					// The bound excludes 90000 to 99999 even though five digits could hold them.
					throw new OutOfRangeException(errNo);
				}

			} catch (NumberFormatException e) {
				// 機器処理通番が数字でない場合
				throw new NotNumberArgumentException(errNo);
			}

			// ５バイトに満たない場合前にゼロをセット
			int tmp = SEQ_NUM_SIZE - s.length();
			for (int i = 0; i < tmp; i++)
				s = "0" + s;

			// ＯＫなら設定
			this.seqNum = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}

	}

	/**
	 * 取引日付（YYYYMMDDHHMISS）設定
	 * @param s
	 * @throws ParameterException
	 */
	public void setTranDate(String s)
	throws ParameterException {

		// Unlike most setters here, null is not an error: it stores the 14-character getZero
		// filler and returns. Otherwise the value must be 14 digits in YYYYMMDDHHMISS form. The
		// year is never range-checked, and month and day accept 0 as well as 1 to 12 and 1 to 31.
		String errNo = "051";
		try {
			// NULLの場合
			if (s == null) {

				tranDate = new String(AuthUtils.getZero(TRAN_DATE_SIZE)).getBytes();
				return;
			}

			// 半角文字でない場合
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) != TRAN_DATE_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			// 年月日時分秒がそれぞれ日付範囲内かチェック
			try {

				// 文字列が数字かチェック
				Long.parseLong(s);

				// Long.parseLong handles the whole-string digit check because 14 digits exceed the
				// int range. In substring(i, i += 2) the old i is the start and i then advances,
				// so the month is read from index 4 to 6, the day from 6 to 8, the hour from 8 to
				// 10, the minute from 10 to 12 and the second from 12 to 14.
				int i = 4; // 年（YYYY）はチェックしない
				int month, day, hour, minute, second;
				// 月（MM）をセット
				month = Integer.parseInt(s.substring(i, i += 2));

				// 有効な月かチェック(0から12)
				if (month < 0 || month > 12)

					throw new OutOfRangeException(errNo);

				// 日（DD）をセット
				day = Integer.parseInt(s.substring(i, i += 2));
				// 0日から31日
				if (day < 0 || day > 31)

					throw new OutOfRangeException(errNo);

				// 時（HH）をセット
				hour = Integer.parseInt(s.substring(i, i += 2));
				// 0時から23時
				if (hour < 0 || hour > 23)

					throw new OutOfRangeException(errNo);

				// 分（MI）をセット
				minute = Integer.parseInt(s.substring(i, i += 2));
				// 0分から59分
				if (minute < 0 || minute > 59)

					throw new OutOfRangeException(errNo);

				// 秒（SS）をセット
				second = Integer.parseInt(s.substring(i, i += 2));
				// 0秒から59秒
				if (second < 0 || second > 59)

					throw new OutOfRangeException(errNo);

			} catch (NumberFormatException e) {
				// 文字列が数字でない場合
				throw new NotNumberArgumentException(errNo);

			}

			// Reached only after every range check passes; the day is not compared with the
			// month's length.
			tranDate = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}

	}

	/**
	 * 認証日をセットします。
	 * @param s
	 * @throws ParameterException
	 */
	public void setAuthDate(String s)
	throws ParameterException {

		// Requires exactly eight digits, with month 0 to 12 and day 0 to 31; the first four
		// characters, the year, are not checked. Integer.parseInt is enough here because eight
		// digits stay below the int limit.
		String errNo = "052";
		try {
			// NULLチェック
			if (s == null) {

				throw new NullArgumentException(errNo);
			}

			// 半角文字でない場合
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) != AUTH_DATE_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			// 月日がそれぞれ日付範囲内かチェック
			try {
				// As in setTranDate, substring(i, i += 2) reads from the old i and then advances,
				// so the month is characters 4 and 5 and the day characters 6 and 7.
				int i = 4; // 年（YYYY）はチェックしない
				int month, day;

				// 文字列が数字かチェック
				Integer.parseInt(s);

				// 月（MM）をセット
				month = Integer.parseInt(s.substring(i, i += 2));

				// 有効な月かチェック(0から12)
				if (month < 0 || month > 12) {

					throw new OutOfRangeException(errNo);
				}

				// 日（DD）をセット
				day = Integer.parseInt(s.substring(i, i += 2));
				// 0日から31日
				if (day < 0 || day > 31) {

					throw new OutOfRangeException(errNo);
				}

			} catch (NumberFormatException e) {
				// 文字列が数字でない場合
				throw new NotNumberArgumentException(errNo);

			}

			// ＯＫなら設定
			this.authDate = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}

	}

	/**
	 * 売上日をセットします。
	 * @param s
	 * @throws ParameterException
	 */
	public void setSalesDate(String s)
	throws ParameterException {
		/*
		 * 形式はYYYYMMDD
		 */
		String errNo = "053";
		// Same rules as setAuthDate under error number "053": eight digits, month 0 to 12, day 0
		// to 31, year unchecked.
		try {
			// NULLチェック
			if (s == null) {

				throw new NullArgumentException(errNo);
			}

			// 半角文字でない場合
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) != SALES_DATE_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			// 月日がそれぞれ日付範囲内かチェック
			try {
				int i = 4; // 年（YYYY）はチェックしない
				int month, day;

				// 文字列が数字かチェック
				Integer.parseInt(s);

				// 月（MM）をセット
				month = Integer.parseInt(s.substring(i, i += 2));

				// 有効な月かチェック(0から12)
				if (month < 0 || month > 12) {

					throw new OutOfRangeException(errNo);
				}

				// 日（DD）をセット
				day = Integer.parseInt(s.substring(i, i += 2));
				// 0日から31日
				if (day < 0 || day > 31) {

					throw new OutOfRangeException(errNo);
				}

			} catch (NumberFormatException e) {
				// 文字列が数字でない場合
				throw new NotNumberArgumentException(errNo);

			}

			// ＯＫなら設定
			this.salesDate = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}

	}

	/**
	 * 受信企業コードを表します。
	 * @param s
	 * @throws ParameterException
	 */
	public void setRcvCompanyCode(String s)
			throws ParameterException {
		// Only null, single-byte and length are checked; any single-byte characters are accepted.
		// Shorter values are left-padded with '0' to seven, so "123" becomes "0000123", and an
		// empty string that passes the earlier checks becomes "0000000".
		String errNo = "064";

		try {

			// NULLチェック
			if (s == null) {

				throw new NullArgumentException(errNo);
			}

			// 半角文字でないとき
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) > RCV_COMPANY_CODE_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			// ７バイトに満たない場合前にゼロをセット
			int tmp = RCV_COMPANY_CODE_SIZE - s.length();
			for (int i = 0; i < tmp; i++) {
				s = "0" + s;
			}

			// ＯＫなら設定
			this.rcvCompanyCode = s.getBytes();

		} catch (ParameterException e) {
			// Rethrown as it is, so the Throwable catch below does not wrap it a second time.
			throw e;
		} catch (Throwable th) {
			// 予期せぬエラーの場合
			throw new ParameterException(errNo,th);
		}

	}

	/**
	 * 認証番号をセットします。
	 * @param s
	 * @throws ParameterException
	 */
	public void setAdmitNum(String s)
	throws ParameterException {

		// Null is allowed and stores the seven-character space filler. Any other value must be
		// exactly seven characters, each a digit or whitespace; digit and space positions are not
		// constrained further.
		String errNo = "061";
		try {

			// nullの場合
			if (s == null) {

				admitNum = new String(AuthUtils.getSpace(ADMIT_NUM_SIZE)).getBytes();
				return;
			}

			// 半角文字でないとき
			if (!AuthUtils.isSinglBytes(s)) {
				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) != ADMIT_NUM_SIZE) {
				throw new OutOfLengthException(errNo);
			}

			// 半角数字スペースのみ
			for (int i = 0; i < s.length(); i++)
				if (!Character.isDigit(s.charAt(i))
						&& !Character.isWhitespace(s.charAt(i)))
					throw new NotNumberArgumentException(errNo);

			// ７バイトに満たない場合前にゼロをセット
			int tmp = ADMIT_NUM_SIZE - s.length();
			for (int i = 0; i < tmp; i++)
				s = "0" + s;

			// ＯＫなら設定
			this.admitNum = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}

	}

	/**
	 * 取引番号をセットします。
	 * @param s
	 * @throws ParameterException
	 */
	public void setTradeNum(String s)
	throws ParameterException {

		// Null stores the getSpace filler, while getTradeNum returns the getZero filler for a
		// field never set. A non-null value must have at most 14 characters, each an uppercase A
		// to Z or a digit, with no leading or inner spaces. It is right-padded with spaces, so
		// "AB12" becomes "AB12" followed by ten spaces.
		String errNo = "065";
		try {

			// NULLの場合
			if (s == null) {

				tradeNum = new String(AuthUtils.getSpace(TRADE_NUM_SIZE)).getBytes();
				return;
			}

			// 半角文字でない場合
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) > TRADE_NUM_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			// スペースの場合
			if (s.equals("              ")) {
				// Exactly fourteen spaces are kept as they are; without this early return the
				// leading-space check below would reject them.
				tradeNum = s.getBytes();
				return;
			}

			// 先頭が半角スペースの場合
			if (s.charAt(0) == " ".charAt(0)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// Trailing spaces survive to the character check, where space is in charValue, so
			// "AB12 " passes and is padded to 14.
			String trimString = s.trim();

			// 2バイト目以降が半角スペースの場合
			for (int i = 0; i < trimString.length(); i++) {
				// 半角スペースの場合
				if (trimString.charAt(i) == " ".charAt(0)) {
					// 半角文字でない
					throw new DoubleByteArgumentException(errNo);
				}
			}

			// Allowed characters are uppercase Latin letters, ASCII digits and space; a lowercase
			// letter fails here with DoubleByteArgumentException.
			char charValue[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890 "
					.toCharArray();
			boolean check = false;

			for (int i = 0; i < s.length(); i++) {
				// Reset for each character; it becomes true only when the character matches some
				// entry of charValue.
				check = false;

				// 英大文字と半角数字以外はＮＧ（半角ｽﾍﾟｰｽOK）
				for (int j = 0; j < charValue.length; j++) {
					if (s.charAt(i) == charValue[j]) {
						check = true;
					}
				}

				if (check == false) {

					throw new DoubleByteArgumentException(errNo);
				}
			}

			// １４バイトに満たない場合後ろに半角スペースをセット
			int tmp = TRADE_NUM_SIZE - s.length();
			for (int i = 0; i < tmp; i++)
				s += " ";

			// ＯＫなら設定
			this.tradeNum = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}

	}

	/**
	 * 削除対象の機器処理番号をセット
	 * @param s
	 * @throws ParameterException
	 */
	public void setDelReceiptNum(String s)
	throws ParameterException {

		// Null stores the five-character space filler, and exactly five spaces are kept unchanged.
		// Any other value is trimmed, parsed, written back as a decimal and left-padded with zeros
		// to five.
		String errNo = "056";
		try {
			// nullの場合
			if (s == null) {

				delReceiptNum = new String(AuthUtils.getSpace(DEL_RECEIPT_NUM_SIZE)).getBytes();
				return;
			}
			// 半角文字でない場合
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) > DEL_RECEIPT_NUM_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			// スペースの場合
			if (s.equals("     ")) {
				delReceiptNum = s.getBytes();
				return;
			}

			int tmpNum;
			try {

				// 数値にパース
				tmpNum = Integer.parseInt(s.trim());

				// Writing the parsed number back normalises the text: " 7" and "007" both become
				// "7" and then "00007". tmpNum is reused as the padding counter once its parsed
				// value is no longer needed.
				s = tmpNum + "";
				// 桁数が足らない場合、左にゼロを付加
				for (tmpNum = DEL_RECEIPT_NUM_SIZE - s.length(); tmpNum > 0; tmpNum--)

					s = "0" + s;

			} catch (NumberFormatException e) {
				// 削除対象の機器処理番号が数字でない場合
				throw new NotNumberArgumentException(errNo);
			}
			// ＯＫなら設定
			this.delReceiptNum = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}

	}

	/**
	 * 取引処理区分
	 * @param s
	 * @throws ParameterException
	 */
	public void setTransDivision(String s)
	throws ParameterException {

		// Accepts a single character that parses to a value listed in TRANS_DIVISIONS, that is 1
		// or 4. "2" throws NotReservedArgumentException, and "A" throws
		// NotNumberArgumentException.
		String errNo = "063";
		try {
			// nullの場合
			if (s == null) {
				throw new NullArgumentException(errNo);
			}
			// 半角文字でない場合
			if (!AuthUtils.isSinglBytes(s)) {

				throw new DoubleByteArgumentException(errNo);
			}

			// バイト数チェック
			if (AuthUtils.getByteSize(s) != TRANS_DIVISION_SIZE) {

				throw new OutOfLengthException(errNo);
			}

			try {

				int checkNum = Integer.parseInt(s);

				boolean check = false;
				// Linear scan of TRANS_DIVISIONS; the break stops at the first match.
				for (int i = 0; i < TRANS_DIVISIONS.length; i++) {

					if (TRANS_DIVISIONS[i] == checkNum) {

						check = true;
						break;
					}
				}
				if (!check) {
					// 取引処理区分以外の場合
					throw new NotReservedArgumentException(errNo);
				}

				this.transDivision = s.getBytes();

			} catch (NumberFormatException e) {
				// 処理区分が数字でない場合
				throw new NotNumberArgumentException(errNo);
			}
			// ＯＫなら設定
			this.transDivision = s.getBytes();

		} catch (ParameterException e) {
			// 既に事故自体は発生してるので、そのままcatch。
			// Exceptionに捕捉される事を防ぐ。
			throw e;

		} catch (Throwable th) {
			// 予期せぬエラーの場合。
			throw new ParameterException(errNo,th);
		}

	}

	/**
	 * 処理区分
	 * @return
	 */
	public String getProDivision() {
		// Each getter returns the stored bytes as a String, or a filler of the field's width when
		// the field is null; here the filler comes from getZero.
		if (proDivision == null) {
			return new String(AuthUtils.getZero(PRO_DIVISION_SIZE));
		}
		return new String(proDivision);
	}

	/**
	 * 認証番号
	 * @return
	 */
	public String getAdmitNum() {
		// Space filler, matching what setAdmitNum(null) stores and what both outputs use.
		if (admitNum == null) {
			return new String(AuthUtils.getSpace(ADMIT_NUM_SIZE));
		}
		return new String(admitNum);
	}

	/**
	 * 取引番号
	 * @return
	 */
	public String getTradeNum() {
		// Zero filler here, while setTradeNum(null) stores a space filler, so a field never set
		// and one set to null read differently.
		if (tradeNum == null) {
			return new String(AuthUtils.getZero(TRADE_NUM_SIZE));
		}
		return new String(tradeNum);
	}

	/**
	 * 取引日付
	 * @return
	 */
	public String getTranDate() {
		// Matches what setTranDate(null) stores and what both output builders use when the field
		// is null.
		if (tranDate == null) {
			return new String(AuthUtils.getZero(TRAN_DATE_SIZE));
		}
		return new String(tranDate);
	}

	/**
	 * 認証日
	 * @return
	 */
	public String getAuthDate() {
		if (authDate == null) {
			return new String(AuthUtils.getZero(AUTH_DATE_SIZE));
		}
		return new String(authDate);
	}

	/**
	 * 売上日
	 * @return
	 */
	public String getSalesDate() {
		if (salesDate == null) {
			return new String(AuthUtils.getZero(SALES_DATE_SIZE));
		}
		return new String(salesDate);
	}

	/**
	 * 引き渡し日
	 * @return
	 */
	public String getForwardDate() {
		if (forwardDate == null) {
			return new String(AuthUtils.getZero(FORWARD_DATE_SIZE));
		}
		return new String(forwardDate);
	}

	/**
	 * 締め日
	 * @return
	 */
	public String getCloseDate() {
		if (closeDate == null) {
			return new String(AuthUtils.getZero(CLOSE_DATE_SIZE));
		}
		return new String(closeDate);
	}

	/**
	 * 削除対象の機器処理番号
	 * @return
	 */
	public String getDelReceiptNum() {
		if (delReceiptNum == null) {
			// Zero filler here, whereas setDelReceiptNum(null) and both output builders use a
			// space filler.
			return new String(AuthUtils.getZero(DEL_RECEIPT_NUM_SIZE));
		}
		return new String(delReceiptNum);
	}

	/**
	 * 取引処理区分
	 * @return
	 */
	public String getTransDivision() {
		if (transDivision == null) {
			return new String(AuthUtils.getZero(TRANS_DIVISION_SIZE));
		}
		return new String(transDivision);
	}

	/**
	 * 受信企業コード
	 * @return
	 */
	public String getRcvCompanyCode() {
		if (rcvCompanyCode == null) {
			return new String(AuthUtils.getZero(RCV_COMPANY_CODE_SIZE));
		}
		return new String(rcvCompanyCode);
	}

	/**
	 * 受信企業略称
	 * @return
	 */
	public String getRcvCompanyName() {
		if (rcvCompanyName == null) {
			// Space filler here, while both output builders use a zero filler when this field is
			// null.
			return new String(AuthUtils.getSpace(RCV_COMPANY_NAME_SIZE));
		}
		return new String(rcvCompanyName);
	}

	/**
	 * ステータス
	 * @return
	 */
	public String getStatus() {
		if (status == null) {
			return new String(AuthUtils.getZero(STATUS_SIZE));
		}
		return new String(status);
	}

	/**
	 * エラーコード
	 * @return
	 */
	public String getErrorCode() {
		if (errorCode == null) {
			// Space filler here, while both output builders write the getZero filler for a null
			// error code.
			return new String(AuthUtils.getSpace(ERROR_CODE_SIZE));
		}
		return new String(errorCode);
	}
	/**
	 * リクエスト文字列を作成
	 * @return
	 * @throws ParameterException
	 */
	public byte[] getBytes() throws ParameterException {

		// リクエスト文字列用バッファ
		StringBuffer buff = new StringBuffer();

		// 共通処理
		buff.append(new String(super.getBytes()));

		// 各要求に応じた出力文字列
		buff.append(this.getDemandString());

		// The result is RequestControl's bytes followed by getDemandString(). Each pair begins
		// with "&", so the result joins directly onto the common part. The String-to-bytes
		// conversion uses the platform default charset.
		return buff.toString().getBytes();

	}
	/**
	 * リクエスト文字列を作成
	 * @param requestCode
	 * @return
	 * @throws ParameterException
	 */
	public byte[] getBytes(String requestCode) throws ParameterException {

		// リクエスト文字列用バッファ
		StringBuffer buff = new StringBuffer();

		// 共通処理
		buff.append(new String(super.getBytes(requestCode)));

		// When requestCode is "30", only the common part from RequestControl is sent, and the field
		// checks in getDemandString do not run. A null requestCode throws NullPointerException at
		// equals.
		if (!requestCode.equals("30"))
			// 各要求に応じた出力文字列
			buff.append(this.getDemandString());

		// For any other code the result matches getBytes(), apart from requestCode being passed to
		// the super call.
		return buff.toString().getBytes();

	}

	/**
	 * Writes 21 NAME=value pairs in a fixed order, each prefixed with "&" and encoded by
	 * URLEncoder's one-argument form, which uses the platform default encoding. Missing required
	 * fields throw UnPreparedRequestException: "000" for authDate, proDivision, salesDate,
	 * salesType, transDivision, rcvCompanyCode, and delReceiptNum when the division is "4"; "001"
	 * terminalID, "002" seqNum, "003" cardNum, "004" expiration, "006" amount, "007" tax.
	 */
	protected String getDemandString() throws ParameterException {

		// リクエスト文字列格納用バッファ
		StringBuffer query = new StringBuffer();

		// 取引日付（YYYYMMDDHHMISS）をチェック
		if (tranDate == null) {
			// A transaction date that was never set is sent as the zero filler, the same value
			// setTranDate(null) stores.
			query.append("&").append(TRAN_DATE).append(
					URLEncoder.encode(new String(AuthUtils.getZero(TRAN_DATE_SIZE))));
		} else {
			query.append("&").append(TRAN_DATE).append(
					URLEncoder.encode(new String(tranDate)));
		}

		// 認証日 チェック
		if (authDate == null) {
			// A missing required field aborts the whole build, so no partial string is returned.
			throw new UnPreparedRequestException("000");
		}

		query.append("&").append(AUTH_DATE).append(
				URLEncoder.encode(new String(authDate)));

		// 処理区分 チェック
		if (proDivision == null) {
			throw new UnPreparedRequestException("000");
		}

		query.append("&").append(PRO_DIVISION).append(
				URLEncoder.encode(new String(proDivision)));

		// 売上日 チェック
		if (salesDate == null) {
			throw new UnPreparedRequestException("000");
		}
		query.append("&").append(SALES_DATE).append(
				URLEncoder.encode(new String(salesDate)));

		// 引き渡し日 チェック
		if (forwardDate == null) {
			query.append("&").append(FORWARD_DATE).append(
					URLEncoder.encode(new String(AuthUtils.getZero(FORWARD_DATE_SIZE))));

		} else {
			query.append("&").append(FORWARD_DATE).append(
					URLEncoder.encode(new String(forwardDate)));
		}

		// 締め日 チェック
		if (closeDate == null) {
			query.append("&").append(CLOSE_DATE).append(
					URLEncoder.encode(new String(AuthUtils.getZero(CLOSE_DATE_SIZE))));
		} else {
			query.append("&").append(CLOSE_DATE).append(
					URLEncoder.encode(new String(closeDate)));
		}

		// 端末ID チェック
		if (terminalID == null) {
			throw new UnPreparedRequestException("001");
		}

		query.append("&").append(TERM_CODE).append(
				URLEncoder.encode(new String(terminalID)));

		// 機器処理通番 チェック
		if (seqNum == null) {
			throw new UnPreparedRequestException("002");
		}

		query.append("&").append(RECEIPT_NUM).append(
				URLEncoder.encode(new String(seqNum)));

		// 取引処理区分が「4」の場合
		if (transDivision != null && "4".equals(new String(transDivision))) {

			// 削除対象の機器処理番号 チェック
			if (delReceiptNum == null) {
				// With division "4" the delete target must exist. setDelReceiptNum(null) stores a
				// space filler, which counts as set here.
				throw new UnPreparedRequestException("000");
			} else {

				query.append("&").append(DEL_RECEIPT_NUM).append(
						URLEncoder.encode(new String(delReceiptNum)));
			}

		} else {
			// For any other division, or none yet, a space filler is sent even if delReceiptNum
			// was set; a null transDivision still throws further down.
			query.append("&").append(DEL_RECEIPT_NUM).append(
					URLEncoder.encode(new String(AuthUtils.getSpace(DEL_RECEIPT_NUM_SIZE))));
		}
		// カード番号 チェック
		if (cardNum == null) {
			throw new UnPreparedRequestException("003");
		}

		// The full 19 characters are sent, and URL encoding turns each padding space into '+'.
		query.append("&").append(CARD_NUM).append(
				URLEncoder.encode(new String(cardNum)));

		// 有効期限 チェック
		if (expiration == null) {
			throw new UnPreparedRequestException("004");
		}

		query.append("&").append(EFFECTIVE_TERM).append(
				URLEncoder.encode(new String(expiration)));

		// 金額 チェック
		if (amount == null) {
			throw new UnPreparedRequestException("006");
		}

		query.append("&").append(AMOUNT).append(
				URLEncoder.encode(new String(amount)));

		// 消費税 チェック
		if (tax == null) {
			throw new UnPreparedRequestException("007");
		}

		query.append("&").append(TAX).append(
				URLEncoder.encode(new String(tax)));

		// 認証番号 チェック
		if (admitNum == null) {
			query.append("&").append(ADMIT_NUM).append(
					URLEncoder.encode(new String(AuthUtils.getSpace(ADMIT_NUM_SIZE))));
		} else {
			query.append("&").append(ADMIT_NUM).append(
					URLEncoder.encode(new String(admitNum)));
		}

		// 支払区分チェック
		if (salesType == null) {
			// The payment type read here is the member inherited from RequestControl;
			// getLogCommonString applies the same check with the same code.
			throw new UnPreparedRequestException("000");

		} else {
			query.append("&").append(PAYMENT_DIVISION).append(
					URLEncoder.encode(new String(salesType)));
		}

		// 取引処理区分 チェック
		if (transDivision == null) {
			throw new UnPreparedRequestException("000");
		}
		query.append("&").append(TRANS_DIVISION).append(
				URLEncoder.encode(new String(transDivision)));

		// 受信企業コード チェック
		if (rcvCompanyCode == null) {
			throw new UnPreparedRequestException("000");
		}

		query.append("&").append(RCV_COMPANY_CODE).append(
				URLEncoder.encode(new String(rcvCompanyCode)));
		// 受信企業略称 チェック
		if (rcvCompanyName == null) {
			// A null name is sent as the zero filler, although the field starts as six spaces and
			// getRcvCompanyName would return spaces.
			query.append("&").append(RCV_COMPANY_NAME).append(
					URLEncoder.encode(new String(AuthUtils.getZero(RCV_COMPANY_NAME_SIZE))));

		} else {
			query.append("&").append(RCV_COMPANY_NAME).append(
					URLEncoder.encode(new String(rcvCompanyName)));
		}

		// 取引番号 チェック
		if (tradeNum == null) {
			query.append("&").append(TRANSACTION_NUM).append(
					URLEncoder.encode(new String(AuthUtils.getZero(TRADE_NUM_SIZE))));
		} else {
			query.append("&").append(TRANSACTION_NUM).append(
					URLEncoder.encode(new String(tradeNum)));
		}

		// ステータス チェック
		if (status == null) {
			query.append("&").append(STATUS).append(
					URLEncoder.encode(new String(AuthUtils.getZero(STATUS_SIZE))));
		} else {
			query.append("&").append(STATUS).append(
					URLEncoder.encode(new String(status)));
		}

		// エラーコード チェック
		if (errorCode == null) {
			query.append("&").append(ERROR_CODE).append(
					URLEncoder.encode(new String(AuthUtils.getZero(ERROR_CODE_SIZE))));
		} else {
			query.append("&").append(ERROR_CODE).append(
					URLEncoder.encode(new String(errorCode)));
		}

		// The string starts with "&" and has no trailing separator; the getBytes methods place it
		// after RequestControl's common part.
		return query.toString();
	}
	/**
	 * ログ用文字列を取得
	 * @return
	 * @throws ParameterException
	 */
	public String getLogString() throws ParameterException {

		// リクエスト文字列用バッファ
		StringBuffer buff = new StringBuffer();

		// 共通処理
		buff.append(super.getLogString());

		// 要求ログ文字列
		buff.append(this.getLogCommonString());

		// RequestControl's log part followed by this class's comma-separated field values.
		return buff.toString();

	}
	/**
	 * ログ用文字列を取得
	 * @param requestCode
	 * @return
	 * @throws ParameterException
	 */
	public String getLogString(String requestCode) throws ParameterException {

		// リクエスト文字列用バッファ
		StringBuffer buff = new StringBuffer();

		// 共通処理
		buff.append(super.getLogString(requestCode));

		// When requestCode is "30", only the common part is logged and no required-field check runs.
		if (!requestCode.equals("30"))
			// 要求電文・応答電文共通のログ出力文字列
			buff.append(this.getLogCommonString());

		return buff.toString();
	}

	/**
	 * ログ用の共通文字列を取得
	 * @return
	 * @throws ParameterException
	 */
	private String getLogCommonString() throws ParameterException {

		// ログ文字列用バッファ
		StringBuffer buff = new StringBuffer();

		// 取引日付（YYYYMMDDHHMISS）をチェック
		if (tranDate == null) {
			// Fields follow getDemandString's order, without keys or URL encoding, each preceded
			// by a comma. The same required fields throw the same UnPreparedRequestException
			// codes, except the delete target.
			buff.append(",").append(new String(AuthUtils.getZero(TRAN_DATE_SIZE)));
		} else
			buff.append(",").append(new String(tranDate));

		// 認証日
		if (authDate == null)
			throw new UnPreparedRequestException("000");

		buff.append(",").append(new String(authDate));

		// 処理区分 チェック
		if (proDivision == null) {
			throw new UnPreparedRequestException("000");
		}

		buff.append(",").append(new String(proDivision));

		// 売上日
		if (salesDate == null)
			throw new UnPreparedRequestException("000");

		buff.append(",").append(new String(salesDate));

		// 引き渡し日
		if (forwardDate == null)
			buff.append(",").append(new String(AuthUtils.getZero(FORWARD_DATE_SIZE)));
		else
			buff.append(",").append(new String(forwardDate));

		 // 締め日
		if (closeDate == null)
			buff.append(",").append(new String(AuthUtils.getZero(CLOSE_DATE_SIZE)));
		else
			buff.append(",").append(new String(closeDate));

		// 端末ID
		if (terminalID == null)
			throw new UnPreparedRequestException("001");

		buff.append(",").append(new String(terminalID));

		// 機器処理通番
		if (seqNum == null)
			throw new UnPreparedRequestException("002");

		buff.append(",").append(new String(seqNum));

		// 削除対象の機器処理番号
		if (delReceiptNum == null) {
			// Unlike getDemandString, the stored value is logged whatever transDivision holds, and
			// a null here is not an error even when the division is "4".
			buff.append(",").append(
					new String(AuthUtils.getSpace(DEL_RECEIPT_NUM_SIZE)));
		} else {
			buff.append(",").append(new String(delReceiptNum));
		}

		// カード番号（先頭8桁以外はマスク）
		if (cardNum == null)
			throw new UnPreparedRequestException("003");

		// Keeps characters 0 to 7 and appends eleven asterisks, so the masked value keeps the
		// 19-character width. A value stored by setCardNum is 19 characters, so substring(0,8)
		// always has enough to take.
		buff.append(",").append(new String(cardNum).substring(0,8)).append("***********");

		// 有効期限
		if (expiration == null)
			throw new UnPreparedRequestException("004");

		buff.append(",").append(new String(expiration));

		// 取引金額
		if (amount == null)
			throw new UnPreparedRequestException("006");

		buff.append(",").append(new String(amount));

		 // 消費税
		if (tax == null)
			throw new UnPreparedRequestException("007");

		buff.append(",").append(new String(tax));

		// 認証番号
		if (admitNum == null) {
			buff.append(",").append(new String(AuthUtils.getSpace(ADMIT_NUM_SIZE)));
		} else {
			buff.append(",").append(new String(admitNum));
		}

		// 支払区分
		if (salesType == null)
			throw new UnPreparedRequestException("000");
		buff.append(",").append(new String(salesType));

		// 取引処理区分
		if (transDivision == null)
			throw new UnPreparedRequestException("000");
		buff.append(",").append(new String(transDivision));

		// 受信企業コード
		if (rcvCompanyCode == null)
			throw new UnPreparedRequestException("000");
		buff.append(",").append(new String(rcvCompanyCode));

		// 受信企業略称
		if (rcvCompanyName == null) {
			// Zero filler for a null name, as in getDemandString.
			buff.append(",").append(
					new String(AuthUtils.getZero(RCV_COMPANY_NAME_SIZE)));
		} else {
			buff.append(",").append(new String(rcvCompanyName));
		}

		// 取引番号
		if (tradeNum == null) {
			buff.append(",").append(new String(AuthUtils.getZero(TRADE_NUM_SIZE)));
		} else {
			buff.append(",").append(new String(tradeNum));
		}

		// ステータス
		if (status == null) {
			buff.append(",").append(new String(AuthUtils.getZero(STATUS_SIZE)));
		} else {
			buff.append(",").append(new String(status));
		}
		// エラーコード
		if (errorCode == null) {
			buff.append(",").append(
					new String(AuthUtils.getZero(ERROR_CODE_SIZE)));
		} else {
			buff.append(",").append(new String(errorCode));
		}

		// Starts with a comma, so it joins directly onto RequestControl's log part.
		return buff.toString();

	}

}
