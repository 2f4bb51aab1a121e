package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.IllegalResponseSizeException;
import com.dorrotor.cBank.payment.connector.NullArgumentException;
import com.dorrotor.cBank.payment.connector.ParameterException;

import java.io.Serializable;

/**
 * <p>応答電文データクラス。以下の電文を実装しています。<br>
 * <table border="1" cellspacing="0">
 *   <tr>
 *     <th><b>項目名</b></td>
 *     <th><b>長さ（バイト）</b></td>
 *   </tr>
 *   <tr>
 *     <td>エラーコード</td>
 *     <td>4</td>
 *   </tr>
 *   <tr>
 *     <td>加盟店名</td>
 *     <td>20</td>
 *   </tr>
 *   <tr>
 *     <td>ターミナルID</td>
 *     <td>13</td>
 *   </tr>
 *   <tr>
 *     <td>Card番号</td>
 *     <td>19</td>
 *   </tr>
 *   <tr>
 *     <td>有効期限</td>
 *     <td>4</td>
 *   </tr>
 *   <tr>
 *     <td>承認日付</td>
 *     <td>6</td>
 *   </tr>
 *   <tr>
 *     <td>承認日付順番</td>
 *     <td>5</td>
 *   </tr>
 *   <tr>
 *     <td>取引種別</td>
 *     <td>1</td>
 *   </tr>
 *   <tr>
 *     <td>支払種別</td>
 *     <td>1</td>
 *   </tr>
 *   <tr>
 *     <td>センター番号</td>
 *     <td>7</td>
 *   </tr>
 *   <tr>
 *     <td>認証番号</td>
 *     <td>7</td>
 *   </tr>
 *   <tr>
 *     <td>金額</td>
 *     <td>8</td>
 *   </tr>
 *   <tr>
 *     <td>うち税</td>
 *     <td>7</td>
 *   </tr>
 *   <tr>
 *     <td>一次コード</td>
 *     <td>7</td>
 *   </tr>
 *   <tr>
 *     <td>一次カード会社名</td>
 *     <td>10</td>
 *   </tr>
 * </table>
 *</p>
 */
public class Response implements Cloneable, Serializable {

	//-----------------------------------------------------
	// 電文項目サイズ定義項目
	//-----------------------------------------------------
	/**
	 * 文字コード変換時使用
	 */
	protected final static String ENC = "SJIS";
	

	/**
	 * サイズ合計
	 */
	public final static int TOTAL_SIZE = 119;
	
	//------------------------------------------
	/**
	 * エラーコードのサイズ
	 */
	final protected static int ERROR_CODE_SIZE = 4;
	/**
	 * エラーコード
	 */
	protected byte[] errorCode = null;

	//------------------------------------------
	/**
	 * 加盟店名のサイズ
	 */
	final protected static int SHOP_NAME_SIZE = 20;
	/**
	 * 加盟店名
	 */
	protected byte[] shopName = null;

	//------------------------------------------
	/**
	 * ターミナルIDのサイズ
	 */
	final protected static int TERMINAL_ID_SIZE = 13;
	/**
	 * ターミナルID
	 */
	protected byte[] terminalID = null;

	//------------------------------------------
	/**
	 * カード番号サイズ
	 */
	final protected static int CARD_NUM_SIZE = 19;
	/**
	 * カード番号
	 */
	protected byte[] cardNum = null;

	//------------------------------------------
	/**
	 * 有効期限サイズ
	 */
	final protected static int EXPIRATION_SIZE = 4;
	/**
	 * 有効期限
	 */
	protected byte[] expiration = null;

	//------------------------------------------
	/**
	 * 承認日付サイズ
	 */
	final protected static int AUTH_DATE_SIZE = 6;
	/**
	 * 承認日付
	 */
	protected byte[] authDate = null;

	//------------------------------------------
	/**
	 * 承認日付順番サイズ
	 */
	final protected static int SEQ_NUM_SIZE = 5;
	/**
	 * 承認日付順番
	 */
	protected byte[] seqNum = null;

	//------------------------------------------
	/**
	 * 取引種別サイズ
	 */
	final protected static int TRAN_TYPE_SIZE = 1;
	/**
	 * 取引種別
	 */
	protected byte[] tranType = null;

