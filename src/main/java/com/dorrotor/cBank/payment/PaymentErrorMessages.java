/*
 * Holds the user-facing messages for error codes that the payment server returns, and for local
 * input checks, as constants of an interface, so every field is implicitly public static final.
 * ERROR_MESSAGE_MAP ties each code string to one of these messages; each row is a two-element
 * array read with ERROR_CODE (0) for the code and ERROR_MESSAGE (1) for the text. Codes are
 * grouped by their leading letter: P, K, A to D, and G. Messages for K101 to K626 are built by
 * joining a field name ERROR_K_nn with a kind suffix ERROR_K_1 to ERROR_K_6, so "K315" yields
 * ERROR_K_15 followed by ERROR_K_3. Some codes, such as 000, 0000, P41, C20 to C24 and several G
 * codes, map to an empty string rather than null. Every String field is a compile-time constant,
 * so classes that use it inline the value and must be recompiled when it changes.
 */
package com.dorrotor.cBank.payment;

/**
 * 決済サーバーから返却されるエラーコードに対応するエラーメッセージ定義
 */
public interface PaymentErrorMessages {

	/** システムエラー P1処理 */
	public static final String ERROR_P1_SYSTEM_FAILURE = "\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u3067\u3059\u3002\u30b5\u30dd\u30fc\u30c8\u30c7\u30b9\u30af\u306b\u3054\u9023\u7d61\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for P30 and P51. It has the same characters as ERROR_CAFIS_SYSTEM_BUSY and
	 * ERROR_CC_SYSTEM_BUSY, and Java interns identical literals, so all three are one String
	 * instance: neither equals() nor == can tell which code family raised the message.
	 */
	public static final String ERROR_P1_SYSTEM_BUSY = "\u6df7\u307f\u5408\u3063\u3066\u304a\u308a\u307e\u3059\u3057\u3070\u3089\u304f\u3057\u3066\u304b\u3089\u3084\u308a\u306a\u304a\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for P40 and P48. Its text differs from ERROR_CAFIS_OUT_OF_SERVICE and
	 * ERROR_CC_OUT_OF_SERVICE, so an edit here changes only those two P codes.
	 */
	public static final String ERROR_P1_OUT_OF_SERVICE = "\u30b5\u30fc\u30d3\u30b9\u304c\u505c\u6b62\u4e2d\u3067\u3059\u3002\u3057\u3070\u3089\u304f\u3057\u3066\u304b\u3089\u3084\u308a\u306a\u304a\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for P32 only. It has the same characters as ERROR_CAFIS_INVALID_CARD,
	 * ERROR_GW_INVALID_CARD and ERROR_CC_INVALID_CARD. To change the wording for every card
	 * family, edit all four, because each is a separate literal.
	 */
	public static final String ERROR_P1_INVALID_CARD = "\u5f53\u8a72\u30ab\u30fc\u30c9\u306f\u5229\u7528\u3067\u304d\u307e\u305b\u3093\u3002";
	/**
	 * Shown for P34 only. No other constant here has this text, so changing it affects only that
	 * one code.
	 */
	public static final String ERROR_P1_INVALID_PAYMETHOD = "\u5f53\u8a72\u652f\u6255\u65b9\u6cd5\u306f\u8a31\u53ef\u3055\u308c\u3066\u304a\u308a\u307e\u305b\u3093\u3002\u30b5\u30dd\u30fc\u30c8\u30c7\u30b9\u30af\u306b\u3054\u9023\u7d61\u304f\u3060\u3055\u3044\u3002";

	/** システムエラー (CAFIS) */
	public static final String ERROR_CAFIS_SYSTEM_FAILURE = "\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u3067\u3059\u3002\u30b5\u30dd\u30fc\u30c8\u30c7\u30b9\u30af\u306b\u3054\u9023\u7d61\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for C04 only. It is one of the few A to D messages that is not shared with another
	 * code.
	 */
	public static final String ERROR_CAFIS_RETRY_OVER = "\u6697\u8a3c\u756a\u53f7\u306e\u5165\u529b\u56de\u6570\u304c\u4e0a\u9650\u3092\u8d85\u3048\u307e\u3057\u305f\u3002\u6b63\u3057\u3044\u6697\u8a3c\u756a\u53f7\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for C63, C64, C67, C69 and C81 to C83. It is the same interned String as
	 * ERROR_P1_SYSTEM_BUSY, so a P busy and a C busy look identical to callers.
	 */
	public static final String ERROR_CAFIS_SYSTEM_BUSY = "\u6df7\u307f\u5408\u3063\u3066\u304a\u308a\u307e\u3059\u3057\u3070\u3089\u304f\u3057\u3066\u304b\u3089\u3084\u308a\u306a\u304a\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for C33 only. After its leading literal prefix and a few more characters, it ends with
	 * the same character run as ERROR_CAFIS_SYSTEM_BUSY, so the busy wording is written out twice
	 * and must be edited in both places to stay aligned.
	 */
	public static final String ERROR_CAFIS_CENTER_BUSY = "CAFIS\u30bb\u30f3\u30bf\u30fc\u304c\u6df7\u307f\u5408\u3063\u3066\u304a\u308a\u307e\u3059\u3057\u3070\u3089\u304f\u3057\u3066\u304b\u3089\u3084\u308a\u306a\u304a\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for C12 only. Like ERROR_CAFIS_CENTER_BUSY, it ends with the busy character run of
	 * ERROR_CAFIS_SYSTEM_BUSY after a different opening.
	 */
	public static final String ERROR_CAFIS_LINE_BUSY = "\u56de\u7dda\u304c\u6df7\u307f\u5408\u3063\u3066\u304a\u308a\u307e\u3059\u3057\u3070\u3089\u304f\u3057\u3066\u304b\u3089\u3084\u308a\u306a\u304a\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for C14 and D23, the only codes across the C and D groups that use it. Same characters
	 * as ERROR_GW_CC_OUT_OF_SERVICE and ERROR_CC_OUT_OF_SERVICE.
	 */
	public static final String ERROR_CAFIS_CC_OUT_OF_SERVICE = "\u30af\u30ec\u30b8\u30c3\u30c8\u30ab\u30fc\u30c9\u4f1a\u793e\u306e\u696d\u52d9\u306f\u7d42\u4e86\u3057\u3066\u3044\u307e\u3059\u3002";
	/**
	 * Shown for C15 only. Its text differs from ERROR_P1_OUT_OF_SERVICE and from
	 * ERROR_CAFIS_CC_OUT_OF_SERVICE, so these three out-of-service cases stay distinguishable by
	 * value.
	 */
	public static final String ERROR_CAFIS_OUT_OF_SERVICE = "CAFIS\u30bb\u30f3\u30bf\u30fc\u306e\u696d\u52d9\u306f\u7d42\u4e86\u3057\u3066\u3044\u307e\u3059\u3002";
	/**
	 * Shown for C57, D22, D26, D27, D32 and D54. Because it is the same interned String as the
	 * other *_INVALID_CARD constants, a caller cannot infer from the text whether a C, D, P or G
	 * code produced it.
	 */
	public static final String ERROR_CAFIS_INVALID_CARD = "\u5f53\u8a72\u30ab\u30fc\u30c9\u306f\u5229\u7528\u3067\u304d\u307e\u305b\u3093\u3002";

