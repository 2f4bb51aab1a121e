/*
 * A cancellation request with type code "97". It adds one field, the payment type of the target,
 * which must be exactly "96". When serialized it requires that field and the inherited
 * delReceiptNum and delTranDate. If any of the three is missing, both getBytes and getLogString
 * throw UnPreparedRequestException, with code 971, 972 or 973, and return nothing.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.AuthUtils;
import com.dorrotor.cBank.payment.connector.DoubleByteArgumentException;
import com.dorrotor.cBank.payment.connector.NotNumberArgumentException;
import com.dorrotor.cBank.payment.connector.NotReservedArgumentException;
import com.dorrotor.cBank.payment.connector.NullArgumentException;
import com.dorrotor.cBank.payment.connector.OutOfLengthException;
import com.dorrotor.cBank.payment.connector.ParameterException;
import com.dorrotor.cBank.payment.connector.UnPreparedRequestException;

import java.net.URLEncoder;

/**
 * 与信取消リクエストデータクラス
 */
public class RequestYoshinCancel extends RequestData {

	//-----------------------------------------------------
	// 電文項目サイズ定義項目
	//-----------------------------------------------------
	private static final String SALES_TYPE = "97";
	
	//------------------------------------------
	// 変数項目
	//------------------------------------------
	/**
	 * 取消対象与信のお支払い方法のサイズ
	 */
	private final static int REF_SALES_TYPE_SIZE = 2;
	/**
	 * 取消対象与信のお支払い方法
	 */
	private byte[] refSalesType = null;
	
	//-----------------------------------------------------
	// 電文テンプレート文字列定数項目
	//-----------------------------------------------------
	/**
	 * 取消対象与信のお支払い方法の文字列
	 */
	private final static String REF_DIVIISON = "DEL_PAYMENT_DIVISION=";
	
	
	/**
	 * 与信取消リクエストを生成します。
	 * @throws ParameterException パラメータ例外
	 */
	public RequestYoshinCancel() throws ParameterException {
		// Type code "97" identifies this request to the base class.
		super(SALES_TYPE);
	}
	
	/**
	 * 取消対象与信のお支払い方法のセッタです。
	 * 　セットできるのは、96
	 * @param setData
	 * @throws ParameterException パラメータ例外
	 */
	public void setRefSalesType(int setData) throws ParameterException {
		// 96 becomes "96", which passes; any other int fails the checks below.
		setRefSalesType(Integer.toString(setData));
	}
	
	/**
	 * 取消対象与信のお支払い方法のセッタです。
	 * 　セットできるのは、96
	 * @param setData
	 * @throws ParameterException パラメータ例外
	 */
	public void setRefSalesType(String setData) throws ParameterException {
		final String ERROR_CODE = "972";
		try {
			// Unlike the optional fields of other requests, null is rejected here rather than
			// defaulted to zeros.
			if (setData == null) {										// 未設定でNULLセットになるとエラー
				throw new NullArgumentException(ERROR_CODE);
			} else {
				if (!AuthUtils.isSinglBytes(setData)) {					// 半角でないとエラー
					throw new DoubleByteArgumentException(ERROR_CODE);
				} else {
					// The width must be exactly two, so "096" fails as a length error even though
					// it is numerically 96.
					if (AuthUtils.getByteSize(setData) != REF_SALES_TYPE_SIZE) {
						throw new OutOfLengthException(ERROR_CODE);		// サイズが正しくないとエラー
					} else {
						try {
							int setNum = Integer.parseInt(setData);
							// 96 is the only accepted value; "95" parses but fails as not
							// reserved.
							if (96 != setNum) {
								throw new NotReservedArgumentException(ERROR_CODE);	// 96以外はエラー
							} else {
								// The input text is stored as given, which is always "96" by this
								// point.
								refSalesType = setData.getBytes();
							}
						} catch (NumberFormatException e) {
							throw new NotNumberArgumentException(ERROR_CODE);
						}
					}
				}
			}
		} catch (ParameterException pe) {
			throw pe;
		} catch (Throwable t) {
			throw new ParameterException(ERROR_CODE, t);
		}
	}
	
	/**
	 * バイトゲッタ<br>
	 * 電文をバイト形式で返します。 ゲートウェイへデータを送る際に使用します。
	 * @return 電文をバイトに変換して返す。
	 * @throws ParameterException パラメータ例外
	 */
	public byte[] getBytes() throws ParameterException {
		final StringBuffer ret = new StringBuffer();
		ret.append(new String(super.getBytes()));

		// The checks run in order: receipt number, payment type, then date. The first missing
		// field decides the error code.
		if (delReceiptNum == null) {
			throw new UnPreparedRequestException("971"); 
		} else {
			ret.append("&").append("DEL_RECEIPT_NUM=").append(URLEncoder.encode(new String(delReceiptNum)));
		}
		if (refSalesType == null) {
			throw new UnPreparedRequestException("972"); 
		} else {
			ret.append("&").append(REF_DIVIISON).append(URLEncoder.encode(new String(refSalesType)));
		}
		if (delTranDate == null) {
			throw new UnPreparedRequestException("973");
		} else {
			ret.append("&").append("DEL_TRAN_DATE=").append(URLEncoder.encode(new String(delTranDate)));
		}
		return ret.toString().getBytes();
	}
	
	/**
	 * ログ用文字列ゲッタです。
	 * ログを吐くときに差し支えのない部分のみ出力しております。
	 * @return 表示可能な形にして返します
	 * @throws ParameterException パラメータ例外
	 */
	public String getLogString() throws ParameterException {
		final StringBuffer ret = new StringBuffer();
		// Unlike getBytes, the values here are joined with commas and are not URL-encoded.
		ret.append(super.getLogString());
		if (delReceiptNum == null) {
			throw new UnPreparedRequestException("971");
		} else {
			ret.append(",").append(new String(delReceiptNum));
		}
		if (refSalesType == null) {
			throw new UnPreparedRequestException("972");
		} else {
			ret.append(",").append(new String(refSalesType));
		}
		if (delTranDate == null) {
			throw new UnPreparedRequestException("973");
		} else {
			ret.append(",").append(new String(delTranDate));
		}
		return ret.toString();
	}
}
