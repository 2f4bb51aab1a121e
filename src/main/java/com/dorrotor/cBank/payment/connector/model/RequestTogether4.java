/*
 * Validates and stores the payment fields of a request built on type code "34": payment start
 * month, installment count, bonus count and up to six bonus month/amount pairs, each as a
 * zero-padded fixed-width byte field. The setters and addBonus fill this state, and nowSet counts
 * how many bonus pairs have been added. getBytes appends the fields as "&KEY=value" pairs after
 * the RequestData message, and getLogString appends the same values comma-separated without keys.
 * Both serializers treat an unset start month, installment count or bonus count as "00" and store
 * that default back into the field. Bonus slots past the bonus count are always sent as zeros.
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
 * おまとめリクエストデータクラス
 */
public class RequestTogether4 extends RequestData {

	//------------------------------------------
	// 変数項目
	//------------------------------------------
	/**
	 * 独自パラメータ
	 */
	private final static String SALES_TYPE = "34";

	/**
	 * 支払い開始月のサイズ
	 */
	private final static int DIV_START_MONTH_SIZE = 2;
	/**
	 * 支払い開始月
	 */
	private byte[] divStartMonth = null;
	/**
	 * 支払い回数のサイズ
	 */
	private final static int DIV_NUM_SIZE = 2;
	/**
	 * 支払い回数
	 */
	private byte[] divNum = null;
	/**
	 * ボーナス回数のサイズ
	 */
	private final static int BONUS_NUM_SIZE = 2;
	/**
	 * ボーナス回数
	 */
	private byte[] bonusNum = null;
	/**
	 * ボーナス月のサイズ
	 */
	private final static int BONUS_MONTH_SIZE = 2;
	/**
	 * ボーナス月
	 */
	private Object bonusMonth[] = null;
	/**
	 * ボーナス金額のサイズ
	 */
	private final static int BONUS_AMOUNT_SIZE = 8;
	/**
	 * ボーナス金額
	 */
	private Object bonusAmount[] = null;
	/**
	 * セット数最大
	 */
	private final static int MAX_SET = 6;
	/**
	 * 何セット目
	 */
	public int nowSet = 0;
	
	//-----------------------------------------------------
	// 電文テンプレート文字列定数項目
	//-----------------------------------------------------
	/**
	 * 支払い開始月の文字列
	 */
	private final static String PAY_START_MONTH = "PAY_START_MONTH=";
	/**
	 * 支払い回数の文字列
	 */
	private final static String INSTALLMENT_NUM = "DIV_NUM=";
	/**
	 * ボーナス回数の文字列
	 */
	private final static String BONUS_NUM = "BONUS_NUM=";
	/**
	 * ボーナス月の文字列
	 */
	private final static String BONUS_MONTH[] = {
		"BONUS_MONTH1=", "BONUS_MONTH2=",
		"BONUS_MONTH3=", "BONUS_MONTH4=",
		"BONUS_MONTH5=", "BONUS_MONTH6="};
	/**
	 * ボーナス金額の文字列
	 */
	private final static String BONUS_AMOUNT[] = {
		"BONUS_AMOUNT1=", "BONUS_AMOUNT2=",
		"BONUS_AMOUNT3=", "BONUS_AMOUNT4=",
		"BONUS_AMOUNT5=", "BONUS_AMOUNT6="};
	
	/**
	 * おまとめリクエストを生成します。
	 * @throws ParameterException パラメータ例外
	 */
	public RequestTogether4() throws ParameterException {
		// The base RequestData receives "34" as its type code; this class only adds its own
		// fields.
		super(SALES_TYPE);
		// Both arrays hold exactly MAX_SET slots, so index 0..5 matches the BONUS_MONTH1..6 and
		// BONUS_AMOUNT1..6 keys used when serializing.
		bonusMonth = new Object[MAX_SET];
		bonusAmount = new Object[MAX_SET];
	}
	