	/** システムエラー (GW) */
	public static final String ERROR_GW_SYSTEM_FAILURE = "\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u3067\u3059\u3002\u30b5\u30dd\u30fc\u30c8\u30c7\u30b9\u30af\u306b\u3054\u9023\u7d61\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same characters as ERROR_P1_INVALID_CARD, so it is the same String instance at run time.
	 */
	public static final String ERROR_GW_INVALID_CARD = "\u5f53\u8a72\u30ab\u30fc\u30c9\u306f\u5229\u7528\u3067\u304d\u307e\u305b\u3093\u3002";
	/**
	 * Same characters as ERROR_CAFIS_CC_OUT_OF_SERVICE and ERROR_CC_OUT_OF_SERVICE, and so the
	 * same interned String.
	 */
	public static final String ERROR_GW_CC_OUT_OF_SERVICE = "\u30af\u30ec\u30b8\u30c3\u30c8\u30ab\u30fc\u30c9\u4f1a\u793e\u306e\u696d\u52d9\u306f\u7d42\u4e86\u3057\u3066\u3044\u307e\u3059\u3002";

	/** カード会社のエラー */
	public static final String ERROR_CC_SYSTEM_FAILURE = "\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u3067\u3059\u3002\u30b5\u30dd\u30fc\u30c8\u30c7\u30b9\u30af\u306b\u3054\u9023\u7d61\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same characters as ERROR_P1_SYSTEM_BUSY and ERROR_CAFIS_SYSTEM_BUSY.
	 */
	public static final String ERROR_CC_SYSTEM_BUSY = "\u6df7\u307f\u5408\u3063\u3066\u304a\u308a\u307e\u3059\u3057\u3070\u3089\u304f\u3057\u3066\u304b\u3089\u3084\u308a\u306a\u304a\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for G95 only. It has the same text as ERROR_CAFIS_CC_OUT_OF_SERVICE, so G95, C14 and
	 * D23 all show one message.
	 */
	public static final String ERROR_CC_OUT_OF_SERVICE = "\u30af\u30ec\u30b8\u30c3\u30c8\u30ab\u30fc\u30c9\u4f1a\u793e\u306e\u696d\u52d9\u306f\u7d42\u4e86\u3057\u3066\u3044\u307e\u3059\u3002";
	/**
	 * Shown for G03 only. Its text is longer than ERROR_CC_INVALID_CARD: it ends with that same
	 * character run, after an opening clause of its own.
	 */
	public static final String ERROR_CC_AMOUNT_LIMIT_OVER = "\u30ab\u30fc\u30c9\u306e\u9650\u5ea6\u984d\u3092\u8d85\u3048\u3066\u3044\u307e\u3059\u3002\u5f53\u8a72\u30ab\u30fc\u30c9\u306f\u5229\u7528\u3067\u304d\u307e\u305b\u3093\u3002";
	/**
	 * Shown for G12, G30, G56, G60, G61 and G83, the largest set of G codes after
	 * ERROR_CC_SYSTEM_FAILURE.
	 */
	public static final String ERROR_CC_INVALID_CARD = "\u5f53\u8a72\u30ab\u30fc\u30c9\u306f\u5229\u7528\u3067\u304d\u307e\u305b\u3093\u3002";
	/**
	 * Shown for G42 only. Its text differs from ERROR_CAFIS_RETRY_OVER, which C04 uses.
	 */
	public static final String ERROR_CC_INVALID_PASSWORD = "\u6697\u8a3c\u756a\u53f7\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\u3002";
	/**
	 * Shown for G54. It differs from ERROR_CC_ONEDAY_LIMIT_OVER2 (G55) only in its opening clause,
	 * and both end with the ERROR_CC_INVALID_CARD character run, so the two must stay separate
	 * constants to keep G54 and G55 apart.
	 */
	public static final String ERROR_CC_ONEDAY_LIMIT_OVER1 = "1\u65e5\u306e\u5229\u7528\u56de\u6570/\u91d1\u984d\u3092\u8d85\u3048\u3066\u3044\u307e\u3059\u3002\u5f53\u8a72\u30ab\u30fc\u30c9\u306f\u5229\u7528\u3067\u304d\u307e\u305b\u3093\u3002";
	/**
	 * Shown for G55 only. See ERROR_CC_ONEDAY_LIMIT_OVER1 for how the pair differs.
	 */
	public static final String ERROR_CC_ONEDAY_LIMIT_OVER2 = "1\u65e5\u306e\u5229\u7528\u9650\u5ea6\u984d\u3092\u8d85\u3048\u3066\u3044\u307e\u3059\u3002\u5f53\u8a72\u30ab\u30fc\u30c9\u306f\u5229\u7528\u3067\u304d\u307e\u305b\u3093\u3002";
	/**
	 * Shown for G65 only. This and the nine constants below share one closing sentence, and each
	 * puts a different item name before it.
	 */
	public static final String ERROR_CC_CARD_NUMBER_INPUT = "\u4f1a\u54e1\u756a\u53f7\u306e\u5165\u529b\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * First of nine constants mapped one to one, in declaration order, to G68 through G76: AMOUNT
	 * to G68, TAX to G69, and so on up to INITIAL_AMOUNT to G76. If a map row is given the wrong
	 * constant, the wrong item is named to the user.
	 */
	public static final String ERROR_CC_AMOUNT_INPUT = "\u91d1\u984d\u306e\u5165\u529b\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for G69.
	 */
	public static final String ERROR_CC_TAX_INPUT = "\u7a0e\u30fb\u305d\u306e\u4ed6\u306e\u5165\u529b\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for G70. Its text differs from INVALID_BONUS_NUMBER_ERROR in the input-check group, so
	 * the two are not interchangeable.
	 */
	public static final String ERROR_CC_BONUS_COUNT_INPUT = "\u30dc\u30fc\u30ca\u30b9\u56de\u6570\u306e\u5165\u529b\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for G71. Its text differs from INVALID_BONUS_MONTH_ERROR.
	 */
	public static final String ERROR_CC_BONUS_MONTH_INPUT = "\u30dc\u30fc\u30ca\u30b9\u6708\u306e\u5165\u529b\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for G72. Its text differs from INVALID_BONUS_AMOUNT_ERROR.
	 */
	public static final String ERROR_CC_BONUS_AMOUNT_INPUT = "\u30dc\u30fc\u30ca\u30b9\u91d1\u984d\u306e\u5165\u529b\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for G73.
	 */
	public static final String ERROR_CC_PAY_MONTH_INPUT = "\u652f\u6255\u6708\u306e\u5165\u529b\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for G74. Its text differs from INVALID_DIVIDE_NUMBER_ERROR.
	 */
	public static final String ERROR_CC_DIVIDE_COUNT_INPUT = "\u5206\u5272\u56de\u6570\u306e\u5165\u529b\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for G75. Its text differs from INVALID_DIVIDE_AMOUNT_ERROR.
	 */
	public static final String ERROR_CC_DIVIDE_AMOUNT_INPUT = "\u5206\u5272\u91d1\u984d\u306e\u5165\u529b\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for G76, the last code of the one-to-one run that starts at G68.
	 */
	public static final String ERROR_CC_INITIAL_AMOUNT_INPUT = "\u521d\u56de\u91d1\u984d\u306e\u5165\u529b\u306b\u8aa4\u308a\u304c\u3042\u308a\u307e\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";

