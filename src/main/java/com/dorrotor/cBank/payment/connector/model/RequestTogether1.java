/*
 * Builds the installment payment request for processing type "31", adding a first payment month
 * and a number of payments to the fields produced by RequestData. Each setter checks its text for
 * single-byte characters, byte length, numeric form and range, zero-pads it to two characters, and
 * assigns the field only after every check passes, so a rejected value leaves the earlier one in
 * place. getBytes appends both values as URL-encoded GET-style parameters after the base request,
 * while getLogString appends them as comma-separated values; both turn a still-unset field into
 * "00" and store that default.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.AuthUtils;
import com.dorrotor.cBank.payment.connector.DoubleByteArgumentException;
import com.dorrotor.cBank.payment.connector.NotNumberArgumentException;
import com.dorrotor.cBank.payment.connector.OutOfLengthException;
import com.dorrotor.cBank.payment.connector.OutOfRangeException;
import com.dorrotor.cBank.payment.connector.ParameterException;

import java.net.URLEncoder;

/**
 * 分割払いリクエストオブジェクト1.<br/>
 *
 */
public class RequestTogether1 extends RequestData {
    /** 【処理区分】 */
    private static final String SALES_TYPE = "31"; /*指定固定*/

    /** 【初回支払月】 */
    private byte[] divStartMonth = null;

    /** 【初回支払月】 バイト数 */
    private static final int DIV_START_MONTH_SIZE = 2;

    /** 【支払回数】 */
    private byte[] divNum = null;

    /** 【支払回数】 バイト数 */
    private static final int DIV_NUM_SIZE = 2;

    /** ＧＥＴ形式時の初回支払月パラメータ名 */
    private static final String PAY_START_MONTH = "PAY_START_MONTH=";

    /** ＧＥＴ形式時の支払回数パラメータ名 */
    private static final String INSTALLMENT_NUM = "DIV_NUM=";

    /***************************************************************************************************
     *  コンストラクタ群。
     ***************************************************************************************************/
    /**
     * 分割払いオブジェクト1を作成します.<br/>
     *
     */
    public RequestTogether1() throws ParameterException {
        // Hands the fixed processing type "31" to the RequestData constructor; the base output
        // comes before this class's fields in both getBytes and getLogString.
        super(SALES_TYPE);
    }

    /***************************************************************************************************
     *  【初回支払月】をセットします。<br/>
     ***************************************************************************************************/
    /**
     * 【初回支払月】をセットします.<br/>
     *
     */
    public void setStartMonth(int value) throws ParameterException{
        // Goes through the String checks via its decimal text: 3 becomes "3" and is stored as
        // "03", 123 fails the length check and -1 fails the range check.
        setStartMonth(Integer.toString(value));
    }

    /**
     * 【初回支払月】をセットします.<br/>
     * 桁数が足りない場合は、上位ゼロをつけます。<br/>
     * (例) 1⇒"01"<br/>
     *
     */
    public void setStartMonth( String value ) throws ParameterException{

        //【初回支払月】サブエラー番号
        String subErrorCode = "311";

        // A ParameterException leaves through the first catch as thrown; any other Throwable, such
        // as an unchecked error from the AuthUtils helpers, is wrapped in a ParameterException
        // carrying sub error code 311.
        try{

            //【初回支払月】が未設定の場合
            if ( value == null )  {
                // A null month is not an error: the field takes the AuthUtils.getZero text for the
                // two-byte width and the method returns before any check runs.
                divStartMonth = new String( AuthUtils.getZero(DIV_START_MONTH_SIZE) ).getBytes();
                return;
            }

            //【初回支払月】が半角以外の場合
            if( !AuthUtils.isSinglBytes( value )) throw new DoubleByteArgumentException( subErrorCode );

            //【初回支払月】の長さを超えた場合
            if( AuthUtils.getByteSize( value ) > DIV_START_MONTH_SIZE )    throw new OutOfLengthException( subErrorCode );

            //数字でない項目があった場合例外を投げる。
            try {
                // An empty string or text such as "1a" makes parseInt throw NumberFormatException,
                // which becomes NotNumberArgumentException; the OutOfRangeException from the next
                // line is not caught by this inner catch.
                int num = Integer.parseInt( value );
                // Accepts 0 through 12, so 0 passes as well as the calendar months; "-1" fits in
                // two bytes and parses, but stops here.
                if( 0 > num || 12 < num )    throw new OutOfRangeException( subErrorCode );
            } catch ( NumberFormatException e ) {
                throw new NotNumberArgumentException( subErrorCode );
            }

            //【初回支払月】の桁数が足りない場合はば0を足す。
            while( DIV_START_MONTH_SIZE > value.length() ) {
                // Left-pads with '0' to two characters, e.g. "7" becomes "07" while "12" is kept
                // as it is.
                value = "0" + value;
            }

        } catch( ParameterException e) {
            throw e;
        } catch (Throwable e) {
            throw new ParameterException( subErrorCode, e );
        }

        //【初回支払月】をセットする。
        divStartMonth = value.getBytes();
    }

