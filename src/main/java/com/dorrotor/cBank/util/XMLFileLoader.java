/*
 * Keeps a static, process-wide cache from file name to XMLFile, so each XML file is parsed once
 * and reused until the reload mode says otherwise. Callers choose the mode with setReloadType
 * before reading, and in collective mode they also call setSwitchFile. getRootElement creates or
 * reuses the cache entry and lets it decide whether to parse again. reloadNeeded(fileName) lets
 * callers poll for changes; in collective mode a changed switch file empties the whole cache.
 */
package com.dorrotor.cBank.util;

import java.io.File;
import java.util.HashMap;

import org.jdom.Element;

/**
 * XML Fileを読み込み、JDOM DocumentのRoot Nodeを提供するクラスです。
 * 以下の使い方があります。
 * <pre>
 * XMLFileLoader.setReloadType(XMLFileLoader.RELOAD_NOT_SUPPORTED);
 * Element e = XMLFileLoader.getRootElement(String fileName);
 * </pre>
 * このモードでは一度読み込んだファイルを再読み込みしません。
 * <pre>
 * XMLFileLoader.setReloadType(XMLFileLoader.RELOAD_BY_INDIVISUAL_FILE_TIMESTAMP);
 * Element e = XMLFileLoader.getRootElement(String fileName);
 * if(XMLFileLoader.reloadNeeded(String fileName)) {
 *     e = XMLFileLoader.getRootElement(fileName);
 * }
 * </pre>
 * ファイルの更新時間をチェックし、新しいファイルの場合、XML Fileを再読み込みします。
 * <pre>
 * XMLFileLoader.setReloadType(XMLFileLoader.RELOAD_COLLECTIVELY);
 * XMLFileLoader.setSwitchFile(String filename);
 * Element e = XMLFileLoader.getRootElement(String fileName);
 * if(XMLFileLoader.reloadNeeded(String fileName)) {
 *     e = XMLFileLoader.getRootElement(fileName);
 * }
 * </pre>
 * reloadNeeded()メソッドが呼ばれた時Switch Fileの更新時間をチェックし、
 * 新しいファイルの場合、XMLFileLoader内のすべてのキャッシュをクリアします。
 * 同時に呼び出し側はこの事実に応じて、repositoryなどのキャッシュをクリア
 * します。
 */

public class XMLFileLoader {

	/** XMLファイルの再読み込みをサポートしません。初回のみ読み込みます。 */
	public final static int RELOAD_NOT_SUPPORTED = 0;
	/**
	 * 個々のXMLファイルがキャッシュされ、読み込まれた時刻以降に
	 * ファイルの更新日時が変更されていれば、reloadNeeded()メソッドによって
	 * 再読み込みが促されます。
	 * 変更されていないファイルは再読み込みが促されません。
	 */
	public final static int RELOAD_BY_INDIVISUAL_FILE_TIMESTAMP = 1;
	/**
	 * switchFileが更新されていれば、すべてのファイルのキャッシュがクリア
	 * され、再読み込みを促されます。
	 */
	public final static int RELOAD_COLLECTIVELY = 2;

	/**
	 * Stays 0, which is RELOAD_NOT_SUPPORTED, until setReloadType is called.
	 */
	private static int reloadType;
	/**
	 * Starts at 0, so unless the switch file's time is 0, the first collective check reports a
	 * change and clears the cache once.
	 */
	private static long switchFileLastModefied;
	private static File switchFile;
	/**
	 * Keys are names exactly as passed, so two spellings of the same path make two separate
	 * entries that are parsed separately.
	 */
	private static HashMap map = new HashMap();

	/**
	 * RELOAD_NOT_SUPPORTED または
	 * RELOAD_BY_INDIVISUAL_FILE_TIMESTAMP または
	 * RELOAD_COLLECTIVELY を設定します。
	 * 上記以外の値の場合、XMLFileLoaderExceptionが送出されます。
	 */
	public static void setReloadType(int type) throws XMLFileLoaderException {
		// Only 0, 1 and 2 pass this check; for example, 3 or -1 throws and the previous mode stays
		// in effect.
		if((type < 0) || (RELOAD_COLLECTIVELY < type)) {
			throw new XMLFileLoaderException("invalid type[" + type + "]");
		}
		reloadType = type;
	}

	public static int getReloadType() {
		return reloadType;
	}

	/**
	 * RELOAD_COLLECTIVELY が選択された場合の監視対象のファイルを決定します。
	 */
	public static void setSwitchFile(String fileName) throws XMLFileLoaderException {
		switchFile = new File(fileName);
		if(!switchFile.exists()) {
			// On failure the previously set switch file is also dropped, so collective checks
			// throw until a valid file is set.
			switchFile = null;
			throw new XMLFileLoaderException("switch file not exists[" + fileName + "]");
		}
	}
	/**
	 * キャッシュされてないファイル情報の再読み込みを促します。
	 * もしくは、キャッシュされているが、キャッシュ後に更新されたファイルが存在した
	 * 場合にtrueを返します。
	 * この場合は、一度条件が変更され、それで対処されてしまうと次の呼び出しでは
	 * falseが返ります。
	 */
	public static boolean reloadNeeded(String fileName) throws XMLFileLoaderException {
		// In collective mode a change has already emptied the cache by this point, so the next
		// getRootElement call creates and parses a new entry.
		if(reloadNeeded()) return true;
		Object obj = map.get(fileName);
		// A name never loaded, or removed by clear, counts as needing a load.
		if(obj == null) return true;

		XMLFile xmlFile = (XMLFile) obj;
		return xmlFile.reloadNeeded();
	}
	static boolean reloadNeeded() throws XMLFileLoaderException {
		boolean needed = false;
		switch(reloadType) {
		  case RELOAD_NOT_SUPPORTED:
			break;

		  case RELOAD_COLLECTIVELY:
			if(switchFile == null) {
				throw new XMLFileLoaderException("must set switchFile");
			}
			// For example, a switch time of 1000 against a remembered 900 gives true, and so would
			// an older time.
			needed = (switchFile.lastModified() != switchFileLastModefied)?true:false;
			break;

		  case RELOAD_BY_INDIVISUAL_FILE_TIMESTAMP:
			break;
		}
		if(needed) {
			// clear stores the current switch time, so one change reports true only once.
			clear();
		}
		return needed;
	}

	/**
	 * RELOAD_COLLECTIVELY モードとして、キャッシュをクリアします。
	 */
	static void clear() throws XMLFileLoaderException {
		if(reloadType != RELOAD_COLLECTIVELY) {
			throw new XMLFileLoaderException("reloadType must be RELOAD_COLLECTIVELY(" + RELOAD_COLLECTIVELY + ")[" + reloadType + "]");
		}
		if(switchFile == null) {
			throw new XMLFileLoaderException("must set switchFile");
		}
		map.clear();
		switchFileLastModefied = switchFile.lastModified();
	}

	/**
	 * ファイルをキャッシュします。
	 */
	public static Element getRootElement(String fileName) throws XMLFileLoaderException {

		XMLFile xmlFile = null;
		Object obj = map.get(fileName);
		if(obj == null) {
			// If the file doesn't exist, the constructor throws and nothing is cached. An entry
			// whose parse fails stays cached with no document, so later calls try to parse it
			// again.
			xmlFile = new XMLFile(fileName);
			map.put(fileName, xmlFile);
		}
		else {
			xmlFile = (XMLFile) obj;
		}
		return xmlFile.getRootElement();
	}

}