	/** 入力値チェックエラー */
	public static final String TERMINAL_ID_NOT_FOUND = "\u7aef\u672b\u8b58\u5225\u756a\u53f7\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from TERMINAL_ID_NOT_FOUND in its middle clause, so the two terminal cases
	 * stay distinguishable by value.
	 */
	public static final String TERMINAL_ID_NOT_EXIST = "\u7aef\u672b\u8b58\u5225\u756a\u53f7\u304c\u5b58\u5728\u3057\u307e\u305b\u3093\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its closing sentence matches CARD_EXPIRATION_ERROR, not the closing sentence that most
	 * constants in this group share.
	 */
	public static final String CARD_NUMBER_ERROR = "\u30af\u30ec\u30b8\u30c3\u30c8\u30ab\u30fc\u30c9\u756a\u53f7\u60c5\u5831\u304c\u7121\u52b9\u3067\u3059\u3002\u78ba\u8a8d\u5f8c\u3001\u518d\u5ea6\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shares its closing sentence with CARD_NUMBER_ERROR.
	 */
	public static final String CARD_EXPIRATION_ERROR = "\u6709\u52b9\u671f\u9650\u60c5\u5831\u304c\u7121\u52b9\u3067\u3059\u3002\u78ba\u8a8d\u5f8c\u3001\u518d\u5ea6\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from ERROR_CC_AMOUNT_INPUT (G68), so a local amount check and a server-side
	 * amount error show different wording.
	 */
	public static final String AMOUNT_ERROR = "\u6c7a\u6e08\u91d1\u984d\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Distinct from PAYMENT_SERVER_PORT_ERROR below, so host and port failures can be told apart
	 * by value.
	 */
	public static final String PAYMENT_SERVER_HOST_ERROR = "\u6c7a\u6e08\u30b5\u30fc\u30d0\u30fc\u30db\u30b9\u30c8\u540d\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from PAYMENT_SERVER_HOST_ERROR only in the item named at the start.
	 */
	public static final String PAYMENT_SERVER_PORT_ERROR = "\u6c7a\u6e08\u30b5\u30fc\u30d0\u30fc\u30dd\u30fc\u30c8\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * First of eight constants, this one through AMOUNTCHANGE_INITIALIZE_ERROR, that hold exactly
	 * the same characters and so are one interned String. Neither == nor equals() on the text
	 * reveals which operation failed, so code that needs to know must track the operation
	 * separately. Changing one literal splits it from the others.
	 */
	public static final String URIAGE_INITIALIZE_ERROR = "\u652f\u6255\u533a\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same text and instance as URIAGE_INITIALIZE_ERROR.
	 */
	public static final String CANCEL_INITIALIZE_ERROR = "\u652f\u6255\u533a\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same text and instance as URIAGE_INITIALIZE_ERROR.
	 */
	public static final String RETURN_INITIALIZE_ERROR = "\u652f\u6255\u533a\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same text and instance as URIAGE_INITIALIZE_ERROR.
	 */
	public static final String YOSHINCANCEL_INITIALIZE_ERROR = "\u652f\u6255\u533a\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same text and instance as URIAGE_INITIALIZE_ERROR.
	 */
	public static final String JIZENSHOUNIN_INITIALIZE_ERROR = "\u652f\u6255\u533a\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same text and instance as URIAGE_INITIALIZE_ERROR. Its text differs from
	 * CARDCHECK_AMOUNTTAX_ERROR, which covers the amount and tax check for the same request type.
	 */
	public static final String CARDCHECK_INITIALIZE_ERROR = "\u652f\u6255\u533a\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same text and instance as URIAGE_INITIALIZE_ERROR.
	 */
	public static final String URIAGEKAKUTEI_INITIALIZE_ERROR = "\u652f\u6255\u533a\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Last of the eight identical initialize messages that start at URIAGE_INITIALIZE_ERROR.
	 */
	public static final String AMOUNTCHANGE_INITIALIZE_ERROR = "\u652f\u6255\u533a\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Unlike most constants in this group, it ends with the same closing sentence as
	 * ERROR_P1_SYSTEM_FAILURE. Its text differs from both TERMINAL_ID_NOT_FOUND and
	 * TERMINAL_ID_NOT_EXIST.
	 */
	public static final String INVALID_TERMINAL_ID_ERROR = "\u7aef\u672b\u8b58\u5225\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059\u3002\u30b5\u30dd\u30fc\u30c8\u30c7\u30b9\u30af\u306b\u3054\u9023\u7d61\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Like INVALID_TERMINAL_ID_ERROR, it ends with the ERROR_P1_SYSTEM_FAILURE closing sentence.
	 * The name is used exactly as declared, with its doubled underscore.
	 */
	public static final String INVALID_SEQNUM__ERROR = "\u4f1d\u7968\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059\u3002\u30b5\u30dd\u30fc\u30c8\u30c7\u30b9\u30af\u306b\u3054\u9023\u7d61\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from every other constant here.
	 */
	public static final String INVALID_PRODUCT_CODE_ERROR = "\u5546\u54c1\u30b3\u30fc\u30c9\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from INVALID_TERMINAL_ID_ERROR. The two share nothing but the usual closing
	 * sentence.
	 */
	public static final String INVALID_CANCEL_TERMINAL_ID_ERROR = "\u5143\u53d6\u5f15\u652f\u6255\u533a\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same characters as DEL_RECEIPT_NUM_ERROR, so both names give one interned String.
	 */
	public static final String INVALID_CANCEL_SEQNUM__ERROR = "\u5143\u53d6\u5f15\u4f1d\u7968\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same characters as DEL_TRAN_DATE_ERROR, so both names give one interned String.
	 */
	public static final String INVALID_CANCEL_TRANDATE_ERROR = "\u5143\u53d6\u5f15\u901a\u4fe1\u65e5\u6642\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * It ends with the ERROR_P1_SYSTEM_FAILURE closing sentence, but its opening differs, so it
	 * never equals that constant or ERROR_K_999.
	 */
	public static final String ERROR_UNEXPECTED_ERROR = "\u4e88\u671f\u3057\u306a\u3044\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u3067\u3059\u3002\u30b5\u30dd\u30fc\u30c8\u30c7\u30b9\u30af\u306b\u3054\u9023\u7d61\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same characters as SYSTEM_ERROR on the next line, so SESSION_ERROR == SYSTEM_ERROR holds and
	 * a caller cannot tell the two apart from the message alone.
	 */
	public static final String SESSION_ERROR = "\u6c7a\u6e08\u51e6\u7406\u4e2d\u306b\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\u6ce8\u6587\u306f\u53d7\u3051\u4ed8\u3051\u3089\u308c\u3066\u3044\u307e\u305b\u3093\u3002\u30b5\u30dd\u30fc\u30c8\u30c7\u30b9\u30af\u306b\u3054\u9023\u7d61\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Identical to SESSION_ERROR. See the note there.
	 */
	public static final String SYSTEM_ERROR = "\u6c7a\u6e08\u51e6\u7406\u4e2d\u306b\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\u6ce8\u6587\u306f\u53d7\u3051\u4ed8\u3051\u3089\u308c\u3066\u3044\u307e\u305b\u3093\u3002\u30b5\u30dd\u30fc\u30c8\u30c7\u30b9\u30af\u306b\u3054\u9023\u7d61\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from ERROR_CC_BONUS_COUNT_INPUT, which G70 uses, so the local check and the
	 * server code show different wording for the same item.
	 */
	public static final String INVALID_BONUS_NUMBER_ERROR = "\u30dc\u30fc\u30ca\u30b9\u56de\u6570\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from ERROR_CC_BONUS_MONTH_INPUT (G71).
	 */
	public static final String INVALID_BONUS_MONTH_ERROR = "\u30dc\u30fc\u30ca\u30b9\u6708\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from both INVALID_BONUS_MONTH_ERROR and INVALID_BONUS_AMOUNT_ERROR, so it
	 * cannot be swapped for either one.
	 */
	public static final String INVALID_BONUS_MONTHANDAMOUNT_ERROR = "\u30dc\u30fc\u30ca\u30b9\u6708\u53ca\u3073\u91d1\u984d\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from ERROR_CC_DIVIDE_COUNT_INPUT (G74).
	 */
	public static final String INVALID_DIVIDE_NUMBER_ERROR = "\u5206\u5272\u56de\u6570\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from ERROR_CC_PAY_MONTH_INPUT (G73).
	 */
	public static final String INVALID_DIVIDE_STARTMONTH_ERROR = "\u652f\u6255\u958b\u59cb\u6708\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from ERROR_CC_DIVIDE_AMOUNT_INPUT (G75).
	 */
	public static final String INVALID_DIVIDE_AMOUNT_ERROR = "\u5206\u5272\u91d1\u984d\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from ERROR_CC_INITIAL_AMOUNT_INPUT (G76).
	 */
	public static final String INVALID_DIVIDE_FIRSTPAYAMOUNT_ERROR = "\u5206\u5272\u521d\u56de\u91d1\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from ERROR_CC_BONUS_AMOUNT_INPUT (G72).
	 */
	public static final String INVALID_BONUS_AMOUNT_ERROR = "\u30dc\u30fc\u30ca\u30b9\u91d1\u984d\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * It ends with this group's usual closing sentence, while every composed K1xx to K6xx message
	 * ends with one of ERROR_K_1 to ERROR_K_6, so this text never equals a composed K message.
	 */
	public static final String REQUEST_CODE_ERROR = "\u30ea\u30af\u30a8\u30b9\u30c8\u30b3\u30fc\u30c9\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * As with REQUEST_CODE_ERROR, it never equals a composed K1xx to K6xx message.
	 */
	public static final String SHOP_CODE_ERROR = "\u5e97\u8217\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * It never equals a composed K1xx to K6xx message. See REQUEST_CODE_ERROR.
	 */
	public static final String SHOP_PASSWORD_ERROR = "\u5e97\u8217\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same characters as P10_ERROR, which the map shows for code P10, so this local check and
	 * server code P10 give one interned String.
	 */
	public static final String PRO_DIVISION_ERROR = "\u51e6\u7406\u533a\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from every other constant here.
	 */
	public static final String ADMIT_NUM_ERROR = "\u627f\u8a8d\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from MOD_TRANSACTION_NUM_ERROR, which adds an opening clause of its own.
	 */
	public static final String TRADE_NUM_ERROR = "\u53d6\u5f15\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from ERROR_K_012, which the map shows for K012.
	 */
	public static final String TEST_FLAG_ERROR = "\u8a66\u9a13\u96fb\u6587\u30d5\u30e9\u30b0\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from INVALID_CANCEL_TRANDATE_ERROR and DEL_TRAN_DATE_ERROR, which add an
	 * opening clause of their own.
	 */
	public static final String TRAN_DATE_ERROR = "\u901a\u4fe1\u65e5\u6642\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from ERROR_K_700, which the map shows for K700.
	 */
	public static final String AUTH_DATE_ERROR = "\u30aa\u30fc\u30bd\u30ea\u65e5\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from every other constant here.
	 */
	public static final String RCV_COMPANY_CODE_ERROR = "\u30ab\u30fc\u30c9\u4f1a\u793e\u30b3\u30fc\u30c9\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from every other constant here.
	 */
	public static final String TRANS_DIVISION_ERROR = "\u696d\u52d9\u533a\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from ERROR_K_700, which the map shows for K700.
	 */
	public static final String SALES_DATE_ERROR = "\u58f2\u4e0a\u65e5\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from MOD_TAX_ERROR and ERROR_CC_TAX_INPUT.
	 */
	public static final String TAX_ERROR = "\u7a0e\u9001\u6599\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shares its opening characters with CC_TAX_ERROR on the next line, and the two differ only
	 * after that shared clause. This message and the two below end differently from the rest of
	 * the group.
	 */
	public static final String CC_PAYMENT_DIVISION_ERROR = "\u58f2\u4e0a\u8981\u6c42\u6642\u306e\u91d1\u984d\u306b1\u5186\u3092\u8a2d\u5b9a\u3057\u305f\u5834\u5408\uff0c\u652f\u6255\u533a\u5206\u306f\u58f2\u4e0a\u4e00\u62ec\u306e\u307f\u3092\u8a31\u53ef\u3057\u307e\u3059\u3002";
	/**
	 * Shares its opening characters with CC_PAYMENT_DIVISION_ERROR.
	 */
	public static final String CC_TAX_ERROR = "\u58f2\u4e0a\u8981\u6c42\u6642\u306e\u91d1\u984d\u306b1\u5186\u3092\u8a2d\u5b9a\u3057\u305f\u5834\u5408\uff0c\u7a0e\u9001\u6599\u306f0\u5186\u306e\u307f\u3092\u8a31\u53ef\u3057\u307e\u3059\u3002";
	/**
	 * Its text differs from CARDCHECK_INITIALIZE_ERROR, although both concern the same request
	 * type.
	 */
	public static final String CARDCHECK_AMOUNTTAX_ERROR = "\u30ab\u30fc\u30c9\u30c1\u30a7\u30c3\u30af\u8981\u6c42\u306e\u5834\u5408\uff0c\u91d1\u984d\u306f1\u5186\uff0c\u7a0e\u9001\u6599\u306f0\u5186\u306e\u307f\u3092\u8a31\u53ef\u3057\u307e\u3059\u3002";
	/**
	 * Same characters as INVALID_CANCEL_SEQNUM__ERROR, so both names give one interned String.
	 */
	public static final String DEL_RECEIPT_NUM_ERROR = "\u5143\u53d6\u5f15\u4f1d\u7968\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Same characters as INVALID_CANCEL_TRANDATE_ERROR, so both names give one interned String.
	 */
	public static final String DEL_TRAN_DATE_ERROR = "\u5143\u53d6\u5f15\u901a\u4fe1\u65e5\u6642\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * This line and the four below share one opening clause, then name different items. No two of
	 * the five are equal, so each can be changed on its own.
	 */
	public static final String MOD_TERM_CODE_ERROR = "\u5909\u66f4\u58f2\u4e0a\u7aef\u672b\u8b58\u5225\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from DEL_RECEIPT_NUM_ERROR and INVALID_SEQNUM__ERROR.
	 */
	public static final String MOD_RECEIPT_NUM_ERROR = "\u5909\u66f4\u58f2\u4e0a\u4f1d\u7968\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from AMOUNT_ERROR.
	 */
	public static final String MOD_AMOUNT_ERROR = "\u5909\u66f4\u58f2\u4e0a\u91d1\u984d\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from TAX_ERROR.
	 */
	public static final String MOD_TAX_ERROR = "\u5909\u66f4\u58f2\u4e0a\u7a0e\u9001\u6599\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Its text differs from TRADE_NUM_ERROR, which lacks the opening clause.
	 */
	public static final String MOD_TRANSACTION_NUM_ERROR = "\u5909\u66f4\u58f2\u4e0a\u53d6\u5f15\u756a\u53f7\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";

