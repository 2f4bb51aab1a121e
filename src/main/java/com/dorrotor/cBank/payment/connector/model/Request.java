package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.AuthUtils;
import com.dorrotor.cBank.payment.connector.DoubleByteArgumentException;
import com.dorrotor.cBank.payment.connector.NotNumberArgumentException;
import com.dorrotor.cBank.payment.connector.NotReservedArgumentException;
import com.dorrotor.cBank.payment.connector.NullArgumentException;
import com.dorrotor.cBank.payment.connector.OutOfLengthException;
import com.dorrotor.cBank.payment.connector.OutOfRangeException;
import com.dorrotor.cBank.payment.connector.ParameterException;
import com.dorrotor.cBank.payment.connector.UnPreparedRequestException;

import java.io.Serializable;

/**
 リクエストを行うための共通抽象クラスです。<br>
 ※全設定系メソッドは、引数が不正だった場合のみ ParameterException を投げます。<br>
 */
public abstract class Request implements Cloneable, Serializable{
	
	/*/////////////////////////////
	// 自分の持てる権限コードたち..        */
	protected static final int[] SALES_TYPE_CODES = 
				new int[]{10, 21, 22, 23, 24, 25, 31, 32, 33, 34, 61, 62, 63, 80, 91, 92, 95, 96, 97};
	/*/////////////////////////////
	// 自分の持てる返品権限コードたち..        */
	protected static final int[] RETURNCANCEL_TYPE_CODES = new int[]{91, 92, 97};
	/*/////////////////////////////
	// 自分の持てる予申権限コードたち..        */
	protected static final int[] YOSHIN_TYPE_CODES = new int[]{95, 96};
	/*/////////////////////////////
	// プライベートコード..        */
	public static final String PLS_CODE = "P11";
	/*/////////////////////////////
	// 共通要求長..        */
	protected static final int REQ_COMMON_SIZE = 65;
	
	/*/////////////////////////////
	// フィールドサイズ.、フィールド..
	// センター電文上の右詰め・左詰めは関係なく、
	// 自クラス内部においては右詰め・左詰めの区別をしない。
	// 必須フィールドは非null(getBytes時に検査する)..        */
	protected static final int SALES_TYPE_SIZE = 2;
	/**
	 * Each setter leaves its array at exactly its SIZE in bytes, padding where allowed. salesType
	 * is set only by the constructor that takes a type code; with the no-argument constructor it
	 * stays null and getBytes fails with "000".
	 */
	protected byte[] salesType = null;
	protected static final int TERMINAL_ID_SIZE = 13;
	protected byte[] terminalID = null;
	protected static final int SEQ_NUM_SIZE = 5;
	protected byte[] seqNum = null;
	protected static final int CARD_NUM_SIZE = 19;
	protected byte[] cardNum = null;
	protected static final int EXPIRATION_SIZE = 4;
	protected byte[] expiration = null;
	protected static final int PRODUCT_CODE_SIZE = 3;
	protected byte[] productCode = null;
	protected static final int AMOUNT_SIZE = 8;
	protected byte[] amount = null;
	protected static final int TAX_SIZE = 7;
	protected byte[] tax = null;
	
	/**
	 コンストラクタです。<br>
	 */
	public Request() {
	}
	
