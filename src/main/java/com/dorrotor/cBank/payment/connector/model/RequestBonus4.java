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
 売上区分24の要求電文オブジェクトです。<br>
 ※全設定系メソッドは、引数が不正だった場合のみ ParameterException を投げます。<br>
 */
public class RequestBonus4 extends RequestData{
	/*/////////////////////////////
	// 売上区分..        */
	private static final String SALES_TYPE = "24";
	/*/////////////////////////////
	// 分割回数サイズ..        */
	private static final int BONUS_NUM_SIZE = 2;
	/*/////////////////////////////
	// 分割回数..        */
	private byte[] bonusNum = null;
	/*/////////////////////////////
	// ボーナス月サイズ..        */
	private static final int BONUS_MONTH_SIZE = 2;
	/*/////////////////////////////
	// ボーナス月..        */
	private Object[] bonusMonth = null;
	/*/////////////////////////////
	// 上限..        */
	private static final int MAX_SET = 6;
	/*/////////////////////////////
	// 現在数..        */
	private int nowSet = 0;
	/*/////////////////////////////
	// 分割回数のキー..        */
	private static final String BONUS_NUM = "BONUS_NUM=";
	/*/////////////////////////////
	// ボーナス月のキー..        */
	private static final String[] BONUS_MONTH = {"BONUS_MONTH1=", "BONUS_MONTH2=", "BONUS_MONTH3=", "BONUS_MONTH4=",
			"BONUS_MONTH5=", "BONUS_MONTH6="};
	
	/**
	 コンストラクタです。<br>
	 
	 @throws ParameterException
	 	売上区分の設定に失敗した場合.
	 */
	public RequestBonus4() throws ParameterException{
		// Six month slots are allocated after the sales type is set. They start null and are sent
		// as zeros until filled.
		super(SALES_TYPE);
		// ボーナス月領域確保
		bonusMonth = new Object[MAX_SET];
	}
	
	/* ---------------------------------------- */
	/**
	 分割回数(2桁)を設定します。
	 
	 @param seqNum 
	 	分割回数(2桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> OutOfRangeException
		<dd> 引数の範囲が範囲外.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
	 */
	public void setBonusNum(int seqNum) throws ParameterException{
		// Values outside 0 to 6 are refused, matching the six month slots.
		this.setBonusNum(Integer.toString(seqNum));
	}
	
	/**
	 分割回数(2桁)を設定します。
	 nullの場合はゼロ埋めの値を設定します。
	 
	 @param bonusNum 
	 	分割回数(2桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> NotNumberArgumentException
		<dd> 引数が数値でない.
		
		<dt> DoubleByteArgumentException
		<dd> 引数が全角文字.
		
		<dt> OutOfRangeException
		<dd> 引数の範囲が範囲外.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
	 */
	public void setBonusNum(String bonusNum) throws ParameterException{
		// エラー電文用コード..
		String errorCode = "241";
		
		// The count, 0 to 6, decides how many month slots are sent as entered, e.g. "2" is stored
		// as "02". Null stores the zero-filled value without any checks.
		try{
			// nullチェック
			if(bonusNum == null){
				// オプショナル
				this.bonusNum = new String(AuthUtils.getZero(BONUS_NUM_SIZE)).getBytes();
				return;
			}
			// 一応半角かチェックしとく
			if(!AuthUtils.isSinglBytes(bonusNum)) throw new DoubleByteArgumentException(errorCode);
			// バイト長チェック
			if(AuthUtils.getByteSize(bonusNum) > BONUS_NUM_SIZE) throw new OutOfLengthException(errorCode);
			// 数値チェック
			try{
				// 範囲
				int bonusNumInt = Integer.parseInt(bonusNum);
				if((bonusNumInt < 0) || (bonusNumInt > MAX_SET)){
					throw new OutOfRangeException(errorCode);
				}
				// 2バイト未満なら..
				while(BONUS_NUM_SIZE > bonusNum.length()){
					// 0で埋める
					bonusNum = new StringBuffer()
						.append("0")
						.append(bonusNum)
						.toString();
				}
				
				// バイトに置き換え
				this.bonusNum = bonusNum.getBytes();
			}catch(NumberFormatException nfe){
				throw new NotNumberArgumentException(errorCode);
			}
		}catch(ParameterException pe){
			// NullPointerException以外はここに行き着く..
			throw pe;
		}catch(Throwable t){
			// Throwableでもキャッチ
			// NullPointerException関連はここに行き着く..
			throw new ParameterException(errorCode, t);
		}
	}
	
