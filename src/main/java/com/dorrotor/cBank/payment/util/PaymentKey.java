/*
 * Represents one terminal ID lent out by PaymentKeyManager; index is the key's slot in the
 * manager's flag arrays, so release() hands the key back to its manager to free that slot.
 */
package com.dorrotor.cBank.payment.util;

import java.io.Serializable;

/**
 * 
 * 目的：
 * PaymentSystemにてリクエスト時に使用するキーを管理するクラスを定義
 *
 */
public class PaymentKey implements Serializable {
	protected int				index;
	protected String			terminalId;
	protected PaymentKeyManager	manager;

	public PaymentKey( PaymentKeyManager manager, String terminalId, int index ) {
		this.manager	= manager;
		this.terminalId	= terminalId;
		this.index		= index;
	}

	public void release() {
		manager.release( this );
	}

	public int getIndex() {
		return this.index;
	}

	public String getTerminalId() {
		return this.terminalId;
	}
}
