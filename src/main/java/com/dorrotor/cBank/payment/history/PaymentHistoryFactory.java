/*
 * Creates the PaymentHistory implementation named by PaymentPropPaymentOne1.getLogClassInfo()
 * through reflection, and falls back to PaymentFileOutHistory when that fails.
 */
package com.dorrotor.cBank.payment.history;

import com.dorrotor.cBank.payment.util.PaymentPropPaymentOne1;

/**
 * <p>このクラスは決済ログ取得用クラスのインスタンス生成を行います。</p>
 */
public class PaymentHistoryFactory{

  private static String logClass = "com.dorrotor.cBank.payment.history.PaymentFileOutHistory";

  public PaymentHistoryFactory() {
  }

  /**
   * <p>このメソッドは決済設定ファイルから決済ログ取得用クラスのインスタンス生成を行います。<br>
   *    取得に失敗した場合はデフォルトとして、ファイルに出力するクラスを生成します。</p>
   *
   * @return インスタンス生成したクラス
   */
  public static PaymentHistory getInstance() throws Exception{
    PaymentHistory history = null;
    try {
      history = (PaymentHistory)Class
          .forName(PaymentPropPaymentOne1.getLogClassInfo())
          .newInstance();
    }
    catch (Exception e) {
      // Class.newInstance passes a constructor's checked exceptions through unchanged. A
      // message-less IOException prints as just "java.io.IOException", so PaymentHistorySuper's
      // bare writability IOException is rethrown and the fallback does not hide it.
      if (e.toString().equals("java.io.IOException")){
        throw e;
      }
      else {
        System.out.println("決済ログ出力クラスのロードに失敗しました。");
        try {
          history = (PaymentHistory)Class.forName(logClass).newInstance();
        }
        catch (Exception e2){
          // When the fallback also fails, the first exception is thrown, not e2.
          throw e;
        }
      }
    }
    return history;
  }
}