	/* ---------------------------------------- */
	/**
	 ボーナス月を追加します。
	 
	 @param month 
	 	ボーナス月(2桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> OutOfRangeException
		<dd> 引数の範囲が範囲外.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
		
		<dt> SetCountOverException
		<dd> すでに最大（6つ）まで設定済み.
	 */
	public void addBonusMonth(int month) throws ParameterException{
		//  追加してゆく..
		this.addBonusMonth(Integer.toString(month));
	}
	
	/**
	 ボーナス月を追加します。
	 nullの場合は現在位置にゼロ埋めの値を設定します。
	 
	 @param month 
	 	ボーナス月(2桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> NotNumberArgumentException
		<dd> 引数が数値でない.
		
		<dt> DoubleByteArgumentException
		<dd> 引数が全角文字.
		
		<dt> OutOfRangeException
		<dd> 引数の範囲が範囲外.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
		
		<dt> SetCountOverException
		<dd> すでに最大（6つ）まで設定済み.
	 */
	public void addBonusMonth(String month) throws ParameterException{
		// エラー電文用コード..
		String errorCode = "242";
		
		// The overflow check comes first, so after six accepted months even a null is refused with
		// SetCountOverException.
		try{
			// セットはあふれてませんか
			if(this.nowSet >= MAX_SET){
				throw new SetCountOverException(errorCode);
			}
			
			// nullチェック
			if(month == null){
				// オプショナル
				this.bonusMonth[this.nowSet] = new String(AuthUtils.getZero(BONUS_MONTH_SIZE)).getBytes();
				// A null writes the zero-filled value into the current slot but does not advance
				// nowSet, so the next add overwrites that slot.
				return;
			}
			// 一応半角かチェックしとく
			if(!AuthUtils.isSinglBytes(month)) throw new DoubleByteArgumentException(errorCode);
			// バイト長チェック
			if(AuthUtils.getByteSize(month) > BONUS_MONTH_SIZE) throw new OutOfLengthException(errorCode);
			// 数値チェック
			try{
				// 範囲
				int bonusMonthInt = Integer.parseInt(month);
				// Months 0 to 12 are accepted. Each accepted month fills the next slot and
				// advances nowSet by one.
				if((bonusMonthInt < 0) || (bonusMonthInt > 12)){
					throw new OutOfRangeException(errorCode);
				}
				// 2バイト未満なら..
				while(BONUS_MONTH_SIZE > month.length()){
					// 0で埋める
					month = new StringBuffer()
						.append("0")
						.append(month)
						.toString();
				}
				
				// バイトに置き換え
				this.bonusMonth[this.nowSet] = month.getBytes();
				// 現在数を増加
				this.nowSet++;
			}catch(NumberFormatException nfe){
				throw new NotNumberArgumentException(errorCode);
			}
		}catch(ParameterException pe){
			// NullPointerException以外はここに行き着く..
			throw pe;
		}catch(Throwable t){
			// Throwableでもキャッチ
			// NullPointerException関連はここに行き着く..
			throw new ParameterException(errorCode, t);
		}
	}
	