	/**
	 コンストラクタです。<br>
	 取引区分を指定すると設定されます。
	 
	 @throws ParameterException
	 	以下の例外を送出することがあります。
		<dt> NullArgumentException
		<dd> 引数がnull.
		
		<dt> NotNumberArgumentException
		<dd> 引数が数値でない.
		
		<dt> DoubleByteArgumentException
		<dd> 引数が全角文字.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
		
		<dt> NotReservedArgumentException
		<dd> 指定した売上区分が存在しないので取引不可.
	 */
	public Request(String type) throws ParameterException{
		// エラー電文用コード
		String errorCode = "022";
		
		// Checks run in the order null, width, length, then value, so the exception reports the
		// first rule broken. Every failure carries error code "022".
		try {
			// nullチェック
			if(type == null) throw new NullArgumentException(errorCode);
			// 一応半角かチェックしとく
			if(!AuthUtils.isSinglBytes(type)) throw new DoubleByteArgumentException(errorCode);
			// バイト長チェック
			if(AuthUtils.getByteSize(type) != SALES_TYPE_SIZE) throw new OutOfLengthException(errorCode);
			// 数値チェック
			try {
				// Only values listed in SALES_TYPE_CODES are kept. For example, "21" is stored and
				// "20" is refused with NotReservedArgumentException.
				int typeInt = Integer.parseInt(type);
				// 売上区分内ですか
				boolean isHit = false;
				for(int i = 0; i < SALES_TYPE_CODES.length; i++){
					if(SALES_TYPE_CODES[i] == typeInt){
						isHit = true;
						break;
					}
				}
				if(isHit){
					salesType = type.getBytes();
				}else{
					// 該当なし. 指定した売上区分が存在しないので取引不可.
					throw new NotReservedArgumentException(errorCode);
				}
			}catch(NumberFormatException nfe){
				throw new NotNumberArgumentException(errorCode);
			}
		}catch(ParameterException pe){
			// ParameterException subclasses are rethrown unchanged so callers keep the specific
			// type. Any other Throwable is wrapped with the same error code; every setter follows
			// this pattern.
			throw pe;
		}catch(Throwable t){
			// Throwableでもキャッチ！
			throw new ParameterException(errorCode, t);
		}
	}
	
	/**
	 センター・加盟店番号(13桁)を設定します。
	 
	 @param terminalID 
	 	センター・加盟店番号(13桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> NullArgumentException
		<dd> 引数がnull.
		
		<dt> NotNumberArgumentException
		<dd> 引数が数値でない.
		
		<dt> DoubleByteArgumentException
		<dd> 引数が全角文字.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
	 */
	public void setTerminalID(String terminalID) throws ParameterException{
		// エラー電文用コード
		String errorCode = "012";
		
		// The terminal ID must be exactly 13 characters, all digits. No padding is applied.
		try {
			// nullチェック
			if(terminalID == null) throw new NullArgumentException(errorCode);
			// 一応半角かチェックしとく
			if(!AuthUtils.isSinglBytes(terminalID)) throw new DoubleByteArgumentException(errorCode);
			// バイト長チェック
			if(AuthUtils.getByteSize(terminalID) != TERMINAL_ID_SIZE) throw new OutOfLengthException(errorCode);
			// 数値チェック
			int len = terminalID.length();
			for(int i = 0; i < len; i++){
				if(!Character.isDigit(terminalID.charAt(i))){
					throw new NotNumberArgumentException(errorCode);
				}
			}
			
			// バイトに置き換え
			this.terminalID = terminalID.getBytes();
		}catch(ParameterException pe){
			throw pe;
		}catch(Throwable t){
			// Throwableでもキャッチ！
			throw new ParameterException(errorCode, t);
		}
	}
	
	/**
	 業務通番(5桁)を設定します。
	 
	 @param seqNum 
	 	業務通番(5桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> OutOfRangeException
		<dd> 範囲外の整数.
	 */
	public void setSeqNum(int seqNum) throws ParameterException{
		// A negative value becomes a string with a minus sign and fails the range check. A value
		// of six or more digits fails the length check first.
		setSeqNum(Integer.toString(seqNum));
	}
	
	/**
	 業務通番(5桁)を設定します。
	 
	 @param seqNum 
	 	業務通番(5桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> NullArgumentException
		<dd> 引数がnull.
		
		<dt> NotNumberArgumentException
		<dd> 引数が数値でない.
		
		<dt> DoubleByteArgumentException
		<dd> 引数が全角文字.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
		
		<dt> OutOfRangeException
		<dd> 範囲外の整数.
	 */
	public void setSeqNum(String seqNum) throws ParameterException{
		// エラー電文用コード
		String errorCode = "013";
		
		// Accepts 1 to 89999 in at most five characters and left-pads with zeros, e.g. "42"
		// becomes "00042". Length is checked before range, so "123456" reports
		// OutOfLengthException.
		try {
			// nullチェック
			if(seqNum == null) throw new NullArgumentException(errorCode);
			// 一応半角かチェックしとく
			if(!AuthUtils.isSinglBytes(seqNum)) throw new DoubleByteArgumentException(errorCode);
			// バイト長チェック
			if(AuthUtils.getByteSize(seqNum) > SEQ_NUM_SIZE) throw new OutOfLengthException(errorCode);
			// 浮動小数点数でないチェック
			try {
				int seqNumInt = Integer.parseInt(seqNum);
				if(seqNumInt <= 0 || seqNumInt >= 90000){
					throw new OutOfRangeException(errorCode);
				}
				// 数値チェック引っかからず。
				// 5バイト未満なら..
				while(SEQ_NUM_SIZE > seqNum.length()){
					// 0で埋める
					seqNum = new StringBuffer()
						.append("0")
						.append(seqNum)
						.toString();
				}
				
				// バイトに置き換え
				this.seqNum = seqNum.getBytes();
			}catch(NumberFormatException nfe){
				throw new NotNumberArgumentException(errorCode);
			}
		}catch(ParameterException pe){
			throw pe;
		}catch(Throwable t){
			// Throwableでもキャッチ！
			throw new ParameterException(errorCode, t);
		}
	}
	
