/*
 * Declares a payment request module. An init overload prepares it, the set and add methods fill
 * request fields, and an operation method such as buy, cancel or cardCheck sends the request. The
 * getRes methods then return reply fields as strings, grouped by the operation whose reply they
 * read. getErrorCode and getErrorMessage report failures, and end finishes use of the module. Each
 * operation declares PaymentSystemException, which is unchecked, and PaymentUserException, which
 * callers must catch or declare.
 */
package com.dorrotor.cBank.payment;

import com.dorrotor.cBank.payment.model.PaymentModel;

import java.util.Collection;

/**
 * The init overloads differ by argument count and by return type: the no-argument and three-path
 * forms return a String and the others return nothing. A caller's choice of form therefore decides
 * whether it gets a value back.
 */
public interface PaymentRequestor {
    // 1.0 リクエストモジュールの初期化を行う。
    public String init();

    // 2.0 リクエストモジュールの初期化を行う。<-コンストラクタのメソッド。
    public void init(String crypted1);

    // 3.0 Paymentオブジェクト生成
    public void init(
                     String paymentCode,
                     String paymentTelNum,
                     String paymentTransId,
                     String paymentPassword
                     );
    /**
     * This five-argument form takes crypted1 and crypted2 where the four-argument form above takes
     * a plain password. Implementations can tell the two apart only by argument count, since every
     * parameter is a String.
     */
    public void init(
                     String paymentCode,
                     String crypted1,
                     String crypted2,
                     String paymentTelNum,
                     String paymentTransId
                     );


    // 4.0 Paymentオブジェクト生成
    public String init(
    				   String paymentXmlPath,
                       String paymentIniPath,
                       String paymentLbPath
                       );

	// 5.0 request型指定
	public void setPaymentModel(PaymentModel paymentModel);

    // 6.0 顧客認証コードTelNum設定。--顧客認証パターン２のみ
    public void setTerminalId(Collection telNum);

    // 7.0 シーケンス番号を設定するメソッド。
    public void setSeqNum(String seqNum);

    // 8.0 製品コードを設定するメソッド。
    public void setProductCode(String productCode);

    // 9.0 課金金額を設定するメソッド。
    public void setAmount(int amount);

    // 10.0 課金金額税込みを設定するメソッド。--マーケットプレイスのみ。
    public void setTax(int tax);

    // 11.0 クレジットカード番号を設定するメソッド。
    public void setCreditCardNumber(String creditcardNumber);

    // 12.0 クレジットカード有効期限を設定するメソッド。
    public void setCreditCardExpiry(String creditcardExpiry);

    // 13.0 DOCOMO課金
    public void buy() throws PaymentSystemException, PaymentUserException;

    // 14.0 DOCOMO取消
    public void cancel() throws PaymentSystemException, PaymentUserException;

    // 15.0 DOCOMO返品
    public void henpin() throws PaymentSystemException, PaymentUserException;

    // 16.0 DOCOMO確定。請求。--サービスカタログのみ。
    public void kakutei() throws PaymentSystemException, PaymentUserException;

    // 17.0 DOCOMO予約取消。--サービスカタログのみ。
    public void yoshinCancel() throws PaymentSystemException, PaymentUserException;

    // 18.0 DOCOMO金額変更。--サービスカタログのみ。
    public void amountChange() throws PaymentSystemException, PaymentUserException;

    // 19.0 DOCOMO事前承認。--マーケットプレイスのみ。
    public void jizenShounin() throws PaymentSystemException, PaymentUserException;

    // 20.0 クレジットカードチェック。--NTTファイナンスクレジットカード有効性チェックを行う。
    public void cardCheck() throws PaymentSystemException, PaymentUserException;
    
	// 21.0 エラーコード Getter メソッド。
	public String getErrorCode();

	// 22.0 エラーメッセージ Getter メソッド。
	public String getErrorMessage();
    
	// 23.0 リクエストに使用するリクエスト電文パラメータの設定メソッド。
	public void setAuthType(int authType);
	/**
	 * Installment and bonus settings used alongside setAuthType; each has a getter of the same
	 * name further down.
	 */
	public void setBonusNum(int bonusNum);
	public void setBonusMonth(int bonusMonth);
	public void setDivNum(int divNum);
	public void setStartMonth(int startMonth);
	public void setFirstPayAmount(int firstPayAmount);
	public void setBonusAmount(int bonusAmount);
	/**
	 * These take whole int arrays at once rather than single values. The array getters below
	 * return int[] in the same way.
	 */
	public void addDivAmount(int[] cntAmount);
	public void addBonusMonth(int[] bonAmount);
	public void addBonusAmount(int[] bonthAmount);

	
	// 24.0 アソシエーションキーを受け取るメソッド
	public String getNumber(String messageId)throws PaymentAuthorySystemException;

