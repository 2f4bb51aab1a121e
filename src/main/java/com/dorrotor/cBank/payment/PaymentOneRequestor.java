/*
 * Builds and sends card payment requests and reads back the response, one request per call. The
 * constructor loads the payment and terminal settings and prepares the receipt-number machine. An
 * init variant then loads the agent host, retry and timeout settings and reserves a PaymentKey for
 * a terminal through a PaymentKeyManager. Callers fill fields through setters or setPaymentModel,
 * then call one operation method, which picks a request class from authType, fills it through
 * setAuthoryParam and sends it in exec. exec stores the response, releases the key and turns
 * failure codes into exceptions; the getters read that response, and end releases any keys still
 * held.
 */
package com.dorrotor.cBank.payment;

import com.dorrotor.cBank.payment.connector.Authory2;
import com.dorrotor.cBank.payment.connector.Authory2Dummy;
import com.dorrotor.cBank.payment.connector.ParameterException;
import com.dorrotor.cBank.payment.connector.SessionException;
import com.dorrotor.cBank.payment.connector.model.RequestBonus1;
import com.dorrotor.cBank.payment.connector.model.RequestBonus2;
import com.dorrotor.cBank.payment.connector.model.RequestBonus3;
import com.dorrotor.cBank.payment.connector.model.RequestBonus4;
import com.dorrotor.cBank.payment.connector.model.RequestBonus5;
import com.dorrotor.cBank.payment.connector.model.RequestCancel;
import com.dorrotor.cBank.payment.connector.model.RequestCardCheck;
import com.dorrotor.cBank.payment.connector.model.RequestControl;
import com.dorrotor.cBank.payment.connector.model.RequestData;
import com.dorrotor.cBank.payment.connector.model.RequestDecide;
import com.dorrotor.cBank.payment.connector.model.RequestDiv1;
import com.dorrotor.cBank.payment.connector.model.RequestDiv2;
import com.dorrotor.cBank.payment.connector.model.RequestDiv3;
import com.dorrotor.cBank.payment.connector.model.RequestJizenShounin;
import com.dorrotor.cBank.payment.connector.model.RequestResult;
import com.dorrotor.cBank.payment.connector.model.RequestReturn;
import com.dorrotor.cBank.payment.connector.model.RequestRevo;
import com.dorrotor.cBank.payment.connector.model.RequestTogether1;
import com.dorrotor.cBank.payment.connector.model.RequestTogether2;
import com.dorrotor.cBank.payment.connector.model.RequestTogether3;
import com.dorrotor.cBank.payment.connector.model.RequestTogether4;
import com.dorrotor.cBank.payment.connector.model.RequestUriage;
import com.dorrotor.cBank.payment.connector.model.RequestYoshinCancel;
import com.dorrotor.cBank.payment.connector.model.Response2;
import com.dorrotor.cBank.payment.model.PaymentModel;
import com.dorrotor.cBank.payment.model.PaymentModelFactory;
import com.dorrotor.cBank.payment.util.PaymentKey;
import com.dorrotor.cBank.payment.util.PaymentKeyManager;
import com.dorrotor.cBank.payment.util.PaymentNumberingMachine;
import com.dorrotor.cBank.payment.util.PaymentNumberingMachineFactory;
import com.dorrotor.cBank.payment.util.PaymentProp;
import com.dorrotor.cBank.payment.util.PaymentPropPaymentOne1;
import com.dorrotor.cBank.payment.util.PaymentTermProp;
import com.dorrotor.cBank.payment.util.PaymentTermPropPaymentOne1;

import java.io.IOException;
import java.util.Collection;

/**
 *  ペイメントワン電文モジュールIII T2 依頼手続き用インタフェース。
 */
public class PaymentOneRequestor implements PaymentErrorMessages , PaymentRequestor {
	
	/**
	 * 正常終了コード1(000)
	 */
	public static final String CODE_SUCCESS_NORMAL = "000";
	/**
	 * 正常終了コード2(0000)
	 */
	public static final String CODE_SUCCESS_DECIDE = "0000";

	/**
	 * リクエスタの初期処理エラー
	 */
	private static final String INITIALIZE_ERROR = "リクエスタの初期処理中にエラーが発生しました.";
	
	/** デフォルトの商品コード */
	protected static final String DEFAULT_PRODUCT_CODE = "0";
	
	/** ライセンス名称 */
	private static final String licenseName = "cPaymentType2";
	/** ライセンス用の製品キー*/
	private static final String licenseProductKey = "cPaymentType2-S01";
	/** 設定情報のキー */
	private static final String XML_KEY_PAYMENTONE_TYPE2 = "payment-one-type2";
	/** 設定ファイルのパスを持つシステムプロパティ名 */
	private static final String PROPERTY_ENVIRONMENT_VAL        = "appl.props.path";
	/** ライセンス認証エラー */
	private static final String MSG_LICENSE_ERROR = "ライセンスエラーです";
	/** ライセンス認証エラーコード */
	private static final String MSG_LICENSE_CODE = "コード=";
	/** ライセンス認証エラーメッセージ */
	private static final String MSG_LICENSE_MESSAGE = "メッセージ=";
	/** モジュールバージョン */
	private static final String MODULE_VERSION = "0210";
	/** 伝票番号の自動取得に失敗しました。 */
	private static final String 	ERROR_MESSAGE_AUTHSET	= "伝票番号の自動取得に失敗しました。";	
	
	/** 電文組み立て */
	protected Authory2 authory;
	/** リクエスト電文 */
	protected RequestControl request;
	/** レスポンス電文 */
	protected Response2 response;
	
	/** ペイメントキーの管理 */
	protected PaymentKeyManager manager;
	/** 通常用ペイメントキー */
	protected PaymentKey key;
	/** 変更用ペイメントキー */
	protected PaymentKey modkey;

	/** ペイメント接続先ホスト */
	protected String paymentHost;
	/**
	 * Connection port passed to authory. No init variant sets it, so it stays 0 unless
	 * setPaymentPort is called, for example by a subclass.
	 */
	protected int paymentPort;
	protected int paymentRetry;
	protected int paymentTimeout;
	/**
	 * Send retry and send timeout are loaded only by the zero- and one-argument init variants.
	 * Only buy and amountChange pass them to authory; the other operation methods set host and
	 * port alone.
	 */
	protected int paymentSendRetry;
	protected int paymentSendTimeout;
	/**
	 * Terminal used for requests. init(termId) and the cancel and amount-change variants set it
	 * directly; setTerminalId(Collection) takes it from the reserved key instead.
	 */
	protected String terminalId;
	/**
	 * Receipt number sent as the request's sequence number. The cancel and amount-change init
	 * variants take it as an argument; otherwise it comes from setSeqNum or the model.
	 */
	protected String seqNum;
	/**
	 * Receipt number of the original transaction. cancel, henpin, yoshinCancel, kakutei and
	 * amountChange put it into their requests.
	 */
	protected String delReceiptNum;
	protected String refSalesType;

	/** 商品コード */
	protected String productCode;
	/** 決済金額 */
	protected int amount;
	/** 税送料 */
	protected int tax;	
	/** クレジットカード番号 */
	protected String creditCardNumber;
	/** カード有効期限 */
	protected String creditCardExpiry;
	protected String orderNumber;
	protected String orderType;
	protected String customerCode;

	/**
	 * Payment division code. Every operation method switches on it and rejects values outside its
	 * own case list, with error 022, or 062 in kakutei.
	 */
	protected int authType;
	/**
	 * Bonus count. It is also the upper bound for the lengths of bonusMonthList and
	 * bonusAmountList in the BONUS4, BONUS5, TOGETHER3 and TOGETHER4 checks.
	 */
	protected int bonusNum;
	protected int bonusMonth;

	/**
	 * Arrays filled by copy through addBonusAmount and addBonusMonth. Null means none were
	 * supplied, and the length checks count null as length 0.
	 */
	protected int[] bonusAmountList;
	protected int[] bonusMonthList;
	/**
	 * Division count. For DIV2 the length of divAmountList may not exceed it.
	 */
	protected int divNum;
	protected int startMonth;
	protected int[] divAmountList;
	/**
	 * First payment amount, sent only for DIV3 and only when it is non-zero.
	 */
	protected int firstPayAmount;
	/**
	 * Bonus amount, sent for TOGETHER2 when it is non-zero.
	 */
	protected int bonusAmount;
	
	/**
	 * Receipt-number machine created and initialised by the constructor and read only by
	 * getNumber.
	 */
	PaymentNumberingMachine machine;
	
	/**
	 * Request code chosen by the operation method. setDemandParam and setDataParam branch on it,
	 * so it must be set before setAuthoryParam runs.
	 */
	protected String requestCode;
	protected String shopCode;
	protected String shopPassword;
	protected String proDivision;
	protected String admitNum;
	/**
	 * Trade number, sent by both branches of setDemandParam.
	 */
	protected String transactionNum;
	/**
	 * Test flag, sent only for the sale, cancel/return, credit and change request codes.
	 */
	protected String testFlag;
	protected String refAdmitNum;
	protected String delTranDate;
	/**
	 * tranDate, authDate, salesDate, transDivision and rcvCompanyCode reach a request only in the
	 * kakutei branch of setDemandParam.
	 */
	protected String tranDate;
	protected String authDate;
	protected String salesDate;
	protected String forwardDate;
	protected String closeDate;
	protected String transDivision;
	protected String rcvCompanyCode;
	protected String rcvCompanyName;
	protected String status;
	protected String errorCode;
	/**
	 * Terminal ID of the second key reserved by the three-argument init, or the value passed to
	 * the five-argument init. amountChange rejects it when it equals terminalId.
	 */
	protected String modTermCode;
	
	/**
	 * Change fields, sent only through setAuthoryParamAmountChange when the request code is the
	 * amount-change code.
	 */
	protected String modReceiptNum;
	protected int modAmount;
	protected int  modTax;
	protected String modTransactionNum;
	protected boolean flagSutoDivide;
	
	/**
	 * ペイメントワン電文モジュールIII T2 依頼手続き用インタフェース。
	 * @throws PaymentSystemException 伝票番号採番の初期化に失敗したとき。
	 */
	public PaymentOneRequestor() 
	throws PaymentSystemException {

		// Reads the settings directory from the appl.props.path system property. When the property
		// is absent the value is null, and that null is passed to both Initialize calls unchanged.
		String allsetumeiDir = System.getProperty(PROPERTY_ENVIRONMENT_VAL);
		// ペイメント設定情報を取得
		PaymentProp.Initialize(allsetumeiDir, XML_KEY_PAYMENTONE_TYPE2 );
		// 端末設定を取得
		PaymentTermProp.Initialize(allsetumeiDir, XML_KEY_PAYMENTONE_TYPE2 );
		
		// Gets the receipt-number machine and initialises it from the terminal number settings.
		// Any exception here becomes error 901 with the automatic receipt-number message, so
		// construction fails instead of returning a half-set instance.
		machine = PaymentNumberingMachineFactory.getInstance();
		try {
			machine.init(PaymentTermPropPaymentOne1.getNumberInfo());
		}catch (Exception e) {
			// 伝票番号の自動取得に失敗しました。
			throw new PaymentAuthorySystemException("901", ERROR_MESSAGE_AUTHSET );
		}
	}
	
	/**
	 * ペイメントキーの初期化処理
	 */
	private void resetKey(){
		// Only drops the reference and does not call release on the key. A key still held must be
		// released through exec or end before an init variant calls this.
		key = null;
	}

	/**
	 * マルチペイメント電文モジュールIII T2 依頼手続き初期化処理。通常使用。
	 * @return String 端末識別番号。
	 */
	public String init() {

		// Every init variant but the five-argument one drops the key; each zeroes the bonus and division
		// counters. bonusMonthList, bonusAmountList and divAmountList are not cleared, so arrays
		// from an earlier request remain until replaced.
		this.resetKey();
		
		bonusNum = 0;
		bonusMonth = 0;
		divNum = 0;
		startMonth = 0;
		firstPayAmount = 0;
		bonusAmount = 0;
		
		// Host, retry and timeout settings are read again from PaymentPropPaymentOne1 on every
		// init call.
		setPaymentHost(PaymentPropPaymentOne1.getAgenthost()); //ペイメント接続先ホスト の設定
		paymentRetry = PaymentPropPaymentOne1.getAgentRetry(); //通信リトライ回数
		paymentTimeout = PaymentPropPaymentOne1.getAgentTimeout(); //通信タイムアウト時間
		paymentSendRetry = PaymentPropPaymentOne1.getAgentSendRetry(); //送信リトライ回数
		paymentSendTimeout = PaymentPropPaymentOne1.getAgentSendTimeout(); //送信タイムアウト時間

		// Reserves a free key from any terminal through setTerminalId(Collection) and adopts that
		// key's terminal ID, which this method returns. The call can poll for up to the configured
		// wait seconds and throws when no key is obtained.
		setTerminalId(PaymentTermPropPaymentOne1.getTermInfo());

		return terminalId;
	}

	/**
	 * マルチペイメント電文モジュールIII T2 依頼手続き初期化処理。通常使用。
	 * @param termId 外部から指定された端末識別番号
	 */
	public void init(String termId) {
		
		this.resetKey();
		
		bonusNum = 0;
		bonusMonth = 0;
		divNum = 0;
		startMonth = 0;
		firstPayAmount = 0;
		bonusAmount = 0;
		// Takes the terminal ID as given and reserves no key. A caller that wants a key calls
		// setTerminalId(String), which needs a manager created by an earlier key-reserving init on
		// this instance.
		terminalId = termId;
		
		setPaymentHost(PaymentPropPaymentOne1.getAgenthost()); //ペイメント接続先ホスト の設定
		paymentRetry = PaymentPropPaymentOne1.getAgentRetry(); //通信リトライ回数
		paymentTimeout = PaymentPropPaymentOne1.getAgentTimeout(); //通信タイムアウト時間
		paymentSendRetry = PaymentPropPaymentOne1.getAgentSendRetry(); //送信リトライ回数
		paymentSendTimeout = PaymentPropPaymentOne1.getAgentSendTimeout(); //送信タイムアウト時間

	}
	
