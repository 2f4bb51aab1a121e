/*
 * Holds the reference-sale fields shared by request types and turns them into request and log text
 * on top of what RequestResult produces. Each setter validates its input, pads it with zeros or
 * spaces to a fixed width, and stores it as bytes. On any failure a setter throws a
 * ParameterException carrying its own three-digit code. Getters return the stored text, or a
 * filler of the field's width when the field is unset. getBytes and getLogString append the base
 * class output and then, only when the request code reads "20", all seven reference-sale fields in
 * a fixed order, failing if any of them was never set.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.AuthUtils;
import com.dorrotor.cBank.payment.connector.DoubleByteArgumentException;
import com.dorrotor.cBank.payment.connector.NotNumberArgumentException;
import com.dorrotor.cBank.payment.connector.NullArgumentException;
import com.dorrotor.cBank.payment.connector.OutOfLengthException;
import com.dorrotor.cBank.payment.connector.OutOfRangeException;
import com.dorrotor.cBank.payment.connector.ParameterException;
import com.dorrotor.cBank.payment.connector.UnPreparedRequestException;

import java.net.URLEncoder;

/**
 * 送信データクラス(親)
 * 各リクエストクラス共通のデータを保持するクラスです。<BR>
 */
public abstract class RequestData extends RequestResult {
	
	/** 支払区分<BR> */
	protected static final int PAYMENT_DIVISIONS[] = {10, 21, 22, 23, 24, 25, 31, 32, 33, 34, 61, 62, 63, 80};
	
	/** 参照売上区分サイズ<BR> */
	protected static final int REF_SALES_TYPE_SIZE = 2;
	/** 参照売上区分<BR> */
	protected byte refSalesType[] = null;
	
	/** 参照売上日時サイズ<BR> */
	protected static final int DEL_TRAN_DATE_SIZE = 14;
	/** 参照売上日時<BR> */
	protected byte delTranDate[] = null;

	/** 参照売上受付番号フィールド<BR> */
	protected static final String DEL_RECEIPT_NUM = "DEL_RECEIPT_NUM=";
	/** 参照売上日時フィールド<BR> */
	protected static final String DEL_TRAN_DATE = "DEL_TRAN_DATE=";
	/** 参照売上端末識別IDフィールド<BR> */
	protected static final String MOD_TERM_CODE = "MOD_TERM_CODE=";
	/** 参照売上受付番号フィールド<BR> */
	protected static final String MOD_RECEIPT_NUM = "MOD_RECEIPT_NUM=";
	/** 参照売上金額フィールド<BR> */
	protected static final String MOD_AMOUNT = "MOD_AMOUNT=";
	/** 参照売上税フィールド<BR> */
	protected static final String MOD_TAX = "MOD_TAX=";
	/** 参照売上加盟店取引番号フィールド<BR> */
	protected static final String MOD_TRANSACTION_NUM = "MOD_TRANSACTION_NUM=";
	

	/** 参照売上受付番号サイズ<BR> */
	protected static final int DEL_RECEIPT_NUM_SIZE = 5;
	/** 参照売上受付番号<BR> */
	protected byte delReceiptNum[] = null;
	/** 参照売上端末識別IDサイズ<BR> */
	protected static final int MOD_TERM_CODE_SIZE = 13;
	/** 参照売上端末識別ID<BR> */
	protected byte modTermCode[] = null;
	/** 参照売上受付番号サイズ<BR> */
	protected static final int MOD_RECEIPT_NUM_SIZE = 5;	
	/** 参照売上受付番号<BR> */
	protected byte modReceiptNum[] = null;	
	/** 参照売上金額サイズ<BR> */
	protected static final int MOD_AMOUNT_SIZE = 8;
	/** 参照売上金額<BR> */
	protected byte modAmount[] = null;
	/** 参照売上税サイズ<BR> */
	protected static final int MOD_TAX_SIZE = 7;
	/** 参照売上税<BR> */
	protected byte modTax[] = null;
	/** 参照売上加盟店取引番号サイズ<BR> */
	protected static final int MOD_TRANSACTION_NUM_SIZE = 14;
	/** 参照売上加盟店取引番号<BR> */
	protected byte modTransactionNum[] = null;

