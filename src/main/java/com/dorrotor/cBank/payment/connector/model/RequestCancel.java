/*
 * Builds a cancel request, type 91, that names the earlier transaction to void. setRefSalesType
 * checks the original payment division and stores it. getBytes and getLogString append that
 * division, together with the receipt number and transaction date held in inherited fields, after
 * the parent's output. Both output methods throw instead of building output when any of the three
 * values is missing.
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
 * リクエストデータの、取消クラスです。
 */
public class RequestCancel extends RequestData
{
	//----------------------------------------------------------
	// 定数の宣言
	//----------------------------------------------------------
	/**
	 * 要求区分：取消
	 */
	private static final String SALES_TYPE = "91";

	//----------------------------------------------------------
	// 内部変数の宣言
	//----------------------------------------------------------
	/**
	 * 取消用業務：取消元売上区分
	 */
	private static final int REF_SALES_TYPE_SIZE = 2;
	/**
	 * Payment division of the original sale as two bytes. It stays null until setRefSalesType
	 * succeeds, and both output methods throw 912 while it is null.
	 */
	private byte[] refSalesType = null;

	/**
	 * ＨＴＴＰキータグ格納領域
	 */
	private static final String REF_DIVIISON = "DEL_PAYMENT_DIVISION=";

	//----------------------------------------------------------
	// public メソッドの宣言
	//----------------------------------------------------------

	/**
	 * コンストラクタ
	 * @throws ParameterException
	 */
	public RequestCancel() throws ParameterException
	{
		// Passes request type 91 to the parent.
		super(SALES_TYPE);
	}

	/**
	 * 取消用業務：取消元売上区分を格納します。
	 * 整数型
	 * @param refSalesType
	 * @throws ParameterException
	 */
	public void setRefSalesType(int refSalesType) throws ParameterException
	{
		// A one-digit value such as 5 becomes "5" and fails the exact two-byte check below,
		// because nothing pads it here.
		setRefSalesType(Integer.toString(refSalesType));
	}

	/**
	 * 取消用業務：取消元売上区分を格納します。
	 * 文字列型
	 * @param refSalesType
	 * @throws ParameterException
	 */
	public void setRefSalesType(String refSalesType) throws ParameterException
	{
		String errorCode = "912";
		try
		{
			// Unlike the bonus setters, a null value is rejected here rather than zero-filled.
			if (refSalesType == null)
			{
				//----------------------------------------------------------
				// Nullが入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new NullArgumentException(errorCode);
			}
			//----------------------------------------------------------
			// 半角チェック
			//----------------------------------------------------------
			if (!AuthUtils.isSinglBytes(refSalesType))
			{
				//----------------------------------------------------------
				// ２バイト文字が入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new DoubleByteArgumentException(errorCode);
			}
			//----------------------------------------------------------
			// 長さチェック
			//----------------------------------------------------------
			if (AuthUtils.getByteSize(refSalesType) != REF_SALES_TYPE_SIZE)
			{
				//----------------------------------------------------------
				// 範囲外の長さが入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new OutOfLengthException(errorCode);
			}
			try
			{
				//----------------------------------------------------------
				// 予約外の値が入力された場合の、例外を送出します。
				//----------------------------------------------------------
				int iNum = Integer.parseInt(refSalesType);
				// The parsed number must match an entry of the inherited PAYMENT_DIVISIONS table.
				// The match is numeric, while the caller's two characters are what gets stored.
				boolean resultFlg = false;
				for(int i = 0; i < PAYMENT_DIVISIONS.length; i++)
				{
					if(PAYMENT_DIVISIONS[i] == iNum)
					{
						resultFlg = true;
						break;
					}
				}
				if(!resultFlg)
				{
					throw new NotReservedArgumentException(errorCode);
				}
				// Stored exactly as given, since it has already passed the two-byte check.
				this.refSalesType = refSalesType.getBytes();
				return;
			}
			catch (NumberFormatException ne)
			{
				//----------------------------------------------------------
				// 数値以外の文字列が入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new NotNumberArgumentException(errorCode);
			}
		}
		catch (ParameterException pe)
		{
			throw pe;
		}
		catch (Throwable t)
		{
			// Any error other than a ParameterException is wrapped with code 912.
			throw new ParameterException(errorCode, t);
		}
	}

	/**
	 * リクエストデータをバイナリ形式で取得します。
	 * @return バイナリデータ
	 * @throws ParameterException 必須項目が抜けていれば、例外を送出します。
	 */
	public byte[] getBytes() throws ParameterException
	{
		StringBuffer sb = new StringBuffer();

		//----------------------------------------------------------
		// 基底のそれを呼び出す
		//----------------------------------------------------------
		sb.append(new String(super.getBytes()));

		// The checks run in the order receipt number, division, date, so the first missing value
		// sets the code to 911, 912 or 913. The parent's getBytes runs before them and can fail
		// first.
		if(null == delReceiptNum)
			throw new UnPreparedRequestException("911");
		else
		sb.append("&")
			.append("DEL_RECEIPT_NUM=")
			.append(URLEncoder.encode(new String(delReceiptNum)));
		if(null == refSalesType)
			throw new UnPreparedRequestException("912");
		else
		sb.append("&")
			.append(REF_DIVIISON)
			.append(URLEncoder.encode(new String(refSalesType)));
		if(null == delTranDate)
			throw new UnPreparedRequestException("913");
		else
		sb.append("&")
			.append("DEL_TRAN_DATE=")
			.append(URLEncoder.encode(new String(delTranDate)));

		return sb.toString().getBytes();
	}

	/**
	 * リクエストデータをログに出力させるための文字列に変換します。
	 * @return 文字列
	 * @throws ParameterException 必須項目が抜けていれば、例外を送出します。
	 */
	public String getLogString() throws ParameterException
	{
		StringBuffer sb = new StringBuffer();

		//----------------------------------------------------------
		// 基底のそれを呼び出す
		//----------------------------------------------------------
		sb.append(super.getLogString());

		// Same fields and order as getBytes, joined by commas, with no keys and no URL encoding.
		if(null == delReceiptNum)
			throw new UnPreparedRequestException("911");
		else
		sb.append(",")
			.append(new String(delReceiptNum));
		if(null == refSalesType)
			throw new UnPreparedRequestException("912");
		else
		sb.append(",")
			.append(new String(refSalesType));
		if(null == delTranDate)
			throw new UnPreparedRequestException("913");
		else
		sb.append(",")
			.append(new String(delTranDate));

		return sb.toString();
	}

}
