/*
 * Holds the one live XMPP connection used for instant messaging. Login builds a plaintext
 * connection to StudyApplication.HOST and registers the incoming-message listener before
 * connecting. It then publishes the adapter as the singleton and sends a first ping. The ping sets
 * a wake-up alarm that fires PongTimeoutAlarmReceiver unless the server answers in time. Outgoing
 * messages are JSON bodies, and onMessage parses the same keys from incoming ones before storing
 * them as notifications in the local database.
 */
package com.mx.torvazo.kernel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mx.torvazo.PongTimeoutAlarmReceiver;
import com.mx.torvazo.StudyApplication;
import com.mx.torvazo.db.DBManager;
import com.mx.torvazo.model.StudyMessage;
import com.mx.torvazo.model.StudyRouster;

import org.jivesoftware.smack.ConnectionConfiguration.SecurityMode;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.ping.PingManager;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;

/**
 * IM连接：登录、心跳（带超时闹钟）、收发消息、添加好友
 */
public class StudyConnectionAdapter {
	/** 心跳应答的超时 */
	private static final long PONG_TIMEOUT = 30 * 1000;
	/**
	 * Set only after a successful login and cleared by disconnect of that same adapter.
	 */
	private static StudyConnectionAdapter sInstance;
	private final Context mContext;
	private final XMPPTCPConnection mConnection;

	private StudyConnectionAdapter(Context context, XMPPTCPConnection connection) {
		mContext = context.getApplicationContext();
		mConnection = connection;
	}

	/** @return 当前连接，没有登录过时为null */
	public static StudyConnectionAdapter instance() {
		return sInstance;
	}

	/**
	 * 断开旧连接后以该账号登录，然后发送心跳（不可在主线程调用）
	 */
	public static synchronized StudyConnectionAdapter login(Context context, String account, String password) throws Exception {
		if (sInstance != null) {
			sInstance.disconnect();
		}
		XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder().setXmppDomain(StudyApplication.HOST)
				.setHost(StudyApplication.HOST).setPort(StudyApplication.PORT).setSecurityMode(SecurityMode.disabled)
				.setUsernameAndPassword(account, password).build();
		final StudyConnectionAdapter adapter = new StudyConnectionAdapter(context, new XMPPTCPConnection(config));
		// The listener goes on before connect so messages delivered right after login are not
		// missed.
		ChatManager.getInstanceFor(adapter.mConnection).addIncomingListener((from, message, chat) -> adapter.onMessage(from, message));
		adapter.mConnection.connect().login();
		sInstance = adapter;
		adapter.ping();
		return adapter;
	}

	public boolean isAuthenticated() {
		return mConnection.isAuthenticated();
	}

	/** 心跳：发送前设好超时闹钟，收到应答即取消 */
	public void ping() throws Exception {
		AlarmManager alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + PONG_TIMEOUT, pongTimeoutIntent());
		if (PingManager.getInstanceFor(mConnection).pingMyServer(false, PONG_TIMEOUT)) {
			stopPongTimeoutAlarm();
		}
	}

	public void stopPongTimeoutAlarm() {
		((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE)).cancel(pongTimeoutIntent());
	}

	/**
	 * Same target class and request code 0 every time, so the PendingIntent used by cancel matches
	 * the one set in ping.
	 */
	private PendingIntent pongTimeoutIntent() {
		return PendingIntent.getBroadcast(mContext, 0, new Intent(mContext, PongTimeoutAlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/** 发给msg.getToJid()；消息体为消息与我的名称、头像的JSON */
	public void sendMessage(StudyMessage msg, String myName, String myImageURL) throws Exception {
		JSONObject body = new JSONObject();
		body.put("textContent", msg.getTextContent());
		body.put("messageType", msg.getMessageType());
		body.put("name", myName);
		body.put("imageURL", myImageURL);
		Chat chat = ChatManager.getInstanceFor(mConnection).chatWith(JidCreate.entityBareFrom(msg.getToJid()));
		chat.send(body.toString());
	}

	/** 在服务器上添加好友并请求订阅 */
	public void addRouster(StudyRouster rouster) throws Exception {
		Roster.getInstanceFor(mConnection).createItemAndRequestSubscription(JidCreate.entityBareFrom(rouster.getJid()),
				rouster.getNickName(), null);
	}

	/**
	 * The alarm is cancelled before disconnecting so no timeout fires for a closed connection.
	 * sInstance is cleared only when it still points here, so a stale adapter cannot wipe a newer
	 * one.
	 */
	public void disconnect() {
		stopPongTimeoutAlarm();
		mConnection.disconnect();
		if (sInstance == this) {
			sInstance = null;
		}
	}

	/** 收到的消息存入通知；类型200为好友申请 */
	private void onMessage(EntityBareJid from, Message message) {
		try {
			JSONObject body = new JSONObject(message.getBody());
			StudyMessage msg = new StudyMessage();
			msg.setTextContent(body.optString("textContent"));
			msg.setMessageType(body.optInt("messageType"));
			msg.setToJid(from.toString());
			msg.setToName(body.optString("name"));
			msg.setToImageURL(body.optString("imageURL"));
			msg.setGroupJid(from.toString());
			if (msg.getMessageType() == 200) {
				msg.setGroupJid("xinpengyou");
				msg.setNote(msg.getToJid() + "," + msg.getToName() + "," + msg.getToImageURL());
			}
			msg.setStatus(0);
			msg.setTime(System.currentTimeMillis());
			DBManager.Instance(mContext).getNotifyMessageDb().insert(msg);
		} catch (JSONException e) {
			Log.w("StudyConnectionAdapter", "消息格式错误：" + message.getBody());
		}
	}
}