	/**
	 * 支払い開始月のセッタです。<br>
	 * 0～12を設定できます。
	 * @param setData
	 * @throws ParameterException
	 */
	public void setStartMonth(int setData) throws ParameterException {
		// The int is turned into its decimal text and goes through the same checks as a string, so
		// 13 fails the 0-12 range check.
		setStartMonth(Integer.toString(setData));
	}
	/**
	 * 支払い開始月のセッタです。<br>
	 * 0～12を設定できます。null の場合は00をセットします。
	 * @param setData
	 * @throws ParameterException
	 */
	public void setStartMonth(String setData) throws ParameterException {
		final String ERROR_CODE = "341";
		try {
			// A null start month is allowed and stores a zero field of width DIV_START_MONTH_SIZE
			// from AuthUtils.getZero.
			if (setData == null) {				// 未設定なら０をセット
				divStartMonth = new String(AuthUtils.getZero(DIV_START_MONTH_SIZE)).getBytes();
			} else {
				if (!AuthUtils.isSinglBytes(setData)) {	// 半角でないとエラー
					throw new DoubleByteArgumentException(ERROR_CODE);
				} else {
					// Length is checked before parsing, so "123" fails as too long rather than as
					// out of range.
					if (AuthUtils.getByteSize(setData) > DIV_START_MONTH_SIZE) {	// サイズが正しくないとエラー
						throw new OutOfLengthException(ERROR_CODE);
					} else {
						try {
							int setNum = Integer.parseInt(setData);
							// Only months 0 to 12 are accepted; for example "13" parses but is
							// rejected here.
							if ((setNum < 0) || (setNum > 12)) {					// 0～12以外は範囲外エラー
								throw new OutOfRangeException(ERROR_CODE);
							} else {
								// Left-pads to two characters, so "7" is stored as "07".
								while(DIV_START_MONTH_SIZE > setData.length()) {	// 空きを０で埋める
									setData = "0" + setData;
								}
								divStartMonth = setData.getBytes();
							}
						} catch (NumberFormatException e) {							// 数値でなければエラー
							throw new NotNumberArgumentException(ERROR_CODE);
						}
					}
				}
			}
		} catch (ParameterException pe) {
			// A ParameterException is rethrown unchanged so its specific type reaches the caller;
			// any other Throwable is wrapped below with code 341.
			throw pe;
		} catch (Throwable t) {
			throw new ParameterException(ERROR_CODE, t);
		}
	}
	
