/*
 * Builds a request for sales type "63" that adds a payment start month, an installment count and a
 * first payment amount to the RequestData common fields. Each setter checks the text, left-pads it
 * with zeros to a fixed width and stores the bytes. getBytes appends the three fields as
 * "&KEY=value" pairs after the parent's output. getLogString appends the same values separated by
 * commas. Both use zero defaults for unset fields and store those defaults back.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.AuthUtils;
import com.dorrotor.cBank.payment.connector.DoubleByteArgumentException;
import com.dorrotor.cBank.payment.connector.NotNumberArgumentException;
import com.dorrotor.cBank.payment.connector.OutOfLengthException;
import com.dorrotor.cBank.payment.connector.OutOfRangeException;
import com.dorrotor.cBank.payment.connector.ParameterException;

import java.net.URLEncoder;

public class RequestDiv3 extends RequestData {

	/**
	 * Passed to RequestData; the setters' error codes 631 to 633 begin with the same digits.
	 */
	private final static String SALES_TYPE = "63";

	private final static int DIV_START_MONTH_SIZE = 2;
	private byte[] divStartMonth = null;
	private final static int DIV_NUM_SIZE = 2;
	private byte[] divNum = null;
	private final static int FIRST_PAY_SIZE = 8;
	/**
	 * Eight-digit padded text of the first payment; it stays null until setFirstPayAmount is
	 * called or a getter fills in the default.
	 */
	private byte[] firstPayAmount = null;

	private final static String PAY_START_MONTH = "PAY_START_MONTH=";
	private final static String INSTALLMENT_NUM = "DIV_NUM=";
	private final static String FIRST_PAY_AMOUNT = "FIRST_PAY_AMOUNT=";

	/**
	 * コンストラクタ
	 *
	 * @exception ParameterException
	 */
	public RequestDiv3(
)
		throws ParameterException
	{
		super(SALES_TYPE);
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
		// Delegates so both overloads share one validation; a negative int turns into text such as
		// "-4" and is rejected by the range check.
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
		final String errCode = "631";
		int size;

		try {
			// A null value resets the month to the getZero filler instead of failing.
			if (null == value) {
				divStartMonth = new String(AuthUtils.getZero(DIV_START_MONTH_SIZE)).getBytes();
				return;
			}
			// Runs before the length check, so multi-byte input gets its own exception type.
			if (!AuthUtils.isSinglBytes(value)) {
				throw new DoubleByteArgumentException(errCode);
			}
			size = AuthUtils.getByteSize(value);
			if (size > DIV_START_MONTH_SIZE) {
				throw new OutOfLengthException(errCode);
			}
			try {
				final int arg = Integer.parseInt(value);
				// Months 0 through 12 are accepted; "9" is stored as "09", while "13" fails.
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
			// error code 631.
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
		final String errCode = "632";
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
				// Only negatives are rejected here. The two-character width still limits the count
				// to 99, so "12" is stored as is and "5" becomes "05".
				if (arg < 0) {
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
	 * 分割初回支払金額指定
	 * @param value 分割初回支払金額
	 * @exception ParameterException
	 */
	public void setFirstPayAmount(
		final int value
	)
		throws ParameterException
	{
		setFirstPayAmount(Integer.toString(value));
	}

	/**
	 * 分割初回支払金額指定
	 * @param value 分割初回支払金額
	 * @exception ParameterException
	 */
	public void setFirstPayAmount(
		final String value
	)
		throws ParameterException
	{
		final String errCode = "633";
		int size;

		try {
			if (null == value) {
				// A null value stores the getZero filler of FIRST_PAY_SIZE characters.
				firstPayAmount = new String(AuthUtils.getZero(FIRST_PAY_SIZE)).getBytes();

				return;
			}
			if (!AuthUtils.isSinglBytes(value)) {
				throw new DoubleByteArgumentException(errCode);
			}
			size = AuthUtils.getByteSize(value);
			if (size > FIRST_PAY_SIZE) {
				throw new OutOfLengthException(errCode);
			}
			try {
				final int arg = Integer.parseInt(value);
				// No upper bound beyond the width: eight digits stay within int range, and "30000"
				// is padded to "00030000" below.
				if (arg < 0) {
					throw new OutOfRangeException(errCode);
				}

				String data = value;
				while (FIRST_PAY_SIZE > data.length()) {
					data = "0" + data;
				}
				firstPayAmount = data.getBytes();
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
			// The "00" default is stored back, so a later getLogString reports the same value.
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

		// FIRST_PAY_AMOUNTセット
		if(null == firstPayAmount)
		{
			// The default is eight zeros, matching FIRST_PAY_SIZE.
			firstPayAmount = new String("00000000").getBytes();
			result.append("&").append(FIRST_PAY_AMOUNT).append(URLEncoder.encode(new String("00000000")));
		}
		else
		{
			result.append("&").append(FIRST_PAY_AMOUNT).append(URLEncoder.encode(new String(firstPayAmount)));
		}

		// Fields follow the parent's output in the order month, count, first amount; the platform
		// default charset converts the result.
		return result.toString().getBytes();
	}

	/**
	 * ログ取得
	 * @return ログ文字列
	 * @exception ParameterException
	 */
	public String getLogString() throws ParameterException {

		// Same defaults and field order as getBytes, but values only, separated by commas.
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

		// FIRST_PAY_AMOUNTセット
		if(null == firstPayAmount)
		{
			firstPayAmount = new String("00000000").getBytes();
			result.append(",").append(URLEncoder.encode(new String("00000000")));
		}
		else
		{
			result.append(",").append(URLEncoder.encode(new String(firstPayAmount)));
		}

		return result.toString();
	}
}
