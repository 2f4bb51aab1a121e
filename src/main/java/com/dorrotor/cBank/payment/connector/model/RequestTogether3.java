/*
 * Builds the installment payment request for processing type "33", which adds a bonus payment
 * count and up to six bonus months to the first payment month and number of payments, after
 * RequestData's fields. The setters and addBonusMonth check single-byte text, byte length, numeric
 * form and range, zero-pad to two characters and store non-null values only after every check
 * passes; addBonusMonth puts each accepted month in the next of six slots, counted by nowSet.
 * getBytes and getLogString default unset scalars to "00" and keep that default, then always write
 * six bonus month entries, using stored months only in the first bonusNum slots.
 */
package com.dorrotor.cBank.payment.connector.model;

import com.dorrotor.cBank.payment.connector.AuthUtils;
import com.dorrotor.cBank.payment.connector.DoubleByteArgumentException;
import com.dorrotor.cBank.payment.connector.NotNumberArgumentException;
import com.dorrotor.cBank.payment.connector.OutOfLengthException;
import com.dorrotor.cBank.payment.connector.OutOfRangeException;
import com.dorrotor.cBank.payment.connector.ParameterException;
import com.dorrotor.cBank.payment.connector.SetCountOverException;

import java.net.URLEncoder;

/**
 * 分割払いリクエストオブジェクト3.<br/>
 *
 */
public class RequestTogether3 extends RequestData {

    /** 【処理区分】 */
    private static final String SALES_TYPE = "33";/*指定固定*/

    /** 【初回支払月】 */
    private byte[] divStartMonth = null;

    /** 【初回支払月】 バイト数*/
    private static final int DIV_START_MONTH_SIZE = 2;

    /** 【支払回数】 */
    private byte[] divNum = null;

    /** 【支払回数】 バイト数*/
    private static final int DIV_NUM_SIZE = 2;

    /** 【ボーナス支払回数】 */
    private byte[] bonusNum = null;

    /** 【ボーナス支払回数】 バイト数*/
    private static final int BONUS_NUM_SIZE = 2;

    /** 【ボーナス支払月】 */
    private Object bonusMonth[] = null;

    /** 【ボーナス支払月】 バイト数*/
    private static final int BONUS_MONTH_SIZE = 2;

    /** 【ボーナス支払月】 最大セット回数*/
    private static final int MAX_SET = 6;

    /** 【ボーナス支払月】 セットした回数*/
    private int nowSet = 0;

    /** ＧＥＴ形式時の初回支払月パラメータ名*/
    private static final String PAY_START_MONTH = "PAY_START_MONTH=";

    /** ＧＥＴ形式時の支払回数パラメータ名*/
    private static final String INSTALLMENT_NUM = "DIV_NUM=";

    /** ＧＥＴ形式時のボーナス支払回数パラメータ名*/
    private static final String BONUS_NUM = "BONUS_NUM=";

    /** ＧＥＴ形式時のボーナス支払月パラメータ名*/
    private static final String[] BONUS_MONTH = {
        "BONUS_MONTH1="
        ,"BONUS_MONTH2="
        ,"BONUS_MONTH3="
        ,"BONUS_MONTH4="
        ,"BONUS_MONTH5="
        ,"BONUS_MONTH6="
    };

    /***************************************************************************************************
     *  コンストラクタ群。
     ***************************************************************************************************/
    /**
     * 分割払いオブジェクト3を作成します.<br/>
     *
     */
    public RequestTogether3() throws ParameterException {
        // Fixed processing type "33" goes to RequestData, whose output precedes this class's
        // fields.
        super(SALES_TYPE);
        // Six slots, one per BONUS_MONTHn name; addBonusMonth fills them from index 0 upward and
        // both output methods visit all six, treating a null slot as unfilled.
        bonusMonth = new Object[MAX_SET];
    }

