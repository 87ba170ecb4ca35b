/*
 * Builds and starts the app's network requests, one method per server operation, and never parses
 * a reply itself. Device, schedule, task and password methods build a command envelope (command,
 * commDesc, sid, encodeStr, a fixed sim value and a nested data object) from saved preference
 * values. They post it as one form field named data through GetNetData, which hands the reply to a
 * handler object built for that operation. Resource and drill methods append JSON to a GET query
 * for HttpGetNetData, and the rest post name/value pairs through HttpPostNetData. Every call but
 * getPlayUrl(String) is asynchronous and reports only through the supplied callback; build
 * exceptions are caught, so the caller gets no error.
 */
package com.campus.conmon;

import android.content.Context;
import android.text.TextUtils;

import com.campus.http.HttpGetJson;
import com.mx.torvazo.StudyApplication;
import com.mx.torvazo.utils.PreferencesUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * @Description:获取接口类
 */
public class GetInterFace {
	/**
	 * Context from the constructor, held for this object's whole life: every method reads saved
	 * values such as DEVICECODE, EncodeStr, USER_NAME and UNITCODE through it and passes it to
	 * each task, so an instance kept past its Activity keeps that Context reachable.
	 */
	private Context mContext;

	public GetInterFace(Context context) {
		mContext = context;
	}

	/**
	 * 登录
	 * 
	 * @param userCode 用户名
	 * @param password 密码
	 * @param httpinterface 回调
	 */
	public void Login(String userCode, String password, HttpInterface httpinterface) {
		// UserCredential builds the login form fields; the last three arguments are null here, and
		// that is the only difference from the six-argument overload below.
		UserCredential mCrediential = new UserCredential(mContext);
		// The password is upper-cased before it goes into the credential fields, so a null
		// password throws NullPointerException here; this method has no catch, so the exception
		// reaches the caller and no request starts.
		List<NameValuePair> params = mCrediential.getLoginParam(userCode, password.toUpperCase(), null, null, null);
		// One GetLoginClass serves both handler positions of GetNetData, so the same object sees
		// the task's progress and its reply together with httpinterface.
		GetLoginClass login = new GetLoginClass(mContext, httpinterface);
		GetNetData loginTask = new GetNetData(login, login, params, mContext, false);
		// execute only starts the task; the method returns at once and the login outcome reaches
		// httpinterface later through GetLoginClass.
		loginTask.execute("http://service.example/HttpIServiceMgr");
	}

	/**
	 * 登录
	 * 
	 * @param userCode 用户名
	 * @param password 密码
	 * @param httpinterface 回调
	 */
	public void Login(String userCode, String password, String keshi, String schoolName, String areaId, HttpInterface httpinterface) {
		UserCredential mCrediential = new UserCredential(mContext);
		// Same login request as the short overload, but keshi, schoolName and areaId go into the
		// credential fields instead of nulls.
		List<NameValuePair> params = mCrediential.getLoginParam(userCode, password.toUpperCase(), keshi, schoolName, areaId);
		GetLoginClass login = new GetLoginClass(mContext, httpinterface);
		GetNetData loginTask = new GetNetData(login, login, params, mContext, false);
		// The same three values are also handed to the task through its setters; they are set
		// before execute, so the task already holds them when it starts running.
		loginTask.setmType(keshi);
		loginTask.setmName(schoolName);
		loginTask.setmArea(areaId);
		loginTask.execute("http://service.example/HttpIServiceMgr");
	}

	/**
	 * 获取保存的用户名
	 * 
	 * @return
	 */
	public String getUserName() {
		// Defaults to the empty string so that an exception thrown by the preferences read is
		// swallowed and the method still returns a String rather than failing.
		String name = "";
		try {
			name = PreferencesUtils.getSharePreStr(mContext, "USER_NAME");
		} catch (Exception e) {
		}
		return name;
	}

	/**
	 * 获取系统的权限列表
	 * 
	 * @return
	 */
	public String getMenulist() {
		// Same pattern as getUserName: the saved MENULIST text is returned as stored, or the empty
		// string when the read throws; nothing here parses it.
		String menulist = "";
		try {
			menulist = PreferencesUtils.getSharePreStr(mContext, "MENULIST");
		} catch (Exception e) {
		}
		return menulist;
	}

	/**
	 * 从数据库获取课程表和任务数据
	 * 
	 * @param listData
	 * @param strDatetime
	 * @param iPos
	 * @param httpinterface
	 */
	public void getTaskDataFromDb(ArrayList<TaskData> listData, String strDatetime, int iPos, HttpInterface httpinterface) {
		// Both loaders get the same listData, iPos and strDatetime; the schedule loader runs first
		// with no callback, then the task-list loader runs with httpinterface, so only the second
		// can report back to the caller.
		try {
			GetScheduleClass getschedule = new GetScheduleClass(mContext, null, listData, iPos, strDatetime);
			// If this read throws, the task-list read below is skipped and the exception is only
			// printed, so the caller is not told that nothing was loaded.
			getschedule.getSechduleFromDb();

			GetTaskListClass gettasklist = new GetTaskListClass(mContext, httpinterface, listData, iPos, strDatetime);
			gettasklist.getTaskListFromDb();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取设备信息
	 * 
	 * @param httpinterface
	 */
	public void getDevicesInfo(HttpInterface httpinterface) {
		// Envelope shared by the device commands: command and commDesc name the operation, sid is
		// the saved DEVICECODE, timeStamp is left empty and encodeStr is the saved EncodeStr.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("command", "equipmentInfo");
			jsonObject.put("commDesc", "equipmentInfo");
			jsonObject.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			jsonObject.put("timeStamp", "");
			jsonObject.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			// The same fixed sim value is sent in every envelope this class builds, whatever
			// device or user is involved.
			jsonObject.put("sim", "13000000000");
			JSONObject valueJson = new JSONObject();
			// The payload carries only the saved DEVICE_ID, so the request is always about the
			// stored device and takes no caller argument besides the callback.
			valueJson.put("deviceid", PreferencesUtils.getSharePreStr(mContext, "DEVICE_ID"));
			jsonObject.put("data", valueJson);

		} catch (JSONException e) {
			// A JSONException is only printed; execution continues and the request below is still
			// sent with whatever keys were added before the failure.
			e.printStackTrace();
		}
		// The whole envelope travels as one form field named data; the constructor argument 1 is
		// only the list's starting capacity, not a limit.
		List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
		parms.add(new BasicNameValuePair("data", jsonObject.toString()));
		// GetDevicesInfo fills both handler positions of GetNetData and is the object that
		// receives the reply along with httpinterface.
		GetDevicesInfo getdevice = new GetDevicesInfo(mContext, httpinterface);
		// The final constructor argument is true for this request, as for the schedule, password,
		// output and weather commands; the task and login requests pass false.
		GetNetData task = new GetNetData(getdevice, getdevice, parms, mContext, true);
		task.execute("http://service.example/HttpIServiceMgr");
	}

	/**
	 * 设备控制
	 * 
	 * @param devicesCode
	 * @param cmd
	 * @param outputid
	 * @param httpinterface
	 */
	public void controlDevcies(String devicesCode, String cmd, String outputid, HttpInterface httpinterface) {
		// Same envelope as getDevicesInfo, but sid comes from the caller's devicesCode rather than
		// preferences, so any device code can be addressed.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("command", "equipmentControl");
			jsonObject.put("commDesc", "equipmentControl");
			jsonObject.put("sid", devicesCode);
			jsonObject.put("timeStamp", "");
			jsonObject.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			jsonObject.put("sim", "13000000000");
			JSONObject valueJson = new JSONObject();
			// cmd and outputid are passed through unchanged, with no check on their values; the
			// server decides what they mean.
			valueJson.put("cmd", cmd);
			valueJson.put("outputid", outputid);
			jsonObject.put("data", valueJson);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
		parms.add(new BasicNameValuePair("data", jsonObject.toString()));
		// The reply goes to a GetDevicesInfo handler, the same handler type used by the info query
		// above.
		GetDevicesInfo getdevice = new GetDevicesInfo(mContext, httpinterface);
		GetNetData task = new GetNetData(getdevice, getdevice, parms, mContext, true);
		task.execute("http://service.example/HttpIServiceMgr");
	}

	/**
	 * 获取课程表
	 * 
	 * @param listData
	 * @param strDatetime
	 * @param iPos
	 * @param httpinterface
	 */
	public void getSchedule(ArrayList<TaskData> listData, String strDatetime, int iPos, HttpInterface httpinterface) {
		JSONObject jsonObject = new JSONObject();
		try {
			// command and commDesc differ here: the server operation is schoolScheduleTimeSetQuery
			// while commDesc carries getSchedule.
			jsonObject.put("command", "schoolScheduleTimeSetQuery");
			jsonObject.put("commDesc", "getSchedule");

			jsonObject.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));

			jsonObject.put("timeStamp", "");
			jsonObject.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			jsonObject.put("sim", "13000000000");
			JSONObject valueJson = new JSONObject();
			// The payload pairs the saved SCHOOLID with the caller's strDatetime; strDatetime is
			// sent as given, with no format check.
			valueJson.put("schoolid", PreferencesUtils.getSharePreStr(mContext, "SCHOOLID"));
			valueJson.put("datetime", strDatetime);
			jsonObject.put("data", valueJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
		parms.add(new BasicNameValuePair("data", jsonObject.toString()));
		// GetScheduleClass receives listData, iPos and strDatetime with the callback, so the reply
		// is handled against the caller's list and position rather than returned.
		GetScheduleClass getschedule = new GetScheduleClass(mContext, httpinterface, listData, iPos, strDatetime);
		GetNetData task = new GetNetData(getschedule, getschedule, parms, mContext, true);
		task.execute("http://service.example/HttpIServiceMgr");
	}

	/**
	 * 修改密码
	 * 
	 * @param userCode 用户名
	 * @param oldPwd 旧密码
	 * @param newpwd 新密码
	 * @param httpinterface 回调
	 */
	public void changePwd(String userCode, String oldPwd, String newpwd, HttpInterface httpinterface) {
		// The outer catch swallows any exception outside the JSON block, for example one thrown by
		// Utils or the task constructor, and then the call ends silently without invoking
		// httpinterface.
		try {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("command", "userInfoUpdate");
				jsonObject.put("commDesc", "userInfoUpdate");
				jsonObject.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
				// Unlike the device commands, this envelope carries a real value from
				// Utils.GetTimeStamp under the lower-case key timeStamp.
				jsonObject.put("timeStamp", Utils.GetTimeStamp());
				jsonObject.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
				jsonObject.put("sim", "13000000000");

				JSONObject valueJson = new JSONObject();
				valueJson.put("operate", "PWD");
				valueJson.put("username", userCode);
				// The old password is sent as the getMD5 digest exactly as returned, while the new
				// password's digest is upper-cased on the next line; keep both transforms as they
				// are when editing, because the server receives them in these two forms.
				valueJson.put("password", Utils.getMD5(oldPwd));
				valueJson.put("newpassword", Utils.getMD5(newpwd).toUpperCase());
				jsonObject.put("data", valueJson);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			List<NameValuePair> params = new ArrayList<NameValuePair>(1);
			params.add(new BasicNameValuePair("data", jsonObject.toString()));

			// GetChpwdClass fills both handler positions and carries httpinterface, so the
			// change-password outcome is reported only through that handler.
			GetChpwdClass getchangepwd = new GetChpwdClass(mContext, httpinterface);
			GetNetData task = new GetNetData(getchangepwd, getchangepwd, params, mContext, true);
			task.execute("http://service.example/HttpIServiceMgr");
		} catch (Exception e) {
		}
	}

	/**
	 * 获取任务列表
	 * 
	 * @param listData
	 * @param strStart
	 * @param strEnd
	 * @param iPos
	 * @param httpinterface
	 */
	public void getTaskList(ArrayList<TaskData> listData, String strStart, String strEnd, int iPos, HttpInterface httpinterface) {

		JSONObject jsonObject = new JSONObject();
		try {
			// Task query for the saved device; the envelope uses the key TimeStamp with a capital
			// T and a real timestamp, where the schedule query sends an empty timeStamp.
			jsonObject.put("command", "taskQuery");
			jsonObject.put("commDesc", "taskQuery");

			jsonObject.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));

			jsonObject.put("TimeStamp", Utils.GetTimeStamp());
			jsonObject.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			jsonObject.put("sim", "13000000000");
			JSONObject valueJson = new JSONObject();
			// The caller's start and end strings are sent unchanged together with the saved
			// DEVICE_ID.
			valueJson.put("starttime", strStart);
			valueJson.put("endtime", strEnd);
			valueJson.put("deviceid", PreferencesUtils.getSharePreStr(mContext, "DEVICE_ID"));
			// An iPos of -1 selects infotype 0; every other value, including 0 and other
			// negatives, selects infotype 1, so iPos 3 sends infotype 1.
			if (iPos == -1) {
				valueJson.put("infotype", 0);
			} else {
				valueJson.put("infotype", 1);
			}
			jsonObject.put("data", valueJson);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
		parms.add(new BasicNameValuePair("data", jsonObject.toString()));

		// GetTaskListClass receives strStart, not strEnd, as its date string, along with listData
		// and iPos.
		GetTaskListClass gettasklist = new GetTaskListClass(mContext, httpinterface, listData, iPos, strStart);
		GetNetData task = new GetNetData(gettasklist, gettasklist, parms, mContext, false);
		task.execute("http://service.example/HttpIServiceMgr");
	}

