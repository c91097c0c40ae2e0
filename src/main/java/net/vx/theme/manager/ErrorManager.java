/*
 * Maps negative numeric error codes to user-facing messages through one shared, lazily created
 * instance.
 */
package net.vx.theme.manager;

public class ErrorManager {
	
	static ErrorManager mErrorManager ;
	
	public static ErrorManager get(){
		
		if(mErrorManager==null){
			mErrorManager = new ErrorManager();
		}
		
		return mErrorManager;
	}
	
	private ErrorManager(){
		
	}
	
	/**
	 * Codes -901, -402 and -406 all return the same no-root message. Any code not listed,
	 * including 0, falls through to the generic retry message.
	 */
	public String getMessage(int errorcode){
		if(errorcode==-901){
			return "非常抱歉,你的手机没有root权限,无法使用主题助手!";
		}else if(errorcode==-404){
			return "您还没有安装微信...";
		}else if(errorcode==-902){
			return "非常抱歉,你的手机系统暂不支持使用微信主题";
		}else if(errorcode==-701){
			return "主题包下载失败...";
		}else if(errorcode==-402){
			return "非常抱歉,你的手机没有root权限,无法使用主题助手!";
		}else if(errorcode==-405){
			return "使用主题出错了,您的微信安装在SDCard里,请移到手机内存中!";
		}else if(errorcode==-406){
			return "非常抱歉,你的手机没有root权限,无法使用主题助手!";
		}else{
			return "使用主题出错了请稍后重试";
		}
	}

}
