/*
 * Checked exception that XMLFileLoader and XMLFile throw for invalid settings, missing files and
 * parse failures.
 */
package com.dorrotor.cBank.util;

/**
 * XMLFileLoader の例外クラスです。
 */
public class XMLFileLoaderException extends Exception {
	public XMLFileLoaderException() {
		super();
	}
	public XMLFileLoaderException(String message) {
		super(message);
	}
}
