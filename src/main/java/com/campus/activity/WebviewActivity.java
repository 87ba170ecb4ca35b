/*
 * Web page screen. onCreate sets the layout, the back button and a WebView with JavaScript
 * enabled, then calls loadPage. Subclasses override loadPage to choose the content. show sets the
 * title and loads the address, and showModule takes both from a stored business module.
 */
package com.campus.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mx.torvazo.db.DBManager;
import com.mx.torvazo.model.BusinessItem;
import com.mx.torvazo.piccdj.R;

/**
 * 网页：标题与地址来自intent的title和url
 */
public class WebviewActivity extends BaseActivity {
	protected WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initBack();
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps followed links inside this WebView.
		mWebView.setWebViewClient(new WebViewClient());
		loadPage();
	}

	protected void loadPage() {
		show(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"));
	}

	protected void show(String title, String url) {
		((TextView) findViewById(R.id.content_info)).setText(title);
		// A null address still sets the title but loads nothing.
		if (url != null) {
			mWebView.loadUrl(url);
		}
	}

	/** 显示该类型业务模块：标题为模块名称，地址为模块数据 */
	protected void showModule(String moduleType) {
		BusinessItem item = DBManager.Instance(this).getBusinessDb().queryBusinessByModuleType(moduleType);
		// When no module of this type is stored, nothing is set, not even the title.
		if (item != null) {
			show(item.module_name, item.module_data);
		}
	}
}
