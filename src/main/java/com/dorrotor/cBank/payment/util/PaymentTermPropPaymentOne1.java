/*
 * Reads terminal IDs, receipt numbers and the number-file path from sections under the inherited
 * static targetRoot. PaymentTermProp.Initialize sets targetRoot from paymentterm.xml. The list
 * getters hand a section element to getSubTagList and collect the trimmed text of all its
 * children. They turn an empty result or any Throwable into null plus a console message.
 * getNumberInfo uses getSubTagValue, which returns the first matching child's text or "".
 * Initialize must have succeeded first; otherwise targetRoot is null, getChild throws, and each
 * getter returns null.
 */
package com.dorrotor.cBank.payment.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/*******************************************************************************
 *  パスワンクライアントアタッチメント
 *  各環境変数参照用ラッパークラス
 *  XML定義ファイルからの読み込み設定を行う。
 *********************************************************************************/
public class PaymentTermPropPaymentOne1 extends PaymentTermProp {



  /**
   * 決済設定定義XMLローカル（FEP)連携定義子タグ キー定義
   */
  private static final String XML_KEY_TERMINFO = "term-info";               //端末IDと生成情報
  /**
   * term-id, receipt-num and term-class are not used in any lookup here, because getSubTagList
   * reads every child regardless of tag name.
   */
  private static final String XML_KEY_TERMID = "term-id";                 //端末ID
  private static final String XML_KEY_RECEIPTINFO = "receipt-info";         //初期伝票番号
  private static final String XML_KEY_RECEIPTNUM = "receipt-num";           //伝票番号
  private static final String XML_KEY_TERMCLASS = "term-class";             //端末クラス情報
  private static final String XML_KEY_NUMBERINFO = "number-info";           //採番情報
  private static final String XML_KEY_NUMBERPATH = "number-file-path";      //採番ファイルパス
  private static final String XML_KEY_NUMBERCLASS = "number-class";      //採番クラス


  /**
   * 端末情報獲得
   * @return List 端末情報リスト
   */
  public static List getTermInfo() {
    List tmplist = null;
    try {
      // Every child of term-info is taken in document order, so any child element, not only
      // term-id, ends up in the list.
      tmplist = getSubTagList(targetRoot.getChild(XML_KEY_TERMINFO));
      if (null == tmplist) {
        System.out.println("決済設定ファイルからの端末情報取得でエラーが発生しました。");
        return null;
      } else if (0 == tmplist.size()) {
        System.out.println("決済設定ファイルに端末情報が設定されていません。");
        return null;
      } else {
        return tmplist;
      }
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからの端末情報取得でエラーが発生しました。");
      System.out.println(e);
      return null;
    }
  }

  /**
   * 伝票番号情報獲得
   * @return List 伝票番号情報リスト
   */
  public static List getReceiptInfo() {
    List tmplist = null;
    try {
      // Every child of receipt-info is collected the same way, so each child's trimmed text
      // becomes one list entry.
      tmplist = getSubTagList(targetRoot.getChild(XML_KEY_RECEIPTINFO));
      if (null == tmplist) {
        System.out.println("決済設定ファイルからの伝票番号情報取得でエラーが発生しました。");
        return null;
      } else if (0 == tmplist.size()) {
        System.out.println("決済設定ファイルに伝票番号情報が設定されていません。");
        return null;
      } else {
        return tmplist;
      }
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからの伝票番号情報取得でエラーが発生しました。");
      System.out.println(e);
      return null;
    }
  }

  /**
   *   採番情報獲得
   *
   * @return String 売り上げ番号生成用ファイルパス
   */
  public static String getNumberInfo() {
    String tmp = null;
    try {
      // A missing number-info section or number-file-path tag returns "", so callers must handle
      // both "" and null.
      tmp = getSubTagValue(targetRoot.getChild(XML_KEY_NUMBERINFO) , XML_KEY_NUMBERPATH);
    } catch (Throwable e) {
      System.out.println("決済設定ファイルからの採番情報取得でエラーが発生しました。");
      System.out.println(e);
      return null;
    }
    return tmp;
  }

  /**
   * 一つのTagの値獲得処理
   *
   * @param targetElement 検索対象のエレメント
   * @param key XML内、子供のTag名前
   * @return String XML内、一つのTagの値
   */
  public static String getSubTagValue(Element targetElement, String key) {
    // Same first-match rule as getSubTagValue in PaymentPropPaymentOne1: "" when targetElement is
    // null or has no child named key.
    String ret = "";
    if (null != targetElement) {
      List targetList = targetElement.getChildren(key);
      Iterator targetIte = targetList.iterator();
      while (targetIte.hasNext()) {
        Element mapper = (Element) targetIte.next();
        if (null != mapper) {
          return mapper.getTextTrim();
        }
      }
    }
    return ret;
  }

  /**
   * 複数のTagの値獲得処理（端末情報取得用）
   *
   * @param targetElement 検索対象のエレメント
   * @return List XML内、複数Tagの値
   */
  public static List getSubTagList(Element targetElement) {
    // The list is created up front so a null element yields an empty list rather than null.
    ArrayList tmpList = new ArrayList();
    if (null != targetElement) {
      Iterator targetIte = targetElement.getChildren().iterator();
      while (targetIte.hasNext()) {
        Element mapper = (Element) targetIte.next();
        // Each entry is trimmed text, so an element with only whitespace adds "" to the list
        // rather than being skipped.
        tmpList.add(mapper.getTextTrim());
      }
      return tmpList;
    }
    return tmpList;
  }



}
