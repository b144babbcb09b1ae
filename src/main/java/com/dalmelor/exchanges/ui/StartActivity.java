/*
 * Shows a splash image, then after 1.5 seconds either opens MainActivity or, until the user has
 * tapped the guide's jump button once, swaps the splash for a four-page welcome pager. initView
 * first fills several static HttpAddress fields: the screen width in dp, the status bar height,
 * the price display names, and any values carried in the launching intent's URI query. A delayed
 * message on mHandler drives the switch. jumpSwitch posts FINISH or GUIDE, and handleMessage then
 * either starts MainActivity and finishes, or hides the splash and builds the pager. The
 * "first_start" preference decides which message is posted, and only the jump button writes it.
 */
package com.dalmelor.exchanges.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.badoo.mobile.util.WeakHandler;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.DensityUtil;
import com.dalmelor.exchanges.common.utils.LogUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.SystemUiVisibilityUtil;
import com.dalmelor.exchanges.common.widgets.viewpagerIndicator.CirclePageIndicator;
import com.dalmelor.exchanges.ui.activity.MainActivity;
import com.dalmelor.exchanges.ui.adpter.GuideAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * App start activity
 */
public class StartActivity extends BaseActivity {

    private static final String TAG = "StartActivity";

    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Calling finish after starting MainActivity removes the splash from the back
                // stack, so pressing Back in MainActivity does not return here.
                case FINISH:
                    openActivity(com.dalmelor.exchanges.ui.activity.MainActivity.class);
                    finish();
                    return false;
                // The splash image is hidden before initViewPager adds the guide container to the
                // root layout.
                case GUIDE:
                    imgStartView.setVisibility(View.GONE);
                    initViewPager();
                    return false;
                default:
                    return false;
            }
        }
    });
    private static final int FINISH = 0; // 结束启动页
    private static final int GUIDE = 1; // 导航
    /**
     * Delay in milliseconds before either message is delivered.
     */
    private static final int REMAIN_TIME = 1500; // 启动图片时间
    @BindView(R.id.img_start_view)
    ImageView imgStartView;
    @BindView(R.id.relative_root_view)
    RelativeLayout relativeRootView;

    /**
     * Points to the same view as relativeRootView, fetched again by id in initComp; initViewPager
     * adds the guide container to it.
     */
    private RelativeLayout mRootview;
    private ViewPager vpWheel;
    private CirclePageIndicator vpIndicator;
    private RelativeLayout relativeHeadViewContainer;
    /**
     * The four guide pages in display order, handed to GuideAdapter.
     */
    private List<View> mViewList;

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The static map is replaced with an empty one on every start, so entries left from an
        // earlier run in the same process are dropped.
        HttpAddress.marketsMap = new HashMap<>();
        getScreenWidth();
        getStateBar();
        initPriceShowData();
        initComp();
        // jumpSwitch only posts a delayed message, so the URI handling below runs at once and the
        // static fields are set before MainActivity is opened.
        jumpSwitch();
        Uri data = getIntent().getData();
        // Only a launch carrying a URI sets isOpenActivityFlag, and each parameter that is absent
        // or empty leaves its field unchanged. For example, a query of ?jumpType=3&orderNo=A7 sets
        // jumpType to 3 and redPacketOrderNo to A7 and leaves the other five fields as they were.
        if(data != null) {
            // 打开了 DEEP 指定的应用
            HttpAddress.isOpenActivityFlag = true;
            // A non-numeric jumpType is ignored and the field keeps its value. The same holds for
            // talkId below.
            if(!TextUtils.isEmpty(data.getQueryParameter("jumpType"))) {
                try {
                    HttpAddress.jumpType = Integer.valueOf(data.getQueryParameter("jumpType"));
                } catch (NumberFormatException e) {
                    LogUtils.i(TAG, "non-numeric jumpType ignored");
                }
            }
            if(!TextUtils.isEmpty(data.getQueryParameter("orderNo")))
                HttpAddress.redPacketOrderNo = data.getQueryParameter("orderNo");
            if(!TextUtils.isEmpty(data.getQueryParameter("nickName")))
                HttpAddress.redPacketNickName = data.getQueryParameter("nickName");
            if(!TextUtils.isEmpty(data.getQueryParameter("headUrl")))
                HttpAddress.redPacketHeadUrl = data.getQueryParameter("headUrl");
            if(!TextUtils.isEmpty(data.getQueryParameter("userId")))
                HttpAddress.redPacketUserId = data.getQueryParameter("userId");
            if(!TextUtils.isEmpty(data.getQueryParameter("symbol")))
                HttpAddress.redPacketSymbol = data.getQueryParameter("symbol");
            if(!TextUtils.isEmpty(data.getQueryParameter("talkId"))) {
                try {
                    HttpAddress.topicID = Integer.valueOf(data.getQueryParameter("talkId"));
                } catch (NumberFormatException e) {
                    LogUtils.i(TAG, "non-numeric talkId ignored");
                }
            }
        }
    }

    private void jumpSwitch() {
        // A missing key reads as -1, so a fresh install shows the guide, as does any stored value
        // other than 1. Only the guide's jump button stores 1, so a launch that ends without that
        // tap shows the guide again next time.
        if (ShareprefUtils.getInt(StartActivity.this, "first_start", -1) != 1) {
            mHandler.sendEmptyMessageDelayed(GUIDE, REMAIN_TIME);
        } else {
            imgStartView.setImageDrawable(getResources().getDrawable(R.mipmap.start_bg));
            mHandler.sendEmptyMessageDelayed(FINISH, REMAIN_TIME);
        }
    }

    private void initPriceShowData() {
        // Keys are array positions, so an array of three names yields keys 0, 1 and 2. Clearing
        // first keeps keys from a longer earlier array from surviving.
        String[] showDatas = this.getResources().getStringArray(R.array.price_show_data);
        HttpAddress.priceShowType.clear();
        for (int i = 0; i < showDatas.length; i++) {
            HttpAddress.priceShowType.put(i, showDatas[i]);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_start;
    }

    protected void initComp() {
        SystemUiVisibilityUtil.hideStatusBar(getWindow(), true);
        imgStartView.setImageDrawable(getResources().getDrawable(R.mipmap.start_bg));
        mRootview = (RelativeLayout) findViewById(R.id.relative_root_view);
    }

    private void initViewPager() {
        mViewList = new ArrayList<View>();
        // Pages are inflated without a parent, so the layout attributes on their roots are not
        // applied here; GuideAdapter receives them in this order.
        View view1 = LayoutInflater.from(this).inflate(
                R.layout.start_welcome_1, null);
        mViewList.add(view1);
        View view2 = LayoutInflater.from(this).inflate(
                R.layout.start_welcome_2, null);
        mViewList.add(view2);
        View view3 = LayoutInflater.from(this).inflate(
                R.layout.start_welcome_3, null);
        mViewList.add(view3);
        View view4 = LayoutInflater.from(this).inflate(
                R.layout.start_welcome_4, null);
        mViewList.add(view4);
        // One MATCH_PARENT params object is shared by the container and the pager, so both fill
        // the root layout.
        RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeHeadViewContainer = (RelativeLayout) View.inflate(this, R.layout.item_home_module_recommen_haed_viewpager, null);
        relativeHeadViewContainer.setLayoutParams(vlp);
        vpIndicator = (CirclePageIndicator) relativeHeadViewContainer.findViewById(R.id.vp_indicator);
        vpIndicator.setFillColor(getResources().getColor(R.color.theme_focus));
        vpIndicator.setStrokeColor(getResources().getColor(R.color.theme_title));
        vpIndicator.setStrokeWidth(1);
        vpIndicator.setCentered(true);
        vpWheel = (ViewPager) relativeHeadViewContainer.findViewById(R.id.vp_recommen_viewpager);
        vpWheel.setLayoutParams(vlp);
        // The lookup is scoped to the inflated container, so it finds the container's view with
        // this id rather than the splash ImageView bound in the activity layout.
        Button jumpBtn = (Button) relativeHeadViewContainer.findViewById(R.id.img_start_view);
        jumpBtn.setOnClickListener(v -> {
            // Storing 1 is what makes jumpSwitch skip the guide on later launches.
            ShareprefUtils.saveInt(StartActivity.this, "first_start", 1);
            openActivity(com.dalmelor.exchanges.ui.activity.MainActivity.class);
            finish();
        });
        // The adapter is set before the indicator is attached, so the indicator can see the four
        // pages.
        vpWheel.setAdapter(new GuideAdapter(mViewList));
        vpIndicator.setViewPager(vpWheel);
        // Added last, the container is drawn above the root's earlier children, including the
        // splash image.
        mRootview.addView(relativeHeadViewContainer);
    }

    private void getScreenWidth() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Stored in density-independent units as converted by DensityUtil, not in raw pixels.
        HttpAddress.screenWidth = DensityUtil.px2dip(this, metrics.widthPixels);
        LogUtils.i("ylg", "screen width = " + HttpAddress.screenWidth);
    }

    private void getStateBar() {
        int resourceId = 0;
        // Reads the platform's status bar height resource. getIdentifier returns 0 when no such
        // resource exists, and that case stores a height of 0.
        resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            HttpAddress.screenTopHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            HttpAddress.screenTopHeight = 0;
        }
    }

    @Override
    public void initListener() {

    }
}
