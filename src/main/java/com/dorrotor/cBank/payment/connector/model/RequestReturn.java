/*
 * Models a return request: the constructor fixes the sales type to "92", and the class appends
 * DEL_RECEIPT_NUM, DEL_PAYMENT_DIVISION and DEL_TRAN_DATE values after whatever RequestData
 * produces. setRefSalesType validates the division against the inherited PAYMENT_DIVISIONS list.
 * getBytes and getLogString both need all three values set. Otherwise they throw
 * UnPreparedRequestException with codes "921", "922" and "923", checked in that order.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.AuthUtils;
import com.dorrotor.cBank.payment.connector.DoubleByteArgumentException;
import com.dorrotor.cBank.payment.connector.NotNumberArgumentException;
import com.dorrotor.cBank.payment.connector.NotReservedArgumentException;
import com.dorrotor.cBank.payment.connector.NullArgumentException;
import com.dorrotor.cBank.payment.connector.OutOfLengthException;
import com.dorrotor.cBank.payment.connector.ParameterException;
import com.dorrotor.cBank.payment.connector.UnPreparedRequestException;

import java.net.URLEncoder;

/**
 * 
 * 決済返品リクエストのモデルクラスです。<br>
 * 
 * <br>
 */
public class RequestReturn extends RequestData {

	private static final String SALES_TYPE = "92";

    private static final String REF_DIVIISON = "DEL_PAYMENT_DIVISION=";
    
	private static final int REF_SALES_TYPE_SIZE = 2;
	
	private byte[] refSalesType = null;
    
    /**
     * デフォルトコンストラクタ
     * @throws ParameterException
     */
    public RequestReturn() throws ParameterException {
        super(SALES_TYPE);
    }

    /**
     * 取引区分を設定する。<br>
     * 
     * @param s
     *            取引区分
     * @throws ParameterException
     *             取引区分のパラメータ設定に誤りがあった場合スローされます。
     */
    public void setRefSalesType(int s) throws ParameterException {

        // An int such as 5 becomes "5" and fails the two-byte length check, so the int form only
        // succeeds for two-digit values.
        setRefSalesType(Integer.toString(s));
    }

    /**
     * 取引区分を設定する。<br>
     * 
     * @param s
     *            取引区分
     * @throws ParameterException
     *             取引区分のパラメータ設定に誤りがあった場合スローされます。
     */
    public void setRefSalesType(String s) throws ParameterException {
        // Code "922" is also what getBytes and getLogString raise when this field is unset.
        final String n = "922";

        try {

            if (s == null) {
                throw new NullArgumentException(n);
            }
            if (!AuthUtils.isSinglBytes(s)) {
                throw new DoubleByteArgumentException(n);
            }
            // Exactly two bytes, e.g. "01"; the parsed number must then appear in
            // PAYMENT_DIVISIONS, and the original text is what gets stored.
            if (AuthUtils.getByteSize(s) != REF_SALES_TYPE_SIZE) {
                throw new OutOfLengthException(n);
            }

            try {
                int i = Integer.parseInt(s);
                boolean f = false;
                for (int ii = 0; ii < PAYMENT_DIVISIONS.length; ii++) {
                    if (PAYMENT_DIVISIONS[ii] == i) {
                        f = true;
                        break;
                    }
                }
                if (f) {
                    this.refSalesType = s.getBytes();
                } else {
                    throw new NotReservedArgumentException(n);
                }
            } catch (NumberFormatException e) {
                throw new NotNumberArgumentException(n);
            }
        } catch (ParameterException e) {
            throw e;
        } catch (Throwable t) {
            throw new ParameterException(n, t);
        }

    }
    
	/**
	 * リクエスト電文データを取得する。
	 * 
	 * @return リクエスト電文データ
	 */
	public byte[] getBytes() throws ParameterException {
		StringBuffer sb = new StringBuffer();
		sb.append(new String(super.getBytes()));
		// Appended after the parent's query string in the order receipt number, division, date;
		// the first unset value aborts the build.
		if (this.delReceiptNum == null) {
			throw new UnPreparedRequestException("921");
		}
		sb.append("&").append("DEL_RECEIPT_NUM=").append(URLEncoder.encode(new String(this.delReceiptNum)));

		if (this.refSalesType == null) {
			throw new UnPreparedRequestException("922");
		}
		sb.append("&").append(REF_DIVIISON).append(URLEncoder.encode(new String(this.refSalesType)));
		
		if (this.delTranDate == null) {
			throw new UnPreparedRequestException("923");
		}
		sb.append("&").append("DEL_TRAN_DATE=").append(URLEncoder.encode(new String(this.delTranDate)));
		return sb.toString().getBytes();
	}

	/**
	 * リクエスト電文ロギング用の文字列を取得する。
	 * 
	 * @return リクエスト電文ロギング用文字列
	 */
	public String getLogString() throws ParameterException {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getLogString());

		// Same order and same codes as getBytes, but comma-joined and not URL-encoded.
		if (this.delReceiptNum == null) {
			throw new UnPreparedRequestException("921");
		}
		sb.append(",").append(new String(this.delReceiptNum));

		if (this.refSalesType == null) {
			throw new UnPreparedRequestException("922");
		}
		sb.append(",").append(new String(this.refSalesType));
		
		if (this.delTranDate == null) {
			throw new UnPreparedRequestException("923");
		}
		sb.append(",").append(new String(this.delTranDate));
		return sb.toString();
	}
}
