/*
 * Hosts a WebView that loads the address passed in the launching Intent and lets the page drive
 * native UI through a JavaScript bridge object named "Flight". initView reads the Intent extras,
 * sets title and toolbar visibility and configures the WebView, and initData then loads the
 * address if the network is available. On the first report of full load progress, the activity
 * pushes a login token, city and coordinates, and the app version into the page through
 * javascript: URLs. Bridge calls that change views post their work to the WebView, and login
 * requests round-trip through request code 8 and onActivityResult. RxBus events on the main thread
 * either slide in a no-network banner or forward a price type to the page.
 */
package com.dalmelor.exchanges.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.activity.FeedbackActivity;
import com.dalmelor.exchanges.activity.LoginV2Activity;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.Cfg;
import com.dalmelor.exchanges.bean.ConnetionBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.utils.huawei.DeviceUtil;
import com.dalmelor.exchanges.common.utils.huawei.KeyBoardListenerManager;
import com.dalmelor.exchanges.ui.community.AuthSelectActivity;
import com.dalmelor.exchanges.ui.flagment.NavigationSelectedDialogFg;

public class FlightWebAcitvity extends BaseActivity {
    @BindView(R.id.flight_wv)
    WebView flightWv;
    @BindView(R.id.flight_pb)
    ProgressBar flightPb;
    @BindView(R.id.topBar_ll)
    LinearLayout topBarLl;
    @BindView(R.id.flight_tool_bar)
    RelativeLayout flightToolBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.flight_bottom_space)
    Space flightBottomSpace;
    @BindView(R.id.ll_no_network_layout)
    LinearLayout llNoNetworkLayout;
    /** The shown page's address (as loaded, then from onPageStarted); the token and the bridge's actions serve only pages under HttpAddress.APP_ADDRESS. */
    private volatile String reqUrl = "";

    /**
     * Set true by onReceivedError, which also hides the loading indicator.
     */
    boolean isError = false;  //网络是否出错
    private static long mPreTime;
    private String paySuccessUrl = "";
    /**
     * Guards the one-time injection in onProgressChanged, so only the first time this activity's
     * WebView reaches 100 percent does it receive the token, city and version calls; later pages
     * in the same WebView do not get them again from there.
     */
    private boolean isLoadingFlag = true;
    public static final String TAG = "//";
    /**
     * The Intent's "url" extra, or "" when the extra is absent, so it is never null.
     */
    private String urll = "";

    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.txt_back)
    TextView txtBack;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    /**
     * Created in isHuawei and registered only on some devices, so onDestroy null-checks it before
     * unregistering.
     */
    ContentObserver mNavigationStatusObserver;
    /**
     * The bottom spacer's layout params, captured in initView; changeNaviView changes their height
     * and sets them back on the spacer.
     */
    private RelativeLayout.LayoutParams linearParams;
    /**
     * Spacer height in pixels used when the navigation bar is not minimized; it stays 0 unless
     * isHuawei reads a real height.
     */
    private int navigationBarHeight = 0;
    private String result;
    private boolean isTitleVisible = true;
    /**
     * Page address stored by getUserId(url) when login is needed; onActivityResult loads it after
     * a successful login and then resets it to "".
     */
    private String loginSuccessUrl = "";
    private boolean isRightFlag = false;

    /**
     * Builds an observer that reruns changeNaviView on each change, but registers it only when
     * DeviceUtil.isHUAWEI() and checkDeviceHasNavigationBar both return true; it then also records
     * the bar height first, so changeNaviView has a value to apply.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void isHuawei() {
        mNavigationStatusObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                changeNaviView();
            }
        };
        if (DeviceUtil.isHUAWEI()) {
            if (DeviceUtil.checkDeviceHasNavigationBar(this)) {
                navigationBarHeight = DeviceUtil.getNavigationBarHeight(this);
                getContentResolver().registerContentObserver(Settings.Global.getUriFor("navigationbar_is_min"), true, mNavigationStatusObserver);
            }
        }
    }

    /**
     * Registers this activity with RxBus before returning the layout, so onRxBusMainEventThread
     * can receive events; the matching unregister is in onDestroy.
     */
    @Override
    protected int provideContentViewId() {
        RxBus.getDefault().register(this);
        return R.layout.activity_flight_web_acitvity;
    }

    /**
     * Reads the global setting "navigationbar_is_min", defaulting to 0: the value 1 collapses the
     * spacer to 0 height, and any other value sets it to navigationBarHeight. It relies on
     * linearParams having been captured in initView.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void changeNaviView() {
        int isMin = Settings.Global.getInt(getContentResolver(), "navigationbar_is_min", 0);
        if (null != flightBottomSpace) {
            if (isMin == 1) {
                linearParams.height = 0;
                flightBottomSpace.setLayoutParams(linearParams);
            } else {
                linearParams.height = navigationBarHeight;
                flightBottomSpace.setLayoutParams(linearParams);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Intent extras are read before any visibility is set: with isTitleVisible true the toolbar
     * shows and the floating back image hides, and with false it is the reverse. The WebView is
     * configured here, while initData performs the first load.
     */
    @Override
    public void initView() {
        enableSwipeFlag = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static switch, so it turns off remote debugging of web contents for every
            // WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        // Panning keeps the layout size fixed when the soft keyboard opens, instead of resizing
        // the window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        urll = getIntent().getStringExtra("url") == null ? "" : getIntent().getStringExtra("url");
        isTitleVisible = getIntent().getBooleanExtra("isTitleVisible", true);
        // Only the initial state of the right button; onPageFinished later shows or hides it for
        // each page it finishes.
        isRightFlag = getIntent().getBooleanExtra("isRight", false);
        if (isRightFlag) {
            txvRight.setVisibility(View.VISIBLE);
        }
        if (isTitleVisible) {
            imgBack.setVisibility(View.GONE);
            flightToolBar.setVisibility(View.VISIBLE);
        } else {
            imgBack.setVisibility(View.VISIBLE);
            flightToolBar.setVisibility(View.GONE);
        }
        rlTitleLayout.setVisibility(View.VISIBLE);
        initWebView();
        // Must run after the views are bound; the spacer's parent is a RelativeLayout, which is
        // why the params can be cast.
        linearParams = (RelativeLayout.LayoutParams) flightBottomSpace.getLayoutParams();
        doSpecialiSomethingAsVirtualBar();
    }

    /**
     * Starts a keyboard height listener whose callback does nothing with the height.
     */
    private void doSpecialiSomethingAsVirtualBar() {
        KeyBoardListenerManager.newInstance(this, new KeyBoardListenerManager.KeyCallBack() {
            @Override
            public void onHeightChange(int keyHeight) {
            }
        }).init();
    }

    /**
     * Runs for 2000 ms with 1000 ms ticks that do nothing; when it finishes, the no-network banner
     * slides back up. It is started by onLoadResource when offline and by a ConnetionBean event.
     */
    CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (llNoNetworkLayout != null) {
                Tools.translateToUp(llNoNetworkLayout);
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    };

    /**
     * Nothing is loaded when the network is unavailable. reqUrl is set before loadUrl so that
     * isAppPage already matches the target before onPageStarted updates it.
     */
    @Override
    public void initData() {
        if (NetWorkUtils.isAvailable(this)) {
            reqUrl = urll;
            flightWv.loadUrl(urll);
        }
    }

    /**
     * JavaScript, DOM storage and cookies are enabled, and the cache is bypassed so each load goes
     * to the network. The bridge is registered here, before any page loads, so that the first page
     * can already call it.
     */
    private void initWebView() {
        //设置js交互，以及方法
        WebSettings ws = flightWv.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setUseWideViewPort(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        //自适应屏幕
        ws.setLoadWithOverviewMode(true);
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        ws.setLightTouchEnabled(true);
        // 是否允许 WebView 使用多窗口
        ws.setSupportMultipleWindows(false);
        //设置渲染优先级
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setDomStorageEnabled(true);
        //h5 调用 native
        initWebViewCallBack();
        if (Build.VERSION.SDK_INT >= 21) {
            // Third-party cookies can be set per WebView only from API 21, hence the version
            // check.
            cookieManager.setAcceptThirdPartyCookies(flightWv, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources, as the
            // platform decides, rather than blocking them all.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        flightWv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Only these two exact addresses are handed to an outside app through ACTION_VIEW;
                // returning true stops the WebView from loading them. Every other address returns
                // false and loads in place.
                if (url.equals("https://www.site.example/") || url.equals("http://resource.site.example/white-paper.pdf")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Checked for each resource the page requests. While offline, every request slides
                // the banner down and restarts the 2 second timer.
                if (!NetWorkUtils.isAvailable(FlightWebAcitvity.this)) {
                    Tools.translateToDown(llNoNetworkLayout);
                    countDownTimer.start();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps reqUrl in step with in-page navigation and redirects, so the isAppPage
                // checks apply to the page actually being shown.
                reqUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (txvRight != null) {
                    // The feedback button appears only for addresses containing "help?"; for
                    // example, ".../help?id=3" shows it, while ".../help" or ".../about" hides it.
                    if (url.contains("help?")) {
                        txvRight.setVisibility(View.VISIBLE);
                    } else {
                        txvRight.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
                hintLoadingView();
            }
        });
        flightWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can report 100 more than once. Each time it does, the page's HideValue
                // is called and the indicator hidden, and any lower value shows the indicator
                // again.
                if (newProgress == 100) {
                    if (flightWv != null) {
                        flightWv.loadUrl("javascript:HideValue()");
                    }
                    if (isLoadingFlag) {
                        isLoadingFlag = false;
                        if (GlobalVariable.isLogined() && isAppPage()) {
                            if (flightWv != null) {
                                // The token is wrapped in single quotes as a JS string. In the
                                // else branch, concatenating null yields
                                // "javascript:setToken(null)", passing a JS null.
                                flightWv.loadUrl("javascript:setToken('" + GlobalVariable.getUserInfo().getToken() + "')");
                            }
                        } else {
                            if (flightWv != null) {
                                flightWv.loadUrl("javascript:setToken(" + null + ")");
                            }
                        }

                        if (flightWv != null) {
                            // All three values are passed as quoted strings; for example, a city
                            // "X" with latitude 1.5 and longitude 2.5 becomes
                            // localCity('X','1.5','2.5').
                            flightWv.loadUrl("javascript:localCity('" + Cfg.localityCityName + "','" + Cfg.myLatitude + "','" + Cfg.myLongitude + "')");
                            LogUtils.e("ylg", "city = " + Cfg.localityCityName);
                        }
                        if (flightWv != null) {
                            flightWv.loadUrl("javascript:setVersion('" + AppUtils.getVersionName(FlightWebAcitvity.this) + "')");
                        }
                    }
                    hintLoadingView();
                } else {
                    showLoadingView();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles that are empty or contain "html", "?" or "MyToken" are skipped and the
                // previous title stays. For example, a title of "page.html?id=1" is rejected.
                if (!TextUtils.isEmpty(title) && !title.contains("html") && !title.contains("?") && !title.contains("MyToken")) {
                    if (txvTitleContent != null) {
                        txvTitleContent.setText(title);
                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    private void initWebViewCallBack() {
        LogUtils.e(TAG, "initWebViewCallBack: ");
        if (flightWv != null) {
            flightWv.addJavascriptInterface(new Flight(), "Flight");
        }
    }

    /**
     * The prefix includes a trailing slash, so with an address A, "A/x" passes, while "A.other/x"
     * and "A" on its own fail.
     */
    private boolean isAppPage() {
        return reqUrl.startsWith(HttpAddress.APP_ADDRESS + "/");
    }

    /**
     * The back key is always consumed here and routed through goBack; every other key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwarding pause and resume lets the WebView suspend and restart its own processing along
     * with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (flightWv != null) {
            flightWv.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (flightWv != null) {
            flightWv.onPause();
        }

    }

    /**
     * The WebView is cleared and destroyed, then the observer is unregistered only if it was
     * registered. Calling onFinish directly slides the banner up and cancels any pending
     * countdown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flightWv != null) {
            flightWv.clearHistory();
            flightWv.clearFormData();
            flightWv.destroy();
        }
        if (mNavigationStatusObserver != null) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
            mNavigationStatusObserver = null;
        }
        RxBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    /**
     * Page scripts call these methods on a WebView background thread, so those that touch views
     * post to the WebView. openWebView, collectFace, both getUserId overloads, navigation,
     * toInsideBrowsers and certification act only when isAppPage is true.
     */
    public class Flight {
        @JavascriptInterface
        public void setLoading(final boolean flag) {
            LogUtils.i("ylg", "flag" + flag);
            if (flightWv != null) {
                flightWv.post(() -> {
                    if (flag) {
                        showLoadingView();
                    } else {
                        hintLoadingView();
                    }
                });
            }
        }

        @JavascriptInterface
        public void openWebView(final String url) {
            if (flightWv != null && isAppPage()) {
                flightWv.post(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    openActivity(FlightWebAcitvity.class, bundle);
                });
            }
        }

        @JavascriptInterface
        public void collectFace() {
            if (flightWv != null && isAppPage()) {
                flightWv.post(() -> {
                    RxBus.getDefault().post(HttpAddress.COLLECT_FLAG);
                });
            }
        }

        @JavascriptInterface
        public String getUserId() {
            LogUtils.e(TAG, "getUserId: ");
            if (!isAppPage()) {
                return null;
            }
            if (GlobalVariable.isLogined()) {
                return GlobalVariable.getUserInfo().getToken();
            } else {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        openActivity(LoginV2Activity.class, 8);
                    }
                });
            }
            return null;
        }

        @JavascriptInterface
        public String getUserId(final String url) {
            LogUtils.e(TAG, "getUserId: ");
            if (!isAppPage()) {
                return null;
            }
            if (GlobalVariable.isLogined()) {
                return GlobalVariable.getUserInfo().getToken();
            } else {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        loginSuccessUrl = url;
                        openActivity(LoginV2Activity.class, 8);
                    }
                });
            }
            return null;
        }

        @JavascriptInterface
        public void closeWebView() {
            LogUtils.e(TAG, "finish: ");
            if (flightWv != null) {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }

        @JavascriptInterface
        public void titleVisible(final boolean flag) {
            if (flightWv != null) {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (flag) {
                            rlTitleLayout.setVisibility(View.VISIBLE);
                        } else {
                            rlTitleLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void navigation(final String addName, final double lat, final double lon) {
            if (flightWv != null && isAppPage()) {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        showNavigationView(addName, lat, lon);
                    }
                });
            }
        }

        @JavascriptInterface
        public void selectTitleType(final boolean flag) {
            if (flightWv != null) {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (flag) {
                            flightToolBar.setVisibility(View.VISIBLE);
                            imgBack.setVisibility(View.GONE);
                        } else {
                            flightToolBar.setVisibility(View.GONE);
                            imgBack.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        }

        @JavascriptInterface
        public void isVisibleTitleText(final boolean flag) {
            if (flightWv != null) {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (flag) {
                            txvTitleContent.setVisibility(View.VISIBLE);
                        } else {
                            txvTitleContent.setVisibility(View.GONE);
                        }

                    }
                });
            }
        }

        @JavascriptInterface
        public void setTitleBg(final String color, final float alpha) {
            if (flightWv != null) {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("#ffffff".equals(color)) {
                            imageBack.setImageResource(R.mipmap.ic_web_back_title);
                        } else {
                            imageBack.setImageResource(R.mipmap.ic_web_back_title_wither);
                        }
                        rlTitleLayout.setBackgroundColor(Color.parseColor(color));
                        rlTitleLayout.setAlpha(alpha);
                    }
                });
            }
        }

        @JavascriptInterface
        public void setTitleTextColor(final String color, final float textSize) {
            if (flightWv != null) {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        txvTitleContent.setTextColor(Color.parseColor(color));
                        txvTitleContent.setTextSize(textSize);
                    }
                });
            }
        }

        @JavascriptInterface
        public void setNotificationBg(final boolean flag, final String color) {
            if (flightWv != null) {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (flag) {
                            topBarLl.setVisibility(View.VISIBLE);
                            setTopBar(Color.parseColor(color));
                            Tools.backMargin(imgBack, 0, DensityUtil.dip2px(FlightWebAcitvity.this, 0), 0, 0);
                        } else {
                            topBarLl.setVisibility(View.GONE);
                            Tools.backMargin(imgBack, 0, DensityUtil.dip2px(FlightWebAcitvity.this, 22), 0, 0);

                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public void toInsideBrowsers(final String url) {
            if (flightWv != null && isAppPage()) {
                flightWv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(url)) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public int getPriceType() {
            return ShareprefUtils.getInt(FlightWebAcitvity.this, HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        }

        @JavascriptInterface
        public void certification() {
            if (isAppPage()) {
                openActivity(AuthSelectActivity.class);
            }
        }
    }

    /**
     * Steps back through the WebView history first. For example, after loading A and then B, one
     * back returns to A, and the next back calls the page's clearSession and closeWs and then
     * finishes the activity.
     */
    private void goBack() {
        if (flightWv != null) {
            if (flightWv.canGoBack()) {
                flightWv.goBack();
            } else {
                flightWv.loadUrl("javascript:clearSession()");
                flightWv.loadUrl("javascript:closeWs()");
                finish();
            }
        }
    }

    @Override
    public void initListener() {
    }

    /**
     * The back layout and the floating back image share goBack, while the right text opens the
     * feedback screen.
     */
    @OnClick({R.id.ll_back_layout, R.id.txv_right, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
            case R.id.img_back:
                goBack();
                break;
            case R.id.txv_right:
                openActivity(FeedbackActivity.class);
                break;
        }
    }

    /**
     * Each of the dialog's three choices forwards the same latitude, longitude and name to a
     * different Tools jump helper; the dialog is shown under the tag "navigationDialogFg".
     */
    private void showNavigationView(final String addName, final double lat, final double lon) {
        NavigationSelectedDialogFg fg = NavigationSelectedDialogFg.newInstance();
        fg.setSelectedListener(new NavigationSelectedDialogFg.NavSelectedListener() {
            @Override
            public void onSelectedAmap() {
                Tools.jump2Amap(FlightWebAcitvity.this, lat, lon, addName);

            }

            @Override
            public void onSelectedTXmap() {
                Tools.jump2TencentMap(FlightWebAcitvity.this, lat, lon, addName);
            }

            @Override
            public void onSelectedBDmap() {
                Tools.jump2BaiduMap(FlightWebAcitvity.this, lat, lon, addName);
            }
        });
        fg.show(getSupportFragmentManager(), "navigationDialogFg");
    }

    /**
     * Request code 8 is the login launched from getUserId. The result code is ignored, and login
     * state is read from GlobalVariable instead. After a login on an app page, the token is pushed
     * first and then any pending address loads and is cleared; otherwise the page gets
     * setToken(null).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8) {
            if (GlobalVariable.isLogined() && isAppPage()) {
                if (flightWv != null) {
                    flightWv.post(new Runnable() {
                        @Override
                        public void run() {
                            flightWv.loadUrl("javascript:setToken('" + GlobalVariable.getUserInfo().getToken() + "')");
                            if (!TextUtils.isEmpty(loginSuccessUrl)) {
                                flightWv.loadUrl(loginSuccessUrl);
                                loginSuccessUrl = "";
                            }
                        }
                    });
                }
            } else {
                if (flightWv != null) {
                    flightWv.post(new Runnable() {
                        @Override
                        public void run() {
                            flightWv.loadUrl("javascript:setToken(" + null + ")");
                        }
                    });
                }
            }
        }
    }

    /**
     * 检测连接
     *
     * @param object
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof ConnetionBean) {
            if (((ConnetionBean) object).isConnetionFlag()) {
                // A ConnetionBean with its flag true slides the banner down and starts the 2
                // second timer, which then slides it back up.
                Tools.translateToDown(llNoNetworkLayout);
                countDownTimer.start();
            }
        }
        if (object instanceof MinePriceShowBean) {
            MinePriceShowBean bean = (MinePriceShowBean) object;
            if (flightWv != null) {
                // The type is inserted unquoted; for example, a type of 2 becomes
                // "javascript:setPriceType(2)".
                flightWv.loadUrl("javascript:setPriceType(" + bean.getType() + ")");
            }
        }
    }
}
