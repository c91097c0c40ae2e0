/*
 * Uploads the event log at FontEventLogger.getLogFilePath() on a background thread. run builds the
 * stats URL from the device key, reads the whole log, and posts it through HttpRequester. It
 * deletes the file only when the reply is "success", so a failed upload leaves the log for a later
 * run. Nothing happens when the log file does not exist.
 */
package com.torberio.fontsdk.request;

import android.content.Context;

import com.torberio.fontsdk.download.FontDownloadTask;
import com.torberio.fontsdk.FontEventLogger;
import com.torberio.fontsdk.http.HttpRequester;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 用户操作日志上报的线程
 */
public final class OperateReportThread extends Thread {
    

	private String url;
	private Context context;
	
	public OperateReportThread(Context context) {
		super();
		this.context = context;
	}
	      
    @Override
	public final void run() {
    	
    	
        //操作日志post
        String did = FontDownloadTask.getDeviceKey(context);
        url = "http://stats.example/api.php?type=operate&duid=" + did;
        String logFilePath = FontEventLogger.getLogFilePath();
        StringBuffer logInfo = new StringBuffer();
        
        File file = new File(logFilePath);
        if(file.exists()){
        	try {
        		String temp;
        		BufferedReader reader = new BufferedReader(
        				new InputStreamReader(new FileInputStream(logFilePath)));
        		// readLine strips line endings, so "\n" is appended to keep the posted body line
        		// by line.
        		while ((temp = reader.readLine())!= null){
        			logInfo.append(temp).append("\n");
        		}
        		reader.close();
        	} catch (Exception e){
        		// If reading fails midway, the lines appended so far are still posted.
        		e.printStackTrace();
        	}
        	String data = logInfo.toString();
        	HttpRequester hr;
        	try {
        		hr = new HttpRequester(context);
        		String postResult = hr.post(url, data);
        		// Only the exact reply "success" deletes the log. Any other reply or exception
        		// keeps it.
        		if ("success".equals(postResult))
        			file.delete();
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }
        
    
    }

   
}