	/**
	 * コンストラクター<BR>
	 * @param requestCode 要求コード<BR/>
	 * @exception ParameterException<BR/>
	 */
	public RequestData(String requestCode) throws ParameterException {
		// Passes the request code to RequestResult; the reference-sale byte fields of this class
		// all start null until their setters run.
		super(requestCode);
	}
	
	/**
	 * 参照売上受付番号セット<BR>
	 * @return なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setDelReceiptNum(int value) throws ParameterException{
		// Converts the number to decimal text so the String overload applies every check; a
		// negative int such as -5 parses there and is then rejected by the range check.
		String checkArg = Integer.toString(value);
		setDelReceiptNum(checkArg);
	}
	/**
	 * 参照売上受付番号セット<BR>
	 * @return なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setDelReceiptNum(String value) throws ParameterException{
		// Error code "041" tags every exception this setter raises, and getDataString and
		// getLogDataString use the same code when this field is missing.
		String err = "041";
		try {
			if(value == null) throw new NullArgumentException(err);		// ＮＵＬＬ<BR>
			if(!AuthUtils.isSinglBytes(value)) throw new DoubleByteArgumentException(err);		// 半角<BR>
			// Length is checked before parsing, so at most five characters reach parseInt and the
			// int cannot overflow.
			if(AuthUtils.getByteSize(value) > DEL_RECEIPT_NUM_SIZE) throw new OutOfLengthException(err);	// 長さ<BR>
			try {
				int intnum = Integer.parseInt(value);
				// Accepts 1 through 89999 only; zero and anything from 90000 up are rejected, and
				// the loop below left-pads with zeros, so "42" is stored as "00042".
				if(intnum <= 0 || intnum >= 90000) throw new OutOfRangeException(err);
				while(DEL_RECEIPT_NUM_SIZE > value.length()) value = "0" + value;
			}catch(NumberFormatException e) {
				// Non-digit text such as "12a" ends up here and is reported as a not-a-number
				// error under the same code.
				throw new NotNumberArgumentException(err);
			}
			
			// After padding, the stored value is five digits wide.
			this.delReceiptNum = value.getBytes();
		}catch(ParameterException e) {
			// Validation exceptions pass through unchanged; any other throwable raised during the
			// checks is wrapped below in a ParameterException with this setter's code, and the
			// same pattern is used by every setter in this class.
			throw e;
		}catch(Throwable e) {
			throw new ParameterException(err, e);
		}
	}	
	
	/**
	 * 参照売上日時セット<BR>
	 * @return なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setDelTranDate(String value) throws ParameterException{
		// Requires exactly fourteen characters: the first four are checked only by the
		// whole-string parse, then two-digit fields at offsets 4, 6, 8, 10 and 12 are
		// range-checked.
		String err = "042";
		try {
			if(value == null) throw new NullArgumentException(err);		// ＮＵＬＬ<BR>
			if(!AuthUtils.isSinglBytes(value)) throw new DoubleByteArgumentException(err);		// 半角<BR>
			if(AuthUtils.getByteSize(value) != DEL_TRAN_DATE_SIZE) throw new OutOfLengthException(err);	// 長さ<BR>
			try {
				long intnum=0;
				// Parsing the whole string as a long rejects non-numeric characters before the
				// field checks; the parsed result is then overwritten by each field value.
				intnum = Long.parseLong(value);
				// pos walks the two-digit fields that follow the first four characters; each
				// parseInt reads value.substring(pos, pos + 2), and pos then advances by two.
				int pos = 4;
				intnum = Integer.parseInt(value.substring(pos, pos + 2));
				pos += 2;
				// The limits are 0-12, 0-31, 0-23, 0-59 and 0-59 in that order, and each field is
				// checked on its own, not against the others.
				if(intnum < 0L || intnum > 12L) throw new OutOfRangeException(err);
				intnum = Integer.parseInt(value.substring(pos, pos + 2));
				pos += 2;
				if(intnum < 0L || intnum > 31L) throw new OutOfRangeException(err);
				intnum = Integer.parseInt(value.substring(pos, pos + 2));
				pos += 2;
				if(intnum < 0L || intnum > 23L) throw new OutOfRangeException(err);
				intnum = Integer.parseInt(value.substring(pos, pos + 2));
				pos += 2;
				if(intnum < 0L || intnum > 59L) throw new OutOfRangeException(err);
				intnum = Integer.parseInt(value.substring(pos, pos + 2));
				pos += 2;
				if(intnum < 0L || intnum > 59L) throw new OutOfRangeException(err);
			}catch(NumberFormatException e) {
				throw new NotNumberArgumentException(err);
			}
			
			// Stored without padding because the length is already fixed at fourteen.
			this.delTranDate = value.getBytes();
		}catch(ParameterException e) {
			throw e;
		}catch(Throwable e) {
			throw new ParameterException(err, e);
		}
	}	

	/**
	 * 参照売上端末識別IDセット<BR>
	 * @return なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setModTermCode(String value) throws ParameterException{
		// Accepts only a thirteen-character string of digits; nothing is padded, so shorter input
		// fails the length check.
		String err = "043";
		try {
			if(value == null) throw new NullArgumentException(err);		// ＮＵＬＬ<BR>
			if(!AuthUtils.isSinglBytes(value)) throw new DoubleByteArgumentException(err);		// 半角<BR>
			if(AuthUtils.getByteSize(value) != MOD_TERM_CODE_SIZE) throw new OutOfLengthException(err);	// 長さ<BR>
			for( int i = 0; i < value.length(); i++ ){
				if( !Character.isDigit( value.charAt(i) ) ){
					throw new NotNumberArgumentException( err );
				}
			}
			this.modTermCode = value.getBytes();
		}catch(ParameterException e) {
			throw e;
		}catch(Throwable e) {
			throw new ParameterException(err, e);
		}
	}	
	/**
	 * 参照売上受付番号セット<BR>
	 * @return なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setModReceiptNum(int value) throws ParameterException{
		String checkArg = Integer.toString(value);
		setModReceiptNum(checkArg);
	}
	/**
	 * 参照売上受付番号セット<BR>
	 * @return なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setModReceiptNum(String value) throws ParameterException{
		// Same rules as setDelReceiptNum under code "044": 1 through 89999, zero-padded to five
		// digits.
		String err = "044";
		try {
			if(value == null) throw new NullArgumentException(err);		// ＮＵＬＬ<BR>
			if(!AuthUtils.isSinglBytes(value)) throw new DoubleByteArgumentException(err);		// 半角<BR>
			if(AuthUtils.getByteSize(value) > MOD_RECEIPT_NUM_SIZE) throw new OutOfLengthException(err);	// 長さ<BR>
			try {
				int intnum = Integer.parseInt(value);
				if(intnum <= 0 || intnum >= 90000) throw new OutOfRangeException(err);
				while(MOD_RECEIPT_NUM_SIZE > value.length()) value = "0" + value;
			}catch(NumberFormatException e) {
				throw new NotNumberArgumentException(err);
			}
			
			this.modReceiptNum = value.getBytes();
		}catch(ParameterException e) {
			throw e;
		}catch(Throwable e) {
			throw new ParameterException(err, e);
		}
	}	

	/**
	 * 参照売上金額セット<BR>
	 * @return なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setModAmount(int value) throws ParameterException{
		// Negative ints reach the String overload as text like "-5" and fail its range check.
		String checkArg = Integer.toString(value);
		setModAmount( checkArg );
	}
	/**
	 * 参照売上金額セット<BR>
	 * @return なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setModAmount(String value) throws ParameterException{
		// Accepts a non-negative amount of at most eight digits, zero-padded to eight, so 1500
		// becomes "00001500" and "0" becomes "00000000".
		String err = "045";
		try {
			if(value == null) throw new NullArgumentException(err);		// ＮＵＬＬ<BR>
			if(!AuthUtils.isSinglBytes(value)) throw new DoubleByteArgumentException(err);		// 半角<BR>
			if(AuthUtils.getByteSize(value) > MOD_AMOUNT_SIZE) throw new OutOfLengthException(err);	// 長さ<BR>
			try {
				int intnum = Integer.parseInt(value);
				if(intnum < 0) throw new OutOfRangeException(err);
				// The single value 1 is refused, while 0 and 2 both pass.
				if( intnum == 1 ) throw new OutOfRangeException(err);
				while(MOD_AMOUNT_SIZE > value.length()) value = "0" + value;
			}catch(NumberFormatException e) {
				throw new NotNumberArgumentException(err);
			}
			
			this.modAmount = value.getBytes();
		}catch(ParameterException e) {
			throw e;
		}catch(Throwable e) {
			throw new ParameterException(err, e);
		}
	}	

	
	/**
	 * 参照売上税セット<BR>
	 * @return なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setModTax(int value) throws ParameterException{
		String checkArg = Integer.toString(value);
		setModTax(checkArg);
	}
	/**
	 * 参照売上税セット<BR>
	 * @return なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setModTax(String value) throws ParameterException{
		// Accepts any non-negative value of up to seven digits and left-pads it with zeros, so 80
		// becomes "0000080".
		String err = "046";
		try {
			if(value == null) throw new NullArgumentException(err);		// ＮＵＬＬ<BR>
			if(!AuthUtils.isSinglBytes(value)) throw new DoubleByteArgumentException(err);		// 半角<BR>
			if(AuthUtils.getByteSize(value) > MOD_TAX_SIZE) throw new OutOfLengthException(err);	// 長さ<BR>
			try {
				int intnum = 0;
				intnum = Integer.parseInt(value);
				if(intnum < 0) throw new OutOfRangeException(err);
				while(MOD_TAX_SIZE > value.length()) value = "0" + value;
			}catch(NumberFormatException e) {
				throw new NotNumberArgumentException(err);
			}

			this.modTax = value.getBytes();
		}catch(ParameterException e) {
			throw e;
		}catch(Throwable e) {
			throw new ParameterException(err, e);
		}
	}


	/**
	 * 参照売上加盟店取引番号セット<BR>
	 * @return なし<BR>
	 * @param value<BR>
	 * @exception ParameterException
	 */
	public void setModTransactionNum(String value) throws ParameterException{
		// Unlike the other setters of this class, null is allowed here and stores the
		// AuthUtils.getSpace filler of MOD_TRANSACTION_NUM_SIZE instead of throwing.
		String err = "047";
		try {
			if(value == null){
				this.modTransactionNum = new String(AuthUtils.getSpace(MOD_TRANSACTION_NUM_SIZE)).getBytes();
			}else{
				if(!AuthUtils.isSinglBytes(value)) throw new DoubleByteArgumentException(err);		// 半角<BR>
				if(AuthUtils.getByteSize(value) > MOD_TRANSACTION_NUM_SIZE) throw new OutOfLengthException(err);	// 長さ<BR>

				// A value of exactly fourteen spaces is stored as given and skips the character
				// rules below.
				if( value.equals("              ") ){
					this.modTransactionNum = value.getBytes() ;
				}else{
					// An empty string has no character 0, so charAt throws
					// StringIndexOutOfBoundsException, which the outer catch wraps as a
					// ParameterException with code "047".
					if( value.charAt(0) == " ".charAt(0)){
						throw new DoubleByteArgumentException(err); // 先頭が半角スペースの入力はＮＧ
					}
					// 途中に半角スペースを含む入力はＮＧ
					String valueReplace1 = value.trim() ;
					// Trimming drops leading and trailing spaces; a leading space was already
					// refused, so any space found here sits between other characters, which leaves
					// trailing spaces as the only ones accepted.
					for ( int i = 0 ; i < valueReplace1.length() ; i ++)
					{
					   if (valueReplace1.charAt(i) == " ".charAt(0))
					   {
					   	 throw new DoubleByteArgumentException(err);
					   }
					}
					// 使用可能文字：英大文字・数字・半角スペース
					final char[] SPACE_HALFWIDTH =  "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890 ".toCharArray() ;

					boolean wFlg = false ;
					// Each character must appear in the allowed set of uppercase A-Z, digits and
					// space; lowercase letters or punctuation raise DoubleByteArgumentException.
					for ( int i = 0 ; i < (value.length()) ; i ++)
					{
						wFlg = false ;
						for ( int x = 0 ; x < SPACE_HALFWIDTH.length ; x++)
						{
							if ( value.charAt(i) == SPACE_HALFWIDTH[x])
							{
								wFlg = true ;
							}
						}
						if ( !wFlg )
						{
						   	throw new DoubleByteArgumentException(err);
						}
					}

					// Pads on the right with spaces, so "AB12" is stored as "AB12" followed by ten
					// spaces.
					while(MOD_TRANSACTION_NUM_SIZE > value.length()) 
						value = value + " ";

					this.modTransactionNum = value.getBytes();
				}
			
			}
		
		}catch(ParameterException e) {
			throw e;
		}catch(Throwable e) {
			throw new ParameterException(err, e);
		}
		
	}
	
	

