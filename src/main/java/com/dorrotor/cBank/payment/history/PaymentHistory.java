package com.dorrotor.cBank.payment.history;

/**
 * 決済ログ出力クラスの基幹インターフェイス。
 */
public interface PaymentHistory {


  /**
   * 要求電文ログを出力します。
   * @param outString 要求電文ログメッセージ
   */
  public void upLog(String outString);

    /**
     * 応答電文ログを出力します。
     * @param outString 応答電文ログメッセージ
     */
  public void downLog(String outString);

   /**
    * 例外処理情報のログを出力します。
    * @param message 例外処理情報ログメッセージ
    */
  public void tranLog(String message);

   /**
    * 例外処理情報(Exception)のログを出力します。
    * @param message 例外処理情報
    */
  public void tranLog(Exception message);
}
