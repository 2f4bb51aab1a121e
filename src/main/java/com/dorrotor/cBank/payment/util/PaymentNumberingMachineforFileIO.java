/*
 * Issues five-digit slip numbers per terminal ID and keeps the next number for each terminal in
 * its own text file. init() pairs terminal IDs with their starting numbers in the static hashmap
 * and validates the configured directory. getNumber() loads the stored value, wraps it, formats it
 * with zero padding and saves the incremented value back. Problems it detects are reported as
 * PaymentAuthorySystemException with code 901.
 */
package com.dorrotor.cBank.payment.util;

import com.dorrotor.cBank.payment.PaymentAuthorySystemException;
import com.dorrotor.cBank.util.FileUtil;
import com.dorrotor.cBank.util.FileUtilText;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * 目的：
 * 伝票番号を自動で取得するためのクラス
 * テキストファイルで発行した番号を保持する
 */
public class PaymentNumberingMachineforFileIO implements PaymentNumberingMachine,Cloneable,Serializable{
	// ファイル区切り文字のシステムプロパティ名
    protected static final String SYSTEM_FILE_SEPARATOR = "file.separator";
    
	private static final String ERROR_MESSAGE_PROPPATH 		= "決済設定ファイルへのパスが未設定です。パスを設定してください。";
	private static final String ERROR_MESSAGE_OBJECTLOAD	= "伝票番号のロードに失敗しました。";
	private static final String ERROR_MESSAGE_OBJECTSAVE	= "伝票番号の保存に失敗しました。";
	private static final String ERROR_MESSAGE_AUTHSET		= "伝票番号の自動取得に失敗しました。";
	private static final String ERROR_MESSAGE_CANTREAD		= "paymentterm.xml(<number-file-path>)で設定された伝票番号格納ファイルパスは、読み込めません。";
	private static final String ERROR_MESSAGE_CANTWRITE		= "paymentterm.xml(<number-file-path>)で設定された伝票番号格納ファイルパスは、書き込めません。";
	private static final String ERROR_MESSAGE_NOTEXIST		= "paymentterm.xml(<number-file-path>)で設定された伝票番号格納ファイルパスは、存在しません。";
	private static final String ERROR_MESSAGE_USEDEFAULT 	= "設定は無視し、デフォルトのカレントディレクトリを使用します。";

	/**
	 * Used as the relative file-name prefix when no checked directory is set; the terminal ID is
	 * appended to it.
	 */
	private static final String TARGET_FILE				= "number";
	private static final String DEFAULT_START_NUMBER	= "00001";
	private static final String DEFAULT_END_NUMBER		= "89999";
	private static final String FORMAT_OF_NUMBER 		= "00000";

	/**
	 * Numbers run from MIN_NUMBER to MAX_NUMBER and then wrap back to MIN_NUMBER.
	 */
	private static final int MAX_NUMBER = 89999;
	private static final int MIN_NUMBER = 1;
	
	private HashMap list = null;

	private String numberPath = null;

	/**
	 * True only when init() passed all its path checks; getNumber() ignores numberPath while this
	 * is false.
	 */
	private boolean isChecked = false;
	// 端末IDと伝票番号の初期値を格納するマップ
	public static HashMap hashmap = new HashMap();