	/**
	 カード番号(19桁)を設定します。
	 
	 @param cardNum 
	 	カード番号(19桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> NullArgumentException
		<dd> 引数がnull.
		
		<dt> NotNumberArgumentException
		<dd> 引数が数値でない.
		
		<dt> DoubleByteArgumentException
		<dd> 引数が全角文字.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
	 */
	public void setCardNum(String cardNum) throws ParameterException{
		// エラー電文用コード
		String errorCode = "015";
		
		// An empty string makes charAt(0) throw, and the Throwable branch turns that into
		// ParameterException with code "015".
		try {
			// nullチェック
			if(cardNum == null) throw new NullArgumentException(errorCode);
			// 一応半角かチェックしとく
			if(!AuthUtils.isSinglBytes(cardNum)) throw new DoubleByteArgumentException(errorCode);
			// バイト長チェック
			if(AuthUtils.getByteSize(cardNum) > CARD_NUM_SIZE) throw new OutOfLengthException(errorCode);
			// ▽先頭が空白なのに中身があるのはおかしい..
			if((cardNum.charAt(0) == " ".charAt(0)) && (cardNum.trim().length() != 0)){
				// どうもおかしい。
				throw new DoubleByteArgumentException(errorCode);
			}
			// ▼途中に空白が含まれるとおかしい..
			String cardNumCopy = cardNum.trim();
			// Blanks are allowed only at the end. A leading blank before digits, or a blank
			// between digits, is reported as DoubleByteArgumentException. An all-blank value
			// passes both checks.
			int len = cardNumCopy.length();
			for(int i = 0; i < len; i++){
				if(cardNumCopy.charAt(i) == " ".charAt(0)){
					// どうもおかしい。
					throw new DoubleByteArgumentException(errorCode);
				}
			}
			
			// 数値チェック
			len = cardNum.length();
			// This loop runs over the untrimmed value, so trailing blanks pass. The result is
			// right-padded with spaces to 19, e.g. 16 digits gain 3 spaces.
			for(int i = 0; i < len; i++){
				if(!Character.isDigit(cardNum.charAt(i)) && !Character.isWhitespace(cardNum.charAt(i))){
					throw new NotNumberArgumentException(errorCode);
				}
			}
			// 19バイト未満なら..
			while(CARD_NUM_SIZE > cardNum.length()){
				// スペースで埋める
				cardNum = new StringBuffer()
					.append(cardNum)
					.append(" ")
					.toString();
			}
			// バイトに置き換え
			this.cardNum = cardNum.getBytes();
		}catch(ParameterException pe){
			throw pe;
		}catch(Throwable t){
			// Throwableでもキャッチ！
			throw new ParameterException(errorCode, t);
		}
	}
	
	/**
	 有効期限(年月)(4桁)を設定します。
	 
	 @param expiration 
	 	有効期限(年月)(4桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> OutOfRangeException
		<dd> 範囲外の整数.
	 */
	public void setExpiration(int expiration) throws ParameterException{
		// The int form has no leading zero, so a value below 1000 gives fewer than four characters
		// and fails the length check.
		setExpiration(Integer.toString(expiration));
	}
	
