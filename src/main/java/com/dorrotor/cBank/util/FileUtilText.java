/*
 * Stores one int as decimal text at a file path and reads it back, next to the serialized-object
 * helpers it inherits. textSave prints the number with no line ending, and textLoad parses the
 * first line. Failures give 0 or false and print nothing.
 */
package com.dorrotor.cBank.util;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;

/**
 *  ファイル操作ユーティルティ
 */
public class FileUtilText extends FileUtil {

  /**
   * テキストファイルの先頭行を整数として読み込む。失敗時は0を返す。
   * @param fileName 
   * @return int
   */
  public synchronized static int textLoad(String fileName) {

    FileReader fr;
    BufferedReader br;

    try {
      fr = new FileReader(fileName);
      br = new BufferedReader(fr);

      String temp = br.readLine();
      br.close();

      // A missing file, an empty file (readLine gives null) or text such as "12a" all throw into
      // the catch, so a result of 0 can't be told apart from a stored 0.
      return Integer.parseInt(temp);

    } catch (Throwable e) {
    }
    return 0;
  }

  /**
   *  テキストファイルの保存
   *@param  fileName 
   *@param  obj      保存する値。
   *@return          保存の成否
   */
  public synchronized static boolean textSave(String fileName, int obj) {

    FileOutputStream fos;
    PrintWriter dos;

    try {
      fos = new FileOutputStream(fileName);
      dos = new PrintWriter(fos);

      dos.print(obj);
      dos.flush();
      dos.close();

      return true;

    } catch (Throwable e) {
    }
    return false;
  }
}
