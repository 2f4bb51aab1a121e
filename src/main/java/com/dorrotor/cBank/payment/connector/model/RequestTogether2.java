/*
 * Builds the installment payment request for processing type "32", which carries a first payment
 * month, a number of payments and a bonus amount on top of the fields produced by RequestData.
 * Each setter checks its text for single-byte characters, byte length, numeric form and range,
 * zero-pads it to the field width (two, two and eight characters) and stores it as bytes only
 * after all checks pass. getBytes emits the three values as URL-encoded GET-style parameters after
 * the base request, getLogString as comma-separated values; both default any unset field ("00",
 * "00", "00000000") and write that default back.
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
 * 分割払いリクエストオブジェクト2.<br/>
 *
 */
public class RequestTogether2 extends RequestData {

    /** 【処理区分】 */
    private static final String SALES_TYPE = "32";/*指定固定*/

    /** 【初回支払月】 */
    private byte[] divStartMonth = null;

    /** 【初回支払月】 バイト数*/
    private static final int DIV_START_MONTH_SIZE = 2;

    /** 【支払回数】 */
    private byte[] divNum = null;

    /** 【支払回数】 バイト数*/
    private static final int DIV_NUM_SIZE = 2;

    /** 【ボーナス加算額】 */
    private byte[] bonusAmount = null;

    /** 【ボーナス加算額】 バイト数*/
    private static final int BONUS_AMOUNT_SIZE = 8;

    /** ＧＥＴ形式時の初回支払月パラメータ名*/
    private static final String PAY_START_MONTH = "PAY_START_MONTH=";

    /** ＧＥＴ形式時の支払回数パラメータ名*/
    private static final String INSTALLMENT_NUM = "DIV_NUM=";

    /** ＧＥＴ形式時のボーナス加算額パラメータ名*/
    private static final String BONUS_AMOUNT = "BONUS_AMOUNT=";


