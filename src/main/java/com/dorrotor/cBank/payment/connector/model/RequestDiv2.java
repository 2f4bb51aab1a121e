/*
 * Builds a request for sales type "62" that adds a payment start month, an installment count and
 * up to six per-installment amounts to the common fields of RequestData. Each setter checks its
 * input, left-pads it with zeros to a fixed width and stores it as bytes. getBytes and
 * getLogString then read those fields in the same order. getBytes appends "&KEY=value" pairs to
 * the parent's output, while getLogString appends only the values, separated by commas. Both write
 * "00" into an unset month or count, and store that default back into the field.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.AuthUtils;
import com.dorrotor.cBank.payment.connector.DoubleByteArgumentException;
import com.dorrotor.cBank.payment.connector.NotNumberArgumentException;
import com.dorrotor.cBank.payment.connector.OutOfLengthException;
import com.dorrotor.cBank.payment.connector.OutOfRangeException;
import com.dorrotor.cBank.payment.connector.ParameterException;
import com.dorrotor.cBank.payment.connector.SetCountOverException;

import java.net.URLEncoder;

public class RequestDiv2 extends RequestData {

	/**
	 * Passed to the RequestData constructor; the setters' error codes 621 to 623 begin with the
	 * same two digits.
	 */
	private final static String SALES_TYPE			= "62";

	private final static int DIV_START_MONTH_SIZE	=	 2;
	private byte[]			divStartMonth			= null;
	private final static int DIV_NUM_SIZE			=	 2;
	private byte[]			divNum					= null;
	private final static int DIV_AMOUNT_SIZE		=	 8;
	/**
	 * Holds up to MAX_SET padded byte arrays, filled in call order by addDivAmount; a slot never
	 * filled stays null and is written as the getZero filler.
	 */
	private Object[]		divAmount				= null;
	private final static int MAX_SET				= 6;

	/**
	 * Index of the next divAmount slot to fill; nothing here lowers it, so an amount cannot be
	 * replaced once added.
	 */
	private int nowSet = 0;

	private final static String PAY_START_MONTH		= "PAY_START_MONTH=";
	private final static String INSTALLMENT_NUM		= "DIV_NUM=";
	/**
	 * Parameter names for the six slots; divAmount[i] is sent under BONUS_AMOUNT[i].
	 */
	private static final String[] BONUS_AMOUNT={"DIV_AMOUNT1=","DIV_AMOUNT2=",
			"DIV_AMOUNT3=","DIV_AMOUNT4=","DIV_AMOUNT5=","DIV_AMOUNT6="};

	/**
	 * コンストラクタ
	 *
	 * @exception ParameterException
	 */
	public RequestDiv2(
	)
		throws ParameterException
	{
		super(SALES_TYPE);

		// Allocates all six slots up front so getBytes can test each one for null.
		divAmount = new Object[MAX_SET];
	}

	/**
	 * 支払開始月指定
	 * @param value 支払開始月
	 * @exception ParameterException
	 */
	public void setStartMonth(
		final int value
	)
		throws ParameterException
	{
		// Delegates so both overloads share one validation; a negative int becomes text such as
		// "-3" and is rejected below.
		setStartMonth(Integer.toString(value));
	}

	/**
	 * 支払開始月指定
	 * @param value 支払開始月
	 * @exception ParameterException
	 */
	public void setStartMonth(
		final String value
	)
		throws ParameterException
	{
		final String errCode = "621";
		int size;

		try {
			// A null value resets the month to the getZero filler of DIV_START_MONTH_SIZE
			// characters instead of failing.
			if (null == value) {
				divStartMonth = new String(AuthUtils.getZero(DIV_START_MONTH_SIZE)).getBytes();
				return;
			}
			// Checked before the length, so a multi-byte character is reported as
			// DoubleByteArgumentException rather than as too long.
			if (!AuthUtils.isSinglBytes(value)) {
				throw new DoubleByteArgumentException(errCode);
			}
			size = AuthUtils.getByteSize(value);
			if (size > DIV_START_MONTH_SIZE) {
				throw new OutOfLengthException(errCode);
			}
			try {
				final int arg = Integer.parseInt(value);
				// Accepts 0 through 12; for example "7" passes and is padded to "07" below, while
				// "13" fails here.
				if (arg < 0 || arg > 12) {
					throw new OutOfRangeException(errCode);
				}
				String data = value;
				while (DIV_START_MONTH_SIZE > data.length()) {
					data = "0" + data;
				}
				divStartMonth = data.getBytes();
			} catch (NumberFormatException e) {
				throw new NotNumberArgumentException(errCode);
			}
		} catch(ParameterException pe) {
			// A ParameterException passes through unchanged; any other failure is wrapped with
			// this method's error code.
			throw pe;
		} catch (Throwable e) {
			throw new ParameterException(errCode, e);
		}
	}

	/**
	 * 分割回数指定
	 * @param value 分割回数
	 * @exception ParameterException
	 */
	public void setDivNum(
		final int value
	)
		throws ParameterException
	{
		setDivNum(Integer.toString(value));
	}

	/**
	 * 分割回数指定
	 * @param value 分割回数
	 * @exception ParameterException
	 */
	public void setDivNum(
		final String value
	)
		throws ParameterException
	{
		final String errCode = "622";
		int size;

		try {
			if (null == value) {
				divNum = new String(AuthUtils.getZero(DIV_NUM_SIZE)).getBytes();
				return;
			}
			if (!AuthUtils.isSinglBytes(value)) {
				throw new DoubleByteArgumentException(errCode);
			}
			size = AuthUtils.getByteSize(value);
			if (size > DIV_NUM_SIZE) {
				throw new OutOfLengthException(errCode);
			}
			try {
				final int arg = Integer.parseInt(value);
				// Unlike the month, the count is capped at MAX_SET because only six amount slots
				// exist: "6" becomes "06", while "7" fails.
				if (arg < 0 || arg > MAX_SET) {
					throw new OutOfRangeException(errCode);
				}
				String data = value;
				while(DIV_NUM_SIZE > data.length()) {
					data = "0" + data;
				}
				divNum = data.getBytes();
			} catch (NumberFormatException e) {
				throw new NotNumberArgumentException(errCode);
			}
		} catch(ParameterException pe) {
			throw pe;
		} catch (Throwable e) {
			throw new ParameterException(errCode, e);
		}
	}

	/**
	 * 分割金額指定
	 * @param value 分割金額指定
	 * @exception ParameterException
	 */
	public void addDivAmount(
		final int value
	)
		throws ParameterException
	{
		addDivAmount(Integer.toString(value));
	}

	/**
	 * 分割金額指定
	 * @param value 分割金額指定
	 * @exception ParameterException
	 */
	public void addDivAmount(
		final String value
	)
		throws ParameterException
	{
		final String errCode = "623";
		int size;
		try {
			// Checked first, so a seventh call fails with SetCountOverException whatever its
			// value, even null.
			if (MAX_SET <= nowSet) {
				throw new SetCountOverException(errCode);
			}
			if (null == value) {
				divAmount[nowSet] = new String(AuthUtils.getZero(DIV_AMOUNT_SIZE)).getBytes();
				return;
			}
			if (!AuthUtils.isSinglBytes(value)) {
				throw new DoubleByteArgumentException(errCode);
			}
			size = AuthUtils.getByteSize(value);
			if (size > DIV_AMOUNT_SIZE) {
				throw new OutOfLengthException(errCode);
			}
			try {
				final int arg = Integer.parseInt(value);
				// The eight-character width is the only upper bound; "1500" is stored as
				// "00001500".
				if (arg < 0) {
					throw new OutOfRangeException(errCode);
				}
				String data = value;
				while (DIV_AMOUNT_SIZE > data.length()) {
					data = "0" + data;
				}
				divAmount[nowSet] = data.getBytes();
				// Advanced only after a successful store, so a rejected value leaves the slot free
				// for the next call.
				nowSet++;
			} catch (NumberFormatException e) {
				throw new NotNumberArgumentException(errCode);
			}
		} catch(ParameterException pe) {
			throw pe;
		} catch (Throwable e) {
			throw new ParameterException(errCode, e);
		}
	}

	/**
	 * 取引電文取得
	 * @return 取引電文
	 * @exception ParameterException
	 */
	public byte[] getBytes() throws ParameterException {

		StringBuffer result = new StringBuffer();

		// 共通部分の電文取得
		result.append(new String(super.getBytes()));

		// PAY_START_MONTHセット
		if(null == divStartMonth)
		{
			// The null check must run before divNum is parsed further down, where a null would
			// fail; writing "00" back also gives a later getLogString the same default.
			divStartMonth = new String("00").getBytes();
			result.append("&").append(PAY_START_MONTH).append(URLEncoder.encode(new String("00")));
		}
		else
		{
			result.append("&").append(PAY_START_MONTH).append(URLEncoder.encode(new String(divStartMonth)));
		}
		// DIV_NUMセット
		if(null == divNum)
		{
			divNum = new String("00").getBytes();
			result.append("&").append(INSTALLMENT_NUM).append(URLEncoder.encode(new String("00")));
		}
		else
		{
			result.append("&").append(INSTALLMENT_NUM).append(URLEncoder.encode(new String(divNum)));
		}

		// DIV_AMOUNTnセット
		final int START_SET=Integer.parseInt(new String(divNum)) -1;
		// 分割回数を超える部分は0で埋める
		for (int i = 0; i < MAX_SET; i++) {
			// START_SET is the index of the last slot within the installment count. With divNum
			// "03" it is 2, so slots 0 to 2 send their stored amounts and slots 3 to 5 send the
			// filler. With "00" it is -1 and every slot sends the filler. All six keys are written
			// in every case.
			if (null != divAmount[i]) {
				if(i > START_SET)
				{
					result.append("&").append(BONUS_AMOUNT[i]).append(URLEncoder.encode(new String(AuthUtils.getZero(DIV_AMOUNT_SIZE))));
				} else {
					result.append("&").append(BONUS_AMOUNT[i]).append(
						URLEncoder.encode(new String((byte[])divAmount[i])));
				}

			} else {
				// An empty slot sends the getZero filler on both branches, whatever the count.
				if (i > START_SET) {
					result.append("&").append(BONUS_AMOUNT[i]).append(
						URLEncoder.encode(new String(AuthUtils
							.getZero(DIV_AMOUNT_SIZE))));
				} else {
					result.append("&").append(BONUS_AMOUNT[i]).append(
						URLEncoder.encode(new String(AuthUtils
							.getZero(DIV_AMOUNT_SIZE))));
				}
			}
		}

		// The joined string is turned into bytes with the platform default charset.
		return result.toString().getBytes();
	}

	/**
	 * ログ取得
	 * @return ログ文字列
	 * @exception ParameterException
	 */
	public String getLogString() throws ParameterException {

		// Mirrors getBytes field for field but appends only comma-separated values without
		// parameter names, so the log columns follow the same sequence.
		StringBuffer result = new StringBuffer();

		// 共通部分のログ取得
		result.append(new String(super.getLogString()));

		// PAY_START_MONTHセット
		if(null == divStartMonth)
		{
			divStartMonth = new String("00").getBytes();
			result.append(",").append(URLEncoder.encode(new String("00")));
		}
		else
		{
			result.append(",").append(URLEncoder.encode(new String(divStartMonth)));
		}
		// DIV_NUMセット
		if(null == divNum)
		{
			divNum = new String("00").getBytes();
			result.append(",").append(URLEncoder.encode(new String("00")));
		}
		else
		{
			result.append(",").append(URLEncoder.encode(new String(divNum)));
		}

		// DIV_AMOUNTnセット
		final int START_SET=Integer.parseInt(new String(divNum)) -1;
		// 分割回数を超える部分は0で埋める
		for (int i = 0; i < MAX_SET; i++) {
			// Same selection as getBytes: a stored amount up to START_SET, the filler everywhere
			// else.
			if (null != divAmount[i]) {
				if(i > START_SET)
				{
					result.append(",").append(URLEncoder.encode(new String(AuthUtils.getZero(DIV_AMOUNT_SIZE))));
				} else {
					result.append(",").append(
						URLEncoder.encode(new String((byte[])divAmount[i])));
				}

			} else {
				if (i > START_SET) {
					result.append(",").append(
						URLEncoder.encode(new String(AuthUtils
							.getZero(DIV_AMOUNT_SIZE))));
				} else {
					result.append(",").append(
						URLEncoder.encode(new String(AuthUtils
							.getZero(DIV_AMOUNT_SIZE))));
				}
			}
		}

		// Returns the text itself, not bytes.
		return result.toString();
	}

}
