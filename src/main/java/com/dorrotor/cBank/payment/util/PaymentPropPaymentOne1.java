/*
 * Reads the payment agent's connection settings, run mode, transaction log name and helper class
 * names from elements under the inherited static targetRoot. Each getter picks a section element
 * (authservlet-info, log-info or terminal-info) under targetRoot. It then asks getSubTagValue for
 * the trimmed text of that section's first child with the given key. If anything is thrown, the
 * getter prints a console message and returns a default or null. targetRoot must be set before any
 * getter runs; while it is null, getChild throws a NullPointerException and every getter takes its
 * fallback path.
 */
package com.dorrotor.cBank.payment.util;

import java.util.Iterator;

import org.jdom.Element;

/*******************************************************************************
 *  パスワンクライアントアタッチメント
 *  環境変数参照用ラッパークラス
 *  XML定義ファイルからの読み込み設定を行う。
 *********************************************************************************/
public class PaymentPropPaymentOne1 extends PaymentProp {

  /**
   * Returned by getTranLogName only when an exception is thrown. A missing tranlog-name tag yields
   * "" instead, because getSubTagValue does not throw for an absent tag.
   */
  private static final String DEFAULT_TRAN_FILE_NAME = "tranLog";     //トランザクション出力ログ

  // PaymentPropPaymentONE内定義(XMLとの連携処理部)
  /**
   * 決済設定定義XMLサーバ連携定義子タグ キー定義
   */
  private static final String XML_KEY_AGENTINFO = "authservlet-info";     //エージェント定義
  /**
   * Child tag names read from the authservlet-info section; dummy-mode is also read from that
   * section, not from log-info.
   */
  private static final String XML_KEY_AGENTHOST = "authservlet-url";
  private static final String XML_KEY_AGENTPORT = "authservlet-port";
  private static final String XML_KEY_AGENTRETRY = "authservlet-connect-retry";
  private static final String XML_KEY_AGENTTIMEOUT = "authservlet-connect-timeout";
  private static final String XML_KEY_AGENTSENDRETRY = "authservlet-send-retry";
  private static final String XML_KEY_AGENTSENDTIMEOUT = "authservlet-send-timeout";
  private static final String XML_KEY_AGENTWAITSEC = "authservlet-wait-sec";
  private static final String XML_KEY_RUNMODE = "dummy-mode";             //起動モード
  private static final String XML_KEY_LOGINFO = "log-info";               //ログ定義
  private static final String XML_KEY_TRANLOGNAME = "tranlog-name";       //トランザクションログファイル名
  private static final String XML_KEY_LOGCLASS = "log-class";             //ログ出力クラス
  private static final String XML_KEY_TERMINALINFO = "terminal-info";     //端末管理定義
  private static final String XML_KEY_TERMINALCLASS = "terminal-class";   //端末管理クラス

  //デフォルト定義
  private static final int DEFAULT_PORT = 7111;                           //エージェント通信ポート
  /**
   * Shared fallback for both getAgentRetry and getAgentSendRetry.
   */
  private static final int DEFAULT_RETRY = 3;                             //エージェントコネクトリトライ
  private static final int DEFAULT_CONNECTTIMEOUT = 300;                  //エージェントコネクトタイムアウト
  private static final int DEFAULT_SENDTIMEOUT = 90;                       //エージェント送信タイムアウト
  private static final int DEFAULT_WAITSEC = 80;                          //アトリビュート取り出し待ち
  private static final int DEFAULT_RUN_MODE = 1;                          //起動モード


  /**
   *  エージェント情報獲得
   *
   * @return エージェントサーバホスト名
   */
  public static String getAgenthost() {
    String tmp = null;
    try {
      // A missing authservlet-info section or authservlet-url tag returns "", not null; null comes
      // back only when an exception is thrown, such as targetRoot being null.
      tmp = getSubTagValue(targetRoot.getChild(XML_KEY_AGENTINFO) , XML_KEY_AGENTHOST);
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからのエージェント情報（ホスト名）取得でエラーが発生しました。");
      System.out.println(e);
      return null;
    }
    return tmp;
  }

  /**
   *  エージェント情報獲得
   *
   * @return エージェントサーバポート
   */
  public static int getAgentport() {
    int port = 0;
    try {
      // A missing tag gives "", which Integer.parseInt rejects with NumberFormatException, so the
      // default is used. For example, "8080" parses to 8080, while "" or "abc" falls back to 7111.
      port = Integer.parseInt(getSubTagValue(targetRoot.getChild(XML_KEY_AGENTINFO) , XML_KEY_AGENTPORT));
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからのエージェント情報（ポート）取得でエラーが発生しました。");
      System.out.println(e);
      return DEFAULT_PORT;
    }
    return port;
  }

  /**
   *  エージェント情報獲得
   *
   * @return エージェントコネクトリトライ
   */
  public static int getAgentRetry() {
    int tmp = 0;
    try {
      // Same parse-or-default path as the port: a missing, empty or non-numeric value returns
      // DEFAULT_RETRY (3).
      tmp = Integer.parseInt(getSubTagValue(targetRoot.getChild(XML_KEY_AGENTINFO) , XML_KEY_AGENTRETRY));
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからのエージェント情報（リトライ）取得でエラーが発生しました。");
      System.out.println(e);
      return DEFAULT_RETRY;
    }
    return tmp;
  }

