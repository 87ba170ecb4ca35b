/*
 * Drives GetInterFace calls against queued mock answers and checks both sides of each call. One
 * side is the form the call posts, read back with request(). The other is what the callback, the
 * local database, the preferences and KernerHouse hold afterwards. Each test queues its answers
 * with answer() before calling, because the call goes out at once and the server replies in queue
 * order. Callback.await() pumps the main looper until a state arrives, so assertions on shared
 * state run only after the result has been delivered.
 */
package com.campus.conmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mx.torvazo.WebServiceTest;
import com.mx.torvazo.db.DBManager;
import com.mx.torvazo.kernel.KernerHouse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class GetInterFaceTest extends WebServiceTest {
	/**
	 * Login answer written with unquoted keys and single quotes. Its menulist holds one module of
	 * type gerenxiangce, which the first test then finds in the business table, and its ticket is
	 * what the TOKEN preference holds afterwards.
	 */
	public static final String LOGIN_ANSWER = "{code:0,data:{username:'u1',truename:'张三',unitcode:'U1',schoolid:'S1',areacode:'A1',"
			+ "devicecode:'D1',deviceid:'DI',encodestr:'E1',ticket:'T1',jid:'u1@server.example',nickname:'小张',sex:'Y',signature:'好好学习',"
			+ "menulist:[{module_index:'1',module_name:'班级相册',module_type:'gerenxiangce',module_data:'http://service.example/album'}]}}";
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Built on the Robolectric application context, so the database and preferences it writes are
	 * the same ones the assertions read.
	 */
	private final GetInterFace face = new GetInterFace(context);

	@Test
	public void acceptedLoginKeepsTheSession() throws Exception {
		answer(LOGIN_ANSWER);
		Callback cb = new Callback();
		face.Login("u1", "abc", cb);
		String[] req = request();
		assertEquals("POST http://service.example/HttpIServiceMgr HTTP/1.1", req[0]);
		// The password is posted upper-cased: "abc" shows up as "ABC" in the decoded body.
		assertTrue(req[1], req[1].contains("\"command\":\"login\"") && req[1].contains("\"password\":\"ABC\""));
		assertEquals(GetNetData.GETDATA_STATE.SUCCESS, cb.await().state);
		assertEquals("u1", face.getUserName());
		assertTrue(face.getMenulist().contains("gerenxiangce"));
		assertEquals("班级相册", DBManager.Instance(context).getBusinessDb().queryBusinessByModuleType("gerenxiangce").module_name);
		assertEquals("小张", KernerHouse.instance().getMyInfo(context).getNickName());
		assertEquals("T1", com.mx.torvazo.utils.PreferencesUtils.getSharePreStr(context, "TOKEN"));
	}

	@Test
	public void refusedLoginSavesNothingAndFails() throws Exception {
		answer("{code:1,msg:'密码错误'}");
		Callback cb = new Callback();
		// This overload adds type, name and area as extra form fields after the JSON, which is why
		// the decoded body ends with them.
		face.Login("u1", "bad", "k1", "一中", "330", cb);
		assertTrue(request()[1].endsWith("&type=k1&name=一中&area=330"));
		assertEquals(GetNetData.GETDATA_STATE.FAIL, cb.await().state);
		assertEquals("密码错误", cb.result);
		// A refused login leaves the user name empty rather than null, and no own profile is
		// stored.
		assertEquals("", face.getUserName());
		assertNull(KernerHouse.instance().getMyInfo(context));
	}

	@Test
	public void scheduleFillsTheListAndIsReadBackFromTheStore() throws Exception {
		answer("{code:0,data:[{taskid:'t1',taskname:'语文',starttime:'08:00',endtime:'08:45'}]}");
		ArrayList<TaskData> list = new ArrayList<TaskData>();
		face.getSchedule(list, "20261216", 0, new Callback());
		assertTrue(request()[1].contains("\"datetime\":\"20261216\""));
		// No awaited callback here, so the test polls the list itself until the parsed rows have
		// been added.
		await(() -> list.size() > 0);
		assertEquals("语文", list.get(0).taskname);

		ArrayList<TaskData> stored = new ArrayList<TaskData>();
		Callback cb = new Callback();
		// Read from the store with no server call: the state is already set when the method
		// returns, so no await is needed.
		face.getTaskDataFromDb(stored, "20261216", 0, cb);
		assertEquals(GetNetData.GETDATA_STATE.SUCCESS, cb.state);
		assertEquals(1, stored.size());
		assertEquals("t1", stored.get(0).taskid);
		assertEquals("08:45", stored.get(0).endtime);
	}

	@Test
	public void deviceOutputsFillHanHuaData() throws Exception {
		answer("{code:0,data:[{outputid:'o1',outputname:'广播',state:'1'}]}");
		ArrayList<HanHuaData> list = new ArrayList<HanHuaData>();
		Callback cb = new Callback();
		face.equipmentOutPutQuery(list, cb);
		assertTrue(request()[1].contains("\"command\":\"equipmentOutPutQuery\""));
		assertEquals(GetNetData.GETDATA_STATE.SUCCESS, cb.await().state);
		assertEquals("广播", list.get(0).outputname);
		assertEquals("o1", list.get(0).outputid);
	}

	@Test
	public void changePasswordAcceptedAndRefused() throws Exception {
		answer("{code:0}");
		// Both answers are queued up front; the two changePwd calls take them in order, first the
		// accepted one, then the refused one.
		answer("{code:2,msg:'原密码错误'}");
		Callback ok = new Callback();
		face.changePwd("u1", "old", "new", ok);
		// The new password goes out as the upper-cased MD5 of the plain text, computed here with
		// the same helper.
		assertTrue(request()[1].contains("\"newpassword\":\"" + Utils.getMD5("new").toUpperCase() + "\""));
		assertEquals(GetNetData.GETDATA_STATE.SUCCESS, ok.await().state);
		Callback refused = new Callback();
		face.changePwd("u1", "bad", "new", refused);
		assertEquals(GetNetData.GETDATA_STATE.FAIL, refused.await().state);
		assertEquals("原密码错误", refused.result);
	}

	@Test
	public void controlTaskSendsTheDateWithDashes() throws Exception {
		answer("{code:0}");
		Callback cb = new Callback();
		face.controlTask("C", "临时调课", "t1", "20261216", cb);
		// The yyyyMMdd argument is posted as taskdate in yyyy-MM-dd form.
		assertTrue(request()[1].contains("\"taskdate\":\"2026-12-16\""));
		assertEquals(GetNetData.GETDATA_STATE.SUCCESS, cb.await().state);
	}

	@Test
	public void unreachableServerGivesTheFailureState() throws Exception {
		// With the server shut down the proxied connection fails, so the call reports FAIL with
		// the network error text, yet onStart has still been called.
		server.shutdown();
		Callback cb = new Callback();
		face.getDevicesInfo(cb);
		assertEquals(GetNetData.GETDATA_STATE.FAIL, cb.await().state);
		assertEquals("网络异常", cb.result);
		assertTrue(cb.started);
	}
}
