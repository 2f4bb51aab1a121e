/*
 * Sends a payment authorization request to the host in agentHost over HTTPS in three stages and
 * returns the parsed reply. exec first sends a GET to obtain a Set-Cookie session line. It then
 * POSTs the request body with that cookie. If that exchange fails or returns an unknown request
 * code, it waits out the send timeout and re-POSTs a request built with code "30", up to sendRetry
 * times. Finally it POSTs a notice built with code "40" plus date and terminal fields taken from
 * the reply, and ignores any failure there. Session bytes, raw reply and those fields live in
 * instance fields between stages, so concurrent exec calls on one instance would overwrite each
 * other's state.
 */
package com.dorrotor.cBank.payment.connector;

import com.dorrotor.cBank.payment.connector.model.RequestControl;
import com.dorrotor.cBank.payment.connector.model.RequestData;
import com.dorrotor.cBank.payment.connector.model.Response2;
import com.dorrotor.cBank.payment.history.PaymentHistory;
import com.dorrotor.cBank.payment.history.PaymentHistoryFactory;
import com.dorrotor.cBank.payment.util.PaymentPropPaymentOne1;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import javax.net.SocketFactory;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * WEB認証連携クラス（新定義）
 */
public class Authory2 extends Authory {

/******************************************************************************************
 *      定数定義
 ******************************************************************************************/

	private static final String RECEIVED_TELEGRAM			 = "\u30aa\u30fc\u30bd\u30ea\u8981\u6c42\u3092\u53d7\u3051\u4ed8\u3051\u307e\u3057\u305f\u3002";

	/**
	 * The START_ texts are logged through history.tranLog at the start of each stage of exec:
	 * session control, the main request, each resend and the receipt notice.
	 */
	private static final String START_SESSION_CONTROL		 = "\u30bb\u30c3\u30b7\u30e7\u30f3\u5236\u5fa1\u958b\u59cb";

	private static final String START_RESULT				 = "\u8981\u6c42\u958b\u59cb";

	private static final String START_RESEND				 = "\u7d50\u679c\u518d\u9001\u8981\u6c42\u958b\u59cb";

	private static final String START_RECEIPT				 = "\u7d50\u679c\u53d7\u4fe1\u901a\u77e5\u958b\u59cb";

	/**
	 * The error texts become exception messages; exec's outer catch logs the message and rethrows
	 * it as ParameterException or SessionException.
	 */
	private static final String CONNECT_ERROR				 = "\u63a5\u7d9a\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";

	private static final String SSL_ERROR					 = "HTTPS\u901a\u4fe1\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";

	private static final String SEND_RETRY_ERROR			 = "\u7d50\u679c\u518d\u9001\u8981\u6c42\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";

	private static final String UNKONWN_COMMUNICATION_ERROR  = "\u4e88\u671f\u3057\u306a\u3044\u901a\u4fe1\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002";

	/** 再送タイムアウト値(秒) */
	private static final int RE_SEND_SEC = 30;

	/**
	 * Send buffer size in bytes, applied to each socket that exec opens.
	 */
	private static final int BUFFER_SIZE = 2048;

/******************************************************************************************
		フィールド定義
 ******************************************************************************************/

	/** 結果再送要求リトライ回数 */
	protected int sendRetry;

	/** 送信タイムアウト(秒) */
	protected int sendWait;

	/** セッション情報(送信用)：セッション制御 */
	String sessionValue = new String();

	/** レスポンス */
	Response2 response = null;

	/** セッション情報(送信用)：セッション制御 */
	byte[] session = null;

	/** セッション情報(受信用)：セッション制御 */
	byte[] sessionBytes = null;

	/** リクエスト(送信用)：要求開始 */
	byte[] req = null;

	/** リクエスト電文 */
	byte[] request = null;

	/** リクエスト(送信用)：結果再送要求開始 */
	byte[] retry = null;

	/** 再送開始ログ出力用 */
	byte[] retryBytes = null;

	/** レスポンス(受信用) */
	byte[] res = null;

	/** リクエスト(送信用：結果受信通知開始) */
	byte[] result = null;

	/** リクエスト(送信用) */
	byte[] send = null;

	/** オーソリ取引日付 */
	String sendTranDate = new String();

	/** オーソリ端末ID */
	String sendTermCode = new String();

	/**
	 * Parts of agentHost, parsed at the start of each exec and used in every Host header and
	 * socket; URL.getPort gives -1 when the URL names no port, so agentHost is expected to carry
	 * an explicit port.
	 */
	String hostname;
	int portname;
	String pathname;
	String protocolname;

    /**
     * Set to the time of day (HHmmssSSS) at the start of each exec.
     */
    String log_num = null;

/******************************************************************************************
 *		メソッド定義
******************************************************************************************/

	/**
	 * コンストラクタ。
	 */
	public Authory2() {

	}

