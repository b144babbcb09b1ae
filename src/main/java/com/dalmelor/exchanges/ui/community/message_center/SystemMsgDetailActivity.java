/*
 * Displays one system notice, identified by the `"NOTICE_ID"` intent extra. `initView` reads the
 * id and configures the WebView, and `initData` asks the presenter for the notice. On success, the
 * title goes into the header and the HTML detail is rendered in the WebView after its classed
 * images are widened. A failure shows the message as a toast.
 */
package com.dalmelor.exchanges.ui.community.message_center;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.CommunityNoticeBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.SystemMsgDetailPresenter;
import com.dalmelor.exchanges.view.SystemMsgDetailView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SystemMsgDetailActivity extends BaseActivity<SystemMsgDetailPresenter> implements SystemMsgDetailView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.flight_wv)
    WebView flightWv;

    private String mNoticeId;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // `getStringExtra` returns null when the extra is absent, and that null is passed straight
        // to the presenter.
        mNoticeId = getIntent().getStringExtra("NOTICE_ID");
        setWebView();
    }

    @Override
    public void initData() {
        mPresenter.getCommunityNoticeDetail(mNoticeId);
    }

    @Override
    protected SystemMsgDetailPresenter createPresenter() {
        return new SystemMsgDetailPresenter(this);
    }

    private void setWebView() {
        flightWv.getSettings().setJavaScriptEnabled(true);//启用js /设置WebView是否使用js  
        flightWv.getSettings().setBuiltInZoomControls(true);//启用 右下角控制缩放按钮
        flightWv.getSettings().setDisplayZoomControls(false);//隐藏 右下角控制缩放按钮
        flightWv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//设置滚动条的样式
        flightWv.setWebChromeClient(new WebChromeClient());
        // Setting a plain `WebViewClient` keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        flightWv.setWebViewClient(new WebViewClient());
        flightWv.getSettings().setDefaultTextEncodingName("UTF-8");// 设置字符编码
        flightWv.getSettings().setBlockNetworkImage(false);// 允许加载网络图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//适配5.0不允许http和https混合使用情况
            flightWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    //Android富文本webView中图片自适应问题
    private String getNewContent(String htmltext) {
        // `Jsoup.parse` wraps the fragment in html, head and body elements, and `toString` returns
        // that whole document.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Only images that have a class attribute are changed. `<img class="a" src="x">`
            // becomes width 100% and height auto, while `<img src="x">` is left as it was.
            if (element.className() != null && element.className().length() > 0) {
                element.attr("width", "100%").attr("height", "auto");
            }
        }
        return doc.toString();
    }

    @Override
    public void getCommunityNoticeDetailSuccess(CommunityNoticeBean communityNoticeBean) {
        // A null notice is ignored, and the header keeps whatever text it had before.
        if (communityNoticeBean != null) {
            txvTitleContent.setText(communityNoticeBean.getTitle());
            // The detail is passed in as HTML text decoded as UTF-8 with no base URL, and the last
            // argument leaves no history URL.
            flightWv.loadDataWithBaseURL(null, getNewContent(communityNoticeBean.getDetail()), "text/html", "UTF-8",null);
        }
    }

    @Override
    public void getCommunityNoticeDetailFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void getCommunityNoticeDetailError() {

    }

    @OnClick(R.id.ll_back_layout)
    public void onClick(View v) {
        // The back layout is the only view bound to this handler, so the check always passes.
        if (v.getId() == R.id.ll_back_layout) {
            finish();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.act_system_msg_detail;
    }
}
