/*
 * Shared base for the app's screens. It applies the saved language before creation, then the final
 * onCreate runs a fixed setup: presenter creation, layout inflation and binding, status-bar
 * spacing, and then the subclass hooks initView, initData and initListener in that order. When the
 * layout provides a StateView, it switches between content, loading, empty and retry layers, and
 * its retry and empty handlers call initData again. Helpers open activities with a one-second
 * guard against repeated taps, download an update APK after the storage permission, and install
 * it, going through the unknown-sources settings screen via onActivityResult when needed.
 */
package com.dalmelor.exchanges.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.Constant;
import com.dalmelor.exchanges.common.utils.FileManager;
import com.dalmelor.exchanges.common.utils.MultiLanguageUtil;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.download.ApkDownloadManager;
import com.dalmelor.exchanges.common.widgets.StateView;
import com.dalmelor.exchanges.common.widgets.SwipeBackController;
import com.dalmelor.exchanges.common.widgets.pop.CustomDialog;
import com.dalmelor.exchanges.ui.StartActivity;
import com.dalmelor.exchanges.ui.view.DialogCancel;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.utils.PermissionSystemSetting;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * T is the presenter type returned by createPresenter(). A null presenter is allowed and is then
 * never attached or observed.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Read at the swipe step of onCreate, which comes after initView(). A subclass must set this
     * in a field initializer or in initView() for the swipe controller to be created.
     */
    public boolean enableSwipeFlag = false;
    /**
     * Window in milliseconds within which isDoubleClick treats a second launch of the same class
     * as a repeat.
     */
    public final static long INTERVAL = 1000;
    private Class<?> currentClass;
    public LinearLayout topBarLl;
    public ViewGroup.LayoutParams paramsTop;
    protected Bundle savedInstanceState;
    protected T mPresenter;

    private SwipeBackController swipeBackController;

    private Unbinder BKbind;
    protected boolean updateDataFlag = true;
    protected StateView mStateView;

    /**
     * Animation resource for the loading layer. Any value of zero or below, including this default
     * of -1, selects the user_login_progress drawable.
     */
    private int mLoadingViewResId = -1;

    private DialogCancel mUpdateTipsDlg = null;

    /**
     * The layout inflated by onCreate. It must contain every view the subclass binds, and may
     * contain topBar_ll for the status-bar strip.
     */
    @LayoutRes
    protected abstract int provideContentViewId();

    /**
     * Called before setContentView, so the presenter cannot rely on views while being built. It
     * may return null.
     */
    protected abstract T createPresenter();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * Runs before onCreate, so the wrapped context makes every resource lookup of this activity
     * use the language stored under LOCALE_LANGUAGE, or 0 when nothing was saved.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        int languageSwitch = ShareprefUtils
                .getInt(this, "LOCALE_LANGUAGE", 0);
        super.attachBaseContext(MultiLanguageUtil.getAttachBaseContext(newBase, languageSwitch));

    }

    /**
     * Final, so subclasses customise only through the abstract hooks, and the order matters. Views
     * are bound before initView(). The presenter is attached and observes the lifecycle before
     * initData(). setTopBar runs after setContentView because it looks up topBar_ll in the
     * inflated layout.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        boolean isStartActivity =  this instanceof StartActivity;
        if (isStartActivity) {//要检测的activity，就是启动activity--StartActivity
            if (!isTaskRoot()) {  //判断该Activity是不是任务空间的源 Activity，“非”也就是说是被系统重新实例化出来
                Intent intent = getIntent();
                String action = intent.getAction();
                // Only a relaunch from the launcher icon is finished, so the tap does not stack a
                // second start screen on the existing task. A StartActivity opened by any other
                // intent continues normally.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }

        }
        // The status bar height is static and shared by all activities. Zero means it has not been
        // measured, or the lookup found nothing, so each onCreate retries until a non-zero height
        // is stored.
        if (HttpAddress.screenTopHeight == 0) {
            getStateBar();
        }
        mPresenter = createPresenter();
        setContentView(provideContentViewId());
        BKbind = ButterKnife.bind(this);
        if (null != mPresenter) {
            mPresenter.onAttach(this);
            getLifecycle().addObserver(mPresenter);
        }
        this.savedInstanceState = savedInstanceState;
        ButterKnife.bind(this);
        setTopBar(getResources().getColor(R.color.black));
        initView();
        if (enableSwipeFlag) {
            swipeBackController = new SwipeBackController(this);
        }
        // inject may return null. In that case no network check or state handlers are set, and the
        // show helpers below do nothing.
        mStateView = StateView.inject(this);
        if (null != mStateView) {
            // Without a network the retry layer is shown at once, except on the start screen.
            // initData() at the end of onCreate still runs either way.
            if (!NetWorkUtils.isAvailable(this)) {
                if (!isStartActivity) {//不是启动activity--StartActivity
                    mStateView.showRetry();//直接显示错误层
                }
            }
            mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
                @Override
                public void onRetryClick() {// 重新检测网络
                    if (NetWorkUtils.isAvailable(BaseActivity.this)) {
                        mStateView.showContent();//显示内容
                        initData();//初始化数据
                    } else {
                        mStateView.showRetry();//显示错误层
                    }
                }

                @Override
                public void closeRetry() {
                    finish();
                }
            });
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {//不是在错误层触发 应该是消息层--空层
                    mStateView.showContent();//显示内容
                    initData();//直接初始化数据
                }

                @Override
                public void closeEmpty() {
                    finish();
                }
            });
            // state 2: the loading layer has been inflated
            mStateView.setOnInflateListener((stateCode, inflatedView) -> {
                if (stateCode == 2) {
                    ImageView ivLoading = inflatedView.findViewById(R.id.loading_iv);
                    // Falls back to the default drawable when no custom id was set. The cast below
                    // needs whichever resource is used to be an animation list. The animation
                    // restarts each time this layer is inflated.
                    ivLoading.setImageResource(mLoadingViewResId <= 0 ? R.drawable.user_login_progress : mLoadingViewResId);
                    AnimationDrawable loadingAd = (AnimationDrawable) ivLoading.getDrawable();
                    ivLoading.setVisibility(View.VISIBLE);
                    loadingAd.start();
                }
            });


        }

        // Also re-run by the retry and empty handlers above, so initData() must cope with being
        // called more than once.
        initData();

        initListener();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The flag is checked first, so the controller is used only when onCreate created it.
        // Touches it consumes never reach the views.
        if (enableSwipeFlag && swipeBackController.processEvent(event)) {
            return true;
        } else
            return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // BKbind stays null only when onCreate returned early for a relaunched StartActivity,
        // hence the check.
        if (null != BKbind) {
            BKbind.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showLoadingView() {
        if (null != mStateView)
            mStateView.showLoading();
    }

    @Override
    public void hintLoadingView() {
        if (null != mStateView)
            mStateView.showContent();
    }

    public void showEmptyView() {
        if (null != mStateView)
            mStateView.showEmpty();
    }

    // 隐藏软键盘
    protected void hideSoftKeyboard() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /* ==========以下是activity的启动方法========== */

    /**
     * 启动不带参数的Activity
     *
     * @param activityClass
     */
    protected void openActivity(Class<?> activityClass) {
        // Returns without starting anything when the same class was launched less than INTERVAL
        // ago. Every openActivity variant applies the same guard.
        if (isDoubleClick(activityClass)) return;
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    /**
     * 启动带Bundle的某个Activity
     *
     * @param activityClass
     * @param bundle
     */
    protected void openActivity(Class<?> activityClass, Bundle bundle) {
        if (isDoubleClick(activityClass)) return;
        Intent intent = new Intent(BaseActivity.this, activityClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * 用requestCode启动不带参数的Activity
     *
     * @param activityClass
     */
    protected void openActivity(Class<?> activityClass, int reqCode) {
        if (isDoubleClick(activityClass)) return;
        Intent intent = new Intent(this, activityClass);
        startActivityForResult(intent, reqCode);
    }

    /**
     * 用requestCode启动带Bundle的Activity
     *
     * @param activityClass
     * @param reqCode
     * @param bundle
     */
    protected void openActivity(Class<?> activityClass, int reqCode, Bundle bundle) {
        if (isDoubleClick(activityClass)) return;
        Intent intent = new Intent(BaseActivity.this, activityClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, reqCode);
    }

    /**
     * On API 19 and 21 exactly, a theme_white request is replaced by theme_unfocus. From API 19
     * up, the status bar is made translucent and the topBar_ll strip behind it is shown in the
     * colour. Below API 19 the strip is hidden.
     */
    public void setTopBar(int color) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            if (color == getResources().getColor(R.color.theme_white)) {
                color = getResources().getColor(R.color.theme_unfocus);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            supportTopBar(true, color);
        } else {
            supportTopBar(false, color);
        }
    }

    /**
     * The strip's height is set only once getStateBar has stored a non-zero value; otherwise the
     * layout's own height stays. When topBar_ll is missing, an exception with the
     * topBar_ll_not_found text is printed and nothing else changes.
     */
    private void supportTopBar(boolean isShow, int color) {
        topBarLl = findViewById(R.id.topBar_ll);
        if (topBarLl != null) {
            if (HttpAddress.screenTopHeight != 0) {
                paramsTop = topBarLl.getLayoutParams();
                paramsTop.height = HttpAddress.screenTopHeight;
                topBarLl.setLayoutParams(paramsTop);
            }
            topBarLl.setBackgroundColor(color);
            if (isShow) {
                topBarLl.setVisibility(View.VISIBLE);
            } else {
                topBarLl.setVisibility(View.GONE);
            }
        } else {
            try {
                throw new NullPointerException(getResources().getString(R.string.topBar_ll_not_found));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void toNativeOrWeb(int infoType, String infoUrl, int redirectType) {
        // Only infoType 1 starts a screen: the web activity, which receives infoUrl under the
        // "url" extra. Any other value does nothing.
        switch (infoType) {
            case 1:
                Intent web = new Intent(this, FlightWebAcitvity.class);
                web.putExtra("url", infoUrl);
                startActivity(web);
                break;
        }
    }

    /**
     * 防止快速点击导致开启多个重复的activity
     **/
    protected boolean isDoubleClick(Class<?> activityClass) {
        // With INTERVAL 1000, launching A at t=0 records A and returns false. A again at t=600
        // returns true and leaves the recorded time at 0. A at t=1200 is 1200 ms later, so it
        // passes and resets the time. A different class always passes and becomes the recorded
        // one.
        if (currentClass == activityClass && System.currentTimeMillis() - preClickTime < INTERVAL) {
            Logger.e(System.currentTimeMillis() + "////");
            return true;
        }
        currentClass = activityClass;
        this.preClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Time in milliseconds of the last launch that isDoubleClick let through.
     */
    protected long preClickTime = 0;

    /**
     * 下载app
     */
    protected void downloadApk(final String url) {
        // From API 23 storage access is requested at runtime before the download; earlier versions
        // start it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // Three outcomes. A grant starts the download. A denial that may still
                            // be explained shows a toast. A denial with no rationale left offers a
                            // dialog whose confirm button opens this app's system settings.
                            if (permission.granted) {
                                ApkDownloadManager.getInstance().startTask(MyApplication.getInstance().getApplicationContext(), url);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtil.shortToast(R.string.update_error_get_permission);
                            } else {
                                CustomDialog cd = new CustomDialog.Builder(BaseActivity.this).setTitle(getResources().getString(R.string.tips))
                                        .setMessage(getResources().getString(R.string.is_to_permission_setting))
                                        .widthdp(270)
                                        .setOnClickConfirm(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                PermissionSystemSetting.GoToSetting(BaseActivity.this);
                                            }
                                        }).build();
                                cd.show();
                            }
                        }
                    });
        } else {
            ApkDownloadManager.getInstance().startTask(MyApplication.getInstance()
                    .getApplicationContext(), url);
        }
    }

    public void setLoadingViewResId(int loadingViewResId) {
        mLoadingViewResId = loadingViewResId;
    }

    /**
     * 提示接口错误信息
     */
    public void requstOnErr() {
        // Tells a missing connection apart from a failed request, so the toast names the right
        // cause. requstCodeOnErr below differs only in the message shown when the network is up.
        if (!NetWorkUtils.isAvailable(this)) {
            ToastUtil.shortToast(getResources().getString(R.string.no_network_content));
        } else {
            ToastUtil.shortToast(getResources().getString(R.string.http_on_error));
        }
    }

    public void requstCodeOnErr() {
        if (!NetWorkUtils.isAvailable(this)) {
            ToastUtil.shortToast(getResources().getString(R.string.no_network_content));
        } else {
            ToastUtil.shortToast(getResources().getString(R.string.http_code_on_error));
        }
    }


    /**
     * 安装apk
     */
    protected void installAPK() {
        // Installs the file at FileManager's update path. From API 24 the file is shared through
        // the FileProvider with authority package name + ".provider", with read permission
        // granted. From API 26, if this app may not install packages yet, the settings screen
        // opens instead, and onActivityResult calls this method again on success.
        File file = new File(FileManager.getInstance().getUpdateApkWholePath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(BaseActivity.this, getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean installAllowed = getPackageManager().canRequestPackageInstalls();
                if (!installAllowed) {
                    //打开允许安装的授权界面
                    startInstallPermissionSettingActivity();
                    return;
                }
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        // Starting only when some activity can handle the intent avoids the
        // ActivityNotFoundException that startActivityForResult would throw.
        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            startActivityForResult(intent, Constant.REQ_INSTALL_APK);
        }
    }

    /**
     * The package: Uri limits the unknown-sources setting to this app. The result returns to
     * onActivityResult under REQ_MANAGE_UNKNOWN_APP_SOURCES.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivityForResult(intent, Constant.REQ_MANAGE_UNKNOWN_APP_SOURCES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK from the settings screen retries the install. Any other result, while installs
        // are still not allowed, shows a dialog whose confirm action reopens the settings, so the
        // user can loop until the permission is granted.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.REQ_MANAGE_UNKNOWN_APP_SOURCES:
                    installAPK();
                    break;
                default:
                    break;
            }
        } else {
            switch (requestCode) {
                case Constant.REQ_MANAGE_UNKNOWN_APP_SOURCES:
                    // 判断用户是否未同意应用程序的安装权限 (判断版本)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                        showUnKnowResourceDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //未知来源，解释界面
    private void showUnKnowResourceDialog() {
        // Created once and reused, but the confirm action, title and text are set again on every
        // show.
        if (null == mUpdateTipsDlg) {
            mUpdateTipsDlg = DialogCancel.createDialog(BaseActivity.this);
        }
        mUpdateTipsDlg.setmOptionalDelFace(() -> {
            //判断用户是否未同意应用程序的安装权限 (判断版本)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager()
                    .canRequestPackageInstalls()) {
                startInstallPermissionSettingActivity();
            }
        });
        mUpdateTipsDlg.setTitle(getResources().getString(R.string.warm_tips));
        mUpdateTipsDlg.setContent(getResources().getString(R.string.allow_bt_auto_update));
        mUpdateTipsDlg.show();

    }

    /**
     * Reads the platform's status_bar_height dimension by name. getIdentifier returns 0 when no
     * such resource exists, which leaves the shared height at 0 so a later onCreate tries again.
     */
    private void getStateBar() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        HttpAddress.screenTopHeight = statusBarHeight;
    }
}