	/**
	 * 参照売上受付番号取得<BR>
	 * @return 参照売上受付番号<BR>
	 */
	public String getDelReceiptNum() {
		// An unset field reads as the getZero filler of its width rather than null; the other
		// numeric getters follow the same pattern, while the terminal ID and transaction number
		// fall back to getSpace.
		if(this.delReceiptNum == null) {
			return new String(AuthUtils.getZero(DEL_RECEIPT_NUM_SIZE));
		}else {
			return new String(this.delReceiptNum);
		}
	}	
	
	/**
	 * 参照売上日時取得<BR>
	 * @return 参照売上日時<BR>
	 */
	public String getDelTranDate() {
		if(this.delTranDate == null) {
			return new String(AuthUtils.getZero(DEL_TRAN_DATE_SIZE));
		}else {
			return new String(this.delTranDate);
		}
	}		
	
	
	/**
	 * 参照売上端末識別ID取得<BR>
	 * @return 参照売上端末識別ID<BR>
	 */
	public String getModTermCode() {
		if(this.modTermCode == null) {
			return new String(AuthUtils.getSpace(MOD_TERM_CODE_SIZE));
		}else {
			return new String(this.modTermCode);
		}
	}	
	/**
	 * 参照売上受付番号取得<BR>
	 * @return 参照売上受付番号<BR>
	 */
	public String getModReceiptNum() {
		if(this.modReceiptNum == null) {
			return new String(AuthUtils.getZero(MOD_RECEIPT_NUM_SIZE));
		}else {
			return new String(this.modReceiptNum);
		}
	}	

