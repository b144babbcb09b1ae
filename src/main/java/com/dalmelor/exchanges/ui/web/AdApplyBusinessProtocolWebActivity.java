/*
 * Shows one web page in a WebView under a titled bar that has a back button. The WebView gets
 * JavaScript, DOM storage and a plain WebViewClient before its load starts, so those settings hold
 * only if initView runs before initData. Tapping the back bar finishes the activity, and onDestroy
 * releases the WebView.
 */
package com.dalmelor.exchanges.ui.web;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.conf.HttpAddress;

/**
 * 商家申请协议
 * The merchant application protocol, opened from the protocol link of
 * ApplyBusinessAdActivity. The page is the H5 site's protocol page, shown in a WebView.
 */
public class AdApplyBusinessProtocolWebActivity extends BaseActivity {

    /**
     * 商家申请协议页面
     */
    public static final String PROTOCOL_URL = HttpAddress.WEB_H5_IP + "/business_protocol";

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.wv_content)
    WebView wvContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ad_apply_business_protocol_web;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because nothing here calls a presenter; the WebView fetches the page
        // itself.
        return null;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.business_apply_protocol);
        WebSettings ws = wvContent.getSettings();
        // Scripts and DOM storage are turned on so that the H5 page can run its scripts and keep
        // local storage.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        // Links inside the protocol stay in this page.
        wvContent.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        wvContent.loadUrl(PROTOCOL_URL);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View view) {
        // Only the back bar is wired to this handler, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the binding has already cleared the field, the WebView is not destroyed here.
        if (wvContent != null) {
            wvContent.destroy();
        }
    }
}