	/**
	 * WEB認証取引処理を実行します。
	 * @param request WEB認証電文
	 * @return WEB認証電文
	 * @throws SessionException 通信エラー情報
	 * @throws ParameterException パラメータ異常
	 * @throws IOException エージェント通信中断
	 */
	public Response2 exec(RequestControl request) throws SessionException, ParameterException, IOException {

		// The JSSE provider is built into the JDK, so none is registered here. This sets a
		// JVM-wide property that affects every URL handler in the process.
		System.setProperty("java.protocol.handler.pkgs","com.sun.net.ssl.internal.www.protocol");

		// The socket and streams are reused by all three stages; each stage closes them in finally
		// blocks whose empty catches absorb a null or already closed value.
		SSLSocket sock = null;
		BufferedReader br = null;
		BufferedOutputStream bos = null;

		// Holds the body of the main request; later stages overwrite it with the code "30" and
		// code "40" variants.
		this.request = request.getBytes();

		try{
			// A malformed agentHost fails before any logging or connection, as a SessionException
			// with an empty message.
			URL u = new URL(agentHost);

			this.hostname	= u.getHost();
			this.portname	= u.getPort();
			this.pathname	= _getPath(u);
			this.protocolname	= u.getProtocol();
		}
		catch(MalformedURLException e){
			throw new SessionException("", e);
		}

		// タイムアウト秒数が設定値以上の場合は規定値を使用
		sendWait = getSendWait(PaymentPropPaymentOne1.getAgentSendTimeout());

		// リトライ回数を計算しセット
		sendRetry = getSendRetry(this.sendWait, PaymentPropPaymentOne1.getAgentSendRetry());

		PaymentHistory history = null;

		try {
			history = PaymentHistoryFactory.getInstance();
            
            // A new SimpleDateFormat is made per call, so no formatter is shared between threads.
            SimpleDateFormat now = new SimpleDateFormat("HHmmssSSS");
            this.log_num  = now.format(new Date(System.currentTimeMillis()));				
						
			//■送信エラー発生時は　結果再送要求開始　を行う

			///////////////////////////////////////////////////////////////////////////////////
			//■初回送信
			///////////////////////////////////////////////////////////////////////////////////

			//■リクエストの受信
			history.tranLog(RECEIVED_TELEGRAM);

			// The JVM's default SSL factory, shared by every connection attempt in all three
			// stages.
			SocketFactory factory = SSLSocketFactory.getDefault();

			try {
				//■セッション制御開始
				history.tranLog(START_SESSION_CONTROL);

				//■セッション制御送信：正常ケース
				StringBuffer sb = new StringBuffer();
				// This GET is sent only to read the Set-Cookie header of its reply; Connection:
				// close lets the server end the stream so the read loop below can stop at end of
				// stream rather than at the timeout.
				sb.append("GET " + this.pathname + " HTTP/1.1").append("\r\n");
				sb.append("Host: " + this.hostname + ":" + this.portname).append("\r\n");
				sb.append("Connection: close").append("\r\n");
				sb.append("\r\n");
				session = sb.toString().getBytes();

				//■セッション制御送信ログ出力
				history.tranLog(this.hideInfo(new String(this.session)));

				// Makes connectRetry+1 attempts in total, for example 3 when connectRetry is 2;
				// only ConnectException leads to another attempt, while an SSL error, a non-https
				// URL or any other error aborts at once.
				for (int i = 0; i < connectRetry+1; i++) {
					try{
						if(this.protocolname.equals("https"))
						{
					    	sock = _createSSLSocket(factory);
					    	sock.startHandshake();
						}
						else
						{
							throw new BusyAgentException(SSL_ERROR);
						}
						break;
					}
					catch(ConnectException e){
						//再接続
						continue;
					}
					catch(SSLException sslex){
						throw new ConnectAgentException(SSL_ERROR,sslex);
					}
					catch(Throwable t){
						throw new ConnectAgentException(CONNECT_ERROR
								+ "hostname=[" + hostname + "], portname=[" + portname + "]", t);
					}
				}

				//■接続エラーの場合
				if (sock == null) {
					throw new BusyAgentException(CONNECT_ERROR
							+ " Retry count=[" + connectRetry + "]");
				}

				// A linger time of zero makes close drop the connection at once; the read timeout
				// for this stage is responseWait seconds.
				sock.setSoLinger(true, 0);
				sock.setSendBufferSize(BUFFER_SIZE);
				sock.setSoTimeout(responseWait * 1000);

				// セッション制御送信
				bos = new BufferedOutputStream(sock.getOutputStream());
				br = new BufferedReader(new InputStreamReader(sock.getInputStream()));
				bos.write(session);
				bos.flush();

				// セッション制御受信（受信終了・タイムアウトは例外で検知）
				String    received = "";
				String buf = "";

				while(true){
                    try {
                        // At end of stream readLine returns null and calling equals on it throws
                        // NullPointerException; that exception, or a read timeout, is what ends
                        // this loop and hands the collected text to the catch.
                        buf = br.readLine();

    					if(!(buf.equals(null))){
    						received = received + buf + "\r\n";
    					}
                    } catch (Exception sessionEx ) {
                    	// ログ出力
    					history.tranLog(this.hideInfo(new String(received)));

                    	// Stores the received text as session; getSessionString is called here so
                    	// that a reply without a Set-Cookie line fails as ConnectAgentException
                    	// before any POST is sent.
                    	byte[] buf2 = received.getBytes();
		    			byte[] inbuf = new byte[buf2.length];
		    			System.arraycopy(buf2, 0, inbuf, 0, inbuf.length);
						this.session = inbuf;
						// セッション情報が取得できることを確認
						getSessionString(this.session);
						break;
                    }
				}
			} catch(Exception serr){
				throw serr;
			} finally {
				try {
					// Any of bos, br or sock can be null if the stage failed early; the empty
					// catches absorb the resulting NullPointerException.
					bos.close();
				} catch (Throwable ignore) {
				}
				try {
					br.close();
				} catch (Throwable ignore) {
				}
				try {
					sock.close();
				} catch (Throwable ignore) {
				}
			}

			try {
				// ログ出力
				history.tranLog(START_RESULT);

				// sendTime is taken before connecting, so connect time counts toward the sendWait
				// period that the failure path waits out.
				long sendTime = System.currentTimeMillis();

				//■要求開始送信：正常ケース
				StringBuffer sbBytes = new StringBuffer();
				sbBytes.append("POST " + this.pathname + " HTTP/1.1").append("\r\n");
				sbBytes.append("Host: " + this.hostname + ":" + this.portname).append("\r\n");
				sbBytes.append("Content-Type: application/x-www-form-urlencoded").append("\r\n");
				sbBytes.append("Accept-Encoding: gzip, deflate").append("\r\n");
				// Content-Length is the length of the byte array from request.getBytes(), which
				// matches the body written below as long as its characters round-trip through the
				// default charset.
				sbBytes.append("Content-Length: " + this.request.length).append("\r\n");
				sbBytes.append("Connection: close").append("\r\n");
				sbBytes.append("Cache-Control: no-cache").append("\r\n");
				// getSessionString turns the Set-Cookie line into a Cookie header line, so the
				// session from the GET travels with this POST.
				sbBytes.append(getSessionString(this.session)).append("\r\n");
				sbBytes.append("\r\n");
				sbBytes.append(new String(this.request)).append("\r\n").append("\r\n");
				this.req = sbBytes.toString().getBytes();
				sbBytes=null;

				// Unlike the first stage, only one connection attempt is made; a ConnectException
				// leaves sock null and leads to BusyAgentException, which exec's outer catch turns
				// into ParameterException.
				try {
					if(this.protocolname.equals("https"))
					{
						sock = _createSSLSocket(factory);

						sock.startHandshake();
					}
					else if (this.protocolname.equals("http"))
					{
						sock = (SSLSocket) new Socket( hostname, portname);
					}
				} catch (ConnectException ce) {
					sock = null;
				} catch (Throwable ct) {
					throw new ConnectAgentException(CONNECT_ERROR
							+ "hostname=[" + hostname + "], portname=[" + portname + "]", ct);
				}

				if (sock == null) {
					throw new BusyAgentException(CONNECT_ERROR);
				}
				// The read timeout for the main reply is sendWait seconds; a timeout ends the read
				// loop the same way end of stream does, and whatever arrived is parsed.
				sock.setSoTimeout(sendWait * 1000);
				sock.setSendBufferSize(BUFFER_SIZE);

				bos = new BufferedOutputStream(sock.getOutputStream());
				br = new BufferedReader(new InputStreamReader(sock.getInputStream()));

				try {
					//■リクエスト送信

				    // リクエストログ出力
				    history.upLog(this.hideInfo(new String(request.getLogString())));					
					// 送信電文ログ出力
					history.tranLog(this.hideInfo(new String(this.req)));
					bos.write(this.req);
					bos.flush();

					// レスポンス受信

					String    answer = "";
					String buf = "";

					while(true){
						try {
                              buf = br.readLine();
	    					  if(!(buf.equals(null))){
		    						answer = answer + buf + "\r\n";
    					      }
                        } catch (Exception e ) {
		    			  byte[] buf2 = answer.getBytes();
		    			  byte[] inbuf = new byte[buf2.length];
		    			  System.arraycopy(buf2, 0, inbuf, 0, inbuf.length);

		    			  this.res = inbuf;

		    			  // ログ出力
		    			  history.tranLog(this.hideInfo(new String(this.res)));
                          // getResponseBytes keeps only the first line containing ERROR_CODE=,
                          // dropping the HTTP headers, and Response2 is built from that line.
                          this.response = new Response2(this.getResponseBytes(this.res));
                          // Response ログ 
                          history.downLog(this.hideInfo(this.response.getLogString())); 
		    			  //////////////////////////////////////////////////////////////////////////////////////////
			    	      //■Response処理
		    			  //////////////////////////////////////////////////////////////////////////////////////////
					    	if(new String(this.response.getResRequestCode()).equals("00") ||
								new String(this.response.getResRequestCode()).equals("01") ||
								new String(this.response.getResRequestCode()).equals("02")){
								//■送信する取引日付をセットします。
								this.sendTranDate = "&TRAN_DATE=" + new String(URLEncoder.encode(this.response.getResTranDate()));
		    			        //■オーソリ端末IDを保持します。
						        this.sendTermCode = this.response.getResTermCode();
							} else if(new String(this.response.getResRequestCode()).equals("20")){
								//■送信する取引日付をセットします。
								this.sendTranDate = "&CANCEL_TRAN_DATE=" + new String(URLEncoder.encode(this.response.getResCancelTranDate()));
								// For code 20, the sales date, sales terminal and receipt number
								// are appended after the cancel date, each URL-encoded; the
								// receipt number comes from the request, which must be a
								// RequestData here or the cast throws.
								this.sendTranDate = this.sendTranDate + "&SALES_TRAN_DATE=" + new String(URLEncoder.encode(this.response.getResSalesTranDate()));
								this.sendTranDate = this.sendTranDate + "&MOD_TERM_CODE=" + new String(URLEncoder.encode(this.response.getResSalesTermCode()));
								this.sendTranDate = this.sendTranDate + "&MOD_RECEIPT_NUM=" + new String(URLEncoder.encode(((RequestData) request).getModReceiptNum()));
								//■オーソリ端末IDセット
								this.sendTermCode = this.response.getResCancelTermCode();
							} else if(new String(this.response.getResRequestCode()).equals("10")){
								//■送信する取引日付は無し
								this.sendTranDate = "";
								//■オーソリ端末IDセット
								this.sendTermCode = this.response.getResTermCode();
							}else{
								// Any request code other than 00, 01, 02, 10 or 20 lands here, and
								// the catch below treats the InterruptedIOException like a failed
								// send, so an unknown code also starts the resend stage.
								throw new InterruptedIOException();
							}

		    			  // Leaves the read loop once a reply has been parsed and sendTranDate and
		    			  // sendTermCode are set for the receipt notice.
		    			  break;
                        }
				    }
				}catch (Throwable e) {
					    // Any failure of the main exchange comes here, including a write error, a
					    // parse error or an unknown code; the time of failure drives the wait
					    // before the first resend.
					    long interruptedTime = System.currentTimeMillis();
                        ////////////////////////////////////////////////////////////////////////////////////////
                        //■送信タイムアウト値が経過するまで待機
                        ////////////////////////////////////////////////////////////////////////////////////////
                    	if (interruptedTime - sendTime <= sendWait*1000) {
							// Sleeps out the rest of sendWait counted from sendTime: with sendWait
							// 60 and a failure after 15 s, it sleeps 45 000 ms; a failure after
							// more than sendWait seconds skips the sleep.
							Thread.sleep(sendWait*1000 - (interruptedTime - sendTime));
                    	}

						//■結果再送要求開始
						int i = 0;
						try {

							//■通信
							this.request = request.getBytes("30");
							// The resend request is built once, before the loop, from
							// request.getBytes("30") and the same session cookie, and the same
							// bytes go out on every attempt.
							StringBuffer retrysbBytes = new StringBuffer();
							retrysbBytes.append("POST " + this.pathname + " HTTP/1.1").append("\r\n");
							retrysbBytes.append("Host: " + this.hostname + ":" + this.portname).append("\r\n");
							retrysbBytes.append("Content-Type: application/x-www-form-urlencoded").append("\r\n");
							retrysbBytes.append("Accept-Encoding: gzip, deflate").append("\r\n");
							retrysbBytes.append("Content-Length: " + this.request.length).append("\r\n");
							retrysbBytes.append("Connection: close").append("\r\n");
							retrysbBytes.append("Cache-Control: no-cache").append("\r\n");
							retrysbBytes.append(getSessionString(this.session)).append("\r\n");
							retrysbBytes.append("\r\n");
							retrysbBytes.append(new String(this.request)).append("\r\n").append("\r\n");
							byte[] retry = retrysbBytes.toString().getBytes();

							// If sendRetry is zero or negative the loop never runs and the check
							// after it throws BusyAgentException at once.
							for (; i < this.sendRetry; i++) {
								// ログ出力
								history.tranLog(START_RESEND);

								// 2回目以降は前回送信から再送タイムアウト値が経過するまで待機
								if (i != 0 && interruptedTime - sendTime <= RE_SEND_SEC * 1000L) {
									Thread.sleep(RE_SEND_SEC * 1000L - (interruptedTime - sendTime));
								}
								sendTime = System.currentTimeMillis();

								// Closes the previous connection, which on the first pass is the
								// one left from the failed main request.
								try {
									bos.close();
								} catch (Throwable oops) {
								}
								try {
									br.close();
								} catch (Throwable oops) {
								}
								try {
									sock.close();
								} catch (Throwable oops) {
								}

								// One connection attempt per resend; a ConnectException ends the
								// whole stage with BusyAgentException instead of counting as a
								// retry.
								try {
									if(this.protocolname.equals("https"))
									{
										sock = _createSSLSocket(factory);
										sock.startHandshake();
									}
									else if (this.protocolname.equals("http"))
									{
										sock = (SSLSocket) new Socket(hostname, portname);
									}
								} catch (ConnectException ce) {
									sock = null;
								} catch (Throwable ct) {
									throw new ConnectAgentException(CONNECT_ERROR
											+ "hostname=[" + hostname + "], portname=[" + portname + "]", ct);
								}

								if (sock == null) {
									throw new BusyAgentException(CONNECT_ERROR);
								}
								// Each resend waits up to RE_SEND_SEC for a reply instead of
								// sendWait.
								sock.setSoTimeout(RE_SEND_SEC * 1000);
								sock.setSendBufferSize(BUFFER_SIZE);

								bos = new BufferedOutputStream(sock.getOutputStream());
								br = new BufferedReader(new InputStreamReader(sock.getInputStream()));
								try {
									//■リタイヤリクエスト送信
								// ログ出力
								history.tranLog(this.hideInfo(new String(retry)));

                                bos.write(retry);
									bos.flush();

									// レスポンス受信
									String    received = "";
					                String buf = "";

									while(true){
										try {
                                              // Same read loop as the main request: a null line or
                                              // a read timeout ends it, and the catch parses what
                                              // has arrived.
                                              buf = br.readLine();
			    					          if(!(buf.equals(null))){
				    						   received = received + buf + "\r\n";
                                          }
                                        } catch (Exception subE ) {
	    			                      byte[] buf2 = received.getBytes();
	    			                      byte[] inbuf = new byte[buf2.length];
		    			                  System.arraycopy(buf2, 0, inbuf, 0, inbuf.length);

		    			                  this.res = inbuf;

		    			                  // ログ出力
		    			                  history.tranLog(this.hideInfo(new String(this.res)));
                                          this.response = new Response2(this.getResponseBytes(this.res));
		    								// Response ログ 
		    								history.downLog(this.hideInfo(this.response.getLogString())); 
		    			                  //////////////////////////////////////////////////////////////////////////////////////////
		    							  //■Response処理
		    			                  //////////////////////////////////////////////////////////////////////////////////////////
				    					  if(new String(this.response.getResRequestCode()).equals("00") ||
				    							new String(this.response.getResRequestCode()).equals("01") ||
				    							new String(this.response.getResRequestCode()).equals("02")){
				    							//■送信する取引日付をセットします。
				    							this.sendTranDate = "&TRAN_DATE=" + new String(URLEncoder.encode(this.response.getResTranDate()));
				    					        //■オーソリ端末IDを保持します。
				    					        this.sendTermCode = this.response.getResTermCode();
				    						} else if(new String(this.response.getResRequestCode()).equals("20")){
				    							//■送信する取引日付をセットします。
				    							this.sendTranDate = "&CANCEL_TRAN_DATE=" + new String(URLEncoder.encode(this.response.getResCancelTranDate()));
				    							this.sendTranDate = this.sendTranDate + "&SALES_TRAN_DATE=" + new String(URLEncoder.encode(this.response.getResSalesTranDate()));
				    							this.sendTranDate = this.sendTranDate + "&MOD_TERM_CODE=" + new String(URLEncoder.encode(this.response.getResSalesTermCode()));
				    							this.sendTranDate = this.sendTranDate + "&MOD_RECEIPT_NUM=" + new String(URLEncoder.encode(((RequestData) request).getModReceiptNum()));
				    							//■オーソリ端末IDセット
				    							this.sendTermCode = this.response.getResCancelTermCode();
				    						} else if(new String(this.response.getResRequestCode()).equals("10")){
				    							//■送信する取引日付は無し
				    							this.sendTranDate = "";
				    							//■オーソリ端末IDセット
				    							this.sendTermCode = this.response.getResTermCode();
				    						}
				    					  // Unlike the main request, an unknown request code is
				    					  // accepted here and leaves sendTranDate and sendTermCode
				    					  // as they were.
				    					  break;
		                                }
								    }
								} catch(InterruptedIOException ere){
									interruptedTime = System.currentTimeMillis();
									continue;
								} catch(ConnectException ce){
									interruptedTime = System.currentTimeMillis();
                                    continue;
								} catch(ParameterException pe) {
									interruptedTime = System.currentTimeMillis();
									continue;
								} catch(Throwable t){
									throw new SessionException(UNKONWN_COMMUNICATION_ERROR, t);
								} finally {
									try {
										bos.close();
									} catch (Throwable ignore) {
									}
									try {
										br.close();
									} catch (Throwable ignore) {
									}
									try {
										sock.close();
									} catch (Throwable ignore) {
									}
								}
								// Reached only after a reply was parsed, so i stays below
								// sendRetry and the busy check below is skipped.
								break;
							}

							} finally {
								try {
									bos.close();
								} catch (Throwable ignore) {
								}
								try {
									br.close();
								} catch (Throwable ignore) {
								}
								try {
									sock.close();
								} catch (Throwable ignore) {
								}
							}

							// リトライ回数超過
							if(i >= this.sendRetry)
							{
								// i reaches sendRetry only when every attempt failed in one of the
								// retryable ways above or when no attempt ran.
								throw new BusyAgentException("AuthServlet busy. Retry count=[" + sendRetry + "]");
							}
				    } finally {
					    try {
						    bos.close();
					    } catch (Throwable ignore) {
					    }
					    try {
						    br.close();
					    } catch (Throwable ignore) {
					    }
					    try {
						    sock.close();
					    } catch (Throwable ignore) {
					    }
				    }
            } catch(Exception err){
				throw err;
			} finally {
				try {
					bos.close();
				} catch (Throwable ignore) {
				}
				try {
					br.close();
				} catch (Throwable ignore) {
				}
				try {
					sock.close();
				} catch (Throwable ignore) {
				}
			}

			///////////////////////////////////////////////////////////////////////////////////
		    //■結果受信通知開始
		    ///////////////////////////////////////////////////////////////////////////////////
			try {
				// ログ出力
				history.tranLog(START_RECEIPT);

				//■端末IDの取得
				request.setTerminalID(this.sendTermCode);

				//■要求開始送信：正常ケース
				this.request = request.getBytes("40");
				// The receipt body is the code "40" request with sendTranDate appended, so
				// Content-Length is the character count of that combined string, which equals its
				// byte count only for single-byte characters: "A=1" plus "&TRAN_DATE=x" gives 15.
				StringBuffer reqsbBytes = new StringBuffer();
				String reqbytes = new String(this.request)+ this.sendTranDate;
				long contentLength = reqbytes.length();
				reqsbBytes.append("POST " + this.pathname + " HTTP/1.1").append("\r\n");
				reqsbBytes.append("Host: " + this.hostname + ":" +this.portname).append("\r\n");
				reqsbBytes.append("Content-Type: application/x-www-form-urlencoded").append("\r\n");
				reqsbBytes.append("Accept-Encoding: gzip, deflate").append("\r\n");
				reqsbBytes.append("Content-Length: " + contentLength).append("\r\n");
				reqsbBytes.append("Connection: close").append("\r\n");
				reqsbBytes.append("Cache-Control: no-cache").append("\r\n");
				reqsbBytes.append(getSessionString(this.session)).append("\r\n");
				reqsbBytes.append("\r\n");
				reqsbBytes.append(reqbytes).append("\r\n").append("\r\n");

				this.result = reqsbBytes.toString().getBytes();

				//////////////////////////////////////////////////////////////////////////////////////////
			    //■ソケット接続
			    //////////////////////////////////////////////////////////////////////////////////////////
			    for (int i = 0; i < connectRetry+1; i++) {
					// Every error here, not just ConnectException, leads to another attempt, up to
					// connectRetry+1; if all fail, the socket calls below throw and the receipt
					// stage's catch drops the exception.
					try{
						if(this.protocolname.equals("https"))
						{
							sock = _createSSLSocket(factory);
							sock.startHandshake();
						}
						else if (this.protocolname.equals("http"))
						{
							sock = (SSLSocket) new Socket( hostname, portname);
						}
						break;
					}
					catch(ConnectException ce){
						//再接続
						continue;
					}
					catch(Throwable e){
					    //再接続
					    continue;
					}
				}
		        // No read timeout is set and no reply is read; the notice is written and the
		        // connection closed.
		        sock.setSendBufferSize(BUFFER_SIZE);

				bos = new BufferedOutputStream(sock.getOutputStream());
				br = new BufferedReader(new InputStreamReader(sock.getInputStream()));

				//////////////////////////////////////////////////////////////////////////////////////////
				//■リクエスト送信
				//////////////////////////////////////////////////////////////////////////////////////////
				try {

					// ログ出力
					history.tranLog(this.hideInfo(new String(this.result)));

					// Write errors are ignored, so the result of exec never depends on the receipt
					// notice.
					bos.write(this.result);
					bos.flush();
				} catch(InterruptedIOException eree){
					//戻り無しで上位に解析
			    } catch(Throwable e){
					//戻り無しで上位に解析
			    } finally {
					try {
						bos.close();
					} catch (Throwable ignore) {
					}
					try {
						br.close();
					} catch (Throwable ignore) {
					}
					try {
						sock.close();
					} catch (Throwable ignore) {
					}
				}
			} catch (Throwable receiptErr) {
				//結果受信通知のエラーは上位に通知しない
			} finally {
				try {
					bos.close();
				} catch (Throwable ignore) {
				}
				try {
					br.close();
				} catch (Throwable ignore) {
				}
				try {
					sock.close();
				} catch (Throwable ignore) {
				}
			}
		} catch (ConnectAgentException cae) {
			// ログ出力
			history.tranLog(cae.getMessage());
			// ConnectAgentException and BusyAgentException both reach the caller as
			// ParameterException with the same message, after it is logged.
			throw new ParameterException(cae.getMessage(), cae);
		} catch (BusyAgentException bae) {
			// ログ出力
			history.tranLog(bae.getMessage());
			throw new ParameterException(bae.getMessage(), bae);
		} catch (ResponseTimeoutException rte) {
			// ログ出力
			history.tranLog(rte.getMessage());
			// A ResponseTimeoutException reaches the caller as SessionException; SessionException
			// itself is logged and rethrown unchanged.
			throw new SessionException(rte.getMessage(), rte);
		} catch (SessionException se) {
			// ログ出力
			history.tranLog(se.getMessage());
			throw se;
		} catch (IOException ie) {
			// IOException is rethrown without being logged, unlike the other cases.
			throw ie;
		} catch (Throwable t) {
			// ログ出力
			history.tranLog(t.getMessage());
			throw new SessionException(t.getMessage(), t);
		}

		// Builds the result anew from res, the raw text of the last reply read in the main or
		// resend stage, rather than returning the response field.
		return new Response2(this.getResponseBytes(this.res));
	}

