/*
 * Locates payment.xml under a server root and keeps the child element named by the caller as
 * static state for the class. Initialize() builds the path, loads the file and stores the element
 * in targetRoot. A non-null path marks that a load succeeded.
 */
package com.dorrotor.cBank.payment.util;

import com.dorrotor.cBank.payment.PaymentInvalidSystemParameterException;
import com.dorrotor.cBank.payment.PaymentSystemException;
import com.dorrotor.cBank.util.XMLFileLoader;

import org.jdom.Element;

/**
 * 
 * 目的：
 * 決済に必要な設定情報を環境設定ファイルから読み込むためのクラスを定義する
 *
 */
public class PaymentProp {



    protected static final String XML_PAYMENT_PROPERTY              = "payment.xml";
    protected static final String SYSTEM_FILE_SEPARATOR             = "file.separator";


    protected static String          path                        = null;
    protected static Element         targetRoot                  = null;


    /**
     * Adds a separator only when the directory lacks one: with "/", both "/srv" and "/srv/" give
     * "/srv/payment.xml". A null directory returns the bare file name.
     */
    private static String createFilePath(String path, String fileName) {
        int       index   = 0;
        String    returnValue = null;
        String  separator = System.getProperty( SYSTEM_FILE_SEPARATOR );

        if ( null == path ) {
            return fileName;
        }

        index = path.length() -1;

        if ( !(separator.equals(path.substring(index))) ) {
            returnValue = new String( path + separator + fileName );
        } else {
            returnValue = new String( path + fileName );
        }

        return returnValue;
    }


    private static boolean loadXML( String targetName ) {
        boolean result;

        try {
            result     = true;
            // Any Throwable from reading or parsing, including a null root element, makes the load
            // report false.
            targetRoot = XMLFileLoader.getRootElement(path).getChild(targetName);
        } catch( Throwable throwable ) {
            result     = false;
        }

        return result;
    }


    public static synchronized boolean Initialize(String serverRoot, String targetName) throws PaymentSystemException{
    	boolean rc = true;
    	
    	// Only the first successful call loads; later calls return true without rereading. A failed
    	// load clears path again, so the next call retries.
    	if ( null == path ) {
    		path = createFilePath( serverRoot, XML_PAYMENT_PROPERTY );

	        if (loadXML(targetName) != true) {
	            path = null;
	            throw (new PaymentInvalidSystemParameterException( "901", "Property", "path", "決済設定ファイルのロードに失敗しました。") );
	        }
	    }
    	
	    // rc is never changed, so every call that does not throw returns true.
	    return rc;
    }
}
