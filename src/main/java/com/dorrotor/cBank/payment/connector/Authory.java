/*
 * Sends one request record over a new TCP socket to an agent process and reads back one response
 * record. Host, port, retry count and timeout are set first through the setters. exec then
 * connects, retrying only refused connections, and writes request.getBytes(). It reads until
 * Response.TOTAL_SIZE bytes arrive or the stream ends, and wraps them in a Response. Connection
 * and I/O failures surface as SessionException subtypes, and a ParameterException from the
 * Response constructor propagates unchanged.
 */
package com.dorrotor.cBank.payment.connector;

import com.dorrotor.cBank.payment.connector.model.Request;
import com.dorrotor.cBank.payment.connector.model.Response;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.Socket;

/**
 * 決済依頼のクライアントオブジェクト
 */
public class Authory implements Cloneable, Serializable {

	// 受信バッファサイズ
	protected static final int BUFF_SIZE = 255;

	// 決済代理店モジュールの接続先情報
	protected String agentHost = "localhost";
	/**
	 * connectRetry counts extra attempts after the first, so the default 3 allows up to 4
	 * connects. responseWait is in seconds.
	 */
	protected int agentPort = 7111;
	protected int connectRetry = 3;
	protected int responseWait = 300;

	/**
	 * Authoryオブジェクトのhostのアドレスをセットする
	 */
	public void setHost(String host) {
		agentHost = host;
	}

	/**
	 * Authoryオブジェクトのport番号をセットする
	 */
	public void setPort(int port) {
		// An out-of-range port is ignored and the previous value kept, with no error.
		if (port >= 0 && port <= 65535) {
			agentPort = port;
		}
	}

	/**
	 *Authoryオブジェクトが決済代理モジュールと通信するときに接続に失敗した場合、
	 * 何回リトライするかを設定する。
	 * ここで設定した回数、Connection不可の場合はリトライする。
	 * 省略時 =3回 .
	 */
	public void setRetry(int count) {
		// A negative count is ignored; 0 means a single connect attempt with no retry.
		if (count >= 0) {
			connectRetry = count;
		}
	}

	/**
	 *
	 * Authoryが決済代理モジュールと通信して、レスポンスが帰って来るまで
	 * 待つ時間を設定する。
	 * ここで指定した時間（秒）がタイムアウトを起こした場合、ResponseTimeoutException が発生する。
	 * 省略時=300 (秒)。
	 */
	public void setTimeout(int sec) {
		// A negative value is ignored. 0 is accepted, and setSoTimeout(0) then waits without
		// limit.
		if (sec >= 0) {
			responseWait = sec;
		}
	}

	/**
	 * 決済の依頼。
	 * Paymentが用意したリクエスト電文を決済代理モジュールと送受信する。
	 *
	 * 詳しいエラーの原因は
	 * ・com.dorrotor.cBank.payment.connector.SessionException
	 * ・com.dorrotor.cBank.payment.connector.ParameterException
	 * か、その継承クラスである形で、どの局面でのエラーか判定できる。
	 */
	public Response exec(Request request) throws SessionException, ParameterException {
		Socket socket = null;
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		Response response = null;
		byte[] reqData = request.getBytes();
		byte[] resData;

		/**
		 * クライアントとしてソケット接続
		 */
		int tryCount = 0;
		// Only ConnectException counts as retryable, and retries follow at once with no pause. Any
		// other failure, such as an unknown host, stops at once as ConnectAgentException.
		while (tryCount < connectRetry + 1) {
			try {
				socket = new Socket(agentHost, agentPort);
				break;
			} catch (ConnectException e) {
				tryCount++;
				continue;
			} catch (Throwable t) {
				throw new ConnectAgentException(
					"agentHost=[" + agentHost + "], agentPort=[" + agentPort + "]",
					t);
			}
		}
		// socket is still null only when every attempt was refused.
		if (socket == null) {
			throw new BusyAgentException("クライアントモジュール busy. Retry count=[" + connectRetry + "]");
		}

		try {
			// Linger enabled with 0 seconds makes close() reset the connection instead of a
			// graceful shutdown.
			socket.setSoLinger(true, 0);
			// Converts seconds to milliseconds, so the default 300 becomes a 300000 ms limit on
			// each read.
			socket.setSoTimeout(responseWait * 1000);

			out = new BufferedOutputStream(socket.getOutputStream());
			in = new BufferedInputStream(socket.getInputStream());
	
			out.write(reqData);
			out.flush();
	
			byte[] rawResponse = new byte[BUFF_SIZE];
			// Reads until one whole record is in or the agent closes, as a reply may come in more
			// than one segment. resData is sized to what was read, at most BUFF_SIZE (255) bytes.
			int length = 0;
			int n;
			while (length < Response.TOTAL_SIZE && (n = in.read(rawResponse, length, BUFF_SIZE - length)) != -1) {
				length += n;
			}
			resData = new byte[length];
			System.arraycopy(rawResponse, 0, resData, 0, resData.length);

			// The Response constructor may throw ParameterException; the catch below rethrows it
			// as-is rather than wrapping it as SessionException.
			response = new Response(resData);

		} catch (InterruptedIOException iioe) {
			// A read timeout arrives as SocketTimeoutException, a subclass of
			// InterruptedIOException, and is reported as ResponseTimeoutException.
			throw new ResponseTimeoutException("Response wait sec=[" + responseWait + "]");
		} catch (ParameterException pe) {
			throw pe;
		} catch (Throwable t) {
			throw new SessionException("Unkonwn communication exception", t);
		} finally {
			// Each close runs on its own with its errors swallowed, so one failure still lets the
			// others run and cannot replace the exception thrown above. A stream left null by
			// failed setup only throws a swallowed NullPointerException.
			try {
				out.close();
			} catch (Throwable t) {
				;
			}

			try {
				in.close();
			} catch (Throwable t) {
				;
			}

			try {
				socket.close();
			} catch (Throwable t) {
				;
			}
		}

		return response;
	}
}