  /**
   *  エージェント情報獲得
   *
   * @return エージェントコネクトタイムアウト
   */
  public static int getAgentTimeout() {
    int tmp = 0;
    try {
      tmp = Integer.parseInt(getSubTagValue(targetRoot.getChild(XML_KEY_AGENTINFO) , XML_KEY_AGENTTIMEOUT));
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからのエージェント情報（タイムアウト）取得でエラーが発生しました。");
      System.out.println(e);
      return DEFAULT_CONNECTTIMEOUT;
    }
    return tmp;
  }


  /**
   *  エージェント情報獲得
   *
   * @return エージェント送信リトライ
   */
  public static int getAgentSendRetry() {
    int tmp = 0;
    try {
      // A failure here falls back to DEFAULT_RETRY, the same value used for the connect retry,
      // since no separate send-retry default exists.
      tmp = Integer.parseInt(getSubTagValue(targetRoot.getChild(XML_KEY_AGENTINFO) , XML_KEY_AGENTSENDRETRY));
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからのエージェント情報（リトライ）取得でエラーが発生しました。");
      System.out.println(e);
      return DEFAULT_RETRY;
    }
    return tmp;
  }


  /**
   *  エージェント情報獲得
   *
   * @return エージェント送信タイムアウト
   */
  public static int getAgentSendTimeout() {
    int tmp = 0;
    try {
      // An unparsable value returns DEFAULT_SENDTIMEOUT (90), not the connect timeout default of
      // 300.
      tmp = Integer.parseInt(getSubTagValue(targetRoot.getChild(XML_KEY_AGENTINFO) , XML_KEY_AGENTSENDTIMEOUT));
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからのエージェント情報（タイムアウト）取得でエラーが発生しました。");
      System.out.println(e);
      return DEFAULT_SENDTIMEOUT;
    }
    return tmp;
  }

  /**
   *  エージェント情報獲得（アトリビュートリトライが待ち時間）
   *
   * @return アトリビュート取り出しリトライ待ち時間
   */
  public static int getAgentWaitSec() {
    int tmp = 0;
    try {
      // An absent or non-numeric authservlet-wait-sec returns DEFAULT_WAITSEC (80).
      tmp = Integer.parseInt(getSubTagValue(targetRoot.getChild(XML_KEY_AGENTINFO) , XML_KEY_AGENTWAITSEC));
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからの端末ロック待ち時間取得でエラーが発生しました。");
      System.out.println(e);
      return DEFAULT_WAITSEC;
    }
    return tmp;
  }



  /**
   *  起動モード取得処理
   *
   * @return 起動モード
   */
  public static int getRunMode() {
    int tmp = 0;
    try {
      // The run mode is parsed as an int from dummy-mode inside authservlet-info, and anything
      // unparsable yields DEFAULT_RUN_MODE (1).
      tmp = Integer.parseInt(getSubTagValue(targetRoot.getChild(XML_KEY_AGENTINFO) , XML_KEY_RUNMODE));
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからの起動モード取得でエラーが発生しました。");
      System.out.println(e);
      return DEFAULT_RUN_MODE;
    }
    return tmp;
  }


  /**
   *  トランザクションログファイル名の取得
   *
   * @return トランザクションログファイル名の取得
   */
  public static String getTranLogName() {
    String tmp = null;
    try {
      // Unlike the other getters, the catch block does not print the exception itself, only the
      // message.
      tmp = getSubTagValue(targetRoot.getChild(XML_KEY_LOGINFO) , XML_KEY_TRANLOGNAME);
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからのトランザクションログファイル名取得でエラーが発生しました。");
      return DEFAULT_TRAN_FILE_NAME;
    }
    return tmp;
  }

  /**
   *  ログ出力クラス情報取得
   *
   * @return ログ出力クラス情報取得
   */
  public static String getLogClassInfo() {
    String tmp = null;
    try {
      // The empty string returned for a missing log-class tag reaches callers as is; null is
      // returned only after an exception.
      tmp = getSubTagValue(targetRoot.getChild(XML_KEY_LOGINFO) , XML_KEY_LOGCLASS);
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからのログ出力クラス情報取得でエラーが発生しました。");
      System.out.println(e);
      return null;
    }
    return tmp;
  }

  /**
   *  端末管理クラス情報取得
   *
   * @return 端末管理クラス情報取得
   */
  public static String getTarminalClassInfo() {
    String tmp = null;
    try {
      // Reads terminal-class from the terminal-info section; an absent section or tag gives "".
      tmp = getSubTagValue(targetRoot.getChild(XML_KEY_TERMINALINFO) , XML_KEY_TERMINALCLASS);
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからの端末管理クラス情報取得でエラーが発生しました。");
      System.out.println(e);
      return null;
    }
    return tmp;
  }


  /**
   * XML内、一つのTagの値獲得処理
   *
   * @param targetElement 検索対象のエレメント
   * @param tag XML内、子供のTag名前
   * @return XML内、一つのTagの値
   */
  public static String getSubTagValue(Element targetElement, String tag) {
    // "" is the result when targetElement is null or has no child named tag, so callers can tell a
    // missing tag from an exception-driven null.
    String ret = "";
    if (null != targetElement) {
      // getChildren(tag) returns only direct children with that name, so a tag nested deeper is
      // not found.
      java.util.List targetList = targetElement.getChildren(tag);
      Iterator targetIte = targetList.iterator();
      while (targetIte.hasNext()) {
        Element mapper = (Element) targetIte.next();
        if (null != mapper) {
          // Only the first matching child counts: with two authservlet-port tags holding " 7000 "
          // and "7001", the result is "7000" after trimming.
          return mapper.getTextTrim();
        }
      }
    }
    return ret;
  }

}