	/* ---------------------------------------- */
	/**
	 バイトにします。
	 
	 @throws ParameterException
	 	以下の例外を送出することがあります。
		<dt> 準備未完了
		<dd> 取引区分及び必須項目が未設定なので、取引不可能.
	 */
	public byte[] getBytes()throws ParameterException{
		// ▼親バイト取得
		StringBuffer packet = new StringBuffer();
		// Appends "&BONUS_NUM=" and then six "&BONUS_MONTHn=" pairs after the parent's bytes. An
		// unset count is sent and stored as "00".
		packet.append(new String(super.getBytes()));
		
		// ▼分割回数の付加
		if(bonusNum == null){
			// オプションとするが、デフォルトを送る
			bonusNum = "00".getBytes();
			packet.append("&").append(BONUS_NUM)
				.append(URLEncoder.encode(new String("00")));
		}else{
			// バイトを送る
			packet.append("&").append(BONUS_NUM)
				.append(URLEncoder.encode(new String(bonusNum)));
		}
		
		// 分割回数を超えるボーナス月はゼロとする
		int boundary = Integer.parseInt(new String(bonusNum)) - 1;
		
		// boundary is the last slot index sent as entered. A count of 2 gives 1, so slots 0 and 1
		// carry their months and slots 2 to 5 carry zeros; a count of 0 gives -1 and zeros
		// everywhere. Empty slots within the count also carry zeros, and all six keys are always
		// present.
		for(int i = 0; i < MAX_SET; i++){
			if(bonusMonth[i] == null){
				// オプション・・・
				if(i > boundary){
					// 数を超えたのでゼロ
					packet.append("&").append(BONUS_MONTH[i])
						.append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_MONTH_SIZE))));
				}else{
					// 数未満なのにオプション..
					// ゼロ
					packet.append("&").append(BONUS_MONTH[i])
						.append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_MONTH_SIZE))));
				}
			}else{
				if(i > boundary){
					// 数を超えたのでゼロ
					packet.append("&").append(BONUS_MONTH[i])
						.append(URLEncoder.encode(new String(AuthUtils.getZero(BONUS_MONTH_SIZE))));
				}else{
					// Non-null slots hold byte arrays written only by addBonusMonth.
					packet.append("&").append(BONUS_MONTH[i])
						.append(URLEncoder.encode(new String((byte[])bonusMonth[i])));
				}
				
			}
		}
		
		// ▼全長取得...
		return packet.toString().getBytes();
	}

	/**
	 * Log form with the count, then the six months, comma-separated, using the same zeroing as
	 * getBytes. It also stores "00" for an unset count.
	 */
	public String getLogString() throws ParameterException{
		// ▼親文字列取得
		StringBuffer packet = new StringBuffer();
		packet.append(super.getLogString());
		
		// ▼分割回数の付加
		if(bonusNum == null){
			// オプションとするが、デフォルトを送る
			bonusNum = "00".getBytes();
			packet.append(",").append(URLEncoder.encode(new String("00")));
		}else{
			// 文字列を送る
			packet.append(",").append(new String(bonusNum));
		}
		
		// 分割回数を超えるボーナス月はゼロとする
		int boundary = Integer.parseInt(new String(bonusNum)) - 1;
		
		for(int i = 0; i < MAX_SET; i++){
			if(bonusMonth[i] == null){
				// オプション・・・
				if(i > boundary){
					// 数を超えたのでゼロ
					packet.append(",").append(new String(AuthUtils.getZero(BONUS_MONTH_SIZE)));
				}else{
					// 数未満なのにオプション..
					// ゼロ
					packet.append(",").append(new String(AuthUtils.getZero(BONUS_MONTH_SIZE)));
				}
			}else{
				if(i > boundary){
					// 数を超えたのでゼロ
					packet.append(",").append(new String(AuthUtils.getZero(BONUS_MONTH_SIZE)));
				}else{
					packet.append(",").append(new String((byte[])bonusMonth[i]));
				}
				
			}
		}
		
		// ▼全長取得...
		return packet.toString();
	}
}
