/*
 * Builds the bonus split-payment request, sales type 25, from a split count and up to six
 * month/amount pairs. Each value is checked, zero-padded and kept as bytes, and these fields are
 * appended after what the parent's getBytes or getLogString produces. addBonus fills slot nowSet
 * with addMonth and then addAmount, and moves nowSet on only after both succeed, so a month and
 * its amount share an index. On output all six slots are always written, but only slots below the
 * split count carry stored values; the rest go out as zero fill. Errors use code 251 for the
 * count, 252 for months and set overflow, and 253 for amounts.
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

/**
 * リクエストデータの、着月分割支払（ボーナス５回）クラスです。
 */
public class RequestBonus5 extends RequestData
{
	//----------------------------------------------------------
	// 定数の宣言
	//----------------------------------------------------------
	/**
	 * 売上区分：着月分割支払（ボーナス５回）
	 */
	private static final String SALES_TYPE = "25";

	//----------------------------------------------------------
	// 内部変数の宣言
	//----------------------------------------------------------
	/**
	 * ボーナス５回業務：分割回数
	 */
	private static final int BONUS_NUM_SIZE = 2;
	/**
	 * Two-character split count as bytes. It stays null until setBonusNum runs, and getBytes or
	 * getLogString write "00" into it when it is still null.
	 */
	private byte[] bonusNum = null;

	/**
	 * ボーナス５回業務：着月
	 */
	private static final int BONUS_MONTH_SIZE = 2;
	/**
	 * Month per slot, each element a byte[] or null; the output code casts elements back to
	 * byte[].
	 */
	private Object[] bonusMonth = null;

	/**
	 * ボーナス５回業務：分割金額
	 */
	private static final int BONUS_AMOUNT_SIZE = 8;
	/**
	 * Eight-character amount per slot, kept at the same index as its month in bonusMonth.
	 */
	private Object[] bonusAmount = null;

	/**
	 * ＳＥＴ最大数
	 */
	private static final int MAX_SET = 6;

	/**
	 * 入力設定ＳＥＴ数
	 */
	public int nowSet = 0;

	/**
	 * ＨＴＴＰキータグ格納領域
	 */
	private static final String BONUS_NUM = "BONUS_NUM=";

	/**
	 * Key tags by slot, so slot 0 maps to BONUS_MONTH1. The array length of six is also the
	 * highest split count setBonusNum accepts.
	 */
	private static final String[] BONUS_MONTH
		= { "BONUS_MONTH1=",
			"BONUS_MONTH2=",
			"BONUS_MONTH3=",
			"BONUS_MONTH4=",
			"BONUS_MONTH5=",
			"BONUS_MONTH6=" };

	/**
	 * Amount key tags, indexed the same way as BONUS_MONTH.
	 */
	private static final String[] BONUS_AMOUNT
		= { "BONUS_AMOUNT1=",
			"BONUS_AMOUNT2=",
			"BONUS_AMOUNT3=",
			"BONUS_AMOUNT4=",
			"BONUS_AMOUNT5=",
			"BONUS_AMOUNT6=" };

	//----------------------------------------------------------
	// public メソッドの宣言
	//----------------------------------------------------------

	/**
	 * コンストラクタ
	 * @throws ParameterException
	 */
	public RequestBonus5() throws ParameterException
	{
		// Passes sales type 25 to the parent before the slot arrays are created.
		super(SALES_TYPE);
		// Both arrays are sized to MAX_SET, so every index 0 to 5 that the output loops read
		// exists; slots never filled stay null.
		bonusMonth = new Object[MAX_SET];
		bonusAmount = new Object[MAX_SET];
		nowSet = 0;
	}

	/**
	 * ボーナス分割業務：分割回数を格納します。
	 * 整数型
	 * @param bonusNum
	 * @throws ParameterException
	 */
	public void setBonusNum(int bonusNum) throws ParameterException
	{
		// The int goes through the same text checks: 3 becomes "3" and is stored as "03", while 7
		// fails the range check.
		setBonusNum(Integer.toString(bonusNum));
	}

