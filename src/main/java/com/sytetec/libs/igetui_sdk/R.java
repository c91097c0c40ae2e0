package com.sytetec.libs.igetui_sdk;

public final class R {
	public static final class drawable {
		public static final int ic_launcher=0x7f02006c;
	}
	public static final class id {
		public static final int app_logo=0x7f0a00f0;
		public static final int app_logo_province=0x7f0a00f1;
		public static final int app_name=0x7f0a00f2;
		public static final int app_name_title=0x7f0a00ef;
		public static final int app_need_size=0x7f0a00f5;
		public static final int app_progress=0x7f0a00f6;
		public static final int app_size=0x7f0a00f4;
		public static final int app_version=0x7f0a00f3;
		public static final int click_down=0x7f0a0102;
		public static final int click_down_img=0x7f0a0103;
		public static final int click_upload=0x7f0a00f7;
		public static final int close=0x7f0a011e;
		public static final int down_click_linearLayout=0x7f0a00fd;
		public static final int downlaod_progress_horizontal=0x7f0a0174;
		public static final int download_app_name=0x7f0a0172;
		public static final int download_app_version=0x7f0a0173;
		public static final int download_layout=0x7f0a016e;
		public static final int getui_notification__style2_title=0x7f0a00da;
		public static final int getui_notification_bg=0x7f0a00d2;
		public static final int getui_notification_date=0x7f0a00d4;
		public static final int getui_notification_download_content=0x7f0a00de;
		public static final int getui_notification_download_progressbar=0x7f0a00df;
		public static final int getui_notification_icon=0x7f0a00d3;
		public static final int getui_notification_icon2=0x7f0a00d5;
		public static final int getui_notification_style1=0x7f0a00d6;
		public static final int getui_notification_style1_content=0x7f0a00d8;
		public static final int getui_notification_style1_title=0x7f0a00d7;
		public static final int getui_notification_style2=0x7f0a00d9;
		public static final int getui_notification_style3=0x7f0a00db;
		public static final int getui_notification_style3_content=0x7f0a00dc;
		public static final int getui_notification_style4=0x7f0a00dd;
		public static final int m_background=0x7f0a00ee;
		public static final int manage_app=0x7f0a00ff;
		public static final int maybe=0x7f0a0104;
		public static final int maybe_list=0x7f0a0105;
		public static final int next_time=0x7f0a0101;
		public static final int notification_background=0x7f0a015e;
		public static final int notification_diffsize=0x7f0a016b;
		public static final int notification_fullsize=0x7f0a016a;
		public static final int notification_icon=0x7f0a0160;
		public static final int notification_layout=0x7f0a015f;
		public static final int notification_name=0x7f0a0162;
		public static final int notification_right=0x7f0a0165;
		public static final int notification_right_left=0x7f0a0166;
		public static final int notification_right_top_left=0x7f0a0167;
		public static final int notification_right_under_left=0x7f0a0169;
		public static final int notification_title=0x7f0a0161;
		public static final int notification_update_icon=0x7f0a016c;
		public static final int notification_update_text=0x7f0a016d;
		public static final int notification_version=0x7f0a0168;
		public static final int other_operation=0x7f0a00fe;
		public static final int rec_install1=0x7f0a0108;
		public static final int rec_install2=0x7f0a010e;
		public static final int rec_install3=0x7f0a0114;
		public static final int rec_install4=0x7f0a011a;
		public static final int recommend1=0x7f0a010b;
		public static final int recommend2=0x7f0a0111;
		public static final int recommend3=0x7f0a0117;
		public static final int recommend4=0x7f0a011d;
		public static final int recommend_lin1=0x7f0a0106;
		public static final int recommend_lin2=0x7f0a010c;
		public static final int recommend_lin3=0x7f0a0112;
		public static final int recommend_lin4=0x7f0a0118;
		public static final int recommend_logo1=0x7f0a0107;
		public static final int recommend_logo2=0x7f0a010d;
		public static final int recommend_logo3=0x7f0a0113;
		public static final int recommend_logo4=0x7f0a0119;
		public static final int recommend_pro1=0x7f0a0109;
		public static final int recommend_pro2=0x7f0a010f;
		public static final int recommend_pro3=0x7f0a0115;
		public static final int recommend_pro4=0x7f0a011b;
		public static final int setup_app_name=0x7f0a0176;
		public static final int setup_app_version=0x7f0a0177;
		public static final int setup_icon=0x7f0a0179;
		public static final int setup_layout=0x7f0a0175;
		public static final int setup_message=0x7f0a0178;
		public static final int setup_text=0x7f0a017a;
		public static final int status=0x7f0a016f;
		public static final int status1=0x7f0a010a;
		public static final int status2=0x7f0a0110;
		public static final int status3=0x7f0a0116;
		public static final int status4=0x7f0a011c;
		public static final int status_img=0x7f0a0170;
		public static final int status_txt=0x7f0a0171;
		public static final int update=0x7f0a00f9;
		public static final int update_msg=0x7f0a00fa;
		public static final int update_msg1=0x7f0a00fb;
		public static final int update_msg2=0x7f0a00fc;
		public static final int update_notification_progressbar=0x7f0a0164;
		public static final int update_notification_progressblock=0x7f0a0163;
		public static final int upload_status=0x7f0a00f8;
		public static final int wifi_download=0x7f0a0100;
	}
	public static final class layout {
		public static final int getui_notification=0x7f030045;
		public static final int increment_popup_dialog=0x7f03004a;
		public static final int notification=0x7f030061;
		public static final int notification_inc=0x7f030062;
	}
	public static final class string {
		public static final int app_name=0x7f0b0010;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f0c00eb;
		public static final int AppTheme=0x7f0c00ec;
	}
}
