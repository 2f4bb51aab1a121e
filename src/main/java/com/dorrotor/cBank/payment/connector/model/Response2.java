/*
 * Turns a response body of &-separated KEY=VALUE pairs into a table of URL-decoded values, then
 * copies the entries that belong to the response's request code into byte-array fields. Codes 00,
 * 01 and 02 fill the base transaction group. Code 10 fills auth, sales and forward dates and a
 * subset of the base group. Code 20 fills a paired cancel group and sales group. The no-arg
 * constructor fills every field it assigns with zero- or space-padded placeholders instead of
 * parsing. The getters turn the stored bytes back into Strings, and getLogString joins the fields
 * of the same branch into one comma-separated line with card numbers masked.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.NullArgumentException;
import com.dorrotor.cBank.payment.connector.ParameterException;

import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Adds request-code-specific fields to Response; errorCode is assigned here but not declared, so
 * it is the field inherited from Response.
 */
public class Response2 extends Response{

	/**
	 * Holds every decoded pair from the parsing constructor, including keys that no branch copies
	 * into a field; a duplicate key keeps only its last value, and the no-arg constructor leaves
	 * the table empty.
	 */
	Hashtable res = new Hashtable();

	/**
	 * Matches the two-space placeholder the no-arg constructor gives requestCode, and the
	 * two-character codes such as "00" and "20" that choose a branch.
	 */
	private final static int REQUEST_CODE_SIZE = 2 ;
	/**
	 * Compared as exact text against "00", "01", "02", "10" and "20", both when parsing and in
	 * getLogString, so it decides which of the field groups below hold data.
	 */
	private byte[] requestCode = null;

	/**
	 * Matches the four-space placeholder the no-arg constructor gives moduleVersion.
	 */
	private final static int MODULE_VERSION_SIZE = 4 ;
	private byte[] moduleVersion = null;

	private final static int TRANS_DIVISION_SIZE = 2 ;
	private final static int PAYMENT_DIVISION_SIZE = 1 ;
	private final static int APPROVAL_NUM_SIZE = 7 ;
	private byte[] approvalNum = null;
	/**
	 * Matches the eight-zero placeholder that forwardDate gets in the no-arg constructor.
	 */
	private final static int FORWARD_DATE_SIZE = 8 ;
	private byte[] forwardDate = null;

	/**
	 * The base group: filled in full by request codes 00, 01 and 02, and partly by code 10 (the
	 * rcvCompany and del fields are not read for 10).
	 */
	private byte[] tranDate = null ;
	private byte[] termCode = null ;
	private byte[] receiptNum = null ;
	private byte[] admitNum = null ;
	private byte[] cardNum = null ;
	private byte[] effectiveTerm = null ;
	private byte[] amount = null ;
	private byte[] tax = null ;
	private byte[] authDate = null ;
	private byte[] paymentDivision = null ;
	private byte[] transDivision = null ;
	private byte[] rcvCompanyCode = null ;
	private byte[] rcvCompanyName = null ;
	private byte[] transactionNum = null ;
    private byte[] delReceiptNum = null ;
    private byte[] delPaymentDivision = null ;
    private byte[] delTranDate = null ;

	/**
	 * The cancel group, read from the response only when the request code is 20.
	 */
	private byte[] cancelTranDate = null ;
	private byte[] cancelTermCode = null ;
	private byte[] cancelReceiptNum = null ;
	private byte[] cancelAdmitNum = null ;
	private byte[] cancelCardNum = null ;
	private byte[] cancelEffectiveTerm = null ;
	private byte[] cancelAmount = null ;
	private byte[] cancelTax = null ;
	private byte[] cancelAuthDate = null ;
	private byte[] cancelPaymentDivision = null ;
	private byte[] cancelTransDivision = null ;
	private byte[] cancelRcvCompanyCode = null ;
	private byte[] cancelRcvCompanyName = null ;
	private byte[] cancelTransactionNum = null ;
    private byte[] cancelDelReceiptNum = null ;
    private byte[] cancelDelPaymentDivision = null ;
    private byte[] cancelDelTranDate = null ;

