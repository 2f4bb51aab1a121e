/*
 * Simulates the payment server without contacting one. exec takes a request whose body is an
 * ampersand-separated list of KEY=value pairs, parses it with getRequest, and answers in the same
 * format. Each reply starts with ERROR_CODE, REQUEST_CODE and MODULE_VERSION. It then adds fields
 * chosen by REQUEST_CODE, mostly echoing the request and filling absent keys with fixed
 * placeholders or the current date and time. The raw request and the raw reply are both written to
 * the PaymentHistory logs, and the latest reply is kept in the response field.
 */
package com.dorrotor.cBank.payment.connector;

import com.dorrotor.cBank.payment.connector.model.RequestControl;
import com.dorrotor.cBank.payment.connector.model.Response2;
import com.dorrotor.cBank.payment.history.PaymentHistory;
import com.dorrotor.cBank.payment.history.PaymentHistoryFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * <p>Title: 決済サーバ連携コネクター</p>
 * <p>Description: ダミー決済モジュールクライアントです。</p>
 * @see Authory2
 */
public class Authory2Dummy extends Authory2
{
	/**
	 * Holds the reply built by the latest exec call; each call replaces it before returning it, so
	 * all calls on one instance write to this same field.
	 */
	Response2 response;

	/**
	 * Produces the 14-digit year-month-day-hour-minute-second string used when TRAN_DATE,
	 * CANCEL_TRAN_DATE or SALES_TRAN_DATE is missing.
	 */
	protected SimpleDateFormat tDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	/**
	 * Produces the 8-digit year-month-day string used when AUTH_DATE, CANCEL_AUTH_DATE or
	 * SALES_AUTH_DATE is missing.
	 */
	protected SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");