	//------------------------------------------
	/**
	 * 支払種別サイズ
	 */
	final protected static int PAY_TYPE_SIZE = 1;
	/**
	 * 支払種別
	 */
	protected byte[] payType = null;

	//------------------------------------------
	/**
	 * センター番号サイズ
	 */
	final protected static int CENTER_NUM_SIZE = 7;
	/**
	 * センター番号
	 */
	protected byte[] centerNum = null;

	//------------------------------------------
	/**
	 * 認証番号サイズ
	 */
	final protected static int ADMIT_NUM_SIZE = 7;
	/**
	 * 認証番号
	 */
	protected byte[] admitNum = null;

	//------------------------------------------
	/**
	 * 金額サイズ
	 */
	final protected static int AMOUNT_SIZE = 8;
	/**
	 * 金額
	 */
	protected byte[] amount = null;

	//------------------------------------------
	/**
	 * うち税サイズ
	 */
	final protected static int TAX_SIZE = 7;
	/**
	 * うち税
	 */
	protected byte[] tax = null;

	//------------------------------------------
	/**
	 * 一次コードサイズ
	 */
	final protected static int CC_CODE_SIZE = 7;
	/**
	 * 一次コード
	 */
	protected byte[] ccCode = null;

	//------------------------------------------
	/**
	 * 一次カード会社名サイズ
	 */
	final protected static int CC_NAME_SIZE = 10;
	/**
	 * 一次カード会社名
	 */
	protected byte[] ccName = null;

	
	/**
	 * インスタンスを取得します。
	 */
	public Response() {
	}
	
	/**
	 * レスポンスクラスのコンストラクタ
	 * @param data データ
	 * @throws ParameterException パラメータ例外を返します。
	 */
	public Response(final byte[] data) throws ParameterException {
		final String ERROR_CODE = "010";
		try {
			if (data == null) {
				throw new NullArgumentException(ERROR_CODE);
			} else if (data.length != TOTAL_SIZE) {
				throw new IllegalResponseSizeException(ERROR_CODE);
			} else {
				// work is the running offset into data, e.g. cardNum starts at 4+20+13 = 37 and
				// expiration at 56. The copy order must follow the field order of the message.
				int work = 0;
				
				// エラーコードセット
				errorCode = new byte[ERROR_CODE_SIZE];
				System.arraycopy(data,work,errorCode,0,ERROR_CODE_SIZE);
				work += ERROR_CODE_SIZE;
				
				// 加盟店名セット
				shopName = new byte[SHOP_NAME_SIZE];
				System.arraycopy(data,work,shopName,0,SHOP_NAME_SIZE);
				work += SHOP_NAME_SIZE;
				
				// ターミナルIDセット
				terminalID = new byte[TERMINAL_ID_SIZE];
				System.arraycopy(data,work,terminalID,0,TERMINAL_ID_SIZE);
				work += TERMINAL_ID_SIZE;
				
				// カード番号セット
				cardNum = new byte[CARD_NUM_SIZE];
				System.arraycopy(data,work,cardNum,0,CARD_NUM_SIZE);
				work += CARD_NUM_SIZE;
				
				// 有効期限セット
				expiration = new byte[EXPIRATION_SIZE];
				System.arraycopy(data,work,expiration,0,EXPIRATION_SIZE);
				work += EXPIRATION_SIZE;
				
				// 承認日付セット
				authDate = new byte[AUTH_DATE_SIZE];
				System.arraycopy(data,work,authDate,0,AUTH_DATE_SIZE);
				work += AUTH_DATE_SIZE;
				
				// 承認順番セット
				seqNum = new byte[SEQ_NUM_SIZE];
				System.arraycopy(data,work,seqNum,0,SEQ_NUM_SIZE);
				work += SEQ_NUM_SIZE;
				
				// 取引種別セット
				tranType = new byte[TRAN_TYPE_SIZE];
				System.arraycopy(data,work,tranType,0,TRAN_TYPE_SIZE);
				work += TRAN_TYPE_SIZE;
				
				// 支払種別セット
				payType = new byte[PAY_TYPE_SIZE];
				System.arraycopy(data,work,payType,0,PAY_TYPE_SIZE);
				work += PAY_TYPE_SIZE;
				
				// センター番号セット
				centerNum = new byte[CENTER_NUM_SIZE];
				System.arraycopy(data,work,centerNum,0,CENTER_NUM_SIZE);
				work += CENTER_NUM_SIZE;
				
				// 認証番号セット
				admitNum = new byte[ADMIT_NUM_SIZE];
				System.arraycopy(data,work,admitNum,0,ADMIT_NUM_SIZE);
				work += ADMIT_NUM_SIZE;
				
				// 金額セット
				amount = new byte[AMOUNT_SIZE];
				System.arraycopy(data,work,amount,0,AMOUNT_SIZE);
				work += AMOUNT_SIZE;
				
				// うち税
				tax = new byte[TAX_SIZE];
				System.arraycopy(data,work,tax,0,TAX_SIZE);
				work += TAX_SIZE;
				
				// 一次コード
				ccCode = new byte[CC_CODE_SIZE];
				System.arraycopy(data,work,ccCode,0,CC_CODE_SIZE);
				work += CC_CODE_SIZE;
				
				// 一次カード会社名
				ccName = new byte[CC_NAME_SIZE];
				System.arraycopy(data,work,ccName,0,CC_NAME_SIZE);
				work += CC_NAME_SIZE;
			}
		} catch (ParameterException pe) {
			// NullArgumentException and IllegalResponseSizeException pass through unchanged. Any
			// other failure becomes a ParameterException with code 010.
			throw pe;
		} catch (Throwable t) {
			throw new ParameterException(ERROR_CODE, t);
		}
	}
	
