/*
 * Holds every request and response value of one payment exchange as mutable fields, with setters
 * and getters that assign and return them directly and check nothing. Int fields read 0 and String
 * or array fields read null until set. Two pairs of overloads turn an int into zero-padded text
 * with PaymentModel's DecimalFormat patterns before storing it. The array methods copy their
 * argument into a new array on each call, while the array getters hand back the stored array
 * itself. Several setters write the same field, so call order decides what a getter returns.
 */
package com.dorrotor.cBank.payment.model;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * <p>
 * 	決済のリクエスト・レスポンス情報を保持するBeanクラス.
 * </p>
 */
public class PaymentModelImpl implements PaymentModel, Serializable{
	
	/**
	 * Meant to hold one of PaymentModel's AUTH_TYPE values; any int is accepted and 0 is the unset
	 * value.
	 */
	protected int authType;
	
	protected String terminalId;
	protected String seqNum;
	protected String productCode;
	protected int amount;
	protected int tax;
	protected String creditCardNumber;
	protected String creditCardExpiry;
	
	protected String refSeqNum;
	protected String refSalesType;

	protected String orderNumber;
	protected String orderType;
	protected String customerCode;
	
	protected int bonusNum;
	protected int bonusMonth;
	/**
	 * Filled only by addBonus or addBonusMonth; addBonusMonth replaces the month list without
	 * touching the amount list, so the two can end up with different lengths.
	 */
	protected int bonusAmountList[];
	protected int bonusMonthList[];
	protected int divNum;
	protected int startMonth;
	/**
	 * Filled only by addDivAmount and null until it is called.
	 */
	protected int divAmountList[];
	protected int firstPayAmount;
	protected int bonusAmount;

	
	// Response Data
	protected String proDivision;
	protected String admitNum;
	protected String transactionNum;
	protected String requestCode;
	protected String moduleVersion;
	protected String shopCode;
	protected String shopPassword;
	protected String testFlag;
	
	protected String waitSec;
	
	/**
	 * Written only by setRefApprovalNum and read only by getRefApprovalNum.
	 */
	protected String approvalNum;
	protected String tranDate;
	protected String authDate;
	protected String salesDate;
	protected String forwardDate;
	protected String closeDate;
	/**
	 * Shared by setRefSeqNum and setDelReceiptNum in both their String and int forms; whichever of
	 * these runs last decides the value.
	 */
	protected String delReceiptNum;
	protected String transDivision;
	protected String rcvCompanyCode;
	protected String rcvCompanyName;
	protected String status;
	protected String errorCode;
    
    protected String delTranDate;    
    protected String modTermCode;
    protected String modReceiptNum;
    protected int modAmount;
    protected int modTax;
    protected String modTransactionNum;

	public void setAuthType(int authType) { this.authType = authType;}
	public void setTerminalId(String terminalId) { this.terminalId = terminalId;}
	public void setSeqNum(String seqNum) { this.seqNum = seqNum;}
	public void setProductCode(String productCode) { this.productCode = productCode;}
	public void setAmount(int amount) { this.amount = amount;}
	public void setTax(int tax) { this.tax = tax;}
	public void setCreditCardNumber(String creditCardNumber) { this.creditCardNumber = creditCardNumber;}
	public void setCreditCardExpiry(String creditCardExpiry) { this.creditCardExpiry = creditCardExpiry;}
	
	// the reference sequence number is held as the receipt number to delete
    public void setRefSeqNum(String delReceiptNum) { this.delReceiptNum = delReceiptNum; }
    /**
     * Pads with the five-digit pattern, so 42 is stored as "00042" and -42 as "-00042"; a new
     * DecimalFormat is built on each call.
     */
    public void setRefSeqNum(int receiptNum) {
        DecimalFormat df = new DecimalFormat(PaymentModel.FORMAT_OF_SEQNUM);
        this.delReceiptNum = df.format(receiptNum);
    }
    public void setRefSalesType(String refSalesType) { this.refSalesType = refSalesType; }
    /**
     * Pads with the two-digit pattern: 3 is stored as "03", 12 stays "12".
     */
    public void setRefSalesType(int salesType) {
        DecimalFormat df = new DecimalFormat(PaymentModel.FORMAT_OF_TYPE);
        this.refSalesType = df.format(salesType);
    }
	