	/**
	 * マルチペイメント電文モジュールIII T2 依頼手続き初期化処理。キャンセル依頼など。
	 * @param termId 端末識別番号
	 * @param seqnum 伝票番号
	 * @param deltrandate 元取引伝票番号
	 * @param refkbn 元取引支払区分
	 */
	public void init(String termId, String seqnum, String deltrandate, String refkbn) {
		
		this.resetKey();
		
		// deltrandate is stored as the original receipt number and refkbn as the original payment
		// division. cancel, henpin and yoshinCancel copy both into their request.
		terminalId = termId;
		seqNum = seqnum;
		delReceiptNum = deltrandate;
		refSalesType = refkbn;
		
		bonusNum = 0;
		bonusMonth = 0;
		divNum = 0;
		startMonth = 0;
		firstPayAmount = 0;
		bonusAmount = 0;

	    // Unlike the zero- and one-argument variants, this one does not reload send retry and send
	    // timeout. They keep whatever an earlier init set, or 0 on a fresh instance.
	    setPaymentHost(PaymentPropPaymentOne1.getAgenthost()); //ペイメント接続先ホスト の設定
	    paymentRetry = PaymentPropPaymentOne1.getAgentRetry(); //通信リトライ回数
	    paymentTimeout = PaymentPropPaymentOne1.getAgentTimeout(); //通信タイムアウト時間

		// Reserves the key for exactly termId, polling for up to the configured seconds.
		// setTerminalIdForCancel describes the error rules.
		this.setTerminalIdForCancel(PaymentTermPropPaymentOne1.getTermInfo());
}
	
	/**
	 * マルチペイメント電文モジュールIII T2 依頼手続き初期化処理。金額変更依頼
	 * @param termId 端末識別番号
	 * @param seqnum 伝票番号
	 * @param deltrandate 元取引伝票番号
	 * @param modTid 変更売上端末識別番号
	 * @param modreceiptnum 変更売上伝票番号
	 */
	public void init(String termId, String seqnum, String deltrandate, String modTid, String modreceiptnum) {
		
		// The key taken by the three-argument init is kept, so exec and end() release it.
		
		terminalId = termId;
		// modTid is stored without being compared with termId. amountChange makes that comparison
		// before anything is sent.
		modTermCode = modTid;
		seqNum = seqnum;
		delReceiptNum = deltrandate;
		modReceiptNum = modreceiptnum;
		
		bonusNum = 0;
		bonusMonth = 0;
		divNum = 0;
		startMonth = 0;
		firstPayAmount = 0;
		bonusAmount = 0;

	    setPaymentHost(PaymentPropPaymentOne1.getAgenthost()); //ペイメント接続先ホスト の設定
	    paymentRetry = PaymentPropPaymentOne1.getAgentRetry(); //通信リトライ回数
	    paymentTimeout = PaymentPropPaymentOne1.getAgentTimeout(); //通信タイムアウト時間

}

	/**
	 * 金額変更用の初期化処理。変更用の端末識別番号を取得する。
	 * @param termId 端末識別番号
	 * @param seqnum 伝票番号
	 * @param deltrandate 元取引伝票番号
	 * @return 変更売上端末識別番号
	 */
	public String init(String termId, String seqnum, String deltrandate) {
		
		this.resetKey();
		
		terminalId = termId;
		seqNum = seqnum;
		delReceiptNum = deltrandate;
		
		bonusNum = 0;
		bonusMonth = 0;
		divNum = 0;
		startMonth = 0;
		firstPayAmount = 0;
		bonusAmount = 0;

	    setPaymentHost(PaymentPropPaymentOne1.getAgenthost()); //ペイメント接続先ホスト の設定
	    paymentRetry = PaymentPropPaymentOne1.getAgentRetry(); //通信リトライ回数
	    paymentTimeout = PaymentPropPaymentOne1.getAgentTimeout(); //通信タイムアウト時間

		// Reserves two keys: one for termId and a second one for another terminal, whose ID
		// becomes modTermCode and is returned. A following five-argument init does not touch
		// either key, so both stay held until exec or end.
		this.setTerminalIdForAmountChange(PaymentTermPropPaymentOne1.getTermInfo());
	    
	    return this.modTermCode;
}
	
	/**
	 * 指定されたコレクションから、設定済みの端末識別番号に対応するペイメントキーを取得。
	 * @param terminals 端末情報のコレクション
	 * @throws PaymentSystemException 使用する端末がないとき
	 */
	private void setTerminalIdForCancel(Collection terminals)
	throws PaymentSystemException {
		
		// Number of seconds to keep polling for the key. For example, 5 gives a deadline 5000 ms
		// after this point.
		int wait = PaymentPropPaymentOne1.getAgentWaitSec();
		
		// This check sits outside the try block, so a null or empty collection surfaces as the 012
		// terminal error itself and not as the busy-retry error.
		if( null == terminals || terminals.isEmpty() ) {
			// 端末設定情報がありません。
			throw new PaymentInvalidSystemParameterException(
					"012",
					"<term-id>",
					"nothing",
					"端末識別番号が存在しません。正しい値を入力してください。");
		}
		// The manager is built from the first terminal collection this instance sees and is reused
		// afterwards. A later collection matters only while the manager is still null.
		if( null == manager ) {
			manager = PaymentKeyManager.getInstance(terminals);
		}
		try {
			long maxTime = System.currentTimeMillis() + (wait * 1000);
			// Polls without sleeping until the manager hands out the key for terminalId. The
			// deadline is tested after each attempt, so at least one attempt is made even when the
			// wait is 0.
			while( key == null ) {
				key = manager.getPaymentKey(terminalId);
				if( System.currentTimeMillis() > maxTime ) {
					break;
				}
			}
	        // Any PaymentSystemException raised inside this try block is replaced by the
	        // busy-retry error with an empty code, so callers see that message rather than the
	        // detailed cause.
	        if( null == key ) {
	        	// 現在は使用できる端末がありません。
				throw new PaymentInvalidSystemParameterException(
						"012",
						"<term-id>",
						"nothing",
						"端末識別番号が存在しません。正しい値を入力してください。");
	        }else if(!terminalId.equals(key.getTerminalId())) {
				// A key whose terminal differs from the requested terminalId is rejected as a
				// mismatch.
				throw new PaymentInvalidSystemParameterException(
						"012",
						"<term-id>",
						"mismatch",
						"端末識別番号が存在しません。正しい値を入力してください。");
	        }
		} catch (PaymentSystemException e) {
            // 混み合っておりますしばらくしてからやりなおしてください。
			throw new PaymentAuthorySystemException("",
			"混み合っておりますしばらくしてからやりなおしてください。");
		}
	}
	
	/**
	 * 指定されたコレクションから、変更用ターミナル情報を取得。
	 * @param terminals 端末情報のコレクション
	 * @throws PaymentSystemException 使用する端末がないとき
	 */
	private void setTerminalIdForAmountChange(Collection terminals)
	throws PaymentSystemException {
		
		int wait = PaymentPropPaymentOne1.getAgentWaitSec();

		if( null == terminals || terminals.isEmpty() ) {
			throw new PaymentInvalidSystemParameterException(
					"012",
					"<term-id>",
					"nothing",
					"端末識別番号が存在しません。正しい値を入力してください。");
		}
		
		if( null == manager ) {
			manager = PaymentKeyManager.getInstance(terminals);
		}
		// 両方のキー取得で共通の待ち時間上限
		long maxTime = System.currentTimeMillis() + (wait * 1000);
		try {
			// First reserves the key for the requested terminalId, with the same missing and
			// mismatch rules as setTerminalIdForCancel.
			while( key == null ) {
				key = manager.getPaymentKey(terminalId);
				if( System.currentTimeMillis() > maxTime ) {
					break;
				}
			}
			if( null == key ) {
				throw new PaymentInvalidSystemParameterException(
						"012",
						"<term-id>",
						"nothing",
				"端末識別番号が存在しません。正しい値を入力してください。");
			}else if(!terminalId.equals(key.getTerminalId())) {
				throw new PaymentInvalidSystemParameterException(
						"012",
						"<term-id>",
						"mismatch",
				"端末識別番号が存在しません。正しい値を入力してください。");
			}
		} catch (PaymentSystemException e) {
			// 混み合っておりますしばらくしてからやりなおしてください。
			throw new PaymentAuthorySystemException("",
					"混み合っておりますしばらくしてからやりなおしてください。");
		}
		try {
			// The second key comes from any free terminal and uses the deadline computed above, so
			// time spent on the first key shortens this wait. If the deadline has already passed,
			// one attempt is still made.
			while( modkey == null ) {
				modkey = manager.getPaymentKey();
				if( System.currentTimeMillis() > maxTime ) {
					break;
				}
			}
			if( null == modkey ) {
				throw new PaymentInvalidSystemParameterException( "012",
						"<term-id>",
						"nothing",
				"端末識別番号が存在しません。正しい値を入力してください。");
			} else if( terminalId.equals(modkey.getTerminalId()) ) {
				// The second key must belong to a terminal other than terminalId; a key for the
				// same terminal is rejected as a mismatch. This matches amountChange, which
				// refuses equal terminal IDs with error 043.
				throw new PaymentInvalidSystemParameterException(
						"012",
						"<term-id>",
						"mismatch",
				"端末識別番号が存在しません。正しい値を入力してください。");
			}
		} catch (PaymentSystemException e) {
			// 混み合っておりますしばらくしてからやりなおしてください。
			throw new PaymentAuthorySystemException("",
					"混み合っておりますしばらくしてからやりなおしてください。");
		}
		// Reached only when both keys were obtained, so modkey is non-null here. Its terminal ID
		// becomes modTermCode, which the three-argument init returns.
		this.modTermCode = modkey.getTerminalId();
	}

	/**
	 * 指定されたコレクションから、ターミナル情報を取得。
	 * @param terminals 端末情報のコレクション
	 * @throws PaymentSystemException 使用する端末がないとき
	 */
	public void setTerminalId(Collection terminals) 
	throws PaymentSystemException {


		int wait = PaymentPropPaymentOne1.getAgentWaitSec();
		
		if( null == terminals || terminals.isEmpty() ) {
			// 端末設定情報がありません。
			throw new PaymentInvalidSystemParameterException( "012",
					"<term-id>",
					"nothing",
					"端末識別番号が存在しません。正しい値を入力してください。");
		}
		
		if( null == manager ) {
			manager = PaymentKeyManager.getInstance(terminals);
		}
		// 待ち時間の上限
		long maxTime = System.currentTimeMillis() + (wait * 1000);
		// Takes the first free key from any terminal, polling until the deadline. Unlike the
		// cancel and change variants there is no try block, so exceptions raised here are passed
		// on unchanged.
		while( key == null ) {
			key = manager.getPaymentKey();
			if( System.currentTimeMillis() > maxTime ) {
				break;
			}
		}
		if( null == key ) {
			// 現在は使用できる端末がありません。
			throw new PaymentInvalidSystemParameterException( 
					"012",
			        "<term-id>",
			        "nothing",
			"端末識別番号が存在しません。正しい値を入力してください。");
		}
		// The terminal ID is taken from the key, not chosen by the caller, which is why init()
		// returns it.
		terminalId = key.getTerminalId();
	}
	
	/**
	 * Delegates to the numbering machine initialised in the constructor; what data means depends
	 * on that machine.
	 */
	public String getNumber(String data)
	throws PaymentAuthorySystemException {
		return machine.getNumber(data);
	}