	/**
	 * 任务控制（启动，关闭，删除，增加定时）定时开课\ 临时调课\提前上课\延时上课\临时封课\提前放假
	 * 
	 * @param strtype C&R 设置日期 O 撤销 D禁用 E启动
	 */
	public void controlTask(String strType, String comm, String taskid, String data, HttpInterface httpinterface) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("command", "taskControl");
			// commDesc carries the caller's comm, so the server sees the sub-operation name chosen
			// by the caller while command stays taskControl.
			jsonObject.put("commDesc", comm);
			jsonObject.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			jsonObject.put("TimeStamp", Utils.GetTimeStamp());
			jsonObject.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			jsonObject.put("sim", "13000000000");
			JSONObject valueJson = new JSONObject();
			valueJson.put("schoolid", PreferencesUtils.getSharePreStr(mContext, "SCHOOLID"));
			valueJson.put("taskid", taskid);
			// operator is the raw strType; the method doc lists C and R as setting a date, O
			// revoke, D disable and E start.
			valueJson.put("operator", strType);

			// strType must be non-null, because equals is called on it; a NullPointerException is
			// not a JSONException, so it escapes this method and no request is sent.
			if (strType.equals("C") || strType.equals("R")) {
				// data is used only for C and R, so for O, D and E it may be null or anything; for
				// C and R it is expected as eight digits with no separators.
				StringBuilder builder = new StringBuilder(data);
				// Inserting at 6 before 4 keeps the second index valid: 12345678 becomes
				// 123456-78, then 1234-56-78; inserting at 4 first would shift the later position
				// by one. A data string shorter than 6 characters throws
				// StringIndexOutOfBoundsException, which escapes the method.
				builder.insert(6, "-");
				builder.insert(4, "-");
				// The formatted date goes under the key taskdate; the batch variant below sends it
				// under date.
				valueJson.put("taskdate", builder.toString());
			}

			jsonObject.put("data", valueJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
		parms.add(new BasicNameValuePair("data", jsonObject.toString()));

		GetTaskContolClass gettaskcontrl = new GetTaskContolClass(mContext, httpinterface);
		// GetTaskContolClass takes only the callback, not a list, so the control result is
		// reported to httpinterface without touching any caller data.
		GetNetData task = new GetNetData(gettaskcontrl, gettaskcontrl, parms, mContext, false);
		task.execute("http://service.example/HttpIServiceMgr");

	}
	
	/**
	 * Same envelope and date handling as controlTask, but with command taskBatchControl and the
	 * formatted date under the key date; the same GetTaskContolClass handler receives the reply.
	 */
	public void controlBatchTask(String strType, String comm, String taskid, String data, HttpInterface httpinterface) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("command", "taskBatchControl");
			jsonObject.put("commDesc", comm);
			jsonObject.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			jsonObject.put("TimeStamp", Utils.GetTimeStamp());
			jsonObject.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			jsonObject.put("sim", "13000000000");
			JSONObject valueJson = new JSONObject();
			valueJson.put("schoolid", PreferencesUtils.getSharePreStr(mContext, "SCHOOLID"));
			valueJson.put("taskid", taskid);
			valueJson.put("operator", strType);

			// The same preconditions as controlTask hold: a null strType, or a C or R data shorter
			// than 6 characters, throws out of the method before any request starts.
			if (strType.equals("C") || strType.equals("R")) {
				StringBuilder builder = new StringBuilder(data);
				builder.insert(6, "-");
				builder.insert(4, "-");
				valueJson.put("date", builder.toString());
			}
			jsonObject.put("data", valueJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
		parms.add(new BasicNameValuePair("data", jsonObject.toString()));

		GetTaskContolClass gettaskcontrl = new GetTaskContolClass(mContext, httpinterface);
		GetNetData task = new GetNetData(gettaskcontrl, gettaskcontrl, parms, mContext, false);
		task.execute("http://service.example/HttpIServiceMgr");

	}