	/**
	 * サービス処理
	 * @param request 決済リクエスト
	 * @return 決済レスポンス
	 * @exception SessionException システム起因の例外
	 * @exception ParameterException パラメータ起因の例外
	 */
	public Response2 exec(RequestControl request)
	throws SessionException, ParameterException
	{
		// The clock is read here, before parsing, and the two formatted strings serve as the date
		// defaults for whichever branch this call takes.
		Date utilDate = new Date(System.currentTimeMillis());
		Date utilDate2 = new Date(System.currentTimeMillis());
		String timeStr = tDateFormat.format(utilDate);
		String dayStr = sDateFormat.format(utilDate2);

		// Any exception raised inside this block, whether from logging, parsing or building the
		// reply, is caught at the end and rethrown as SessionException with the original message
		// and cause.
		try {
			byte[] requestBody = request.getBytes();

			// The request is logged before parsing: tranLog gets the raw body as text and upLog
			// gets the request's own log string; the reply is logged the same way near the end
			// through tranLog and downLog.
			PaymentHistory ph = PaymentHistoryFactory.getInstance();
			ph.tranLog(new String(requestBody));
			ph.upLog(request.getLogString());

			// A body the parser cannot split aborts the whole call through the catch below, so no
			// reply is built for it.
			HashMap ht = getRequest(requestBody);

			// sb accumulates the reply body; after the common fields, each field is appended as
			// &KEY=value.
			StringBuffer sb = new StringBuffer();
			String errcode = "000+";
			String reqcode = null;

			String modulever = null;
			String termcode = null;
			String rcptnum = null;
			String admitnum = null;
			String cardnum = null;
			String yukou = null;
			String amount = null;
			String zeinuki = null;
			String authday = null;

			String payment = null;
			String tran = null;

			String company_code = null;
			String company_name = null;
			String tran_num = null;

			String receipt_num = null;
			String payment_num = null;
			String tran_date = null;

			String message = null;
			String bknum = null;
			String cardcomment = null;

			String delpayment_num = null;
			String deltran_date = null;

			String authdayKep = null;

			String salescardnum = null;
			String salesamount = null;
			String salesadmitnum = null;
			String salestax = null;

			//リクエストコードを判定
			reqcode = (String) ht.get("REQUEST_CODE");
			// A body without REQUEST_CODE is treated as code 99, which matches no branch below, so
			// the reply carries only the common fields; for example, an empty body yields
			// ERROR_CODE=000+&REQUEST_CODE=99&MODULE_VERSION=0210.
			if (reqcode == null) {
				reqcode = "99";
			}

			//決済モジュールのバージョンを判定
			modulever = (String) ht.get("MODULE_VERSION");
			// MODULE_VERSION is echoed back as sent, or 0210 when absent.
			if (modulever == null) {
				modulever = "0210";
			}

			//エラーコードを判定
			if (reqcode.equals("10")) {
				// Only request code 10 gets 0000; every other code, including unknown ones and the
				// 99 default, gets 000+.
				errcode = "0000";
			} else {
				errcode = "000+";
			}

			//共通部分
			sb.append("ERROR_CODE=" + errcode);
			// ERROR_CODE is appended first without a leading ampersand, so every later field must
			// start with & to keep the pair list parseable by the same rules getRequest uses.
			sb.append("&" + "REQUEST_CODE=" + reqcode);
			sb.append("&" + "MODULE_VERSION=" + modulever);

			//リクエストコードごとにボディをセット
			if (reqcode.equals("00")) {

				//送信された情報をセット
				if ((tran_date = (String) ht.get("TRAN_DATE")) != null) {
					// For code 00, a supplied TRAN_DATE is also printed to standard output;
					// otherwise the current timestamp is used without printing.
					System.out.println("通信日時：" + tran_date);
				} else {
					tran_date = timeStr;  //取引日時にダミー値
				}

				// Each field below follows one rule: echo the request value if the key is present,
				// else a fixed placeholder of plus signs or zeros; a key sent with no value never
				// gets this far, since parsing it throws.
				termcode = (String) ht.get("TERM_CODE");
				if (termcode == null) {
					termcode = "+++++++++++++";
				}

				rcptnum = (String) ht.get("RECEIPT_NUM"); //送信された場合はそれをセット
				if (rcptnum == null) {
					rcptnum = "00000";
				}

				admitnum = (String) ht.get("ADMIT_NUM");
				if (admitnum == null) {
					admitnum = "0000000";
				}

				cardnum = (String) ht.get("CARD_NUM");
				if (cardnum == null) {
					cardnum = "+++++++++++++++++++";
				}

				yukou = (String) ht.get("EFFECTIVE_TERM");
				if (yukou == null) {
					yukou = "++++";
				}

				amount = (String) ht.get("AMOUNT");
				if (amount == null) {
					amount = "00000000";
				}

				zeinuki = (String) ht.get("TAX");
				if (zeinuki == null) {
					zeinuki = "0000000";
				}

				authday = (String) ht.get("AUTH_DATE");
				if (authday == null) {
					authday = dayStr;
				}

				payment = (String) ht.get("PAYMENT_DIVISION");
				if (payment == null) {
					payment = "10";
				}

				tran = (String) ht.get("TRANS_DIVISION");
				if (tran == null) {
					tran = "1";
				}

				company_code = (String) ht.get("RCV_COMPANY_CODE");
				if (company_code == null) {
					company_code = "0000000";
				}

				company_name = (String) ht.get("RCV_COMPANY_NAME");
				if (company_name == null) {
					company_name = "NAMEAA";
				}

				tran_num = (String) ht.get("TRANSACTION_NUM");
				if (tran_num == null) {
					tran_num = "++++++++++++++";
				}

				//削除したレコードの情報をセット
				delpayment_num = (String) ht.get("DEL_RECEIPT_NUM");
				// Each variable here is written back under the key it was read from:
				// delpayment_num for DEL_RECEIPT_NUM, deltran_date for DEL_PAYMENT_DIVISION and
				// payment_num for DEL_TRAN_DATE.
				if (delpayment_num == null) {
					delpayment_num = "+++++";
				}

				deltran_date = (String) ht.get("DEL_PAYMENT_DIVISION");
				if (deltran_date == null) {
					deltran_date = "++";
				}

				payment_num = (String) ht.get("DEL_TRAN_DATE");
				if (payment_num == null) {
					payment_num = "++++++++++++++";
				}

				//応答電文を組み立て
				sb.append("&" + "TRAN_DATE=" + tran_date);
				// Together with the TRAN_DATE pair just appended, seventeen fields follow the
				// common part in this fixed order, whatever order they arrived in.
				sb.append("&" + "TERM_CODE=" + termcode);
				sb.append("&" + "RECEIPT_NUM=" + rcptnum);
				sb.append("&" + "ADMIT_NUM=" + admitnum);
				sb.append("&" + "CARD_NUM=" + cardnum);
				sb.append("&" + "EFFECTIVE_TERM=" + yukou);
				sb.append("&" + "AMOUNT=" + amount);
				sb.append("&" + "TAX=" + zeinuki);
				sb.append("&" + "AUTH_DATE=" + authday);
				sb.append("&" + "PAYMENT_DIVISION=" + payment);
				sb.append("&" + "TRANS_DIVISION=" + tran);
				sb.append("&" + "RCV_COMPANY_CODE=" + company_code);
				sb.append("&" + "RCV_COMPANY_NAME=" + company_name);
				sb.append("&" + "TRANSACTION_NUM=" + tran_num);
				sb.append("&" + "DEL_RECEIPT_NUM=" + delpayment_num);
				sb.append("&" + "DEL_PAYMENT_DIVISION=" + deltran_date);
				sb.append("&" + "DEL_TRAN_DATE=" + payment_num);
			} else if (reqcode.equals("01") || reqcode.equals("02")) {
				//"00"と同じ項目を通信日時の出力なしで返す
				tran_date = (String) ht.get("TRAN_DATE");
				// This branch repeats the 00 branch field by field, so a change to any placeholder
				// or to the field order there has to be repeated here to keep the two replies
				// identical.
				if (tran_date == null) {
					tran_date = timeStr;  //取引日時にダミー値
				}

				termcode = (String) ht.get("TERM_CODE");
				if (termcode == null) {
					termcode = "+++++++++++++";
				}

				rcptnum = (String) ht.get("RECEIPT_NUM");
				if (rcptnum == null) {
					rcptnum = "00000";
				}

				admitnum = (String) ht.get("ADMIT_NUM");
				if (admitnum == null) {
					admitnum = "0000000";
				}

				cardnum = (String) ht.get("CARD_NUM");
				if (cardnum == null) {
					cardnum = "+++++++++++++++++++";
				}

				yukou = (String) ht.get("EFFECTIVE_TERM");
				if (yukou == null) {
					yukou = "++++";
				}

				amount = (String) ht.get("AMOUNT");
				if (amount == null) {
					amount = "00000000";
				}

				zeinuki = (String) ht.get("TAX");
				if (zeinuki == null) {
					zeinuki = "0000000";
				}

				authday = (String) ht.get("AUTH_DATE");
				if (authday == null) {
					authday = dayStr;
				}

				payment = (String) ht.get("PAYMENT_DIVISION");
				if (payment == null) {
					payment = "10";
				}

				tran = (String) ht.get("TRANS_DIVISION");
				if (tran == null) {
					tran = "1";
				}

				company_code = (String) ht.get("RCV_COMPANY_CODE");
				if (company_code == null) {
					company_code = "0000000";
				}

				company_name = (String) ht.get("RCV_COMPANY_NAME");
				if (company_name == null) {
					company_name = "NAMEAA";
				}

				tran_num = (String) ht.get("TRANSACTION_NUM");
				if (tran_num == null) {
					tran_num = "++++++++++++++";
				}

				//削除したレコードの情報をセット
				delpayment_num = (String) ht.get("DEL_RECEIPT_NUM");
				if (delpayment_num == null) {
					delpayment_num = "+++++";
				}

				deltran_date = (String) ht.get("DEL_PAYMENT_DIVISION");
				if (deltran_date == null) {
					deltran_date = "++";
				}

				payment_num = (String) ht.get("DEL_TRAN_DATE");
				if (payment_num == null) {
					payment_num = "++++++++++++++";
				}

				//応答電文を組み立て
				sb.append("&" + "TRAN_DATE=" + tran_date);
				sb.append("&" + "TERM_CODE=" + termcode);
				sb.append("&" + "RECEIPT_NUM=" + rcptnum);
				sb.append("&" + "ADMIT_NUM=" + admitnum);
				sb.append("&" + "CARD_NUM=" + cardnum);
				sb.append("&" + "EFFECTIVE_TERM=" + yukou);
				sb.append("&" + "AMOUNT=" + amount);
				sb.append("&" + "TAX=" + zeinuki);
				sb.append("&" + "AUTH_DATE=" + authday);
				sb.append("&" + "PAYMENT_DIVISION=" + payment);
				sb.append("&" + "TRANS_DIVISION=" + tran);
				sb.append("&" + "RCV_COMPANY_CODE=" + company_code);
				sb.append("&" + "RCV_COMPANY_NAME=" + company_name);
				sb.append("&" + "TRANSACTION_NUM=" + tran_num);
				sb.append("&" + "DEL_RECEIPT_NUM=" + delpayment_num);
				sb.append("&" + "DEL_PAYMENT_DIVISION=" + deltran_date);
				sb.append("&" + "DEL_TRAN_DATE=" + payment_num);
			} else if (reqcode.equals("10")) {
				//送信された値をそのまま返す
				authday = (String) ht.get("AUTH_DATE");
				// For code 10 nothing is defaulted: the empty if blocks leave a missing value as
				// null, and string concatenation then writes the text null; for example, a request
				// without SALES_DATE produces SALES_DATE=null.
				if (authday == null) { //AUTH_DATE
				}
				String salesday = (String) ht.get("SALES_DATE");
				if (salesday == null) { //SALES_DATE
				}
				String forwardday = (String) ht.get("FORWARD_DATE");
				if (forwardday == null) { //FORWARD_DATE
				}
				termcode = (String) ht.get("TERM_CODE");
				if (termcode == null) { //TERM_CODE
				}
				rcptnum = (String) ht.get("RECEIPT_NUM");
				if (rcptnum == null) { //RECEIPT_NUM
				}
				cardnum = (String) ht.get("CARD_NUM");
				if (cardnum == null) { //CARD_NUM
				}
				yukou = (String) ht.get("EFFECTIVE_TERM");
				if (yukou == null) { //EFFECTIVE_TERM
				}
				amount = (String) ht.get("AMOUNT");
				if (amount == null) { //AMOUNT
				}
				zeinuki = (String) ht.get("TAX");
				if (zeinuki == null) { //TAX
				}
				admitnum = (String) ht.get("ADMIT_NUM");
				if (admitnum == null) { //ADMIT_NUM
				}
				payment = (String) ht.get("PAYMENT_DIVISION");
				if (payment == null) { //PAYMENT_DIVISION
				}
				tran = (String) ht.get("TRANS_DIVISION");
				if (tran == null) { //TRANS_DIVISION
				}
				tran_num = (String) ht.get("TRANSACTION_NUM");
				if (tran_num == null) { //TRANSACTION_NUM
				}
				//応答電文を組み立て
				sb.append("&" + "AUTH_DATE=" + authday);
				// With the AUTH_DATE pair above, thirteen fields follow the common part in an
				// order unlike the other branches: the three dates first, ADMIT_NUM after TAX, and
				// no company or DEL_ fields.
				sb.append("&" + "SALES_DATE=" + salesday);
				sb.append("&" + "FORWARD_DATE=" + forwardday);
				sb.append("&" + "TERM_CODE=" + termcode);
				sb.append("&" + "RECEIPT_NUM=" + rcptnum);
				sb.append("&" + "CARD_NUM=" + cardnum);
				sb.append("&" + "EFFECTIVE_TERM=" + yukou);
				sb.append("&" + "AMOUNT=" + amount);
				sb.append("&" + "TAX=" + zeinuki);
				sb.append("&" + "ADMIT_NUM=" + admitnum);
				sb.append("&" + "PAYMENT_DIVISION=" + payment);
				sb.append("&" + "TRANS_DIVISION=" + tran);
				sb.append("&" + "TRANSACTION_NUM=" + tran_num);

			} else if (reqcode.equals("20")) {
				//売上取消時の応答

				//送信された情報(もらった値)をそのまま返す項目をセット
				authdayKep = (String) ht.get("CANCEL_TRAN_DATE");
				// Code 20 builds two blocks, CANCEL_ fields and then SALES_ fields, each read from
				// its own request keys, with placeholders of zeros or plus signs where a key is
				// missing.
				if (authdayKep == null) {
					authdayKep = timeStr ;  //日付にダミー値
				}

				//送信された情報をセット
				termcode = (String) ht.get("TERM_CODE");
				// TERM_CODE, RECEIPT_NUM, ADMIT_NUM, CARD_NUM, EFFECTIVE_TERM, AMOUNT and TAX are
				// read from unprefixed keys but written back with the CANCEL_ prefix.
				if (termcode == null) {
					termcode = "0000000000000" ;  //端末番号にダミー値
				}

				rcptnum = (String) ht.get("RECEIPT_NUM");
				if (rcptnum == null) {
					rcptnum = "00001" ;  //受付番号にダミー値
				}

				admitnum = (String) ht.get("ADMIT_NUM");
				if (admitnum == null) {
					admitnum = "0000000" ;  //承認番号にダミー値
				}

				cardnum = (String) ht.get("CARD_NUM");
				if (cardnum == null) {
					cardnum = "0000000000000000000" ;  //カード番号にダミー値
				}

				yukou = (String) ht.get("EFFECTIVE_TERM");
				if (yukou == null) {
					yukou = "0000" ;  //有効期限にダミー値
				}

				amount = (String) ht.get("AMOUNT");
				if (amount == null) {
					amount = "00000000" ;  //金額にダミー値
				}

				zeinuki = (String) ht.get("TAX");
				if (zeinuki == null) {
					zeinuki = "0000000" ;  //税抜き金額にダミー値
				}

				// cardcomment holds the value of CANCEL_AUTH_DATE and is returned under that same
				// key.
				cardcomment = (String) ht.get("CANCEL_AUTH_DATE");
				if (cardcomment == null) {
					cardcomment = dayStr;  //承認日にダミー値
				}

				// The cancel defaults differ from those in the 00 branch: payment division 92 and
				// transaction division 4 instead of 10 and 1.
				payment = (String) ht.get("CANCEL_PAYMENT_DIVISION");
				if (payment == null) {
					payment = "92";  //決済種別にダミー値
				}

				tran = (String) ht.get("CANCEL_TRANS_DIVISION");
				if (tran == null) {
					tran = "4";  //取引種別にダミー値
				}

				company_code = (String) ht.get("CANCEL_RCV_COMPANY_CODE");
				if (company_code == null) {
					company_code = "0000000";  //振り替え委託会社コードにダミー値
				}

				company_name = (String) ht.get("CANCEL_RCV_COMPANY_NAME");
				if (company_name == null) {
					company_name = "NAMEAA";  //委託会社名称@にダミー値
				}

				tran_num = (String) ht.get("TRANSACTION_NUM");
				if (tran_num == null) {
					tran_num = "++++++++++++++"; //決済管理番号にダミー値
				}

				//削除したレコードの情報をセット
				delpayment_num = (String) ht.get("DEL_RECEIPT_NUM");
				if (delpayment_num == null) {
					delpayment_num = "00001";  //受付番号にダミー値
				}

				deltran_date = (String) ht.get("DEL_PAYMENT_DIVISION");
				if (deltran_date == null) {
					deltran_date = "++";  //決済種別にダミー値
				}

				payment_num = (String) ht.get("DEL_TRAN_DATE");
				if (payment_num == null) {
					payment_num = "00000000000000"; //取引日時にダミー値
				}

				//買物の売上の情報をそのまま返す項目をセット
				message = (String) ht.get("SALES_TRAN_DATE");
				if (message == null) {
					message = timeStr;  //取引日時にダミー値
				}

				// bknum and receipt_num take MOD_TERM_CODE and MOD_RECEIPT_NUM and are returned as
				// SALES_TERM_CODE and SALES_RECEIPT_NUM, while message carries SALES_TRAN_DATE.
				bknum = (String) ht.get("MOD_TERM_CODE");
				if (bknum == null) {
					bknum = "0000000000000";  //端末番号にダミー値
				}

				receipt_num = (String) ht.get("MOD_RECEIPT_NUM");
				if (receipt_num == null) {
					receipt_num = "00001";  //受付番号にダミー値
				}

				// ADMIT_NUM, CARD_NUM and EFFECTIVE_TERM are read a second time with the same
				// placeholders as the cancel side, so SALES_ADMIT_NUM, SALES_CARD_NUM and
				// SALES_EFFECTIVE_TERM always equal their CANCEL_ counterparts.
				salesadmitnum = (String) ht.get("ADMIT_NUM");
				if (salesadmitnum == null) {
					salesadmitnum = "0000000";  //承認番号にダミー値
				}

				salescardnum = (String) ht.get("CARD_NUM");
				if (salescardnum == null) {
					salescardnum = "0000000000000000000";  //カード番号にダミー値
				}

				String salesyukou = (String) ht.get("EFFECTIVE_TERM");
				if (salesyukou == null) {
					salesyukou = "0000";  //有効期限にダミー値
				}

				// The sale's amount and tax come from MOD_AMOUNT and MOD_TAX, whereas the cancel
				// block uses plain AMOUNT and TAX.
				salesamount = (String) ht.get("MOD_AMOUNT");
				if (salesamount == null) {
					salesamount = "00000000";  //金額にダミー値
				}

				salestax = (String) ht.get("MOD_TAX");
				if (salestax == null) {
					salestax = "0000000";  //税抜き金額にダミー値
				}

				String sales_auth_date = (String) ht.get("SALES_AUTH_DATE");
				if (sales_auth_date == null) {
					sales_auth_date = dayStr ;  //承認日にダミー値
				}

				// SALES_TRANS_DIVISION is filled from the unprefixed TRANS_DIVISION key,
				// defaulting to 1, whereas the cancel side reads CANCEL_TRANS_DIVISION.
				String sales_division = (String) ht.get("TRANS_DIVISION") ;
				if (sales_division == null) {
					sales_division = "1" ;
				}

				String sales_payment = (String) ht.get("SALES_PAYMENT_DIVISION") ;
				if (sales_payment == null) {
					sales_payment = "00" ;
				}

				String sales_company_code = (String) ht.get("SALES_RCV_COMPANY_CODE") ;
				if (sales_company_code == null) {
					sales_company_code = "0000000" ;
				}

				String sales_company_name = (String) ht.get("SALES_RCV_COMPANY_NAME") ;
				if (sales_company_name == null) {
					sales_company_name = "NAMEAA" ;  //委託会社名称@にダミー値
				}

				// SALES_TRANSACTION_NUM comes from MOD_TRANSACTION_NUM, while
				// CANCEL_TRANSACTION_NUM comes from plain TRANSACTION_NUM.
				String sales_tran_num = (String) ht.get("MOD_TRANSACTION_NUM");
				if (sales_tran_num == null) {
					sales_tran_num = "++++++++++++++" ; //決済管理番号にダミー値
				}

				String sales_del_pay_num = (String) ht.get("SALES_DEL_RECEIPT_NUM");
				if (sales_del_pay_num == null) {
					sales_del_pay_num = "+++++" ;  //受付番号にダミー値
				}

				String sales_del_tran_date = (String) ht.get("SALES_DEL_PAYMENT_DIVISION");
				if (sales_del_tran_date == null) {
					sales_del_tran_date = "++" ;  //決済種別にダミー値
				}

				String sales_del_tran_num = (String) ht.get("SALES_DEL_TRAN_DATE");
				if (sales_del_tran_num == null) {
					sales_del_tran_num = "++++++++++++++" ;  //取引日時にダミー値
				}

				//売上取消時応答電文を組み立て
				sb.append("&" + "CANCEL_TRAN_DATE=" + authdayKep);
				// The cancel block of seventeen fields is appended in full before the sales block
				// of seventeen, giving thirty-four fields after the common part.
				sb.append("&" + "CANCEL_TERM_CODE=" + termcode);
				sb.append("&" + "CANCEL_RECEIPT_NUM=" + rcptnum);
				sb.append("&" + "CANCEL_ADMIT_NUM=" + admitnum);
				sb.append("&" + "CANCEL_CARD_NUM=" + cardnum);
				sb.append("&" + "CANCEL_EFFECTIVE_TERM=" + yukou);
				sb.append("&" + "CANCEL_AMOUNT=" + amount);
				sb.append("&" + "CANCEL_TAX=" + zeinuki);
				sb.append("&" + "CANCEL_AUTH_DATE=" + cardcomment);
				sb.append("&" + "CANCEL_PAYMENT_DIVISION=" + payment);
				sb.append("&" + "CANCEL_TRANS_DIVISION=" + tran);
				sb.append("&" + "CANCEL_RCV_COMPANY_CODE=" + company_code);
				sb.append("&" + "CANCEL_RCV_COMPANY_NAME=" + company_name);
				sb.append("&" + "CANCEL_TRANSACTION_NUM=" + tran_num);
				sb.append("&" + "CANCEL_DEL_RECEIPT_NUM=" + delpayment_num);
				sb.append("&" + "CANCEL_DEL_PAYMENT_DIVISION=" + deltran_date);
				sb.append("&" + "CANCEL_DEL_TRAN_DATE=" + payment_num);

				sb.append("&" + "SALES_TRAN_DATE=" + message);
				sb.append("&" + "SALES_TERM_CODE=" + bknum);
				sb.append("&" + "SALES_RECEIPT_NUM=" + receipt_num);
				sb.append("&" + "SALES_ADMIT_NUM=" + salesadmitnum);
				sb.append("&" + "SALES_CARD_NUM=" + salescardnum);
				sb.append("&" + "SALES_EFFECTIVE_TERM=" + salesyukou);
				sb.append("&" + "SALES_AMOUNT=" + salesamount);
				sb.append("&" + "SALES_TAX=" + salestax);
				sb.append("&" + "SALES_AUTH_DATE=" + sales_auth_date);
				sb.append("&" + "SALES_TRANS_DIVISION=" + sales_division);
				sb.append("&" + "SALES_PAYMENT_DIVISION=" + sales_payment);
				sb.append("&" + "SALES_RCV_COMPANY_CODE=" + sales_company_code);
				sb.append("&" + "SALES_RCV_COMPANY_NAME=" + sales_company_name);
				sb.append("&" + "SALES_TRANSACTION_NUM=" + sales_tran_num);
				sb.append("&" + "SALES_DEL_RECEIPT_NUM=" + sales_del_pay_num);
				sb.append("&" + "SALES_DEL_PAYMENT_DIVISION=" + sales_del_tran_date);
				sb.append("&" + "SALES_DEL_TRAN_DATE=" + sales_del_tran_num);

			} else if (reqcode.equals("30")) {
				//送信された情報をセット
				tran_date = (String) ht.get("TRAN_DATE");
				// Code 30 returns the same seventeen fields in the same order as code 00, but its
				// placeholders are zeros rather than plus signs, and PAYMENT_DIVISION and
				// TRANS_DIVISION default to 00 and 0.
				if (tran_date == null) {
					tran_date = timeStr ;  //取引日時にダミー値
				}

				termcode = (String) ht.get("TERM_CODE");
				if (termcode == null) {
					termcode = "0000000000000" ;  //端末番号にダミー値
				}

				rcptnum = (String) ht.get("RECEIPT_NUM");
				if (rcptnum == null) {
					rcptnum = "00000" ;  //受付番号にダミー値
				}

				admitnum = (String) ht.get("ADMIT_NUM");
				if (admitnum == null) {
					admitnum = "0000000" ;  //承認番号にダミー値
				}

				cardnum = (String) ht.get("CARD_NUM");
				if (cardnum == null) {
					cardnum = "0000000000000000000" ;  //カード番号にダミー値
				}

				yukou = (String) ht.get("EFFECTIVE_TERM");
				if (yukou == null) {
					yukou = "0000" ;  //有効期限にダミー値
				}

				amount = (String) ht.get("AMOUNT");
				if (amount == null) {
					amount = "00000000" ;  //金額にダミー値
				}

				zeinuki = (String) ht.get("TAX");
				if (zeinuki == null) {
					zeinuki = "0000000" ;  //税抜き金額にダミー値
				}

				authday = (String) ht.get("AUTH_DATE");
				if (authday == null) {
					authday = dayStr ;  //承認日にダミー値
				}

				payment = (String) ht.get("PAYMENT_DIVISION");
				if (payment == null) {
					payment = "00" ;  //決済種別にダミー値
				}

				tran = (String) ht.get("TRANS_DIVISION");
				if (tran == null) {
					tran = "0" ;  //取引種別にダミー値
				}

				company_code = (String) ht.get("RCV_COMPANY_CODE");
				if (company_code == null) {
					company_code = "0000000" ;  //振替委託会社コードにダミー値
				}

				company_name = (String) ht.get("RCV_COMPANY_NAME");
				if (company_name == null) {
					company_name = "NAMEAA" ;  //委託会社名称@にダミー値
				}

				tran_num = (String) ht.get("TRANSACTION_NUM");
				if (tran_num == null) {
					tran_num = "00000000000000" ;  //決済管理番号にダミー値
				}

				//削除したレコードの情報をセット
				delpayment_num = (String) ht.get("DEL_RECEIPT_NUM");
				if (delpayment_num == null) {
					delpayment_num = "00000" ;  //受付番号にダミー値
				}

				deltran_date = (String) ht.get("DEL_PAYMENT_DIVISION");
				if (deltran_date == null) {
					deltran_date = "00" ;  //決済種別にダミー値
				}

				payment_num = (String) ht.get("DEL_TRAN_DATE");
				if (payment_num == null) {
					payment_num = "00000000000000" ;  //取引日時にダミー値
				}

				//応答電文を組み立て
				sb.append("&" + "TRAN_DATE=" + tran_date);
				sb.append("&" + "TERM_CODE=" + termcode);
				sb.append("&" + "RECEIPT_NUM=" + rcptnum);
				sb.append("&" + "ADMIT_NUM=" + admitnum);
				sb.append("&" + "CARD_NUM=" + cardnum);
				sb.append("&" + "EFFECTIVE_TERM=" + yukou);
				sb.append("&" + "AMOUNT=" + amount);
				sb.append("&" + "TAX=" + zeinuki);
				sb.append("&" + "AUTH_DATE=" + authday);
				sb.append("&" + "PAYMENT_DIVISION=" + payment);
				sb.append("&" + "TRANS_DIVISION=" + tran);
				sb.append("&" + "RCV_COMPANY_CODE=" + company_code);
				sb.append("&" + "RCV_COMPANY_NAME=" + company_name);
				sb.append("&" + "TRANSACTION_NUM=" + tran_num);
				sb.append("&" + "DEL_RECEIPT_NUM=" + delpayment_num);
				sb.append("&" + "DEL_PAYMENT_DIVISION=" + deltran_date);
				sb.append("&" + "DEL_TRAN_DATE=" + payment_num);

			} else if (reqcode.equals("40")) {
				//通信日時のみ出力
				if ((tran_date = (String) ht.get("TRAN_DATE")) != null) {
					// Code 40 only prints a supplied TRAN_DATE; the value, supplied or defaulted,
					// is not appended, so the reply holds just the three common fields.
					System.out.println("通信日時：" + tran_date);
				} else {
					tran_date = timeStr;  //取引日時にダミー値
				}
			} else {
				// Unrecognised codes, including the default 99, are printed and answered with the
				// common fields alone.
				System.out.println("リクエストコード:" + reqcode);
			}

			// The body is encoded with the platform default charset, matching how getRequest
			// decodes request bytes.
			byte[] response = new String(sb.toString()).getBytes();
			this.response = new Response2(response);

			// The reply is stored in the field before it is logged, so if logging fails
			// this.response is already set even though the caller receives a SessionException.
			ph.tranLog(new String(response));
			ph.downLog(this.response.getLogString());
			return this.response;
		} catch (Exception e) {
			// ParameterException is declared, but any exception thrown inside the try block
			// reaches the caller as SessionException.
			throw new SessionException(e.getMessage(), e);
		}
	}

	/**
	 * Authoryリクエストベタで来たものをHashMapにセットします。
	 * @param ba Authoryリクエストベタ
	 * @return HashMap
	 */
	public static HashMap getRequest(byte[] ba) {
		// Builds a raw HashMap from String keys to String values, decoding the bytes with the
		// platform default charset; the method is static and keeps no state between calls.
		HashMap ht = new HashMap();
		// Pairs are split on &, and StringTokenizer skips empty tokens, so a leading, trailing or
		// doubled & adds nothing, and an empty array gives an empty map.
		StringTokenizer stk = new StringTokenizer(new String(ba), "&");
		String key = "";
		String value = null;
		while (stk.hasMoreTokens()) {
			String kvp = stk.nextToken();
			StringTokenizer kvpt = new StringTokenizer(kvp, "=");
			// Each pair is split on = and only the first two tokens are used, so A=b=c stores b
			// under A; a later duplicate key overwrites an earlier one.
			key = kvpt.nextToken();
			// A pair with no value, such as KEY= or KEY alone, makes this call throw
			// NoSuchElementException, which propagates out of the method.
			value = kvpt.nextToken();
			ht.put(key, value);
		}
		return ht;
	}

}
