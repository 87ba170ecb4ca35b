/*
 * Supplies list rows for a List of ResourceItem. Each row shows a title, a description line that
 * is kept invisible, a rounded thumbnail and three counters. getView reuses recycled rows through
 * a ViewHolder stored as the view's tag. It requests each thumbnail from the shared ImageLoader as
 * the item's image URL with "_160x120" appended, using one options object built in the
 * constructor. The adapter keeps the caller's list reference rather than a copy, so edits to that
 * list show only when the list view redraws.
 */
package com.mx.torvazo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mx.torvazo.model.ResourceItem;
import com.mx.torvazo.piccdj.R;
import com.mx.torvazo.utils.ImageTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class CourseResourceAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;//得到一个LayoutInfalter对象用来导入布局
	private List<ResourceItem> mList;
	private Context mContext;
	/**
	 * One options object for all rows: loading, empty-URI and failed states all show the same
	 * drawable, and results are cached in memory and on disc.
	 */
	private DisplayImageOptions options;
	
	public CourseResourceAdapter(Context context,List<ResourceItem> list){
		/**这个方法将xml文件实例化成其所代表的View层次布局结构，切可以接受父容器以便生成的View层次结构设置恰当的属性*/
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mList = list;
		
		//UIL图片缓存,对于所有页面都能用
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.resource)
			.showImageForEmptyUri(R.drawable.resource)
			.showImageOnFail(R.drawable.resource)
			.cacheInMemory(true)
			.cacheOnDisc(true)	//是否缓存SD卡上
			.displayer(new RoundedBitmapDisplayer(8))
			.build();
	}


	@Override
	public int getCount() {
		//获取列表长度
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		//根据位置获取列表项
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		//根据位置获取列表项id
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//创建View
		ViewHolder holder = new ViewHolder();
		// The item is fetched before any view work, so a position outside the list throws here.
		final ResourceItem item = mList.get(position);
		
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// child views are looked up once. Otherwise the holder saved in the tag is reused, and the
		// ViewHolder created above is discarded.
		if(convertView == null){
			//使用该方法实例化一个View结构
			convertView = mInflater.inflate(R.layout.resource_item ,null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.message = (TextView) convertView.findViewById(R.id.content);
			// INVISIBLE keeps the description's layout space, unlike GONE. It is set only on first
			// inflation, and its text is still filled on every call.
			holder.message.setVisibility(View.INVISIBLE);
			holder.headPhoto  = (ImageView) convertView.findViewById(R.id.user_img);
			holder.favorityCount = (TextView) convertView.findViewById(R.id.favority_count);
			holder.shareCount = (TextView) convertView.findViewById(R.id.share_count);
			holder.supportCount = (TextView) convertView.findViewById(R.id.support_count);
			convertView.setTag(holder);//绑定ViewHolder对象
		}else{
			holder = (ViewHolder) convertView.getTag();	//取出ViewHolder对象
		}
		
		holder.title.setText(item.getTitle());
		// getResDesc() must not return null, because length() is called on it. For example, type
		// name "A" with an empty description gives "类型：A   描述：暂无信息".
		holder.message.setText("类型："+item.getTypeName()+"   描述："+((item.getResDesc().length()>0)?item.getResDesc():"暂无信息"));
		
		/**UIL image 显示图片*/
		ImageLoader.getInstance().displayImage(item.getImageUrl()+"_160x120", holder.headPhoto, options, new ImageLoadingListener() {
			
			// Start and cancel do nothing, because the options' loading drawable already covers
			// that state.
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				//当前载入失败后展示默认图片
				Bitmap head = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.resource);
				ImageView imageView = (ImageView) view;
				// On failure the bundled resource drawable is decoded and rounded with radius 8,
				// in place of the plain fail image from the options.
				imageView.setImageBitmap(ImageTools.toRoundCorner(head, 8, 1));
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// A completed load with no bitmap falls back exactly as a failure does. Loaded
				// images are rounded with radius 4, while the fallback uses radius 8.
				if(loadedImage != null){
					ImageView imageView = (ImageView) view;
					imageView.setImageBitmap(ImageTools.toRoundCorner(loadedImage, 4, 1));
				}else{
					Bitmap head = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.resource);
					ImageView imageView = (ImageView) view;
					imageView.setImageBitmap(ImageTools.toRoundCorner(head, 8, 1));
				}
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});
		// The counts are joined with "" to become strings, because setText(int) would treat a
		// number as a string resource id.
		holder.favorityCount.setText(item.getFavorityCount()+"");
		holder.shareCount.setText(item.getShareCount()+"");
		holder.supportCount.setText(item.getSupportCount()+"");
	
		return convertView;
	}
	
	/**
	 * Caches one row's child views so findViewById runs only when a row is first inflated.
	 */
	private class ViewHolder{
		public TextView title;
		public TextView message;
		public ImageView headPhoto;
		public TextView favorityCount;
		public TextView shareCount;
		public TextView supportCount;
	}

}