    /**
    * PaymentModelオブジェクトの値を各変数にセットする
    */
    public void setPaymentModel(PaymentModel model)
    {
    	// A null model leaves every field as it is.
    	if( model == null ) {
    		return;
    	}
    	// モデルから値を取得
    	String _shopCode = model.getShopCode();
    	String  _shopPassword = model.getShopPassword();
    	String  _proDivision = model.getProDivision();
    	String  _admitNum = model.getAdmitNum();
    	String  _transactionNum = model.getTransactionNum();
    	String  _testFlag = model.getTestFlag();
    	
    	String  _seqNum = model.getSeqNum();
    	String  _productCode = model.getProductCode();
    	int     _amount = model.getAmount();
    	int     _tax = model.getTax();
    	String  _creditCardNumber = model.getCreditCardNumber();
    	String  _creditCardExpiry = model.getCreditCardExpiry();
    	String  _delTranDate = model.getDelTranDate();
    	
        // authType is always overwritten from the model, even with 0, while each field below is
        // copied only when it is non-null or non-zero. A 0 or null in the model therefore keeps
        // the current value: with amount 1000 already set, a model with amount 0 leaves 1000 in
        // place.
        authType = model.getAuthType();
    	int  _bonusNum = model.getBonusNum();
    	int  _bonusMonth = model.getBonusMonth();
    	
    	int[] _bonusAmountList = model.getAmountArray();
    	int[] _bonusMonthList = model.getMonthArray();
    	
    	int  _divNum = model.getDivNum();
    	int  _startMonth = model.getStartMonth();
    	int[] _divAmountList = model.getDivAmount();
    	int  _firstPayAmount = model.getFirstPayAmount();
    	int  _bonusAmount = model.getBonusAmount();
    	
    	String  _tranDate = model.getTranDate();
    	String  _authDate = model.getAuthDate();
    	String  _salesDate = model.getSalesDate();
    	String  _delReceiptNum = model.getDelReceiptNum();
    	String  _transDivision = model.getTransDivision();
    	String  _rcvCompanyCode = model.getRcvCompanyCode();

    	String  _modReceiptNum = model.getModReceiptNum();
    	int     _modAmount = model.getModAmount();
    	int     _modTax = model.getModTax();
    	
    	String  _modTransactionNum = model.getModTransactionNum();

    	if (_shopCode != null) {
    		this.setShopCode(_shopCode);
    	}
    	
    	if (_shopPassword != null) {
    		this.setShopPassword(_shopPassword);
    	}
    	
    	if (_proDivision != null) {
    		this.setProDivision(_proDivision);
    	}
    	
    	if (_admitNum != null) {
    		this.setAdmitNum(_admitNum);
    	}
    	
    	if (_transactionNum != null) {
    		this.setTransactionNum(_transactionNum);
    	}
    	
    	if (_testFlag != null) {
    		this.setTestFlag(_testFlag);
    	}
    	
    	if (_seqNum != null) {
    		this.setSeqNum(_seqNum);
    	}
    	
    	if (_productCode != null) {
    		this.setProductCode(_productCode);
    	}
    	if (_amount != 0) {
    		this.setAmount(_amount);
    	}
    	if (_tax != 0) {
    		this.setTax(_tax);
    	}
    	
    	if ( _creditCardNumber != null) {
    		this.setCreditCardNumber(_creditCardNumber);
    	}
    	
    	if ( _creditCardExpiry != null) {
    		this.setCreditCardExpiry(_creditCardExpiry);
    	}
    	
    	if (_delTranDate != null) {
    		this.setDelTranDate(_delTranDate);
    	}
    	
    	if (0 != _bonusNum ) {
    		this.setBonusNum(_bonusNum);
    	}
    	
    	if (0 != _bonusMonth ) {
    		this.setBonusMonth(_bonusMonth);
    	}
    	
    	// The list setters copy each array into a new one, so later changes to the model's arrays
    	// do not reach this requestor.
    	if (null != _bonusAmountList ) {
    		this.addBonusAmount(_bonusAmountList);
    	}
    	
    	if (null != _bonusMonthList ) {
    		this.addBonusMonth(_bonusMonthList);
    	}
    	
    	if (0 != _divNum ) {
    		this.setDivNum(_divNum);
    	}
    	
    	if (0 != _startMonth ) {
    		this.setStartMonth(_startMonth);
    	}
    	
    	if (null != _divAmountList ) {
    		this.addDivAmount(_divAmountList);
    	}
    	
    	if (0 != _firstPayAmount ) {
    		this.setFirstPayAmount(_firstPayAmount);
    	}
    	
    	if (0 != _bonusAmount ) {
    		this.setBonusAmount(_bonusAmount);
    	}    	
    	
    	if (null != model.getRefApprovalNum()) {
    		this.setRefApprovalNum(model.getRefApprovalNum());
    	}
    	
    	if (_tranDate != null) {
    		this.setTranDate(_tranDate);
    	}
    	
    	if (_authDate != null) {
    		this.setAuthDate(_authDate);
    	}
    	
    	if (_salesDate != null) {
    		this.setSalesDate(_salesDate);
    	}
    	
    	// This overrides the receipt number given to the four-argument init when it runs after
    	// init. Calling init afterwards instead lets init's value win, because init assigns
    	// delReceiptNum directly.
    	if (_delReceiptNum != null) {
    		this.setDelReceiptNum(_delReceiptNum);
    	}
    	
    	if (_transDivision != null) {
    		this.setTransDivision(_transDivision);
    	}
    	
    	if (_rcvCompanyCode != null) {
    		this.setRcvCompanyCode(_rcvCompanyCode);
    	}
    	
    	if (_modReceiptNum != null) {
    		this.setModReceiptNum(_modReceiptNum);
    	}
    	
    	if (_modAmount != 0 ) {
    		this.setModAmount(_modAmount);
    	}
    	
    	if (_modTax != 0 ) {
    		this.setModTax(_modTax);
    	}
    	    	
    	if (_modTransactionNum != null) {
    		this.setModTransactionNum(_modTransactionNum);
    	}
    	
    }

	/**
	 * ペイメント接続先ホストを設定する
	 */
	protected void setPaymentHost(String str) {
		this.paymentHost = str;
	}

	/**
	 * ペイメント接続先ポートを設定する
	 */
	protected void setPaymentPort(int num) {
		this.paymentPort = num;
	}
	
	/**
	 * 決済に使用する端末識別番号をセットする
	 */
	public void setTerminalId(String str) {
		this.terminalId = str;
		// terminalId is replaced before any check, so it keeps the new value even when this method
		// throws. Any PaymentSystemException raised in this block is replaced by the busy-retry
		// error with an empty code.
		try {
			// A manager exists only after a key-reserving init has run on this instance; without
			// one, no key can be looked up here.
			if( null == manager ) {
				// リクエスター初期処理中にエラーが発生しました.
				throw new PaymentAuthorySystemException("",
				INITIALIZE_ERROR );
			}
			// A key already held is kept unchanged and only terminalId is replaced. A new key is
			// looked up once, without the polling used by the init paths.
			if( null == key ) {
		        key = manager.getPaymentKey(terminalId);
		        if( null == key ) {
		        	// 無効の端末識別番号を指定しました。識別番号を確認してください。
					throw new PaymentInvalidSystemParameterException(
							"012",
							"<term-id>",
							"nothing",
					"端末識別番号が存在しません。正しい値を入力してください。");
		        }
			}
		} catch (PaymentSystemException e) {
            // 混み合っておりますしばらくしてからやりなおしてください。
			throw new PaymentAuthorySystemException("",
			"混み合っておりますしばらくしてからやりなおしてください。");
		}
	}
	
	/*
	 * 依頼要求用フィールドの設定関数群
	 */

	/**
	 * 伝票番号をセットする
	 */
	public void setSeqNum(String str) {
		this.seqNum = str;
	}

	/**
	 * 商品コードをセットする
	 */
	public void setProductCode(String str) {
		this.productCode = str;
	}
	
	/**
	 * 決済金額をセットする
	 */
	public void setAmount(int num) {
		// amount also triggers the one-yen rules in setDemandParam and cardCheck.
		this.amount = num;
	}
	
	/**
	 * 税送料をセットする
	 */
	public void setTax(int num) {
		this.tax = num;
	}
	
	/**
	 * クレジットカード番号をセットする
	 */
	public void setCreditCardNumber(String str) {
		this.creditCardNumber = str;
	}
	
	/**
	 * カード有効期限をセットする
	 */
	public void setCreditCardExpiry(String str) {
		this.creditCardExpiry = str;
	}	

	/**
	 * 元取引支払区分をセットする
	 * 
	 * @param str 元取引支払区分
	 */
	protected void setRefSalesType(String str) {
		// Outside subclasses, the original payment division is set only through the four-argument
		// init.
		this.refSalesType = str;
	}

	/**
	 * キャンセル時などの元取引通信日時をセットする
	 * 
	 * @param str 元取引通信日時
	 */
	protected void setDelTranDate(String str) {
		// This setter is protected; setPaymentModel is the public route that fills delTranDate.
		this.delTranDate = str;
	}

	/**
	 * 注文種別をセットする
	 */
	public void setOrderType(String str) {
		this.orderType = str;
	}

	/**
	 * 会員コードをセットする
	 */
	public void setCustomerCode(String str) {
		this.customerCode = str;
	}

	// ================================================
	// 接続メソッド
	// ================================================
	