	/**
	 * The sales group, also read only for request code 20, next to the cancel group; salesDate
	 * below is separate and belongs to code 10.
	 */
	private byte[] salesTranDate = null ;
	private byte[] salesTermCode = null ;
	private byte[] salesReceiptNum = null ;
	private byte[] salesAdmitNum = null ;
	private byte[] salesCardNum = null ;
	private byte[] salesEffectiveTerm = null ;
	private byte[] salesAmount = null ;
	private byte[] salesTax = null ;
	private byte[] salesAuthDate = null ;
	private byte[] salesPaymentDivision = null ;
	private byte[] salesTransDivision = null ;
	private byte[] salesRcvCompanyCode = null ;
	private byte[] salesRcvCompanyName = null ;
	private byte[] salesTransactionNum = null ;
    private byte[] salesDelReceiptNum = null ;
    private byte[] salesDelPaymentDivision = null ;
    private byte[] salesDelTranDate = null ;

	private final static int CANCEL_TRAN_DATE_SIZE = 0 ;
	private final static int CANCEL_TERM_CODE_SIZE = 0;
	private final static int CANCEL_RECEIPT_NUM_SIZE = 0;
	private final static int CANCEL_ADMIT_NUM_SIZE = 0;
	private final static int CANCEL_CARD_NUM_SIZE = 0;
	private final static int CANCEL_EFFECTIVE_TERM_SIZE = 0;
	private final static int CANCEL_AMOUNT_SIZE = 0;
	private final static int CANCEL_TAX_SIZE = 0;
	private final static int CANCEL_AUTH_DATE_SIZE = 0;
	private final static int CANCEL_PAYMENT_DIVISION_SIZE = 0;
	private final static int CANCEL_TRANS_DIVISION_SIZE = 0;
	private final static int CANCEL_RCV_COMPANY_CODE_SIZE = 0;
	private final static int CANCEL_RCV_COMPANY_NAME_SIZE = 0;
	private final static int CANCEL_TRANSACTION_NUM_SIZE = 0;
    private final static int CANCEL_DEL_RECEIPT_NUM_SIZE = 0;
    private final static int CANCEL_DEL_PAYMENT_DIVIISON_SIZE = 0;
    private final static int CANCEL_DEL_TRAN_DATE_SIZE = 0;

	private final static int SALES_TRAN_DATE_SIZE = 0;
	private final static int SALES_TERM_CODE_SIZE = 0;
	private final static int SALES_RECEIPT_NUM_SIZE = 0 ;
	private final static int SALES_ADMIT_NUM_SIZE = 0;
	private final static int SALES_CARD_NUM_SIZE = 0;
	private final static int SALES_EFFECTIVE_TERM_SIZE = 0 ;
	private final static int SALES_AMOUNT_SIZE = 0 ;
	private final static int SALES_TAX_SIZE = 0 ;
	private final static int SALES_AUTH_DATE_SIZE = 0;
	private final static int SALES_PAYMENT_DIVISION_SIZE = 0;
	private final static int SALES_TRANS_DIVISION_SIZE = 0 ;
	private final static int SALES_RCV_COMPANY_CODE_SIZE = 0 ;
	private final static int SALES_RCV_COMPANY_NAME_SIZE = 0 ;
	private final static int SALES_TRANSACTION_NUM_SIZE = 0;
	private final static int SALES_DEL_RECEIPT_NUM_SIZE = 0;
    private final static int SALES_DEL_PAYMENT_DIVIISON_SIZE = 0;
    private final static int SALES_DEL_TRAN_DATE_SIZE = 0;
	/**
	 * Read only for request code 10, together with forwardDate.
	 */
	private byte[] salesDate = null ;

