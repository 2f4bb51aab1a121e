/*
 * Appends request (up) and response (down) messages to daily files, and inherits the transaction
 * log, the date formats and log_num from PaymentHistorySuper. Each call looks up its base name
 * through PaymentHistoryPropFileOut and adds the current day's FileExtension suffix, so output
 * moves to a new file when the day changes. A file that cannot be opened is retried once under the
 * built-in name in the current directory. Failures are printed on standard output or dropped, and
 * no Exception escapes either method.
 */
package com.dorrotor.cBank.payment.history;

import java.io.FileWriter;
import java.util.Date;

/**
 * このクラスではログ出力時のログの内容を、ファイルに出力します。
 */
public class PaymentFileOutHistory extends com.dorrotor.cBank.payment.history.PaymentHistorySuper
    implements com.dorrotor.cBank.payment.history.PaymentHistory,
               java.io.Serializable{

  public PaymentFileOutHistory() throws Exception {
    super();
  }

  /**
   * 要求電文の出力を行います。
   * @param outString 要求電文の内容
   */
  public synchronized void upLog(String outString) {

      String filename = "";
      try {
        // If this lookup throws, the lowercase UP_FILE_NAME constant "uplog" is used, which
        // differs from the "upLog" default that PaymentHistoryPropFileOut returns on its own
        // errors.
        filename = PaymentHistoryPropFileOut.getUpLogName();
      }catch (Exception e) {
        filename = UP_FILE_NAME;
      }
      FileWriter fWriter = null;

      try {
        Date date = new Date(System.currentTimeMillis());

        try {
          fWriter = new FileWriter(filename + FileExtension.format(date),true);
          // Each line reads "yyyy/MM/dd HH:mm:ss.SSS,<log_num>,<message>" and ends with CRLF.
          // Because the method is synchronized, two threads using this instance never use the
          // shared SimpleDateFormat objects at the same time.
          fWriter.write(OutDateTime.format(date) + "," + log_num +
                        "," +outString + "\r\n");
          fWriter.flush();
        }
        catch (java.io.FileNotFoundException fe) {
          // Only a failed open retries in the current directory; any other exception is reported
          // on standard output by the outer catch.
          try {
            System.out.println(UPLOG_IO_ERROR);
            System.out.println(USE_DEFAULT);
            //設定値を無視し、カレントディレクトリに出力する
            fWriter = new FileWriter( UP_FILE_NAME + FileExtension.format(date), true);
            fWriter.write( OutDateTime.format(date) + "," + log_num + "," + outString + "\r\n");
            fWriter.flush();
          }
          catch (java.io.FileNotFoundException fe2) {
            System.out.println(IO_ERROR);
            System.out.println(UPLOG_ERROR);
          }
          catch (Exception ke) {
          }
        }
      }
      catch (Exception e) {
        System.out.println(IO_ERROR);
        System.out.println(UPLOG_ERROR);
      }
      finally {
        // A failed open never assigns fWriter, so at most one writer is open at this point, and
        // this closes it.
        try {
          if (fWriter != null) {
            fWriter.close();
          }
        }catch (Exception fe) {
        }
      }
  }

  /**
   * 応答電文の出力を行います。
   * @param outString 応答電文の内容
   */
  public synchronized void downLog(String outString) {

      String filename = "";
      try {
          filename = PaymentHistoryPropFileOut.getDownLogName();
      }catch (Exception e) {
          filename = DOWN_FILE_NAME;
      }
      FileWriter fWriter = null;

      try {
        Date date = new Date(System.currentTimeMillis());

        try {
          fWriter = new FileWriter(filename + FileExtension.format(date),true);
          fWriter.write(OutDateTime.format(date) + "," + log_num +
                        "," +outString + "\r\n");
          fWriter.flush();
        }
        catch (java.io.FileNotFoundException fe) {
          // A configured name that cannot be opened is retried once as DOWN_FILE_NAME in the
          // current directory, with the same date suffix and the same line text.
          try {
            System.out.println(DOWNLOG_IO_ERROR);
            System.out.println(USE_DEFAULT);
            //設定値を無視し、カレントディレクトリに出力する
            fWriter = new FileWriter( DOWN_FILE_NAME + FileExtension.format(date), true);
            fWriter.write( OutDateTime.format(date) + "," + log_num + "," + outString + "\r\n");
            fWriter.flush();
          }
          catch (java.io.FileNotFoundException fe2) {
            System.out.println(IO_ERROR);
            System.out.println(DOWNLOG_ERROR);
          }
          catch (Exception ke) {
          }
        }
      }
      catch (Exception e) {
        System.out.println(IO_ERROR);
        System.out.println(DOWNLOG_ERROR);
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