	/**
	 * クレジットカード決済を行う。
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	public void buy() 
	throws PaymentSystemException, PaymentUserException {
		
	    try {
	    	
	      // Run mode 0 selects the Authory2 connector and any other value selects Authory2Dummy.
	      // Every operation method below opens with the same choice.
	      if(PaymentPropPaymentOne1.getRunMode() == 0)
	        //ペイメント電文
	        this.authory = new Authory2();
	      else
	        //ペイメント電文(ダミー)
	        this.authory = new Authory2Dummy();
	      
		  // buy passes all six connection settings to authory; cancel, henpin, yoshinCancel,
		  // cardCheck, jizenShounin and kakutei pass only host and port.
		  authory.setHost(paymentHost);
		  authory.setPort(paymentPort);
		  authory.setRetry(paymentRetry);
		  authory.setTimeout(paymentTimeout);
		  authory.setSendRetry(paymentSendRetry);
		  authory.setSendTimeout(paymentSendTimeout);
		  
		  // リクエストコードの設定
		  this.requestCode = PaymentModel.REQ_CODE_URIAGE;

		  // 支払区分
		  switch (authType) {
		  // Each accepted authType maps to its own request class. Cancel, return, credit-cancel,
		  // card-check and pre-approval types fall to default and are rejected.
		  case PaymentModel.AUTH_TYPE_URIAGE:
			  this.request = new RequestUriage();
			  break;
		  case PaymentModel.AUTH_TYPE_BONUS1:
			  this.request = new RequestBonus1();
			  break;
		  case PaymentModel.AUTH_TYPE_BONUS2:
			  this.request = new RequestBonus2();
			  break;
		  case PaymentModel.AUTH_TYPE_BONUS3:
			  this.request = new RequestBonus3();
			  break;
		  case PaymentModel.AUTH_TYPE_BONUS4:
			  this.request = new RequestBonus4();
			  break;
		  case PaymentModel.AUTH_TYPE_BONUS5:
			  this.request = new RequestBonus5();
			  break;
		  case PaymentModel.AUTH_TYPE_TOGETHER1:
			  this.request = new RequestTogether1();
			  break;
		  case PaymentModel.AUTH_TYPE_TOGETHER2:
			  this.request = new RequestTogether2();
			  break;
		  case PaymentModel.AUTH_TYPE_TOGETHER3:
			  this.request = new RequestTogether3();
			  break;
		  case PaymentModel.AUTH_TYPE_TOGETHER4:
			  this.request = new RequestTogether4();
			  break;
		  case PaymentModel.AUTH_TYPE_DIV1:
			  this.request = new RequestDiv1();
			  break;
		  case PaymentModel.AUTH_TYPE_DIV2:
			  this.request = new RequestDiv2();
			  break;
		  case PaymentModel.AUTH_TYPE_DIV3:
			  this.request = new RequestDiv3();
			  break;
		  case PaymentModel.AUTH_TYPE_REVO:
			  this.request = new RequestRevo();
			  break;
		  default:
			  // The empty ParameterException only routes control to the catch below, which reports
			  // error 022 with the authType value. A ParameterException from a request constructor
			  // ends there as well.
			  throw new ParameterException("");
		  }
		  this.setAuthoryParam();
		  
	    } catch (ParameterException e) {
			// 支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"022",
					"AuthType",
					this.authType,
				"支払区分が無効です。正しい値を入力してください。");
	    }
	    // exec runs outside the try block, so its errors keep their own codes instead of becoming
	    // the 022 error.
	    this.exec();
	}

	/**
	 * 取消処理をおこなう。
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	public void cancel()
	throws PaymentSystemException, PaymentUserException {

  	  if(PaymentPropPaymentOne1.getRunMode() == 0)
        //ペイメント電文
        this.authory = new Authory2();
      else
        //ペイメント電文(ダミー)
        this.authory = new Authory2Dummy();

	  authory.setHost(paymentHost);
	  authory.setPort(paymentPort);
	  
	  // Only AUTH_TYPE_CANCEL is accepted, and the check runs before any request object is built.
	  switch (authType) {
	  case PaymentModel.AUTH_TYPE_CANCEL:
		  break;
	  default:
			// 支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"022",
					"AuthType",
					this.authType,
					"支払区分が無効です。正しい値を入力してください。");
	  }
	  
	  // cancel, henpin and yoshinCancel share REQ_CODE_CANCELRETURN, so setDemandParam fills the
	  // same RequestResult fields for them as for a sale.
	  this.requestCode = PaymentModel.REQ_CODE_CANCELRETURN;
	  try {
	    this.request = new RequestCancel();
	  } catch (ParameterException e) {
			// 支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"022",
					"AuthType",
					this.authType,
					"支払区分が無効です。正しい値を入力してください。");
	  }

      // The original receipt number, payment division and transaction time go into the request one
      // at a time, each with its own error code: 031, 032 and 033.
      try {
  		((RequestCancel)this.request).setDelReceiptNum(this.delReceiptNum);
	  } catch (ParameterException e) {
			// 元取引伝票番号が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"031",
					"delReceiptNum",
					this.delReceiptNum,
					"元取引伝票番号が無効です。正しい値を入力してください。");
      }
      try {
  		((RequestCancel)this.request).setRefSalesType(this.refSalesType);
      } catch (ParameterException e) {
			// 元取引支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"032",
					"delPaymentDivision",
					this.refSalesType,
					"元取引支払区分が無効です。正しい値を入力してください。");
      }
      try {
  		((RequestCancel)this.request).setDelTranDate(this.delTranDate);
      } catch (ParameterException e) {
			// 元取引通信日時が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"033",
					"delTranDate",
					this.delTranDate,
					"元取引通信日時が無効です。正しい値を入力してください。");
      }

	  this.setDelReceiptNum(this.delReceiptNum);
	  this.setRefSalesType(this.refSalesType);
	  this.setDelTranDate(this.delTranDate);
	  
	  // setAuthoryParam then adds the shared fields. setDataParam adds nothing for this request
	  // code, because it handles only the sale and change codes.
	  this.setAuthoryParam();

	  this.exec();
	}

	/**
	 * 返品処理をおこなう。<br/>
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	public void henpin() 
	throws PaymentSystemException, PaymentUserException {

	  //ペイメント電文
	  if(PaymentPropPaymentOne1.getRunMode() == 0)
        //ペイメント電文
        this.authory = new Authory2();
      else
        //ペイメント電文(ダミー)
        this.authory = new Authory2Dummy();

	  authory.setHost(this.paymentHost);
	  authory.setPort(this.paymentPort);
	  // 支払区分の判断
	  switch (authType) {
	  // Only AUTH_TYPE_HENPIN is accepted. The rest mirrors cancel, using a RequestReturn and the
	  // same errors 031 to 033.
	  case PaymentModel.AUTH_TYPE_HENPIN:
		  break;
	  default:
			//支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"022",
					"AuthType",
					this.authType,
					"支払区分が無効です。正しい値を入力してください。");
	  }
	  
	  this.requestCode = PaymentModel.REQ_CODE_CANCELRETURN;
	  try {
	    this.request = new RequestReturn();
	  } catch (ParameterException e) {
			//支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"022",
					"AuthType",
					this.authType,
				"支払区分が無効です。正しい値を入力してください。");
	  }
      try {
  		((RequestReturn)this.request).setDelReceiptNum(this.delReceiptNum);
	  } catch (ParameterException e) {
			// 元取引伝票番号が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"031",
					"delReceiptNum",
					this.delReceiptNum,
					"元取引伝票番号が無効です。正しい値を入力してください。");
      }
      try {
  		((RequestReturn)this.request).setRefSalesType(this.refSalesType);
      } catch (ParameterException e) {
			// 元取引支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"032",
					"delPaymentDivision",
					this.refSalesType,
					"元取引支払区分が無効です。正しい値を入力してください。");
      }
      try {
  		((RequestReturn)this.request).setDelTranDate(this.delTranDate);
      } catch (ParameterException e) {
			// 元取引通信日時が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"033",
					"delTranDate",
					this.delTranDate,
					"元取引通信日時が無効です。正しい値を入力してください。");
      }

	  this.setDelReceiptNum(this.delReceiptNum);
	  this.setRefSalesType(this.refSalesType);
	  this.setDelTranDate(this.delTranDate);

	  this.setAuthoryParam();

	  this.exec();
	}

	/**
	 * 与信取消処理をおこなう。<br/>
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	public void yoshinCancel() 
	throws PaymentSystemException, PaymentUserException {

	  //ペイメント電文
	  if(PaymentPropPaymentOne1.getRunMode() == 0)
        //ペイメント電文
        this.authory = new Authory2();
      else
        //ペイメント電文(ダミー)
        this.authory = new Authory2Dummy();

	  authory.setHost(this.paymentHost);
	  authory.setPort(this.paymentPort);

	  // 支払区分の判断
	  switch (authType) {
	  // Only AUTH_TYPE_YOSHINCANCEL is accepted. The RequestYoshinCancel is then filled in the
	  // same way as in cancel.
	  case PaymentModel.AUTH_TYPE_YOSHINCANCEL:
		  break;
	  default:
			// 支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"022",
					"AuthType",
					this.authType,
					"支払区分が無効です。正しい値を入力してください。");
	  }
	  this.requestCode = PaymentModel.REQ_CODE_CANCELRETURN;
	  try {
	    this.request = new RequestYoshinCancel();
	  } catch (ParameterException e) {
			// 支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"022",
					"AuthType",
					this.authType,
				"支払区分が無効です。正しい値を入力してください。");
	  }
      try {
  		((RequestYoshinCancel)this.request).setDelReceiptNum(this.delReceiptNum);
	  } catch (ParameterException e) {
			// 元取引伝票番号が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"031",
					"delReceiptNum",
					this.delReceiptNum,
					"元取引伝票番号が無効です。正しい値を入力してください。");
      }
      try {
  		((RequestYoshinCancel)this.request).setRefSalesType(this.refSalesType);
      } catch (ParameterException e) {
			// 元取引支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"032",
					"delPaymentDivision",
					this.refSalesType,
					"元取引支払区分が無効です。正しい値を入力してください。");
      }
      try {
  		((RequestYoshinCancel)this.request).setDelTranDate(this.delTranDate);
      } catch (ParameterException e) {
			// 元取引通信日時が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"033",
					"delTranDate",
					this.delTranDate,
					"元取引通信日時が無効です。正しい値を入力してください。");
      }

	  this.setDelReceiptNum(this.delReceiptNum);
	  this.setRefSalesType(this.refSalesType);
	  this.setDelTranDate(this.delTranDate);

	  this.setAuthoryParam();

	  this.exec();
	}


	/**
	 * カードチェックをおこなう。<br/>
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	public void cardCheck() 
	throws PaymentSystemException, PaymentUserException {

	  //ペイメント電文
	  if(PaymentPropPaymentOne1.getRunMode() == 0)
        //ペイメント電文
        this.authory = new Authory2();
      else
        //ペイメント電文(ダミー)
        this.authory = new Authory2Dummy();
	  
	  authory.setHost(paymentHost);
	  authory.setPort(paymentPort);

	  // 支払区分の判断
	  switch (authType) {
	  case PaymentModel.AUTH_TYPE_CARDCHECK:
		  break;
	  default:
			// 支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"022",
					"AuthType",
					this.authType,
					"支払区分が無効です。正しい値を入力してください。");
	  }
	  
	  // Card checks use the credit request code that jizenShounin also uses.
	  this.requestCode = PaymentModel.REQ_CODE_YOSHIN;
	  // tax is forced to 0 and an amount of 0 becomes 1, so only 1 is accepted: amount 0 is sent
	  // as 1, amount 1 passes, and amount 500 fails with error 017. The forced values stay in the
	  // fields, so getPaymentModel shows them afterwards.
	  this.setTax(0);
	  if( this.amount==0 ) {
		  this.setAmount(1);
	  }
	  // 決済金額チェック
	  if(this.amount != 1) {
			// カードチェック要求の場合，金額は1円，税送料は0円のみを許可します。
			throw new PaymentInvalidUserParameterException(
					"017",
					"RequestCardCheck",
					this.amount,
			"カードチェック要求の場合，金額は1円，税送料は0円のみを許可します。");
	  }
	  try {
	    this.request = new RequestCardCheck();
	  } catch (ParameterException e) {
			// 支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"022",
					"AuthType",
					this.authType,
				"支払区分が無効です。正しい値を入力してください。");
	  }
      this.setAuthoryParam();
	  this.exec();
	}
	
	/**
	 * 事前承認処理をおこなう。<br/>
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	public void jizenShounin() 
	throws PaymentSystemException, PaymentUserException {

	  //ペイメント電文
	  if(PaymentPropPaymentOne1.getRunMode() == 0)
        //ペイメント電文
        this.authory = new Authory2();
      else
        //ペイメント電文(ダミー)
        this.authory = new Authory2Dummy();
	  
	  authory.setHost(paymentHost);
	  authory.setPort(paymentPort);

	  // 支払区分の判断
	  switch (authType) {
	  // Only AUTH_TYPE_JIZENSHOUNIN is accepted. No payment-division data is added, because
	  // setDataParam skips REQ_CODE_YOSHIN.
	  case PaymentModel.AUTH_TYPE_JIZENSHOUNIN:
		  break;
	  default:
			// 支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"022",
					"AuthType",
					this.authType,
					"支払区分が無効です。正しい値を入力してください。");
	  }
	  
	  this.requestCode = PaymentModel.REQ_CODE_YOSHIN;
	  try {
	    this.request = new RequestJizenShounin();
	  } catch (ParameterException e) {
			// 支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException("022",
					"AuthType",
					this.authType,
				"支払区分が無効です。正しい値を入力してください。");
	  }
	  
      this.setAuthoryParam();

	  
	  this.exec();
	}

	/**
	 * 事前承認確定処理をおこなう。<br/>
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	public void kakutei() 
	throws PaymentSystemException, PaymentUserException {

	  //ペイメント電文
	  if(PaymentPropPaymentOne1.getRunMode() == 0)
        //ペイメント電文
        this.authory = new Authory2();
      else
        //ペイメント電文(ダミー)
        this.authory = new Authory2Dummy();
	  
	  authory.setHost(paymentHost);
	  authory.setPort(paymentPort);

	  // The request code is set before the switch so that setDemandParam later takes the
	  // RequestDecide branch.
	  this.requestCode = PaymentModel.REQ_CODE_URIAGEKAKUTEI;
	  // 支払区分の判断
	  try {
		  // Any of the sale payment divisions is accepted. Other values give error 062 here
		  // instead of the 022 used by the other operation methods.
		  switch (authType) {
		  case PaymentModel.AUTH_TYPE_URIAGE:
		  case PaymentModel.AUTH_TYPE_BONUS1:
		  case PaymentModel.AUTH_TYPE_BONUS2:
		  case PaymentModel.AUTH_TYPE_BONUS3:
		  case PaymentModel.AUTH_TYPE_BONUS4:
		  case PaymentModel.AUTH_TYPE_BONUS5:
		  case PaymentModel.AUTH_TYPE_TOGETHER1:
		  case PaymentModel.AUTH_TYPE_TOGETHER2:
		  case PaymentModel.AUTH_TYPE_TOGETHER3:
		  case PaymentModel.AUTH_TYPE_TOGETHER4:
		  case PaymentModel.AUTH_TYPE_DIV1:
		  case PaymentModel.AUTH_TYPE_DIV2:
		  case PaymentModel.AUTH_TYPE_DIV3:
		  case PaymentModel.AUTH_TYPE_REVO:
			  break;
		  default:
			  throw new ParameterException("");
		  }
		  // RequestDecide receives authType as decimal text; for example, an authType of 21 is
		  // passed as "21".
		  this.request = new RequestDecide(""+authType);
	  } catch (ParameterException e) {
			// 支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"062",
					"AuthType",
					this.authType,
					"支払区分が無効です。正しい値を入力してください。");
	  }
		  
      this.setAuthoryParam();

	  
	  this.exec();
	}

	/**
	 * 変更依頼<br/>
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	public void amountChange() 
	throws PaymentSystemException, PaymentUserException {

	  //ペイメント電文
	  if(PaymentPropPaymentOne1.getRunMode() == 0)
        //ペイメント電文
        this.authory = new Authory2();
      else
        //ペイメント電文(ダミー)
        this.authory = new Authory2Dummy();

	  authory.setHost(this.paymentHost);
	  authory.setPort(this.paymentPort);

	  // Like buy, amountChange also passes the retry and timeout settings to authory.
	  authory.setRetry(this.paymentRetry);
	  authory.setTimeout(this.paymentTimeout);
	  authory.setSendRetry(this.paymentSendRetry);
	  authory.setSendTimeout(this.paymentSendTimeout);

      // The change must go out on a terminal other than the original one, so equal IDs give error
      // 043. terminalId must be non-null here, or equals throws NullPointerException.
      if(this.terminalId.equals(this.modTermCode)){
    	  throw new PaymentInvalidUserParameterException(
    			  "043",
    			  "modTermCode", 
    			  this.modTermCode, 
				"変更売上端末識別番号が無効です。正しい値を入力してください。"); 
      }
	  // The same request classes as in buy are chosen, but with REQ_CODE_AMOUNTCHANGE.
	  // setDataParam then adds the change fields before the payment-division fields.
	  this.requestCode = PaymentModel.REQ_CODE_AMOUNTCHANGE;
	  // 支払区分の判断
	  try {
		  switch (authType) {
		  case PaymentModel.AUTH_TYPE_URIAGE:
			  this.request = new RequestUriage();
			  break;
		  case PaymentModel.AUTH_TYPE_BONUS1:
			  this.request = new RequestBonus1();
			  break;
		  case PaymentModel.AUTH_TYPE_BONUS2:
			  this.request = new RequestBonus2();
			  break;
		  case PaymentModel.AUTH_TYPE_BONUS3:
			  this.request = new RequestBonus3();
			  break;
		  case PaymentModel.AUTH_TYPE_BONUS4:
			  this.request = new RequestBonus4();
			  break;
		  case PaymentModel.AUTH_TYPE_BONUS5:
			  this.request = new RequestBonus5();
			  break;
		  case PaymentModel.AUTH_TYPE_TOGETHER1:
			  this.request = new RequestTogether1();
			  break;
		  case PaymentModel.AUTH_TYPE_TOGETHER2:
			  this.request = new RequestTogether2();
			  break;
		  case PaymentModel.AUTH_TYPE_TOGETHER3:
			  this.request = new RequestTogether3();
			  break;
		  case PaymentModel.AUTH_TYPE_TOGETHER4:
			  this.request = new RequestTogether4();
			  break;
		  case PaymentModel.AUTH_TYPE_DIV1:
			  this.request = new RequestDiv1();
			  break;
		  case PaymentModel.AUTH_TYPE_DIV2:
			  this.request = new RequestDiv2();
			  break;
		  case PaymentModel.AUTH_TYPE_DIV3:
			  this.request = new RequestDiv3();
			  break;
		  case PaymentModel.AUTH_TYPE_REVO:
			  this.request = new RequestRevo();
			  break;
		  default:
			  throw new ParameterException("");
		  }
		  // Here setAuthoryParam runs inside the try block, unlike in buy; a request-class
		  // constructor failure or an unknown authType still ends in error 022.
		  this.setAuthoryParam();
	  } catch (ParameterException e) {
			// 支払区分が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					"022",
					"AuthType",
					this.authType,
					"支払区分が無効です。正しい値を入力してください。");
	  }
	  
	  this.exec();
	}

	  
	/**
	 * 取得したペイメントキーを解放する。<br/>
	 */
	public void end() {
		
		// Each held key is released and then set to null, so a second call finds nothing to
		// release.
		if( null != key ) {
			key.release();
			key = null;
		}
		if( null != modkey ) {
			modkey.release();
			modkey = null;
		}
	}

	// =============================
	//  プロパティ設定
	// =============================