	/**
	 * 接続先ホスト名の検証を有効にした SSL ソケットを生成します。
	 * @param factory ソケットファクトリ
	 * @return SSL ソケット
	 */
	private SSLSocket _createSSLSocket(SocketFactory factory) throws IOException {
		// createSocket connects at once; setting the endpoint identification algorithm to HTTPS
		// makes the handshake check the server certificate against hostname, so a mismatch fails
		// in the caller's startHandshake.
		SSLSocket s = (SSLSocket) factory.createSocket(hostname, portname);
		SSLParameters params = s.getSSLParameters();
		params.setEndpointIdentificationAlgorithm("HTTPS");
		s.setSSLParameters(params);
		return s;
	}

	/**
	 * Splits a raw HTTP reply on CR and LF and keeps the last line containing Set-Cookie; dropping
	 * four characters turns "Set-Cookie: id=1" into "Cookie: id=1". With no such line response
	 * stays null, substring throws, and the catch reports ConnectAgentException.
	 */
	private static String getSessionString(byte[] res) throws SessionException, ParameterException {
		try{
			StringTokenizer t = new StringTokenizer(new String(res), "\r\n");
		    String recv = new String();
		    String response = null;
		    while(t.hasMoreTokens()){
				// 1レコードの読み込み（最後の Set-Cookie 行を採用）
		        recv = t.nextToken();
				if (recv.indexOf("Set-Cookie") == -1) {
					continue;
				}
				response = recv;
			}
			return response.substring(4);
		} catch(Exception e){
			//デフォルトで戻る為レコードの中になかった場合
			throw new ConnectAgentException("\u30bb\u30c3\u30b7\u30e7\u30f3\u60c5\u5831\u53d6\u5f97\u30a8\u30e9\u30fc", e);
		}
	}