	/**
	 * 参照売上金額取得<BR>
	 * @return 参照売上金額<BR>
	 */
	public String getModAmount() {
		if(this.modAmount == null) {
			return new String(AuthUtils.getZero(MOD_AMOUNT_SIZE));
		}else {
			return new String(this.modAmount);
		}
	}	

	/**
	 * 参照売上税取得<BR>
	 * @return 参照売上税<BR>
	 */
	public String getModTax() {
		if(this.modTax == null) {
			return new String(AuthUtils.getZero(MOD_TAX_SIZE));
		}else {
			return new String(this.modTax);
		}
	}	

	/**
	 * 参照売上加盟店取引番号取得<BR>
	 * @return 参照売上加盟店取引番号<BR>
	 */
	public String getModTransactionNum() {
		if(this.modTransactionNum== null) {
			return( new String(AuthUtils.getSpace(MOD_TRANSACTION_NUM_SIZE)) );
		}
		return ( new String(this.modTransactionNum) );
	}	
	
	/**
	 * リクエスト文字列取得<BR>
	 * @return リクエストバイト列
	 * @exception ParameterException
	 */
	public byte[] getBytes() throws ParameterException{
		// The base class output comes first, then this class's field string, whose fields each
		// start with "&" so the two can be joined directly.
		StringBuffer buffer = new StringBuffer();
		buffer.append( new String(super.getBytes()) );
		buffer.append( this.getDataString() );
		return buffer.toString().getBytes();
	}

