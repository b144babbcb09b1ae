/*
 * Abstract fragment base that builds its layout once, ties a presenter to the fragment lifecycle,
 * and drives a StateView overlay for loading, retry and empty states. onCreate asks the subclass
 * for a presenter; the first onCreateView inflates the subclass layout, attaches the presenter,
 * wires the StateView listeners, styles the top bar, then calls initView, initData and
 * initListener in that order, while later calls return the cached root. loadData runs only when
 * the lazy-loading parent reports the fragment first visible, and retry or empty taps re-run
 * initData. The openActivity helpers share a one-second repeat-tap guard keyed on the target
 * class.
 */
package com.dalmelor.exchanges.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.orhanobut.logger.Logger;
import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.NetWorkUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.StateView;

public abstract class BaseFragment<T extends BasePresenter> extends LazyLoadFragment implements BaseView {

    protected boolean updateDataFlag = true;
    /**
     * Host activity taken from onAttach; it is used for the network check during view creation,
     * which runs after onAttach.
     */
    protected Activity mActivity;

    /**
     * View with id topBar_ll found by supportTopBar; it stays null when the layout has no such
     * view.
     */
    public LinearLayout topBarLl;
    public ViewGroup.LayoutParams paramsTop;

    private String title;
    protected T mPresenter;
    /**
     * Time in milliseconds of the last accepted openActivity for currentClass; a tap on the same
     * class within INTERVAL (1000 ms) of it is rejected.
     */
    protected long preClickTime = 0;
    public static final long INTERVAL = 1000;
    /**
     * Inflated layout cached across onCreateView calls, so the subclass setup runs once per
     * instance until onDestroy sets this to null.
     */
    private View rootView;
    protected StateView mStateView;
    /**
     * A value of -1 or any non-positive value keeps the default loading animation; only a positive
     * id replaces it.
     */
    private int mLoadingViewResId = -1;
    private Class<?> currentClass;
    /**
     * Delay in milliseconds (400) between showSoftKeyboard and the keyboard toggle.
     */
    private long mSoftTimeNum = 400;


    /**
     * When true and there is no network at first view creation, the retry state is shown at once
     * instead of the content.
     */
    private boolean mShowRetryFlag = true;

    public boolean isShowRetryFlag() {
        return mShowRetryFlag;
    }

    public void setShowRetryFlag(boolean mShowRetryFlag) {
        this.mShowRetryFlag = mShowRetryFlag;
    }