	/**
	 * WEB認証ASPから返却された内容を格納します。
	 * @throws SessionException ASP接続エラー情報
	 * @throws ParameterException パラメータ異常
	 */
	private byte[] getResponseBytes(byte[] res) throws SessionException, ParameterException {

		// Returns the first line containing ERROR_CODE= as bytes; if none is found recv stays null
		// and the inner catch returns null, while a null res makes the String constructor throw,
		// which becomes ParameterException.
		try{
			StringTokenizer t = new StringTokenizer(new String(res), "\r\n");
		    String recv = null;
		    while(t.hasMoreTokens()){
				String buf = new String();
				// 1レコードの読み込み
				buf = t.nextToken();

				if (buf.indexOf("ERROR_CODE=") != -1) {
					recv = buf;
					break;
				}
				continue;
			}
			try{
				return recv.getBytes();
			} catch(Exception e){
				//レコードの中になかった場合
				return null;
			}
		}catch(Exception e){
			//レコード展開 例外
			throw new ParameterException("\u5fdc\u7b54\u96fb\u6587\u53d6\u5f97\u30a8\u30e9\u30fc", e);
		}
	}

	/**
	 * セッションタイムアウト値(秒)を取得します。
	 * @param timeout セッションタイムアウト値(秒)
	 */
	public static int getSendWait(int timeout){

		// ASPタイムアウト値(秒)
		final int ASP_TIME_OUT = 600;
		// 標準タイムアウト値(秒)
		final int INIT_TIME_OUT = 60;

		// Values of 600 seconds or more become 60; smaller values, zero and negatives included,
		// pass through unchanged: 900 gives 60 and 120 gives 120.
		if (timeout >= ASP_TIME_OUT) {
			return INIT_TIME_OUT;
		}
		return timeout;
	}