	public int getAuthType() { return this.authType;}
	public String getTerminalId() { return this.terminalId; }
	public String getSeqNum() { return this.seqNum; }
	public String getProductCode() { return this.productCode; }
	public int getAmount() { return this.amount; }
	public int getTax() { return this.tax; }
	public String getCreditCardNumber() { return this.creditCardNumber; }
	public String getCreditCardExpiry() { return this.creditCardExpiry; }

	public String getRefSalesType() { return this.refSalesType; }

	public String getOrderNumber() { return this.orderNumber; }
	public String getOrderType() { return this.orderType; }
	public String getCustomerCode() { return this.customerCode; }

	public String getRequestCode() { return this.requestCode; }
	public String getModuleVersion() { return this.moduleVersion; }

	public void setRequestCode(String requestCode) { this.requestCode = requestCode; }
	public void setModuleVersion(String moduleVersion) { this.moduleVersion = moduleVersion; }
	public void setShopCode(String shopCode) { this.shopCode = shopCode; }
	public void setShopPassword(String shopPassword) { this.shopPassword = shopPassword; }
	public String getShopCode() { return this.shopCode; }
	public String getShopPassword() { return this.shopPassword; }

	public void setProDivision(String proDivision) { this.proDivision = proDivision; }
	public void setAdmitNum(String admitNum) { this.admitNum = admitNum; }
	public void setTransactionNum(String transactionNum) { this.transactionNum = transactionNum; }
	public void setTestFlag(String testFlag) { this.testFlag = testFlag; }
	
	public void setRefApprovalNum(String approvalNum) { this.approvalNum = approvalNum; }
	public void setTranDate(String tranDate) { this.tranDate = tranDate; }
	public void setAuthDate (String authDate) { this.authDate = authDate; }
	public void setSalesDate (String salesDate) { this.salesDate = salesDate; }
	public void setForwardDate (String forwardDate) { this.forwardDate = forwardDate; }
	public void setCloseDate (String closeDate) { this.closeDate = closeDate; }
	public void setDelReceiptNum(String delReceiptNum) { this.delReceiptNum = delReceiptNum; }
	/**
	 * Same formatting and same target field as setRefSeqNum(int), so 7 is stored as "00007" and
	 * replaces any earlier receipt number.
	 */
	public void setDelReceiptNum(int receiptNum) { 
		DecimalFormat df = new DecimalFormat(PaymentModel.FORMAT_OF_SEQNUM);
		this.delReceiptNum = df.format(receiptNum);
	}
	
	public void setTransDivision(String transDivision) { this.transDivision = transDivision; }
	public void setRcvCompanyCode(String rcvCompanyCode) { this.rcvCompanyCode = rcvCompanyCode; }
	public void setRcvCompanyName(String rcvCompanyName) { this.rcvCompanyName = rcvCompanyName; }
	public void setStatus( String status) { this.status = status; }
	public void setErrorCode( String errorCode) { this.errorCode = errorCode; }
    public void setDelTranDate(String delTranDate){ this.delTranDate = delTranDate; }

    public String getProDivision() { return this.proDivision;}
    public String getAdmitNum() { return this.admitNum; }
    public String getTransactionNum() { return this.transactionNum;}
    public String getTestFlag() { return this.testFlag; }
    
    public String getRefApprovalNum() { return this.approvalNum; }
    public String getTranDate() { return this.tranDate; }
    public String getAuthDate() { return this.authDate; }
    public String getSalesDate() { return this.salesDate; }
    public String getForwardDate() { return this.forwardDate; }
    public String getCloseDate() { return this.closeDate; }
    public String getDelReceiptNum() { return this.delReceiptNum; }
    public String getTransDivision() { return this.transDivision; }
    public String getRcvCompanyCode() { return this.rcvCompanyCode; }
    public String getRcvCompanyName() { return this.rcvCompanyName; }
    public String getStatus() { return this.status; }
    public String getErrorCode() { return this.errorCode; } 
    public String getDelTranDate(){ return this.delTranDate; }	
    