	/**
	 * 支払い回数のセッタです。<br>
	 * 0以上の2桁までの数値を設定できます。
	 * @param setData
	 * @throws ParameterException
	 */
	public void setDivNum(int setData) throws ParameterException {
		setDivNum(Integer.toString(setData));
	}
	/**
	 * 支払い回数のセッタです。<br>
	 * 0以上の2桁までの数値を設定できます。null の場合は00をセットします。
	 * @param setData
	 * @throws ParameterException
	 */
	public void setDivNum(String setData) throws ParameterException {
		final String ERROR_CODE = "342";
		try {
			if (setData == null) {										// 未設定なら０をセット
				divNum = new String(AuthUtils.getZero(DIV_NUM_SIZE)).getBytes();
			} else {
				if (!AuthUtils.isSinglBytes(setData)) {
					throw new DoubleByteArgumentException(ERROR_CODE);	// 半角でないとエラー
				} else {		
					if (AuthUtils.getByteSize(setData) > DIV_NUM_SIZE) {
						throw new OutOfLengthException(ERROR_CODE);		// サイズが正しくないとエラー
					} else {
						try {
							int setNum = Integer.parseInt(setData);
							// There is only a lower bound, because the two-character width already
							// caps the value at 99.
							if (setNum < 0) {
								throw new OutOfRangeException(ERROR_CODE);	// 範囲外エラー
							} else {
								// Pads to two digits, so "3" becomes "03".
								while(DIV_NUM_SIZE > setData.length()) {		// 空きを０で埋める
									setData = "0" + setData;
								}
								divNum = setData.getBytes();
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
	 * ボーナス回数のセッタです。<br>
	 * 　セットできるのは、0～6<br>
	 * @param setData
	 * @throws ParameterException
	 */
	public void setBonusNum(int setData) throws ParameterException {
		setBonusNum(Integer.toString(setData));
	}

	/**
	 * ボーナス回数のセッタです。<br>
	 * 　セットできるのは、0～6<br>
	 * @param setData
	 * @throws ParameterException
	 */
	public void setBonusNum(String setData) throws ParameterException {
		final String ERROR_CODE = "343";
		try {
			if (setData == null) {				// NULLは、未セットでもＯＫ
				// A null bonus count stores a zero field, which getBytes then reads as zero bonus
				// slots.
				bonusNum = new String(AuthUtils.getZero(BONUS_NUM_SIZE)).getBytes();
			} else {
				if (!AuthUtils.isSinglBytes(setData)) {
					throw new DoubleByteArgumentException(ERROR_CODE);
				} else {		
					if (AuthUtils.getByteSize(setData) > BONUS_NUM_SIZE) {
						throw new OutOfLengthException(ERROR_CODE);		// サイズエラー
					} else {
						try {
							int setNum = Integer.parseInt(setData);
							// The upper bound is MAX_SET, so "7" is rejected because only six
							// bonus pairs can be serialized.
							if ((setNum < 0) || (setNum > MAX_SET)) {
								throw new OutOfRangeException(ERROR_CODE);	// 範囲外エラー
							} else {
								while(BONUS_NUM_SIZE > setData.length()) {		// 空きを０で埋める
									setData = "0" + setData;
								}
								bonusNum = setData.getBytes();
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
	 * ボーナスパラメータのセッタです。<br>
	 * お支払ボーナス月は利用回数に応じて複数組必要です。<br>
	 * ＜最大項目:6＞
	 * @param month ボーナスパラメータ月をセットします
	 * @param amount ボーナスパラメータ金額をセットします
	 * @throws ParameterException パラメータ例外
	 */
	public void addBonus(int month, int amount) throws ParameterException {
		addBonus(Integer.toString(month), Integer.toString(amount));
	}
	/**
	 * ボーナスパラメータのセッタです。<br>
	 * お支払ボーナス月は利用回数に応じて複数組必要です。<br>
	 * ＜最大項目:6＞
	 * @param month ボーナスパラメータ月をセットします
	 * @param amount ボーナスパラメータ金額をセットします
	 * @throws ParameterException パラメータ例外
	 */
	public void addBonus(String month, int amount) throws ParameterException {
		addBonus(month, Integer.toString(amount));
	}
	/**
	 * ボーナスパラメータのセッタです。<br>
	 * お支払ボーナス月は利用回数に応じて複数組必要です。<br>
	 * ＜最大項目:6＞
	 * @param month ボーナスパラメータ月をセットします
	 * @param amount ボーナスパラメータ金額をセットします
	 * @throws ParameterException パラメータ例外
	 */
	public void addBonus(int month, String amount) throws ParameterException {
		addBonus(Integer.toString(month), amount);
	}
	
	/**
	 * ボーナスパラメータのセッタです。<br>
	 * お支払ボーナス月は利用回数に応じて複数組必要です。<br>
	 * ＜最大項目:6＞
	 * @param month ボーナスパラメータ月をセットします
	 * @param amount ボーナスパラメータ金額をセットします
	 * @throws ParameterException パラメータ例外
	 */
	public void addBonus(String month, String amount) throws ParameterException {
		final String ERROR_CODE = "344";
		// The seventh call fails here, before either array slot is touched.
		if (nowSet >= MAX_SET) {
			throw new SetCountOverException(ERROR_CODE); // セットオーバー例外
		}
		// The month is written before the amount at the same index. If the amount then fails, the
		// month already sits in slot nowSet, but nowSet is not advanced, so the next successful
		// addBonus overwrites that slot.
		addMonth(month);					// 月のセット
		addAmount(amount);					// 金額のセット
		// Advances only after both halves succeed, so each completed pair takes its own slot.
		++nowSet;		// セット++
	}

	/*
	 * addbonus(int,int) から利用させること
	 */
	public void addMonth(int month) throws ParameterException {
		// Writes into slot nowSet without advancing it, so a later addBonus overwrites this value.
		// When nowSet is 6, the array index fails and the error is wrapped as a ParameterException
		// with code 344.
		addMonth(Integer.toString(month));
	}
	
	/*
	 * addbonus(String,String) から利用させること
	 */
	private void addMonth(String month) throws ParameterException {
		// Shares code 344 with addBonus, so a month error and a set-count overflow carry the same
		// code.
		final String ERROR_CODE = "344";
		try {
			if (month == null) {
				bonusMonth[nowSet] = new String(AuthUtils.getZero(BONUS_MONTH_SIZE)).getBytes();
			} else {
				if (!AuthUtils.isSinglBytes(month)) {
					throw new DoubleByteArgumentException(ERROR_CODE);
				} else {
					if (AuthUtils.getByteSize(month) > BONUS_MONTH_SIZE) {
						throw new OutOfLengthException(ERROR_CODE);
					} else {
						try {
							int setNum = Integer.parseInt(month);
							// Bonus months use the same 0-12 range as the start month.
							if ((setNum < 0) || (setNum > 12)) {
								throw new OutOfRangeException(ERROR_CODE);
							} else {
								while(BONUS_MONTH_SIZE > month.length()) {
									month = "0" + month;
								}
								// Stores into the slot at the current nowSet; the amount for the
								// same pair goes into the same index.
								bonusMonth[nowSet] = month.getBytes();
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
	
	/*
	 * addbonus(int,int) から利用させること
	 */
	public void addAmount(int amount) throws ParameterException {
		addAmount(Integer.toString(amount));
	}
	
	/*
	 * addbonus(String,String) から利用させること
	 */
	private void addAmount(String amount) throws ParameterException {
		// Amount errors use code 345, which tells them apart from month errors (344) within one
		// addBonus call.
		final String ERROR_CODE = "345";
		try {
			if (amount == null) {
				bonusAmount[nowSet] = new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE)).getBytes();
			} else {
				if (!AuthUtils.isSinglBytes(amount)) {
					throw new DoubleByteArgumentException(ERROR_CODE);
				} else {
					// Up to eight characters, so "123456789" fails as too long.
					if (AuthUtils.getByteSize(amount) > BONUS_AMOUNT_SIZE) {
						throw new OutOfLengthException(ERROR_CODE);
					} else {
						try {
							int setNum = Integer.parseInt(amount);
							// Negative amounts are rejected; zero is allowed.
							if (setNum < 0) {
								throw new OutOfRangeException(ERROR_CODE);
							} else {
								// Pads to eight characters, so "50000" becomes "00050000".
								while(BONUS_AMOUNT_SIZE > amount.length()) {
									amount = "0" + amount;
								}
								bonusAmount[nowSet] = amount.getBytes();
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
		StringBuffer ret = new StringBuffer();
		
		// The base message comes first, and every field below is appended as "&KEY=value" with the
		// value URL-encoded.
		ret.append(new String(super.getBytes()));
		
		// An unset field is sent as "00" and also stored as "00", so later getBytes or
		// getLogString calls see the same value.
		if (divStartMonth == null) {
			divStartMonth = "00".getBytes();
			ret.append("&").append(PAY_START_MONTH).append(URLEncoder.encode(new String("00")));
		} else {
			ret.append("&").append(PAY_START_MONTH).append(URLEncoder.encode(new String(divStartMonth)));
		}
		if (divNum == null) {
			divNum = "00".getBytes();
			ret.append("&").append(INSTALLMENT_NUM).append(URLEncoder.encode(new String("00")));
		} else {
			ret.append("&").append(INSTALLMENT_NUM).append(URLEncoder.encode(new String(divNum)));
		}
		if (bonusNum == null) {
			bonusNum = "00".getBytes();
			ret.append("&").append(BONUS_NUM).append(URLEncoder.encode(new String("00")));
		} else {
			ret.append("&").append(BONUS_NUM).append(URLEncoder.encode(new String(bonusNum)));
		}
		// num is the last slot index to send as stored. With bonusNum "02", num is 1: slots 0 and
		// 1 carry their values and slots 2-5 are zeroed. With "00", num is -1 and every slot is
		// zeroed.
		int num = Integer.parseInt(new String(bonusNum)) - 1;
		// All six month/amount pairs are always emitted, so the message has a fixed set of keys
		// whatever nowSet is.
		for (int loop=0;loop < MAX_SET; loop ++) {					// 最大数分ループさせる
			if (bonusMonth[loop] != null) {							// 未設定でなければ
				// A slot past the bonus count is sent as zeros even if addBonus filled it.
				if (loop > num) {									// 設定回数+1ループの場合強制ゼロ
					ret.append("&").append(BONUS_MONTH[loop]).append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_MONTH_SIZE))));
				} else {											// 設定値を取得
					ret.append("&").append(BONUS_MONTH[loop]).append(URLEncoder.encode(new String((byte[])bonusMonth[loop])));
				}
			} else {												// 未設定なら
				if (loop > num) {									// 設定回数+1ループの場合ゼロ設定
					ret.append("&").append(BONUS_MONTH[loop]).append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_MONTH_SIZE))));
				} else {											// 設定回数内でもゼロ設定
					ret.append("&").append(BONUS_MONTH[loop]).append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_MONTH_SIZE))));
				}
			}
			if (bonusAmount[loop] != null) {
				if (loop > num) {
					ret.append("&").append(BONUS_AMOUNT[loop]).append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE))));
				} else {
					ret.append("&").append(BONUS_AMOUNT[loop]).append(URLEncoder.encode(new String((byte[])bonusAmount[loop])));
				}
			} else {
				if (loop > num) {
					ret.append("&").append(BONUS_AMOUNT[loop]).append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE))));
				} else {
					ret.append("&").append(BONUS_AMOUNT[loop]).append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE))));
				}
			}
		}
		// The built text is converted with the platform default charset.
		return ret.toString().getBytes();
	}
	
	/**
	 * ログ用文字列ゲッタです。
	 * ログを吐くときに差し支えのない部分のみ出力しております。
	 * @return 表示可能な形にして返します
	 * @throws ParameterException パラメータ例外
	 */
	public String getLogString() throws ParameterException {
		StringBuffer ret = new StringBuffer();

		// Follows the same order and the same defaulting as getBytes, but appends bare
		// comma-separated values without keys.
		ret.append(new String(super.getLogString()));
		
		if (divStartMonth == null) {
			divStartMonth = "00".getBytes();
			ret.append(",").append(URLEncoder.encode(new String("00")));
		} else {
			ret.append(",").append(URLEncoder.encode(new String(divStartMonth)));
		}
		
		if (divNum == null) {
			divNum = "00".getBytes();
			ret.append(",").append(URLEncoder.encode(new String("00")));
		} else {
			ret.append(",").append(URLEncoder.encode(new String(divNum)));
		}
		if (bonusNum == null) {
			bonusNum = "00".getBytes();
			ret.append(",").append(URLEncoder.encode(new String("00")));
		} else {
			ret.append(",").append(URLEncoder.encode(new String(bonusNum)));
		}
		// The bonus slots are cut off at the bonus count the same way as in getBytes, so the log
		// matches what is sent.
		int num = Integer.parseInt(new String(bonusNum)) - 1;
		for (int loop=0;loop < MAX_SET; loop ++) {					// 最大数分ループさせる
			if (bonusMonth[loop] != null) {							// 未設定でなければ
				if (loop > num) {									// 設定回数+1ループの場合強制ゼロ
					ret.append(",").append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_MONTH_SIZE))));
				} else {											// 設定値を取得
					ret.append(",").append(URLEncoder.encode(new String((byte[])bonusMonth[loop])));
				}
			} else {												// 未設定なら
				if (loop > num) {									// 設定回数+1ループの場合ゼロ設定
					ret.append(",").append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_MONTH_SIZE))));
				} else {											// 設定回数内でもゼロ設定
					ret.append(",").append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_MONTH_SIZE))));
				}
			}
			if (bonusAmount[loop] != null) {
				if (loop > num) {
					ret.append(",").append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE))));
				} else {
					ret.append(",").append(URLEncoder.encode(new String((byte[])bonusAmount[loop])));
				}
			} else {
				if (loop > num) {
					ret.append(",").append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE))));
				} else {
					ret.append(",").append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_AMOUNT_SIZE))));
				}
			}
		}
		return ret.toString();
	}
}
