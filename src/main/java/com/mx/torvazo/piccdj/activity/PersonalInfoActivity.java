/*
 * Shows one contact's profile from the StudyRouster passed in the "router" extra. If the avatar
 * bytes are missing or cannot be decoded, it falls back to a drawable chosen by sex.
 */
package com.mx.torvazo.piccdj.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.mx.torvazo.model.StudyRouster;
import com.mx.torvazo.piccdj.R;
import com.mx.torvazo.utils.ImageTools;
import com.mx.torvazo.utils.Utils;

/**
 * 个人信息：显示intent的router
 */
public class PersonalInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info);
		// The caller must supply this extra; the lines below dereference it without a null check.
		StudyRouster router = (StudyRouster) getIntent().getSerializableExtra("router");
		((TextView) findViewById(R.id.user_info)).setText("昵称：" + router.getNickName() + "\n账号：" + router.getJid() + "\n性别："
				+ ("Y".equals(router.getSex()) ? "男" : "女") + "\n个性签名：" + router.getSignature());
		ImageView photo = (ImageView) findViewById(R.id.user_photo);
		// Null for absent, empty or undecodable bytes.
		Bitmap head = Utils.Bytes2Bimap(router.getHeadImage());
		if (head != null) {
			// Type 0 caps the radius at half the shorter side; a 120×120 head gets radius 60,
			// which makes it a circle.
			photo.setImageBitmap(ImageTools.toRoundCorner(head, 90, 0));
		} else {
			// Any sex other than "Y", including "", falls back to the girl drawable.
			photo.setImageBitmap(ImageTools.toRoundCorner(BitmapFactory.decodeResource(getResources(),
					"Y".equals(router.getSex()) ? R.drawable.head_boy : R.drawable.head_girl), 90, 0));
		}
	}
}
