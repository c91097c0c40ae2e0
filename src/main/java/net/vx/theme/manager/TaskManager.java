/*
 * Gives named tasks a single entry point: doTask hands supported names to WXAPIHelper, while
 * completion flags and daily check-in state are read and written through SharedPreManager's task
 * file. Nothing here sends broadcasts, and doTask records no result itself; callers mark
 * completion with setTaskDone.
 */
package net.vx.theme.manager;

/**
 * 做任务的各种情况 做任务的接口control的任务，均只控制状态，并不控制广播的发送
 * 
 */
public class TaskManager {
	static TaskManager mTaskManager;

	// 分享到qq空间
	public static final String TASK_SHARE_QQZONE = "share_qzone";
	// 分享到微信
	public static final String TASK_SHARE_WECHAT = "share_wechat";
	// 分享到朋友圈的标示字
	public static final String TASK_SHARE_CIRCLE = "share_circle";
	// 分享到微博
	public static final String TASK_SHARE_WEIBO = "share_weibo";
	// 分享到应用宝
	public static final String TASK_SHARE_YYS = "share_yys";
	// 签到
	public static final String TASK_CHECK_IN = "check_in";
	// 主动放弃签到
	public static final String TASK_CHECK_IN_GIVEUP = "check_in_giveup";
	// 关注公众号
	public static final String TASK_FOLLOW = "follow_mp";
	// 绑定手机
	public static final String TASK_BIND_MOBILE = "bind_mobile";

	private TaskManager() {
	}

	public static TaskManager get() {
		if (mTaskManager == null) {
			mTaskManager = new TaskManager();
		}

		return mTaskManager;
	}

	/**
	 * 任务要在外部生成唯一的任务的name
	 *
	 * @param task
	 * @param OnResponseListener
	 */
	public void doTask(String task, WXAPIHelper.OnResponseListener OnResponseListener) {
		// Only these seven names are forwarded; TASK_FOLLOW, TASK_CHECK_IN_GIVEUP and any other
		// string are ignored, and a null task throws.
		if (task.equals(TaskManager.TASK_SHARE_WECHAT)
				|| task.equals(TaskManager.TASK_SHARE_CIRCLE)
				|| task.equals(TaskManager.TASK_SHARE_WEIBO)
				|| task.equals(TaskManager.TASK_CHECK_IN)
				|| task.equals(TaskManager.TASK_BIND_MOBILE)
				|| task.equals(TaskManager.TASK_SHARE_YYS)
				|| task.equals(TaskManager.TASK_SHARE_QQZONE)) {
			WXAPIHelper.get().doTask(task, OnResponseListener);
		}
	}

	/**
	 * 今天是否已签到
	 * 
	 * @return
	 */
	public boolean isCheckin() {
		// True only if the date string stored under check_in equals today's date.
		return SharedPreManager.get().isCheckin(TASK_CHECK_IN);
	}

	/**
	 * 本天是否主动取消签到
	 * 
	 * @return
	 */
	public boolean isCheckinGiveup() {
		// The give-up mark is a date, so it lapses at the next calendar day.
		return SharedPreManager.get().isTaskDate(TASK_CHECK_IN_GIVEUP);
	}

	/**
	 * 用户是否做了某种任务
	 * 
	 * @param task
	 * @return
	 */
	public boolean isTaskDone(String task) {
		return SharedPreManager.get().isTaskDone(task);
	}

	/**
	 * 主动取消今日的签到计划
	 * 
	 */
	public void setCheckinGiveup() {
		SharedPreManager.get().taskDate(TASK_CHECK_IN_GIVEUP);
	}

	/**
	 * 设置任务的完成与否
	 * 
	 * @param task
	 */
	public void setTaskDone(String task) {
		// Stores a permanent boolean, unlike the dated check-in and give-up marks.
		SharedPreManager.get().doTask(task);
	}
}