	/**
	 有効期限(年月)(4桁)を設定します。
	 
	 @param expiration 
	 	有効期限(年月)(4桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> NullArgumentException
		<dd> 引数がnull.
		
		<dt> NotNumberArgumentException
		<dd> 引数が数値でない.
		
		<dt> DoubleByteArgumentException
		<dd> 引数が全角文字.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
		
		<dt> OutOfRangeException
		<dd> 範囲外の整数.
	 */
	public void setExpiration(String expiration) throws ParameterException{
		// エラー電文用コード
		String errorCode = "016";
		
		// Needs exactly four numeric characters whose last two, the month, lie in 01 to 12. For
		// example, "2712" passes and "2713" fails with OutOfRangeException.
		try {
			// nullチェック
			if(expiration == null) throw new NullArgumentException(errorCode);
			// 一応半角かチェックしとく
			if(!AuthUtils.isSinglBytes(expiration)) throw new DoubleByteArgumentException(errorCode);
			// バイト長チェック
			if(AuthUtils.getByteSize(expiration) != EXPIRATION_SIZE) throw new OutOfLengthException(errorCode);
			// 数値チェック
			try {
				// Parsed only to reject non-numeric input; the value itself is discarded.
				Integer.parseInt(expiration);
				int expirationMonth = Integer.parseInt(expiration.substring(2, 4));
				if((expirationMonth < 1) || (expirationMonth > 12)){
					throw new OutOfRangeException(errorCode);
				}
				
				// バイトに置き換え
				this.expiration = expiration.getBytes();
			}catch(NumberFormatException nfe){
				throw new NotNumberArgumentException(errorCode);
			}
		}catch(ParameterException pe){
			throw pe;
		}catch(Throwable t){
			// Throwableでもキャッチ！
			throw new ParameterException(errorCode, t);
		}
	}
	
	/**
	 商品コード(3桁)を設定します。
	 
	 @param product 
	 	商品コード(3桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> OutOfRangeException
		<dd> 範囲外の整数.
	 */
	public void setProduct(int product) throws ParameterException{
		// Only 100 to 999 pass, because the int form is never zero-padded and the string form
		// requires exactly three characters.
		setProduct(Integer.toString(product));
	}
	
	/**
	 商品コード(3桁)を設定します。
	 nullの場合はゼロ埋めの値を設定します。
	 
	 @param product 
	 	商品コード(3桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> NotNumberArgumentException
		<dd> 引数が数値でない.
		
		<dt> DoubleByteArgumentException
		<dd> 引数が全角文字.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
		
		<dt> OutOfRangeException
		<dd> 範囲外の整数.
	 */
	public void setProduct(String product) throws ParameterException{
		// エラー電文用コード
		String errorCode = "019";
		
		// Null is the only way to omit the product code. It stores the zero-filled value and
		// returns before any check.
		try {
			// nullチェック
			if(product == null){
				// 省略時はゼロ埋め
				productCode = new String(AuthUtils.getZero(PRODUCT_CODE_SIZE)).getBytes();
				return;
			}
			// 一応半角かチェックしとく
			if(!AuthUtils.isSinglBytes(product)) throw new DoubleByteArgumentException(errorCode);
			// バイト長チェック
			if(AuthUtils.getByteSize(product) != PRODUCT_CODE_SIZE) throw new OutOfLengthException(errorCode);
			// 数値チェック
			try {
				// 限外ならないか...
				int productInt = Integer.parseInt(product);
				// A leading minus, e.g. "-12", passes the length check and is caught here.
				if(productInt < 0){
					throw new OutOfRangeException(errorCode);
				}
				// 3バイト未満なら..
				while(PRODUCT_CODE_SIZE > product.length()){
					// 0で埋める
					product = new StringBuffer().append("0").append(product).toString();
				}
				
				// バイトに置き換え
				this.productCode = product.getBytes();
			}catch(NumberFormatException nfe){
				throw new NotNumberArgumentException(errorCode);
			}
		}catch(ParameterException pe){
			throw pe;
		}catch(Throwable t){
			// Throwableでもキャッチ！
			throw new ParameterException(errorCode, t);
		}
	}
	/**
	 金額(8桁)を設定します。
	 
	 @param amount 
	 	金額(8桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> OutOfRangeException
		<dd> 範囲外の整数.
	 */
	public void setAmount(int amount) throws ParameterException{
		// Integer.MAX_VALUE has ten digits, so large ints fail the eight-character length check
		// before any range check.
		setAmount(Integer.toString(amount));
	}
	
