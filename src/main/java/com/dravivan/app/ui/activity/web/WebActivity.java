/*
 * Shows either a web address or a raw HTML string in an in-app com.tencent.smtt WebView, with a
 * title from the launching Intent and a close action on the toolbar. handleIntent copies the three
 * extras into fields, setUpToolbar reads the title from them, and initView picks what to load.
 * Links tapped in the page open in the same view. Back walks the page history before it closes the
 * screen.
 */
package com.dravivan.app.ui.activity.web;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.ToolBarView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;

/**
 * 网页页面
 */
public class WebActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {
    /**
     * Extra keys a caller puts on the Intent that starts this screen. All three are optional
     * strings and read as null when absent.
     */
    public static final String VALUE_URL = "url";
    public static final String VALUE_HTML = "html";
    public static final String VALUE_TITLE = "title";

    @BindView(R.id.web_view)
    WebView webView;
    private String mUrl;
    private String mHtml;
    private String mTitle;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx<>(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_web;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        mUrl = getIntent().getStringExtra(VALUE_URL);
        mHtml = getIntent().getStringExtra(VALUE_HTML);
        mTitle = getIntent().getStringExtra(VALUE_TITLE);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(mTitle, true);
        getToolBarView().setRightText(getString(R.string.close));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 窗口使用半透明像素格式
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 键盘初始隐藏，弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // HTML is used only when no URL was given. With both present the URL wins, and with
        // neither, loadUrl receives null. The HTML is loaded with a null base URL.
        if (mUrl == null && mHtml != null) {
            webView.loadDataWithBaseURL(null, mHtml, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(mUrl);
        }
        // 支持使用javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在当前WebView内加载
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the address to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages opened in the view. Only when no history is left does
        // it close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
