/*
 * Holds the fields every request shares, namely request code, shop code and shop password, and
 * renders them as the start of a request. Each setter checks its input and stores bytes, reporting
 * failures with code 001, 002 or 003. getBytes writes REQUEST_CODE, a fixed module version, shop
 * code, password and a fixed root info as &-joined key=value pairs; getLogString writes the same
 * values comma-separated, with the password masked. The overloads that take a request code accept
 * only 30 or 40, which they use in place of the stored code, and every output method throws if the
 * shop code or password has not been set.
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
 * 要求電文（トレーラーレコード）のデータを格納する抽象クラスです。
 * このクラスを継承してデータを取り出します。
 */
public abstract class RequestControl extends Request
{
	//----------------------------------------------------------
	// 内部変数の宣言
	//----------------------------------------------------------
	/**
	 * すべての業務で共通の項目
	 * Requestコード：バイト列
	 */
	// コード
	protected static final int[] REQUEST_CODES = {0,1,2,10,20};
	// 要求区分
	protected static final int[] SALES_TYPE_CODES = {10,21,22,23,24,25,31,32,33,34,61,62,63,80};
	// 要求区分(返品取消系)
	protected static final int[] RETURNCANCEL_TYPE_CODES = {91,92,97};
	// 要求区分(与信関連系)
	protected static final int[] YOSHIN_TYPE_CODES = {95,96};
	// ＨＴＴＰキータグ格納領域
	protected static final String REQUEST_CODE = "REQUEST_CODE=";
	/**
	 * Key tags end in '=' so the value can follow directly; every key except the first output one
	 * is preceded by '&'.
	 */
	protected static final String MODULE_VERSION = "MODULE_VERSION=";
	protected static final String SHOP_CODE = "SHOP_CODE=";
	protected static final String SHOP_PASSWORD = "SHOP_PASSWORD=";
	protected static final String ROOT_INFO = "ROOT_INFO=";
	/**
	 * Exact byte width a request code must have.
	 */
	protected static final int REQUEST_CODE_SIZE = 2;
	/**
	 * Null until setRequestCode succeeds; getBytes() and getLogString() throw 001 while it is
	 * null.
	 */
	protected byte[] requestCode = null;
	/**
	 * すべての業務で共通の項目
	 * 加盟店コード：バイト列
	 */
	protected static final int SHOP_CODE_SIZE = 9;
	/**
	 * Nine digits, null until set; the output methods throw 002 while it is null.
	 */
	protected byte[] shopCode = null;
	/**
	 * すべての業務で共通の項目
	 * 暗証番号：バイト列
	 */
	protected static final int SHOP_PASSWORD_SIZE = 9;
	/**
	 * Nine digits, null until set; the output methods throw 003 while it is null, and the log form
	 * never shows the value.
	 */
	protected byte[] shopPassword = null;

	//----------------------------------------------------------
	// public メソッドの宣言
	//----------------------------------------------------------

	/**
	 * コンストラクタ
	 * @param salesType
	 * @throws ParameterException
	 */
	public RequestControl(String salesType) throws ParameterException
	{
		// Passes the subclass's type code on to Request.
		super(salesType);
	}

	/**
	 * リクエストコードを格納します。
	 * ※未使用でも、Setterをコールしてもよい。
	 * @param requestCode
	 * @throws ParameterException
	 */
	public void setRequestCode(String requestCode) throws ParameterException
	{
		String errorCode = "001";
		try
		{
			// Null is rejected with NullArgumentException, not filled.
			if (requestCode == null)
			{
				//----------------------------------------------------------
				// Nullが入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new NullArgumentException(errorCode);
			}
			//----------------------------------------------------------
			// 半角チェック
			//----------------------------------------------------------
			if (!AuthUtils.isSinglBytes(requestCode))
			{
				//----------------------------------------------------------
				// ２バイト文字が入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new DoubleByteArgumentException(errorCode);
			}
			//----------------------------------------------------------
			// 長さチェック
			//----------------------------------------------------------
			if (AuthUtils.getByteSize(requestCode) != REQUEST_CODE_SIZE)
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
				int iNum = Integer.parseInt(requestCode);
				// The number must appear in REQUEST_CODES and the text must be two bytes: "01"
				// passes, "1" fails on length first, and "30" is not in the table.
				boolean resultFlg = false;
				for(int i = 0; i < REQUEST_CODES.length; i++)
				{
					if(REQUEST_CODES[i] == iNum)
					{
						resultFlg = true;
						break;
					}
				}
				if(!resultFlg)
				{
					throw new NotReservedArgumentException(errorCode);
				}
				this.requestCode = requestCode.getBytes();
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
			// Any error other than a ParameterException is wrapped with code 001.
			throw new ParameterException(errorCode, t);
		}
	}