	private final static int AUTH_DATE_SIZE = 0;
	private final static int SALES_DATE_SIZE = 0;
	private final static int TERM_CODE_SIZE = 0;
	private final static int RECEIPT_NUM_SIZE = 0;
	private final static int CARD_NUM_SIZE = 0;
	private final static int EFFECTIVE_TERM_SIZE = 0;
	private final static int AMOUNT_SIZE = 0;
	private final static int TAX_SIZE = 0;
	private final static int ADMIT_NUM_SIZE = 0;
	private final static int TRANSACTION_NUM_SIZE = 0;

	/**
	 * Builds an empty response whose fields hold fixed-width placeholders, with numeric fields
	 * zero-filled and text fields space-filled, so every getter and getLogString returns padded
	 * text instead of failing on null.
	 */
	public Response2(){
		super();
		// Four spaces, so after trimming an unset error code reads as empty.
		errorCode = "    ".getBytes();
		requestCode = "  ".getBytes();
		moduleVersion = "    ".getBytes();
		tranDate = "00000000000000".getBytes();
		termCode = "             ".getBytes();
		receiptNum = "00000".getBytes();
		admitNum = "0000000".getBytes();
		cardNum = "                   ".getBytes();
		effectiveTerm = "    ".getBytes();
		// Example widths: amount is eight zeros and tax seven, the same widths used for the cancel
		// and sales copies below.
		amount = "00000000".getBytes();
		tax = "0000000".getBytes();
		authDate = "00000000".getBytes();
		paymentDivision = "00".getBytes();
		transDivision = "0".getBytes();
		rcvCompanyCode = "0000000".getBytes();
		rcvCompanyName = "      ".getBytes();
		transactionNum = "              ".getBytes();
		delReceiptNum = "00000".getBytes();
		delPaymentDivision = "00".getBytes();
		delTranDate = "00000000000000".getBytes();

		// The cancel and sales placeholders repeat the base group's widths field for field.
		cancelTranDate = "00000000000000".getBytes();
		cancelTermCode = "             ".getBytes();
		cancelReceiptNum = "00000".getBytes();
		cancelAdmitNum = "0000000".getBytes();
		cancelCardNum = "                   ".getBytes();
		cancelEffectiveTerm = "    ".getBytes();
		cancelAmount = "00000000".getBytes();
		cancelTax = "0000000".getBytes();
		cancelAuthDate = "00000000".getBytes();
		cancelPaymentDivision = "00".getBytes();
		cancelTransDivision = "0".getBytes();
		cancelRcvCompanyCode = "0000000".getBytes();
		cancelRcvCompanyName = "      ".getBytes();
		cancelTransactionNum = "              ".getBytes();
		cancelDelReceiptNum = "00000".getBytes();
		cancelDelPaymentDivision = "00".getBytes();
		cancelDelTranDate = "00000000000000".getBytes();

		salesTranDate = "00000000000000".getBytes();
		salesTermCode = "             ".getBytes();
		salesReceiptNum = "00000".getBytes();
		salesAdmitNum = "0000000".getBytes();
		salesCardNum = "                   ".getBytes();
		salesEffectiveTerm = "    ".getBytes();
		salesAmount = "00000000".getBytes();
		salesTax = "0000000".getBytes();
		salesAuthDate = "00000000".getBytes();
		salesPaymentDivision = "00".getBytes();
		salesTransDivision = "0".getBytes();
		salesRcvCompanyCode = "0000000".getBytes();
		salesRcvCompanyName = "      ".getBytes();
		salesTransactionNum = "              ".getBytes();
		salesDelReceiptNum = "00000".getBytes();
		salesDelPaymentDivision = "00".getBytes();
		salesDelTranDate = "00000000000000".getBytes();

		salesDate = "00000000".getBytes();

		forwardDate = "00000000".getBytes();
	}

