/*
 * Hosts a single web page in a fragment and links it to the app in both directions. initView hides
 * the back bar and lets the subclass configure itself through initFlagment. It then sets up the
 * WebView and loads urll. The page calls into Java through the object registered as "Flight", and
 * Java pushes state into the page by loading javascript: URLs that call setToken and setPriceType.
 * Each time a load reaches 100 percent, the progress bar is hidden and the login state is pushed
 * again, and the lifecycle callbacks resume, pause and destroy the WebView along with the
 * fragment.
 */
package com.dalmelor.exchanges.ui.flagment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.ui.mine.MineAddOptionalActivity;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;

public abstract class BaseWebFragment extends BaseFragment {

    @BindView(R.id.flight_wv)
    WebView flightWv;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.flight_pb)
    ProgressBar flightPb;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    /**
     * Start address of the page, read by initWebView, initView and isPageFromStartOrigin; if left
     * at the empty default, Uri.parse gives no host, so the origin check never matches a real
     * page.
     */
    public String urll = "";


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_base;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initView(View view) {
        //设置顶部样式
        llBackLayout.setVisibility(View.GONE);//隐藏
        //初始化顶部样式
        initFlagment();
        initWebView();
        flightWv.loadUrl(urll);
    }

    protected abstract void initFlagment();

    protected void setVisibilityAdd() {
        imgAdd.setVisibility(View.VISIBLE);
    }

    protected void setVisibilitySearch() {
        imgSearch.setVisibility(View.VISIBLE);
    }

    public void reload() {
        if (flightWv != null) {
            // With no network the WebView is left as it is and the shared state view shows its
            // retry screen instead of a reload.
            if (NetWorkUtils.isAvailable(getActivity())) {
                flightWv.reload();
            } else {
                mStateView.showRetry();
            }

        }
    }

    public void setTitleName(String name) {
        txvTitleContent.setText(name);
    }

    @Override
    public void initData() {
        // Loading data for this fragment means reloading the current page, under the same network
        // check as reload.
        reload();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @OnClick({R.id.img_search, R.id.img_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                break;
            case R.id.img_add:
                // Add favorites
                if (!GlobalVariable.isLogined()) {
                    openActivity(LoginV2Activity.class);
                } else {
                    openActivity(MineAddOptionalActivity.class);
                }
                break;
        }
    }

    private void initWebView() {

        WebSettings webSettings = flightWv.getSettings();
        // Scripts must run for the javascript: URLs sent by refreshToken and refreshPriceType and
        // for calls into the Flight bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        webSettings.setLoadWithOverviewMode(true);
        //启用对插件的支持，包括网页插件和Android插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //设置页面的布局的大小，默认是NARROW_COLUMNS，这个参数会影响layout的大小，
        //自适应大小是指文字大小百分比而不是影响到整个控件的大小，
        //如果文字缩放时控件大小有变化，请检查html的控件布局中是否有使用float
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //是否能响应TouchEvent时显示某些特征，例如在TouchEvent时打开一个Popup Window
        webSettings.setLightTouchEnabled(true);
        //设置WebView是否支持多个窗口。一旦设置为true，你同样需要实现WebChromeClient.onCreateWindow。
        webSettings.setSupportMultipleWindows(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Third-party cookies are accepted only on API 21 and later, where this CookieManager
            // call exists.
            cookieManager.setAcceptThirdPartyCookies(flightWv, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //兼容5.0及以上版本的可接入https和http共存
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Both clients are fields set up when the object is constructed, so they already exist
        // when initView reaches this point.
        flightWv.setWebViewClient(mWebViewClient);
        flightWv.setWebChromeClient(mWebChromeClient);


        // Exposes a WebClient instance to page scripts under the name Flight, so the page can call
        // Flight.openWebView(url), Flight.addOptional() and Flight.getPriceType().
        flightWv.addJavascriptInterface(new WebClient(), "Flight");  /** java和JavaScript交互 **/
        flightWv.loadUrl(urll);
    }

    /**
     * Pushes the login state into the page. When logged in, the token is sent as a quoted string,
     * but only while the current page shares host, scheme and port with urll, so it is not handed
     * to another site the page has moved to; on another origin nothing is sent. When logged out,
     * concatenating null yields "javascript:setToken(null)", which is sent whatever page is
     * showing.
     */
    protected void refreshToken() {
        if (GlobalVariable.isLogined()) {
            if (flightWv != null && isPageFromStartOrigin()) {
                flightWv.loadUrl("javascript:setToken('" + GlobalVariable.getUserInfo().getToken() + "')");
            }
        } else {
            if (flightWv != null) {
                flightWv.loadUrl("javascript:setToken(" + null + ")");
            }
        }
    }

    private boolean isPageFromStartOrigin() {
        String current = flightWv.getUrl();
        if (current == null || urll == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri start = Uri.parse(urll);
        return page.getHost() != null
                && page.getHost().equalsIgnoreCase(start.getHost())
                && TextUtils.equals(page.getScheme(), start.getScheme())
                && page.getPort() == start.getPort();
    }

    /**
     * Methods marked JavascriptInterface are called by page scripts on a WebView background
     * thread, not the main thread, so the two that open screens first post their work to the
     * WebView's UI thread.
     */
    @SuppressLint("JavascriptInterface")
    public class WebClient {

        @JavascriptInterface
        public void openWebView(final String url) {

            if (flightWv != null) {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        openActivity(FlightWebAcitvity.class, bundle);
                    }
                });

            }
        }

        @JavascriptInterface
        public void addOptional() {
            if (flightWv != null) {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!GlobalVariable.isLogined()) {
                            openActivity(LoginV2Activity.class);
                        } else {
                            openActivity(MineAddOptionalActivity.class);
                        }
                    }
                });

            }
        }

        @JavascriptInterface
        public int getPriceType() {
            // Runs directly on the bridge thread and returns the stored price display type, or
            // HttpAddress.defaultPriceType if none has been saved.
            return ShareprefUtils.getInt(getContext(), HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        }
    }

    /**
     * Sends the given type to the page's setPriceType function; for an mType of 2 the loaded URL
     * is "javascript:setPriceType(2)".
     */
    protected void refreshPriceType(int mType) {
        //更新价格 类型
        if (flightWv != null) {
            flightWv.loadUrl("javascript:setPriceType(" + mType + ")");
        }

    }

    @Override
    public void initListener() {

    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        // Every link the page follows is loaded into this same WebView, and returning true tells
        // the WebView that the load has been handled here.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (flightWv != null) {
                LogUtils.i("ylg", "url = " + url);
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
            // Reaching 100 hides the bar and refreshes the token, so every finished load,
            // including reloads and followed links, gets the current login state.
            if (newProgress == 100) {
                if (null != flightPb) {
                    flightPb.setVisibility(View.GONE);
                }
                refreshToken();
            } else {
                // Below 100, the bar is shown again if an earlier load hid it, and then set to the
                // new percentage.
                if (null != flightPb) {
                    if (View.GONE == flightPb.getVisibility()) {
                        flightPb.setVisibility(View.VISIBLE);
                    }
                    flightPb.setProgress(newProgress);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (flightWv != null) {
            // Passing resume and pause on to the WebView lets it stop and restart its own
            // processing along with the fragment.
            flightWv.onResume();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        if (flightWv != null) {
            flightWv.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flightWv != null) {
            // History and form data are cleared before destroy, because the WebView cannot be used
            // after it is destroyed.
            flightWv.clearHistory();
            flightWv.clearFormData();
            flightWv.destroy();
        }
    }


}
