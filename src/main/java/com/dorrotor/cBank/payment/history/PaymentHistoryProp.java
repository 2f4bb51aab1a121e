package com.dorrotor.cBank.payment.history;

import com.dorrotor.cBank.payment.PaymentInvalidSystemParameterException;
import com.dorrotor.cBank.payment.PaymentSystemException;
import com.dorrotor.cBank.util.XMLFileLoader;

import org.jdom.Element;

/**
 * paymenthistory.xmlファイルへの接続を行います。
 */
public class PaymentHistoryProp {
  /** XML payment property name */
  protected static final String XML_PAYMENT_PROPERTY = "paymenthistory.xml";

  /** System property file.separator */
  protected static final String  SYSTEM_FILE_SEPARATOR = "file.separator";

  /** システムファイルのパス */
  protected static String path = null;

  /** Root XML Element */
  protected static Element targetRoot = null;

  /** Parameter File path */
  private static String createFilePath(String directory, String file) {
    // A null directory yields the bare file name. The separator is added only when missing, so
    // "/conf" and "/conf/" both give "/conf/paymenthistory.xml". An empty directory throws
    // StringIndexOutOfBoundsException.
    String separator = System.getProperty(SYSTEM_FILE_SEPARATOR);
   if (null == directory) {
      return file;
   }
   String lastword = directory.substring(directory.length() - 1);
    if (!separator.equals(lastword)) {
      return new String(directory + separator + file);
    }
    return new String(directory + file);
  }

  /** XMLファイルをロード */
  private static boolean loadXML(String rootName) {
    try {
      Element root =
          XMLFileLoader.getRootElement(path);
      // A missing root child leaves targetRoot null yet still counts as success.
      targetRoot = root.getChild(rootName);
      return true;
    }catch (Throwable t) {
      return false;
    }
  }

  /**
   * <p>このメソッドはpaymenthistory.xmlファイル接続を行います。</p>
   *
   * @param pth  接続先
   */
  public synchronized static boolean Initialize(String pth, String rootName) throws PaymentSystemException {
    // Once a load succeeds, later calls never reload, even with another rootName. A failed load
    // clears path again, so the next call retries.
    if(null == path) {
      //ファイルパス指定によるパス指定
      path = createFilePath(pth, XML_PAYMENT_PROPERTY);

      //設定情報の取得
      if(!loadXML(rootName)) {
        path = null;
          // システムの例外
        throw new PaymentInvalidSystemParameterException("901", "Property", "path", "決済ログ取得ファイルのロードに失敗しました。");
      }
    }

    return true;
  }
}