    /***************************************************************************************************
     *  【初回支払月】をセットします。<br/>
     ***************************************************************************************************/
    /**
     * 【初回支払月】をセットします.<br/>
     *
     */
    public void setStartMonth(int value) throws ParameterException{
        // Int form: 4 is stored as "04", 13 fails the range check.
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
        String subErrorCode = "331";

        // Sub error code 331 for each failure; a ParameterException is rethrown as is, anything
        // else is wrapped, and divStartMonth changes only when the try block completes or on a
        // null value.
        try{

            //【初回支払月】が未設定の場合
            if ( value == null )  {
                // Null is accepted and stores the AuthUtils.getZero text for the two-byte width
                // without any checks.
                divStartMonth = new String( AuthUtils.getZero(DIV_START_MONTH_SIZE) ).getBytes();
                return;
            }

            //【初回支払月】が半角以外の場合
            if( !AuthUtils.isSinglBytes( value )) throw new DoubleByteArgumentException( subErrorCode );

            //【初回支払月】の長さを超えた場合
            if( AuthUtils.getByteSize( value ) > DIV_START_MONTH_SIZE )    throw new OutOfLengthException( subErrorCode );

            //数字でない項目があった場合例外を投げる。
            try {
                // Empty or non-digit text becomes NotNumberArgumentException; the
                // OutOfRangeException from the next line is not a NumberFormatException, so it
                // leaves this inner try unchanged.
                int num = Integer.parseInt( value );
                // 0 is accepted as well as 1 to 12; "-3" is rejected.
                if( 0 > num || 12 < num )    throw new OutOfRangeException( subErrorCode );
            } catch ( NumberFormatException e ) {
                throw new NotNumberArgumentException( subErrorCode );
            }

            //【初回支払月】の桁数が足りない場合はば0を足す。
            while( DIV_START_MONTH_SIZE > value.length() ) {
                // "6" becomes "06".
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
        // Int form: 36 is stored as "36", 120 fails the two-byte length check.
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
        String subErrorCode = "332";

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
                // Only negatives fail; with two bytes, counts 0 to 99 are accepted.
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
     *  【ボーナス支払回数】をセットします。<br/>
     ***************************************************************************************************/
    /**
     * 【ボーナス支払回数】をセットします.<br/>
     *
     */
    public void setBonusNum(int value) throws ParameterException{
        // Int form: 2 is stored as "02", 7 fits two bytes but fails the range check against
        // MAX_SET.
        setBonusNum(Integer.toString(value));
    }

    /**
     * 【ボーナス支払回数】をセットします.<br/>
     * 桁数が足りない場合は、上位ゼロをつけます。<br/>
     * (例) 1⇒"01"<br/>
     *
     */
    public void setBonusNum( String value ) throws ParameterException{

        //【ボーナス支払回数】サブエラー番号
        String subErrorCode = "333";

        // Sub error code 333; bonusNum keeps its earlier value on any failure.
        try{

            //【ボーナス支払回数】が未設定の場合
            if ( value  == null )  {
                bonusNum = new String( AuthUtils.getZero( BONUS_NUM_SIZE ) ).getBytes();
                return;
            }

            //【ボーナス支払回数】が半角以外の場合
            if( !AuthUtils.isSinglBytes( value )) throw new DoubleByteArgumentException( subErrorCode );

            //【ボーナス支払回数】の長さを超えた場合
            if( AuthUtils.getByteSize( value ) > BONUS_NUM_SIZE )    throw new OutOfLengthException( subErrorCode );

            //数字でない項目があった場合例外を投げる。
            try {
                int num = Integer.parseInt( value );
                // The count may be 0 to MAX_SET (6), matching the six bonus month slots; it later
                // decides how many of those slots are sent with their stored months.
                if( 0 > num || MAX_SET < num )    throw new OutOfRangeException( subErrorCode );
            } catch ( NumberFormatException e ) {
                throw new NotNumberArgumentException( subErrorCode );
            }

            //【ボーナス支払回数】の桁数が足りない場合はば0を足す。
            while( BONUS_NUM_SIZE > value.length() ) {
                value = "0" + value;
            }

        } catch( ParameterException e) {
            throw e;
        } catch (Throwable e) {
            throw new ParameterException( subErrorCode, e );
        }

        //【ボーナス支払回数】をセットする。
        bonusNum = value.getBytes();

    }

    /***************************************************************************************************
     *  【ボーナス支払月】をセットします。<br/>
     ***************************************************************************************************/
    /**
     * 【ボーナス支払月】をセットします.<br/>
     *
     */
    public void addBonusMonth(int value) throws ParameterException{
        // Int form of addBonusMonth: 12 is stored as "12" in the next slot, 13 fails the range
        // check and uses no slot.
        addBonusMonth(Integer.toString(value));
    }

    /**
     * 【ボーナス支払月】をセットします.<br/>
     * 桁数が足りない場合は、上位ゼロをつけます。<br/>
     * (例) 1⇒"01"<br/>
     *
     */
    public void addBonusMonth( String value ) throws ParameterException{

        //【ボーナス支払月】サブエラー番号
        String subErrorCode = "334";

        // The count is checked first: after six accepted months nowSet is 6 and every further call
        // throws SetCountOverException, even with a null value. Each failure carries sub error
        // code 334 and happens before nowSet is incremented, so a rejected month takes no slot.
        try{

            //決められれた数字を超えた
            if( nowSet >= MAX_SET ) throw new SetCountOverException( subErrorCode );

            //【ボーナス支払月】が未設定の場合
            if ( value  == null )  {
                bonusMonth[nowSet] = new String( AuthUtils.getZero( BONUS_MONTH_SIZE ) ).getBytes();
                return;
            }

            //【ボーナス支払月】が半角以外の場合
            if( !AuthUtils.isSinglBytes( value )) throw new DoubleByteArgumentException( subErrorCode );

            //【ボーナス支払月】の長さを超えた場合
            if( AuthUtils.getByteSize( value ) > BONUS_MONTH_SIZE )    throw new OutOfLengthException( subErrorCode );

            //数字でない項目があった場合例外を投げる。
            try {
                int num = Integer.parseInt( value );
                // Bonus months follow the first-month rule: 0 to 12.
                if( 0 > num || 12 < num )    throw new OutOfRangeException( subErrorCode );
            } catch ( NumberFormatException e ) {
                throw new NotNumberArgumentException( subErrorCode );
            }

            //【ボーナス支払月】の桁数が足りない場合はば0を足す。
            while( BONUS_MONTH_SIZE > value.length() ) {
                // E.g. "7" becomes "07" before it is stored in slot nowSet.
                value = "0" + value;
            }

        } catch( ParameterException e) {
            throw e;
        } catch (Throwable e) {
            throw new ParameterException( subErrorCode, e );
        }

        //【ボーナス支払月】をセットする。
        bonusMonth[nowSet] = value.getBytes();

        //セット回数+１
        nowSet++;
    }

    /***************************************************************************************************
     * 分割払いリクエストを<code>String</code>の形で取り出す。<br/>
     * prefix設定されたパラメータ名をつける。<br/>
     *
     ***************************************************************************************************/
    public byte[] getBytes() throws ParameterException {
        // Order of parameters: base request, PAY_START_MONTH, DIV_NUM, BONUS_NUM, then
        // BONUS_MONTH1 to BONUS_MONTH6, each value URL-encoded and the whole text converted with
        // the platform default charset.
        StringBuffer strBuf = new StringBuffer();

        //基底クラスのリクエストをつける。
        strBuf.append( new String( super.getBytes() ) );

        //【初回支払月】をセットする。入っていなければ0セント。
        if( null == divStartMonth ) {
            // Storing the "00" default means later calls, including getLogString, find the field
            // set.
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

        //【ボーナス支払回数】をセットする。入っていなければ0セント。
        if( null == bonusNum ) {
            // After this block bonusNum is never null, which the parseInt below relies on; an
            // unset count is sent as "00" and therefore sends no stored month.
            bonusNum = "00".getBytes();
            strBuf.append(  "&" ).append( BONUS_NUM ).append( URLEncoder.encode( new String("00") ));
        } else {
            strBuf.append(  "&" ).append( BONUS_NUM ).append( URLEncoder.encode( new String(bonusNum) ));
        }

        //【ボーナス支払月】のＵＰＰＥＲＬＩＭＩＴを求める。
        int bonusMonthLimit = Integer.parseInt( new String( bonusNum ) ) - 1;

        //【ボーナス支払月】をセットする。
        for( int i=0; i<MAX_SET; i++ ) {
            // bonusMonthLimit is the last slot index whose stored month is sent: bonusNum "02"
            // gives 1, so slots 0 and 1 go out as BONUS_MONTH1 and BONUS_MONTH2, and slots 2 to 5
            // get the AuthUtils.getZero text; "00" gives -1 and every slot gets that text. A slot
            // never filled gets the same text on either side of the limit.
            if( null == bonusMonth[i] ) {
                //もし、今の数がUPPERLIMITを超えていたら、６セットは必要ないので０セントで対応
                if( i>bonusMonthLimit ){
                    strBuf.append(  "&" ).append( BONUS_MONTH[i] )
                    .append( URLEncoder.encode( new String( AuthUtils.getZero( BONUS_MONTH_SIZE ) )));
                }
                else
                strBuf.append(  "&" ).append( BONUS_MONTH[i] )
                    .append( URLEncoder.encode( new String( AuthUtils.getZero( BONUS_MONTH_SIZE ) )));

            } else {

                //もし、今の数がUPPERLIMITを超えていたら、６セットは必要ないので０セントで対応
                if( i>bonusMonthLimit ){
                    // A month added past the bonusNum count is kept but not sent: with bonusNum
                    // "01" and months 6 and 12 added, BONUS_MONTH2 gets the getZero text instead
                    // of 12. The cast below holds because addBonusMonth stores only byte arrays.
                    strBuf.append(  "&" ).append( BONUS_MONTH[i] )
                    .append( URLEncoder.encode( new String( AuthUtils.getZero( BONUS_MONTH_SIZE ) )));
                }
                else
                    strBuf.append(  "&" ).append( BONUS_MONTH[i] )
                        .append( URLEncoder.encode( new String((byte[])bonusMonth[i]) ));
            }
        }

        // The request therefore always carries all six BONUS_MONTHn parameters, whatever bonusNum
        // says.
        return strBuf.toString().getBytes();
    }

    /***************************************************************************************************
     * 分割払い３リクエストをログ出力用<code>String</code>の形で取り出す。<br/>
     *
     ***************************************************************************************************/
    public String getLogString() throws ParameterException {
        // Values only, each after a comma, in getBytes order: the three scalars and then six month
        // values, so the log always has nine values after the base text; e.g. month "04", count
        // "10", bonusNum "01" and month 6 added give ",04,10,01,06" followed by five getZero
        // values.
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

        //【ボーナス支払回数】をセットする。入っていなければ0セント。
        if( null == bonusNum ) {
            // The default is stored here too, so the parse below never sees null and later
            // getBytes output agrees with this log.
            bonusNum = "00".getBytes();
            strBuf.append(  "," ).append( URLEncoder.encode( new String("00") ));
        } else {
            strBuf.append(  "," ).append( URLEncoder.encode( new String(bonusNum) ));
        }

        //【ボーナス支払月】のＵＰＰＥＲＬＩＭＩＴを求める。
        int bonusMonthLimit = Integer.parseInt( new String( bonusNum ) ) - 1;

        //【ボーナス支払月】をセットする。
        for( int i=0; i<MAX_SET; i++ ) {
            // Same limit rule as getBytes: stored months are logged only up to index
            // bonusMonthLimit, everything else as the getZero text.
            if( null == bonusMonth[i] ) {
                //もし、今の数がUPPERLIMITを超えていたら、６セットは必要ないので０セントで対応
                if( i>bonusMonthLimit ){
                    strBuf.append(  "," ).append( URLEncoder.encode( new String( AuthUtils.getZero( BONUS_MONTH_SIZE ) )));
                }
                else
                strBuf.append(  "," ).append( URLEncoder.encode( new String( AuthUtils.getZero( BONUS_MONTH_SIZE ) )));

            } else {

                //もし、今の数がUPPERLIMITを超えていたら、６セットは必要ないので０セントで対応
                if( i>bonusMonthLimit ){
                    strBuf.append(  "," ).append( URLEncoder.encode( new String( AuthUtils.getZero( BONUS_MONTH_SIZE ) )));
                }
                else
                    strBuf.append(  "," ).append( URLEncoder.encode( new String((byte[])bonusMonth[i]) ));
            }
        }

        return strBuf.toString();
    }
}
