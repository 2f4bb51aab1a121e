/*
 * Builds an installment payment request. The constructor fixes the request code to "61", and two
 * setters store the start month and the number of installments as two-digit text. getBytes and
 * getLogString append those two values after the RequestData output. A null or unset value becomes
 * "00", and reading the request or log text writes "00" into unset fields, so later calls see the
 * same values.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.AuthUtils;
import com.dorrotor.cBank.payment.connector.DoubleByteArgumentException;
import com.dorrotor.cBank.payment.connector.NotNumberArgumentException;
import com.dorrotor.cBank.payment.connector.OutOfLengthException;
import com.dorrotor.cBank.payment.connector.OutOfRangeException;
import com.dorrotor.cBank.payment.connector.ParameterException;

import java.net.URLEncoder;

/**
 * 送信データ分割<BR>
 * 分割払いの送信データを保持するクラスです。<BR>
 */
public class RequestDiv1 extends RequestData {

	// 売上区分<BR>
	private static final String SALES_TYPE = "61";
	
	/** 分割支払い開始月フィールド<BR> */
	private static final String PAY_START_MONTH = "PAY_START_MONTH=";
	/** 分割支払い開始月サイズ<BR> */
	private static final int DIV_START_MONTH_SIZE = 2;
	/** 分割支払い開始月<BR> */
	private byte divStartMonth[] = null;
	/** 分割回数フィールド<BR> */
	private static final String INSTALLMENT_NUM = "DIV_NUM=";
	/** 分割回数サイズ<BR> */
	private static final int DIV_NUM_SIZE = 2;
	/** 分割回数<BR> */
	private byte divNum[] = null;
	
	/**
	 * コンストラクター<BR>
	 * @exception ParameterException
	 */
	public RequestDiv1() throws ParameterException{
		// Passes "61" as the request code; RequestData appends its reference-sale fields only when
		// the code reads "20".
		super(SALES_TYPE);
	}

	/**
	 * 分割支払い開始月セット<BR>
	 * @return 　なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setStartMonth(int value) throws ParameterException{
		String checkArg = Integer.toString(value);
		setStartMonth(checkArg);
	}
	/**
	 * 分割支払い開始月セット<BR>
	 * @return 　なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setStartMonth(String value) throws ParameterException{
		// Null stores the two-wide getZero filler; otherwise the month must be 0 through 12 and is
		// zero-padded to two digits, so 3 becomes "03".
		String err = "611";
		try {
			if(value == null){
				this.divStartMonth = new String(AuthUtils.getZero(DIV_START_MONTH_SIZE)).getBytes();
			}else{
				if(!AuthUtils.isSinglBytes(value)) throw new DoubleByteArgumentException(err);		// 半角<BR>
				if(AuthUtils.getByteSize(value) > DIV_START_MONTH_SIZE) throw new OutOfLengthException(err);	// 長さ<BR>
				try {
					int intnum;
					intnum = Integer.parseInt(value);
					if(intnum < 0 || intnum > 12) throw new OutOfRangeException(err);
					while(DIV_START_MONTH_SIZE > value.length()) value = "0" + value;
				}catch(NumberFormatException e) {
					throw new NotNumberArgumentException(err);
				}
				
				this.divStartMonth = value.getBytes();
			}
		}catch(ParameterException e) {
			throw e;
		}catch(Throwable e) {
			throw new ParameterException(err, e);
		}
	}	

	/**
	 * 分割回数セット<BR>
	 * @return 　なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setDivNum(int value) throws ParameterException{
		String checkArg = Integer.toString(value);
		setDivNum(checkArg);
	}
	/**
	 * 分割回数セット<BR>
	 * @return 　なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setDivNum(String value) throws ParameterException{
		// Handled like setStartMonth under code "612", except that any non-negative value of up to
		// two digits, 0 through 99, is accepted.
		String err = "612";
		try {
			if(value == null){
				this.divNum = new String(AuthUtils.getZero(DIV_NUM_SIZE)).getBytes();
			}else{
				if(!AuthUtils.isSinglBytes(value)) throw new DoubleByteArgumentException(err);		// 半角<BR>
				if(AuthUtils.getByteSize(value) > DIV_NUM_SIZE) throw new OutOfLengthException(err);	// 長さ<BR>
				try {
					int intnum;
					intnum = Integer.parseInt(value);
					if(intnum < 0) throw new OutOfRangeException(err);
					while(DIV_NUM_SIZE > value.length()) value = "0" + value;
				}catch(NumberFormatException e) {
					throw new NotNumberArgumentException(err);
				}
				
				this.divNum = value.getBytes();
			}
		}catch(ParameterException e) {
			throw e;
		}catch(Throwable e) {
			throw new ParameterException(err, e);
		}
	}	

	/**
	 * リクエスト文字列取得<BR>
	 * @return リクエストバイト列<BR>
	 * @exception ParameterException<BR>
	 */
	public byte[] getBytes() throws ParameterException{
		// The request text is the RequestData output followed by the "PAY_START_MONTH=" and
		// "DIV_NUM=" pairs, each prefixed with "&", in that order.
		StringBuffer buffer = new StringBuffer();
		buffer.append( new String(super.getBytes()) );
		// 分割払い開始月<BR>
		if(this.divStartMonth == null) {
			// Writing "00" into the field here means that later getBytes or getLogString calls
			// send the same default.
			this.divStartMonth = "00".getBytes();
			buffer.append( "&" ).append( PAY_START_MONTH ).append( URLEncoder.encode(new String("00")) );
		}else {
			buffer.append( "&" ).append( PAY_START_MONTH ).append( URLEncoder.encode(new String(this.divStartMonth)) );
		}
		// 分割回数<BR>
		if(this.divNum == null) {
			this.divNum = "00".getBytes();
			buffer.append( "&" ).append( INSTALLMENT_NUM ).append( URLEncoder.encode(new String("00")) );
		}else {
			buffer.append( "&" ).append( INSTALLMENT_NUM ).append( URLEncoder.encode(new String(this.divNum)) );
		}
		
		return buffer.toString().getBytes();
	}
	
	/**
	 * ログ文字列取得<BR>
	 * @return ログ
	 * @exception ParameterException
	 */
	public String getLogString() throws ParameterException{
		// Appends the two values, each prefixed with a comma, after the base log text; unlike
		// RequestData's log fields they pass through URLEncoder.encode, which leaves two-digit
		// text unchanged.
		StringBuffer buffer = new StringBuffer();
		buffer.append( new String(super.getLogString()) );
		// 分割払い開始月
		if(this.divStartMonth == null) {
			this.divStartMonth = "00".getBytes();
			buffer.append( "," ).append( URLEncoder.encode(new String("00")) );
		}else {
			buffer.append( "," ).append( URLEncoder.encode(new String(this.divStartMonth)) );
		}
		// 分割回数
		if(this.divNum == null) {
			this.divNum = "00".getBytes();
			buffer.append( "," ).append( URLEncoder.encode(new String("00")) );
		}else {
			buffer.append( "," ).append( URLEncoder.encode(new String(this.divNum)) );
		}
		
		return buffer.toString();
	}
}
