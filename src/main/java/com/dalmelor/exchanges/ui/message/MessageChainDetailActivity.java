/*
 * Shows a message detail web page whose address and title come from the intent extras "url" and
 * "title". initView reads the extras and sets up the WebView, and then initData loads the address
 * with "&from=app" added. When page progress first reaches 100, the chrome client hides the
 * loading view and calls the page's setToken function with the login token, or with null when
 * logged out. Scroll events switch the header between the fixed headline string and the page
 * title. The share button sends the title and the url as plain text.
 */
package com.dalmelor.exchanges.ui.message;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.widgets.ObservableWebView;
import com.dalmelor.exchanges.utils.ShareUtils;

/**
 * 消息详情：H5
 */
public class MessageChainDetailActivity extends BaseActivity implements ObservableWebView.OnScrollChangeListener {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.flight_pb)
    ProgressBar flightPb;
    @BindView(R.id.flight_wv)
    ObservableWebView flightWv;

    private String url, title;
    /**
     * Starts true and is cleared the first time progress reaches 100. Because of this, setToken
     * runs only once per activity instance, even if later links load in the same WebView.
     */
    private boolean isLoadingFlag = true;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_chain_detail;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        initWebView();

        flightWv.setOnScrollChangeListener(this);
        txvTitleContent.setText(R.string.headline_detail);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The suffix starts with '&', so it extends a query string the url already has. For
        // example, "…?id=7" becomes "…?id=7&from=app". initView must run first so that url is set.
        flightWv.loadUrl(url+"&from=app");
    }

    @OnClick({R.id.ll_back_layout, R.id.img_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;

            case R.id.img_share:
                // 分享
                ShareUtils.shareText(this, title + "\n" + url);
                break;
        }
    }

    private void initWebView() {
        //支持javaScript
        WebSettings mWebSettings = flightWv.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setUseWideViewPort(true);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebSettings.setLightTouchEnabled(true);
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setDomStorageEnabled(true);

        // setAcceptThirdPartyCookies and setMixedContentMode exist only from API 21, which is why
        // both calls are guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cm.setAcceptThirdPartyCookies(flightWv, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking them all.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        flightWv.setWebViewClient(mWebViewClient);
        flightWv.setWebChromeClient(mWebChromeClient);
    }

    /**
     * Field initializers run when the activity is constructed, so this client and the chrome
     * client already exist when initWebView calls it from initView.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 在当前WebView中打开链接
            if (flightWv != null) {
                // The null check covers the case where the bound view has already been cleared.
                // Returning true tells the WebView that navigation was handled here, so every link
                // opens in this same view.
                flightWv.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.i("ylg", "onPageFinished url = " + url);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // A value of 100 is treated as the end of the load. Any lower value shows the loading
            // view again.
            if (newProgress == 100) {
                hintLoadingView();
                if (isLoadingFlag) {// 只在首次加载完成时传递token
                    isLoadingFlag = false;
                    if (GlobalVariable.isLogined()) {//已登录
                        if (flightWv != null) {
                            // The token is put inside a single-quoted JavaScript string literal.
                            flightWv.loadUrl("javascript:setToken('" + GlobalVariable.getUserInfo().getToken() + "')");
                        }
                    } else {
                        if (flightWv != null) {
                            // Joining a null reference gives the text null, so the page runs
                            // "javascript:setToken(null)".
                            flightWv.loadUrl("javascript:setToken(" + null + ")");
                        }
                    }
                }
            } else {
                showLoadingView();
            }
        }
    };

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // t is the new vertical scroll offset, compared with 100dp converted to pixels. Above it,
        // the page title replaces the headline, but only if the title is non-empty. Otherwise the
        // current text stays. At or below it, the fixed headline comes back.
        if (t > DensityUtil.dip2px(this, 100)) {
            if (!TextUtils.isEmpty(title)) {
                txvTitleContent.setText(title);
            }
        } else {
            txvTitleContent.setText(R.string.headline_detail);
        }
    }
}