	/**
	 * 共通パラメータを設定する。<br/>
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	protected void setAuthoryParam() 
    throws PaymentSystemException, PaymentUserException {

	  try {
		// Fields are set in a fixed order: request code, shop code, shop password, then
		// setDemandParam and setDataParam. The first rejected value stops the build, and the user
		// error carries the code from its ParameterException.
		request.setRequestCode(this.requestCode);
	  } catch (ParameterException e) {
			// リクエストコードが無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(e.getCode(),
					"requestCode",
					this.requestCode,
					"リクエストコードが無効です。正しい値を入力してください。");
	  }

	  try {
	    request.setShopCode(this.shopCode);
	  } catch (ParameterException e) {
			// 店舗番号が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					e.getCode(),
					"shopCode",
					this.shopCode,
					"店舗番号が無効です。正しい値を入力してください。");
	  }
	  
	  try {
	    request.setShopPassword(this.shopPassword);
	  } catch (ParameterException e) {
			// 店舗パスワードが無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(
					e.getCode(),
					"shopPassword",
					this.shopPassword,
					"店舗パスワードが無効です。正しい値を入力してください。");
	  }
	  
	  // 要求パラメータの設定
	  setDemandParam();
	  
	  // 支払区分ごとのデータパラメータの設定
	  setDataParam();

	}


	/**
	 * リクエストコードに応じた要求パラメータを設定する。
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	protected void setDemandParam()
    throws PaymentSystemException, PaymentUserException {
		
		// 売上要求で金額1円のときのチェック
		if ( this.requestCode.equals(PaymentModel.REQ_CODE_URIAGE) && this.amount == 1 ) {
			
			// A one-yen sale is allowed only as AUTH_TYPE_URIAGE with tax 0. Amount 1 with tax 10
			// gives error 018, and amount 1 with a bonus division gives error 022. Amount-change
			// requests skip this rule, because only REQ_CODE_URIAGE is tested.
			if ( authType == PaymentModel.AUTH_TYPE_URIAGE ) {
				// 金額
				if ( this.tax != 0 ) {
					// 売上要求時の金額に1円を設定した場合，税送料は0円のみを許可します。
					throw new PaymentInvalidUserParameterException(
							"018",
							"tax",
							this.tax,
					"売上要求時の金額に1円を設定した場合，税送料は0円のみを許可します。");
				}
			} else {
				//売上要求時の金額に1円を設定した場合，支払区分は売上一括のみを許可します。
				throw new PaymentInvalidUserParameterException(
						"022",
						"paymentDivision",
						this.authType,
				"売上要求時の金額に1円を設定した場合，支払区分は売上一括のみを許可します。");
			}
		}
		if (this.requestCode.equals(PaymentModel.REQ_CODE_URIAGEKAKUTEI)
				|| this.requestCode.equals(PaymentModel.REQ_CODE_URIAGE)
				|| this.requestCode.equals(PaymentModel.REQ_CODE_CANCELRETURN)
				|| this.requestCode.equals(PaymentModel.REQ_CODE_YOSHIN)
				|| this.requestCode.equals(PaymentModel.REQ_CODE_AMOUNTCHANGE)) {
			
		}
		// 確定要求
		if (this.requestCode.equals(PaymentModel.REQ_CODE_URIAGEKAKUTEI)) {
			
	    	// 業務区分
			try {
				((RequestDecide)this.request).setTransDivision(this.transDivision);
			} catch (ParameterException e) {
				//業務区分が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"transDivision",
						this.transDivision,
				"業務区分が無効です。正しい値を入力してください。");
			}
	    	// 元取引伝票番号
	    	try {
				((RequestDecide)this.request).setDelReceiptNum(this.delReceiptNum);
			} catch (ParameterException e) {
				//元取引伝票番号が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"delReceiptNum",
						this.delReceiptNum,
				"元取引伝票番号が無効です。正しい値を入力してください。");
			}
	    	// 通信日時
			try {
				((RequestDecide)this.request).setTranDate(this.tranDate);
			} catch (ParameterException e) {
				//通信日時が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"tranDate",
						this.tranDate,
				"通信日時が無効です。正しい値を入力してください。");
			}
	    	// オーソリ日
			try {
				((RequestDecide)this.request).setAuthDate(this.authDate);
			} catch (ParameterException e) {
				// オーソリ日が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"authDate",
						this.authDate,
				"オーソリ日が無効です。正しい値を入力してください。");
			}
	    	// 承認番号
			try {
				((RequestDecide)this.request).setAdmitNum(this.admitNum);
			} catch (ParameterException e) {
				// 承認番号が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"admitNum",
						this.admitNum,
				"承認番号が無効です。正しい値を入力してください。");
			}
	    	// 取引番号
			try {
				((RequestDecide)this.request).setTradeNum(this.transactionNum);
			} catch (ParameterException e) {
				// 取引番号が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"transactionNum",
						this.transactionNum,
				"取引番号が無効です。正しい値を入力してください。");
			}
	    	// 売上日
			try {
				((RequestDecide)this.request).setSalesDate(this.salesDate);
			} catch (ParameterException e) {
				//売上日が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
				"salesDate",
				this.salesDate,
				"売上日が無効です。正しい値を入力してください。");
			}
	    	// カード会社コード
			try {
				((RequestDecide)this.request).setRcvCompanyCode(this.rcvCompanyCode);
			} catch (ParameterException e) {
				// カード会社コードが無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
				"rcvCompanyCode",
						this.rcvCompanyCode,
						"カード会社コードが無効です。正しい値を入力してください。");
			}
	    	// 決済金額
			try {
				// The settlement branch first sets the fields specific to RequestDecide, then
				// amount, card, expiry, receipt number, tax and terminal. Product code, process
				// division and test flag are not sent in this branch.
				this.request.setAmount(this.amount);
			} catch (ParameterException e) {
				//決済金額が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
					"amount",
					this.amount,
					"決済金額が無効です。正しい値を入力してください。");
		      }
	    	// クレジットカード番号情報
			try {
				this.request.setCardNum(this.creditCardNumber);
			} catch (ParameterException e) {
				//クレジットカード番号情報が無効です。確認後、再度入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"creditCardNumber",
						this.creditCardNumber,
						"クレジットカード番号情報が無効です。確認後、再度入力してください。");
			}
	    	// 有効期限情報
			try {
				this.request.setExpiration(this.creditCardExpiry);
			} catch (ParameterException e) {
				//有効期限情報が無効です。確認後、再度入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"creditCardExpiry",
						this.creditCardExpiry,
						"有効期限情報が無効です。確認後、再度入力してください。");
			}
			
	    	// 伝票番号
			try {
				// Receipt-number, terminal and product-code errors are raised as system parameter
				// errors; every other field in this method gives a user parameter error.
				this.request.setSeqNum(this.seqNum);
			} catch (ParameterException e) {
				// 伝票番号が無効です。サポートデスクにご連絡ください。
				throw new PaymentInvalidSystemParameterException(e.getCode(),
						"seqNum",
						this.seqNum,
						"伝票番号が無効です。サポートデスクにご連絡ください。");
			}
			
	    	// 税送料
			try {
				this.request.setTax(this.tax);
			} catch (ParameterException e) {
				// 税送料が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"tax",
						this.tax,
						"税送料が無効です。正しい値を入力してください。");
			}
	    	// 端末識別番号
			try {
				this.request.setTerminalID(this.terminalId);
			} catch (ParameterException e) {
				// 端末識別番号が無効です。サポートデスクにご連絡ください。
				throw new PaymentInvalidSystemParameterException(e.getCode(),
						"terminalId",
						this.terminalId,
				"端末識別番号が無効です。サポートデスクにご連絡ください。");
			}
			// その他のコードの時です。
		} else if (this.requestCode.equals(PaymentModel.REQ_CODE_URIAGE)
				|| this.requestCode.equals(PaymentModel.REQ_CODE_CANCELRETURN)
				|| this.requestCode.equals(PaymentModel.REQ_CODE_YOSHIN)
				|| this.requestCode.equals(PaymentModel.REQ_CODE_AMOUNTCHANGE)) {

	    	// 処理区分
			try {
				((RequestResult)this.request).setProDivision(this.proDivision);
			} catch (ParameterException e) {
				// 処理区分が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"proDivision",
						this.proDivision,
						"処理区分が無効です。正しい値を入力してください。");
			}
	    	// 端末識別番号
			try {
				// For the sale, cancel/return, credit and change codes the request must be a
				// RequestResult, or the casts in this branch throw ClassCastException.
				this.request.setTerminalID(this.terminalId);
			} catch (ParameterException e) {
				// 端末識別番号が無効です。サポートデスクにご連絡ください。
				throw new PaymentInvalidSystemParameterException(e.getCode(),
						"terminalId",
						this.terminalId,
						"端末識別番号が無効です。サポートデスクにご連絡ください。");
			}

	    	// 伝票番号
			try {
				this.request.setSeqNum(this.seqNum);
			} catch (ParameterException e) {
				// 伝票番号が無効です。サポートデスクにご連絡ください。
				throw new PaymentInvalidSystemParameterException(e.getCode(),
						"seqNum",
						this.seqNum,
						"伝票番号が無効です。サポートデスクにご連絡ください。");
			}
	    	// 承認番号
			try {
				((RequestResult)this.request).setAdmitNum(this.admitNum);
			} catch (ParameterException e) {
				// 承認番号が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"admitNum",
						this.admitNum,
						"承認番号が無効です。正しい値を入力してください。");
			}
	    	// クレジットカード番号情報
			try {
				this.request.setCardNum(this.creditCardNumber);
			} catch (ParameterException e) {
				//クレジットカード番号情報が無効です。確認後、再度入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"creditCardNumber",
						this.creditCardNumber,
						"クレジットカード番号情報が無効です。確認後、再度入力してください。");
			}
	    	// 有効期限情報
			try {
				this.request.setExpiration(this.creditCardExpiry);
			} catch (ParameterException e) {
				//有効期限情報が無効です。確認後、再度入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"creditCardExpiry",
						this.creditCardExpiry,
						"有効期限情報が無効です。確認後、再度入力してください。");
			}
	    	// 決済金額
			try {

				this.request.setAmount(this.amount);
	      } catch (ParameterException e) {
				//決済金額が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
				"amount",
				this.amount,
				"決済金額が無効です。正しい値を入力してください。");
	      }
	    	// 税送料
			try {
				this.request.setTax(this.tax);
			} catch (ParameterException e) {
				// 税送料が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"tax",
						this.tax,
						"税送料が無効です。正しい値を入力してください。");
			}

	    	// 商品コード
			try {
				// productCode is sent as stored and is null unless setProductCode or the model
				// supplied it.
				this.request.setProduct(this.productCode);
			} catch (ParameterException e) {
				//商品コードが無効です。正しい値を入力してください。
				throw new PaymentInvalidSystemParameterException(e.getCode(),
						"productCode",
						this.productCode,
						"商品コードが無効です。正しい値を入力してください。");
			}
	    	// 取引番号
			try {
				((RequestResult)this.request).setTradeNum(this.transactionNum);
			} catch (ParameterException e) {
				// 取引番号が無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"transactionNum",
						this.transactionNum,
						"取引番号が無効です。正しい値を入力してください。");
			}
	    	// 試験電文フラグ
			try {
				((RequestResult)this.request).setTestFlag(this.testFlag);
			} catch (ParameterException e) {
				// 試験電文フラグが無効です。正しい値を入力してください。
				throw new PaymentInvalidUserParameterException(e.getCode(),
						"testFlag",
						this.testFlag,
						"試験電文フラグが無効です。正しい値を入力してください。");
			}
		}
	}

	/**
	 * 支払区分ごとのデータパラメータを設定する。
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	protected void setDataParam()
    throws PaymentSystemException, PaymentUserException {
	    
		// 変更処理
		if (this.requestCode.equals(PaymentModel.REQ_CODE_AMOUNTCHANGE)) {
			// The change fields are filled first, so a change request rejected on modAmount fails
			// before any bonus or division field is checked.
			this.setAuthoryParamAmountChange();
		}
		
		// 支払区分ごとの必須項目
		if (this.requestCode.equals(PaymentModel.REQ_CODE_URIAGE)
				|| this.requestCode.equals(PaymentModel.REQ_CODE_AMOUNTCHANGE)) {

			// URIAGE, BONUS1 and REVO fall to default and get no extra fields. Each other division
			// calls its own filler, and several fillers chain into setAuthoryParamBonus2 or
			// setAuthoryParamDiv1.
			switch (authType) {
			case PaymentModel.AUTH_TYPE_BONUS2:
				this.setAuthoryParamBonus2();
				break;
			case PaymentModel.AUTH_TYPE_BONUS3:
				this.setAuthoryParamBonus3();
				break;
			case PaymentModel.AUTH_TYPE_BONUS4:
				this.setAuthoryParamBonus4();
				break;
			case PaymentModel.AUTH_TYPE_BONUS5:
				this.setAuthoryParamBonus5();
				break;
			case PaymentModel.AUTH_TYPE_TOGETHER1:
				this.setAuthoryParamTogether1();
				break;
			case PaymentModel.AUTH_TYPE_TOGETHER2:
				this.setAuthoryParamTogether2();
				break;
			case PaymentModel.AUTH_TYPE_TOGETHER3:
				this.setAuthoryParamTogether3();
				break;
			case PaymentModel.AUTH_TYPE_TOGETHER4:
				this.setAuthoryParamTogether4();
				break;
			case PaymentModel.AUTH_TYPE_DIV1:
				this.setAuthoryParamDiv1();
				break;
			case PaymentModel.AUTH_TYPE_DIV2:
				this.setAuthoryParamDiv2();
				break;
			case PaymentModel.AUTH_TYPE_DIV3:
				this.setAuthoryParamDiv3();
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Fills the original-transaction and change fields through a RequestData cast and is reached
	 * only for REQ_CODE_AMOUNTCHANGE. modTermCode comes from the three- or five-argument init; the
	 * change amount, tax and trade number come from setters or the model.
	 */
	protected void setAuthoryParamAmountChange()
    throws PaymentSystemException, PaymentUserException {
		
	// 元取引伝票番号
	try {
		((RequestData)this.request).setDelReceiptNum(this.delReceiptNum);
	} catch (ParameterException e) {
		// 元取引伝票番号が無効です。正しい値を入力してください。
		throw new PaymentInvalidUserParameterException(e.getCode(),
				"delReceiptNum",
				this.delReceiptNum,
				"元取引伝票番号が無効です。正しい値を入力してください。");
	}

	// 元取引通信日時
	try {
		((RequestData)this.request).setDelTranDate(this.delTranDate);
	} catch (ParameterException e) {
		// 元取引通信日時が無効です。正しい値を入力してください。
		throw new PaymentInvalidUserParameterException(e.getCode(),
				"delTranDate",
				this.delTranDate,
				"元取引通信日時が無効です。正しい値を入力してください。");
	}

	// 変更売上端末識別番号
	try {
		((RequestData)this.request).setModTermCode(modTermCode);
	} catch (ParameterException e) {
		// 変更売上端末識別番号が無効です。正しい値を入力してください。
		throw new PaymentInvalidUserParameterException(e.getCode(),
				"modTermCode",
				this.modTermCode,
				"変更売上端末識別番号が無効です。正しい値を入力してください。");
	}
	// 変更売上伝票番号
	try {
		((RequestData)this.request).setModReceiptNum(this.modReceiptNum);
	} catch (ParameterException e) {
		// 変更売上伝票番号が無効です。正しい値を入力してください。
		throw new PaymentInvalidUserParameterException(e.getCode(),
				"modReceiptNum",
				this.modReceiptNum,
				"変更売上伝票番号が無効です。正しい値を入力してください。");
	}
	
	// 変更売上金額
	try {
		((RequestData)this.request).setModAmount(this.modAmount);
	} catch (ParameterException e) {
		// 変更売上金額が無効です。正しい値を入力してください。
		throw new PaymentInvalidUserParameterException(e.getCode(),
				"modAmount",
				this.modAmount,
				"変更売上金額が無効です。正しい値を入力してください。");
	}
	
	
	// 変更売上税送料
	try {
		((RequestData)this.request).setModTax(this.modTax);
	} catch (ParameterException e) {
		// 変更売上税送料が無効です。正しい値を入力してください。
		throw new PaymentInvalidUserParameterException(e.getCode(),
				"modTax",
				this.modTax,
				"変更売上税送料が無効です。正しい値を入力してください。");
	}
		
	// 変更売上取引番号
	try {
		((RequestData)this.request).setModTransactionNum(this.modTransactionNum);
	} catch (ParameterException e) {
		// 変更売上取引番号が無効です。正しい値を入力してください。
		throw new PaymentInvalidUserParameterException(e.getCode(),
				"modTransactionNum",
				this.modTransactionNum,
				"変更売上取引番号が無効です。正しい値を入力してください。");
	}
}
	
