/*
 * Lists every stored IM notification as "name：text", loaded once in onCreate.
 */
package com.mx.torvazo.piccdj.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.campus.activity.BaseActivity;
import com.mx.torvazo.db.DBManager;
import com.mx.torvazo.model.StudyMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知：本机收到的IM消息，新的在前
 */
public class NoticeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<StudyMessage> messages = new ArrayList<StudyMessage>();
		// Fills the list passed in rather than returning a new one.
		DBManager.Instance(this).getNotifyMessageDb().queryAllMessageList(messages);
		List<String> texts = new ArrayList<String>();
		for (StudyMessage msg : messages) {
			// For a received message toName holds the sender's name, which onMessage stored from
			// the body.
			texts.add(msg.getToName() + "：" + msg.getTextContent());
		}
		initListView("消息通知").setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, texts));
	}
}