	public void init(String path) {
		//伝票番号を発行するコンフィグを取得する
		List termInfoWork = PaymentTermPropPaymentOne1.getTermInfo();
		List rrInfoWork   = PaymentTermPropPaymentOne1.getReceiptInfo();
		// Terminal IDs and starting numbers are paired by position, so IDs [A, B] with numbers
		// [100, 200] map A to 100. Lists of differing length abort init.
		if ( rrInfoWork.size() != termInfoWork.size()){
			isChecked = false;
			// Thrown without a throws clause, so PaymentAuthorySystemException is unchecked.
			throw (new PaymentAuthorySystemException( "901", ERROR_MESSAGE_AUTHSET ));
		}else{
			for(int i =0; i<termInfoWork.size(); i++){
				//端末IDと伝票発行番号をマップにセット
				hashmap.put(termInfoWork.get(i), rrInfoWork.get(i));
			}
		}
		// パスの詳細チェック
		// Null チェック
		if ( null == path ) {
			isChecked = false;
			throw (new PaymentAuthorySystemException( "901", ERROR_MESSAGE_AUTHSET ));
		}
		else {
			File file = new File( path );
			// DIR チェック
			if ( file.isDirectory() ) {
				isChecked = true;
				// createFilePath returns the directory with a trailing separator and does not
				// append TARGET_FILE, so number files are named as the directory plus the terminal
				// ID.
				this.numberPath = createFilePath( path, TARGET_FILE );
				file = new File( this.numberPath );
				// ファイルが存在するかどうか
				if ( file.exists() ) {
					// ファイルが読み取り可能かどうか
					if ( !(file.canRead()) ) {
						isChecked = false;
						throw (new PaymentAuthorySystemException( "901", ERROR_MESSAGE_AUTHSET ));
					}
					// ファイルが書き込み可能かどうか
					if ( !(file.canWrite()) ) {
						isChecked = false;
						throw (new PaymentAuthorySystemException( "901", ERROR_MESSAGE_AUTHSET ));
					}
				}
			}
			else {
				isChecked = false;
				throw (new PaymentAuthorySystemException( "901", ERROR_MESSAGE_AUTHSET ));
			}
		}
	}
	
	public String getNumber(String terminalId) throws PaymentAuthorySystemException{
		// The number files are shared by every instance, so the class itself is locked.
		synchronized (PaymentNumberingMachineforFileIO.class) {
		String number = null;
		int intNumber;

		try{
			// Falls back to the relative prefix when init() did not complete its checks.
			if ( null == this.numberPath || 0 == this.numberPath.length() || !(isChecked) ) {
				this.numberPath = TARGET_FILE;
			}
			// 現在の伝票番号をロードする。
			intNumber = load(terminalId);
			// 最大伝票番号に達した場合、番号を１に戻す。
			if ( intNumber > MAX_NUMBER ) {
				intNumber = MIN_NUMBER;
			}
	
			// 伝票番号をint型からString型に変換する。(5桁のゼロ埋めを行う。)
			DecimalFormat fm = new DecimalFormat(FORMAT_OF_NUMBER);
			number = fm.format( intNumber );
			
			// 次回の伝票番号を求める。
			intNumber++;
			// 伝票番号を保存する。
			save( intNumber, terminalId );
		
		}catch(PaymentAuthorySystemException e){
			// Rethrown with the same code and message, so the original exception is not attached.
			throw (new PaymentAuthorySystemException( "901", ERROR_MESSAGE_AUTHSET ));
		}
		return number;
		}
	}

	private int load(String terminalId) throws PaymentAuthorySystemException {
		int number = 0;
		String numberFilePath = this.numberPath + terminalId;
		
		if ( !(FileUtil.isExistFile( numberFilePath )) ) {
			try {
				// With no file yet, counting starts from the terminal's configured number. A
				// terminal missing from hashmap, for example before init(), makes parseInt fail
				// and yields code 901.
				number = Integer.parseInt((String)hashmap.get(terminalId));
			} catch (Exception e) {
				throw (new PaymentAuthorySystemException( "901", ERROR_MESSAGE_AUTHSET ));
			}
		}
		else{
			number = FileUtilText.textLoad( numberFilePath );
			// A stored 0 is treated like a missing file and restarts from the configured number.
			if ( 0 == number ) {
				try {
					number = Integer.parseInt((String)hashmap.get(terminalId));
				} catch (Exception e) {
					throw (new PaymentAuthorySystemException( "901", ERROR_MESSAGE_AUTHSET ));
				}
				
			}
		}
		return number;
	}

	private void save(int number,String terminalId) {
		String numberFilePath = this.numberPath + terminalId;
		// A false result from textSave is turned into code 901.
		if ( FileUtilText.textSave(numberFilePath, number) == false ) {
			throw (new PaymentAuthorySystemException( "901", ERROR_MESSAGE_AUTHSET ));
		}
	}


	private String createFilePath(String path, String fileName) {
		int index = 0;
		String returnValue = null;
		String separator = System.getProperty( SYSTEM_FILE_SEPARATOR );

		if ( null == path ) {
			return fileName;
		}

		// With separator "/", both "/data" and "/data/" become "/data/".
		index = path.length() -1;

		if ( !(separator.equals(path.substring(index))) ) {
			returnValue = new String( path + separator );
		}
		else {
			returnValue = new String( path );
		}
		
		return returnValue;
	}

}
