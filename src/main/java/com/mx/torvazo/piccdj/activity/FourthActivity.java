/*
 * Builds a profile page as a plain View. The constructor inflates the layout and shows or hides
 * the album, favorite, point-query and point-rank rows depending on what the business database
 * holds. It then routes every row to onClick, registers on EventBus and calls initData. initData
 * fills the avatar, name, signature and header wallpaper from the cached own roster entry and the
 * local settings, and runs again whenever an IRosterEvent of type 2 arrives. Callers show the page
 * through getView(), because this object is not the inflated layout, and call removeEvent() to
 * undo the registration.
 */
package com.mx.torvazo.piccdj.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.campus.activity.LockSettingActivity;
import com.campus.activity.WebviewActivity;
import com.campus.myinfo.MyCollectionActivity;
import com.mx.torvazo.Interceptor.IRosterEvent;
import com.mx.torvazo.clazzcircle.activity.ClazzAlbumActivity;
import com.mx.torvazo.db.DBManager;
import com.mx.torvazo.kernel.KernerHouse;
import com.mx.torvazo.model.BusinessItem;
import com.mx.torvazo.model.StudyRouster;
import com.mx.torvazo.model.StudySetting;
import com.mx.torvazo.piccdj.R;
import com.mx.torvazo.utils.ImageTools;
import com.mx.torvazo.utils.PreferencesUtils;
import com.mx.torvazo.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FourthActivity extends View implements View.OnClickListener {
	private Context mContext;
	private LayoutInflater mInflater;
	private View mView;
	/**
	 * Shared by every instance; names the study service component so the quit button can stop it
	 * with stopService.
	 */
	private static final Intent SERVICE_INTENT = new Intent();
	private RelativeLayout mData, myAlbum, myFavorite, pointQuery, pointRank;
	private RelativeLayout mPassword, mGesture, mNoticeButton, mShare, mAbout;
	private Button mQuitButton;
	private ImageView userImage, userWall;
	/**
	 * Kept from construction so onClick can open a web page with module_name as title and
	 * module_data as url; null exactly when its row was hidden.
	 */
	private BusinessItem queryItem;
	private BusinessItem rankItem;
	static {
		SERVICE_INTENT.setComponent(new ComponentName("com.mx.torvazo.piccdj", "com.mx.torvazo.piccdj.service.StudyService"));
	}

	public FourthActivity(Context context) {
		super(context);
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mView = mInflater.inflate(R.layout.activity_fourth, null);

		userWall = (ImageView) mView.findViewById(R.id.user_bgimage);
		userImage = (ImageView) mView.findViewById(R.id.user_photo);
		Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.head_boy);
		// A default head is shown at once; initData, called at the end of the constructor, may
		// replace it with the stored head image.
		userImage.setImageBitmap(ImageTools.toRoundCorner(pic, 90, 0));

		mData = (RelativeLayout) mView.findViewById(R.id.userdata);
		mData.setOnClickListener(this);
		myAlbum = (RelativeLayout) mView.findViewById(R.id.rl_my_album);
		myFavorite = (RelativeLayout) mView.findViewById(R.id.rl_my_favorite);
		pointQuery = (RelativeLayout) mView.findViewById(R.id.rl_my_pointquery);
		pointRank = (RelativeLayout) mView.findViewById(R.id.rl_my_pointrank);
		// One list serves both module-type queries, hence the clear() before the second; any match
		// makes the entry and its divider visible.
		List<BusinessItem> businessList = new ArrayList<BusinessItem>();
		DBManager.Instance(mContext).getBusinessDb()
				.qureyBusinessList(businessList, "", " and module_type='gerenxiangce'");
		if (businessList.size() > 0) {
			myAlbum.setVisibility(View.VISIBLE);
			mView.findViewById(R.id.tv_ny_album_divider).setVisibility(View.VISIBLE);
		} else {
			myAlbum.setVisibility(View.GONE);
			mView.findViewById(R.id.tv_ny_album_divider).setVisibility(View.GONE);
		}
		myAlbum.setOnClickListener(this);

		businessList.clear();
		DBManager.Instance(mContext).getBusinessDb()
				.qureyBusinessList(businessList, "", " and module_type='person_favorite'");
		if (businessList.size() > 0) {
			myFavorite.setVisibility(View.VISIBLE);
			mView.findViewById(R.id.tv_my_favorite_divider).setVisibility(View.VISIBLE);
		} else {
			myFavorite.setVisibility(View.GONE);
			mView.findViewById(R.id.tv_my_favorite_divider).setVisibility(View.GONE);
		}
		myFavorite.setOnClickListener(this);

		// Unlike album and favorite, these rows need the matching item later in onClick, so the
		// single-item lookup is stored in a field.
		queryItem = DBManager.Instance(mContext).getBusinessDb().queryBusinessByModuleType("person_integral_query");
		if (queryItem != null) {
			pointQuery.setVisibility(View.VISIBLE);
			mView.findViewById(R.id.tv_my_pointquery_divider).setVisibility(View.VISIBLE);
		} else {
			pointQuery.setVisibility(View.GONE);
			mView.findViewById(R.id.tv_my_pointquery_divider).setVisibility(View.GONE);
		}
		pointQuery.setOnClickListener(this);

		rankItem = DBManager.Instance(mContext).getBusinessDb()
				.queryBusinessByModuleType("person_integral_ ranking");
		if (rankItem != null) {
			pointRank.setVisibility(View.VISIBLE);
			mView.findViewById(R.id.tv_my_pointrank_divider).setVisibility(View.VISIBLE);
		} else {
			pointRank.setVisibility(View.GONE);
			mView.findViewById(R.id.tv_my_pointrank_divider).setVisibility(View.GONE);
		}
		pointRank.setOnClickListener(this);

		mPassword = (RelativeLayout) mView.findViewById(R.id.update_password);
		mPassword.setOnClickListener(this);
		mGesture = (RelativeLayout) mView.findViewById(R.id.gesture);
		mGesture.setOnClickListener(this);
		mNoticeButton = (RelativeLayout) mView.findViewById(R.id.notice);
		mNoticeButton.setOnClickListener(this);
		mShare = (RelativeLayout) mView.findViewById(R.id.share);
		mShare.setOnClickListener(this);
		mAbout = (RelativeLayout) mView.findViewById(R.id.about);
		mAbout.setOnClickListener(this);
		mQuitButton = (Button) mView.findViewById(R.id.quit_btn);
		mQuitButton.setOnClickListener(this);
		// Must be matched by removeEvent(), or the bus keeps delivering events to this view and
		// holds its context.
		EventBus.getDefault().register(this);
		initData();
	}

	public View getView() {
		return mView;
	}

	public void removeEvent() {
		EventBus.getDefault().unregister(this);
	}

	@SuppressLint("NewApi")
	public void initData() {
		// The bundled wall is drawn first so the header has an image even without a profile or a
		// custom wall; a custom wall below overwrites it.
		setWallImage();
		StudyRouster myInfo = KernerHouse.instance().getMyInfo(mContext);
		if (myInfo != null) {
			byte[] headimage = myInfo.getHeadImage();
			// Bytes2Bimap runs twice, once to check that the bytes decode and again for the bitmap
			// that is shown.
			if (headimage != null && headimage.length > 0 && Utils.Bytes2Bimap(headimage) != null)
				userImage.setImageBitmap(ImageTools.toRoundCorner(Utils.Bytes2Bimap(headimage), 90, 0));
			else {
				// A sex value of "Y" picks the boy head; any other value picks the girl head.
				if (myInfo.getSex().equals("Y")) {/* 男 */
					Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.head_boy);
					userImage.setImageBitmap(ImageTools.toRoundCorner(pic, 90, 0));
				} else {
					Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.head_girl);
					userImage.setImageBitmap(ImageTools.toRoundCorner(pic, 90, 0));
				}
			}
			TextView name = (TextView) mView.findViewById(R.id.user_name);
			name.setText(myInfo.getNickName());
			TextView signature = (TextView) mView.findViewById(R.id.usersignature);
			signature.setText("个性签名:" + myInfo.getSignature());
			StudySetting sets = DBManager.Instance(mContext).getMySettingDb().queryIsLocalDb();
			if (sets != null) {
				String wall = sets.getWall();
				// The wall setting is read as a file path; an empty or null path redraws the
				// bundled wall instead.
				if (wall != null && wall.length() > 0) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;//仅获取图片的大小，不加载到内存
					BitmapFactory.decodeFile(wall, options);
					options.inJustDecodeBounds = false;
					//可根据ImageView预期的大小进行调整
					int sampleSize = (int) (options.outHeight / 200f);
					if (sampleSize <= 0)
						sampleSize = 1;
					options.inSampleSize = sampleSize;
					options.inPurgeable = true;
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					options.inInputShareable = true;
					Bitmap img = BitmapFactory.decodeFile(wall, options);
					userWall.setImageBitmap(img);
					// Casts the context to Activity, so this view must be built with an Activity
					// context.
					int w = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
					userWall.measure(0, 0);
					double ratio = userWall.getMeasuredHeight() * 1.0 / userWall.getMeasuredWidth();
					int h = (int) (ratio * w);
					// Header height is the wall's height at full screen width plus 80: a measured
					// 300x150 image on a 1080-wide screen gives 540 + 80 = 620.
					mView.findViewById(R.id.top_list).getLayoutParams().height = h + 80;
				} else
					setWallImage();
			}
		}
	}

	/**
	 * Same bounds-first decode and header sizing as the custom wall in initData, but reading the
	 * bundled R.drawable.wall resource.
	 */
	private void setWallImage() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;//仅获取图片的大小，不加载到内存
		BitmapFactory.decodeResource(getResources(), R.drawable.wall, options);
		options.inJustDecodeBounds = false;
		//可根据ImageView预期的大小进行调整
		int sampleSize = (int) (options.outHeight / 200f);
		if (sampleSize <= 0)
			sampleSize = 1;
		options.inSampleSize = sampleSize;
		options.inPurgeable = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inInputShareable = true;
		Bitmap img = BitmapFactory.decodeResource(getResources(), R.drawable.wall, options);
		userWall.setImageBitmap(img);
		int w = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
		userWall.measure(0, 0);
		double ratio = userWall.getMeasuredHeight() * 1.0 / userWall.getMeasuredWidth();
		int h = (int) (ratio * w);
		mView.findViewById(R.id.top_list).getLayoutParams().height = h + 80;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.userdata: {
				StudyRouster myInfo = KernerHouse.instance().getMyInfo(mContext);
				// Without a cached profile the page shows a message and opens nothing.
				if (myInfo == null) {
					PreferencesUtils.showMsg(mContext, "未获取个人信息");
					return;
				}
				Intent in = new Intent();
				in.setClass(mContext, PersonalInfoActivity.class);
				// The whole roster object is passed under the key "router" for the personal info
				// screen.
				in.putExtra("router", myInfo);
				mContext.startActivity(in);
			}
			break;
			case R.id.rl_my_album: {//我的班级相册
				Intent in = new Intent(mContext, ClazzAlbumActivity.class);
				mContext.startActivity(in);
			}
			break;
			case R.id.rl_my_favorite: {//个人收藏
				Intent in = new Intent(mContext, MyCollectionActivity.class);
				mContext.startActivity(in);
			}
			break;
			case R.id.rl_my_pointquery: {
				Intent in = new Intent(mContext, WebviewActivity.class);
				// Reached only through a visible row, and the row is visible only when queryItem
				// was found.
				in.putExtra("title", queryItem.module_name);
				in.putExtra("url", queryItem.module_data);
				mContext.startActivity(in);
			}
			break;
			case R.id.rl_my_pointrank: {
				Intent in = new Intent(mContext, WebviewActivity.class);
				in.putExtra("title", rankItem.module_name);
				in.putExtra("url", rankItem.module_data);
				mContext.startActivity(in);
			}
			break;
			case R.id.update_password:
				// Cases without braces share one switch scope, which is why the later intents need
				// the distinct names in2 to in4.
				Intent in = new Intent();
				in.setClass(mContext, ChangePassword.class);
				mContext.startActivity(in);
				break;
			case R.id.gesture:
				startLockActivity();
				break;
			case R.id.notice:
				Intent in2 = new Intent();
				in2.setClass(mContext, NoticeActivity.class);
				mContext.startActivity(in2);
				break;
			case R.id.share:
				Intent in3 = new Intent();
				in3.setClass(mContext, ShareToFriendsActivity.class);
				mContext.startActivity(in3);
				break;
			case R.id.about:
				Intent in4 = new Intent();
				in4.setClass(mContext, AboutViewActivity.class);
				mContext.startActivity(in4);
				break;
			case R.id.quit_btn:
				// Stops the study service and stores LOCK_IS_OPEN as false so the gesture lock is
				// switched off.
				mContext.stopService(SERVICE_INTENT);
				PreferencesUtils.putSharePre(mContext, "LOCK_IS_OPEN", false);
				break;
			default:
				break;
		}
	}

	private void startLockActivity() {
		// Any failure to open the lock settings screen is printed and otherwise ignored.
		try {
			Intent in = new Intent(mContext, LockSettingActivity.class);
			mContext.startActivity(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * EventBus delivers this on the main thread; only type 2 reloads the profile, other types are
	 * ignored.
	 */
	public void onEventMainThread(IRosterEvent event) {
		if (event.getType() == 2) {
			initData();
		}
	}
}
