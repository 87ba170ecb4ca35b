/*
 * Shows a list of ResourceItem grouped by module. A header with the module's icon and name appears
 * on the first row and on each row whose module_index differs from the row before it, so items of
 * one module must sit next to each other. Tapping a row's content area opens WebviewActivity. The
 * header's enter button parses the module's JSON data into a map and opens News for item type 1,
 * or ResourceExplorerActivity otherwise. setList only swaps the list reference.
 */
package com.mx.torvazo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.campus.activity.ResourceExplorerActivity;
import com.campus.activity.WebviewActivity;
import com.mx.torvazo.model.BusinessItem;
import com.mx.torvazo.model.ResourceItem;
import com.mx.torvazo.news.News;
import com.mx.torvazo.piccdj.R;
import com.mx.torvazo.utils.ImageTools;
import com.mx.torvazo.utils.Tools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Map;

public class HotAdapter extends BaseAdapter {
	/**
	 * The empty list is replaced by the constructor argument, so a null argument makes getCount
	 * throw.
	 */
	private ArrayList<ResourceItem> list = new ArrayList<ResourceItem>();
	private Context context;
	private DisplayImageOptions options;
	/**
	 * Separate options so module header icons get their own placeholder drawable, apart from the
	 * thumbnails.
	 */
	private DisplayImageOptions iconOptions;

	public HotAdapter(Context context, ArrayList<ResourceItem> list) {
		this.context = context;
		this.list = list;
		// 初始化缓存配置
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.andr_newsdef_sma)
				.showImageForEmptyUri(R.drawable.andr_newsdef_sma)
				.showImageOnFail(R.drawable.andr_newsdef_sma)
				.cacheInMemory().cacheOnDisc().build();
		// 初始化缓存配置
		iconOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.nx_icons00)
				.showImageForEmptyUri(R.drawable.nx_icons00)
				.showImageOnFail(R.drawable.nx_icons00).cacheInMemory(true)
				.cacheOnDisc(true).build();

	}

	/**
	 * Nothing here redraws the list, so callers must trigger a refresh after swapping it.
	 */
	public void setList(ArrayList<ResourceItem> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public ResourceItem getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		final ResourceItem item = list.get(position);
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.list_hot_item, null);
			holder.llTop = (LinearLayout) convertView.findViewById(R.id.ll_top);
			holder.rlContent = (RelativeLayout) convertView
					.findViewById(R.id.rl_content);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvEnter = (TextView) convertView
					.findViewById(R.id.tv_enter);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.headPhoto = (ImageView) convertView
					.findViewById(R.id.user_img);
			holder.typeName = (TextView) convertView.findViewById(R.id.type);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ResourceItem lastItem = null;
		// For position 0, list.get(-1) throws and the catch leaves lastItem null, which marks row
		// 0 as the start of a group. Any other exception from the lookup is swallowed the same
		// way.
		try {
			lastItem = list.get(position - 1);
		} catch (Exception e) {
		}
		// Both the current and previous items need non-null business data and module_index, or the
		// comparison throws. For example, module_index values "a", "a", "b" show headers on rows 0
		// and 2 only.
		final BusinessItem businessItem = item.getItem();
		//判断是否可以显示专题logo
		if (lastItem == null
				|| !businessItem.module_index.equals(lastItem.getItem().module_index)) {
			ImageLoader.getInstance().displayImage(businessItem.module_icon,
					holder.icon, iconOptions);
			holder.tvName.setText(businessItem.module_name);
			holder.llTop.setVisibility(View.VISIBLE);
		} else {
			holder.llTop.setVisibility(View.GONE);
		}

		// The content area is hidden only when url, title and description are all null, which
		// leaves a header-only row.
		if (item.getUrl() == null && item.getTitle() == null
				&& item.getResDesc() == null) {
			holder.rlContent.setVisibility(View.GONE);
		} else {
			holder.rlContent.setVisibility(View.VISIBLE);
			holder.title.setText(item.getTitle());
			holder.typeName.setText(item.getResDesc());

			ImageLoader.getInstance().displayImage(
					item.getImageUrl() + "_160x120", holder.headPhoto, options,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							// 当前载入失败后展示默认图片
							Bitmap head = BitmapFactory.decodeResource(
									context.getResources(),
									R.drawable.resource);
							ImageView imageView = (ImageView) view;
							imageView.setImageBitmap(ImageTools
									.toRoundCorner(head, 8, 1));
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							if (loadedImage != null) {
								ImageView imageView = (ImageView) view;
								imageView.setImageBitmap(ImageTools
										.toRoundCorner(loadedImage, 4, 1));
							} else {
								Bitmap head = BitmapFactory.decodeResource(
										context.getResources(),
										R.drawable.resource);
								ImageView imageView = (ImageView) view;
								imageView.setImageBitmap(ImageTools
										.toRoundCorner(head, 8, 1));
							}
						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {
						}
					});
		}
		// Listeners are set on every call, replacing those from the row's previous use, so each
		// click acts on the item bound most recently.
		holder.rlContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 打开webview
				Intent intent = new Intent(context, WebviewActivity.class);
				// Type 1 items are opened as news with a news id. Every type then gets the same
				// URL, image, resource and data extras.
				if (item.getType() == 1) {
					intent.putExtra("title", "详 情");
					intent.putExtra("FromFlag", "News");
					intent.putExtra("newsid", item.getResIdl());
				} else {
					intent.putExtra("title", "资源浏览");
				}
				intent.putExtra("url", item.getUrl());
				intent.putExtra("from", 0);
				intent.putExtra("pic", item.getImageUrl());
				intent.putExtra("resid", item.getResIdl());
				intent.putExtra("restitle", item.getTitle());
				intent.putExtra("shouCangType", "2");
				intent.putExtra("subId", item.getSubId());
				intent.putExtra("dataJson", item.getDataJson());
				context.startActivity(intent);
			}
		});
		holder.tvEnter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Keys read from the module map depend on type: texttype for type 1, bookcode and
				// ksid otherwise, and mod_name as the title in both cases.
				Map<String, String> map = Tools
						.getMapForJson(businessItem.module_data);
				if (item.getType() == 1) {
					Intent intent = new Intent();
					intent.setClass(context, News.class);
					intent.putExtra("texttype",
							map.get("texttype"));
					intent.putExtra("title", map.get("mod_name"));
					context.startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(context,
							ResourceExplorerActivity.class);
					intent.putExtra("bookcode",
							map.get("bookcode"));
					intent.putExtra("ksid", map.get("ksid"));
					intent.putExtra("title", map.get("mod_name"));
					context.startActivity(intent);
				}
			}
		});

		return convertView;
	}

	/**
	 * Caches one row's views, including the header container and content container that getView
	 * shows or hides.
	 */
	class ViewHolder {
		ImageView headPhoto;
		TextView title;
		TextView tvName, tvEnter;
		TextView typeName;
		ImageView icon;
		LinearLayout llTop;
		RelativeLayout rlContent;
	}
}
