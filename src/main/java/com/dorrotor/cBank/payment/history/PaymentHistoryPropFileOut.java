/*
 * Reads the request, response and transaction log file names from the filelog-info section of the
 * shared paymenthistory.xml root. The static initializer loads the file once, taking the directory
 * from the appl.props.path system property; when that property is null, the bare relative name
 * "paymenthistory.xml" is used. The initializer ignores any load failure. Each getter then returns
 * the trimmed text of its tag, or a fixed default name when reading throws.
 */
package com.dorrotor.cBank.payment.history;

import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * paymenthistory.xmlファイルから設定されたログ出力パスを読み込みます。
 */

public class PaymentHistoryPropFileOut extends PaymentHistoryProp {
    /** XML key payment type*/
  private static final String XML_KEY_PAYMENTONE_TYPE2 = "payment-one-type2";

  private static final String PROPERTY_ENVIRONMENT_VAL = "appl.props.path";
  private static final String DEFAULT_TRAN_FILE_NAME = "tranLog";
  private static final String DEFAULT_UP_FILE_NAME = "upLog";
  private static final String DEFAULT_DOWN_FILE_NAME = "downLog";

  /** XML key file log information name*/
  private static final String XML_KEY_FILELOGINFO = "filelog-info";

  /** XML key トランザクション・ログ出力パス名*/
  private static final String XML_KEY_TRANLOGNAME = "tranlog-name";

  /** XML key 要求電文ログ出力パス名*/
  private static final String XML_KEY_UPLOGNAME = "uplog-name";

  /** XML key 応答電文ログ出力パス名*/
  private static final String XML_KEY_DOWNLOGNAME = "downlog-name";

  static {
    String pth = System.getProperty (PROPERTY_ENVIRONMENT_VAL);
    try {
      // Initialize only loads while PaymentHistoryProp.path is null, so if another caller loaded
      // first, targetRoot is whatever child that call selected.
      PaymentHistoryProp.Initialize(pth, XML_KEY_PAYMENTONE_TYPE2);
    }catch (Exception e) {
      //ロードに失敗した場合は、例外を発生しない
    }
  }

  /**
   * <p>このメソッドは決済取得ファイルからトランザクション・ログ出力パスを取得します。取得に失敗した場合は
   *  デフォルトのファイル名で処理を行います。</p>
   *
   * @return トランザクション・ログ出力パス名
   */
  public static String getTranLogName() {
    String rtrnVal = "";
    try {
      // When nothing was loaded, targetRoot is null, the NullPointerException lands in the catch
      // and "tranLog" is returned. A missing section or tag throws nothing and yields "" instead.
      rtrnVal = getSubTagValue(targetRoot.getChild(XML_KEY_FILELOGINFO), XML_KEY_TRANLOGNAME);
    }
    catch (Throwable t) {
      System.out.println("決済設定ファイルからのトランザクションログファイル名取得でエラーが発生しました。");
      rtrnVal = DEFAULT_TRAN_FILE_NAME;
    }
    return rtrnVal;
  }

  /**
   * <p>このメソッドは決済取得ファイルから要求ログ出力パスを取得します。取得に失敗した場合は
   *  デフォルトのファイル名で処理を行います。</p>
   *
   * @return 要求ログ出力パス名
   */
  public static String getUpLogName() {
      String rtrnVal = "";
      try {
        rtrnVal = getSubTagValue(targetRoot.getChild(XML_KEY_FILELOGINFO), XML_KEY_UPLOGNAME);
      }
      catch (Throwable t) {
        System.out.println("決済設定ファイルからの要求ログファイル名取得でエラーが発生しました。");
        rtrnVal = DEFAULT_UP_FILE_NAME;
      }
      return rtrnVal;
    }

  /**
   * <p>このメソッドは決済取得ファイルから応答ログ出力パスを取得します。取得に失敗した場合は
   *  デフォルトのファイル名で処理を行います。</p>
   *
   * @return 応答ログ出力パス名
   */
    public static String getDownLogName() {
      String rtrnVal = "";
      try {
        rtrnVal = getSubTagValue(targetRoot.getChild(XML_KEY_FILELOGINFO), XML_KEY_DOWNLOGNAME);
      }
      catch (Throwable t) {
        System.out.println("決済設定ファイルからの応答ログファイル名取得でエラーが発生しました。");
        rtrnVal = DEFAULT_DOWN_FILE_NAME;
      }
      return rtrnVal;
    }

  /**
   * <p>このメソッドは指定されたセクションから値を取ります。</p>
   *
   * @return Identity 取得値
   */
  public static String getSubTagValue(Element element, String name) {
    List userList = null;
    String rtrnVal = "";
    // A null section yields "". The loop stops at the first non-null child, so if there are two
    // <uplog-name> tags, only the first one's trimmed text is returned.
    if (null != element) {
      userList = element.getChildren(name);
      to_break:
      for (Iterator iterator = userList.iterator(); iterator.hasNext(); ) {
        Element element2 = (Element)iterator.next();
        if (null != element2) {
          rtrnVal = element2.getTextTrim();
          break to_break;
        }
      }
    }
    return rtrnVal;
  }
}
