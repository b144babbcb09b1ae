/*
 * Shows a detail page for the item whose id arrives in the intent's "id" extra. initView reads the
 * id and configures the WebView, and initData asks the presenter for the detail.
 * getMarketValueInfoSuccess puts the title in the header and the HTML body into the WebView after
 * resizing images. A failure shows a toast, and tapping the back area closes the screen.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.SymbolInfoDetailBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.SymbolInfoDetailPresenter;
import com.dalmelor.exchanges.ui.view.NoScrollWebView;
import com.dalmelor.exchanges.view.SymbolInfoDetailView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SymbolInfoDetailActivity extends BaseActivity<SymbolInfoDetailPresenter> implements SymbolInfoDetailView {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;
    @BindView(R.id.flight_wv)
    NoScrollWebView flightWv;
    @BindView(R.id.flight_tool_bar)
    RelativeLayout flightToolBar;
    private String id;

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // The id is passed to the presenter unchanged, null included if the extra is absent.
        id = getIntent().getStringExtra("id");

        //WebView加载web资源
        setWebView();
    }

    @Override
    public void initData() {
        // The request depends on id, which initView sets.
        mPresenter.getSymbolInfoDetail(id);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_symbol_info_detail;
    }

    @Override
    protected SymbolInfoDetailPresenter createPresenter() {
        return new SymbolInfoDetailPresenter(this);
    }


    @Override
    public void onError() {

    }

    /**
     * Turns on JavaScript and pinch zoom without on-screen zoom buttons, sets overlay scrollbars,
     * UTF-8 default encoding and image loading, and uses the default clients so links open inside
     * the WebView.
     */
    private void setWebView() {
        //支持javascript
        flightWv.getSettings().setJavaScriptEnabled(true);
        flightWv.getSettings().setBuiltInZoomControls(true);
        flightWv.getSettings().setDisplayZoomControls(false);
        flightWv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //设置Web视图
        flightWv.setWebChromeClient(new WebChromeClient());
        flightWv.setWebViewClient(new WebViewClient());
        flightWv.getSettings().setDefaultTextEncodingName("UTF-8");
        flightWv.getSettings().setBlockNetworkImage(false);
        // The mixed-content setting exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flightWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * @param originHtml
     * @return 富文本图片根据设备分辨率进行适配处理
     */
    private String getNewContent(String originHtml) {
        // Jsoup wraps the fragment in html/head/body, and the whole document is returned.
        Document document = Jsoup.parse(originHtml);
        Elements elements = document.getElementsByTag("img");
        for (Element element : elements) {
            // Only images with a non-empty class attribute are resized: <img class="a"
            // width="800"> becomes width="100%" height="auto", while an <img> without a class
            // keeps its own size.
            if (element.className() != null && element.className().length() > 0) {
                element.attr("width", "100%").attr("height", "auto");
            }
        }
        return document.toString();
    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View v) {
        int id = v.getId();
        // ll_back_layout is the only id bound to this handler, so any other view falls through
        // with no effect.
        if (id == R.id.ll_back_layout) {
            finish();
        }
    }

    @Override
    public void getMarketValueInfoSuccess(SymbolInfoDetailBean bean) {
        // A null bean is ignored. The content is loaded with a null base URL, so relative links in
        // it have no base to resolve against.
        if (bean != null) {
            //标题设置
            txvTitleContent.setText(bean.getInfoTitle());
            //webview显示
            flightWv.loadDataWithBaseURL(null, getNewContent(bean.getInfoContent()), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void getMarketValueInfoFail(int code, String msg) {
        ToastUtil.shortToast(msg);
    }
}
