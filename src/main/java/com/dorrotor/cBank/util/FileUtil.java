/*
 * Static helpers that check for or delete a file and save or load one Java-serialized object at a
 * file path. objectSave writes exactly one object with ObjectOutputStream, and objectLoad reads
 * one object back the same way. Both are static synchronized methods on this class, so a save and
 * a load through them never run at the same time. Neither throws: failures print a message and
 * return null or false.
 */
package com.dorrotor.cBank.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FileUtil implements Cloneable, Serializable {

  private static final String MSG_ERR_SECURITY = "セキュリティエラーが発生しました。:";
  private static final String MSG_ERR_FILEIO = "File I/Oエラーが発生しました。:";

  /**
   *  ファイルが存在するかどうかの処理
   *@param  fileName
   *@return         boolean
   */
  public static boolean isExistFile(String fileName) {

    File mf = new File(fileName);

    return mf.exists();
  }

  /**
   *  ファイルが存在する場合にファイルを削除する。
   *@param  fileName
   */
  public static void unlinkFile(String fileName) {

    // The existence check means delete is tried only on a path that exists, and delete's boolean
    // result is dropped, so a failed delete is not reported.
    if (isExistFile(fileName)) {
      File mf = new File(fileName);
      mf.delete();
    }
  }

  /**
   * オブジェクトのロード
   * @param fileName 
   * @return Object
   */
  public static synchronized Object objectLoad(String fileName) {

    Object obj = null;

    FileInputStream fis = null;
    ObjectInputStream ois = null;

    try {
      fis = new FileInputStream(fileName);
      ois = new ObjectInputStream(fis);
      // Any failure, such as a missing file, a class that can't be found, or a corrupt stream,
      // leaves obj null, so a caller can't tell a failure from a stored null.
      obj = ois.readObject();
      fis.close();
    } catch (Throwable e) {
      System.out.println(MSG_ERR_FILEIO + "[" + fileName + "]");
      try {
        // If the FileInputStream could not be opened, fis is still null here and the resulting
        // NullPointerException is swallowed by the inner catch.
        fis.close();
      } catch (Throwable ignore) {
      }
    }
    return obj;
  }

  /**
   *  オブジェクトの保存
   *@param  fileName 
   *@param  obj      保存するオブジェクト。
   *@return          保存の成否
   */
  public static synchronized boolean objectSave(String fileName, Object obj) {

    FileOutputStream fos = null;
    ObjectOutputStream oos = null;

    try {
      fos = new FileOutputStream(fileName);
      oos = new ObjectOutputStream(fos);
      oos.writeObject(obj);
      oos.flush();
      // After the flush, closing the underlying file stream is enough to finish the file.
      fos.close();

      return true;

    } catch (Throwable e) {
      System.out.println(MSG_ERR_FILEIO);
      try {
        fos.close();
      } catch (Throwable ignore) {
      }
    }
    return false;
  }
}
