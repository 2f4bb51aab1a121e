package com.dorrotor.cBank.payment.util;

import com.dorrotor.cBank.payment.PaymentAuthorySystemException;

/**
 *
 * 目的：
 * 伝票番号を自動で取得するためのクラスが持つメソッドをInterface化したクラス
 *
 */

public interface PaymentNumberingMachine {
	
      /**
      * 伝票番号の取得クラス初期化
      * @param path
      */
	public void init(String path);
	
      /**
      * 
      * 伝票番号を自動で取得
      * 
      * @param terminalId 端末ID
      * @return 伝票番号
      * @throws PaymentAuthorySystemException
      */
	public String getNumber( String terminalId ) throws PaymentAuthorySystemException;

}
