/*
 * Shows network images in ImageViews through the shared ImageLoader, with one set of display
 * options built per instance and reused by every showImage call.
 */
package com.mx.torvazo.group;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 网络图片显示到ImageView，加载中、无地址或失败时显示默认图
 */
public class ImageAsy {
	private DisplayImageOptions mOptions;

	/**
	 * One resource serves as the image while loading, for an empty URL and after a failed load;
	 * results are cached in memory and on disk.
	 */
	public ImageAsy(Context context, int defaultImage) {
		mOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultImage).showImageForEmptyUri(defaultImage)
				.showImageOnFail(defaultImage).cacheInMemory(true).cacheOnDisk(true).build();
	}

	public void showImage(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view, mOptions);
	}
}
