/*
 * Declares the contract for a bean that carries both the request fields sent for a card payment
 * and the response fields returned for it, together with shared code constants. Callers get an
 * instance from PaymentModelFactory, fill it through the setters and read results through the
 * getters. PaymentModelImpl, the implementation returned by the factory, keeps every value in a
 * plain field and checks none of them. The two format strings are DecimalFormat patterns that the
 * implementation uses to zero-pad numeric receipt and sales type values into text.
 */
package com.dorrotor.cBank.payment.model;

/**
 * EC-ONEマルタイぺイメントDLL 決済モデルインターフェース
 * EC-ONEに関連するオブジェクトのインターフェース
 */
public interface PaymentModel {
	/**
	 * DecimalFormat pattern giving at least two digits; PaymentModelImpl formats an int sales type
	 * with it, so 7 becomes "07" while 123 stays "123".
	 */
	public static final String FORMAT_OF_TYPE		= "00";
	/**
	 * DecimalFormat pattern giving at least five digits for receipt numbers: 42 becomes "00042",
	 * but 123456 keeps all six digits, so the width is a minimum and not a cap.
	 */
	public static final String FORMAT_OF_SEQNUM		= "00000";

	/**
	 * Request codes are two-character strings; PaymentModelImpl stores whatever setRequestCode
	 * receives and does not compare it with these values.
	 */
	public static final String REQ_CODE_URIAGE		= "00";
	public static final String REQ_CODE_CANCELRETURN= "01";
	public static final String REQ_CODE_YOSHIN		= "02";
	public static final String REQ_CODE_URIAGEKAKUTEI		= "10";
	public static final String REQ_CODE_AMOUNTCHANGE= "20";
	public static final String REQ_CODE_RESEND		= "30";
	public static final String REQ_CODE_NOTICE		= "40";

	/**
	 * Auth type codes are plain ints for setAuthType; PaymentModelImpl stores the value as given
	 * without checking it against these constants, and their order here is not numeric order.
	 */
	public static final int AUTH_TYPE_URIAGE = 10;
	public static final int AUTH_TYPE_BONUS1 = 21;
	public static final int AUTH_TYPE_BONUS2 = 22;
	public static final int AUTH_TYPE_BONUS3 = 23;
	public static final int AUTH_TYPE_BONUS4 = 24;
	public static final int AUTH_TYPE_BONUS5 = 25;
    public static final int AUTH_TYPE_DIV1 = 61;
    public static final int AUTH_TYPE_DIV2 = 62;
    public static final int AUTH_TYPE_DIV3 = 63;
	public static final int AUTH_TYPE_REVO = 80;
	public static final int AUTH_TYPE_TOGETHER1 = 31;
	public static final int AUTH_TYPE_TOGETHER2 = 32;
	public static final int AUTH_TYPE_TOGETHER3 = 33;
	public static final int AUTH_TYPE_TOGETHER4 = 34;
	public static final int AUTH_TYPE_CANCEL = 91;
	public static final int AUTH_TYPE_HENPIN = 92;
	public static final int AUTH_TYPE_CARDCHECK = 95;
	public static final int AUTH_TYPE_JIZENSHOUNIN = 96;
	public static final int AUTH_TYPE_YOSHINCANCEL = 97;

	//Setter (request data)
	public void setShopCode(String shopCode);
	public void setShopPassword(String shopPassword);
	public void setProDivision(String proDivision);
	public void setSeqNum(String seqNum);
	public void setAdmitNum(String admitNum);
	public void setCreditCardNumber(String creditCardNumber);
	public void setCreditCardExpiry(String creditCardExpiry);
	public void setAmount(int amount);
	public void setTax(int tax);
	public void setProductCode(String productCode);
	public void setTransactionNum(String transactionNum);
	public void setAuthType(int authType);
    public void setTestFlag(String testFlag);
    public void setTranDate(String tranDate);
    public void setAuthDate(String authDate);
    public void setSalesDate(String salesDate);
    public void setTransDivision(String transDivision);
    public void setRcvCompanyCode(String rcvCompanyCode);
    public void setDelReceiptNum(String delReceiptNum);

    //Getter (response data)    
    public String getTranDate();
    public String getAuthDate();
    public String getSalesDate();
    public String getTransDivision();
    public String getRcvCompanyCode();
    public String getDelTranDate();

	//Getter (request data)    
	public int getAuthType();
	/**
	 * There is no matching setter in this interface; only PaymentModelImpl declares setTerminalId.
	 */
	public String getTerminalId();
	public String getCreditCardExpiry();
	public String getCreditCardNumber();
	public String getSeqNum();
	public int getAmount();
	public int getTax();
	public String getProductCode();
	public int getBonusNum();
	public int getBonusMonth();
	public int[] getMonthArray();
	public int[] getAmountArray();

    /**
     * Despite its name, PaymentModelImpl stores this argument in the field that getDelReceiptNum
     * returns, so setRefSeqNum and setDelReceiptNum overwrite each other.
     */
    public void setRefSeqNum(String delReceiptNum);
	/**
	 * This interface declares no setter for it; PaymentModelImpl offers a String form and an int
	 * form that pads to two digits.
	 */
	public String getRefSalesType();

	public String getShopCode();
	public String getShopPassword();

	public int getDivNum();
	public int getStartMonth();
	public int[] getDivAmount();

	public int getFirstPayAmount();
	public int getBonusAmount();

	//Response Data
	public String getProDivision();
	public String getAdmitNum();
	public String getTransactionNum();
    public String getDelReceiptNum();
    
    public void setDelTranDate(String delTranDate);
    public void setModTermCode(String modTermCode);    
    public void setModReceiptNum(String modReceiptNum);    
    public void setModAmount(int modAmount);   
    public void setModTax(int modTax);    
    public void setModTransactionNum(String modTransactionNum);
    
    public String getTestFlag();
    /**
     * Returns what PaymentModelImpl stores through setRefApprovalNum, which this interface does
     * not declare.
     */
    public String getRefApprovalNum();
    
    public String getModTermCode();
    public String getModReceiptNum();
    public int getModAmount();
    public int getModTax();
    public String getModTransactionNum();

	public void setBonusNum(int bonusNum);
	public void setBonusMonth(int bonusMonth);
	/**
	 * Replaces both stored bonus arrays with copies of the arguments; the two lengths are not
	 * required to match.
	 */
	public void addBonus(int[] monthArray,int[] amountArray);

	public void setDivNum(int divNum);
	public void setStartMonth(int startMonth);
	/**
	 * Stores a copy of the given amounts, which getDivAmount later returns.
	 */
	public void addDivAmount(int[] divAmountList);
	public void setFirstPayAmount(int firstPayAmount);

	public void setBonusAmount(int bonusAmount);
	/**
	 * Replaces the same month array that addBonus fills, so getMonthArray returns whichever of the
	 * two ran last.
	 */
	public void addBonusMonth(int[] bonusMonthList);
}