	/**
	 * ボーナス分割業務：分割回数を格納します。
	 * 文字列型
	 * @param bonusNum
	 * @throws ParameterException
	 */
	public void setBonusNum(String bonusNum) throws ParameterException
	{
		String errorCode = "251";
		try
		{
			// A null count is stored as zero fill of the count's width rather than rejected.
			if (bonusNum == null)
			{
				//----------------------------------------------------------
				// ゼロ埋めを行う
				//----------------------------------------------------------
				this.bonusNum = new String(AuthUtils.getZero(BONUS_NUM_SIZE)).getBytes();
				return;
			}
			//----------------------------------------------------------
			// 半角チェック
			//----------------------------------------------------------
			if (!AuthUtils.isSinglBytes(bonusNum))
			{
				//----------------------------------------------------------
				// ２バイト文字が入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new DoubleByteArgumentException(errorCode);
			}
			//----------------------------------------------------------
			// 長さチェック
			//----------------------------------------------------------
			if (AuthUtils.getByteSize(bonusNum) > BONUS_NUM_SIZE)
			{
				//----------------------------------------------------------
				// 範囲外の長さが入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new OutOfLengthException(errorCode);
			}
			// Length is checked before parsing, so "123" fails as too long before any range check.
			// "-1" fits in two bytes, parses to -1 and then fails the range check.
			try
			{
				int iNum = Integer.parseInt(bonusNum);
				// The upper bound is BONUS_MONTH.length, six, the number of slots. 0 passes, and
				// it makes the output send every slot as zeros.
				if (iNum < 0 || iNum > BONUS_MONTH.length)
				{
					//----------------------------------------------------------
					// 範囲チェック
					//----------------------------------------------------------
					throw new OutOfRangeException(errorCode);
				}
				//----------------------------------------------------------
				// ゼロ埋めを行う
				//----------------------------------------------------------
				while (BONUS_NUM_SIZE > bonusNum.length())
					bonusNum = new StringBuffer().append("0").append(bonusNum).toString();
				// Left zero padding gives a fixed two characters, e.g. "5" is stored as "05".
				this.bonusNum = bonusNum.getBytes();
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
			// A ParameterException passes through unchanged; any other Throwable is wrapped with
			// code 251.
			throw pe;
		}
		catch (Throwable t)
		{
			throw new ParameterException(errorCode, t);
		}
	}

	/**
	 * ボーナス分割業務：分割情報を格納します。
	 * 着月：整数型
	 * 金額：整数型
	 * @param month
	 * @param amount
	 * @throws ParameterException
	 */
	public void addBonus(int month, int amount) throws ParameterException
	{
		// Each int overload turns its numbers into text and ends in addBonus(String, String), so
		// all of them share its set-count check and its order of steps.
		this.addBonus(Integer.toString(month), Integer.toString(amount));
	}
	/**
	 * ボーナス分割業務：分割情報を格納します。
	 * 着月：文字列型
	 * 金額：整数型
	 * @param month
	 * @param amount
	 * @throws ParameterException
	 */
	public void addBonus(String month, int amount) throws ParameterException
	{
		this.addBonus(month, Integer.toString(amount));
	}
	/**
	 * ボーナス分割業務：分割情報を格納します。
	 * 着月：整数型
	 * 金額：文字列型
	 * @param month
	 * @param amount
	 * @throws ParameterException
	 */
	public void addBonus(int month, String amount) throws ParameterException
	{
		this.addBonus(Integer.toString(month), amount);
	}
	/**
	 * ボーナス分割業務：分割情報を格納します。
	 * 着月：文字列型
	 * 金額：文字列型
	 * @param month
	 * @param amount
	 * @throws ParameterException
	 */
	public void addBonus(String month, String amount) throws ParameterException
	{
		// Running out of sets uses the same code 252 as a bad month.
		String errorCode = "252";

		//----------------------------------------------------------
		// セット数をチェックします
		//----------------------------------------------------------
		if (nowSet >= MAX_SET)
		{
			throw new SetCountOverException(errorCode);
		}

		// The month is written at index nowSet before the amount. If the amount then fails, the
		// month stays in that slot but nowSet does not move, so the next addBonus overwrites it.
		addMonth(month);
		addAmount(amount);

		//----------------------------------------------------------
		// セット数をインクリメント
		//----------------------------------------------------------
		nowSet++;
	}

	/**
	 * ボーナス分割業務：着月を格納します。
	 * ※単体使用は禁止です。
	 * 整数型
	 * @param month
	 * @throws ParameterException
	 */
	public void addMonth(int month) throws ParameterException
	{
		// Writes the month at the current nowSet without moving it on. Called alone after six
		// sets, the index is past the array, and that error is wrapped as ParameterException 252.
		addMonth(Integer.toString(month));
	}

	/**
	 * ボーナス分割業務：着月を格納します。
	 * 文字列型
	 * @param month
	 * @throws ParameterException
	 */
	private void addMonth(String month) throws ParameterException
	{
		String errorCode = "252";
		try
		{
			// A null month is stored as zero fill instead of being rejected.
			if (month == null)
			{
				//----------------------------------------------------------
				// ゼロ埋めを行う
				//----------------------------------------------------------
				bonusMonth[nowSet] = new String(AuthUtils.getZero(BONUS_MONTH_SIZE)).getBytes();
				return;
			}
			//----------------------------------------------------------
			// 半角チェック
			//----------------------------------------------------------
			if (!AuthUtils.isSinglBytes(month))
			{
				//----------------------------------------------------------
				// ２バイト文字が入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new DoubleByteArgumentException(errorCode);
			}
			//----------------------------------------------------------
			// 長さチェック
			//----------------------------------------------------------
			if (AuthUtils.getByteSize(month) > BONUS_MONTH_SIZE)
			{
				//----------------------------------------------------------
				// 範囲外の長さが入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new OutOfLengthException(errorCode);
			}
			try
			{
				// Months 0 through 12 pass, so 0 is accepted along with 1 to 12.
				int iNum = Integer.parseInt(month);
				if (iNum < 0 || iNum > 12)
				{
					//----------------------------------------------------------
					// 範囲チェック
					//----------------------------------------------------------
					throw new OutOfRangeException(errorCode);
				}
				//----------------------------------------------------------
				// ゼロ埋めを行う
				//----------------------------------------------------------
				while (BONUS_MONTH_SIZE > month.length())
					month = new StringBuffer().append("0").append(month).toString();

				// After padding, "7" is stored as "07".
				bonusMonth[nowSet] = month.getBytes();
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
			// Any error other than a ParameterException is wrapped with code 252.
			throw new ParameterException(errorCode, t);
		}
	}


	/**
	 * ボーナス分割業務：金額を格納します。
	 * ※単体使用は禁止です。
	 * 整数型
	 * @param amount
	 * @throws ParameterException
	 */
	public void addAmount(int amount) throws ParameterException
	{
		// Same slot rule as addMonth(int): it writes at nowSet and does not move nowSet on.
		addAmount(Integer.toString(amount));
	}
	/**
	 * ボーナス分割業務：金額を格納します。
	 * 文字列型
	 * @param amount
	 * @throws ParameterException
	 */
	private void addAmount(String amount) throws ParameterException
	{
		String errorCode = "253";
		try
		{
			// A null amount is stored as zero fill of eight characters' width.
			if (amount == null)
			{
				//----------------------------------------------------------
				// ゼロ埋めを行う
				//----------------------------------------------------------
				bonusAmount[nowSet] = new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE)).getBytes();
				return;
			}
			//----------------------------------------------------------
			// 半角チェック
			//----------------------------------------------------------
			if (!AuthUtils.isSinglBytes(amount))
			{
				//----------------------------------------------------------
				// ２バイト文字が入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new DoubleByteArgumentException(errorCode);
			}
			//----------------------------------------------------------
			// 長さチェック
			//----------------------------------------------------------
			if (AuthUtils.getByteSize(amount) > BONUS_AMOUNT_SIZE)
			{
				//----------------------------------------------------------
				// 範囲外の長さが入力された場合の、例外を送出します。
				//----------------------------------------------------------
				throw new OutOfLengthException(errorCode);
			}
			try
			{
				// At most eight digits fit in an int, so once the length check passes, parsing
				// cannot overflow. Only negative numbers are rejected: "-1234567" is eight bytes
				// but fails here.
				int iNum = Integer.parseInt(amount);
				if (iNum < 0 )
				{
					//----------------------------------------------------------
					// 範囲チェック
					//----------------------------------------------------------
					throw new OutOfRangeException(errorCode);
				}
				//----------------------------------------------------------
				// ゼロ埋めを行う
				//----------------------------------------------------------
				while (BONUS_AMOUNT_SIZE > amount.length())
					amount = new StringBuffer().append("0").append(amount).toString();

				// Left zero padding fixes eight characters, e.g. "12345" is stored as "00012345".
				bonusAmount[nowSet] = amount.getBytes();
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
			// Unlike the other setters, this one also prints the stack trace before wrapping the
			// error with code 253.
			t.printStackTrace();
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
		// The parent's bytes are decoded with the platform charset and extended as text; the
		// result is encoded back the same way.
		StringBuffer sb = new StringBuffer();

		//----------------------------------------------------------
		// 基底のそれを呼び出す
		//----------------------------------------------------------
		sb.append(new String(super.getBytes()));

		//----------------------------------------------------------
		// 分割回数
		//----------------------------------------------------------
		if(null == bonusNum)
		{
			// A missing count becomes "00" and is stored into the field, so later calls see it as
			// set. It also makes interval -1 below.
			bonusNum = "00".getBytes();
			sb.append("&")
			.append(BONUS_NUM)
			.append(URLEncoder.encode(new String("00")));
		}
		else
		{
			sb.append("&")
			.append(BONUS_NUM)
			.append(URLEncoder.encode(new String(bonusNum)));
		}

		//----------------------------------------------------------
		// 着月Ｍ・金額Ａ
		//----------------------------------------------------------
		int interval = Integer.parseInt(new String(bonusNum)) - 1;
		// interval is the last slot index that carries real data. A count of "03" gives 2, so
		// slots 0 to 2 send stored values and slots 3 to 5 send zeros; "00" gives -1, so every
		// slot sends zeros.
		for (int i = 0; i < MAX_SET; i++)
		{
			// Keys for all six months and all six amounts are always written, so the message has a
			// fixed shape whatever the count.
			if(bonusMonth[i] != null)
			{
				if(i > interval)
				{
					sb.append("&")
					.append(BONUS_MONTH[i])
					.append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_MONTH_SIZE))));
				}
				else
				{
					sb.append("&")
					.append(BONUS_MONTH[i])
					.append(URLEncoder.encode(new String((byte[])bonusMonth[i])));
				}
			}
			else
			{
				// A slot that was never filled sends zero fill whichever side of interval it falls
				// on.
				if(i > interval)
					sb.append("&").append(BONUS_MONTH[i]).append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_MONTH_SIZE))));
				else
					sb.append("&").append(BONUS_MONTH[i]).append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_MONTH_SIZE))));
			}

			// Amounts follow the same rule as months, and each slot's month key comes before its
			// amount key, e.g. &BONUS_MONTH1=07&BONUS_AMOUNT1=00010000.
			if(bonusAmount[i] != null)
			{
				if(i > interval)
				{
					sb.append("&")
					.append(BONUS_AMOUNT[i])
					.append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE))));
				}
				else
				{
					sb.append("&")
					.append(BONUS_AMOUNT[i])
					.append(URLEncoder.encode(new String((byte[])bonusAmount[i])));
				}
			}
			else
			{
				if(i > interval)
					sb.append("&").append(BONUS_AMOUNT[i]).append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE))));
				else
					sb.append("&").append(BONUS_AMOUNT[i]).append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE))));
			}
		}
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

		//----------------------------------------------------------
		// 分割回数
		//----------------------------------------------------------
		if(null == bonusNum)
		{
			// As in getBytes, a missing count is written back as "00" before it is read for
			// interval.
			bonusNum = "00".getBytes();
			sb.append(",")
			.append(URLEncoder.encode(new String("00")));
		}
		else
		{
			sb.append(",")
			.append(new String(bonusNum));
		}

		//----------------------------------------------------------
		// 着月Ｍ・金額Ａ
		//----------------------------------------------------------
		int interval = Integer.parseInt(new String(bonusNum)) - 1;
		// Slot handling matches getBytes: slots past the count, or never filled, log zero fill.
		for (int i = 0; i < MAX_SET; i++)
		{
			if(bonusMonth[i] != null)
			{
				if(i > interval)
				{
					sb.append(",")
					.append(new String(AuthUtils.getZero(BONUS_MONTH_SIZE)));
				}
				else
				{
					sb.append(",")
					.append(new String((byte[])bonusMonth[i]));
				}
			}
			else
			{
				if(i > interval)
					sb.append(",").append(new String(AuthUtils.getZero(BONUS_MONTH_SIZE)));
				else
					sb.append(",").append(new String(AuthUtils.getZero(BONUS_MONTH_SIZE)));
			}

			if(bonusAmount[i] != null)
			{
				if(i > interval)
				{
					sb.append(",")
					.append(new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE)));
				}
				else
				{
					sb.append(",")
					.append(new String((byte[])bonusAmount[i]));
				}
			}
			else
			{
				if(i > interval)
					sb.append(",").append(new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE)));
				else
					sb.append(",").append(new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE)));
			}
		}
		return sb.toString();
	}

}