	/**
	 * エラーコードゲッター
	 * @return エラーコードを返します。
	 */
	public String getErrorCode() {
		// Fields without an explicit charset are decoded with the platform default, unlike shop
		// name and card company name.
		return new String(errorCode);
	}
	
	/**
	 * 加盟店名を取得します。
	 * @return 加盟店名を返します。
	 */
	public String getShopName() {
		String ret = null;
		try {
			// Decoded as SJIS. If that fails, the platform default charset is used instead of
			// throwing.
			ret = new String(shopName, ENC);
		} catch (Throwable t) {
			ret = new String(shopName);
		}
		return ret;
	}
	
	/**
	 * ターミナルIDを取得します。
	 * @return ターミナルIDを返します。
	 */
	public String getTerminalID() {
		return new String(terminalID);
	}
	
	/**
	 * カード番号を取得します。
	 * @return カード番号を返します。
	 */
	public String getCardNum() {
		return new String(cardNum);
	}
	
	/**
	 * 有効期限を取得します。
	 * @return 有効期限を返します。
	 */
	public String getExpiration() {
		return new String(expiration);
	}
	
	/**
	 * 承認日付を取得します。
	 * @return 承認日付を返します。
	 */
	public String getAuthDate() {
		return new String(authDate);
	}
	
	/**
	 * 承認順番を取得します。
	 * @return 承認順番を返します。
	 */
	public String getSeqNum() {
		return new String(seqNum);
	}
	
	/**
	 * 取引種別を取得します。
	 * @return 取引種別を返します。
	 */
	public String getTranType() {
		return new String(tranType);
	}
	
	/**
	 * 支払種別を取得します。
	 * @return 支払種別を返します。
	 */
	public String getPayType() {
		return new String(payType);
	}
	
	/**
	 * センター番号を取得します。
	 * @return センター番号を返します。
	 */
	public String getCenterNumber() {
		return new String(centerNum);
	}
	
	/**
	 * 認証番号を取得します。
	 * @return 認証番号を返します。
	 */
	public String getAdmitNumber() {
		return new String(admitNum);
	}
	
	/**
	 * 金額を取得します。
	 * @return 金額を返します。
	 */
	public String getAmount() {
		return new String(amount);
	}
	
	/**
	 * うち税を取得します。
	 * @return うち税を返します。
	 */
	public String getTax() {
		return new String(tax);
	}
	
	/**
	 * 一次コードを取得します。
	 * @return 一次コードを返します。
	 */
	public String getCcCode() {
		return new String(ccCode);
	}
	
	/**
	 * 一次カード会社名を取得します。
	 * @return 一次カード会社名を返します。
	 */
	public String getCcName() {
		String ret = null;
		try {
			// Same as the shop name: SJIS first, then the platform default if decoding fails.
			ret = new String(ccName, ENC);
		} catch (Throwable t) {
			ret = new String(ccName);
		}
		return ret;
	}
}
