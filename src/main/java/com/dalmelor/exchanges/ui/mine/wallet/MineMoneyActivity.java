/*
 * Shows the wallet screen: a total balance in a chosen currency above a list of per-coin entries,
 * loaded through MineWallerPresenter. initView reads the saved currency type and two show/hide
 * flags from preferences, builds the RecyclerView with a header, and renders whatever data is
 * already held. initData asks the presenter for data, which comes back in getWallerSuccess and
 * fills mMineWallerBean and mList. mList keeps every entry while mShowList keeps what the adapter
 * displays, and showList rebuilds the second from the first. RxBus events can change the currency
 * or trigger a reload after a withdrawal; the subscription starts in provideContentViewId and ends
 * in onDestroy.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.MineWallerBean;
import com.dalmelor.exchanges.bean.PersonalCenterResBean;
import com.dalmelor.exchanges.bean.WithdrawSucessBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.MineWallerPresenter;
import com.dalmelor.exchanges.ui.adpter.MineWallerAdpter;
import com.dalmelor.exchanges.ui.mine.detail.MineCenterInfoActivity;
import com.dalmelor.exchanges.ui.view.CertificationDialog;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.MineWallerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 钱包界面
 */
public class MineMoneyActivity extends BaseActivity<MineWallerPresenter> implements MineWallerView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_money)
    TextView txvMoney;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.txv_money_type)
    TextView txvMoneyType;
    @BindView(R.id.nd_scrollview)
    NestedScrollView ndScrollView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;


    /**
     * Preference key under which showListFlag is saved and read.
     */
    private String showList = "showList";
    /**
     * Preference key under which showMoneyFlag is saved and read.
     */
    private String showMoney = "showMoney";

    /**
     * Currency labels from R.array.money_unit, indexed by priceType in setPriceData.
     */
    private String[] moneyType;

    /**
     * Header views looked up by initHead; they stay null until initView has run, so initListener
     * and showListFlag need initView first.
     */
    ImageView imgShow;
    LinearLayout llGoneLayout;

    private MineWallerAdpter mAdpter;

    View headerView;

    int priceType = 1;  // 1:美元 2:日元 3:韩元 4:新加坡元 0:人民币  默认美元
    /**
     * Latest wallet response; null until getWallerSuccess receives a non-null bean, which
     * setPriceData checks before reading prices.
     */
    MineWallerBean mMineWallerBean;

    /**
     * Every entry from the last non-empty response, the source that showList filters from.
     */
    List<MineWallerBean.WalletInfoDTOSBean> mList = new ArrayList<>();
    /**
     * Entries currently displayed; handed to the adapter and refilled in place by showList.
     */
    List<MineWallerBean.WalletInfoDTOSBean> mShowList = new ArrayList<>();

    /**
     * True shows all entries, false shows only entries with a positive available amount; persisted
     * under the showList key.
     */
    private boolean showListFlag = true;
    /**
     * True shows the amounts, false masks them; persisted under the showMoney key.
     */
    private boolean showMoneyFlag = true;


    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getString(R.string.my_wallet));

        moneyType = getResources().getStringArray(R.array.money_unit);

        // The saved value, or HttpAddress.defaultPriceType when none is saved, replaces the
        // field's initial 1.
        priceType = ShareprefUtils.getInt(this, HttpAddress.PriceShow, HttpAddress.defaultPriceType);

        // 显示隐藏余额布尔
        showListFlag = ShareprefUtils.getBoolean(this, showList, true);

        // 显示隐藏资产布尔
        showMoneyFlag = ShareprefUtils.getBoolean(this, showMoney, true);

        // 初始化列表对象
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        // 设置纵向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdpter = new MineWallerAdpter(mShowList);

        // Inflated against the list's parent for layout params but not attached; the adapter adds
        // it as a header below.
        headerView = getLayoutInflater().inflate(R.layout.money_header,
                (ViewGroup) xrView.getParent(), false);

        // Must follow the inflate, because it looks up imgShow and llGoneLayout inside headerView.
        initHead();

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.rxview_line);
        decoration.setDrawable(drawable);
        xrView.addItemDecoration(decoration);
        // The header is added before setAdapter so the first layout already includes it.
        mAdpter.addHeaderView(headerView);
        // With no data on first launch, the calls that follow only apply the saved flags: the
        // total shows 0.00000000 or ***, and the list stays empty.
        xrView.setAdapter(mAdpter);

        // 设置隐藏显示资产
        showMoney();
        // 隐藏显示余额
        showList();
        // 设置图片样式
        showListFlag();
    }

    private void initHead() {
        imgShow = (ImageView) headerView.findViewById(R.id.img_show);
        llGoneLayout = (LinearLayout) headerView.findViewById(R.id.ll_gone_layout);
    }


    @Override
    public void initData() {
        // The presenter reports back through getWallerSuccess, getWallerFail or onError.
        mPresenter.getWaller();
    }

    @Override
    public void initListener() {
        // Tapping the empty placeholder retries the load.
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });

        // Toggling the filter rebuilds the visible list, swaps the eye icon and saves the new flag
        // so the next visit opens the same way.
        llGoneLayout.setOnClickListener(view -> {
            // 设置值
            showListFlag = !showListFlag;
            showList();
            showListFlag();
            ShareprefUtils.saveBoolea(this, showList, showListFlag);
        });

    }

    @Override
    protected MineWallerPresenter createPresenter() {
        return new MineWallerPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Registered while the content view id is requested; paired with the unregister in
        // onDestroy.
        RxBus.getDefault().register(this);
        return R.layout.activity_mine_money;
    }


    @OnClick({R.id.ll_back_layout, R.id.ll_withdraw_layout,
            R.id.ll_recharge_layout, R.id.img_help, R.id.ll_money_layout,
            R.id.ll_money_record_layout, R.id.ll_transfer_layout})
    public void onClick(View view) {
        // Each case matches one id in the @OnClick list; MineMoneyActivity_ViewBinding routes
        // those clicks here.
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.ll_withdraw_layout:
                // 提币
                withdraw();
                break;
            case R.id.ll_recharge_layout:
                // 充币
                openActivity(WalletRechargeActivity.class);
                break;
            case R.id.img_help:

                // 帮助
                Bundle bundle = new Bundle();
                // The help page address is HttpAddress.APP_ADDRESS plus "/zh/", passed to the web
                // screen under the key "url".
                bundle.putString("url", HttpAddress.APP_ADDRESS + "/zh/");
                openActivity(FlightWebAcitvity.class, bundle);
                break;
            case R.id.ll_money_layout:
                // 隐藏显示资产
                showMoneyFlag = !showMoneyFlag;
                showMoney();
                ShareprefUtils.saveBoolea(this, showMoney, showMoneyFlag);
                break;
            case R.id.ll_money_record_layout:
                // 资金记录
                openActivity(MoneyRecordActivity.class);
                break;
            case R.id.ll_transfer_layout:
                // 资金划转
                openActivity(MoneyTransferActivity.class);
                break;
        }

    }

    /**
     * Opens the withdrawal screen only when IdAuthUtils reports the user as verified; otherwise
     * the certification dialog is shown.
     */
    private void withdraw() {
        // 判断是否是认证用户
        getPersonalInfoFromLocal();
        if (IdAuthUtils.isIdAuth()) {
            // 提现
            openActivity(WalletWithDrawActivity.class);
        } else {
            // 弹框
            showDialog();
        }
    }

    /**
     * Created on first need and reused on later calls.
     */
    private CertificationDialog mCertificationDialog = null;

    private void showDialog() {
        if (mCertificationDialog == null) {
            mCertificationDialog = CertificationDialog.createDialog(this);
        }
        // The callback is set again on every show, before the dialog appears.
        mCertificationDialog.setmOptionalDelFace(mOptionalDelFace);
        mCertificationDialog.show();
    }

    /**
     * Dialog callback that takes the user to MineCenterInfoActivity.
     */
    OptionalDelFace mOptionalDelFace = () -> {
        openActivity(MineCenterInfoActivity.class);
    };

    /**
     * 从本地获取个人信息
     *
     * @return
     */
    private PersonalCenterResBean getPersonalInfoFromLocal() {
        // Reads the JSON cached under "personal_center"; an absent or empty value returns null
        // without parsing.
        String personal_info = ShareprefUtils.getString(this, "personal_center", "");
        if (TextUtils.isEmpty(personal_info)) return null;
        return GsonUtils.changeGsonToBean(personal_info, PersonalCenterResBean.class);
    }


    /**
     * Picks the eye icon from showListFlag; imgShow must already be set by initHead.
     */
    private void showListFlag() {
        if (showListFlag) {
            imgShow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_money_show));
        } else {
            imgShow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_money_gone));
        }
    }

    /**
     * Rebuilds mShowList from mList. With the flag off, an entry stays only if its available
     * string is non-empty and parses above zero: for available values "2.5", "0" and "" only the
     * first is kept.
     */
    private void showList() {
        if (mShowList != null && mShowList.size() > 0) {
            mShowList.clear();
        }

        if (showListFlag) {
            mShowList.addAll(mList);
        } else {
            for (int i = 0; i < mList.size(); i++) {
                if (!TextUtils.isEmpty(mList.get(i).getAvailable()) &&
                        Double.valueOf(mList.get(i).getAvailable()) > 0) {
                    mShowList.add(mList.get(i));
                }
            }
        }
        // The list was changed in place, so the adapter is told to redraw everything.
        mAdpter.notifyDataSetChanged();
    }

    /**
     * Masking replaces both the amount and the currency label.
     */
    private void showMoney() {
        if (showMoneyFlag) {
            setPriceData();
        } else {
            // 隐藏显示
            txvMoney.setText("***");
            txvMoneyType.setText(getString(R.string.balance_account));
        }
    }


    /**
     * 钱包数据
     *
     * @param wallerBean
     */
    @Override
    public void getWallerSuccess(MineWallerBean wallerBean) {
        // A null response is ignored and the previous data stays on screen.
        if (wallerBean == null) {
            return;
        }
        // Stored before showMoney so the total reads the new prices.
        mMineWallerBean = wallerBean;
        // 刷新资产显示
        showMoney();
        // A null or empty entry list leaves mList, the visible list and the empty placeholder as
        // they were; only a non-empty list swaps the placeholder for the scroll view.
        if (wallerBean.getWalletInfoDTOS() != null &&
                wallerBean.getWalletInfoDTOS().size() > 0) {
            mList.clear();
            mList.addAll(wallerBean.getWalletInfoDTOS());
            rlNoEmpty.setVisibility(View.GONE);
            ndScrollView.setVisibility(View.VISIBLE);
            showList();
        }
    }

    /**
     * 钱包数据获取失败
     *
     * @param err
     */
    @Override
    public void getWallerFail(int err, String errMsg) {
        // Only a toast; the displayed data is left unchanged.
        ToastUtil.shortToast(errMsg);
    }

    @Override
    public void onError() {
        // Error handling is delegated to the base activity.
        requstOnErr();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }


    /**
     * Writes the total for the current priceType. Without data it shows eight zero decimals and
     * leaves the label alone. The label is set only when moneyType has an entry at index
     * priceType, e.g. priceType 4 needs at least five entries. A priceType outside 0 to 4 leaves
     * the amount text unchanged.
     */
    private void setPriceData() {
        if (mMineWallerBean == null) {
            txvMoney.setText("0.00000000");
            return;
        }
        if (moneyType.length > priceType) {
            txvMoneyType.setText(String.format(
                    getResources().getString(R.string.money_balance_hint),
                    moneyType[priceType]));
        }
        switch (priceType) {
            case 1://美元
                txvMoney.setText(mMineWallerBean.getUsdPrice());
                break;
            case 2:
                txvMoney.setText(mMineWallerBean.getJpyPrice());
                break;
            case 3:
                txvMoney.setText(mMineWallerBean.getKrwPrice());
                break;
            case 4:
                txvMoney.setText(mMineWallerBean.getSgdPrice());
                break;
            case 0:
                txvMoney.setText(mMineWallerBean.getCnyPrice());
                break;
        }
    }


    /**
     * Receives every RxBus event on the main thread; objects of other types pass through without
     * effect.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) {
            return;
        }

        if (object instanceof MinePriceShowBean) {
            // The new type is applied to the display but not written to preferences here.
            priceType = ((MinePriceShowBean) object).getType();
            showMoney();
        }

        // 提现刷新
        if (object instanceof WithdrawSucessBean) {
            WithdrawSucessBean bean = (WithdrawSucessBean) object;
            // A reload happens only when the event reports success.
            if(bean.isWithdrawSucessFlag()) {
                initData();
            }
        }

    }

}