	/**
	 * リクエスト文字列取得<BR>
	 * @return リクエストバイト列
	 * @exception ParameterException
	 */
	public byte[] getBytes(String requestCode) throws ParameterException{
		// Builds only the RequestResult output for the given code; this overload appends no
		// reference-sale fields.
		StringBuffer buffer = new StringBuffer();
		buffer.append( new String(super.getBytes(requestCode)) );
		return buffer.toString().getBytes();
	}

	/**
	 * リクエストデータフィールド文字列取得<BR>
	 * @return	リクエストデータフィールド文字列<BR>
	 * @exception	ParameterException
	 */
	protected String getDataString() throws ParameterException{
		// Appends nothing unless the request code reads "20"; then all seven fields must be set,
		// and the first unset one aborts with UnPreparedRequestException carrying the same code
		// its setter uses, "041" through "047".
		StringBuffer buffer = new StringBuffer();
		
		// 要求コード"20"の場合のみ参照売上項目を付加
		if(new String(this.getRequestCode()).equals("20")) {
			// 参照売上受付番号
			if(this.delReceiptNum == null) throw new UnPreparedRequestException("041");
			// Each value goes through the single-argument URLEncoder.encode, which uses the
			// platform default charset and turns spaces, such as the padding of the transaction
			// number, into "+".
			buffer.append( "&" ).append( DEL_RECEIPT_NUM ).append( URLEncoder.encode(new String(this.delReceiptNum)) );
			// 参照売上日時
			if(this.delTranDate == null) throw new UnPreparedRequestException("042");
			buffer.append( "&" ).append( DEL_TRAN_DATE ).append( URLEncoder.encode(new String(this.delTranDate)) );
			// 端末識別ID
			if(this.modTermCode == null) throw new UnPreparedRequestException("043");
			buffer.append( "&" ).append( MOD_TERM_CODE ).append( URLEncoder.encode(new String(this.modTermCode)) );
			// 参照売上受付番号
			if(this.modReceiptNum == null) throw new UnPreparedRequestException("044");
			buffer.append( "&" ).append( MOD_RECEIPT_NUM ).append( URLEncoder.encode(new String(this.modReceiptNum)) );
			// 参照売上金額
			if(this.modAmount == null) throw new UnPreparedRequestException("045");
			buffer.append( "&" ).append( MOD_AMOUNT ).append( URLEncoder.encode(new String(this.modAmount)) );
			// 参照売上税
			if(this.modTax == null) throw new UnPreparedRequestException("046");
			buffer.append( "&" ).append( MOD_TAX ).append( URLEncoder.encode(new String(this.modTax)) );
			// 参照売上加盟店取引番号
			if(this.modTransactionNum == null) throw new UnPreparedRequestException("047");
			buffer.append( "&" ).append( MOD_TRANSACTION_NUM ).append( URLEncoder.encode(new String(this.modTransactionNum)) );
		}

		return buffer.toString();
	}
	