	/**
	 * Parses a response body, such as ERROR_CODE=0000&REQUEST_CODE=10&..., and requires every key
	 * the chosen branch reads. Fields outside that branch are left null here. As a result, on a
	 * parsed response only the getters that match its request code, plus the three header getters,
	 * return a value.
	 */
	public Response2(byte[] responseByte) throws ParameterException{

		// The code passed to every exception this constructor throws, whichever path raises it.
		String errCode = "010";

		try{

			// Rejects a null body before decoding; the exception built here also carries errCode.
			if(responseByte == null){
				throw new NullArgumentException(errCode);
			}

			// The body is split first and each value is decoded after, so a value that decodes to
			// contain & or = stays whole. Both conversions use the platform default charset.
			String tmp = new String(responseByte);
			String cmpStr = new String();

			// StringTokenizer skips empty tokens, so "A=1&&B=2" yields two pairs, and a trailing &
			// adds nothing.
			StringTokenizer stk = new StringTokenizer(tmp,"&");
			while (stk.hasMoreTokens()) {
				String key = new String();
				String value = new String() ;
				cmpStr = stk.nextToken();

	            StringTokenizer stk2 = new StringTokenizer(cmpStr, "=");
				// A pair with no '=' or an empty value, such as "TAX=", has no second token, so
				// nextToken throws NoSuchElementException, which the Throwable catch wraps. For
				// "K=a=b" only "a" is kept, because the second token stops at the next '='.
				key = stk2.nextToken();
				value = stk2.nextToken();
				// The single-argument URLDecoder.decode turns '+' into a space and %xy escapes
				// into characters, so "12+34" is stored as "12 34".
				res.put(key, URLDecoder.decode(value));
			}
			// Only errorCode is trimmed; the other fields keep their padding. A missing key makes
			// res.get return null, and new String(null) then throws NullPointerException, which is
			// wrapped below.
			errorCode = new String((String)res.get("ERROR_CODE")).trim().getBytes();
			requestCode = new String((String)res.get("REQUEST_CODE")).getBytes();
			moduleVersion = new String((String)res.get("MODULE_VERSION")).getBytes();


			// The match is exact, so a padded code such as "0 " or any unlisted code skips every
			// branch. Only the three header fields are then set.
			if(new String(requestCode).equals("00") || new String(requestCode).equals("01") || new String(requestCode).equals("02")){
				tranDate = new String((String)res.get("TRAN_DATE")).getBytes();
				termCode = new String((String)res.get("TERM_CODE")).getBytes();
				receiptNum = new String((String)res.get("RECEIPT_NUM")).getBytes();
				admitNum = new String((String)res.get("ADMIT_NUM")).getBytes();
				cardNum = new String((String)res.get("CARD_NUM")).getBytes();
				effectiveTerm = new String((String)res.get("EFFECTIVE_TERM")).getBytes();
				amount = new String((String)res.get("AMOUNT")).getBytes();
				tax = new String((String)res.get("TAX")).getBytes();
				authDate = new String((String)res.get("AUTH_DATE")).getBytes();
				paymentDivision = new String((String)res.get("PAYMENT_DIVISION")).getBytes();
				transDivision = new String((String)res.get("TRANS_DIVISION")).getBytes();
				rcvCompanyCode = new String((String)res.get("RCV_COMPANY_CODE")).getBytes();
				rcvCompanyName = new String((String)res.get("RCV_COMPANY_NAME")).getBytes();
				transactionNum = new String((String)res.get("TRANSACTION_NUM")).getBytes();
                delReceiptNum = new String((String)res.get("DEL_RECEIPT_NUM")).getBytes();
                delPaymentDivision = new String((String)res.get("DEL_PAYMENT_DIVISION")).getBytes();
                delTranDate = new String((String)res.get("DEL_TRAN_DATE")).getBytes();
			}
			else if(new String(requestCode).equals("10")){
				// Code 10 reads AUTH_DATE, SALES_DATE and FORWARD_DATE plus the base keys listed
				// here. It does not read TRAN_DATE, RCV_COMPANY_* or any DEL_* key, so those
				// fields stay null.
				authDate = new String((String)res.get("AUTH_DATE")).getBytes();
				salesDate = new String((String)res.get("SALES_DATE")).getBytes();

				forwardDate = new String((String)res.get("FORWARD_DATE")).getBytes();
				termCode = new String((String)res.get("TERM_CODE")).getBytes();
				receiptNum = new String((String)res.get("RECEIPT_NUM")).getBytes();
				cardNum = new String((String)res.get("CARD_NUM")).getBytes();
				effectiveTerm = new String((String)res.get("EFFECTIVE_TERM")).getBytes();
				amount = new String((String)res.get("AMOUNT")).getBytes();
				tax = new String((String)res.get("TAX")).getBytes();
				admitNum = new String((String)res.get("ADMIT_NUM")).getBytes();
				paymentDivision = new String((String)res.get("PAYMENT_DIVISION")).getBytes();
				transDivision = new String((String)res.get("TRANS_DIVISION")).getBytes();
				transactionNum = new String((String)res.get("TRANSACTION_NUM")).getBytes();

			}
			else if(new String(requestCode).equals("20")){
				// Code 20 needs all seventeen CANCEL_* keys and all seventeen SALES_* keys. The
				// base group, salesDate and forwardDate stay null.
				cancelTranDate = new String((String)res.get("CANCEL_TRAN_DATE")).getBytes();
				cancelTermCode = new String((String)res.get("CANCEL_TERM_CODE")).getBytes();
				cancelReceiptNum = new String((String)res.get("CANCEL_RECEIPT_NUM")).getBytes();
				cancelAdmitNum = new String((String)res.get("CANCEL_ADMIT_NUM")).getBytes();
				cancelCardNum = new String((String)res.get("CANCEL_CARD_NUM")).getBytes();
				cancelEffectiveTerm = new String((String)res.get("CANCEL_EFFECTIVE_TERM")).getBytes();
				cancelAmount = new String((String)res.get("CANCEL_AMOUNT")).getBytes();
				cancelTax = new String((String)res.get("CANCEL_TAX")).getBytes();
				cancelAuthDate = new String((String)res.get("CANCEL_AUTH_DATE")).getBytes();
				cancelPaymentDivision = new String((String)res.get("CANCEL_PAYMENT_DIVISION")).getBytes();
				cancelTransDivision = new String((String)res.get("CANCEL_TRANS_DIVISION")).getBytes();
				cancelRcvCompanyCode = new String((String)res.get("CANCEL_RCV_COMPANY_CODE")).getBytes();
				cancelRcvCompanyName = new String((String)res.get("CANCEL_RCV_COMPANY_NAME")).getBytes();
				cancelTransactionNum = new String((String)res.get("CANCEL_TRANSACTION_NUM")).getBytes();
                cancelDelReceiptNum = new String((String)res.get("CANCEL_DEL_RECEIPT_NUM")).getBytes();
                cancelDelPaymentDivision = new String((String)res.get("CANCEL_DEL_PAYMENT_DIVISION")).getBytes();
                cancelDelTranDate = new String((String)res.get("CANCEL_DEL_TRAN_DATE")).getBytes();

				salesTranDate = new String((String)res.get("SALES_TRAN_DATE")).getBytes();
				salesTermCode = new String((String)res.get("SALES_TERM_CODE")).getBytes();
				salesReceiptNum = new String((String)res.get("SALES_RECEIPT_NUM")).getBytes();
				salesAdmitNum = new String((String)res.get("SALES_ADMIT_NUM")).getBytes();
				salesCardNum = new String((String)res.get("SALES_CARD_NUM")).getBytes();
				salesEffectiveTerm = new String((String)res.get("SALES_EFFECTIVE_TERM")).getBytes();
				salesAmount = new String((String)res.get("SALES_AMOUNT")).getBytes();
				salesTax = new String((String)res.get("SALES_TAX")).getBytes();
				salesAuthDate = new String((String)res.get("SALES_AUTH_DATE")).getBytes();
				salesPaymentDivision = new String((String)res.get("SALES_PAYMENT_DIVISION")).getBytes();
				salesTransDivision = new String((String)res.get("SALES_TRANS_DIVISION")).getBytes();
				salesRcvCompanyCode = new String((String)res.get("SALES_RCV_COMPANY_CODE")).getBytes();
				salesRcvCompanyName = new String((String)res.get("SALES_RCV_COMPANY_NAME")).getBytes();
				salesTransactionNum = new String((String)res.get("SALES_TRANSACTION_NUM")).getBytes();
                salesDelReceiptNum = new String((String)res.get("SALES_DEL_RECEIPT_NUM")).getBytes();
                salesDelPaymentDivision = new String((String)res.get("SALES_DEL_PAYMENT_DIVISION")).getBytes();
                salesDelTranDate = new String((String)res.get("SALES_DEL_TRAN_DATE")).getBytes();
			}
		}
		catch(ParameterException pe){
			// Rethrown unchanged so it is not wrapped a second time by the Throwable catch.
			throw pe;
		}
		catch(Throwable t)
		{
			// Any other failure, whether a missing key, a pair with no value or a decoding error,
			// becomes a ParameterException with the original failure as its cause.
			throw new ParameterException(errCode,t);
		}
	}