    /***************************************************************************************************
     *  コンストラクタ群。
     ***************************************************************************************************/
    /**
     * 分割払いオブジェクト2を作成します.<br/>
     *
     */
    public RequestTogether2() throws ParameterException {
        // Hands the fixed processing type "32" to RequestData; its base output precedes the three
        // fields set here in both output forms.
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
        // Checks the decimal text of the int: 5 is stored as "05", 13 fails the range check and
        // 100 the length check.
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
        String subErrorCode = "321";

        // Failures carry sub error code 321; a ParameterException is rethrown as is and any other
        // Throwable is wrapped, and the field is assigned only after the try block completes.
        try{

            //【初回支払月】が未設定の場合
            if ( value == null )  {
                // Null stores the AuthUtils.getZero text for the two-byte width and returns
                // without validation.
                divStartMonth = new String( AuthUtils.getZero(DIV_START_MONTH_SIZE) ).getBytes();
                return;
            }

            //【初回支払月】が半角以外の場合
            if( !AuthUtils.isSinglBytes( value )) throw new DoubleByteArgumentException( subErrorCode );

            //【初回支払月】の長さを超えた場合
            if( AuthUtils.getByteSize( value ) > DIV_START_MONTH_SIZE )    throw new OutOfLengthException( subErrorCode );

            //数字でない項目があった場合例外を投げる。
            try {
                // Non-numeric text, including the empty string, ends up as
                // NotNumberArgumentException; the range exception below passes through this inner
                // catch untouched.
                int num = Integer.parseInt( value );
                // Months 0 to 12 are accepted; a parsed "-1" is caught here.
                if( 0 > num || 12 < num )    throw new OutOfRangeException( subErrorCode );
            } catch ( NumberFormatException e ) {
                throw new NotNumberArgumentException( subErrorCode );
            }

            //【初回支払月】の桁数が足りない場合はば0を足す。
            while( DIV_START_MONTH_SIZE > value.length() ) {
                // E.g. "9" is padded to "09".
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
        // Int form of setDivNum: 24 is stored as "24", 100 fails the length check.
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
        String subErrorCode = "322";

        try{

            //【支払回数】が未設定の場合
            if ( value  == null )  {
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
                // Only negatives fail, so with the two-byte width counts 0 to 99 pass.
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
     *  【ボーナス加算額】をセットする。<br/>
     ***************************************************************************************************/
    /**
     * 【ボーナス加算額】をセットします.<br/>
     *
     */
    public void setBonusAmount(int value) throws ParameterException{
        // Int form: 1500 becomes "1500" and is stored as "00001500", while 100000000 has nine
        // digits and fails the length check.
        setBonusAmount(Integer.toString(value));
    }

    /**
     * 【ボーナス加算額】をセットします.<br/>
     * 桁数が足りない場合は、上位ゼロをつけます。<br/>
     * (例) 1⇒"00000001"<br/>
     *
     */
    public void setBonusAmount( String value ) throws ParameterException{

        //【ボーナス加算額】エラーサブエラー番号
        String subErrorCode = "323";

        // Sub error code 323 marks every failure here, including wrapped non-ParameterException
        // errors; bonusAmount keeps its earlier value on failure.
        try{

            //【ボーナス加算額】が未設定の場合
            if ( value  == null )  {
                // Null stores the AuthUtils.getZero text for the eight-byte width and skips the
                // checks.
                bonusAmount = new String( AuthUtils.getZero( BONUS_AMOUNT_SIZE ) ).getBytes();
                return;
            }

            //【ボーナス加算額】が半角以外の場合
            if( !AuthUtils.isSinglBytes( value )) throw new DoubleByteArgumentException( subErrorCode );

            //【ボーナス加算額】の長さを超えた場合
            if( AuthUtils.getByteSize( value ) > BONUS_AMOUNT_SIZE )    throw new OutOfLengthException( subErrorCode );

            //数字でない項目があった場合例外を投げる。
            try {
                // Eight characters at most keeps the value at or below 99,999,999, inside the int
                // range, so NumberFormatException here comes from non-numeric text such as "" or
                // "12,000" rather than overflow.
                int num = Integer.parseInt( value );
                // Zero is allowed; a negative such as "-5000" fits eight bytes and parses, and is
                // rejected here.
                if( 0 > num )    throw new OutOfRangeException( subErrorCode );
            } catch ( NumberFormatException e ) {
                throw new NotNumberArgumentException( subErrorCode );
            }

            //【ボーナス加算額】の桁数が足りない場合はば0を足す。
            while( BONUS_AMOUNT_SIZE > value.length() ) {
                // Pads to eight characters: "1500" becomes "00001500".
                value = "0" + value;
            }

        } catch( ParameterException e) {
            throw e;
        } catch (Throwable e) {
            throw new ParameterException( subErrorCode, e );
        }

        //【ボーナス加算額】をセットする。
        bonusAmount = value.getBytes();

    }

    /***************************************************************************************************
     * 分割払いリクエストを<code>String</code>の形で取り出す。<br/>
     * prefix設定されたパラメータ名をつける。<br/>
     *
     ***************************************************************************************************/
    public byte[] getBytes() throws ParameterException {
        // The base request text comes first, then three URL-encoded parameters; with month "04",
        // count "10" and bonus "00050000" it ends in
        // &PAY_START_MONTH=04&DIV_NUM=10&BONUS_AMOUNT=00050000. The String and byte conversions
        // use the platform default charset.
        StringBuffer strBuf = new StringBuffer();

        //基底クラスのリクエストをつける。
        strBuf.append( new String( super.getBytes() ) );

        //【初回支払月】をセットする。入っていなければ0セント。
        if( null == divStartMonth ) {
            // The default is stored before it is encoded, so both branches send the field's
            // current content and later calls find it set.
            divStartMonth   = "00".getBytes();
            strBuf.append( "&" ).append( PAY_START_MONTH ).append( URLEncoder.encode( new String(divStartMonth) ));
        } else {
            strBuf.append( "&" ).append( PAY_START_MONTH ).append( URLEncoder.encode( new String(divStartMonth) ));
        }

        //【支払回数】をセットする。入っていなければ0セント。
        if( null == divNum ) {
            divNum    = "00".getBytes();
            strBuf.append( "&" ).append( INSTALLMENT_NUM ).append( URLEncoder.encode( new String(divNum) ));
        } else {
            strBuf.append( "&" ).append( INSTALLMENT_NUM ).append( URLEncoder.encode( new String(divNum) ));
        }

        //【ボーナス加算額】をセットする。入っていなければ00000000をセット。
        if( null == bonusAmount ) {
            // An unset bonus amount is sent as eight zeros and kept in the field.
            bonusAmount = "00000000".getBytes();
            strBuf.append( "&" ).append( BONUS_AMOUNT ).append( URLEncoder.encode( new String(bonusAmount) ));
        } else {
            strBuf.append( "&" ).append( BONUS_AMOUNT ).append( URLEncoder.encode( new String(bonusAmount) ));
        }

        return strBuf.toString().getBytes();
    }

    /***************************************************************************************************
     * 分割払い２リクエストをログ出力用<code>String</code>の形で取り出す。<br/>
     *
     ***************************************************************************************************/
    public String getLogString() throws ParameterException {
        // Values only, comma-separated, in the same order as getBytes: the example above logs as
        // the base text plus ",04,10,00050000".
        StringBuffer strBuf = new StringBuffer();

        //基底クラスのリクエストをつける。
        strBuf.append( new String( super.getLogString() ) );

        //【初回支払月】をセットする。入っていなければ0セント。
        if( null == divStartMonth ) {
            divStartMonth   = "00".getBytes();
            strBuf.append( "," ).append( URLEncoder.encode( new String(divStartMonth) ));
        } else {
            strBuf.append( "," ).append( URLEncoder.encode( new String(divStartMonth) ));
        }

        //【支払回数】をセットする。入っていなければ0セント。
        if( null == divNum ) {
            divNum    = "00".getBytes();
            strBuf.append( "," ).append( URLEncoder.encode( new String(divNum) ));
        } else {
            strBuf.append( "," ).append( URLEncoder.encode( new String(divNum) ));
        }

        //【ボーナス加算額】をセットする。入っていなければ00000000をセット。
        if( null == bonusAmount ) {
            // Like getBytes, this writes the eight-zero default into bonusAmount, so log output
            // and request output agree whichever runs first.
            bonusAmount = "00000000".getBytes();
            strBuf.append( "," ).append( URLEncoder.encode( new String(bonusAmount) ));
        } else {
            strBuf.append( "," ).append( URLEncoder.encode( new String(bonusAmount) ));
        }

        return strBuf.toString();
    }

}