    /**
     * Handles only what == 1, which showSoftKeyboard posts; it checks that the fragment is still
     * attached and the window has a decor view before toggling input, and returns false so the
     * message is not marked handled.
     */
    private WeakHandler mSoftHandler = new WeakHandler(message -> {
        if (message.what ==1){
            if (getActivity()!=null){
                if (getActivity().getWindow().peekDecorView() != null) {
                    //接受软键盘输入的编辑文本或其它视图
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return false;
    });

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists so that onCreateView can attach it; it
        // may be null, and every later use checks for that.
        mPresenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and initializes; a null rootView after onDestroy makes the
        // next call start over.
        if (rootView == null) {
            rootView = inflater.inflate(provideContentViewId(), container, false);
            // Views are bound before initView runs, so subclasses see their bound fields there.
            ButterKnife.bind(this, rootView);
            if (mPresenter != null) {
                mPresenter.onAttach(getActivity());
                // Registering as an observer lets the presenter's ON_DESTROY handler dispose its
                // subscriptions when this fragment is destroyed.
                getLifecycle().addObserver(mPresenter);
            }
            mStateView = StateView.inject(rootView);
            if (mStateView != null) {
                mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
                    @Override
                    public void onRetryClick() {
                        // Retry leaves the retry screen only when the network is available;
                        // otherwise the retry state is shown again.
                        if (NetWorkUtils.isAvailable(getActivity())) {
                            mStateView.showContent();
                            initData();
                        } else {
                            mStateView.showRetry();
                        }
                    }

                    @Override
                    public void closeRetry() {

                    }
                });
                mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                    @Override
                    public void onEmptyClick() {
                        // An empty-state tap reloads without any network check.
                        mStateView.showContent();
                        initData();
                    }

                    @Override
                    public void closeEmpty() {

                    }
                });
                mStateView.setOnInflateListener((state, view) -> {
                    // 2: loading view inflated
                    if (state == 2) {
                        ImageView imageView = view.findViewById(R.id.loading_iv);
                        // The chosen drawable is cast to AnimationDrawable, so a resource given to
                        // setLoadingViewResId must be an animation drawable.
                        imageView.setImageResource(mLoadingViewResId > 0 ? mLoadingViewResId : R.drawable.user_login_progress);
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                        imageView.setVisibility(View.VISIBLE);
                        animationDrawable.start();
                    }
                });
                if (!NetWorkUtils.isAvailable(mActivity) && mShowRetryFlag){
                    mStateView.showRetry();
                }
            }
            // Black is applied before initView, so a subclass can call setTopBar again with its
            // own color.
            setTopBar(getResources().getColor(R.color.black));
            initView(rootView);
            initData();
            initListener();
        } else {
            // The cached root may still sit in its previous container; it is detached first
            // because Android refuses to add a view that already has a parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Returns null after onDestroy.
     */
    public View getStateViewRoot() {
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        this.mActivity = (Activity) context;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Unlike initData, which runs at view creation and on retry or empty taps, loadData runs
        // only on first visibility.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter = null;
        }
        rootView = null;
    }

    /**
     * Does nothing when the fragment is detached or the same class was opened less than a second
     * ago.
     */
    protected void openActivity(Class<?> pClass) {
        if (getActivity() == null) return;
        if (isDoubleClick(pClass)) return;
        Logger.e(pClass + "////");
        startActivity(new Intent(getActivity(), pClass));
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (getActivity() == null) return;
        if (isDoubleClick(pClass)) return;
        isDoubleClick(pClass);
        Intent intent = new Intent(getActivity(), pClass);
        intent.putExtras(pBundle);
        startActivity(intent);
    }

    protected void openActivity(Class<?> pClass, int requestCode) {
        if (getActivity() == null) return;
        if (isDoubleClick(pClass)) return;
        isDoubleClick(pClass);
        startActivityForResult(new Intent(getActivity(), pClass), requestCode);
    }

    /**
     * Results return to this fragment's onActivityResult, because the fragment's own
     * startActivityForResult is used.
     */
    protected void openActivity(Class<?> pClass, int requestCode, Bundle pBundle) {
        if (getActivity() == null) return;
        if (isDoubleClick(pClass)) return;
        isDoubleClick(pClass);
        Intent intent = new Intent(getActivity(), pClass);
        intent.putExtras(pBundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showLoadingView() {
        if (mStateView != null) {
            mStateView.showLoading();
        }
    }

    @Override
    public void hintLoadingView() {
        if (mStateView != null) {
            mStateView.showContent();
        }
    }

    @Override
    public void toNativeOrWeb(int result, String url, int state) {

    }
    /**
     * 是否快速点击
     *
     * @param mClass
     * @return
     */
    protected boolean isDoubleClick(Class<?> mClass) {
        // Example: A at t=0 is recorded and allowed; A at t=600 returns true and leaves the time
        // unchanged; A at t=1200 is allowed and recorded; B at t=1300 is allowed because the class
        // differs. Classes are compared by reference.
        if (currentClass == mClass) {
            if ((System.currentTimeMillis() - preClickTime < INTERVAL)) {
                Logger.e(System.currentTimeMillis() + "////");
                return true;
            }
        }
        currentClass = mClass;
        preClickTime = System.currentTimeMillis();
        return false;
    }

    protected abstract T createPresenter();

    /**
     * Layout resource inflated once, on the first onCreateView.
     */
    protected abstract int provideContentViewId();

    public abstract void initView(View rootView);

    public abstract void initListener();

    /**
     * Called from onFragmentFirstVisible, which the lazy-loading parent invokes.
     */
    protected abstract void loadData();

    /**
     * Runs on first view creation and again after each retry or empty tap, so it must cope with
     * being called repeatedly.
     */
    public abstract void initData();

    /**
     * 设置loading图片id
     *
     * @param mLoadingViewResId
     */
    public void setLoadingViewResId(int mLoadingViewResId) {
        this.mLoadingViewResId = mLoadingViewResId;
    }

    /**
     * 强制关闭软键盘
     */
    protected void hideSoftKeyboard() {
        // Uses the decor view's window token; it does nothing when the fragment is detached.
        if (getActivity() != null) {
            if (getActivity().getWindow().peekDecorView() != null) {
                //接受软键盘输入的编辑文本或其它视图
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * 强制显示软键盘
     */
    protected void showSoftKeyboard() {
        // The handler toggles the input rather than forcing it open, so a keyboard that is already
        // showing may be hidden.
        mSoftHandler.sendEmptyMessageDelayed(1, mSoftTimeNum);
    }

    /**
     * 动态兼容4.4以上版本  App全屏
     */
    public void setTopBar(int color) {
        // Needs rootView, so it only works between the first onCreateView and onDestroy. From
        // KitKat on, the status bar is made translucent and the top bar stays visible; on older
        // versions the top bar is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((Activity) rootView.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            supportTopBar(true, color);
        } else {
            supportTopBar(false, color);
        }
    }

    private void supportTopBar(boolean isSupport, int color) {
        topBarLl = rootView.findViewById(R.id.topBar_ll);
        if (topBarLl != null) {
            //设置布局的高度，以达到自适应的目标
            if (HttpAddress.screenTopHeight != 0) {
                paramsTop = topBarLl.getLayoutParams();
                paramsTop.height = HttpAddress.screenTopHeight;
                topBarLl.setLayoutParams(paramsTop);
            }
            topBarLl.setBackgroundColor(color);
            //判断是否可以显示布局
            if (isSupport) {
                topBarLl.setVisibility(View.VISIBLE);
            } else {
                topBarLl.setVisibility(View.GONE);
            }

        } else {
            try {
                new NullPointerException(getResources().getString(R.string.topBar_ll_not_found));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 接口请求失败
     */
    public void requstOnErr() {
        // Shows the no-network text when offline and the generic request-error text otherwise.
        if (!NetWorkUtils.isAvailable(MyApplication.getInstance())) {
            ToastUtil.shortToast(getResources().getString(R.string.no_network_content));
        } else {
            ToastUtil.shortToast(getResources().getString(R.string.http_on_error));
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