    /**
     * Each getter builds a new String from the stored bytes with the platform default charset. If
     * a field was left null by the parsing constructor, new String(null) throws
     * NullPointerException.
     */
    public String getResErrorCode() {
        return new String(errorCode);
    }

    /**
     * Returned untrimmed, exactly as the branch tests compared it.
     */
    public String getResRequestCode() {
        return new String(requestCode);
    }

    public String getResModuleVersion() {
        return new String(moduleVersion);
    }

    public String getResTranDate() {
        return new String(tranDate);
    }

    public String getResTermCode() {
        return new String(termCode);
    }

    public String getResReceiptNum() {
        return new String(receiptNum);
    }

    public String getResAdmitNum() {
        return new String(admitNum);
    }

    public String getResCardNum() {
        return new String(cardNum);
    }

    public String getResEffectiveTerm() {
        return new String(effectiveTerm);
    }

    public String getResAmount() {
        return new String(amount);
    }

    public String getResTax() {
        return new String(tax);
    }

    /**
     * authDate is set by both the 00/01/02 branch and the 10 branch, so this getter works for
     * either kind of parsed response.
     */
    public String getResAuthDate() {
        return new String(authDate);
    }

    public String getResPaymentDivision() {
        return new String(paymentDivision);
    }

    public String getResTransDivision() {
        return new String(transDivision);
    }