	/** 通信関連エラー */
	public static final String P10_ERROR = "\u51e6\u7406\u533a\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for P11 only.
	 */
	public static final String P11_ERROR = "\u8981\u6c42\u96fb\u6587\u306e\u30c7\u30fc\u30bf\u9577\u304c\u7121\u52b9\u3067\u3059\u3002\u6b63\u3057\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
	/**
	 * Shown for P90 only. Its text differs from P91_ERROR.
	 */
	public static final String P90_ERROR = "\u96fb\u6587\u9001\u4fe1\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/**
	 * Shown for P91 only.
	 */
	public static final String P91_ERROR = "\u96fb\u6587\u53d7\u4fe1\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	public static final String ERROR_911 = "\u30ed\u30b0\u51fa\u529b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/**
	 * No row of ERROR_MESSAGE_MAP holds this constant or the four below, so a lookup by server
	 * code never yields them and callers must name them directly.
	 */
	public static final String CONNECT_ERROR = "\u63a5\u7d9a\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/**
	 * Its text differs from CONNECT_ERROR and from SEND_RETRY_ERROR, so the three communication
	 * failures stay distinguishable by value.
	 */
	public static final String CONNECT_RETRY_ERROR = "\u63a5\u7d9a\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/**
	 * Its text differs from CONNECT_RETRY_ERROR.
	 */
	public static final String SEND_RETRY_ERROR = "\u7d50\u679c\u518d\u9001\u8981\u6c42\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/**
	 * Its text differs from every other constant here.
	 */
	public static final String CACERTS_ERROR = "\u8a3c\u660e\u66f8\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/**
	 * The name is used exactly as declared. Its text differs from ERROR_UNEXPECTED_ERROR and from
	 * ERROR_K_010.
	 */
	public static final String UNKONWN_COMMUNICATION_ERROR = "\u4e88\u671f\u3057\u306a\u3044\u901a\u4fe1\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";

