/*
 * Lists friend requests with an agree and a refuse button on each row. onCreate clears the
 * new-friend badge, loads up to 200 request messages into list and registers on EventBus. Each
 * button sends a reply in the background (type 201 to agree, 202 to refuse), records its row in
 * selPosition and posts an addFriend event. The event handler then deletes that request, announces
 * the deletion and reloads the list; agreeing also adds the requester to the roster when missing.
 */
package com.mx.torvazo.piccdj.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.campus.activity.BaseActivity;
import com.mx.torvazo.Interceptor.IMessageEvent;
import com.mx.torvazo.Interceptor.IRousterAddEvent;
import com.mx.torvazo.asynctask.AddRousterAsyn;
import com.mx.torvazo.asynctask.SendMessageAsynEx;
import com.mx.torvazo.db.DBManager;
import com.mx.torvazo.group.ImageAsy;
import com.mx.torvazo.kernel.KernerHouse;
import com.mx.torvazo.model.StudyMessage;
import com.mx.torvazo.model.StudyRouster;
import com.mx.torvazo.piccdj.R;
import com.mx.torvazo.utils.NetwokUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FriendHandleActivity extends BaseActivity implements View.OnClickListener {
	private ListView listView;
	private NewFriendAdapter adapter;
	private StudyRouster my;
	/**
	 * The adapter reads this instance directly; loadData clears and refills it rather than
	 * replacing it, so the adapter stays in step.
	 */
	private List<StudyMessage> list = new ArrayList<StudyMessage>();
	private ImageAsy imageAsy;
	/**
	 * Row of the last pressed agree or refuse button; at -1 the handler's list lookup throws and
	 * the update is skipped.
	 */
	private int selPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_list_view);
		((TextView) findViewById(R.id.content_info)).setText("好友申请");
		findViewById(R.id.right_btn).setVisibility(View.GONE);
		findViewById(R.id.back).setOnClickListener(this);
		my = KernerHouse.instance().getMyInfo(this);
		imageAsy = new ImageAsy(this, R.drawable.head_boy);
		listView = (ListView) findViewById(R.id.common_list);
		// loadData runs this same status update after every reload, so the badge stays cleared on
		// each refresh.
		DBManager.Instance(this).getNotifyMessageDb().updateMessageStatusByGroupJid(1, "xinpengyou");/* 将新朋友去除角标 */
		loadData();
		adapter = new NewFriendAdapter();
		listView.setAdapter(adapter);
		// Registered after the adapter exists, since the event handler calls notifyDataSetChanged
		// on it.
		EventBus.getDefault().register(this);
	}

	public void loadData() {
		list.clear();
		// 200 caps how many request messages are loaded.
		DBManager.Instance(this).getNotifyMessageDb().queryChatMessageListByMessageType(list, 200);
		DBManager.Instance(this).getNotifyMessageDb().updateMessageStatusByGroupJid(1, "xinpengyou");
	}

	public class NewFriendAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			Holder holder;
			if (convertView == null) {
				// Rows are inflated once and their child views cached in a Holder on the tag, so
				// recycled rows skip findViewById.
				convertView = View.inflate(FriendHandleActivity.this, R.layout.list_newfriend_item, null);
				holder = new Holder();
				holder.headphoto = (ImageView) convertView.findViewById(R.id.head_photo);
				holder.message = (TextView) convertView.findViewById(R.id.message);
				holder.agree = (TextView) convertView.findViewById(R.id.btn_agree);
				holder.refuse = (TextView) convertView.findViewById(R.id.btn_refuse);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			final StudyMessage item = list.get(position);
			imageAsy.showImage(item.getToImageURL(), holder.headphoto);//头像
			holder.message.setText(item.getTextContent());

			holder.agree.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A result of -1 from checkNet stops here with a toast and sends nothing.
					if (NetwokUtils.checkNet(getBaseContext()) == -1) {
						Toast.makeText(FriendHandleActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
						return;
					}
					selPosition = position;
					String[] strings = null;
					boolean inRouster = false;
					try {
						// The note is read as "jid,name,imageURL". inRouster is true when that jid
						// is already in the roster. A parse error is swallowed, leaving strings
						// null and inRouster false; a note without its three fields is reported
						// below.
						strings = list.get(selPosition).getNote().split(",", -1);
						inRouster = KernerHouse.instance().findRousterIsExist(strings[0]);
					} catch (Exception e) {}
					StudyMessage msg = new StudyMessage();
					if (strings == null || strings.length < 3) {
						Toast.makeText(FriendHandleActivity.this, "好友申请信息有误", Toast.LENGTH_SHORT).show();
					} else if (my == null) {
						Toast.makeText(FriendHandleActivity.this, "获取个人信息失败，请重试", Toast.LENGTH_SHORT).show();
					} else {
						// An empty nickname falls back to the own jid in the reply text.
						if (my.getNickName().length() != 0) {
							msg.setTextContent(my.getNickName() + "同意了您的好友添加请求");
						} else {
							msg.setTextContent(my.getJid() + "同意了您的好友添加请求");
						}
						msg.setMessageType(201);
						msg.setToJid(strings[0]);
						msg.setToName(strings[1]);
						msg.setToImageURL(strings[2]);
						SendMessageAsynEx sendMessageAsyn = new SendMessageAsynEx(FriendHandleActivity.this, msg);
						sendMessageAsyn.execute("");

						StudyRouster rouster = new StudyRouster();
						rouster.setJid(msg.getToJid());
						rouster.setNickName(msg.getToName());
						rouster.setHeadUrl(msg.getToImageURL());
						// When the roster check found the jid, no add task runs; a failed check
						// leaves inRouster false, so the add is attempted.
						if (!inRouster) {
							AddRousterAsyn asyn = new AddRousterAsyn(rouster, FriendHandleActivity.this);
							asyn.execute("");
						}
						// Triggers onEventMainThread, which removes the answered request and
						// refreshes the list.
						EventBus.getDefault().post(new IRousterAddEvent(IRousterAddEvent.RousterOperate.addFriend));
					}
				}
			});
			holder.refuse.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (NetwokUtils.checkNet(getBaseContext()) == -1) {
						Toast.makeText(FriendHandleActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
						return;
					}
					selPosition = position;
					StudyMessage msg = new StudyMessage();
					if (my == null) {
						Toast.makeText(FriendHandleActivity.this, "获取个人信息失败，请重试", Toast.LENGTH_SHORT).show();
					} else {
						if (my.getNickName().length() != 0) {
							msg.setTextContent(my.getNickName() + "拒绝了您的好友添加请求");
						} else {
							msg.setTextContent(my.getJid() + "拒绝了您的好友添加请求");
						}
						msg.setMessageType(202);
						// The refusal addresses the sender from the message's own fields rather
						// than from the note.
						msg.setToJid(item.getToJid());
						msg.setToName(item.getToName());
						msg.setToImageURL(item.getToImageURL());
						SendMessageAsynEx sendMessageAsyn = new SendMessageAsynEx(FriendHandleActivity.this, msg);
						sendMessageAsyn.execute("");
						EventBus.getDefault().post(new IRousterAddEvent(IRousterAddEvent.RousterOperate.addFriend));
					}
				}
			});
			return convertView;
		}
	}

	/**
	 * Holds the four child views of one request row.
	 */
	class Holder {
		ImageView headphoto;
		TextView message, agree, refuse;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}

	public void onEventMainThread(IRousterAddEvent event) {
		if (event.getRousterOperate() == IRousterAddEvent.RousterOperate.addFriend) {
			try {
				// Reads the selected message before loadData() replaces the list, since the delete
				// and the on_del event both need that entry. Any failure, such as no selection,
				// skips the whole update.
				StudyMessage msg = list.get(selPosition);
				DBManager.Instance(this).getNotifyMessageDb().deleteAddMessage(msg.getToJid());
				EventBus.getDefault().post(new IMessageEvent(msg, IMessageEvent.eMsgExecution.on_del));
				loadData();// 更新数据源
				adapter.notifyDataSetChanged();// 刷列表
			} catch (Exception e) {}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate so the bus stops calling this activity after it is
		// gone.
		EventBus.getDefault().unregister(this);
	}
}