    public String getResRcvCompanyCode() {
        return new String(rcvCompanyCode);
    }

    public String getResRcvCompanyName() {
        return new String(rcvCompanyName);
    }

    public String getResTransactionNum() {
        return new String(transactionNum);
    }

    public String getResDelReceiptNum() {
        return new String(delReceiptNum);
    }

    public String getResDelPaymentDivision() {
        return new String(delPaymentDivision);
    }

    public String getResDelTranDate() {
        return new String(delTranDate);
    }

    /**
     * The cancel getters return parsed data only after a code 20 parse, or placeholders after the
     * no-arg constructor.
     */
    public String getResCancelTranDate() {
        return new String(cancelTranDate);
    }

    public String getResCancelTermCode() {
        return new String(cancelTermCode);
    }

    public String getResCancelReceiptNum() {
        return new String(cancelReceiptNum);
    }

    public String getResCancelAdmitNum() {
        return new String(cancelAdmitNum);
    }

    public String getResCancelCardNum() {
        return new String(cancelCardNum);
    }

    public String getResCancelEffectiveTerm() {
        return new String(cancelEffectiveTerm);
    }

    public String getResCancelAmount() {
        return new String(cancelAmount);
    }

    public String getResCancelTax() {
        return new String(cancelTax);
    }

    public String getResCancelAuthDate() {
        return new String(cancelAuthDate);
    }

