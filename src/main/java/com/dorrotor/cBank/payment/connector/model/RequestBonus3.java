package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.AuthUtils;
import com.dorrotor.cBank.payment.connector.DoubleByteArgumentException;
import com.dorrotor.cBank.payment.connector.NotNumberArgumentException;
import com.dorrotor.cBank.payment.connector.OutOfLengthException;
import com.dorrotor.cBank.payment.connector.OutOfRangeException;
import com.dorrotor.cBank.payment.connector.ParameterException;

import java.net.URLEncoder;

/**
 売上区分23の要求電文オブジェクトです。<br>
 ※全設定系メソッドは、引数が不正だった場合のみ ParameterException を投げます。<br>
 */
public class RequestBonus3 extends RequestData{
	/*/////////////////////////////
	// 売上区分..        */
	private static final String SALES_TYPE = "23";
	/*/////////////////////////////
	// ボーナス月サイズ..        */
	private static final int BONUS_MONTH_SIZE = 2;
	/*/////////////////////////////
	// ボーナス月..        */
	private byte[] bonusMonth = null;
	/*/////////////////////////////
	// ボーナス月のキー..        */
	private static final String BONUS_MONTH = "BONUS_MONTH=";
	
	/* ---------------------------------------- */
	/**
	 コンストラクタです。<br>
	 
	 @throws ParameterException
	 	売上区分の設定に失敗した場合.
	 */
	public RequestBonus3() throws ParameterException{
		// Passes the fixed sales type "23" up. The bonus month is set separately.
		super(SALES_TYPE);
	}
	
	/* ---------------------------------------- */
	/**
	 ボーナス月(2桁)を設定します。
	 
	 @param month 
	 	ボーナス月(2桁)
	 @throws ParameterException 
	 	以下の例外を送出することがあります。
		<dt> OutOfRangeException
		<dd> 引数の範囲が範囲外.
		
		<dt> OutOfLengthException
		<dd> 引数の長さが範囲外.
	 */
	public void setBonusMonth(int month) throws ParameterException{
		// Negative values and 13 to 99 fail the range check. 100 and above fail the length check.
		this.setBonusMonth(Integer.toString(month));
	}
	
	/**
	 ボーナス月(2桁)を設定します。
	 nullの場合はゼロ埋めの値を設定します。
	 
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
	 */
	public void setBonusMonth(String month) throws ParameterException{
		// エラー電文用コード..
		String errorCode = "231";
		
		// Accepts 0 to 12, so month 0 is allowed, and "7" is stored as "07". Null stores the
		// zero-filled value without any checks.
		try{
			// nullチェック
			if(month == null){
				// オプショナル
				this.bonusMonth = new String(AuthUtils.getZero(BONUS_MONTH_SIZE)).getBytes();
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
				this.bonusMonth = month.getBytes();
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
		// The month is appended after the parent's bytes as "&BONUS_MONTH=" plus two digits. An
		// unset month is sent as "00" and also stored, so later calls see it as set.
		packet.append(new String(super.getBytes()));
		
		// ▼ボーナス月の付加
		if(bonusMonth == null){
			// オプションとするが、デフォルトを送る
			bonusMonth = "00".getBytes();
			packet.append("&").append(BONUS_MONTH)
				.append(URLEncoder.encode(new String("00")));
		}else{
			// バイトを送る
			packet.append("&").append(BONUS_MONTH)
				.append(URLEncoder.encode(new String(bonusMonth)));
		}
		
		// ▼全長取得...
		return packet.toString().getBytes();
	}

	/**
	 * Comma-separated log form with the same values as getBytes. It also stores "00" when the
	 * month is unset.
	 */
	public String getLogString() throws ParameterException{
		// ▼親文字列取得
		StringBuffer packet = new StringBuffer();
		packet.append(super.getLogString());
		
		// ▼ボーナス月の付加
		if(bonusMonth == null){
			// オプションとするが、デフォルトを送る
			bonusMonth = "00".getBytes();
			packet.append(",").append(new String("00"));
		}else{
			// 文字列を送る
			packet.append(",").append(new String(bonusMonth));
		}
		
		// ▼全長取得...
		return packet.toString();
	}
}
