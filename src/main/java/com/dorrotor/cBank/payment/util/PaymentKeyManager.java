/*
 * Lends terminal IDs, wrapped as PaymentKey objects, from one shared instance and tracks for each
 * whether it is free and when it was locked. Each key's index is fixed by the order of the
 * collection passed to the first getInstance() call, and it selects that key's entries in useFlag
 * and useTime. Keys are locked by getPaymentKey() or narrowPaymentKey() and freed by release(),
 * which PaymentKey.release() calls.
 */
package com.dorrotor.cBank.payment.util;

import com.dorrotor.cBank.payment.PaymentSystemException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 *
 * 目的：
 * PaymentKeyを管理するクラスを定義する。
 *
 */
public class PaymentKeyManager implements Serializable {

	/**
	 * A true flag means free, so useFlag[i] can be tested directly as a condition.
	 */
	public static final boolean	FREE		= true;
	public static final boolean	IN_USE		= false;
	public static final boolean	NEXT		= true;
	public static final boolean	NO_NEXT		= false;

	private boolean[]		useFlag;
	private long[]			useTime;
	private int				currentTerminal;
	private int				maxTerminal;

	private LinkedList		paymentKeys;

	private static PaymentKeyManager manager;

	/**
	 * Each element of keys must be a String terminal ID, or the cast fails.
	 */
	private PaymentKeyManager( Collection keys ) {
		int index = 0;
		// メンバの初期化
		paymentKeys = new LinkedList();
		Iterator it = keys.iterator();
		while ( it.hasNext() ) {
			PaymentKey key = new PaymentKey( this, (String)it.next(), index++ );
			paymentKeys.add( key );
		}
		useFlag = new boolean[ paymentKeys.size() ];
		useTime = new long[ paymentKeys.size() ];
		currentTerminal = 0;
		maxTerminal = useFlag.length;

		// 最初、すべての端末ＩＤはフリーになっている。
		for( int i=0; i<maxTerminal; i++ ) {
			useFlag[i] = FREE;
			useTime[i] = 0;
		}
	}

	/**
	 * Only the first call builds the instance; the keys argument of later calls is ignored.
	 */
	public synchronized static PaymentKeyManager getInstance( Collection keys ) {
		if( manager == null ) {
			manager = new PaymentKeyManager( keys );
		}
		return manager;
	}

	/**
	 * 次回リクエストで使用しない端末IDを抽出し、コレクションで返却する
	 * @param targetTerminal 今回使用する端末ID
	 * @return 次回リクエストで使用しない端末IDのコレクション
	 */
	public synchronized Collection narrowPaymentKey( String targetTerminal ){
		ArrayList collection = new ArrayList();
		// Locks every key except the target and returns them. For keys A, B, C and target B it
		// returns A and C, both now IN_USE, while B's state is untouched.
		for( int i=0; i<useFlag.length; i++ ) {
			PaymentKey currentKey = (PaymentKey)paymentKeys.get( i );
			if ( !( currentKey.getTerminalId().equals(targetTerminal) ) ) {
				useTime[i] = System.currentTimeMillis();
				useFlag[i] = IN_USE;
				collection.add( currentKey );
			}
		}
		return collection;
	}


	public synchronized PaymentKey getPaymentKey( String targetTerminal ) throws PaymentSystemException {
		// 指定された端末IDの状態を調べ、フリーであればPaymentKeyを返却する。
		// フリーではない場合は、使用可能なPaymentKeyは存在しないものとみなし、決済システムエラーを投げる。
		for( int i=0; i<useFlag.length; i++ ) {
			PaymentKey currentKey = (PaymentKey)paymentKeys.get( i );
			if ( currentKey.getTerminalId().equals(targetTerminal) ) {
				if( useFlag[i] ) {
					// ロックする
					useTime[i] = System.currentTimeMillis();
					useFlag[i] = IN_USE;
					return currentKey;
				} else {
					throw new PaymentSystemException();
				}
			}
		}
		
		// Reached only when no key has the given terminal ID.
		return null;
	}


	public synchronized PaymentKey getPaymentKey() {
		if ( paymentKeys == null ) {
			return null;
		}
		// リクエスタのロックを試行する。
		// フリーでないなら次へという処理をキー数＋１回繰り返す。
		// （一巡してもフリーなものがなければ、使用できるロックはなし）
		for( int i=0; i<useFlag.length+1; i++ ) {
			// Round-robin scan starting at the last key handed out: with three keys and
			// currentTerminal 2 it checks slots 2, 0, 1, 2.
			int number = (currentTerminal+i)%maxTerminal;
			if ( useFlag[number] ) {
				// フリーだったら
				currentTerminal = number;
				// ロックする
				useTime[number] = System.currentTimeMillis();
				useFlag[number] = IN_USE;
				// ターミナルＩＤを返す
				return (PaymentKey)paymentKeys.get(number);
			}
		}
		return null;
	}

	/**
	 * Frees the slot named by the key's index without checking who locked it.
	 */
	public synchronized void release( PaymentKey key ) {
		int index = key.getIndex();
		useFlag[index] = FREE;
		useTime[index] = 0;
	}


	public void dump() {
		for ( int i = 0; i < useFlag.length; i++ ) {
			PaymentKey key = (PaymentKey) paymentKeys.get( i );
			System.out.println( ( useFlag[i] == FREE ? "端末識別 [" + key.getTerminalId() + "] is FREE" : "端末識別 [" + key.getTerminalId() + "] is IN USE" ));
		}
	}
}