	/**
	 * 加盟店コードを格納します。
	 * ※未使用でも、Setterをコールしてもよい。
	 * @param shopCode
	 * @throws ParameterException
	 */
	public void setShopCode(String shopCode) throws ParameterException
	{
		String errorCode = "002";
		try
		{
			if (shopCode == null)
			{
				//----------------------------------------------------------
				// Nullが入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new NullArgumentException(errorCode);
			}
			//----------------------------------------------------------
			// 半角チェック
			//----------------------------------------------------------
			if (!AuthUtils.isSinglBytes(shopCode))
			{
				//----------------------------------------------------------
				// ２バイト文字が入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new DoubleByteArgumentException(errorCode);
			}
			//----------------------------------------------------------
			// 長さチェック
			//----------------------------------------------------------
			if (AuthUtils.getByteSize(shopCode) != SHOP_CODE_SIZE)
			{
				//----------------------------------------------------------
				// 範囲外の長さが入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new OutOfLengthException(errorCode);
			}
			//----------------------------------------------------------
			// スペースのチェック
			//----------------------------------------------------------
			if (AuthUtils.existSpace(shopCode))
			{
				//----------------------------------------------------------
				// スペースが入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new DoubleByteArgumentException(errorCode);
			}

			// After the exact nine-byte and no-space checks, every character must be a digit:
			// "123456789" passes, and "12345678A" fails with 002.
			for (int i = 0; i < shopCode.length(); i++)
			{
				if (!Character.isDigit(shopCode.charAt(i)))
				{
					//----------------------------------------------------------
					// 数値以外の文字列が入力された場合の、例外を送出します。
					//----------------------------------------------------------
					throw new NotNumberArgumentException(errorCode);
				}
			}
			while (SHOP_CODE_SIZE > shopCode.length())
			{
				shopCode = new StringBuffer().append(shopCode).append(" ").toString();
			}
			this.shopCode = shopCode.getBytes();
			return;
		}
		catch (ParameterException pe)
		{
			throw pe;
		}
		catch (Throwable t)
		{
			throw new ParameterException(errorCode, t);
		}
	}

	/**
	 * 暗証番号を格納します。
	 * ※未使用でも、Setterをコールしてもよい。
	 * @param shopPassword
	 * @throws ParameterException
	 */
	public void setShopPassword(String shopPassword) throws ParameterException
	{
		String errorCode = "003";
		try
		{
			if (shopPassword == null)
			{
				//----------------------------------------------------------
				// Nullが入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new NullArgumentException(errorCode);
			}
			//----------------------------------------------------------
			// 半角チェック
			//----------------------------------------------------------
			if (!AuthUtils.isSinglBytes(shopPassword))
			{
				//----------------------------------------------------------
				// ２バイト文字が入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new DoubleByteArgumentException(errorCode);
			}
			//----------------------------------------------------------
			// 長さチェック
			//----------------------------------------------------------
			if (AuthUtils.getByteSize(shopPassword) != SHOP_PASSWORD_SIZE)
			{
				//----------------------------------------------------------
				// 範囲外の長さが入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new OutOfLengthException(errorCode);
			}
			//----------------------------------------------------------
			// スペースのチェック
			//----------------------------------------------------------
			if (AuthUtils.existSpace(shopPassword))
			{
				//----------------------------------------------------------
				// スペースが入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new DoubleByteArgumentException(errorCode);
			}
			// Same digit-only rule as the shop code, reported with 003.
			for (int i = 0; i < shopPassword.length(); i++)
			{
				if (!Character.isDigit(shopPassword.charAt(i)))
				{
					//----------------------------------------------------------
					// 数値以外の文字列が入力された場合の、例外を送出します。
					//----------------------------------------------------------
					throw new NotNumberArgumentException(errorCode);
				}
			}
			while (SHOP_PASSWORD_SIZE > shopPassword.length())
			{
				shopPassword = new StringBuffer().append(shopPassword).append(" ").toString();
			}
			this.shopPassword = shopPassword.getBytes();
			return;
		}
		catch (ParameterException pe)
		{
			throw pe;
		}
		catch (Throwable t)
		{
			throw new ParameterException(errorCode, t);
		}
	}

	/**
	 * リクエストコードを取得します。
	 * @return リクエストコード
	 */
	public String getRequestCode()
	{
		// The getters never return null: an unset field comes back as the AuthUtils.getZero result
		// for that field's width.
		if (null == requestCode)
		{
			return new String(AuthUtils.getZero(REQUEST_CODE_SIZE));
		}
		return new String(requestCode);
	}

	/**
	 * 加盟店コードを取得します。
	 * @return 加盟店コード
	 */
	public String getShopCode()
	{
		if (null == shopCode)
		{
			return new String(AuthUtils.getZero(SHOP_CODE_SIZE));
		}
		return new String(shopCode);
	}

	/**
	 * 暗証番号を取得します。
	 * @return 暗証番号
	 */
	public String getShopPassword()
	{
		if (null == shopPassword)
		{
			return new String(AuthUtils.getZero(SHOP_PASSWORD_SIZE));
		}
		return new String(shopPassword);
	}

