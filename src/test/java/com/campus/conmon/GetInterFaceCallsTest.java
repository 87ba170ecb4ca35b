/*
 * Checks GetInterFace's web calls against a stubbed server from WebServiceTest. Each check queues
 * a canned answer, runs one call with a callback, then reads the recorded request. It checks that
 * the request line plus body contain the expected URL and parameter fragments, and that the
 * callback got the answer text unchanged. Several checks also inspect the returned request text to
 * show that empty or null optional arguments leave their parameters out.
 */
package com.campus.conmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mx.torvazo.WebServiceTest;
import com.mx.torvazo.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * One test a purpose group of GetInterFace's other calls: the url, the params that carry the
 * caller's input, and the answer handed to the callback.
 */
public class GetInterFaceCallsTest extends WebServiceTest {
	/**
	 * Built in setUp for each test on the Robolectric application.
	 */
	private GetInterFace face;

	/**
	 * USER_NAME and UNITCODE are stored first, so calls that read them from preferences show u1
	 * and U1 in requests. For example, getResDirList takes no arguments but must send
	 * listvo.userCode=u1 and listvo.schoolCode=U1.
	 */
	@Before
	public void setUp() {
		PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "USER_NAME", "u1");
		PreferencesUtils.putSharePre(RuntimeEnvironment.getApplication(), "UNITCODE", "U1");
		face = new GetInterFace(RuntimeEnvironment.getApplication());
	}

	/** Sends one call; each "|"-separated part must be in its request line or body */
	private String expect(String parts, Consumer<Callback> call) throws Exception {
		answer("{code:0}");
		Callback cb = new Callback();
		call.accept(cb);
		String[] req = request();
		String all = req[0] + " " + req[1];
		for (String part : parts.split("\\|")) {
			assertTrue(all + " lacks " + part, all.contains(part));
		}
		// Waits for the callback, so a call that never answers stalls here instead of passing.
		assertEquals("{code:0}", cb.await().result);
		return all;
	}

	/**
	 * Device and task calls all go to the HttpIServiceMgr endpoint. setMoudle is expected to send
	 * the stored user as userid. A -1 infotype argument to getTaskList is expected to go out as 0.
	 * controlBatchTask is expected to send its compact date argument in dash-separated form.
	 */
	@Test
	public void devicesAndTasks() throws Exception {
		expect("POST http://service.example/HttpIServiceMgr|\"equipmentInfo\"", cb -> face.getDevicesInfo(cb));
		expect("\"sid\":\"S9\"|\"cmd\":\"open\"|\"outputid\":\"o1\"", cb -> face.controlDevcies("S9", "open", "o1", cb));
		expect("\"changeWeatherModel\"|\"modelid\":\"m2\"|\"userid\":\"u1\"", cb -> face.setMoudle("20261216", "m2", cb));
		expect("\"taskQuery\"|\"infotype\":0|\"starttime\":\"a\"", cb -> face.getTaskList(new ArrayList<TaskData>(), "a", "b", -1, cb));
		expect("\"taskBatchControl\"|\"date\":\"2026-12-16\"", cb -> face.controlBatchTask("R", "c", "t1", "20261216", cb));
	}

	/**
	 * Broadcast resource calls are GET requests with JSON in the query. searchRes always sends the
	 * fixed rmsKsId "guangbo", and its non-ASCII title shows up percent-encoded. getPlayUrl has
	 * two forms: the callback form uses rmsCdnPlayPath, while the form without a callback returns
	 * the answer text directly and requests rmsCdnPlayOnePath.
	 */
	@Test
	public void broadcastResources() throws Exception {
		expect("GET http://service.example/rms/ks/getPublicTree.do?|listvo.userCode=u1|listvo.schoolCode=U1", cb -> face.getResDirList(cb));
		expect("publicResInfoUrl.do?jsonData=|\"rmsKsId\":\"c1\"|\"page\":2", cb -> face.getResList(2, "c1", cb));
		expect("\"rmsKsId\":\"guangbo\"|\"rmsTitle\":\"%E6%95%B0\"", cb -> face.searchRes(1, "数", cb));
		expect("saveShouCangJson.do?data=|\"resId\":\"r1\"", cb -> face.collectRes("r1", "3", cb));
		expect("GET http://media.example/rms/resplay/rmsCdnPlayPath.do?data=|\"rcode\":\"r1\"", cb -> face.getPlayUrl("r1", cb));
		// The form without a callback needs its own queued answer, since expect is not used.
		answer("{url:'http://media.example/r1.mp4'}");
		assertEquals("{url:'http://media.example/r1.mp4'}", face.getPlayUrl("r2"));
		assertTrue(request()[0].contains("rmsCdnPlayOnePath.do?data={\"rcode\":\"r2\""));
	}

	/**
	 * Safety drill calls send the stored unit code as yaOrgCode. The boolean on getSafeTask picks
	 * listGuoChengJson when true, and listUserGuoChengJson with the execution code as yazxCode
	 * when false.
	 */
	@Test
	public void safetyDrills() throws Exception {
		expect("GET http://service.example/HttpIServiceMgr?data=|\"yuanJson\"|\"yaOrgCode\":\"U1\"", cb -> face.getSafeTrainList(1, cb));
		expect("\"yuanFlagJson\"|\"yaCode\":\"y1\"", cb -> face.getSafeStauts("y1", cb));
		expect("\"yuanUserJson\"|\"yaCode\":\"y2\"", cb -> face.getContacts("y2", cb));
		expect("\"yuanRunJson\"|\"yaExeCode\":\"e1\"|\"yaFlag\":\"1\"", cb -> face.safeTarinContrl("y1", "e1", "1", cb));
		expect("\"listGuoChengJson\"", cb -> face.getSafeTask("y1", "e1", cb, true));
		expect("\"listUserGuoChengJson\"|\"yazxCode\":\"e1\"", cb -> face.getSafeTask("y1", "e1", cb, false));
		expect("\"saveUserGuoChengJson\"|\"yazxmxCode\":\"e2\"", cb -> face.saveMyTask("e2", "2", cb));
		expect("\"saveGuoChengJson\"|\"yagcCode\":\"g1\"", cb -> face.saveSafeTask("y1", "e1", "g1", "2", cb));
	}

	/**
	 * The agriculture and teacher resource calls share one POST servlet, told apart by the service
	 * name in the body. getNewsCategory sends its type as parentcode. getNewsListForData posts to
	 * whatever URL it is given.
	 */
	@Test
	public void agricultureTeacherResourcesAndNews() throws Exception {
		String servlet = "POST http://service.example/rms/iphoneInterface/iphoneServlet.do|";
		expect(servlet + "\"resSearch_nongye\"|\"classifyId\":\"c1\"", cb -> face.getNongYeZiYuan("T", "1", "c1", "s1", "u1", "张", "S1", cb));
		expect(servlet + "\"resClassify_zhouqi\"|\"classifyId\":\"z1\"", cb -> face.getNongYeZiYuanZhouQi("T", "z1", cb));
		expect(servlet + "\"resClassify_nongyetype\"|\"bookCode\":\"nyfl\"", cb -> face.getRmisList("T", "u1", "张", "S1", cb));
		expect(servlet + "\"resClassify_one\"|\"ksId\":\"k1\"", cb -> face.getKsImageById("k1", "T", "u1", "张", "S1", cb));
		expect(servlet + "\"lever\":\"1\"|\"ksId\":\"k2\"", cb -> face.getResClassify("b1", "k2", "T", cb));
		expect("get_dictlist.action|parentcode=t9", cb -> face.getNewsCategory("t9", "u1", "T", "S1", cb));
		expect("POST http://server.example/main.action", cb -> face.getNewsListForData("http://server.example/main.action", new ArrayList<>(), cb));
	}

	/**
	 * Subscription calls put their arguments into form-style query parameters such as subid, node,
	 * from and channelid. savaMySub instead sends its team name inside JSON.
	 */
	@Test
	public void subscriptions() throws Exception {
		expect("getMySubList.action|usercode=u1&token=T", cb -> face.getMySub("u1", "T", cb));
		expect("deleteMySub.action|subid=s1", cb -> face.delMySub("s1", "u1", cb));
		expect("saveOrUpdateMySub.action|\"teamname\":\"一班\"", cb -> face.savaMySub("g", "一年级", "t", "一班", "c", "o", "T", cb));
		expect("del_memberfrompubsub.action|node=n1&from=j1", cb -> face.delServerNumber("j1", "T", "n1", cb));
		expect("add_membertopubsub.action|node=n2&type=1", cb -> face.addServerNumber("j1", "T", "n2", cb));
		expect("search_pubsub.action|channelid=c1", cb -> face.getServerList("1", "c1", "1", "", "j1", cb));
	}

	/**
	 * Share, collection and comment calls pass the resource id as resId in JSON. getShareRes
	 * instead uses query parameters, with type=22 and the resource id as url. getResourceRestore
	 * sends its first argument unchanged as serviceCode.
	 */
	@Test
	public void resourceShareCollectionAndComments() throws Exception {
		expect("saveTuiJianJson.do|\"groupId\":\"g1\"", cb -> face.getResShareHistory("r1", "u1", "张", "g1", "一班", cb));
		expect("get_messagesend.action|type=22|node=n1|url=r1", cb -> face.getShareRes("u1", "n1", "课件", "r1", "张", "p.jpg", cb));
		expect("\"resCollection_delete\"|\"shouCangId\":\"s1\"", cb -> face.getDeletRestoreRes("T", "s1", cb));
		expect("\"resCollection_user\"|\"resId\":\"r2\"", cb -> face.getIsRestoreRes("T", "r2", "u1", cb));
		expect("\"serviceCode\":\"resCollection_add\"|\"resId\":\"r3\"", cb -> face.getResourceRestore("resCollection_add", "T", "r3", "u1", "张", "S1", cb));
		expect("\"resPingJia_add\"|\"resId\":\"r4\"", cb -> face.getResourceAddDesc("T", "r4", "u1", "张", "S1", "好", cb));
		expect("iphoneServlet.do|\"resId\":\"r5\"", cb -> face.getResourceDescList("T", "r5", "1", "u1", "张", "10", "S1", cb));
	}

	/**
	 * Notification calls post to the URL the caller passes. The message id and paging or reader
	 * fields travel as boxmessage.* parameters, and replies travel as smsback.* parameters.
	 */
	@Test
	public void notificationReadsAndReplies() throws Exception {
		String url = "http://service.example/notify.action";
		expect(url + "|boxmessage.messageid=m1&pageIndex=1&toread=0", cb -> face.getNotifyReadedList(url, "m1", "1", "T", "0", cb));
		expect("boxmessage.messageid=m2&pageIndex=2", cb -> face.getNotifyReplayList(url, "m2", "2", "T", cb));
		expect("boxmessage.messageid=m3&readjid=j1", cb -> face.getNotifyReplayCount(url, "m3", "j1", "T", cb));
		expect("smsback.messageid=m4|smsback.content=收到", cb -> face.getNotifyReplay(url, "m4", "s1", "j1", "收到", "T", cb));
	}

	/**
	 * School, phone, registration and area calls. The phone report is expected to trim the padded
	 * user code.
	 */
	@Test
	public void schoolsPhoneInfoRegistrationAndAreas() throws Exception {
		expect("\"schoolList\"|\"page\":3", cb -> face.getSchoolList(cb, 3));
		expect("\"schoolSearch\"|\"schoolname\":\"一中\"", cb -> face.searchSchool(cb, "一中", 1));
		expect("\"schoolVideoList\"|\"schoolid\":\"s1\"", cb -> face.getSchoolVideoList(cb, "s1"));
		// reportSeverDevicesInfo takes no callback, so the answer is queued and only the request
		// line is checked.
		answer("{code:0}");
		face.reportSeverDevicesInfo(new PhoneInfo(" u1 ", "15", "android", "1.0", "wifi", "id1", "mc", "1080x1920"));
		assertTrue(request()[0].contains("regphone.action?phone.system=android&phone.usercode=u1&phone.systemversion=15"));
		// The password must be sent as Utils.getMD5 of the typed text, not as typed. The optional
		// arguments here are empty or null.
		String registered = expect("registUser.action|\"phone\":\"138\"|\"password\":\"" + Utils.getMD5("pw") + "\"|\"vchar3\":\"师\"",
				cb -> face.registerAccord("330", "138", "张", "pw", "", null, "师", "", cb));
		// Those empty or null optional arguments must leave vchar7, vchar8 and idcard_pic out of
		// the request entirely.
		assertFalse(registered.contains("vchar7") || registered.contains("vchar8") || registered.contains("idcard_pic"));
		expect("GET http://service.example/amis/getAreaJson.action", cb -> face.getLocation(cb));
	}

	/**
	 * The question, study forum, publish and mail lists differ only by path and suffix (none, _d,
	 * _i, _m). A getMailList status of -1 must drop the status parameter. An empty startid must
	 * drop startid from the search.
	 */
	@Test
	public void forums() throws Exception {
		expect("problemReplayList.action|probid=p1", cb -> face.getMyQuestionDiscussList("n", "0", "10", "p1", "u1", "T", cb));
		expect("discuss/problemReplayList_d.action|probid=p2", cb -> face.getStudyForumDiscussList("n", "0", "10", "p2", "u1", "T", cb));
		expect("info/problemReplayList_i.action|probid=p3", cb -> face.getPublishDiscussList("n", "0", "10", "p3", "u1", "T", cb));
		expect("mail/problemReplayList_m.action|probid=p4", cb -> face.getMailDiscussList("n", "0", "10", "p4", "u1", "T", cb));
		expect("problemList.action|probtype=q1", cb -> face.getMyQuestionList("n", "0", "10", "1", "q1", "u1", "T", cb));
		expect("discuss/problemList_d.action|modelcode=m1", cb -> face.getStudyForumList("m1", "n", "0", "10", "1", "q", "u1", "T", cb));
		expect("info/problemList_i.action|orgid=o1", cb -> face.getPublishList("o1", "m", "n", "0", "10", "1", "q", "u1", "T", cb));
		expect("mail/problemList_m.action|status=2", cb -> face.getMailList(2, "m", "n", "0", "10", "1", "q", "u1", "T", cb));
		assertFalse(expect("mail/problemList_m.action", cb -> face.getMailList(-1, "m", "n", "0", "10", "1", "q", "u1", "T", cb)).contains("status="));
		expect("problemSearchList.action|probcontent=水稻&startid=5", cb -> face.searchMyQuestionList("水稻", "5", "u1", "T", cb));
		assertFalse(expect("problemSearchList.action", cb -> face.searchMyQuestionList("水稻", "", "u1", "T", cb)).contains("startid"));
		expect("problemSearchList_d.action|modelcode=m1", cb -> face.searchStudyForumList("m1", "麦", "", "u1", "T", cb));
		expect("problemSearchList_i.action|orgid=o1", cb -> face.searchPublishList("o1", "m", "麦", "", "u1", "T", cb));
		expect("problemSearchList_m.action|type=2", cb -> face.searchMailList("2", "m", "麦", "", "u1", "T", cb));
	}

	/**
	 * Reservation and user searches are expected to omit any filter passed as "" or null. The
	 * checks show this for status and apptype, and for fenleicode and areaid, while required keys
	 * like loginUsercode stay in the request.
	 */
	@Test
	public void reservationsAndUsers() throws Exception {
		expect("appointList.action|appcontent=专家", cb -> face.searchMyReservationList("专家", "n", "10", "", "u1", "T", cb));
		expect("appointList.action|status=1&apptype=2", cb -> face.getMyReservationList("n", "0", "10", "1", "2", "u1", "T", cb));
		String bare = expect("appointList.action", cb -> face.getMyReservationList("n", "0", "10", "", null, "u1", "T", cb));
		assertFalse(bare.contains("status=") || bare.contains("apptype="));
		expect("search_user.action|fenleicode=f1&areaid=a1", cb -> face.getUserList("j", "1", "10", "r", "f1", "0", "a1", "u1", "T", cb));
		String users = expect("search_user.action|loginUsercode=u1", cb -> face.getUserList("j", "1", "10", "r", "", "0", null, "u1", "T", cb));
		assertFalse(users.contains("fenleicode") || users.contains("areaid"));
		expect("get_userinfo.action|jid=j9", cb -> face.getUserInfo("j9", "T", cb));
	}

	/**
	 * Circle, class and activity calls each carry their key id under its own parameter name, such
	 * as circleReply.circle_id, activity_id, reply_id or activityBaseinfo.activity_id.
	 */
	@Test
	public void circlesClassesAndActivities() throws Exception {
		expect("circleReplayList.action|circleReply.circle_id=c1", cb -> face.loadCircleDiscussList("n", "0", "10", "c1", "u1", "T", cb));
		expect("circleList.action|circle.create_user_account=a1", cb -> face.loadCircleList("n", "0", "10", "1", "a1", "u1", "T", cb));
		expect("getMyClassList.action|usercode=u1", cb -> face.getMyClassList("u1", "T", cb));
		expect("activity/activityList.action|limit=10", cb -> face.loadActivityList("10", "0", "j1", "T", cb));
		expect("reply/replyList.action|activity_id=a1", cb -> face.loadEventReplyList("a1", "1", "10", "0", "j1", "T", cb));
		expect("reply/commentList.action|reply_id=r1", cb -> face.loadReplyDiscuss("0", "10", "r1", "u1", "T", cb));
		expect("activityDetail.action|activityBaseinfo.activity_id=a2", cb -> face.getActivityInfo("a2", "j1", "T", cb));
	}
}