	/**
	 * セッションタイムアウト値(秒)・エージェントタイムアウト値(秒)からリトライ回数を算出します。
	 * @param agentTime エージェントタイムアウト値(秒)
	 * @param autWaitTime 認証タイムアウト値(秒)
	 */
	public static int getSendRetry(int agentTime, int autWaitTime){

		// 制限値(秒)
		final int TIMEOUT_LIMIT = 600;
		// 再送時のタイムアウト値(秒)
		final int RESEND_TIME = RE_SEND_SEC;

		// Caps retries so that the wait plus retries times RE_SEND_SEC stays under 600 s:
		// agentTime 60 and autWaitTime 20 give 60+600 >= 600, so (600-60)/30-1 = 17; autWaitTime
		// 10 gives 360 < 600 and returns 10.
		if((agentTime + (autWaitTime * RESEND_TIME)) >= TIMEOUT_LIMIT){
			return ((TIMEOUT_LIMIT - agentTime) / RESEND_TIME) - 1;
		}

		return autWaitTime;
	}

    /**
     * 文字列を16進ダンプ文字列に変換します。
     * @param str 文字列
     * @return ダンプ文字列
     */
    private static String dump(String str) {

	// Writes the string itself, then each char's code in hex, so "AB" gives "dump(AB): 41 42 ".
	StringBuffer buf = new StringBuffer();
	char[] byt = str.toCharArray();

	buf.append("dump(" + str + "): ");
	for (int i = 0; i < byt.length; i++) {
	   buf.append(Integer.toString(byt[i], 16) + " ");
        }
        return new String(buf);
    }