	/**
	 * ボーナス回数の設定
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	protected void setAuthoryParamBonus2()
    throws PaymentSystemException, PaymentUserException {
		
		// Sets the bonus count only when it is non-zero, casting the request to the class that
		// matches authType. BONUS4, BONUS5, TOGETHER3 and TOGETHER4 reuse this method; other types
		// set nothing.
		try {
			// ボーナス回数
			if (bonusNum != 0) {
				switch (authType) {
				case PaymentModel.AUTH_TYPE_BONUS2:
					((RequestBonus2)request).setBonusNum(bonusNum);
					break;
				case PaymentModel.AUTH_TYPE_BONUS4:
					((RequestBonus4)request).setBonusNum(bonusNum);
					break;
				case PaymentModel.AUTH_TYPE_BONUS5:
					((RequestBonus5)request).setBonusNum(bonusNum);
					break;
				case PaymentModel.AUTH_TYPE_TOGETHER3:
					((RequestTogether3)request).setBonusNum(bonusNum);
					break;
				case PaymentModel.AUTH_TYPE_TOGETHER4:
					((RequestTogether4)request).setBonusNum(bonusNum);
					break;
				default:
					break;
				}
			}
		} catch (ParameterException e) {
			// ボーナス回数が無効です。正しい値を入力してください。
			throw new PaymentInvalidUserParameterException(e.getCode(),
					"bonusNum",
					this.bonusNum,
					"ボーナス回数が無効です。正しい値を入力してください。");
    	}
	}
	/**
	 * ボーナス月の設定
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	protected void setAuthoryParamBonus3()
    throws PaymentSystemException, PaymentUserException {
		
		// A zero bonusMonth is not sent, so the request keeps whatever it held by default.
		try {
			// ボーナス月
			if (bonusMonth != 0) {
				((RequestBonus3)request).setBonusMonth(bonusMonth);
			}
    
		} catch (ParameterException e) {
			// ボーナス月
			throw new PaymentInvalidUserParameterException(e.getCode(),
					"bonusMonth",
					this.bonusMonth,
					"ボーナス月が無効です。正しい値を入力してください。");
    	}
	}
	/**
	 * 個別指定方式支払領域の設定
	 * @throws PaymentUserException 
	 * @throws PaymentSystemException 
	 */
	protected void setAuthoryParamBonus4()
    throws PaymentSystemException, PaymentUserException {
		
	  // The bonus count is set first, and then the month list is checked against it.
	  setAuthoryParamBonus2();
	  
	  int len1 = 0;
      if( bonusMonthList == null ) {
    	  len1 = 0;
      } else {
          len1 = bonusMonthList.length;
      }
      
      // More months than bonuses fails with error 241: bonusNum 2 with months {6, 12, 7} gives
      // length 3, which exceeds 2. A null list counts as length 0 and passes, while with bonusNum
      // 0 any non-empty list fails.
      if(len1 > bonusNum ) {
		  throw new PaymentInvalidUserParameterException(
				"241",
				"bonusNum",
				this.bonusNum,
				"ボーナス回数が無効です。正しい値を入力してください。");
      }
      
      // Months are added in array order, and the first rejected month stops the loop with the code
      // from its ParameterException.
      try {
          for( int i=0; i<len1; ++i ) {
      	    ((RequestBonus4)request).addBonusMonth(bonusMonthList[i]);
          }
      } catch (ParameterException e) {
  		// ボーナス月
  		throw new PaymentInvalidUserParameterException(
  	    	e.getCode(),
  			"bonusMonths",
  			this.bonusMonth,
                  "ボーナス月が無効です。正しい値を入力してください。");
      }
	}
	/**
	 * 個別指定方式支払領域の設定
	 * @throws PaymentUserException 
	 * @throws PaymentSystemException 
	 */
	protected void setAuthoryParamBonus5()
    throws PaymentSystemException, PaymentUserException {
	  
	  setAuthoryParamBonus2();

	  int len1 = 0;
      if( bonusMonthList == null ) {
    	  len1 = 0;
      } else {
          len1 = bonusMonthList.length;
      }
      // Both lists are checked against bonusNum and fail with error 251. They may differ in length
      // as long as neither exceeds the count; for example, bonusNum 3 accepts two months and three
      // amounts.
      if(len1 > bonusNum ) {
		  throw new PaymentInvalidUserParameterException(
				"251",
				"bonusNum",
				this.bonusNum,
				"ボーナス回数が無効です。正しい値を入力してください。");
      }
      int len2 = 0;
      if( bonusAmountList == null ) {
    	  len2 = 0;
      } else {
          len2 = bonusAmountList.length;
      }
      if(len2 > bonusNum ) {
		  throw new PaymentInvalidUserParameterException(
				"251",
				"bonusNum",
				this.bonusNum,
				"ボーナス回数が無効です。正しい値を入力してください。");
      }
	  
      // After each add, nowSet on the request is incremented, and it is set back to 0 between the
      // month pass and the amount pass. Each pass therefore starts with nowSet at 0; for two
      // months it reaches 2 before the reset.
      try {
          for( int i=0; i<len1; ++i ) {
        	    ((RequestBonus5)request).addMonth(bonusMonthList[i]);
        	  ((RequestBonus5)request).nowSet++;
          }
          ((RequestBonus5)request).nowSet = 0;
          for( int i=0; i<len2; ++i ) {
        	    ((RequestBonus5)request).addAmount(bonusAmountList[i]);
        	    ((RequestBonus5)request).nowSet++;
          }
	    
      } catch (ParameterException e) {
  		// ボーナス月及び金額
  		throw new PaymentInvalidUserParameterException(
  	    	e.getCode(),
  			"bonusMonth/AmountList",
  			"-",
                  "ボーナス月及び金額が無効です。正しい値を入力してください。");
      }
		
	}

	/**
	 * 分割回数と支払開始月の設定
	 * @throws PaymentSystemException
	 * @throws PaymentUserException 
	 */
	protected void setAuthoryParamDiv1()
    throws PaymentSystemException, PaymentUserException {

	// Division count and start month are each sent only when non-zero, through the request class
	// that matches authType. Types not listed set neither value.
	try {
    	// 分割回数
		if (divNum != 0) {
			switch (authType) {
			case PaymentModel.AUTH_TYPE_TOGETHER1:
				((RequestTogether1)request).setDivNum(divNum);
				break;
			case PaymentModel.AUTH_TYPE_TOGETHER2:
				((RequestTogether2)request).setDivNum(divNum);
				break;
			case PaymentModel.AUTH_TYPE_TOGETHER3:
				((RequestTogether3)request).setDivNum(divNum);
				break;
			case PaymentModel.AUTH_TYPE_TOGETHER4:
				((RequestTogether4)request).setDivNum(divNum);
				break;
			case PaymentModel.AUTH_TYPE_DIV1:
				((RequestDiv1)request).setDivNum(divNum);
				break;
			case PaymentModel.AUTH_TYPE_DIV2:
				((RequestDiv2)request).setDivNum(divNum);
				break;
			case PaymentModel.AUTH_TYPE_DIV3:
				((RequestDiv3)request).setDivNum(divNum);
				break;
			default:
				break;
			}
		}
	} catch (ParameterException e) {
		// 分割回数
		throw new PaymentInvalidUserParameterException(e.getCode(),
				"divNum",
				this.divNum,
				"分割回数が無効です。正しい値を入力してください。");
	}

	try {
    	// 支払開始月
		if (startMonth != 0) {
			switch (authType) {
			case PaymentModel.AUTH_TYPE_TOGETHER1:
				((RequestTogether1)request).setStartMonth(startMonth);
				break;
			case PaymentModel.AUTH_TYPE_TOGETHER2:
				((RequestTogether2)request).setStartMonth(startMonth);
				break;
			case PaymentModel.AUTH_TYPE_TOGETHER3:
				((RequestTogether3)request).setStartMonth(startMonth);
				break;
			case PaymentModel.AUTH_TYPE_TOGETHER4:
				((RequestTogether4)request).setStartMonth(startMonth);
				break;
			case PaymentModel.AUTH_TYPE_DIV1:
				((RequestDiv1)request).setStartMonth(startMonth);
				break;
			case PaymentModel.AUTH_TYPE_DIV2:
				((RequestDiv2)request).setStartMonth(startMonth);
				break;
			case PaymentModel.AUTH_TYPE_DIV3:
				((RequestDiv3)request).setStartMonth(startMonth);
				break;
			default:
				break;
			}
		}
	} catch (ParameterException e) {
		//支払開始月
		throw new PaymentInvalidUserParameterException(e.getCode(),
				"startMonth",
				this.startMonth,
				"支払開始月が無効です。正しい値を入力してください。");
	}

	}

	/**
	 * 分割支払領域の設定
	 * @throws PaymentUserException 
	 * @throws PaymentSystemException 
	 */
	protected void setAuthoryParamDiv2()
    throws PaymentSystemException, PaymentUserException {

	  // Count and start month are set before the amount list is checked.
	  setAuthoryParamDiv1();

	  int len = 0;
      if( divAmountList == null ) {
    	  len = 0;
      } else {
          len = divAmountList.length;
      }
      // More division amounts than divNum fails with error 622; for example, divNum 3 with four
      // amounts. A null list passes as length 0.
      if(len > divNum ) {
		  throw new PaymentInvalidUserParameterException(
				"622",
				"divNum",
				this.divNum,
				"分割回数が無効です。正しい値を入力してください。");
      }
      
      try {
          for( int i=0; i<len; ++i ) {
      	    ((RequestDiv2)request).addDivAmount(divAmountList[i]);
          }
      } catch (ParameterException e) {
  		// 分割金額
  		throw new PaymentInvalidUserParameterException(e.getCode(),
  				"divAmount",
  				"-",
  				"分割金額が無効です。正しい値を入力してください。");
      }
  }

	/**
	 * 分割支払領域の設定
	 * @throws PaymentUserException 
	 * @throws PaymentSystemException 
	 */
	protected void setAuthoryParamDiv3()
    throws PaymentSystemException, PaymentUserException {

	  // After the count and start month, the first payment amount is sent only when it is
	  // non-zero.
	  setAuthoryParamDiv1();

	  try {
    	// 分割初回金額
		if (firstPayAmount != 0) {
			((RequestDiv3)request).setFirstPayAmount(firstPayAmount);
		}
	} catch (ParameterException e) {
		// 分割初回金
		throw new PaymentInvalidUserParameterException(e.getCode(),
				"firstPayAmount",
				this.firstPayAmount,
				"分割初回金が無効です。正しい値を入力してください。");
	}
		
	}