    public String getResCancelPaymentDivision() {
        return new String(cancelPaymentDivision);
    }

    public String getResCancelTransDivision() {
        return new String(cancelTransDivision);
    }

    public String getResCancelRcvCompanyCode() {
        return new String(cancelRcvCompanyCode);
    }

    public String getResCancelRcvCompanyName() {
        return new String(cancelRcvCompanyName);
    }

    public String getResCancelTransactionNum() {
        return new String(cancelTransactionNum);
    }

    public String getResCancelDelReceiptNum() {
        return new String(cancelDelReceiptNum);
    }

    public String getResCancelDelPaymentDivision() {
        return new String(cancelDelPaymentDivision);
    }

    public String getResCancelDelTranDate() {
        return new String(cancelDelTranDate);
    }

    /**
     * Like the cancel getters, the sales group getters return data only for code 20;
     * getResSalesDate below serves code 10 instead.
     */
    public String getResSalesTranDate() {
        return new String(salesTranDate);
    }

    public String getResSalesTermCode() {
        return new String(salesTermCode);
    }

    public String getResSalesReceiptNum() {
        return new String(salesReceiptNum);
    }

    public String getResSalesAdmitNum() {
        return new String(salesAdmitNum);
    }

    public String getResSalesCardNum() {
        return new String(salesCardNum);
    }

    public String getResSalesEffectiveTerm() {
        return new String(salesEffectiveTerm);
    }

    public String getResSalesAmount() {
        return new String(salesAmount);
    }

    public String getResSalesTax() {
        return new String(salesTax);
    }

    public String getResSalesAuthDate() {
        return new String(salesAuthDate);
    }

    public String getResSalesTransDivision() {
        return new String(salesTransDivision);
    }

    public String getResSalesPaymentDivision() {
        return new String(salesPaymentDivision);
    }

    public String getResSalesRcvCompanyCode() {
        return new String(salesRcvCompanyCode);
    }

    public String getResSalesRcvCompanyName() {
        return new String(salesRcvCompanyName);
    }

    public String getResSalesTransactionNum() {
        return new String(salesTransactionNum);
    }

    public String getResSalesDelReceiptNum() {
        return new String(salesDelReceiptNum);
    }

    public String getResSalesDelPaymentDivision() {
        return new String(salesDelPaymentDivision);
    }

    public String getResSalesDelTranDate() {
        return new String(salesDelTranDate);
    }

    /**
     * salesDate and forwardDate are read only by the code 10 branch, so for other parsed codes
     * these two getters have no value to return.
     */
    public String getResSalesDate() {
        return new String(salesDate);
    }

    public String getResForwardDate() {
        return new String(forwardDate);
    }