    /**
     * リトライ回数を設定します。
     * @param sendRetry 結果再送要求リトライ回数
     */
    public void setSendRetry(int sendRetry) {

		 // Negative values are ignored; exec recomputes sendRetry from the properties on each
		 // call, so a value set here is replaced when exec runs.
		 if(sendRetry >= 0)
			 this.sendRetry = sendRetry;
    }

    /**
     * 送信タイムアウト(秒)を設定します。
     * @param sendWait 送信タイムアウト(秒)
     */
    public void setSendTimeout(int sendWait) {

		 // Negative values are ignored; exec recomputes sendWait from the properties on each call,
		 // replacing a value set here.
		 if(sendWait >= 0)
			 this.sendWait = sendWait;
    }

    /**
     * 秘匿情報を隠します。
     */
    private static String hideInfo(String str){

    	// サーバ情報を削除し、クレジットカード番号、ショップ暗証番号をマスキング
    	StringBuffer recv = new StringBuffer(str);

		// Each masking step has its own try, so a failure in one leaves the text as it was and the
		// later steps still run. This one removes the first Server line with its CRLF; without a
		// following CRLF the end index is 1, delete throws and the text is kept.
		try {
			int start = -1;
			start = recv.toString().indexOf("Server:");

			if( start != -1 ){
				recv = recv.delete(start, str.indexOf("\r\n", start)+2);
			}
		} catch (Exception ioex2) { }

		try {
			int start = -1;
			// SHOP_PASSWORD= is 14 characters, so the 9 characters after it are masked;
			// StringBuffer.replace clips an end past the length, and a shorter value can take
			// following text with it.
			start = recv.toString().indexOf("SHOP_PASSWORD=");

			if( start != -1 ){
				start = start + 14;
				recv = recv.replace(start, start+9, "*********");
			}
		} catch (Exception ioex2) { }

		try {
			int start = -1;
			start = recv.toString().indexOf("&CARD_NUM=");

			if( start != -1 ){
				// Skips "&" and the 9-character key and then 8 more characters, and masks the next
				// 11. The later keys keep the same rule: key length plus 8. The leading "&" keeps
				// the tail of "CANCEL_CARD_NUM=" or "SALES_CARD_NUM=" from matching.
				start = start + 18;
				recv = recv.replace(start, start+11, "***********");
			}
		} catch (Exception ioex) { }

		try {
			int start = -1;
			// Only the first occurrence of each key is masked, since indexOf is called once per
			// key.
			start = recv.toString().indexOf("CANCEL_CARD_NUM=");

			if( start != -1 ){
				start = start + 24;
				recv = recv.replace(start, start+11, "***********");
			}
		} catch (Exception ioex) { }

		try {
			int start = -1;
			start = recv.toString().indexOf("SALES_CARD_NUM=");

			if( start != -1 ){
				start = start + 23;
				recv = recv.replace(start, start+11, "***********");
			}
		} catch (Exception ioex) { }

		return recv.toString();
    }

    /**
     * パス部分を取得します。
     * @param u URL
     * @return path
     */
    private String _getPath(URL u) {
        // URL.getFile gives the path plus query, and the query is cut at the last '?', so
        // "/auth/x?a=1" gives "/auth/x"; a URL without a path gives an empty string, so agentHost
        // is expected to include one.
        String path = u.getFile();
        int hi;

        hi = path.indexOf('#');
        if (hi >= 0) {
            path = path.substring(0, hi);
        }
        hi = path.lastIndexOf('?');
        if (hi != -1) {
            path = path.substring(0, hi);
        }
        return path;
    }

}