    /***************************************************************************************************
     *  【支払回数】をセットします。<br/>
     ***************************************************************************************************/
    /**
     * 【支払回数】をセットします.<br/>
     *
     */
    public void setDivNum(int value) throws ParameterException{
        // Same route as setStartMonth(int): 10 is stored as "10" and 100 fails the two-byte length
        // check.
        setDivNum(Integer.toString(value));
    }

    /**
     * 【支払回数】をセットします.<br/>
     * 桁数が足りない場合は、上位ゼロをつけます。<br/>
     * (例) 1⇒"01"<br/>
     *
     */
    public void setDivNum( String value ) throws ParameterException{

        //【支払回数】サブエラー番号
        String subErrorCode = "312";

        try{

            //【支払回数】が未設定の場合
            if ( value  == null )  {
                // Null stores the AuthUtils.getZero text for two bytes and skips validation, like
                // a null start month.
                divNum = new String( AuthUtils.getZero( DIV_NUM_SIZE ) ).getBytes();
                return;
            }

            //【支払回数】が半角以外の場合
            if( !AuthUtils.isSinglBytes( value )) throw new DoubleByteArgumentException( subErrorCode );

            //【支払回数】の長さを超えた場合
            if( AuthUtils.getByteSize( value ) > DIV_NUM_SIZE )    throw new OutOfLengthException( subErrorCode );

            //数字でない項目があった場合例外を投げる。
            try {
                int num = Integer.parseInt( value );
                // Only negative counts are rejected, so together with the two-byte limit any count
                // from 0 to 99 is accepted.
                if( 0 > num )    throw new OutOfRangeException( subErrorCode );
            } catch ( NumberFormatException e ) {
                throw new NotNumberArgumentException( subErrorCode );
            }

            //【支払回数】の桁数が足りない場合はば0を足す。
            while( DIV_NUM_SIZE > value.length() ) {
                value = "0" + value;
            }

        } catch( ParameterException e) {
            throw e;
        } catch (Throwable e) {
            throw new ParameterException( subErrorCode, e );
        }

        //【支払回数】をセットする。
        divNum = value.getBytes();

    }

    /***************************************************************************************************
     * 分割払いリクエストを<code>String</code>の形で取り出す。<br/>
     * prefix設定されたパラメータ名をつける。<br/>
     *
     ***************************************************************************************************/
    public byte[] getBytes() throws ParameterException {
        // Text is built with the platform default charset both ways: the base bytes become a
        // String, and the finished string is turned back into bytes. With month "04" and count
        // "10" the result is the base text followed by &PAY_START_MONTH=04&DIV_NUM=10.
        StringBuffer strBuf = new StringBuffer();

        //基底クラスのリクエストをつける。
        strBuf.append( new String( super.getBytes() ) );

        //【初回支払月】をセットする。入っていなければ0セント。
        if( null == divStartMonth ) {
            // Writing "00" back into the field means a second call, or a later getLogString, finds
            // the month already set.
            divStartMonth   = "00".getBytes();
            strBuf.append( "&" ).append( PAY_START_MONTH ).append( URLEncoder.encode( new String("00") ));
        } else {
            strBuf.append( "&" ).append( PAY_START_MONTH ).append( URLEncoder.encode( new String(divStartMonth) ));
        }

        //【支払回数】をセットする。入っていなければ0セント。
        if( null == divNum ) {
            divNum    = "00".getBytes();
            strBuf.append( "&" ).append( INSTALLMENT_NUM ).append( URLEncoder.encode( new String("00") ));
        } else {
            strBuf.append(  "&" ).append( INSTALLMENT_NUM ).append( URLEncoder.encode( new String(divNum) ));
        }

        return strBuf.toString().getBytes();
    }

    /***************************************************************************************************
    * 分割払いリクエストをログ出力用<code>String</code>の形で取り出す。<br/>
    ***************************************************************************************************/
    public String getLogString() throws ParameterException {
        // Same field order as getBytes but without parameter names: with month "04" and count "10"
        // the base log text is followed by ",04,10".
        StringBuffer strBuf = new StringBuffer();

        //基底クラスのリクエストをつける。
        strBuf.append( new String( super.getLogString() ) );

        //【初回支払月】をセットする。入っていなければ0セント。
        if( null == divStartMonth ) {
            divStartMonth   = "00".getBytes();
            strBuf.append( "," ).append( URLEncoder.encode( new String("00") ));
        } else {
            strBuf.append( "," ).append( URLEncoder.encode( new String(divStartMonth) ));
        }

        //【支払回数】をセットする。入っていなければ0セント。
        if( null == divNum ) {
            divNum    = "00".getBytes();
            strBuf.append( "," ).append( URLEncoder.encode( new String("00") ));
        } else {
            strBuf.append( "," ).append( URLEncoder.encode( new String(divNum) ));
        }

        return strBuf.toString();
    }

}