	/**
	 金額(8桁)を設定します。
	 
	 @param amount 
	 	金額(8桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> NullArgumentException
		<dd> 引数がnull.
		
		<dt> NotNumberArgumentException
		<dd> 引数が数値でない.
		
		<dt> DoubleByteArgumentException
		<dd> 引数が全角文字.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
		
		<dt> OutOfRangeException
		<dd> 範囲外の整数.
	 */
	public void setAmount(String amount) throws ParameterException{
		// エラー電文用コード
		String errorCode = "017";
		
		// Accepts 0 to 99999999 and left-pads to eight, e.g. "1500" becomes "00001500".
		try {
			// nullチェック
			if(amount == null) throw new NullArgumentException(errorCode);
			// 一応半角かチェックしとく
			if(!AuthUtils.isSinglBytes(amount)) throw new DoubleByteArgumentException(errorCode);
			// バイト長チェック
			if(AuthUtils.getByteSize(amount) > AMOUNT_SIZE) throw new OutOfLengthException(errorCode);
			// 数値チェック
			try {
				int amountInt = Integer.parseInt(amount);
				if( amountInt < 0){
					throw new OutOfRangeException(errorCode);
				}
				// 8バイト未満なら..
				while(AMOUNT_SIZE > amount.length()){
					// 0で埋める
					amount = new StringBuffer().append("0").append(amount).toString();
				}
				
				// バイトに置き換え
				this.amount = amount.getBytes();
			}catch(NumberFormatException nfe){
				throw new NotNumberArgumentException(errorCode);
			}
		}catch(ParameterException pe){
			throw pe;
		}catch(Throwable t){
			// Throwableでもキャッチ！
			throw new ParameterException(errorCode, t);
		}
	}
	
	/**
	 消費税(7桁)を設定します。
	 
	 @param tax 
	 	消費税(7桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> OutOfRangeException
		<dd> 範囲外の整数.
	 */
	public void setTax(int tax) throws ParameterException{
		setTax(Integer.toString(tax));
	}
	
	/**
	 消費税(7桁)を設定します。
	 
	 @param tax 
	 	消費税(7桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> NullArgumentException
		<dd> 引数がnull.
		
		<dt> NotNumberArgumentException
		<dd> 引数が数値でない.
		
		<dt> DoubleByteArgumentException
		<dd> 引数が全角文字.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
		
		<dt> OutOfRangeException
		<dd> 範囲外の整数.
	 */
	public void setTax(String tax) throws ParameterException{
		// エラー電文用コード
		String errorCode = "018";
		
		// Accepts 0 to 9999999 and left-pads to seven, e.g. "80" becomes "0000080".
		try {
			// nullチェック
			if(tax == null) throw new NullArgumentException(errorCode);
			// 一応半角かチェックしとく
			if(!AuthUtils.isSinglBytes(tax)) throw new DoubleByteArgumentException(errorCode);
			// バイト長チェック
			if(AuthUtils.getByteSize(tax) > TAX_SIZE) throw new OutOfLengthException(errorCode);
			// 数値チェック
			try {
				int taxInt = Integer.parseInt(tax);
				if( taxInt < 0){
					throw new OutOfRangeException(errorCode);
				}
				// 7バイト未満なら..
				while(TAX_SIZE > tax.length()){
					// 0で埋める
					tax = new StringBuffer().append("0").append(tax).toString();
				}
				
				// バイトに置き換え
				this.tax = tax.getBytes();
			}catch(NumberFormatException nfe){
				throw new NotNumberArgumentException(errorCode);
			}
		}catch(ParameterException pe){
			throw pe;
		}catch(Throwable t){
			// Throwableでもキャッチ！
			throw new ParameterException(errorCode, t);
		}
	}
	
	/**
	 センター・加盟店番号(13桁)を取得します。
	 未設定の場合はゼロ埋めの値を返します。
	 
	 @return
	 	センター・加盟店番号(13桁)
	 */
	public String getTerminalID(){
		// The getters fall back to a zero-filled value of full width when a field is unset, unlike
		// getBytes, which refuses most unset fields.
		if(terminalID == null){
			return new String(AuthUtils.getZero(TERMINAL_ID_SIZE));
		}else{
			return new String(terminalID);
		}
	}
	