	/**
	 * ログ文字列取得<BR>
	 * @return ログ
	 * @exception ParameterException
	 */
	@Override
	public String getLogString() throws ParameterException {
		// The log line is the base log text followed by the comma-prefixed field values, mirroring
		// the structure of getBytes.
		StringBuffer buffer = new StringBuffer();
		buffer.append( super.getLogString() );
		buffer.append( this.getLogDataString());
		return buffer.toString();
		
	}
	
	

	/**
	 * ログ文字列取得<BR>
	 * @return ログ
	 * @exception ParameterException
	 */
	public String getLogString(String requestCode) throws ParameterException{
		// Like getBytes(String), this returns only the base log text for the given request code.
		StringBuffer buffer = new StringBuffer();
		buffer.append( super.getLogString(requestCode) );
		return buffer.toString();
	}

	/**
	 * ログフィールド文字列取得<BR>
	 * @return	ログフィールド文字列<BR>
	 * @exception	ParameterException
	 */
	protected String getLogDataString() throws ParameterException{

		// Uses the same request-code gate, field order and missing-field codes as getDataString,
		// but joins raw values with commas and does not URL-encode them.
		StringBuffer buffer = new StringBuffer();
	
		// 要求コード"20"の場合のみ参照売上項目を付加
		if(new String(this.getRequestCode()).equals("20")) {
			// 参照売上受付番号
			if(this.delReceiptNum == null) throw new UnPreparedRequestException("041");
			buffer.append( "," ).append( new String(this.delReceiptNum) );
			// 参照売上日時
			if(this.delTranDate == null) throw new UnPreparedRequestException("042");
			buffer.append( "," ).append( new String(this.delTranDate) );
			// 端末識別ID
			if(this.modTermCode == null) throw new UnPreparedRequestException("043");
			buffer.append( "," ).append( new String(this.modTermCode) );
			// 参照売上受付番号
			if(this.modReceiptNum == null) throw new UnPreparedRequestException("044");
			buffer.append( "," ).append( new String(this.modReceiptNum) );
			// 参照売上金額
			if(this.modAmount == null) throw new UnPreparedRequestException("045");
			buffer.append( "," ).append( new String(this.modAmount) );
			// 参照売上税
			if(this.modTax == null) throw new UnPreparedRequestException("046");
			buffer.append( "," ).append( new String(this.modTax) );
			// 参照売上加盟店取引番号
			if(this.modTransactionNum == null) throw new UnPreparedRequestException("047");
			buffer.append( "," ).append( new String(this.modTransactionNum) );
		}
		
		return buffer.toString();
	}


}
