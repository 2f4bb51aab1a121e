/*
 * Creates the slip-number generator by reflection. It first tries the class named by
 * PaymentPropPaymentOne1.getTarminalClassInfo(). On any exception it prints a message and falls
 * back to the class named in tarmClass, and it returns null if that load fails too. The instance
 * is returned without calling init().
 */
package com.dorrotor.cBank.payment.util;

/**
 *
 * 目的：
 * 伝票番号を自動取得する処理をファクトリ化する
 *
 */
public class PaymentNumberingMachineFactory {
	private static String tarmClass = "com.dorrotor.cBank.payment.util.PaymentNumberingMachineforFileIO"; 

	  /**
	   * @return 伝票番号クラス
	   */
	public static PaymentNumberingMachine getInstance(){
		//ＥＣ会社クラス取得に失敗した場合デフォルトのアルゴリズムによる取得クラスをロードしてインスタンスを返却する。
		PaymentNumberingMachine termManager = null;
		try {

			//決済設定ファイルからECクラスを取得する
			String className = PaymentPropPaymentOne1.getTarminalClassInfo();
			termManager = (PaymentNumberingMachine) Class.forName( className ).newInstance();
		} 
		catch (Exception e) {
			System.out.println("端末管理クラスのロードに失敗しました。");
			//デフォルトの伝票番号発行をする。
			try {
				termManager = (PaymentNumberingMachine) Class.forName( tarmClass ).newInstance();
			} 
			catch (Exception ed) {
				return null;
			}
		}
		return termManager;
	
	}

}