	/**
	 業務通番(5桁)を取得します。
	 未設定の場合はゼロ埋めの値を返します。
	 
	 @return
	 	業務通番(5桁)
	 */
	public String getSeqNum(){
		if(seqNum == null){
			return new String(AuthUtils.getZero(SEQ_NUM_SIZE));
		}else{
			return new String(seqNum);
		}
	}
	
	/**
	 カード番号(19桁)を取得します。
	 未設定の場合はゼロ埋めの値を返します。
	 
	 @return
	 	カード番号(19桁)
	 */
	public String getCardNum(){
		if(cardNum == null){
			return new String(AuthUtils.getZero(CARD_NUM_SIZE));
		}else{
			return new String(cardNum);
		}
	}
	
	/**
	 有効期限(年月)(4桁)を取得します。
	 未設定の場合はゼロ埋めの値を返します。
	 
	 @return
	 	有効期限(年月)(4桁)
	 */
	public String getExpiration(){
		if(expiration == null){
			return new String(AuthUtils.getZero(EXPIRATION_SIZE));
		}else{
			return new String(expiration);
		}
	}
	
	/**
	 商品コード(3桁)を取得します。
	 未設定の場合はゼロ埋めの値を返します。
	 
	 @return
	 	商品コード(3桁)
	 */
	public String getProduct(){
		if(productCode == null){
			// 最大3でおｋ
			return new String(AuthUtils.getZero(PRODUCT_CODE_SIZE));
		}else{
			return new String(productCode);
		}
	}
	
	/**
	 金額(8桁)を取得します。
	 未設定の場合はゼロ埋めの値を返します。
	 
	 @return
	 	金額(8桁)
	 */
	public String getAmount(){
		if(amount == null){
			return new String(AuthUtils.getZero(AMOUNT_SIZE));
		}else{
			return new String(amount);
		}
	}
	
	/**
	 消費税(7桁)を取得します。
	 未設定の場合はゼロ埋めの値を返します。
	 
	 @return
	 	消費税(7桁)
	 */
	public String getTax(){
		if(tax == null){
			return new String(AuthUtils.getZero(TAX_SIZE));
		}else{
			return new String(tax);
		}
	}
	
	/**
	 バイトにします。
	 
	 @throws ParameterException
	 	以下の例外を送出することがあります。
		<dt> 準備未完了
		<dd> 取引区分及び必須項目が未設定なので、取引不可能.
	 */
	public byte[] getBytes() throws ParameterException{
		// **************
		// 文字列で組み合わせ
		StringBuffer packet = new StringBuffer();
		
		// **************
		// ▼必須チェック
		if(salesType == null) {
			// Each missing required field fails with its own code, "000" to "007", in field order.
			// The product code is optional and is filled with zeros, so "005" is never raised
			// here.
			throw new UnPreparedRequestException("000");
		}
		// Fields are appended in a fixed order with no separators, each at its full width:
		// 2+13+5+19+4+3+8+7 = 61 bytes. Any field shorter than its size would shift every field
		// after it.
		packet.append(new String(salesType));
		
		//------------
		if(terminalID == null){
			throw new UnPreparedRequestException("001");
		}
		packet.append(new String(terminalID));
		
		//------------
		if(seqNum == null){
			throw new UnPreparedRequestException("002");
		}
		packet.append(new String(seqNum));
		
		//-------------
		if(cardNum == null){
			throw new UnPreparedRequestException("003");
		}
		packet.append(new String(cardNum));
		
		//-------------
		if(expiration == null){
			throw new UnPreparedRequestException("004");
		}
		packet.append(new String(expiration));
		
		//-------------
		if(productCode == null){
			// 未設定ならゼロ埋め
			packet.append(new String(AuthUtils.getZero(PRODUCT_CODE_SIZE)));
		}else{
			packet.append(new String(productCode));
		}
		
		//-------------
		if(amount == null){
			throw new UnPreparedRequestException("006");
		}
		packet.append(new String(amount));
		
		//-------------
		if(tax == null){
			throw new UnPreparedRequestException("007");
		}
		packet.append(new String(tax));
		
		// 全長取得...
		return packet.toString().getBytes();
	}
}