	public void setModTermCode(String modTermCode){ this.modTermCode = modTermCode;}
	public void setModReceiptNum(String modReceiptNum){ this.modReceiptNum = modReceiptNum;	}
	public void setModAmount(int modAmount){ this.modAmount = modAmount;	}
	public void setModTax(int modTax){ this.modTax = modTax;	}
	public void setModTransactionNum(String modTransactionNum){ this.modTransactionNum = modTransactionNum;	}
	
	public String getModTermCode(){ return this.modTermCode; }
	public String getModReceiptNum(){ return this.modReceiptNum; }
	public int getModAmount(){ return this.modAmount; }
	public int getModTax(){ return this.modTax; }
	public String getModTransactionNum(){ return this.modTransactionNum; }
	
	
	/**
	 * These scalars are kept apart from the bonus arrays; neither is derived from or checked
	 * against them.
	 */
	public void setBonusNum(int bonusNum){ this.bonusNum = bonusNum; }
	public void setBonusMonth(int bonusMonth){ this.bonusMonth = bonusMonth; }
	/**
	 * Each array is copied element by element into a fresh array, so later changes to the caller's
	 * arrays do not reach the model. A null argument throws NullPointerException at .length; since
	 * bonusMonthList is assigned before amountArray is read, a null amountArray leaves a
	 * zero-filled month list of the new length and the old amount list.
	 */
	public void addBonus(int[] monthArray,int[] amountArray){ 
		this.bonusMonthList = new int[monthArray.length];
		this.bonusAmountList = new int[amountArray.length];
		for(int i=0;i<monthArray.length;i++){
			this.bonusMonthList[i] = monthArray[i];
		}
		for(int i=0;i<amountArray.length;i++){
			this.bonusAmountList[i] = amountArray[i];
		}
	}
	public int getBonusNum(){ return this.bonusNum; }
	public int getBonusMonth(){ return this.bonusMonth; }	
	/**
	 * Returns the stored array rather than a copy, so writes into it change the model; null until
	 * addBonus or addBonusMonth has run.
	 */
	public int[] getMonthArray(){ return this.bonusMonthList; }	
	public int[] getAmountArray(){ return this.bonusAmountList; }	

	/**
	 * divNum is stored as given and is not compared with the length of the array from
	 * addDivAmount.
	 */
	public void setDivNum(int divNum){ this.divNum = divNum; }
	public void setStartMonth(int startMonth){ this.startMonth = startMonth; }
	/**
	 * Copies into a new array on each call, replacing any earlier list; an empty argument gives an
	 * empty array, and null throws NullPointerException before the field changes.
	 */
	public void addDivAmount(int[] divAmountList){ 
		this.divAmountList = new int[divAmountList.length];
		for(int i=0;i<divAmountList.length;i++){
			this.divAmountList[i] = divAmountList[i];
		}
	} 
	public void setFirstPayAmount(int firstPayAmount){ this.firstPayAmount = firstPayAmount; }
	public int getDivNum(){ return this.divNum; }
	public int getStartMonth(){ return this.startMonth; }	
	/**
	 * Returns the stored array itself, so the caller shares it with the model.
	 */
	public int[] getDivAmount(){ return this.divAmountList; }	
	public int getFirstPayAmount(){ return this.firstPayAmount; }	

	/**
	 * A single int kept apart from bonusAmountList and never derived from it.
	 */
	public void setBonusAmount(int bonusAmount){ this.bonusAmount = bonusAmount; }
	/**
	 * Overwrites the month list that addBonus also fills and leaves bonusAmountList as it was; the
	 * loop bound reads the new field's length, which equals the argument's.
	 */
	public void addBonusMonth(int[] bonusMonthList){
		this.bonusMonthList = new int[bonusMonthList.length];
		for(int i=0; i<this.bonusMonthList.length; i++){
			this.bonusMonthList[i] = bonusMonthList[i];
		}
	}
	public int getBonusAmount(){ return this.bonusAmount; }
}