	/** 【システムエラー】 */
	/** K999 システムエラー */
	public static final String ERROR_K_999 = "\u30b7\u30b9\u30c6\u30e0\u30a8\u30e9\u30fc\u3067\u3059\u3002\u30b5\u30dd\u30fc\u30c8\u30c7\u30b9\u30af\u306b\u3054\u9023\u7d61\u304f\u3060\u3055\u3044\u3002";
	/** K000 日付矛盾エラー */
	public static final String ERROR_K_000 = "\u65e5\u4ed8\u77db\u76fe\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/** K001 ファイルサイズエラー */
	public static final String ERROR_K_001 = "\u30d5\u30a1\u30a4\u30eb\u30b5\u30a4\u30ba\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/** K002 レコード長エラー */
	public static final String ERROR_K_002 = "\u30ec\u30b3\u30fc\u30c9\u9577\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/** K003 カンマ位置エラー */
	public static final String ERROR_K_003 = "\u30ab\u30f3\u30de\u4f4d\u7f6e\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/** K004 権限エラー */
	public static final String ERROR_K_004 = "\u6a29\u9650\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/** K005 確定不可エラー */
	public static final String ERROR_K_005 = "\u78ba\u5b9a\u4e0d\u53ef\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/** K006 該当なしエラー */
	public static final String ERROR_K_006 = "\u8a72\u5f53\u306a\u3057\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/** K007 重複エラー */
	public static final String ERROR_K_007 = "\u91cd\u8907\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/** K008 DBエラー */
	public static final String ERROR_K_008 = "DB\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/** K009 タイムアウト */
	public static final String ERROR_K_009 = "\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/** K010 通信エラー */
	public static final String ERROR_K_010 = "\u901a\u4fe1\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/** K011 確定指示済みエラー */
	public static final String ERROR_K_011 = "\u78ba\u5b9a\u6307\u793a\u6e08\u307f\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/** K012 試験電文確定エラー */
	public static final String ERROR_K_012 = "\u8a66\u9a13\u96fb\u6587\u78ba\u5b9a\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";

	/** K700 売上日がオーソリ日以前 */
	public static final String ERROR_K_700 = "\u58f2\u4e0a\u65e5\u304c\u30aa\u30fc\u30bd\u30ea\u65e5\u4ee5\u524d\u3067\u3059\u3002\u30aa\u30fc\u30bd\u30ea\u65e5\u4ee5\u964d\u306e\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002";

	/** 項目エラーの種別（項目名の後に付けて使う） */
	public static final String ERROR_K_1 = "\u4e0d\u6b63\u6587\u5b57\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/**
	 * Suffix for K201 to K226. For example, K217 shows ERROR_K_17 directly followed by this text,
	 * with no separator, because + on constant strings is joined at compile time. Do not confuse
	 * it with ERROR_K_02, which is a field name.
	 */
	public static final String ERROR_K_2 = "\u6570\u5024\u578b\u4e0d\u6b63\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/**
	 * Suffix for K301 to K326. For example, K306 is ERROR_K_06 followed by this text.
	 */
	public static final String ERROR_K_3 = "\u65e5\u4ed8\u578b\u4e0d\u6b63\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/**
	 * Suffix for K401 to K426. For example, K409 is ERROR_K_09 followed by this text.
	 */
	public static final String ERROR_K_4 = "\u4e0d\u6b63\u65e5\u4ed8\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/**
	 * Suffix for K501 to K526. For example, K520 is ERROR_K_20 followed by this text.
	 */
	public static final String ERROR_K_5 = "\u51e6\u7f6e\u533a\u5206\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";
	/**
	 * Suffix for K601 to K626. For example, K615 is ERROR_K_15 followed by this text. Each of the
	 * six suffixes is paired with all 26 field names, which makes 156 composed rows.
	 */
	public static final String ERROR_K_6 = "\u30ab\u30fc\u30c9\u756a\u53f7\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";

	/** 【決済電文】項目名 */
	public static final String ERROR_K_01 = "\u30ea\u30af\u30a8\u30b9\u30c8\u30b3\u30fc\u30c9";
	/**
	 * The two digits of each ERROR_K_nn name are the last two digits of its K codes, so ERROR_K_02
	 * appears in K102, K202 and so on up to K602. Renumbering a field name breaks that match.
	 * Adding ERROR_K_27 needs six new rows, K127 to K627.
	 */
	public static final String ERROR_K_02 = "\u30e2\u30b8\u30e5\u30fc\u30eb\u30d0\u30fc\u30b8\u30e7\u30f3";
	/**
	 * Used in K103 to K603. Like every field name here, it has no trailing full stop, so the
	 * appended suffix reads as one sentence.
	 */
	public static final String ERROR_K_03 = "\u5e97\u8217\u756a\u53f7";
	/**
	 * Used in K104 to K604, one row per kind suffix.
	 */
	public static final String ERROR_K_04 = "\u5e97\u8217\u30d1\u30b9\u30ef\u30fc\u30c9";
	/**
	 * Used in K105 to K605.
	 */
	public static final String ERROR_K_05 = "\u30eb\u30fc\u30c8\u60c5\u5831";
	/**
	 * Used in K106 to K606. For example, K406 is this name followed by ERROR_K_4.
	 */
	public static final String ERROR_K_06 = "\u901a\u4fe1\u65e5\u6642";
	/**
	 * Used in K107 to K607.
	 */
	public static final String ERROR_K_07 = "\u30aa\u30fc\u30bd\u30ea\u65e5";
	/**
	 * Used in K108 to K608.
	 */
	public static final String ERROR_K_08 = "\u51e6\u7406\u533a\u5206";
	/**
	 * Used in K109 to K609.
	 */
	public static final String ERROR_K_09 = "\u58f2\u4e0a\u65e5";
	/**
	 * Used in K110 to K610.
	 */
	public static final String ERROR_K_10 = "\u58f2\u4e0a\u78ba\u5b9a\u65e5";
	/**
	 * Used in K111 to K611.
	 */
	public static final String ERROR_K_11 = "\u58f2\u4e0a\u7de0\u5207\u65e5";
	/**
	 * Used in K112 to K612.
	 */
	public static final String ERROR_K_12 = "\u7aef\u672b\u8b58\u5225\u756a\u53f7";
	/**
	 * Used in K113 to K613.
	 */
	public static final String ERROR_K_13 = "\u4f1d\u7968\u756a\u53f7";
	/**
	 * Used in K114 to K614.
	 */
	public static final String ERROR_K_14 = "\u5143\u53d6\u5f15\u4f1d\u7968\u756a\u53f7";
	/**
	 * Used in K115 to K615. For example, K615 joins this name with ERROR_K_6.
	 */
	public static final String ERROR_K_15 = "\u30ab\u30fc\u30c9\u756a\u53f7";
	/**
	 * Used in K116 to K616.
	 */
	public static final String ERROR_K_16 = "\u6709\u52b9\u671f\u9650";
	/**
	 * Used in K117 to K617.
	 */
	public static final String ERROR_K_17 = "\u91d1\u984d";
	/**
	 * Used in K118 to K618.
	 */
	public static final String ERROR_K_18 = "\u7a0e\u9001\u6599";
	/**
	 * Used in K119 to K619.
	 */
	public static final String ERROR_K_19 = "\u627f\u8a8d\u756a\u53f7";
	/**
	 * Used in K120 to K620.
	 */
	public static final String ERROR_K_20 = "\u652f\u6255\u533a\u5206";
	/**
	 * Used in K121 to K621.
	 */
	public static final String ERROR_K_21 = "\u696d\u52d9\u533a\u5206";
	/**
	 * Used in K122 to K622.
	 */
	public static final String ERROR_K_22 = "\u30ab\u30fc\u30c9\u4f1a\u793e\u30b3\u30fc\u30c9";
	/**
	 * Used in K123 to K623.
	 */
	public static final String ERROR_K_23 = "\u30ab\u30fc\u30c9\u4f1a\u793e\u540d";
	/**
	 * Used in K124 to K624.
	 */
	public static final String ERROR_K_24 = "\u53d6\u5f15\u756a\u53f7";
	/**
	 * Used in K125 to K625.
	 */
	public static final String ERROR_K_25 = "\u30b9\u30c6\u30fc\u30bf\u30b9";
	/**
	 * Last field name, used in K126 to K626. It closes each run of 26 rows per kind suffix in
	 * ERROR_MESSAGE_MAP.
	 */
	public static final String ERROR_K_26 = "\u30a8\u30e9\u30fc\u30b3\u30fc\u30c9";

