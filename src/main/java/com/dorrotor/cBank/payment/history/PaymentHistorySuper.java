/*
 * Base class for the payment log writers: it owns the date formats, a per-instance log_num and the
 * transaction log, and leaves upLog and downLog to subclasses. The constructor fixes the
 * transaction log file name once, with the current day's suffix, and checks that the file can be
 * appended to. If it cannot, the constructor throws a bare IOException, whose exact form
 * PaymentHistoryFactory relies on. Both tranLog methods then append timestamped lines to that
 * fixed file, so unlike the request and response logs, this log does not switch files when the day
 * changes.
 */
package com.dorrotor.cBank.payment.history;

import com.dorrotor.cBank.payment.util.PaymentPropPaymentOne1;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * このクラスではログ出力時のログの内容を、ファイルに出力します。
 * ファイル入出力が不能になった場合、デフォルトフォルダを使用して処理を継続します。
 * デフォルトのファイルさえアクセスできなくなった場合は、ログ書き込みを行いません。
 */
public abstract class PaymentHistorySuper implements com.dorrotor.cBank.payment.history.PaymentHistory, java.io.Serializable{

  /** メッセージ定数 */
  protected static final String UPLOG_IO_ERROR = "paymenthistory.xml(<uplog-name>)で設定された要求電文ログ出力パスは、書き込めません。";
  protected static final String DOWNLOG_IO_ERROR = "paymenthistory.xml(<downlog-name>)で設定された応答電文ログ出力パスは、書き込めません。";
  protected static final String TRANLOG_IO_ERROR = "paymenthistory.xml(<tranlog-name>)で設定されたトランザクションログ出力パスは、書き込めません。";
  protected static final String USE_DEFAULT = "設定は無視し、デフォルトのカレントディレクトリを使用します。";
  protected static final String IO_ERROR = "File I/Oエラーが発生しました。";
  protected static final String UPLOG_ERROR = "要求電文ログの出力に失敗しました。";
  protected static final String DOWNLOG_ERROR = "応答電文ログの出力に失敗しました。";
  protected static final String TRANLOG_ERROR = "トランザクションログの出力に失敗しました。";

  protected SimpleDateFormat OutDateTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
  protected SimpleDateFormat FileExtension = new SimpleDateFormat(".yyyy-MM-dd");

  protected static final String UP_FILE_NAME = "uplog";
  protected static final String DOWN_FILE_NAME = "downlog";
  protected static final String TRAN_FILE_NAME = "tranlog";

  protected SimpleDateFormat f = new SimpleDateFormat("HHmmssSSS");
  protected String log_num = "";

  String tranLogName = "";

  public PaymentHistorySuper() throws IOException {

    // log_num tags every line this instance writes with its creation time of day. For example, an
    // instance created at 14:05:09.123 writes "140509123", and two instances created in the same
    // millisecond share the same value.
    log_num = f.format(new Date(System.currentTimeMillis()));

    // トランザクション・ログの出力ファイル名を取得
    try {
      Date date = new Date(System.currentTimeMillis());
      // Any failure while getting the name is replaced by a message-less IOException.
      tranLogName = PaymentPropPaymentOne1.getTranLogName() + FileExtension.format(date);
    }catch (Exception e) {
      throw new IOException();
    }

    //トランザクション・ログの出力ファイルに対して、書き込み可能である事を確認する。
    try {
      File tranLog = new File(tranLogName);
      // getParent returns null for a name without a directory part, so new File(null) throws and
      // such a name is rejected, just like a missing directory.
      File tranLogDir= new File(tranLog.getParent());
      if (tranLog.isDirectory() || !tranLogDir.isDirectory()){
        throw new IOException();
      }
      FileWriter fWriter = new FileWriter(tranLogName, true);
      // Appending an empty string creates the file if it is absent without adding content, which
      // tests that the file can be written.
      fWriter.write("");
      fWriter.flush();
      fWriter.close();
    }catch (Exception e) {
      throw new IOException();
    }
  }

  public void init() {
  }

  /**
   * 要求電文の出力を行います。
   * @param outString 要求電文の内容
   */
  public abstract void upLog(String outString);

  /**
   * 応答電文の出力を行います。
   * @param outString 応答電文の内容
   */
  public abstract void downLog(String outString);

  /**
   * トランザクション・ログを出力します。
   * @param outString ログの内容
   */
  public final synchronized void tranLog(String outString) {
    Date date = null;
    FileWriter fWriter = null;

    try {
      date = new Date(System.currentTimeMillis());

      try {
        // Only a failed open falls back to standard output, without the CRLF; other errors are
        // reported there by the outer catch.
        fWriter = new FileWriter(tranLogName,true);
        fWriter.write(OutDateTime.format(date) + "," + log_num +
                      "," +outString + "\r\n");
        fWriter.flush();
      }
      catch (java.io.FileNotFoundException fe) {
        //設定値を無視し、標準メッセージ出力する
        System.out.println(OutDateTime.format(date) + "," +
                           log_num + "," + outString);
      }
    }
    catch (Exception e) {
      System.out.println(IO_ERROR);
      System.out.println(TRANLOG_ERROR);
    }
    finally {
      try {
        if (fWriter != null) {
          fWriter.close();
        }
      }catch (Exception fe) {
      }
    }
  }

  /**
   * トランザクション・ログ(Exception)を出力します。
   * @param ex 出力する例外
   */
  public final synchronized void tranLog(Exception ex) {
    Date date = null;
    FileWriter fWriter = null;

    try {
      date = new Date(System.currentTimeMillis());

      try {
        fWriter = new FileWriter(tranLogName,true);
        // ex.toString() already includes the message when there is one. An Exception with message
        // "bad" is written as "java.lang.Exception: bad: bad", and one without a message as
        // "java.lang.Exception: null".
        fWriter.write(OutDateTime.format(date) + "," + log_num +
                      "," +
                      ex.toString() + ": " + ex.getMessage() + "\r\n");
        fWriter.flush();
      }
      catch (java.io.FileNotFoundException fe) {
        //設定値を無視し、標準メッセージ出力する
        System.out.println(OutDateTime.format(date) + "," +
                           log_num + "," + ex.toString() + ": " +
                           ex.getMessage() + "\r\n");
      }
    }
    catch (Exception e) {
      System.out.println(IO_ERROR);
      System.out.println(TRANLOG_ERROR);
    }
    finally {
      try {
        if (fWriter != null) {
          fWriter.close();
        }
      }catch (Exception fe) {
      }
    }
  }
}