	// 25.0 リクエストの Getter メソッド
	public int getAuthType();
	/**
	 * Getters paired by name with the setters above. getMonthArray, getAmountArray and
	 * getDivAmount return whole arrays rather than single values.
	 */
	public int getBonusNum();
	public int getBonusMonth();
	public int getDivNum();
	public int getStartMonth();
	public int getFirstPayAmount();
	public int getBonusAmount();
	public int[] getMonthArray();
	public int[] getAmountArray();
	public int[] getDivAmount();

	// 26.0 終了メソッド
	public void end();
	    
	// 27.0 ショップコードの Setter & Getter メソッド。
	public String getShopCode();
	/**
	 * The shop code and password can also be set directly here, outside the init overloads.
	 */
	public String getShopPassword();
	public void setShopCode(String shopCode);
	public void setShopPassword(String shopPassword);
	
	// 28.0 レスポンスの Getter メソッド。

	//201  Function = docogamn	& Complete = true
	public String getResErrorCode();

	//202
	public String getResRequestCode();

	//203 moduleVersion
	public String getResModuleVersion();

	//204 transDate
	public String getResTranDate();

	//205 termCode
	public String getResTermCode();

	//206 receiptNo
	public String getResReceiptNum();

	//207 admitNo
	public String getResAdmitNum();

	//208 cardno
	public String getResCardNum();

	//209 expiredate
	public String getResEffectiveTerm();

	//210 amount
	public String getResAmount();

	//211 taxecode
	public String getResTax();

	//212 authdatetime
	public String getResAuthDate();

	//213 trandivision
	public String getResPaymentDivision();

	//214 transdivision
	public String getResTransDivision();

	//215 receiveticket
	public String getResRcvCompanyCode();

	//216 receivcompanyname
	public String getResRcvCompanyName();

	//217 transactionno
	public String getResTransactionNum();

	//218 delreceiptno
	public String getResDelReceiptNum();

	//219 delslipnuber
	public String getResDelPaymentDivision();

	//220 deltrandate
	public String getResDelTranDate();

	//301  Function = dococance	& Complete = true
	public String getResCancelTranDate();

	//302
	public String getResCancelTermCode();

	//303
	public String getResCancelReceiptNum();

	//304
	public String getResCancelAdmitNum();

	//305
	public String getResCancelCardNum();

	//306
	public String getResCancelEffectiveTerm();

	//307
	public String getResCancelAmount();

	//308
	public String getResCancelTax();

	//309
	public String getResCancelAuthDate();

	//310
	public String getResCancelPaymentDivision();

	//311
	public String getResCancelTransDivision();

	//312
	public String getResCancelRcvCompanyCode();

	//313
	public String getResCancelRcvCompanyName();

	//314
	public String getResCancelTransactionNum();

	//315
	public String getResCancelDelReceiptNum();

	//316
	public String getResCancelDelPaymentDivision();

	//317
	public String getResCancelDelTranDate();

	//401  Function = docohenpin	& Complete = true
	public String getResSalesTranDate();

	//402
	public String getResSalesTermCode();

	//403
	public String getResSalesReceiptNum();

	//404
	public String getResSalesAdmitNum();

	//405
	public String getResSalesCardNum();

	//406
	public String getResSalesEffectiveTerm();

	//407
	public String getResSalesAmount();

	//408
	public String getResSalesTax();

	//409
	public String getResSalesAuthDate();

	//410
	public String getResSalesTransDivision();

	//411
	public String getResSalesPaymentDivision();

	//412
	public String getResSalesRcvCompanyCode();

	//413
	public String getResSalesRcvCompanyName();

	//414
	public String getResSalesTransactionNum();

	//415
	public String getResSalesDelReceiptNum();

	//416
	public String getResSalesDelPaymentDivision();

	//417
	public String getResSalesDelTranDate();


	//Return
	public String getResSalesDate();
	/**
	 * Like every getRes method these return String, so numeric reply fields such as amounts and
	 * dates come back as text and callers must parse them.
	 */
	public String getResForwardDate();
}
