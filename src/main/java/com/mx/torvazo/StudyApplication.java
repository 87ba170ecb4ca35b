/*
 * Holds app-wide configuration: the server host and port values, server action URLs built by
 * joining a host constant with a path, the keys under which login and service choices are saved,
 * and three public mutable static flags that any code referencing them shares. The URLs come in
 * three groups. HTTP_HOST plus a ".action" path covers the main server. HTTP_HOST_BS plus
 * ":5236/api/message?q=..." covers IM messages. testUrl plus "/client/..." covers the forum. Every
 * constant is resolved when the class is initialised, so it exists before onCreate runs. onCreate
 * only prepares the image loader singleton that the list adapters use.
 */
package com.mx.torvazo;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class StudyApplication extends Application {
	/**网络的主host*/
	public static final String HOST = "server.example";
	/**主网络*/
	public static final String HTTP_HOST = "http://server.example";

	/**xmpp后台host*/
	public static final String HTTP_HOST_BS = "http://server.example";
	/**HOST_PORT*/
	public static final String HOST_PORT = "";
	/**关于*/
	public static final String ABOUT_APP = HTTP_HOST + "/amis/about.action";
	/**登录用户名称--记录保存*/
	public static final String ACCOUNT_USERNAME_KEY = "account_username";
	/**登录账户--记录保存*/
	public static final String ACCOUNT_LOGIN_KEY = "account_login";
	/**登录密码--记录保存*/
	public static final String ACCOUNT_PASSWORD_KEY = "account_password";
	/**校园业务云服务--记录保存*/
	public static final String CAMPUS_BUSINESS_KEY = "campus_business";
	/**农事指导云服务--记录保存*/
	public static final String CAMPUS_AGRICULTURE_KEY = "agriculture_business";
	/**服务端口*/
	public static final int PORT = 5222;
	/**公共mail--用户信息*/
	public static final String GET_USER_INFO = HTTP_HOST +"/get_userinfo.action";
	/**用户信息修改*/
	public static final String MODIFY_PERSON_STRING = HTTP_HOST +"/modify_userinfo.action";
	/**请求之家用户列表*/
	public static final String GET_ORGMEMBER_STRING = HTTP_HOST +"/user_friends_picc.action";
	/**请求好友列表*/
	public static final String GET_ROUSTER_STRING = HTTP_HOST +"/user_friends.action";

	/**公共mail--组织用户列表*/
	public static final String GET_PUBLIC_STRING= HTTP_HOST +"/get_public_roster.action";
	/**公共mail--搜索用户列表*/
	public static final String SEARCH_USER_STRING= HTTP_HOST +"/search_user.action";
	/**公共mail--加入之家**/
	public static final String ADD_USER_STRING= HTTP_HOST +"/add_user_friends.action";
	/**公共mail--删除之家**/
	public static final String DELETE_USER_STRING= HTTP_HOST +"/del_user_friends.action";


	/**公共订阅号列表*/
	public static final String GET_PUSUB_STRING= HTTP_HOST +"/get_new_pubsub.action";

	/**用户订阅号列表*/
	public static final String PUBLIC_USER_STRING = HTTP_HOST +"/get_pubsub.action";
	/**订阅号成员列表**/
	public static final String GET_PUBSUB_MEMBER= HTTP_HOST +"/get_new_pubsub_member.action";

	/**订阅号信息*/
	public static final String GET_PUBSUB_INFO= HTTP_HOST +"/get_pubsubinfo.action";


	/**用户登录者id**/
	public static final String ROUSTER_ID = "wdhy";

	/**订阅号的id**/
	public static final String PUBSUB_ID = "psub";

	/**修改订阅号**/
	public static final String MODIFY_PUBSUB_STRING= HTTP_HOST +"/modify_pubsubinfo.action";

	/**IM聊天记录**/
	public static final String GET_IM_MESSAGE_STRING= HTTP_HOST_BS +":5236/api/message?q=get";

	/**IM聊天图片上传**/
	public static final String UPLOAD_FILE_STRING= HTTP_HOST_BS +":5236/api/message?q=addfile";

	/**IM聊天记录**/
	public static final String POST_IM_MESSAGE_STRING= HTTP_HOST_BS +":5236/api/message?q=add";

	/**IM获取消息提醒**/
	public static final String GET_NOTIFY_URL= HTTP_HOST +"/get_messageadd.action";


	/**获取群聊消息**/
	public static final String GET_GROUP_MESSAGE_STRING= HTTP_HOST_BS +":5236/api/message?q=getpa";

	/**上传群聊消息**/
	public static final String POST_GROUP_MESSAGE_STRING= HTTP_HOST_BS +":5236/api/message?q=addpa";


	/**获取新闻图片*/
	public static final String GET_NEWS_PIC = HTTP_HOST +"/main.action";

	/**添加关注 */
	public static final String FOCUS_USER = HTTP_HOST + "/focusByUser.action";

	/**取消关注 */
	public static final String CANCEL_FOCUS_USER =  HTTP_HOST + "/cancelFocusByUser.action";


	/**修改密码**/
	public static final String CHAGE_PASSWORD = HTTP_HOST + "/web/getPassword.action";

	/**公共mail--公司中心列表*/
	public static final String APPOINT_SEARCH= HTTP_HOST +"/appointSearchList.action";
	/**公共mail--公司中心-保存留言*/
	public static final String APPOINT_SAVE= HTTP_HOST +"/saveAppoint.action";
	/**公共mail--公司中心--删除留言**/
	public static final String APPOINT_DELETE= HTTP_HOST +"/delAppoint.action";
	/**公共mail--专家预约-专家列表*/
	public static final String RESERVATION_EXPERT_LIST= HTTP_HOST +"/appointList.action";
	/**公共mail--咨询拍照留言*/
	public static final String PHOTOGRAPH_SAVE= HTTP_HOST +"/saveProblem.action";
	/**公共mail--咨询拍照列表*/
	public static final String PHOTOGRAPH_LIST= HTTP_HOST +"/problemList.action";
	/**公共mail--咨询拍照回复留言*/
	public static final String PHOTOGRAPH_REPLAYSAVE= HTTP_HOST +"/replyProblem.action";
	/**公共mail--咨询拍照回复列表*/
	public static final String PHOTOGRAPH_REPLAYLIST= HTTP_HOST +"/problemReplayList.action";
	/**公共mail--咨询拍照删除留言*/
	public static final String PHOTOGRAPH_DELETE= HTTP_HOST +"/delProblem.action";
	/**公共mail--咨询拍照搜索*/
	public static final String PHOTOGRAPH_SEARCH= HTTP_HOST +"/problemSearchList.action";






	/*********************学习论坛********************************/
	public static String testUrl = "http://server.example";

	/** 文件存放目录 */
	public static final String SUB_PIC = "/PICCDJ/subpic";

	/** 学习论坛--咨询服务 保存留言 STUDYFORUM_SAVE */
	public static final String STUDYFORUM_SAVE = testUrl
			+ "/client/discuss/saveProblem_d.action";
	/** 学习论坛--咨询服务 留言列表 STUDYFORUM_LIST */
	public static final String STUDYFORUM_LIST = testUrl
			+ "/client/discuss/problemList_d.action";
	/** 学习论坛--咨询服务 回复留言 STUDYFORUM_REPLAYSAVE */
	public static final String STUDYFORUM_REPLAYSAVE = testUrl
			+ "/client/discuss/replyProblem_d.action";
	/** 学习论坛--咨询服务 留言回复列表 STUDYFORUM_REPLAYLIST */
	public static final String STUDYFORUM_REPLAYLIST = testUrl
			+ "/client/discuss/problemReplayList_d.action";
	/** 学习论坛--咨询服务 删除留言 STUDYFORUM_DELETE */
	public static final String STUDYFORUM_DELETE = testUrl
			+ "/client/discuss/delProblem_d.action";
	/** 学习论坛--咨询服务 搜索留言 STUDYFORUM_SEARCH */
	public static final String STUDYFORUM_SEARCH = testUrl
			+ "/client/discuss/problemSearchList_d.action";
	/** 学习论坛--咨询服务 表情点赞 STUDYFORUM_UP */
	public static final String STUDYFORUM_UP = testUrl
			+ "/client/discuss/upProblem_d.action";

	/** 学习论坛--信息服务 保存留言 Publish_SAVE */
	public static final String Publish_SAVE = testUrl
			+ "/client/info/saveProblem_i.action";
	/** 学习论坛--信息服务 留言列表 Publish_LIST */
	public static final String Publish_LIST = testUrl
			+ "/client/info/problemList_i.action";
	/** 学习论坛--信息服务 回复留言 Publish_REPLAYSAVE */
	public static final String Publish_REPLAYSAVE = testUrl
			+ "/client/info/replyProblem_i.action";
	/** 学习论坛--信息服务 留言回复列表 Publish_REPLAYLIST */
	public static final String Publish_REPLAYLIST = testUrl
			+ "/client/info/problemReplayList_i.action";
	/** 学习论坛--信息服务 删除留言 Publish_DELETE */
	public static final String Publish_DELETE = testUrl
			+ "/client/info/delProblem_i.action";
	/** 学习论坛--信息服务 搜索留言 Publish_SEARCH */
	public static final String Publish_SEARCH = testUrl
			+ "/client/info/problemSearchList_i.action";
	/** 学习论坛--信息服务 表情点赞 Publish_UP */
	public static final String Publish_UP = testUrl
			+ "/client/info/upProblem_i.action";

	/** 学习论坛--邮件客服 保存留言 Mail_SAVE */
	public static final String Mail_SAVE = testUrl
			+ "/client/mail/saveProblem_m.action";
	/** 学习论坛--邮件客服 留言列表 Mail_LIST */
	public static final String Mail_LIST = testUrl
			+ "/client/mail/problemList_m.action";
	/** 学习论坛--邮件客服 回复留言 Mail_REPLAYSAVE */
	public static final String Mail_REPLAYSAVE = testUrl
			+ "/client/mail/replyProblem_m.action";
	/** 学习论坛--邮件客服 留言回复列表 Mail_REPLAYLIST */
	public static final String Mail_REPLAYLIST = testUrl
			+ "/client/mail/problemReplayList_m.action";
	/** 学习论坛--邮件客服 删除留言 Mail_DELETE */
	public static final String Mail_DELETE = testUrl
			+ "/client/mail/delProblem_m.action";
	/** 学习论坛--邮件客服 搜索留言 Mail_SEARCH */
	public static final String Mail_SEARCH = testUrl
			+ "/client/mail/problemSearchList_m.action";
	/** 学习论坛--邮件客服 表情点赞 Mail_UP */
	public static final String Mail_UP = testUrl + "/client/mail/upProblem_m.action";

	/**浏览时长**/
	public static final String UPDATE_BROWSING_TIME =  HTTP_HOST + "/updateBrowsingTime.action";
	/********************************************************/

	/**true:成功初始化*/
	public static boolean mInitSuccessful = false;
	/**true:网络连接*/
	public static boolean mIsNetConnect = true;

	/**false:前台界面未显示*/
	public static boolean mIsUiShow = false;
	/**
	 * Initialises Universal Image Loader, which the lists and screens use to show images. The
	 * static fields above are set when the class is initialised, before this method runs.
	 */
	@Override
	public void onCreate() {
		// The base Application must finish its own setup before this override uses the application
		// as a context.
		super.onCreate();
		// ImageLoader is a process-wide singleton, and the adapters call
		// getInstance().displayImage on it, so it has to be initialised here. Application.onCreate
		// runs before any activity is created, so the adapters cannot reach the loader before it
		// is ready. createDefault(this) builds the default configuration from the application
		// context. That context lives as long as the process, unlike an activity.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