	/** エラーメッセージ参照配列用インデックス（エラーコード用） */
	public static final int ERROR_CODE = 0;
	/** エラーメッセージ参照配列用インデックス（エラーメッセージ用） */
	public static final int ERROR_MESSAGE = 1;

	/** エラーコードとエラーメッセージの対応表 */
	public static final String[][] ERROR_MESSAGE_MAP = {
			{ "000", "" },
			{ "0000", "" },
			{ "P10", P10_ERROR },
			{ "P11", P11_ERROR },
			{ "P12", ERROR_P1_SYSTEM_FAILURE },
			{ "P13", ERROR_P1_SYSTEM_FAILURE },
			{ "P14", ERROR_P1_SYSTEM_FAILURE },
			{ "P15", ERROR_P1_SYSTEM_FAILURE },
			{ "P16", ERROR_P1_SYSTEM_FAILURE },
			{ "P17", ERROR_P1_SYSTEM_FAILURE },
			{ "P18", ERROR_P1_SYSTEM_FAILURE },
			{ "P19", ERROR_P1_SYSTEM_FAILURE },
			{ "P20", ERROR_P1_SYSTEM_FAILURE },
			{ "P21", ERROR_P1_SYSTEM_FAILURE },
			{ "P22", ERROR_P1_SYSTEM_FAILURE },
			{ "P23", ERROR_P1_SYSTEM_FAILURE },
			{ "P24", ERROR_P1_SYSTEM_FAILURE },
			{ "P25", ERROR_P1_SYSTEM_FAILURE },
			{ "P26", ERROR_P1_SYSTEM_FAILURE },
			{ "P30", ERROR_P1_SYSTEM_BUSY },
			{ "P31", ERROR_P1_SYSTEM_FAILURE },
			{ "P32", ERROR_P1_INVALID_CARD },
			{ "P33", ERROR_P1_SYSTEM_FAILURE },
			{ "P34", ERROR_P1_INVALID_PAYMETHOD },
			{ "P35", ERROR_P1_SYSTEM_FAILURE },
			{ "P36", ERROR_P1_SYSTEM_FAILURE },
			{ "P37", ERROR_P1_SYSTEM_FAILURE },
			{ "P38", ERROR_P1_SYSTEM_FAILURE },
			{ "P39", ERROR_P1_SYSTEM_FAILURE },
			{ "P40", ERROR_P1_OUT_OF_SERVICE },
			{ "P41", "" },
			{ "P43", ERROR_P1_SYSTEM_FAILURE },
			{ "P44", ERROR_P1_SYSTEM_FAILURE },
			{ "P45", ERROR_P1_SYSTEM_FAILURE },
			{ "P46", ERROR_P1_SYSTEM_FAILURE },
			{ "P47", ERROR_P1_SYSTEM_FAILURE },
			{ "P48", ERROR_P1_OUT_OF_SERVICE },
			{ "P49", ERROR_P1_SYSTEM_FAILURE },
			{ "P50", ERROR_P1_SYSTEM_FAILURE },
			{ "P51", ERROR_P1_SYSTEM_BUSY },
			{ "P52", ERROR_P1_SYSTEM_FAILURE },
			{ "P53", ERROR_P1_SYSTEM_FAILURE },
			{ "P54", ERROR_P1_SYSTEM_FAILURE },
			{ "P55", ERROR_P1_SYSTEM_FAILURE },
			{ "P56", ERROR_P1_SYSTEM_FAILURE },
			{ "P57", ERROR_P1_SYSTEM_FAILURE },
			{ "P58", ERROR_P1_SYSTEM_FAILURE },
			{ "P59", ERROR_P1_SYSTEM_FAILURE },
			{ "P60", ERROR_P1_SYSTEM_FAILURE },
			{ "P61", ERROR_P1_SYSTEM_FAILURE },
			{ "P62", ERROR_P1_SYSTEM_FAILURE },
			{ "P63", ERROR_P1_SYSTEM_FAILURE },
			{ "P64", ERROR_P1_SYSTEM_FAILURE },
			{ "P65", ERROR_P1_SYSTEM_FAILURE },
			{ "P66", ERROR_P1_SYSTEM_FAILURE },
			{ "P67", ERROR_P1_SYSTEM_FAILURE },
			{ "P68", ERROR_P1_SYSTEM_FAILURE },
			{ "P69", ERROR_P1_SYSTEM_FAILURE },
			{ "P70", ERROR_P1_SYSTEM_FAILURE },
			{ "P71", ERROR_P1_SYSTEM_FAILURE },
			{ "P72", ERROR_P1_SYSTEM_FAILURE },
			{ "P73", ERROR_P1_SYSTEM_FAILURE },
			{ "P74", ERROR_P1_SYSTEM_FAILURE },
			{ "P75", ERROR_P1_SYSTEM_FAILURE },
			{ "P76", ERROR_P1_SYSTEM_FAILURE },
			{ "P90", P90_ERROR },
			{ "P91", P91_ERROR },
			{ "P98", ERROR_P1_SYSTEM_FAILURE },
			{ "P99", ERROR_P1_SYSTEM_FAILURE },
			{ "K000", ERROR_K_000 },
			{ "K001", ERROR_K_001 },
			{ "K002", ERROR_K_002 },
			{ "K003", ERROR_K_003 },
			{ "K004", ERROR_K_004 },
			{ "K005", ERROR_K_005 },
			{ "K006", ERROR_K_006 },
			{ "K007", ERROR_K_007 },
			{ "K008", ERROR_K_008 },
			{ "K009", ERROR_K_009 },
			{ "K010", ERROR_K_010 },
			{ "K011", ERROR_K_011 },
			{ "K012", ERROR_K_012 },
			{ "K999", ERROR_K_999 },
			// K1xx〜K6xx: 項目名 + エラー種別
			{ "K101", ERROR_K_01 + ERROR_K_1 },
			{ "K102", ERROR_K_02 + ERROR_K_1 },
			{ "K103", ERROR_K_03 + ERROR_K_1 },
			{ "K104", ERROR_K_04 + ERROR_K_1 },
			{ "K105", ERROR_K_05 + ERROR_K_1 },
			{ "K106", ERROR_K_06 + ERROR_K_1 },
			{ "K107", ERROR_K_07 + ERROR_K_1 },
			{ "K108", ERROR_K_08 + ERROR_K_1 },
			{ "K109", ERROR_K_09 + ERROR_K_1 },
			{ "K110", ERROR_K_10 + ERROR_K_1 },
			{ "K111", ERROR_K_11 + ERROR_K_1 },
			{ "K112", ERROR_K_12 + ERROR_K_1 },
			{ "K113", ERROR_K_13 + ERROR_K_1 },
			{ "K114", ERROR_K_14 + ERROR_K_1 },
			{ "K115", ERROR_K_15 + ERROR_K_1 },
			{ "K116", ERROR_K_16 + ERROR_K_1 },
			{ "K117", ERROR_K_17 + ERROR_K_1 },
			{ "K118", ERROR_K_18 + ERROR_K_1 },
			{ "K119", ERROR_K_19 + ERROR_K_1 },
			{ "K120", ERROR_K_20 + ERROR_K_1 },
			{ "K121", ERROR_K_21 + ERROR_K_1 },
			{ "K122", ERROR_K_22 + ERROR_K_1 },
			{ "K123", ERROR_K_23 + ERROR_K_1 },
			{ "K124", ERROR_K_24 + ERROR_K_1 },
			{ "K125", ERROR_K_25 + ERROR_K_1 },
			{ "K126", ERROR_K_26 + ERROR_K_1 },
			{ "K201", ERROR_K_01 + ERROR_K_2 },
			{ "K202", ERROR_K_02 + ERROR_K_2 },
			{ "K203", ERROR_K_03 + ERROR_K_2 },
			{ "K204", ERROR_K_04 + ERROR_K_2 },
			{ "K205", ERROR_K_05 + ERROR_K_2 },
			{ "K206", ERROR_K_06 + ERROR_K_2 },
			{ "K207", ERROR_K_07 + ERROR_K_2 },
			{ "K208", ERROR_K_08 + ERROR_K_2 },
			{ "K209", ERROR_K_09 + ERROR_K_2 },
			{ "K210", ERROR_K_10 + ERROR_K_2 },
			{ "K211", ERROR_K_11 + ERROR_K_2 },
			{ "K212", ERROR_K_12 + ERROR_K_2 },
			{ "K213", ERROR_K_13 + ERROR_K_2 },
			{ "K214", ERROR_K_14 + ERROR_K_2 },
			{ "K215", ERROR_K_15 + ERROR_K_2 },
			{ "K216", ERROR_K_16 + ERROR_K_2 },
			{ "K217", ERROR_K_17 + ERROR_K_2 },
			{ "K218", ERROR_K_18 + ERROR_K_2 },
			{ "K219", ERROR_K_19 + ERROR_K_2 },
			{ "K220", ERROR_K_20 + ERROR_K_2 },
			{ "K221", ERROR_K_21 + ERROR_K_2 },
			{ "K222", ERROR_K_22 + ERROR_K_2 },
			{ "K223", ERROR_K_23 + ERROR_K_2 },
			{ "K224", ERROR_K_24 + ERROR_K_2 },
			{ "K225", ERROR_K_25 + ERROR_K_2 },
			{ "K226", ERROR_K_26 + ERROR_K_2 },
			{ "K301", ERROR_K_01 + ERROR_K_3 },
			{ "K302", ERROR_K_02 + ERROR_K_3 },
			{ "K303", ERROR_K_03 + ERROR_K_3 },
			{ "K304", ERROR_K_04 + ERROR_K_3 },
			{ "K305", ERROR_K_05 + ERROR_K_3 },
			{ "K306", ERROR_K_06 + ERROR_K_3 },
			{ "K307", ERROR_K_07 + ERROR_K_3 },
			{ "K308", ERROR_K_08 + ERROR_K_3 },
			{ "K309", ERROR_K_09 + ERROR_K_3 },
			{ "K310", ERROR_K_10 + ERROR_K_3 },
			{ "K311", ERROR_K_11 + ERROR_K_3 },
			{ "K312", ERROR_K_12 + ERROR_K_3 },
			{ "K313", ERROR_K_13 + ERROR_K_3 },
			{ "K314", ERROR_K_14 + ERROR_K_3 },
			{ "K315", ERROR_K_15 + ERROR_K_3 },
			{ "K316", ERROR_K_16 + ERROR_K_3 },
			{ "K317", ERROR_K_17 + ERROR_K_3 },
			{ "K318", ERROR_K_18 + ERROR_K_3 },
			{ "K319", ERROR_K_19 + ERROR_K_3 },
			{ "K320", ERROR_K_20 + ERROR_K_3 },
			{ "K321", ERROR_K_21 + ERROR_K_3 },
			{ "K322", ERROR_K_22 + ERROR_K_3 },
			{ "K323", ERROR_K_23 + ERROR_K_3 },
			{ "K324", ERROR_K_24 + ERROR_K_3 },
			{ "K325", ERROR_K_25 + ERROR_K_3 },
			{ "K326", ERROR_K_26 + ERROR_K_3 },
			{ "K401", ERROR_K_01 + ERROR_K_4 },
			{ "K402", ERROR_K_02 + ERROR_K_4 },
			{ "K403", ERROR_K_03 + ERROR_K_4 },
			{ "K404", ERROR_K_04 + ERROR_K_4 },
			{ "K405", ERROR_K_05 + ERROR_K_4 },
			{ "K406", ERROR_K_06 + ERROR_K_4 },
			{ "K407", ERROR_K_07 + ERROR_K_4 },
			{ "K408", ERROR_K_08 + ERROR_K_4 },
			{ "K409", ERROR_K_09 + ERROR_K_4 },
			{ "K410", ERROR_K_10 + ERROR_K_4 },
			{ "K411", ERROR_K_11 + ERROR_K_4 },
			{ "K412", ERROR_K_12 + ERROR_K_4 },
			{ "K413", ERROR_K_13 + ERROR_K_4 },
			{ "K414", ERROR_K_14 + ERROR_K_4 },
			{ "K415", ERROR_K_15 + ERROR_K_4 },
			{ "K416", ERROR_K_16 + ERROR_K_4 },
			{ "K417", ERROR_K_17 + ERROR_K_4 },
			{ "K418", ERROR_K_18 + ERROR_K_4 },
			{ "K419", ERROR_K_19 + ERROR_K_4 },
			{ "K420", ERROR_K_20 + ERROR_K_4 },
			{ "K421", ERROR_K_21 + ERROR_K_4 },
			{ "K422", ERROR_K_22 + ERROR_K_4 },
			{ "K423", ERROR_K_23 + ERROR_K_4 },
			{ "K424", ERROR_K_24 + ERROR_K_4 },
			{ "K425", ERROR_K_25 + ERROR_K_4 },
			{ "K426", ERROR_K_26 + ERROR_K_4 },
			{ "K501", ERROR_K_01 + ERROR_K_5 },
			{ "K502", ERROR_K_02 + ERROR_K_5 },
			{ "K503", ERROR_K_03 + ERROR_K_5 },
			{ "K504", ERROR_K_04 + ERROR_K_5 },
			{ "K505", ERROR_K_05 + ERROR_K_5 },
			{ "K506", ERROR_K_06 + ERROR_K_5 },
			{ "K507", ERROR_K_07 + ERROR_K_5 },
			{ "K508", ERROR_K_08 + ERROR_K_5 },
			{ "K509", ERROR_K_09 + ERROR_K_5 },
			{ "K510", ERROR_K_10 + ERROR_K_5 },
			{ "K511", ERROR_K_11 + ERROR_K_5 },
			{ "K512", ERROR_K_12 + ERROR_K_5 },
			{ "K513", ERROR_K_13 + ERROR_K_5 },
			{ "K514", ERROR_K_14 + ERROR_K_5 },
			{ "K515", ERROR_K_15 + ERROR_K_5 },
			{ "K516", ERROR_K_16 + ERROR_K_5 },
			{ "K517", ERROR_K_17 + ERROR_K_5 },
			{ "K518", ERROR_K_18 + ERROR_K_5 },
			{ "K519", ERROR_K_19 + ERROR_K_5 },
			{ "K520", ERROR_K_20 + ERROR_K_5 },
			{ "K521", ERROR_K_21 + ERROR_K_5 },
			{ "K522", ERROR_K_22 + ERROR_K_5 },
			{ "K523", ERROR_K_23 + ERROR_K_5 },
			{ "K524", ERROR_K_24 + ERROR_K_5 },
			{ "K525", ERROR_K_25 + ERROR_K_5 },
			{ "K526", ERROR_K_26 + ERROR_K_5 },
			{ "K601", ERROR_K_01 + ERROR_K_6 },
			{ "K602", ERROR_K_02 + ERROR_K_6 },
			{ "K603", ERROR_K_03 + ERROR_K_6 },
			{ "K604", ERROR_K_04 + ERROR_K_6 },
			{ "K605", ERROR_K_05 + ERROR_K_6 },
			{ "K606", ERROR_K_06 + ERROR_K_6 },
			{ "K607", ERROR_K_07 + ERROR_K_6 },
			{ "K608", ERROR_K_08 + ERROR_K_6 },
			{ "K609", ERROR_K_09 + ERROR_K_6 },
			{ "K610", ERROR_K_10 + ERROR_K_6 },
			{ "K611", ERROR_K_11 + ERROR_K_6 },
			{ "K612", ERROR_K_12 + ERROR_K_6 },
			{ "K613", ERROR_K_13 + ERROR_K_6 },
			{ "K614", ERROR_K_14 + ERROR_K_6 },
			{ "K615", ERROR_K_15 + ERROR_K_6 },
			{ "K616", ERROR_K_16 + ERROR_K_6 },
			{ "K617", ERROR_K_17 + ERROR_K_6 },
			{ "K618", ERROR_K_18 + ERROR_K_6 },
			{ "K619", ERROR_K_19 + ERROR_K_6 },
			{ "K620", ERROR_K_20 + ERROR_K_6 },
			{ "K621", ERROR_K_21 + ERROR_K_6 },
			{ "K622", ERROR_K_22 + ERROR_K_6 },
			{ "K623", ERROR_K_23 + ERROR_K_6 },
			{ "K624", ERROR_K_24 + ERROR_K_6 },
			{ "K625", ERROR_K_25 + ERROR_K_6 },
			{ "K626", ERROR_K_26 + ERROR_K_6 },
			{ "K700", ERROR_K_700 },

			{ "A00", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "A01", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "B00", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "C01", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "C02", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "C03", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "C04", ERROR_CAFIS_RETRY_OVER },
			{ "C12", ERROR_CAFIS_LINE_BUSY },
			{ "C13", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "C14", ERROR_CAFIS_CC_OUT_OF_SERVICE },
			{ "C15", ERROR_CAFIS_OUT_OF_SERVICE },
			{ "C16", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "C20", "" },
			{ "C21", "" },
			{ "C22", "" },
			{ "C23", "" },
			{ "C24", "" },
			{ "C33", ERROR_CAFIS_CENTER_BUSY },
			{ "C50", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "C50", "" },
			{ "C51", "" },
			{ "C53", "" },
			{ "C54", "" },
			{ "C55", "" },
			{ "C56", "" },
			{ "C57", ERROR_CAFIS_INVALID_CARD },
			{ "C58", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "C60", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "C61", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "C62", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "C63", ERROR_CAFIS_SYSTEM_BUSY },
			{ "C64", ERROR_CAFIS_SYSTEM_BUSY },
			{ "C67", ERROR_CAFIS_SYSTEM_BUSY },
			{ "C69", ERROR_CAFIS_SYSTEM_BUSY },
			{ "C81", ERROR_CAFIS_SYSTEM_BUSY },
			{ "C82", ERROR_CAFIS_SYSTEM_BUSY },
			{ "C83", ERROR_CAFIS_SYSTEM_BUSY },

			{ "G03", ERROR_CC_AMOUNT_LIMIT_OVER },
			{ "G06", "" },
			{ "G07", "" },
			{ "G12", ERROR_CC_INVALID_CARD },
			{ "G22", "" },
			{ "G30", ERROR_CC_INVALID_CARD },
			{ "G42", ERROR_CC_INVALID_PASSWORD },
			{ "G43", "" },
			{ "G54", ERROR_CC_ONEDAY_LIMIT_OVER1 },
			{ "G55", ERROR_CC_ONEDAY_LIMIT_OVER2 },
			{ "G56", ERROR_CC_INVALID_CARD },
			{ "G60", ERROR_CC_INVALID_CARD },
			{ "G61", ERROR_CC_INVALID_CARD },
			{ "G65", ERROR_CC_CARD_NUMBER_INPUT },
			{ "G67", ERROR_CC_SYSTEM_FAILURE },
			{ "G68", ERROR_CC_AMOUNT_INPUT },
			{ "G69", ERROR_CC_TAX_INPUT },
			{ "G70", ERROR_CC_BONUS_COUNT_INPUT },
			{ "G71", ERROR_CC_BONUS_MONTH_INPUT },
			{ "G72", ERROR_CC_BONUS_AMOUNT_INPUT },
			{ "G73", ERROR_CC_PAY_MONTH_INPUT },
			{ "G74", ERROR_CC_DIVIDE_COUNT_INPUT },
			{ "G75", ERROR_CC_DIVIDE_AMOUNT_INPUT },
			{ "G76", ERROR_CC_INITIAL_AMOUNT_INPUT },
			{ "G77", ERROR_CC_SYSTEM_FAILURE },
			{ "G78", ERROR_CC_SYSTEM_FAILURE },
			{ "G79", "" },
			{ "G80", ERROR_CC_SYSTEM_FAILURE },
			{ "G81", ERROR_CC_SYSTEM_FAILURE },
			{ "G83", ERROR_CC_INVALID_CARD },
			{ "G84", ERROR_CC_SYSTEM_FAILURE },
			{ "G85", ERROR_CC_SYSTEM_FAILURE },
			{ "G91", "" },
			{ "G92", ERROR_CC_SYSTEM_FAILURE },
			{ "G94", ERROR_CC_SYSTEM_FAILURE },
			{ "G95", ERROR_CC_OUT_OF_SERVICE },
			{ "G96", "" },
			{ "G97", ERROR_CC_SYSTEM_FAILURE },
			{ "G98", ERROR_CC_SYSTEM_FAILURE },
			{ "G99", ERROR_CC_SYSTEM_FAILURE },

			{ "D01", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D02", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D03", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D04", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D05", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D06", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D07", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D08", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D09", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D10", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D12", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D13", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D15", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D16", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D20", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D21", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D22", ERROR_CAFIS_INVALID_CARD },
			{ "D23", ERROR_CAFIS_CC_OUT_OF_SERVICE },
			{ "D24", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D25", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D26", ERROR_CAFIS_INVALID_CARD },
			{ "D27", ERROR_CAFIS_INVALID_CARD },
			{ "D28", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D29", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D30", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D31", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D32", ERROR_CAFIS_INVALID_CARD },
			{ "D33", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D34", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D35", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D36", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D37", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D38", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D39", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D40", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D41", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D42", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D43", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D44", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D45", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D46", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D47", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D48", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D49", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D50", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D51", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D52", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D53", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D54", ERROR_CAFIS_INVALID_CARD },
			{ "D55", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D56", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D60", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D61", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D62", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D63", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D64", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D65", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D66", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D68", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D69", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D90", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D91", ERROR_CAFIS_SYSTEM_FAILURE },
			{ "D92", ERROR_CAFIS_SYSTEM_FAILURE } };
}
