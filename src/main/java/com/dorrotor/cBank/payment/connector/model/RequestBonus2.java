package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.AuthUtils;
import com.dorrotor.cBank.payment.connector.DoubleByteArgumentException;
import com.dorrotor.cBank.payment.connector.NotNumberArgumentException;
import com.dorrotor.cBank.payment.connector.OutOfLengthException;
import com.dorrotor.cBank.payment.connector.OutOfRangeException;
import com.dorrotor.cBank.payment.connector.ParameterException;

import java.net.URLEncoder;

/**
 売上区分22の要求電文オブジェクトです。<br>
 ※全設定系メソッドは、引数が不正だった場合のみ ParameterException を投げます。<br>
 */
public class RequestBonus2 extends RequestData{
	/*/////////////////////////////
	// 売上区分..        */
	private static final String SALES_TYPE = "22";
	/*/////////////////////////////
	// 分割回数サイズ..        */
	private static final int BONUS_NUM_SIZE = 2;
	/*/////////////////////////////
	// 分割回数..        */
	private byte[] bonusNum = null;
	/*/////////////////////////////
	// 分割回数のキー..        */
	private static final String BONUS_NUM = "BONUS_NUM=";
	
	/* ---------------------------------------- */
	/**
	 コンストラクタです。<br>
	 
	 @throws ParameterException
	 	売上区分の設定に失敗した場合.
	 */
	public RequestBonus2() throws ParameterException{
		// Passes the fixed sales type "22" up. The installment count is set separately.
		super(SALES_TYPE);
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
		// 0 becomes "0" and fails the range check. 100 and above fail the length check.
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
		String errorCode = "221";
		
		// Accepts 1 to 99 in at most two characters and left-pads, e.g. "3" becomes "03". Null
		// stores the zero-filled value without any checks.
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
				if(bonusNumInt < 1){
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
	 バイトにします。
	 
	 @throws ParameterException
	 	以下の例外を送出することがあります。
		<dt> 準備未完了
		<dd> 取引区分及び必須項目が未設定なので、取引不可能.
	 */
	public byte[] getBytes()throws ParameterException{
		// ▼親バイト取得
		StringBuffer packet = new StringBuffer();
		// The count is appended after the parent's bytes as "&BONUS_NUM=" plus two digits, which
		// pass URLEncoder unchanged. An unset count is sent as "00" and also stored, so later
		// calls see it as set.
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
		
		// ▼全長取得...
		return packet.toString().getBytes();
	}

	/**
	 * Comma-separated log form with the same values as getBytes. It also stores "00" when the
	 * count is unset.
	 */
	public String getLogString() throws ParameterException{
		// ▼親文字列取得
		StringBuffer packet = new StringBuffer();
		packet.append(super.getLogString());
		
		// ▼分割回数の付加
		if(bonusNum == null){
			// オプションとするが、デフォルトを送る
			bonusNum = "00".getBytes();
			packet.append(",").append(new String("00"));
		}else{
			// 文字列を送る
			packet.append(",").append(new String(bonusNum));
		}
		
		// ▼全長取得...
		return packet.toString();
	}
}