	/**
	 * 併用支払領域の設定
	 * @throws PaymentSystemException 
	 * @throws PaymentUserException 
	 */
	protected void setAuthoryParamTogether1()
    throws PaymentSystemException, PaymentUserException {
		
      // TOGETHER1 needs only the division count and start month.
      setAuthoryParamDiv1();
  
    }
	/**
	 * 併用支払領域の設定
	 * @throws PaymentUserException 
	 * @throws PaymentSystemException 
	 */
	protected void setAuthoryParamTogether2()
    throws PaymentSystemException, PaymentUserException {
		
      // Division count and start month come first, then the bonus amount when it is non-zero.
      setAuthoryParamDiv1();
  
      try {
		// ボーナス金額
		if (bonusAmount != 0) {
			((RequestTogether2)request).setBonusAmount(bonusAmount);
		}

      } catch (ParameterException e) {
      	// ボーナス金額
      		throw new PaymentInvalidUserParameterException(e.getCode(),
      			"bonusAmount",
      			this.bonusAmount,
      			"ボーナス金額が無効です。正しい値を入力してください。");
      }
    }
  
	/**
	 * 併用支払領域の設定
	 * @throws PaymentUserException 
	 * @throws PaymentSystemException 
	 */
	protected void setAuthoryParamTogether3()
    throws PaymentSystemException, PaymentUserException {
	
  	// Division fields come first, then the bonus count, then the month list, which is limited by
  	// bonusNum and fails with error 333.
  	setAuthoryParamDiv1();
	  
  	setAuthoryParamBonus2();

    int len = 0;
    if( bonusMonthList == null ) {
        len = 0;
    } else {
        len = bonusMonthList.length;
    }
    if(len > bonusNum ) {
  	  throw new PaymentInvalidUserParameterException(
			"333",
			"bonusNum",
			this.bonusNum,
			"ボーナス回数が無効です。正しい値を入力してください。");
    }
    
    try {
        for( int i=0; i<len; ++i ) {
    	    ((RequestTogether3)request).addBonusMonth(bonusMonthList[i]);
        }
    } catch (ParameterException e) {
    	// ボーナス月
    	throw new PaymentInvalidUserParameterException(e.getCode(),
    		"bonusMonths",
    		this.bonusMonth,
    		"ボーナス月が無効です。正しい値を入力してください。");
    }
	}
	/**
	 * 併用支払領域の設定
	 * @throws PaymentUserException 
	 * @throws PaymentSystemException 
	 */
	protected void setAuthoryParamTogether4()
    throws PaymentSystemException, PaymentUserException {
	
  	// Same steps as setAuthoryParamBonus5, on a RequestTogether4 and after the division fields; a
  	// list longer than bonusNum fails with error 343.
  	setAuthoryParamDiv1();
	  
  	setAuthoryParamBonus2();

    int len1 = 0;
    if( bonusMonthList == null ) {
        len1 = 0;
    } else {
        len1 = bonusMonthList.length;
    }
    if(len1 > bonusNum ) {
  	  throw new PaymentInvalidUserParameterException(
			"343",
			"bonusNum",
			this.bonusNum,
			"ボーナス回数が無効です。正しい値を入力してください。");
    }
    int len2 = 0;
    if( bonusAmountList == null ) {
  	  len2 = 0;
    } else {
        len2 = bonusAmountList.length;
    }
    if(len2 > bonusNum ) {
  	  throw new PaymentInvalidUserParameterException(
			"343",
			"bonusNum",
			this.bonusNum,
			"ボーナス回数が無効です。正しい値を入力してください。");
    }
	  
    // The nowSet handling matches setAuthoryParamBonus5: it is incremented after each add and
    // reset to 0 between the month pass and the amount pass.
    try {
        for( int i=0; i<len1; ++i ) {
      	    ((RequestTogether4)request).addMonth(bonusMonthList[i]);
      	  ((RequestTogether4)request).nowSet++;
        }
        ((RequestTogether4)request).nowSet = 0;
        for( int i=0; i<len2; ++i ) {
      	    ((RequestTogether4)request).addAmount(bonusAmountList[i]);
      	    ((RequestTogether4)request).nowSet++;
        }
	    
    } catch (ParameterException e) {
  	// ボーナス月及び金額
  	throw new PaymentInvalidUserParameterException(e.getCode(),
  		"bonusMonth/AmountList",
  		"-",
          "ボーナス月及び金額が無効です。正しい値を入力してください。");
    }
	}
	
	/**
	 * 依頼要求をペイメントサーバに送信する
	 * @throws PaymentUserException 
	 * @throws PaymentSystemException 
	 */
	protected void exec() 
	throws PaymentSystemException, PaymentUserException {
		
		//送信処理
		try {
			// authory and request must already be prepared by an operation method; on a fresh
			// instance authory is null and this call throws NullPointerException. response is
			// assigned only when the connector returns.
			this.response = authory.exec(request);
		} catch (SessionException e) {
			// On each connector failure the key is released before the mapped error is thrown:
			// SessionException gives P91, ParameterException P90 and IOException 911.
			if( key != null ) { key.release(); }
			// 電文受信エラーが発生しました。
			throw new PaymentAuthorySystemException("P91",
					"電文受信エラーが発生しました。" );
		} catch (ParameterException e) {
			if( key != null ) { key.release(); }
			// 電文送信エラーが発生しました。
			throw new PaymentAuthorySystemException("P90",
					"電文送信エラーが発生しました。" );
		} catch (IOException e) {
			if( key != null ) { key.release(); }
			// ログ出力エラーが発生しました。
			throw new PaymentAuthorySystemException("911",
					"ログ出力エラーが発生しました。" );
		}
		// Once the connector returns, the key is released and cleared before the response is
		// examined, so a refused payment also frees the terminal.
		if( key != null ) { key.release(); key = null; }
		// A null response is reported as P91 with the order-not-accepted message.
		if(null == response) {
			throw new PaymentAuthorySystemException("P91",
			"決済処理中にシステムエラーが発生しました。注文は受け付けられていません。サポートデスクにご連絡ください。[P91]");
		}
		// 決済エラーの場合
		if( ! (response.getErrorCode().equals(CODE_SUCCESS_NORMAL)
				|| response.getErrorCode().equals("P41")
				|| response.getErrorCode().equals(CODE_SUCCESS_DECIDE)
		)) {
			// Codes 000, 0000 and P41 pass. Any other code is looked up in ERROR_MESSAGE_MAP and
			// raised as a PaymentAuthoryUserException.
			String errCode = response.getErrorCode();
			String errMsg = "";
			// The scan has no break, so when a code appears in several rows the last row's message
			// is used. The code is appended in brackets: a row message M for code X becomes
			// "M[X]".
			for(int i=0; i< ERROR_MESSAGE_MAP.length; ++i) {
				if( errCode.equals( ERROR_MESSAGE_MAP[i][ERROR_CODE] ) ) {
					errMsg = ERROR_MESSAGE_MAP[i][ERROR_MESSAGE] + "[" + errCode + "]";
				}
			}
			// A code missing from the table gets the unexpected-error text with the code appended
			// in brackets.
			if( errMsg.length() == 0 ) {
	        	errMsg = "予期しないシステムエラーです。サポートデスクにご連絡ください。[" + errCode + "]";
	        	
			}
			throw new PaymentAuthoryUserException(errCode, errMsg);
		}
	}

	/**
	 * 生成したPaymentModelオブジェクトを返す
	 */
	public PaymentModel getPaymentModel() {
		// Builds a new model from the current request fields, not from the response. Shop, date
		// and change fields are not copied back.
		PaymentModel model = PaymentModelFactory.getInstance();
 		model.setSeqNum(seqNum);
		model.setProductCode(productCode);
		model.setAmount(amount);
		model.setTax(tax);
		model.setCreditCardNumber(creditCardNumber);
		model.setCreditCardExpiry(creditCardExpiry);

		model.setDelReceiptNum(delReceiptNum);
		
		model.setAuthType(authType);
		model.setBonusNum(bonusNum);
		model.setBonusMonth(bonusMonth);
		// Bonus months and amounts are passed as a pair only when both exist. The month list is
		// also passed again on its own at the end whenever it exists.
		if (null != bonusMonthList && null != bonusAmountList) {
			model.addBonus(bonusMonthList, bonusAmountList);
		}
		model.setDivNum(divNum);
		model.setStartMonth(startMonth);
		if (null != divAmountList) {
			model.addDivAmount(divAmountList);
		}
		model.setFirstPayAmount(firstPayAmount);
		model.setBonusAmount(bonusAmount);
		if (null != bonusMonthList) {
			model.addBonusMonth(bonusMonthList);
		}

		return model;
	}

	/**
	 * エラーコードを返す
	 */
	public String getErrorCode() {
    	// Returns null until a response is stored. Because exec assigns the field only when the
    	// connector returns, a failed send leaves the previous response in place.
    	if(null == response) {
    		
    		return null;
    	}
		return response.getErrorCode();
	}

	/**
	 * エラーメッセージを返す
	 */
	public String getErrorMessage() {
    	if(null == response) {
    		return  null;
    	}
		// Unlike exec, the first matching row wins and the code is not appended. An unknown code
		// gives the generic unexpected-error text.
		String errCode = response.getErrorCode();
		for(int i=0; i< ERROR_MESSAGE_MAP.length; ++i) {
			if( errCode.equals( ERROR_MESSAGE_MAP[i][ERROR_CODE] ) ) {
				return ERROR_MESSAGE_MAP[i][ERROR_MESSAGE];
			}
		}
        // 予期しないシステムエラーです。サポートデスクにご連絡ください。
        return "予期しないシステムエラーです。サポートデスクにご連絡ください。";
	}


	public String getShopName() {
    	if(null == response) {
    		return null;
    	}
		return response.getShopName();
	}

	/**
	 * Returns the terminal reported in the response, not the terminalId field that init() returns.
	 */
	public String getTerminalId() {
    	if(null == response) {
    		return null;
    	}
		return response.getTerminalID();
	}

	public String getCardNumber() {
    	if(null == response) {
    		return null;
    	}
		return response.getCardNum();
	}

	public String getExpiration() {
    	if(null == response) {
    		return null;
    	}
		return response.getExpiration();
	}

	public String getAuthDate() {
    	if(null == response) {
    		return null;
    	}
		return response.getAuthDate();
	}

	public String getSeqNumber() {
    	if(null == response) {
    		
    		return null;
    	}
		return response.getSeqNum();
	}

	public String getTransactionType() {
    	if(null == response) {
    		
    		return null;
    	}
		return response.getTranType();
	}

	public String getPayType() {
    	if(null == response) {
    		
    		return null;
    	}
		return response.getPayType();
	}

	public String getCenterNumber() {
    	if(null == response) {
    		
    		return null;
    	}
		return response.getCenterNumber();
	}

	public String getAdmitNumber() {
    	if(null == response) {
    		
    		return null;
    	}
		return response.getAdmitNumber();
	}

	/**
	 * Returns the response's amount as text, not the amount field that was sent.
	 */
	public String getAmount() {
    	if(null == response) {
    		
    		return null;
    	}
		return response.getAmount();
	}

	public String getTax() {
    	if(null == response) {
    		
    		return null;
    	}
		return response.getTax();
	}

	public String getCardCompanyCode() {
    	if(null == response) {
    		
    		return null;
    	}
		return response.getCcCode();
	}

	public String getCardCompanyName() {
    	if(null == response) {
    		
    		return null;
    	}
		return response.getCcName();
	}

	/**
	 * Each operation method switches on this value, so it must be set before the call.
	 * setPaymentModel also overwrites it.
	 */
	public void setAuthType(int type) {
		this.authType = type;
	}

	public int getAuthType() {
		return authType;
	}
	
	public void setBonusNum(int type) {
		this.bonusNum = type;
	}
	
	public void setBonusMonth(int type) {
		this.bonusMonth = type;
	}
	
	/**
	 * Replaces the list with a fresh copy of type; a null argument throws NullPointerException.
	 */
	public void addBonusMonth(int[] type) {
		this.bonusMonthList = new int[type.length];
		for( int i=0; i<type.length; ++i ) {
			this.bonusMonthList[i] = type[i];
		}
	}
	
	public void addBonusAmount(int[] type) {
		this.bonusAmountList = new int[type.length];
		for( int i=0; i<type.length; ++i ) {
			this.bonusAmountList[i] = type[i];
		}
	}

	public int getBonusNum() {
		return bonusNum;
	}
	
	public int getBonusMonth() {
		return bonusMonth;
	}
	
	/**
	 * Returns the internal array itself, so changes made by the caller reach the next request.
	 */
	public int[] getMonthArray() {
		return bonusMonthList;
	}
	
	public int[] getAmountArray() {
		return bonusAmountList;
	}

	public void setDivNum(int type) {
		this.divNum = type;
	}
	
	public void setStartMonth(int type) {
		this.startMonth = type;
	}
	
	/**
	 * Copies into a new array, so the caller may reuse its own array afterwards.
	 */
	public void addDivAmount(int[] type) {
		this.divAmountList = new int[type.length];
		for( int i=0; i<type.length; ++i ) {
			this.divAmountList[i] = type[i];
		}
	}

	public void setFirstPayAmount(int type) {
		this.firstPayAmount = type;
	}
	
	public int getDivNum() {
		return divNum;
	}
	
	public int getStartMonth() {
		return startMonth;
	}
	
	/**
	 * Returns the internal array itself and not a copy.
	 */
	public int[] getDivAmount() {
		return this.divAmountList;
	}

	public int getFirstPayAmount() {
		return firstPayAmount;
	}

	public void setBonusAmount(int type) {
		this.bonusAmount = type;
	}
	
	public int getBonusAmount() {
		return bonusAmount;
	}

	public String getShopCode() {
		return shopCode;
	}