    /**
     * Writes errorCode, requestCode and moduleVersion first, then the same field group the
     * constructor chose, in the order the branch lists them. Each value is separated by a comma,
     * and card numbers are shortened to their first eight characters.
     */
    public String getLogString(){
		StringBuffer sb = new StringBuffer();

		// errorCode was trimmed on parsing, so an all-space code from the no-arg constructor is
		// also written here untrimmed as four spaces.
		sb.append(new String(errorCode));
		sb.append(",").append(new String(requestCode));
		sb.append(",").append(new String(moduleVersion));

		// Same exact three-way test as the constructor, so the logged fields are those that branch
		// filled.
		if(new String(requestCode).equals("00") || new String(requestCode).equals("01") || new String(requestCode).equals("02")){
			sb.append(",").append(new String(tranDate));
			sb.append(",").append(new String(termCode));
			sb.append(",").append(new String(receiptNum));
			sb.append(",").append(new String(admitNum));
			// substring(0, 8) needs at least eight characters, or it throws
			// StringIndexOutOfBoundsException. For example, "1234567890123456" is logged as
			// "12345678" followed by the fixed run of asterisks, and the 19-space placeholder
			// keeps its first eight spaces.
			sb.append(",").append(new String(cardNum).substring(0, 8)).append("***********");
			sb.append(",").append(new String(effectiveTerm));
			sb.append(",").append(new String(amount));
			sb.append(",").append(new String(tax));
			sb.append(",").append(new String(authDate));
			sb.append(",").append(new String(paymentDivision));
			sb.append(",").append(new String(transDivision));
			sb.append(",").append(new String(rcvCompanyCode));
			sb.append(",").append(new String(rcvCompanyName));
			sb.append(",").append(new String(transactionNum));
	        sb.append(",").append(new String(delReceiptNum));
	        sb.append(",").append(new String(delPaymentDivision));
	        sb.append(",").append(new String(delTranDate));
		}
		else if(new String(requestCode).equals("10")){
			// Thirteen values follow the header, in the same order the code 10 branch reads them.
			// That order differs from the 00/01/02 order, so the log columns depend on the code.
			sb.append(",").append(new String(authDate));
			sb.append(",").append(new String(salesDate));
			sb.append(",").append(new String(forwardDate));
			sb.append(",").append(new String(termCode));
			sb.append(",").append(new String(receiptNum));
			sb.append(",").append(new String(cardNum).substring(0, 8)).append("***********");
			sb.append(",").append(new String(effectiveTerm));
			sb.append(",").append(new String(amount));
			sb.append(",").append(new String(tax));
			sb.append(",").append(new String(admitNum));
			sb.append(",").append(new String(paymentDivision));
			sb.append(",").append(new String(transDivision));
			sb.append(",").append(new String(transactionNum));
		}
		else if(new String(requestCode).equals("20")){
			// Code 20 writes the seventeen cancel values and then the seventeen sales values, 34
			// after the header in all.
			sb.append(",").append(new String(cancelTranDate));
			sb.append(",").append(new String(cancelTermCode));
			sb.append(",").append(new String(cancelReceiptNum));
			sb.append(",").append(new String(cancelAdmitNum));
			// The cancel card number and the sales card number are each masked the same way and
			// need at least eight characters.
			sb.append(",").append(new String(cancelCardNum).substring(0, 8)).append("***********");
			sb.append(",").append(new String(cancelEffectiveTerm));
			sb.append(",").append(new String(cancelAmount));
			sb.append(",").append(new String(cancelTax));
			sb.append(",").append(new String(cancelAuthDate));
			sb.append(",").append(new String(cancelPaymentDivision));
			sb.append(",").append(new String(cancelTransDivision));
			sb.append(",").append(new String(cancelRcvCompanyCode));
			sb.append(",").append(new String(cancelRcvCompanyName));
			sb.append(",").append(new String(cancelTransactionNum));
		    sb.append(",").append(new String(cancelDelReceiptNum));
		    sb.append(",").append(new String(cancelDelPaymentDivision));
		    sb.append(",").append(new String(cancelDelTranDate));
		    sb.append(",").append(new String(salesTranDate));
			sb.append(",").append(new String(salesTermCode));
			sb.append(",").append(new String(salesReceiptNum));
			sb.append(",").append(new String(salesAdmitNum));
			sb.append(",").append(new String(salesCardNum).substring(0, 8)).append("***********");
			sb.append(",").append(new String(salesEffectiveTerm));
			sb.append(",").append(new String(salesAmount));
			sb.append(",").append(new String(salesTax));
			sb.append(",").append(new String(salesAuthDate));
			sb.append(",").append(new String(salesPaymentDivision));
			sb.append(",").append(new String(salesTransDivision));
			sb.append(",").append(new String(salesRcvCompanyCode));
			sb.append(",").append(new String(salesRcvCompanyName));
			sb.append(",").append(new String(salesTransactionNum));
		    sb.append(",").append(new String(salesDelReceiptNum));
		    sb.append(",").append(new String(salesDelPaymentDivision));
		    sb.append(",").append(new String(salesDelTranDate));
		}

		// For a code outside the three branches, only the three header values are returned, for
		// example "0000,99,ABCD".
		return sb.toString();
	}
}
