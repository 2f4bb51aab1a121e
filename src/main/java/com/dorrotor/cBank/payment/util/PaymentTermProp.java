package com.dorrotor.cBank.payment.util;

import com.dorrotor.cBank.payment.PaymentInvalidSystemParameterException;
import com.dorrotor.cBank.payment.PaymentSystemException;
import com.dorrotor.cBank.util.XMLFileLoader;

import org.jdom.Element;

/*******************************************************************************
 *  パスワンクライアントアタッチメント
 *  環境変数参照用ラッパークラス
 *  XML定義ファイルからの読み込み設定を行う。
 *  以下は派生しているクラスとの共通定義
 *********************************************************************************/
public class PaymentTermProp {

  protected static final String XML_PAYMENT_PROPERTY = "paymentterm.xml";   // 定義ファイル
  protected static final String SYSTEM_FILE_SEPARATOR = "file.separator";   // ファイル区切り文字のシステムプロパティ名

  protected static String path = null;          // 端末情報定義ファイルパス
  protected static Element targetRoot = null;   // エレメント(ルート)


  /**
   *  各OSに対応した定義ファイルパス作成を行う。
   *
   * @param defaultPath システムが持つ基準ディレクトリー
   * @param fileName ファイル名
   * @return String OSに対応したファイルパス
   */
  private static String createFilePath (String defaultPath , String fileName) {
    // A null base yields the bare file name, resolved against the working directory. A separator
    // is added only when the base lacks a trailing one, so "/opt/conf" and "/opt/conf/" both give
    // "/opt/conf/paymentterm.xml". An empty base throws on substring(-1).
    String fileSeparator = System.getProperty(SYSTEM_FILE_SEPARATOR);
    if (null == defaultPath) {
      return fileName;
    } else if (fileSeparator.equals(defaultPath.substring(defaultPath.length()-1))) {
      return new String(defaultPath + fileName);
    } else {
      return new String(defaultPath + fileSeparator + fileName);
    }
  }


  /**
   * XMLファイルをロードし、ルートエレメントを取得する。
   *
   * @param configRoot 取得する設定ルートのタグ名
   * @return boolean 処理結果
   */
  private static boolean loadXML (String configRoot) {
    try {
      // A missing configRoot child is not a failure here: targetRoot becomes null and the getters
      // fall back through their catch branches.
      targetRoot = XMLFileLoader.getRootElement(path).getChild(configRoot);
    } catch (Throwable e) {
      return false;
    }
    return true;
  }



  /**
   *   初期化処理
   *
   * @param defaultPath 初期値のパス
   * @param configRoot 取得する設定ルートのタグ名
   * @return boolean 処理結果
   * @throws PaymentSystemException
   */
  public static synchronized boolean Initialize (String defaultPath , String configRoot) throws PaymentSystemException {
    // Loading runs until it succeeds once; later calls ignore both arguments. A failed load
    // clears path again, so the next call retries.
    if(null == path) {
      path = createFilePath(defaultPath , XML_PAYMENT_PROPERTY);
      // XML定義を読込
      if (!loadXML(configRoot)) {
       path = null;
       throw new PaymentInvalidSystemParameterException(
                                    "901",
                                    "Property",
                                    "path",
                                    "決済設定ファイルのロードに失敗しました。"
                                    );
      }
    }
    //  EverythingIsOK!
    return true;
  }
}