	/**
	 * リクエストデータをバイナリ形式で取得します。
	 * @return バイナリデータ
	 * @throws ParameterException 必須項目が抜けていれば、例外を送出します。
	 */
	public byte[] getBytes() throws ParameterException
	{
		StringBuffer sb = new StringBuffer();

		// This form needs the stored code; the String overload below does not use it.
		if(null == requestCode)
		{
			throw new UnPreparedRequestException("001");
		}
		else
		{
			sb.append(REQUEST_CODE)
				.append(URLEncoder.encode(new String(requestCode)));
		}
		// The catch only rethrows, so failures from the shared part reach the caller unchanged.
		try
		{
			//----------------------------------------------------------
			// 共通項目のコンバート処理
			//----------------------------------------------------------
			sb.append(getCommonString());
		}
		catch (ParameterException pe)
		{
			throw pe;
		}

		return sb.toString().getBytes();

	}
	/**
	 * Writes a request code of "30" or "40" chosen by the caller instead of the stored one.
	 * Neither value is in REQUEST_CODES, so setRequestCode cannot store them, and any other
	 * argument throws 001.
	 */
	public byte[] getBytes(String requestCode) throws ParameterException
	{
		StringBuffer sb = new StringBuffer();

		if(requestCode.equals("30"))
		{
			sb.append(REQUEST_CODE).append(URLEncoder.encode(new String("30")));
		}
		else if(requestCode.equals("40"))
		{
			sb.append(REQUEST_CODE).append(URLEncoder.encode(new String("40")));
		}
		else
		{
			throw new UnPreparedRequestException("001");
		}

		try
		{
			//----------------------------------------------------------
			// 共通項目のコンバート処理
			//----------------------------------------------------------
			sb.append(getCommonString());
		}
		catch (ParameterException pe)
		{
			throw pe;
		}

		return sb.toString().getBytes();

	}

	/**
	 * Shared tail of both getBytes forms: module version fixed at 0210, then shop code, then
	 * password, then root info fixed at 0. Each is preceded by '&' because the request code always
	 * comes first, e.g.
	 * REQUEST_CODE=10&MODULE_VERSION=0210&SHOP_CODE=123456789&SHOP_PASSWORD=…&ROOT_INFO=0.
	 */
	private String getCommonString() throws ParameterException
	{
		StringBuffer sb = new StringBuffer();

		sb.append("&")
			.append(MODULE_VERSION)
			.append(URLEncoder.encode(new String("0210")));

		if(null == shopCode)
			throw new UnPreparedRequestException("002");
		else
			sb.append("&")
				.append(SHOP_CODE)
				.append(URLEncoder.encode(new String(shopCode)));

		if(null == shopPassword)
			throw new UnPreparedRequestException("003");
		else
			sb.append("&")
				.append(SHOP_PASSWORD)
				.append(URLEncoder.encode(new String(shopPassword)));

		sb.append("&")
			.append(ROOT_INFO)
			.append(URLEncoder.encode(new String("0")));

		return sb.toString();
	}


	/**
	 * リクエストデータをログに出力させるための文字列に変換します。
	 * @return 文字列
	 * @throws ParameterException 必須項目が抜けていれば、例外を送出します。
	 */
	public String getLogString() throws ParameterException
	{
		StringBuffer sb = new StringBuffer();

		// The log form keeps the order of getBytes and writes comma-separated values without keys.
		if(null == requestCode)
		{
			throw new UnPreparedRequestException("001");
		}
		else
		{
			sb.append(new String(requestCode));
		}
		try
		{
			//----------------------------------------------------------
			// 共通項目のコンバート処理
			//----------------------------------------------------------
			sb.append(getLogCommonString());
		}
		catch (ParameterException pe)
		{
			throw pe;
		}

		return sb.toString();
	}

	/**
	 * Log version of getBytes(String), with the same rule that only 30 or 40 is accepted.
	 */
	public String getLogString(String requestCode) throws ParameterException
	{
		StringBuffer sb = new StringBuffer();
		if(requestCode.equals("30"))
		{
			sb.append(new String("30"));
		}
		else if(requestCode.equals("40"))
		{
			sb.append(new String("40"));
		}
		else
		{
			throw new UnPreparedRequestException("001");
		}

		try
		{
			//----------------------------------------------------------
			// 共通項目のコンバート処理
			//----------------------------------------------------------
			sb.append(getLogCommonString());
		}
		catch (ParameterException pe)
		{
			throw pe;
		}

		return sb.toString();
	}

	/**
	 * The password must still be set, but only a fixed mask of nine asterisks is logged, the same
	 * width as a password.
	 */
	private String getLogCommonString() throws ParameterException
	{
		StringBuffer sb = new StringBuffer();

		sb.append(",")
			.append(new String("0210"));

		if(null == shopCode)
			throw new UnPreparedRequestException("002");
		else
			sb.append(",")
				.append(new String(shopCode));

		if(null == shopPassword)
			throw new UnPreparedRequestException("003");
		else
			sb.append(",")
				.append(new String("*********"));

		// Root info is fixed at 0, as in getCommonString.
		sb.append(",")
			.append("0");

		return sb.toString();
	}

}