	public String getShopPassword() {
		return shopPassword;
	}

	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}

	public void setShopPassword(String shopPassword) {
		this.shopPassword = shopPassword;
	}

	public void setProDivision(String proDivision) {
		this.proDivision = proDivision;
	}

	public void setAdmitNum(String admitNum) {
		this.admitNum = admitNum;
	}

	public void setTransactionNum(String transactionNum) {
		this.transactionNum = transactionNum;
	}

	public void setTestFlag(String testFlag) {
		this.testFlag = testFlag;
	}

	public void setRefApprovalNum(String refAdmitNum) {
		this.refAdmitNum = refAdmitNum;
	}

	public void setTranDate(String tranDate) {
		this.tranDate = tranDate;
	}

	public void setAuthDate(String authDate) {
		this.authDate = authDate;
	}

	public void setSalesDate(String salesDate) {
		this.salesDate = salesDate;
	}

	public void setDelReceiptNum(String delReceiptNum) {
		this.delReceiptNum = delReceiptNum;
	}

	public void setTransDivision(String transDivision) {
		this.transDivision = transDivision;
	}

	public void setRcvCompanyCode(String rcvCompanyCode) {
		this.rcvCompanyCode = rcvCompanyCode;
	}
	
	public void setModReceiptNum(String type) {
		this.modReceiptNum = type;
	}
	
	public void setModAmount(int type) {
		this.modAmount = type;
	}
	
	public void setModTax(int type) {
		this.modTax = type;
	}
	
	public void setModTransactionNum(String type) {
		this.modTransactionNum = type;
	}


// ==========================
// 取得
// ==========================
	public String gettProDivision() {
		return proDivision;
	}

	public String getAdmitNum() {
		return admitNum;
	}

	public String getTransactionNum() {
		return transactionNum;
	}

	public String getTestFlag() {
		return testFlag;
	}

	public String getRefApprovalNum() {
		return refAdmitNum;
	}

	public String getTranDate() {
		return tranDate;
	}

	public String getSalesDate() {
		return salesDate;
	}

	public String getDelReceiptNum() {
		return delReceiptNum;
	}

	public String getTransDivision() {
		return transDivision;
	}

	public String getRcvCompanyCode() {
		return rcvCompanyCode;
	}

	/**
	 * 未使用
	 * ボーナス金額を設定する
	 * @throws PaymentSystemException サーバにエラーが発生したとき。
	 * @throws PaymentUserException  パラメータ指示が無効のとき。
	 */
	protected void setAuthoryParamCardCheck() 
    throws PaymentSystemException, PaymentUserException {

		// The cast assumes a RequestTogether2 request; any other request class throws
		// ClassCastException. Unlike setAuthoryParamTogether2, this also sends a zero bonus
		// amount.
		try {
			// ボーナス金額
			((RequestTogether2)request).setBonusAmount(bonusAmount);
      	} catch (ParameterException e) {
			// ボーナス金額
			throw new PaymentInvalidUserParameterException(e.getCode(),
					"bonusAmount",
					this.bonusAmount,
					"ボーナス金額が無効です。正しい値を入力してください。");
      	}
	}
	
	/**
	 * 未使用
	 * ボーナス金額を設定する
	 * @throws PaymentSystemException サーバにエラーが発生したとき。
	 * @throws PaymentUserException  パラメータ指示が無効のとき。
	 */
	protected void setAuthoryParamJizenShounin()
    throws PaymentSystemException, PaymentUserException {

		// Same body as setAuthoryParamCardCheck, with the same cast assumption.
		try {
			// ボーナス金額
			((RequestTogether2)request).setBonusAmount(bonusAmount);
      	} catch (ParameterException e) {
			// ボーナス金額
			throw new PaymentInvalidUserParameterException(e.getCode(),
					"bonusAmount",
					this.bonusAmount,
					"ボーナス金額が無効です。正しい値を入力してください。");
      	}
	}
	
	/**
	 * 未使用
	 * 分割回数・支払開始月とボーナス金額を設定する
	 * @throws PaymentSystemException サーバにエラーが発生したとき。
	 * @throws PaymentUserException  パラメータ指示が無効のとき。
	 */
	protected void setAuthoryParamYoshinCancel()
    throws PaymentSystemException, PaymentUserException {

	      // Division fields come first, then the bonus amount through the same RequestTogether2
	      // cast.
	      setAuthoryParamDiv1();

		  try {
					// ボーナス金額
					((RequestTogether2)request).setBonusAmount(bonusAmount);
			} catch (ParameterException e) {
					// ボーナス金額
			throw new PaymentInvalidUserParameterException(e.getCode(),
					"bonusAmount",
					this.bonusAmount,
					"ボーナス金額が無効です。正しい値を入力してください。");
			}

	}
	
	/**
	 * 未使用
	 * 分割回数・支払開始月とボーナス金額を設定する
	 * @throws PaymentSystemException サーバにエラーが発生したとき。
	 * @throws PaymentUserException  パラメータ指示が無効のとき。
	 */
	protected void setAuthoryParamKakutei()
    throws PaymentSystemException, PaymentUserException {

	      // Same steps as setAuthoryParamYoshinCancel.
	      setAuthoryParamDiv1();

		  try {
			// ボーナス金額
			((RequestTogether2)request).setBonusAmount(bonusAmount);
		  } catch (ParameterException e) {
			// ボーナス金額
		    throw new PaymentInvalidUserParameterException(e.getCode(),
			    "bonusAmount",
			    this.bonusAmount,
			    "ボーナス金額が無効です。正しい値を入力してください。");
		  }


	}
	
	/**
	 * レスポンスのエラーコード
	 */
	public String getResErrorCode() {
    	// Every getRes accessor from here to the end returns null until a response is stored, and
    	// otherwise returns the field of that name from the stored response.
    	if(null == response) {
    		return null;
    	}
		return response.getResErrorCode();

	}
	
	/**
	 * レスポンスのリクエストコード
	 */
	public String getResRequestCode() {
    	if(null == response) {
    		return null;
    	}
		return response.getResRequestCode();
	}

	/**
	 * レスポンスのモジュールバージョン
	 */
	public String getResModuleVersion() {
    	if(null == response) {
    		return null;
    	}
		return response.getResModuleVersion();
	}
	
	/**
	 * レスポンスの通信日時
	 */
	public String getResTranDate() {
    	if(null == response) {
    		return null;
    	}
		return response.getResTranDate();
	}
	
	/**
	 * レスポンスの端末識別番号
	 */
	public String getResTermCode() {
    	if(null == response) {
    		return null;
    	}
		return response.getResTermCode();
	}
	
	/**
	 * レスポンスの伝票番号
	 */
	public String getResReceiptNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResReceiptNum();
	}
	
	/**
	 * レスポンスの承認番号
	 */
	public String getResAdmitNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResAdmitNum();
	}

	/**
	 * レスポンスのカード番号
	 */
	public String getResCardNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCardNum();
	}
	
	/**
	 * レスポンスの有効期限
	 */
	public String getResEffectiveTerm() {
    	if(null == response) {
    		return null;
    	}
		return response.getResEffectiveTerm();
	}
	
	/**
	 * レスポンスの決済金額
	 */
	public String getResAmount() {
    	if(null == response) {
    		return null;
    	}
		return response.getResAmount();
	}
	
	/**
	 * レスポンスの税送料
	 */
	public String getResTax() {
    	if(null == response) {
    		return null;
    	}
		return response.getResTax();
	}

	/**
	 * レスポンスのオーソリ日
	 */
	public String getResAuthDate() {
    	if(null == response) {
    		return null;
    	}
		return response.getResAuthDate();
	}
	
	/**
	 * レスポンスの支払区分
	 */
	public String getResPaymentDivision() {
    	if(null == response) {
    		return null;
    	}
		return response.getResPaymentDivision();
	}
	
	/**
	 * レスポンスの業務区分
	 */
	public String getResTransDivision() {
    	if(null == response) {
    		return null;
    	}
		return response.getResTransDivision();
	}
	
	/**
	 * レスポンスのカード会社コード
	 */
	public String getResRcvCompanyCode() {
    	if(null == response) {
    		return null;
    	}
		return response.getResRcvCompanyCode();
	}
	
	/**
	 * レスポンスのカード会社名
	 */
	public String getResRcvCompanyName() {
    	if(null == response) {
    		return null;
    	}
		return response.getResRcvCompanyName();
	}
	
	/**
	 * レスポンスの取引番号
	 */
	public String getResTransactionNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResTransactionNum();
	}
	
	/**
	 * レスポンスの元取引伝票番号
	 */
	public String getResDelReceiptNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResDelReceiptNum();
	}
	
	/**
	 * レスポンスの元取引支払区分
	 */
	public String getResDelPaymentDivision() {
    	if(null == response) {
    		return null;
    	}
		return response.getResDelPaymentDivision();
	}
	
	/**
	 * レスポンスの元取引通信日時
	 */
	public String getResDelTranDate() {
	    	if(null == response) {
	    		return null;
	    	}
			return response.getResDelTranDate();
		}
	
	/**
	 * レスポンスの取消通信日時
	 */
	public String getResCancelTranDate() {
    	// The Cancel accessors read the response's cancellation fields through their own getters,
    	// separate from the plain ones above.
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelTranDate();
	}
	
	/**
	 * レスポンスの取消端末識別番号
	 */
	public String getResCancelTermCode() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelTermCode();
	}
	
	/**
	 * レスポンスの取消伝票番号
	 */
	public String getResCancelReceiptNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelReceiptNum();
	}
	
	/**
	 * レスポンスの取消承認番号
	 */
	public String getResCancelAdmitNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelAdmitNum();
	}
	
	/**
	 * レスポンスの取消カード番号
	 */
	public String getResCancelCardNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelCardNum();
	}
	
	/**
	 * レスポンスの取消有効期限
	 */
	public String getResCancelEffectiveTerm() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelEffectiveTerm();
	}
	
	/**
	 * レスポンスの取消決済金額
	 */
	public String getResCancelAmount() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelAmount();
	}
	
	/**
	 * レスポンスの取消税送料
	 */
	public String getResCancelTax() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelTax();
	}
	
	/**
	 * レスポンスの取消オーソリ日
	 */
	public String getResCancelAuthDate() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelAuthDate();
	}
	
	/**
	 * レスポンスの取消支払区分
	 */
	public String getResCancelPaymentDivision() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelPaymentDivision();
	}
	
	/**
	 * レスポンスの取消業務区分
	 */
	public String getResCancelTransDivision() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelTransDivision();
	}
	
	/**
	 * レスポンスの取消カード会社コード
	 */
	public String getResCancelRcvCompanyCode() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelRcvCompanyCode();
	}

	/**
	 * レスポンスの取消カード会社名
	 */
	public String getResCancelRcvCompanyName() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelRcvCompanyName();
	}
	
	/**
	 * レスポンスの取消取引番号
	 */
	public String getResCancelTransactionNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelTransactionNum();
	}

	/**
	 * レスポンスの取消元取引伝票番号
	 */
	public String getResCancelDelReceiptNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelDelReceiptNum();
	}
	
	/**
	 * レスポンスの取消元取引支払区分
	 */
	public String getResCancelDelPaymentDivision() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelDelPaymentDivision();
	}
	
	/**
	 * レスポンスの取消元取引通信日時
	 */
	public String getResCancelDelTranDate() {
    	if(null == response) {
    		return null;
    	}
		return response.getResCancelDelTranDate();
	}
	
	/**
	 * レスポンスの売上通信日時
	 */
	public String getResSalesTranDate() {
    	// The Sales accessors read the response's sales fields in the same way.
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesTranDate();
	}
	
	/**
	 * レスポンスの売上端末識別番号
	 */
	public String getResSalesTermCode() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesTermCode();
	}
	
	/**
	 * レスポンスの売上伝票番号
	 */
	public String getResSalesReceiptNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesReceiptNum();
	}
	
	/**
	 * レスポンスの売上承認番号
	 */
	public String getResSalesAdmitNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesAdmitNum();
	}
	
	/**
	 * レスポンスの売上カード番号
	 */
	public String getResSalesCardNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesCardNum();
	}
	
	/**
	 * レスポンスの売上有効期限
	 */
	public String getResSalesEffectiveTerm() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesEffectiveTerm();
	}
	
	/**
	 * レスポンスの売上決済金額
	 */
	public String getResSalesAmount() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesAmount();
	}
	
	/**
	 * レスポンスの売上税送料
	 */
	public String getResSalesTax() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesTax();
	}
	
	/**
	 * レスポンスの売上オーソリ日
	 */
	public String getResSalesAuthDate() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesAuthDate();
	}
	
	/**
	 * レスポンスの売上業務区分
	 */
	public String getResSalesTransDivision() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesTransDivision();
	}
	
	/**
	 * レスポンスの売上支払区分
	 */
	public String getResSalesPaymentDivision() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesPaymentDivision();
	}
	
	/**
	 * レスポンスの売上カード会社コード
	 */
	public String getResSalesRcvCompanyCode() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesRcvCompanyCode();
	}

	/**
	 * レスポンスの売上カード会社名
	 */
	public String getResSalesRcvCompanyName() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesRcvCompanyName();
	}
	
	/**
	 * レスポンスの売上取引番号
	 */
	public String getResSalesTransactionNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesTransactionNum();
	}
	
	/**
	 * レスポンスの売上元取引伝票番号
	 */
	public String getResSalesDelReceiptNum() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesDelReceiptNum();
	}
	
	/**
	 * レスポンスの売上元取引支払区分
	 */
	public String getResSalesDelPaymentDivision() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesDelPaymentDivision();
	}
	
	/**
	 * レスポンスの売上元取引通信日時
	 */
	public String getResSalesDelTranDate() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesDelTranDate();
	}

	/**
	 * レスポンスの売上日
	 */
	public String getResSalesDate() {
    	if(null == response) {
    		return null;
    	}
		return response.getResSalesDate();
	}

	/**
	 * レスポンスの ForwardDate 項目
	 */
	public String getResForwardDate() {
    	if(null == response) {
    		return null;
    	}
		return response.getResForwardDate();
	}

}
