/*
 * Saves a HashMap to a file with Java serialization and reads it back. It also holds a file name
 * paired with a list of unicodes, and that pair is itself Serializable. Reading returns null when
 * the file is missing or when opening or deserializing fails, after printing any stack trace.
 * Writing replaces whatever the file held before.
 */
package com.torberio.fontsdk.bean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CloudFontCache implements Serializable{
	private String fileName;
	/**
	 * Starts as an empty list, so getUnicodes returns null only after setUnicodes(null).
	 */
	private ArrayList unicodes=new ArrayList();
	
	/**
	 * A missing file and a failed read both give null, so callers cannot tell them apart. The cast
	 * assumes the stream holds a HashMap.
	 */
	public static HashMap getCloudFontCacheByFile(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			
			return null;
			
		} 
		
			HashMap cloudfonts=null;
			ObjectInputStream oin=null;
			try{
			oin = new ObjectInputStream(new FileInputStream(file));
			}catch (FileNotFoundException e) {
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			} 
			if (oin != null) {
				try {
					
					cloudfonts=(HashMap) oin.readObject();
					
				} catch (ClassNotFoundException e) {
				
					e.printStackTrace();
				}catch (IOException e) {
					e.printStackTrace();
				} 
			}
			// The stream is closed whether or not readObject succeeded. A failure on close is
			// ignored, since the result is already in hand.
			if(oin!=null)
				try {
					oin.close();
				} catch (IOException e) {
				}
			
		
		return cloudfonts;
	}
	/**
	 * 重置在线字体本地缓存
	 * @param cache
	 * @param filePath
	 */
	public static void saveCloudFontCache2File(HashMap cache, String filePath) {
		// FileOutputStream truncates an existing file, so the whole previous cache is replaced.
		// Failures are printed and not rethrown.
		try {
			FileOutputStream fout = new FileOutputStream(filePath);
			ObjectOutputStream oos;
		
			oos = new ObjectOutputStream(fout);
			oos.writeObject(cache);
			oos.flush();
			oos.close();
		} catch (FileNotFoundException e) {
		
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public String getFileName() {
		return fileName;
	}
	public ArrayList getUnicodes() {
		return unicodes;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setUnicodes(ArrayList unicodes) {
		this.unicodes = unicodes;
	}
	
}