	/**
	 * 查询设备输出
	 * 
	 * @param listDatas
	 * @param httpinterface
	 */
	public void equipmentOutPutQuery(ArrayList<HanHuaData> listDatas, HttpInterface httpinterface) {
		JSONObject jsonObject = new JSONObject();
		try {
			// Output query for the saved DEVICE_ID; this envelope has no timeStamp key at all,
			// unlike the other device commands.
			jsonObject.put("command", "equipmentOutPutQuery");
			jsonObject.put("commDesc", "equipmentOutPutQuery");
			jsonObject.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			jsonObject.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			jsonObject.put("sim", "13000000000");
			JSONObject valueJson = new JSONObject();
			valueJson.put("deviceid", PreferencesUtils.getSharePreStr(mContext, "DEVICE_ID"));
			jsonObject.put("data", valueJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
		parms.add(new BasicNameValuePair("data", jsonObject.toString()));

		// listDatas goes to GetOutputClass with the callback, so that handler applies the reply to
		// the caller's list instead of this method returning it.
		GetOutputClass getoutput = new GetOutputClass(mContext, httpinterface, listDatas);
		GetNetData task = new GetNetData(getoutput, getoutput, parms, mContext, true);
		task.execute("http://service.example/HttpIServiceMgr");
	}

	/**
	 * 切换天气模式
	 * 
	 * @param date
	 * @param modelid
	 * @param httpinterface
	 */
	public void setMoudle(String date, String modelid, HttpInterface httpinterface) {
		JSONObject jsonObject = new JSONObject();
		try {
			// Weather-model switch; this envelope also has no timeStamp key.
			jsonObject.put("command", "changeWeatherModel");
			jsonObject.put("commDesc", "changeWeatherModel");
			jsonObject.put("sid", PreferencesUtils.getSharePreStr(mContext, "DEVICECODE"));
			jsonObject.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			jsonObject.put("sim", "13000000000");
			JSONObject valueJson = new JSONObject();
			// schoolid here comes from the saved UNITCODE, not SCHOOLID as in the schedule and
			// task commands, and userid is the saved USER_NAME.
			valueJson.put("schoolid", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			valueJson.put("userid", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			// date and modelid are sent exactly as the caller passes them, with no format check.
			valueJson.put("date", date);
			valueJson.put("modelid", modelid);
			jsonObject.put("data", valueJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
		parms.add(new BasicNameValuePair("data", jsonObject.toString()));

		SetMoudle getsetMoudle = new SetMoudle(mContext, httpinterface);
		GetNetData task = new GetNetData(getsetMoudle, getsetMoudle, parms, mContext, true);
		task.execute("http://service.example/HttpIServiceMgr");
	}

	/**
	 * 获取资源树
	 * 
	 * @param httpGetNetData
	 */
	public void getResDirList(HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			// The tree request uses fixed book, flag and level parameters; only the user and unit
			// below vary per user.
			String UrlStr = "http://service.example/rms/ks/getPublicTree.do?listvo.bookCode=guangbo&listvo.flag=1&listvo.level=2";
			// USER_NAME and UNITCODE are appended as raw text; no URL encoding is applied in this
			// method.
			UrlStr = UrlStr + "&listvo.userCode=" + PreferencesUtils.getSharePreStr(mContext, "USER_NAME");
			UrlStr = UrlStr + "&listvo.schoolCode=" + PreferencesUtils.getSharePreStr(mContext, "UNITCODE");

			// Any exception while building the URL is swallowed and then no request is made and
			// the callback is never invoked.
			HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, false);
			task.execute(UrlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * 
	 * @param pageIndex 当前页码
	 * @param strClassId 资源树id
	 * @param httpGetNetData
	 */
	public void getResList(int pageIndex, String strClassId, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {

			// The query value jsonData is the whole JSON object appended after the equals sign as
			// plain text, with no encoding step here.
			String UrlStr = "http://service.example/rms/resource/publicResInfoUrl.do?jsonData=";
			JSONObject jObject = new JSONObject();
			jObject.put("rmsKsId", strClassId);
			jObject.put("page", pageIndex);
			// Page size is fixed at 10, so pageIndex 2 asks for the second group of ten resources
			// under strClassId.
			jObject.put("pageCount", 10);
			jObject.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jObject.put("schoolCode", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			UrlStr = UrlStr + jObject.toString();
			HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, false);
			task.execute(UrlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * 
	 * @param pageIndex 页码
	 * @param keywrod 关键字
	 * @param httpGetNetData
	 */
	public void searchRes(int pageIndex, String keywrod, HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {
			String UrlStr = "http://service.example/rms/resource/publicResInfoUrl.do?jsonData=";
			JSONObject jObject = new JSONObject();
			// Same request shape as getResList, but the tree id is fixed and the keyword filters
			// by title.
			jObject.put("rmsKsId", "guangbo");
			jObject.put("page", pageIndex);
			jObject.put("pageCount", 10);
			// The keyword is URL-encoded twice with the platform default charset: a space becomes
			// + and then %2B, and a literal % becomes %25 and then %2525, so two decodes are
			// needed to recover it. A null keyword throws inside encode and the search is silently
			// abandoned.
			jObject.put("rmsTitle", URLEncoder.encode(URLEncoder.encode(keywrod)));
			jObject.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jObject.put("schoolCode", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			UrlStr = UrlStr + jObject.toString();
			HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, false);
			task.execute(UrlStr);
		} catch (Exception e) {
		}

	}

	/**
	 * 收藏资源
	 * 
	 * @param strid
	 * @param strType
	 * @param httpGetNetData
	 */
	public void collectRes(String strid, String strType, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			String UrlStr = "http://service.example/rms/phoneres/saveShouCangJson.do?data=";
			JSONObject jObject = new JSONObject();
			jObject.put("resId", strid);
			// shaoCangType is always sent as the string 3, and the resource id is strid.
			jObject.put("shaoCangType", "3");
			jObject.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			// The saved TRUENAME is URL-encoded twice, like the search keyword, before being
			// placed in the JSON.
			jObject.put("userName", URLEncoder.encode(URLEncoder.encode(PreferencesUtils.getSharePreStr(mContext, "TRUENAME"))));
			jObject.put("schoolCode", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			UrlStr = UrlStr + jObject.toString();
			HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, false);
			task.execute(UrlStr);
		} catch (Exception e) {

		}
	}

	/**
	 * 获取播放地址
	 * 
	 * @param resid
	 * @param httpGetNetData
	 */
	public void getPlayUrl(String resid, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			// Play-address request on a separate media host, run asynchronously through
			// HttpGetNetData.
			String UrlStr = "http://media.example/rms/resplay/rmsCdnPlayPath.do?data=";
			JSONObject jObject = new JSONObject();
			jObject.put("schoolId", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			jObject.put("username", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			// areaId comes from the saved AREACODE; type is the string 1, and bodyId and cusip are
			// always sent empty.
			jObject.put("areaId", PreferencesUtils.getSharePreStr(mContext, "AREACODE"));
			jObject.put("rcode", resid);
			jObject.put("type", "1");
			jObject.put("bodyId", "");
			jObject.put("cusip", "");

			UrlStr = UrlStr + jObject.toString();
			HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, false);
			task.execute(UrlStr);
		} catch (Exception e) {

		}
	}

	/**
	 * 下载播放地址
	 * 
	 * @param strid 资源id
	 * @return
	 */
	public String getPlayUrl(String strid) {
		// Synchronous counterpart of the callback version: the caller receives the body returned
		// by getJson2 directly, or the empty string when anything throws.
		String json = "";
		try {
			String UrlStr = "http://service.example/rms/resplay/rmsCdnPlayOnePath.do?data=";
			JSONObject jObject = new JSONObject();
			jObject.put("rcode", strid);
			// type is the integer 1 here, not the string 1 used by the asynchronous variant.
			jObject.put("type", 1);
			UrlStr = UrlStr + jObject.toString();
			json = new HttpGetJson().getJson2(UrlStr, mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 获取安全信息
	 * 
	 * @param pageIndex
	 * @param httpGetNetData
	 */
	public void getSafeTrainList(int pageIndex, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {

			// The drill methods from here share one shape: a body with a command and an empty
			// timeStamp wraps a data object, and the JSON is appended to the data query parameter
			// of a GET.
			String UrlStr = "http://service.example/HttpIServiceMgr?data=";
			JSONObject jObject = new JSONObject();
			// The drill list is scoped only by the saved UNITCODE, sent as yaOrgCode.
			jObject.put("yaOrgCode", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));

			JSONObject bodyObject = new JSONObject();
			bodyObject.put("command", "yuanJson");
			bodyObject.put("timeStamp", "");
			bodyObject.put("data", jObject);

			UrlStr = UrlStr + bodyObject.toString();
			// This drill request passes true to HttpGetNetData; the other drill requests below
			// pass false.
			HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, true);
			task.execute(UrlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * 获取演练状态
	 * 
	 * @param strCode
	 * @param httpGetNetData
	 */
	public void getSafeStauts(String strCode, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			String UrlStr = "http://service.example/HttpIServiceMgr?data=";
			JSONObject jObject = new JSONObject();
			// Status of drill strCode for the current user, who is identified by the saved
			// USER_NAME.
			jObject.put("yaCode", strCode);
			jObject.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));

			JSONObject bodyObject = new JSONObject();
			bodyObject.put("command", "yuanFlagJson");
			bodyObject.put("timeStamp", "");
			bodyObject.put("data", jObject);

			UrlStr = UrlStr + bodyObject.toString();

			HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, false);
			task.execute(UrlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * 获取参与演练联系人员信息
	 * 
	 * @param strTrainid
	 * @param httpGetNetData
	 */
	public void getContacts(String strTrainid, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			String UrlStr = "http://service.example/HttpIServiceMgr?data=";
			JSONObject jObject = new JSONObject();
			// Only the drill code is sent; no user or unit value is read from preferences for this
			// query.
			jObject.put("yaCode", strTrainid);
			JSONObject bodyObject = new JSONObject();
			bodyObject.put("command", "yuanUserJson");
			bodyObject.put("timeStamp", "");
			bodyObject.put("data", jObject);
			UrlStr = UrlStr + bodyObject.toString();

			HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, false);
			task.execute(UrlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * 演练控制
	 * 
	 * @param strSafeCode
	 * @param strExe
	 * @param strType
	 * @param httpGetNetData
	 */
	public void safeTarinContrl(String strSafeCode, String strExe, String strType, HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {
			String UrlStr = "http://service.example/HttpIServiceMgr?data=";
			JSONObject bodyObject = new JSONObject();
			bodyObject.put("command", "yuanRunJson");
			bodyObject.put("timeStamp", "");
			JSONObject jObject = new JSONObject();
			// strExe and strType go under yaExeCode and yaFlag; the user and unit fields identify
			// who performs the action.
			jObject.put("yaCode", strSafeCode);
			jObject.put("yaExeCode", strExe);
			jObject.put("yaFlag", strType);
			// TRUENAME is URL-encoded once here with the default charset, whereas collectRes
			// encodes it twice.
			jObject.put("userName", URLEncoder.encode(PreferencesUtils.getSharePreStr(mContext, "TRUENAME")));
			jObject.put("userCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jObject.put("yaOrgCode", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			bodyObject.put("data", jObject);

			UrlStr = UrlStr + bodyObject.toString();

			HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, false);
			task.execute(UrlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * 获取演练过程列表
	 * 
	 * @param strSafeCode
	 * @param strExe
	 * @param httpGetNetData
	 */
	public void getSafeTask(String strSafeCode, String strExe, HttpGetNetData.HttpGetInterFace httpGetNetData, boolean isAll) {
		try {
			String UrlStr = "http://service.example/HttpIServiceMgr?data=";
			JSONObject jObject = new JSONObject();
			JSONObject bodyObject = new JSONObject();

			// isAll picks the command: true lists every step of drill strSafeCode with
			// listGuoChengJson, false lists only the current user's steps with
			// listUserGuoChengJson, adding strExe and the saved USER_NAME; strExe is ignored when
			// isAll is true.
			if (isAll) {
				jObject.put("yaCode", strSafeCode);
				bodyObject.put("command", "listGuoChengJson");
				bodyObject.put("timeStamp", "");

				bodyObject.put("data", jObject);
			} else {
				jObject.put("yaCode", strSafeCode);
				jObject.put("yazxCode", strExe);
				jObject.put("yazxmxUserCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
				bodyObject.put("command", "listUserGuoChengJson");
				bodyObject.put("timeStamp", "");
				bodyObject.put("data", jObject);
			}

			UrlStr = UrlStr + bodyObject.toString();
			HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, false);
			task.execute(UrlStr);
		} catch (Exception e) {
		}

	}

	/**
	 * 保存个人演练状态
	 * 
	 * @param strExe 演练明细id
	 * @param flag 标识
	 * @param httpGetNetData
	 */
	public void saveMyTask(String strExe, String flag, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			String UrlStr = "http://service.example/HttpIServiceMgr?data=";
			JSONObject jObject = new JSONObject();
			JSONObject bodyObject = new JSONObject();
			// Only the flag and the detail id strExe are sent; no preference values are read for
			// this save.
			jObject.put("yazxmxType", flag);
			jObject.put("yazxmxCode", strExe);
			bodyObject.put("command", "saveUserGuoChengJson");
			bodyObject.put("timeStamp", "");
			bodyObject.put("data", jObject);

			UrlStr = UrlStr + bodyObject.toString();
			HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, false);
			task.execute(UrlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * 保存演练状态
	 * 
	 * @param strSafecode 演练编号
	 * @param strExe 演练id
	 * @param strTask 任务id
	 * @param flag 标识
	 * @param httpGetNetData
	 */
	public void saveSafeTask(String strSafecode, String strExe, String strTask, String flag, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			String UrlStr = "http://service.example/HttpIServiceMgr?data=";
			JSONObject jObject = new JSONObject();
			JSONObject bodyObject = new JSONObject();
			// Saves flag for step strTask within execution strExe of drill strSafecode, tagged
			// with the saved USER_NAME, the once-encoded TRUENAME and UNITCODE.
			jObject.put("yaCode", strSafecode);
			jObject.put("yazxCode", strExe);
			jObject.put("yagcCode", strTask);
			jObject.put("yazxmxType", flag);
			jObject.put("yazxmxUserCode", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			jObject.put("yazxmxUserName", URLEncoder.encode(PreferencesUtils.getSharePreStr(mContext, "TRUENAME")));
			jObject.put("yaOrgCode", PreferencesUtils.getSharePreStr(mContext, "UNITCODE"));
			bodyObject.put("command", "saveGuoChengJson");
			bodyObject.put("timeStamp", "");
			bodyObject.put("data", jObject);

			UrlStr = UrlStr + bodyObject.toString();
			HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, false);
			task.execute(UrlStr);
		} catch (Exception e) {
		}
	}

	/**
	 * 获取资源列表
	 * 
	 * @param token ticket
	 * @param page 页码
	 * @param strclassid 资源树id
	 * @param subClassid 资源树子节点
	 * @param usercode 用户名
	 * @param username 显示名称
	 * @param schoolid 学校唯一码
	 * @param httpGetNetData 回调函数
	 */
	public void getNongYeZiYuan(String token, String page, String strclassid, String subClassid, String usercode, String username, String schoolid,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {
			// The resource-service calls from here post one form field data holding a JSON object
			// whose serviceCode selects the operation on a shared servlet.
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("serviceCode", "resSearch_nongye");
			jsonObject.put("token", token);
			// page is the caller's string and pageCount the string 10, not a number as in
			// getResList.
			jsonObject.put("page", page);
			jsonObject.put("pageCount", "10");
			// bookCode is fixed, and strclassid and subClassid narrow the search to a class and
			// its subclass.
			jsonObject.put("bookCode", "nyzy");
			jsonObject.put("classifyId", strclassid);
			jsonObject.put("subId", subClassid);
			jsonObject.put("userCode", usercode);
			// The display name is encoded twice with UTF-8 given explicitly, so é becomes %C3%A9
			// and then %25C3%25A9; a null username throws here and the call is silently dropped.
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(username, "UTF-8"), "UTF-8"));
			jsonObject.put("schoolId", schoolid);

			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("data", jsonObject.toString()));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {

		}
	}

	/**
	 * 获取农时列表
	 * 
	 * @param token ticket
	 * @param id 农时分类id
	 * @param httpGetNetData
	 */
	public void getNongYeZiYuanZhouQi(String token, String id, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			JSONObject jsonObject = new JSONObject();
			// Only token and the category id are sent; this serviceCode needs no user or school
			// fields.
			jsonObject.put("serviceCode", "resClassify_zhouqi");
			jsonObject.put("token", token);
			jsonObject.put("classifyId", id);
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("data", jsonObject.toString()));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {

		}
	}

	/**
	 * 获取我的订阅列表
	 * 
	 * @param usercode 用户名
	 * @param token
	 * @param httpGetNetData
	 */
	public void getMySub(String usercode, String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			// Plain form fields rather than a JSON data field; the list is keyed by usercode with
			// the token alongside.
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("usercode", usercode));
			param.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/getMySubList.action");
		} catch (Exception e) {

		}
	}

	/**
	 * 删除订阅
	 * 
	 * @param subid 订阅id
	 * @param usercode 用户名
	 * @param httpGetNetData
	 */
	public void delMySub(String subid, String usercode, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			// Deletion sends only the subscription id and usercode, with no token.
			param.add(new BasicNameValuePair("subid", subid));
			param.add(new BasicNameValuePair("usercode", usercode));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/deleteMySub.action");
		} catch (Exception e) {

		}
	}

	/***
	 * 添加我的订阅
	 * 
	 * @param grade 年级id
	 * @param gradename 年级名称
	 * @param team 班级id
	 * @param teamname 班级名称
	 * @param course 科目id
	 * @param orgid 学校唯一码
	 * @param token
	 * @param httpGetNetData
	 */
	public void savaMySub(String grade, String gradename, String team, String teamname, String course, String orgid, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {

			// The subscription is wrapped as a one-element JSON array and sent under the field
			// courseset.coursename, with the token inside the object rather than as its own form
			// field.
			JSONArray jArray = new JSONArray();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("grade", grade);
			jsonObject.put("token", token);
			jsonObject.put("gradename", gradename);
			jsonObject.put("team", team);
			jsonObject.put("teamname", teamname);
			jsonObject.put("course", course);
			jsonObject.put("orgid", orgid);
			jArray.put(jsonObject);
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("courseset.coursename", jArray.toString()));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/saveOrUpdateMySub.action");
		} catch (Exception e) {

		}
	}

	/**
	 * 删除老师端订阅
	 * 
	 * @param jid 老师端用户名名
	 * @param token
	 * @param node
	 * @param httpGetNetData
	 */
	public void delServerNumber(String jid, String token, String node, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			// jid is sent twice, as jid and again as from.
			param.add(new BasicNameValuePair("jid", jid));
			param.add(new BasicNameValuePair("token", token));
			param.add(new BasicNameValuePair("node", node));
			param.add(new BasicNameValuePair("from", jid));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/del_memberfrompubsub.action");
		} catch (Exception e) {

		}
	}

	/**
	 * 添加老师端订阅
	 * 
	 * @param jid 老师端用户名名
	 * @param token
	 * @param node
	 * @param httpGetNetData
	 */
	public void addServerNumber(String jid, String token, String node, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("jid", jid));
			param.add(new BasicNameValuePair("token", token));
			param.add(new BasicNameValuePair("node", node));
			// type is always the string 1; unlike deletion there is no from field.
			param.add(new BasicNameValuePair("type", "1"));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/add_membertopubsub.action");
		} catch (Exception e) {

		}
	}

	/**
	 * 获取已订阅老师消息列表
	 * 
	 * @param publictype 老师类型
	 * @param channelid 老师唯一码
	 * @param pageIndex
	 * @param title 关键字
	 * @param jid 用户名
	 * @param httpGetNetData
	 */
	public void getServerList(String publictype, String channelid, String pageIndex, String title, String jid, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			// Channel, user, title keyword and page are posted raw, without the double encoding
			// the resource calls apply.
			param.add(new BasicNameValuePair("channelid", channelid));
			param.add(new BasicNameValuePair("jid", jid));
			param.add(new BasicNameValuePair("title", title));
			param.add(new BasicNameValuePair("pageIndex", pageIndex));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/search_pubsub.action");
		} catch (Exception e) {

		}
	}

	/**
	 * 获取老师资源列表
	 * 
	 * @param token ticket
	 * @param usercode 用户名
	 * @param username 显示名称
	 * @param schoolid 唯一码
	 * @param httpGetNetData
	 */
	public void getRmisList(String token, String usercode, String username, String schoolid, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			JSONObject jsonObject = new JSONObject();
			// Fetches the classification tree under bookCode nyfl with lever 2; getResClassify
			// uses the same serviceCode with lever 1.
			jsonObject.put("serviceCode", "resClassify_nongyetype");
			jsonObject.put("token", token);
			jsonObject.put("userCode", usercode);
			// username is double-encoded with UTF-8, the same as in the resource search.
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(username, "UTF-8"), "UTF-8"));
			jsonObject.put("schoolId", schoolid);
			jsonObject.put("bookCode", "nyfl");
			jsonObject.put("lever", "2");
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("data", jsonObject.toString()));

			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {

		}
	}

	/**
	 * 获取资源树下边的目录列表
	 * 
	 * @param id 目录id
	 * @param token
	 * @param usercode 用户名
	 * @param username 显示名称
	 * @param schoolid 学校唯一码
	 * @param httpGetNetData
	 */
	public void getKsImageById(String id, String token, String usercode, String username, String schoolid, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			JSONObject jsonObject = new JSONObject();
			// Same body as getRmisList plus ksId, but with serviceCode resClassify_one, so the
			// request is about the single node ksId.
			jsonObject.put("ksId", id);
			jsonObject.put("serviceCode", "resClassify_one");
			jsonObject.put("token", token);
			jsonObject.put("userCode", usercode);
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(username, "UTF-8"), "UTF-8"));
			jsonObject.put("schoolId", schoolid);
			jsonObject.put("bookCode", "nyfl");
			jsonObject.put("lever", "2");

			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("data", jsonObject.toString()));

			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {

		}
	}

	/**
	 * 保存资源推荐记录
	 * 
	 * @param resid 唯一码
	 * @param usercode 用户名
	 * @param username 显示名称
	 * @param groupid 群ID
	 * @param groupname 群组名称
	 * @param httpGetNetData
	 */
	public void getResShareHistory(String resid, String usercode, String username, String groupid, String groupname,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			JSONObject jsonObject = new JSONObject();
			// Records a recommendation of resid to a group; nothing is read from preferences, all
			// identity comes from the arguments.
			jsonObject.put("resId", resid);// 资源ID
			jsonObject.put("userCode", usercode);
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(username, "UTF-8"), "UTF-8"));
			jsonObject.put("groupId", groupid);// 班级id
			// The group name is double UTF-8 encoded like the user name, and goes under the key
			// goroupName as written.
			jsonObject.put("goroupName", URLEncoder.encode(URLEncoder.encode(groupname, "UTF-8"), "UTF-8"));// 班级名称
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("data", jsonObject.toString()));

			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/rms/phoneres/saveTuiJianJson.do");
		} catch (Exception e) {

		}

	}

	/**
	 * 获取资源的分享
	 * 
	 * @param usercode 用户名
	 * @param node 唯一码
	 * @param title 名称
	 * @param url 唯一码+名称
	 * @param username 显示名称
	 * @param pic 图片
	 * @param httpGetNetData
	 */
	public void getShareRes(String usercode, String node, String title, String url, String username, String pic,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			// The pattern formats the current time with the device's default locale and time zone
			// for the message text.
			SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("type", "22"));
			parms.add(new BasicNameValuePair("from", usercode));
			// jid is always empty and type is always the string 22; from carries usercode.
			parms.add(new BasicNameValuePair("jid", ""));
			parms.add(new BasicNameValuePair("node", node));
			// The content sentence joins username, the formatted time and the title in 《》 marks,
			// then encodes the whole sentence twice with UTF-8.
			parms.add(new BasicNameValuePair("content", URLEncoder.encode(URLEncoder.encode(username + "于" + dfs.format(new Date()) + "向您推荐了" + "《" + title + "》资源", "UTF-8"), "UTF-8")));
			// title and Pic are double-encoded too, while node and url go as the caller passes
			// them.
			parms.add(new BasicNameValuePair("title", URLEncoder.encode(URLEncoder.encode("《" + title + "》", "UTF-8"), "UTF-8")));
			parms.add(new BasicNameValuePair("url", url));
			parms.add(new BasicNameValuePair("Pic", URLEncoder.encode(URLEncoder.encode(pic, "UTF-8"), "UTF-8")));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute("http://service.example/get_messagesend.action");
		} catch (Exception e) {

		}
	}

	/**
	 * 获取资源老师的删除收藏
	 * 
	 * @param token
	 * @param shoucangid 收藏id
	 * @param httpGetNetData
	 */
	public void getDeletRestoreRes(String token, String shoucangid, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			JSONObject jsonObject = new JSONObject();
			// Deletes one favourite by shoucangid; no user code is sent, so the token is the only
			// identity in the request.
			jsonObject.put("token", token);
			jsonObject.put("shouCangId", shoucangid);
			jsonObject.put("serviceCode", "resCollection_delete");
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("data", jsonObject.toString()));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {

		}
	}

	/**
	 * 是否收藏了该资源
	 * 
	 * @param token
	 * @param resid 唯一码
	 * @param usercode 用户名
	 * @param httpGetNetData
	 */
	public void getIsRestoreRes(String token, String resid, String usercode, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			JSONObject jsonObject = new JSONObject();
			// Asks whether usercode has favourited resid; the answer arrives only through the
			// callback.
			jsonObject.put("token", token);
			jsonObject.put("userCode", usercode);
			jsonObject.put("serviceCode", "resCollection_user");
			jsonObject.put("resId", resid);
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("data", jsonObject.toString()));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {

		}
	}

	/**
	 * 获取资源的收藏
	 * 
	 * @param servicecode
	 * @param token
	 * @param resid 唯一码
	 * @param usercode 用户名
	 * @param username 显示名称
	 * @param schoolid 学校唯一码
	 * @param httpGetNetData
	 */
	public void getResourceRestore(String servicecode, String token, String resid, String usercode, String username, String schoolid,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("userCode", usercode);
			// serviceCode comes from the caller, so the same body can drive whichever favourite
			// operation the caller names.
			jsonObject.put("serviceCode", servicecode);
			jsonObject.put("resId", resid);
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(username, "UTF-8"), "UTF-8"));
			jsonObject.put("schoolId", schoolid);
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("data", jsonObject.toString()));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
		}
	}

	/**
	 * 获取分类列表
	 * 
	 * @param texttype
	 * @param usercode 用户名
	 * @param token
	 * @param schoolcode 学校唯一码
	 * @param httpGetNetData
	 */
	public void getNewsCategory(String texttype, String usercode, String token, String schoolcode, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("usercode", usercode));
			parms.add(new BasicNameValuePair("token", token));
			parms.add(new BasicNameValuePair("schoolcode", schoolcode));
			// texttype travels under the field name parentcode, alongside the user, token and
			// school code.
			parms.add(new BasicNameValuePair("parentcode", texttype));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute("http://service.example/interface/get_dictlist.action");
		} catch (Exception e) {

		}
	}

	/**
	 * 添加资源的评论
	 * 
	 * @param token
	 * @param resid 资源唯一码
	 * @param usercode 用户名
	 * @param username 显示名称
	 * @param schoolid 学校id
	 * @param resdesc 评论内容
	 * @param httpGetNetData
	 */
	public void getResourceAddDesc(String token, String resid, String usercode, String username, String schoolid, String resdesc,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("userCode", usercode);// 登录账号
			jsonObject.put("resId", resid);// 资源ID
			jsonObject.put("serviceCode", "resPingJia_add");
			// userName is encoded once here, while resDesc below is encoded twice.
			jsonObject.put("userName", URLEncoder.encode(username, "UTF-8"));// 用户姓名
			jsonObject.put("schoolId", schoolid);
			// str holds the first UTF-8 pass of the comment text and the next line applies the
			// second, so a space becomes + and then %2B.
			String str = URLEncoder.encode(resdesc, "UTF-8");
			jsonObject.put("resDesc", URLEncoder.encode(str, "UTF-8"));
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("data", jsonObject.toString()));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
		}
	}

	/**
	 * 获取资源的评论列表
	 * 
	 * @param token
	 * @param resid 资源唯一码
	 * @param page 页码
	 * @param usercode 用户名
	 * @param username 显示名称
	 * @param pagecount 每页显示条数
	 * @param schoolid 学校唯一码
	 * @param httpGetNetData
	 */
	public void getResourceDescList(String token, String resid, String page, String usercode, String username, String pagecount, String schoolid,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", token);
			jsonObject.put("page", page);
			jsonObject.put("resId", resid);
			jsonObject.put("schoolId", schoolid);
			jsonObject.put("serviceCode", "resPingJia_list");
			jsonObject.put("pageCount", pagecount);
			jsonObject.put("userCode", usercode);
			// Unlike getResourceAddDesc, userName here is double-encoded; page and pagecount pass
			// through as strings.
			jsonObject.put("userName", URLEncoder.encode(URLEncoder.encode(username, "UTF-8"), "UTF-8"));
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("data", jsonObject.toString()));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
		}
	}

	/**
	 * 根据条件取已阅未阅列表
	 * 
	 * @param url 请求地址
	 * @param messageid 消息id
	 * @param page 页数
	 * @param token
	 * @param toread 未阅已阅标记
	 * @param httpGetNetData
	 */
	public void getNotifyReadedList(String url, String messageid, String page, String token, String toread, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			// The endpoint comes from url, so these notice methods post to whatever address the
			// caller supplies; toread is passed through unchanged.
			parms.add(new BasicNameValuePair("boxmessage.messageid", messageid));
			parms.add(new BasicNameValuePair("pageIndex", page));
			parms.add(new BasicNameValuePair("toread", toread));
			parms.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(url);
		} catch (Exception e) {

		}
	}

	/**
	 * 回复列表
	 * 
	 * @param url 请求地址
	 * @param messageid 消息id
	 * @param page 页数
	 * @param token
	 * @param httpGetNetData
	 */
	public void getNotifyReplayList(String url, String messageid, String page, String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			// Same fields as the read list but without toread, sent to the caller's url.
			parms.add(new BasicNameValuePair("boxmessage.messageid", messageid));
			parms.add(new BasicNameValuePair("pageIndex", page));
			parms.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(url);
		} catch (Exception e) {

		}
	}

	/**
	 * 取回复数量
	 * 
	 * @param url 请求地址
	 * @param messageid 消息id
	 * @param readjid 用户名
	 * @param token
	 * @param httpGetNetData
	 */
	public void getNotifyReplayCount(String url, String messageid, String readjid, String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			// Asks for the reply count of messageid for readjid, sent to the caller's url.
			parms.add(new BasicNameValuePair("boxmessage.messageid", messageid));
			parms.add(new BasicNameValuePair("readjid", readjid));
			parms.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(url);
		} catch (Exception e) {

		}
	}

	/**
	 * 回复通知消息
	 * 
	 * @param url 地址
	 * @param messageid 消息id
	 * @param sendid 聊天id
	 * @param readjid 用户名
	 * @param content 内容
	 * @param token
	 * @param httpGetNetData
	 */
	public void getNotifyReplay(String url, String messageid, String sendid, String readjid, String content, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			// The reply content is posted raw, without the double encoding the resource calls use,
			// and readjid goes under smsback.usercode.
			parms.add(new BasicNameValuePair("smsback.messageid", messageid));
			parms.add(new BasicNameValuePair("smsback.sendid", sendid));
			parms.add(new BasicNameValuePair("smsback.content", content));
			parms.add(new BasicNameValuePair("smsback.usercode", readjid));
			parms.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(url);
		} catch (Exception e) {

		}
	}

	/**
	 * 获取根节点下边目录
	 * 
	 * @param bookcode 目录唯一码
	 * @param ksid 唯一码
	 * @param token
	 * @param httpGetNetData
	 */
	public void getResClassify(String bookcode, String ksid, String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			JSONObject jsonObject = new JSONObject();
			// Top-level classification request: lever 1 with the caller's bookcode and ksid;
			// failures here are printed rather than silently dropped.
			jsonObject.put("lever", "1");
			jsonObject.put("bookCode", bookcode);
			jsonObject.put("ksId", ksid);
			jsonObject.put("token", token);
			jsonObject.put("serviceCode", "resClassify_nongyetype");
			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("data", jsonObject.toString()));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute("http://service.example/rms/iphoneInterface/iphoneServlet.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取资源列表
	 * 
	 * @param url
	 * @param param
	 * @param httpGetNetData
	 */
	public void getResListForData(String url, List<NameValuePair> param, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			// Generic POST used by the school-list methods below; param and url are passed
			// straight to HttpPostNetData.
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取新闻列表
	 * 
	 * @param url
	 * @param param
	 * @param httpGetNetData
	 */
	public void getNewsListForData(String url, List<NameValuePair> param, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			// Same body as getResListForData; the two differ only in name.
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取课堂学堂学校列表
	 * 
	 * @param httpGetNetData
	 * @param page 页数
	 */
	public void getSchoolList(HttpGetNetData.HttpGetInterFace httpGetNetData, int page) {
		try {
			String url = "http://service.example/HttpIServiceMgr";
			// Envelope in the device-command style but with no sid or sim, posted through
			// getResListForData, so the reply reaches the HttpGetInterFace callback rather than a
			// GetNetData handler.
			JSONObject sonObject = new JSONObject();
			sonObject.put("command", "schoolList");
			sonObject.put("commDesc", "schoolList");
			sonObject.put("timeStamp", "");
			sonObject.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			JSONObject valueJson = new JSONObject();
			valueJson.put("username", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			valueJson.put("page", page);
			// Each page requests up to 100 schools, so page 2 asks for the second hundred.
			valueJson.put("pagecount", 100);
			sonObject.put("data", valueJson);

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("data", sonObject.toString()));
			getResListForData(url, parms, httpGetNetData);
		} catch (Exception e) {

		}
	}

	/**
	 * 学校学堂搜索学校列表
	 * 
	 * @param httpGetNetData
	 * @param text 搜索条件
	 * @param page
	 */
	public void searchSchool(HttpGetNetData.HttpGetInterFace httpGetNetData, String text, int page) {
		try {
			String url = "http://service.example/HttpIServiceMgr";
			JSONObject sonObject = new JSONObject();
			// Same as getSchoolList with schoolname added; this envelope has no timeStamp key.
			sonObject.put("command", "schoolSearch");
			sonObject.put("commDesc", "schoolSearch");
			sonObject.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			JSONObject valueJson = new JSONObject();
			valueJson.put("username", PreferencesUtils.getSharePreStr(mContext, "USER_NAME"));
			valueJson.put("schoolname", text);
			valueJson.put("page", page);
			valueJson.put("pagecount", 100);
			sonObject.put("data", valueJson);

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("data", sonObject.toString()));
			getResListForData(url, parms, httpGetNetData);
		} catch (Exception e) {
		}
	}

	/**
	 * 获取学校精彩活动列表
	 * 
	 * @param httpGetNetData
	 * @param id 学校id
	 */
	public void getSchoolVideoList(HttpGetNetData.HttpGetInterFace httpGetNetData, String id) {
		try {
			String url = "http://service.example/HttpIServiceMgr";
			JSONObject sonObject = new JSONObject();
			sonObject.put("command", "schoolVideoList");
			sonObject.put("commDesc", "schoolVideoList");
			sonObject.put("timeStamp", "");
			sonObject.put("encodeStr", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
			JSONObject valueJson = new JSONObject();
			// Only the school id is sent; there is no user name and no paging.
			valueJson.put("schoolid", id);
			sonObject.put("data", valueJson);

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("data", sonObject.toString()));
			getResListForData(url, parms, httpGetNetData);
		} catch (Exception e) {

		}
	}

	/**
	 * 上报手机信息到服务器
	 * 
	 * @param phoneInfo 手机信息
	 */
	public void reportSeverDevicesInfo(PhoneInfo phoneInfo) {
		try {
			// The query string starts with phone.system set to android and appends phone.system
			// again further down with the encoded getSystem value, so both reach the server.
			String url = "http://service.example/regphone.action?phone.system=android";
			// usercode is trimmed, and only systemversion and system are URL-encoded with the
			// default charset; the rest are appended as returned. A null from getUsercode,
			// getSystemversion or getSystem throws, which is printed, and nothing is sent.
			url = url + "&phone.usercode=" + phoneInfo.getUsercode().trim();
			url = url + "&phone.systemversion=" + URLEncoder.encode(phoneInfo.getSystemversion());
			url = url + "&phone.system=" + URLEncoder.encode(phoneInfo.getSystem());
			url = url + "&phone.softvesion=" + phoneInfo.getSoftvesion();
			url = url + "&phone.network=" + phoneInfo.getNetwork();
			url = url + "&phone.uuid=" + phoneInfo.getUuid();
			url = url + "&phone.machinecode=" + phoneInfo.getMachinecode();
			url = url + "&phone.resolution=" + phoneInfo.getResolution();

			// No callback is given, so nothing reports the outcome of this request back to a
			// caller.
			HttpGetNetData task = new HttpGetNetData(null, mContext, false);
			task.execute(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册用户
	 * 
	 * @param area 地区代码
	 * @param phone 用户名
	 * @param username 用户名
	 * @param password 密码
	 * @param industryName 单位
	 * @param industryScale 单位规模
	 * @param industryUnit 师生信息
	 * @param idCardPic 身份证照片
	 * @param httpGetNetData
	 */
	public void registerAccord(String area, String phone, String username, String password, String industryName, String industryScale, String industryUnit, String idCardPic, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phone", phone);
			jsonObject.put("username", username);
			jsonObject.put("orgid", area);
			// The password is sent only as its getMD5 digest, without the upper-casing changePwd
			// applies to a new password.
			jsonObject.put("password", Utils.getMD5(password));
			// Optional fields are added only when TextUtils.isEmpty is false, meaning non-null and
			// non-empty, so absent values are left out rather than sent as empty strings.
			if (!TextUtils.isEmpty(industryName))
				jsonObject.put("vchar7", industryName);
			if (!TextUtils.isEmpty(industryScale))
				jsonObject.put("vchar8", industryScale);
			if (!TextUtils.isEmpty(industryUnit))
				jsonObject.put("vchar3", industryUnit);
			if (!TextUtils.isEmpty(idCardPic))
				jsonObject.put("idcard_pic", idCardPic);
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			param.add(new BasicNameValuePair("data", jsonObject.toString()));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/registUser.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取地区信息
	 * 
	 * @param httpGetNetData
	 */
	public void getLocation(HttpGetNetData.HttpGetInterFace httpGetNetData) {
		// No try block here: the area list is fetched with a plain GET carrying no parameters.
		String url = "http://service.example/amis/getAreaJson.action";
		HttpGetNetData task = new HttpGetNetData(httpGetNetData, mContext, false);
		task.execute(url);
	}

	/**
	 * 我的行业讨论列表
	 * 
	 * @param newstr
	 * @param startId 开始id
	 * @param num 每页显示条数
	 * @param probid 行业问题id
	 * @param userCode 用户名
	 * @param token
	 * @param httpGetNetData 回调接口
	 */
	public void getMyQuestionDiscussList(String newstr, String startId, String num, String probid, String userCode, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {
			// The discussion-reply lists share one field set; they differ only in endpoint, this
			// one fixed and the next three taken from StudyApplication constants.
			String UrlStr = "http://service.example/problemReplayList.action";

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("probid", probid));
			parms.add(new BasicNameValuePair("newstr", newstr));
			parms.add(new BasicNameValuePair("startid", startId));
			parms.add(new BasicNameValuePair("num", num));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 生态农业讨论列表
	 * 
	 * @param newstr
	 * @param startId 开始id
	 * @param num 每页显示条数
	 * @param probid 行业问题id
	 * @param userCode 用户名
	 * @param token
	 * @param httpGetNetData 回调接口
	 */
	public void getStudyForumDiscussList(String newstr, String startId, String num, String probid, String userCode, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {
			// Endpoint taken from StudyApplication.STUDYFORUM_REPLAYLIST; the fields match
			// getMyQuestionDiscussList.
			String UrlStr = StudyApplication.STUDYFORUM_REPLAYLIST;

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("probid", probid));
			parms.add(new BasicNameValuePair("newstr", newstr));
			parms.add(new BasicNameValuePair("startid", startId));
			parms.add(new BasicNameValuePair("num", num));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发布型号讨论列表
	 * 
	 * @param newstr
	 * @param startId 开始id
	 * @param num 每页显示条数
	 * @param probid 行业问题id
	 * @param userCode 用户名
	 * @param token
	 * @param httpGetNetData 回调接口
	 */
	public void getPublishDiscussList(String newstr, String startId, String num, String probid, String userCode, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {
			// Endpoint taken from StudyApplication.Publish_REPLAYLIST; the fields match the other
			// reply lists.
			String UrlStr = StudyApplication.Publish_REPLAYLIST;

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("probid", probid));
			parms.add(new BasicNameValuePair("newstr", newstr));
			parms.add(new BasicNameValuePair("startid", startId));
			parms.add(new BasicNameValuePair("num", num));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 信箱讨论列表
	 * 
	 * @param newstr
	 * @param startId 开始id
	 * @param num 每页显示条数
	 * @param probid 行业问题id
	 * @param userCode 用户名
	 * @param token
	 * @param httpGetNetData 回调接口
	 */
	public void getMailDiscussList(String newstr, String startId, String num, String probid, String userCode, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {
			// Endpoint taken from StudyApplication.Mail_REPLAYLIST; the fields match the other
			// reply lists.
			String UrlStr = StudyApplication.Mail_REPLAYLIST;

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("probid", probid));
			parms.add(new BasicNameValuePair("newstr", newstr));
			parms.add(new BasicNameValuePair("startid", startId));
			parms.add(new BasicNameValuePair("num", num));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取行业讨论列表
	 * 
	 * @param newstr setOne 下拉 为0 默认即是 return_unreadlist 获取新问题列表 为1 下拉更多时 为2
	 * @param startId 开始id
	 * @param num 每页显示条数
	 * @param type 问题状态
	 * @param QuestionTypeId 问题id
	 * @param userCode 用户名
	 * @param token
	 * @param httpGetNetData 回调接口
	 */
	public void getMyQuestionList(String newstr, String startId, String num, String type, String QuestionTypeId, String userCode, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {
			String UrlStr = "http://service.example/problemList.action";

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("newstr", newstr));
			parms.add(new BasicNameValuePair("startid", startId));
			parms.add(new BasicNameValuePair("num", num));
			parms.add(new BasicNameValuePair("type", type));
			// QuestionTypeId is posted under probtype and type under type, each unchanged.
			parms.add(new BasicNameValuePair("probtype", QuestionTypeId));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));

			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same fields as getMyQuestionList plus modelcode, posted to the
	 * StudyApplication.STUDYFORUM_LIST endpoint.
	 */
	public void getStudyForumList(String modelcode, String newstr, String startId, String num, String type, String QuestionTypeId, String userCode,
			String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {
			String UrlStr = StudyApplication.STUDYFORUM_LIST;

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("newstr", newstr));
			parms.add(new BasicNameValuePair("startid", startId));
			parms.add(new BasicNameValuePair("num", num));
			parms.add(new BasicNameValuePair("type", type));
			parms.add(new BasicNameValuePair("probtype", QuestionTypeId));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			parms.add(new BasicNameValuePair("modelcode", modelcode));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same fields as getStudyForumList plus orgid, posted to the StudyApplication.Publish_LIST
	 * endpoint.
	 */
	public void getPublishList(String orgid, String modelcode, String newstr, String startId, String num, String type, String QuestionTypeId,
			String userCode, String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {
			String UrlStr = StudyApplication.Publish_LIST;

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("newstr", newstr));
			parms.add(new BasicNameValuePair("startid", startId));
			parms.add(new BasicNameValuePair("num", num));
			parms.add(new BasicNameValuePair("type", type));
			parms.add(new BasicNameValuePair("probtype", QuestionTypeId));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			parms.add(new BasicNameValuePair("modelcode", modelcode));
			parms.add(new BasicNameValuePair("orgid", orgid));

			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same fields as getStudyForumList posted to StudyApplication.Mail_LIST, with an optional
	 * integer status filter.
	 */
	public void getMailList(int status, String modelcode, String newstr, String startId, String num, String type, String QuestionTypeId,
			String userCode, String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {
			String UrlStr = StudyApplication.Mail_LIST;

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("newstr", newstr));
			parms.add(new BasicNameValuePair("startid", startId));
			parms.add(new BasicNameValuePair("num", num));
			parms.add(new BasicNameValuePair("type", type));
			parms.add(new BasicNameValuePair("probtype", QuestionTypeId));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			parms.add(new BasicNameValuePair("modelcode", modelcode));
			// A status of -1 leaves the field out; any other value is sent as its decimal string,
			// so 2 is sent as 2.
			if (status != -1) {
				parms.add(new BasicNameValuePair("status", status + ""));
			}
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void searchMyQuestionList(String content, String startId, String userCode, String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {

			String UrlStr = "http://service.example/problemSearchList.action";

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("probcontent", content));
			// startid is sent only when neither empty nor null; equals on the literal tolerates
			// null and the null test then excludes it, so a first-page search simply omits
			// startid.
			if (!"".equals(startId) && startId != null)
				parms.add(new BasicNameValuePair("startid", startId));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same search as searchMyQuestionList plus modelcode, posted to
	 * StudyApplication.STUDYFORUM_SEARCH.
	 */
	public void searchStudyForumList(String modelcode, String content, String startId, String userCode, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {

			String UrlStr = StudyApplication.STUDYFORUM_SEARCH;

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("probcontent", content));
			if (!"".equals(startId) && startId != null)
				parms.add(new BasicNameValuePair("startid", startId));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			parms.add(new BasicNameValuePair("modelcode", modelcode));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same search plus modelcode and orgid, posted to StudyApplication.Publish_SEARCH.
	 */
	public void searchPublishList(String orgid, String modelcode, String content, String startId, String userCode, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {

			String UrlStr = StudyApplication.Publish_SEARCH;

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("probcontent", content));
			if (!"".equals(startId) && startId != null)
				parms.add(new BasicNameValuePair("startid", startId));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			parms.add(new BasicNameValuePair("modelcode", modelcode));
			parms.add(new BasicNameValuePair("orgid", orgid));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same search plus modelcode and type, posted to StudyApplication.Mail_SEARCH.
	 */
	public void searchMailList(String type, String modelcode, String content, String startId, String userCode, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {

			String UrlStr = StudyApplication.Mail_SEARCH;

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("probcontent", content));
			if (!"".equals(startId) && startId != null)
				parms.add(new BasicNameValuePair("startid", startId));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			parms.add(new BasicNameValuePair("modelcode", modelcode));
			parms.add(new BasicNameValuePair("type", type));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 搜索我的预约
	 * 
	 * @param appcontent
	 * @param newstr
	 * @param num
	 * @param startid
	 * @param userCode
	 * @param token
	 * @param httpGetNetData
	 */
	public void searchMyReservationList(String appcontent, String newstr, String num, String startid, String userCode, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			// Shares its endpoint with getMyReservationList; the appcontent field carries the
			// search text.
			String UrlStr = "http://service.example/appointList.action";

			List<NameValuePair> parms = new ArrayList<NameValuePair>(6);
			parms.add(new BasicNameValuePair("appcontent", appcontent));
			parms.add(new BasicNameValuePair("newstr", newstr));
			parms.add(new BasicNameValuePair("num", num));
			if (!"".equals(startid) && startid != null)
				parms.add(new BasicNameValuePair("startid", startid));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取我的预约详细信息列表
	 * 
	 * @param newstr 下拉 为1 下拉更多时 为-1
	 * @param startId 开始id
	 * @param num 每页显示条数
	 * @param status 状态
	 * @param apptype 预约类型
	 * @param userCode 用户名
	 * @param token
	 * @param httpGetNetData 回调接口
	 */
	public void getMyReservationList(String newstr, String startid, String num, String status, String apptype, String userCode, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			String UrlStr = "http://service.example/appointList.action";

			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("newstr", newstr));
			// startid is always sent here, even when empty, while status and apptype below are
			// dropped when null or empty.
			parms.add(new BasicNameValuePair("startid", startid));
			parms.add(new BasicNameValuePair("num", num));
			if (status != null && !"".equals(status))
				parms.add(new BasicNameValuePair("status", status));
			if (apptype != null && apptype.length() > 0)
				parms.add(new BasicNameValuePair("apptype", apptype));
			parms.add(new BasicNameValuePair("usercode", userCode));
			parms.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void getUserList(String jid, String page, String count, String role, String fenleicode, String isAll, String areaId, String userCode,
			String token, HttpGetNetData.HttpGetInterFace httpGetInterFace) {
		try {
			String UrlStr = "http://service.example/search_user.action";

			// Capacity 7 is only the starting size; up to nine pairs are added and the list grows
			// as needed.
			List<NameValuePair> parms = new ArrayList<NameValuePair>(7);
			parms.add(new BasicNameValuePair("jid", jid));
			parms.add(new BasicNameValuePair("page", page));
			parms.add(new BasicNameValuePair("count", count));
			parms.add(new BasicNameValuePair("role", role));
			parms.add(new BasicNameValuePair("isAll", isAll));
			parms.add(new BasicNameValuePair("loginUsercode", userCode));

			// fenleicode and areaId are omitted when null or empty, and areaId goes under the
			// lower-case name areaid.
			if (!"".equals(fenleicode) && fenleicode != null)
				parms.add(new BasicNameValuePair("fenleicode", fenleicode));
			if (!"".equals(areaId) && areaId != null)
				parms.add(new BasicNameValuePair("areaid", areaId));
			parms.add(new BasicNameValuePair("token", token));

			HttpPostNetData task = new HttpPostNetData(httpGetInterFace, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void getUserInfo(String jid, String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {

		try {
			String UrlStr = "http://service.example/get_userinfo.action";
			List<NameValuePair> parms = new ArrayList<NameValuePair>(5);
			// Profile request for jid, authorised by token; the reply arrives through the
			// callback.
			parms.add(new BasicNameValuePair("jid", jid));
			parms.add(new BasicNameValuePair("token", token));

			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute(UrlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// *********************************社区相关*************//
	/**
	 * 获取社区讨论列表
	 * 
	 * @param newstr
	 * @param startid 开始id
	 * @param num 请求的最新或最旧的行业讨论条数
	 * @param circleId 社区id
	 * @param usercode 用户id
	 * @param token ticket验证
	 * @param httpGetNetData
	 */
	public void loadCircleDiscussList(String newstr, String startid, String num, String circleId, String usercode, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("newstr", newstr));
			parms.add(new BasicNameValuePair("startid", startid));
			parms.add(new BasicNameValuePair("num", num));
			// circleId is posted under the dotted field name circleReply.circle_id.
			parms.add(new BasicNameValuePair("circleReply.circle_id", circleId));
			parms.add(new BasicNameValuePair("usercode", usercode));
			parms.add(new BasicNameValuePair("token", token));

			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute("http://service.example/circleReplayList.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取社区列表
	 * 
	 * @param newstr
	 * @param startid 开始id
	 * @param num 请求的最新或最旧的列表中条目的数目
	 * @param type 社区列表类型
	 * @param createUserAccount 社区的创建人
	 * @param usercode 用户id
	 * @param token ticket验证
	 * @param httpGetNetData 回调接口
	 */
	public void loadCircleList(String newstr, String startid, String num, String type, String createUserAccount, String usercode, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			parms.add(new BasicNameValuePair("newstr", newstr));
			parms.add(new BasicNameValuePair("startid", startid));
			parms.add(new BasicNameValuePair("token", token));
			parms.add(new BasicNameValuePair("num", num));
			parms.add(new BasicNameValuePair("type", type));
			parms.add(new BasicNameValuePair("usercode", usercode));
			// The creator filter is added only when createUserAccount is neither null nor empty.
			if (createUserAccount != null && !"".equals(createUserAccount)) {
				parms.add(new BasicNameValuePair("circle.create_user_account", createUserAccount));
			}
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute("http://service.example/circleList.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取我的班级信息列表
	 * 
	 * @param usercode 用户名
	 * @param token
	 * @param httpGetNetData
	 */
	public void getMyClassList(String usercode, String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> param = new ArrayList<NameValuePair>(1);
			// Class list keyed by usercode with its token, posted as plain form fields.
			param.add(new BasicNameValuePair("usercode", usercode));
			param.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, param);
			task.execute("http://service.example/getMyClassList.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取最新活动列表
	 * 
	 * @param limit 条数
	 * @param start 开始条目
	 * @param readjid 当前用户id
	 * @param token ticket验证
	 * @param httpGetNetData 回调接口
	 */
	public void loadActivityList(String limit, String start, String readjid, String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			// start and limit page through the activity list, with readjid identifying the current
			// user.
			parms.add(new BasicNameValuePair("limit", limit));
			parms.add(new BasicNameValuePair("readjid", readjid));
			parms.add(new BasicNameValuePair("token", token));
			parms.add(new BasicNameValuePair("start", start));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute("http://service.example//activity/client/activity/activityList.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 参与活动列表
	 * 
	 * @param activity_id 参加活动
	 * @param type 活动类型
	 * @param limit 条数
	 * @param start 开始条目
	 * @param readjid 当前用户id
	 * @param token ticket验证
	 * @param httpGetNetData 回调接口
	 */
	public void loadEventReplyList(String activity_id, String type, String limit, String start, String readjid, String token,
			HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			// activity_id and type select the entries; start and limit page through them.
			parms.add(new BasicNameValuePair("activity_id", activity_id));
			parms.add(new BasicNameValuePair("type", type));
			parms.add(new BasicNameValuePair("limit", limit));
			parms.add(new BasicNameValuePair("readjid", readjid));
			parms.add(new BasicNameValuePair("token", token));
			parms.add(new BasicNameValuePair("start", start));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute("http://service.example/activity/client/reply/replyList.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 参与活动评论列表
	 * 
	 * @param start 开始条目
	 * @param limit 条数
	 * @param reply_id 参与活动id
	 * @param userCode 当前用户id
	 * @param token ticket验证
	 * @param httpGetNetData 回调接口
	 */
	public void loadReplyDiscuss(String start, String limit, String reply_id, String userCode, String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			// The parameter names differ from the field names: start is posted as startid and
			// userCode as readjid.
			parms.add(new BasicNameValuePair("reply_id", reply_id));
			parms.add(new BasicNameValuePair("limit", limit));
			parms.add(new BasicNameValuePair("readjid", userCode));
			parms.add(new BasicNameValuePair("token", token));
			parms.add(new BasicNameValuePair("startid", start));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute("http://service.example/activity/client/reply/commentList.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取活动详情
	 * 
	 * @param activity_id 活动id
	 * @param readjid 当前用户id
	 * @param token ticket验证
	 * @param httpGetNetData
	 */
	public void getActivityInfo(String activity_id, String readjid, String token, HttpGetNetData.HttpGetInterFace httpGetNetData) {
		try {
			List<NameValuePair> parms = new ArrayList<NameValuePair>(1);
			// The activity id goes under the dotted name activityBaseinfo.activity_id.
			parms.add(new BasicNameValuePair("activityBaseinfo.activity_id", activity_id));
			parms.add(new BasicNameValuePair("readjid", readjid));
			parms.add(new BasicNameValuePair("token", token));
			HttpPostNetData task = new HttpPostNetData(httpGetNetData, mContext, false, parms);
			task.execute("http://service.example/activity/client/activity/activityDetail.action");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ********************社区相关*****************//

	public interface HttpInterface {
		/**
		 * Callback contract for the GetNetData-based requests; the handler objects above are built
		 * with an implementation of it.
		 */
		public void onStart();

		/**
		 * onResult carries the GetNetData state, the result text and a type string; the meaning of
		 * type depends on the handler that calls it.
		 */
		public void onResult(GetNetData.GETDATA_STATE state, String result, String type);
	}

}
