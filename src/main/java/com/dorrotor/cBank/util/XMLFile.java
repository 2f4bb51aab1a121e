/*
 * Holds one XML file's parsed document and the file's modification time when it was parsed, for
 * XMLFileLoader's cache. The constructor only checks that the file exists, so parsing waits for
 * the first getRootElement call. reloadNeeded then uses the loader's global mode to decide whether
 * load must parse the file again.
 */
package com.dorrotor.cBank.util;

import java.io.File;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * XMLFileLoader に使用される内部クラスです。
 * 個々のファイルを管理します。
 */
class XMLFile {
	private String fileName;
	private File file;
	/**
	 * Stays 0 until the first successful load, so in timestamp mode a new entry asks for a load
	 * unless the file's own time is also 0.
	 */
	private long lastModefied;
	private Document document;

	XMLFile(String fileName) throws XMLFileLoaderException {
		this.fileName = fileName;
		this.file = new File(fileName);

		if(!file.exists()) {
			throw new XMLFileLoaderException("file not exists [" + fileName + "]");
		}
	}
	boolean reloadNeeded() {
		switch(XMLFileLoader.getReloadType()) {
		  case XMLFileLoader.RELOAD_COLLECTIVELY:
			return (document == null)?true:false;
		  case XMLFileLoader.RELOAD_BY_INDIVISUAL_FILE_TIMESTAMP:
			// Any difference triggers a reload, not only a newer time: a file replaced by an older
			// copy is parsed again too.
			return (file.lastModified() != lastModefied)?true:false;
	      case XMLFileLoader.RELOAD_NOT_SUPPORTED:
			return (document == null)?true:false;
		}
		return false;
	}
	Element getRootElement() throws XMLFileLoaderException {
		if(reloadNeeded()) {
			load();
		}
		return document.getRootElement();
	}
	void load() throws XMLFileLoaderException {
		try {
			SAXBuilder builder = new SAXBuilder();
			// 外部エンティティを解決しない
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			document = builder.build(file);
			// The time is stored only after a successful parse, so a failed parse keeps the old
			// document and time, and the next call tries again.
			lastModefied = file.lastModified();
		} catch(JDOMException e) {
			throw new XMLFileLoaderException("fail to load [" + fileName + "]" + e.getMessage());
		}
	}
}
