/*
 * Shows the legal-currency account screen: a total balance in the user's chosen currency and a
 * list of account entries fetched through the presenter. initView reads the saved price type and
 * two visibility flags from shared preferences, builds the list with a header view, and renders
 * the balance and the list. getWallerSuccess copies the server entries into mList, and showList
 * filters them into mShowList, which is the list the adapter holds. Tapping the header or the
 * balance area flips a flag, redraws and saves it. RxBus events change the currency type or reload
 * the data after a withdrawal; registration happens in provideContentViewId and is undone in
 * onDestroy.
 */
package com.dalmelor.exchanges.ui.mine.legal;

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
import com.dalmelor.exchanges.bean.MineLegalBean;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.bean.PersonalCenterResBean;
import com.dalmelor.exchanges.bean.WithdrawSucessBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.IdAuthUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.iface.OptionalDelFace;
import com.dalmelor.exchanges.presenter.MineLegalPresenter;
import com.dalmelor.exchanges.ui.adpter.MineLegalAdpter;
import com.dalmelor.exchanges.ui.mine.detail.MineCenterInfoActivity;
import com.dalmelor.exchanges.ui.mine.wallet.WalletWithDrawActivity;
import com.dalmelor.exchanges.ui.view.CertificationDialog;
import com.dalmelor.exchanges.ui.web.FlightWebAcitvity;
import com.dalmelor.exchanges.view.MineLegalView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 法币账户java文件
 */

public class MineLegalActivity extends BaseActivity<MineLegalPresenter> implements MineLegalView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.nd_scrollview)
    NestedScrollView ndScrollView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;
    @BindView(R.id.txv_money)
    TextView txvMoney;
    @BindView(R.id.txv_money_type)
    TextView txvMoneyType;

    /*头部布局*/
    ImageView imgShow;
    LinearLayout llGoneLayout;

    private MineLegalAdpter mAdpter;
    View headerView;
    /**
     * Currency labels from R.array.money_unit, indexed by priceType; priceType also picks the
     * price getter in setPriceData (0 CNY, 1 USD, 2 JPY, 3 KRW, 4 SGD).
     */
    private String[] moneyType;
    /**
     * Preference keys under which the list and balance visibility flags are saved between visits.
     */
    private String showList = "showLegalList";
    private String showMoney = "showLegalMoney";
    /**
     * Last non-null wallet response; while it is null, setPriceData shows 0.00.
     */
    MineLegalBean mMineWallerBean;
    int priceType = 1;

    /**
     * mList keeps every entry from the latest response, and mShowList is the filtered list the
     * adapter was built on, so mShowList must be changed in place and not reassigned.
     */
    List<MineLegalBean.LegalAccountInfoDTOSBean> mList = new ArrayList<>();
    List<MineLegalBean.LegalAccountInfoDTOSBean> mShowList = new ArrayList<>();
    private boolean showListFlag = true;//显示列表
    private boolean showMoneyFlag = true;//显示钱数
    private CertificationDialog mCertificationDialog = null;//提醒的dialog

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.mine_legal);
        moneyType = getResources().getStringArray(R.array.money_unit);
        priceType = ShareprefUtils.getInt(this, HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        showListFlag = ShareprefUtils.getBoolean(this, showList, true);
        showMoneyFlag = ShareprefUtils.getBoolean(this, showMoney, true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//竖直方向
        mAdpter = new MineLegalAdpter(mShowList);
        // Inflated against the RecyclerView's parent without attaching, so its layout params
        // resolve but it is added only as the adapter header; initHead needs headerView set first.
        headerView = getLayoutInflater().inflate(R.layout.money_header, (ViewGroup) xrView.getParent(), false);
        initHead();
        /*设置自定义的分割线*/
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(decoration);
        mAdpter.addHeaderView(headerView);
        xrView.setAdapter(mAdpter);
        // Renders from the saved flags while mList is still empty, so only the header shows until
        // data arrives.
        showMoney();
        showList();
        showListFlag();
    }

    private void initHead() {
        imgShow = (ImageView) headerView.findViewById(R.id.img_show);
        llGoneLayout = (LinearLayout) headerView.findViewById(R.id.ll_gone_layout);
    }

    @Override
    public void initData() {
        mPresenter.getWaller();
    }


    @Override
    public void initListener() {

        // Tapping the empty placeholder requests the wallet again.
        rlNoEmpty.setOnClickListener(view -> {
            initData();
        });

        // Flips between all entries and non-zero entries only, updates the eye icon and saves the
        // choice.
        llGoneLayout.setOnClickListener(view -> {
            showListFlag = !showListFlag;
            showList();
            showListFlag();
            ShareprefUtils.saveBoolea(this, showList, showListFlag);
        });
    }


    @Override
    protected MineLegalPresenter createPresenter() {
        return new MineLegalPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // Registers with RxBus as a side effect of supplying the layout id; onDestroy unregisters,
        // so the two must stay paired.
        RxBus.getDefault().register(this);
        return R.layout.activity_mine_legal;
    }

    @OnClick({R.id.ll_back_layout, R.id.img_help, R.id.ll_money_layout, R.id.ll_setting_receiving_layout, R.id.ll_transfer_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.img_help:
                Bundle bundle = new Bundle();
                bundle.putString("url", HttpAddress.APP_ADDRESS + "/zh/");
                openActivity(FlightWebAcitvity.class, bundle);
                break;
            case R.id.ll_money_layout:
                // Flips between the real balance and a masked one and saves the choice.
                showMoneyFlag = !showMoneyFlag;
                showMoney();
                ShareprefUtils.saveBoolea(this, showMoney, showMoneyFlag);
                break;
            case R.id.ll_setting_receiving_layout:
                openActivity(ReceivinSettingActivity.class);
                break;
            case R.id.ll_transfer_layout:
                openActivity(LegalTransferActivity.class);
                break;
        }
    }

    //提现
    private void withdraw() {
        getPersonalInfoFromLocal();
        // Only ID-verified users go to withdrawal; others see the certification dialog, whose
        // callback opens the personal info page.
        if (IdAuthUtils.isIdAuth()) {
            openActivity(WalletWithDrawActivity.class);
        } else {
            showDialog();
        }
    }

    //去认证
    private void showDialog() {
        // The dialog is created once and reused; the callback is set again before each show.
        if (mCertificationDialog == null) {
            mCertificationDialog = CertificationDialog.createDialog(this);
        }
        mCertificationDialog.setmOptionalDelFace(mOptionalDelFace);
        mCertificationDialog.show();
    }

    //跳转个人信息页
    OptionalDelFace mOptionalDelFace = () -> {
        openActivity(MineCenterInfoActivity.class);
    };

    /**
     * Returns null when nothing is stored under personal_center or the stored string is empty;
     * otherwise parses it with Gson.
     */
    private PersonalCenterResBean getPersonalInfoFromLocal() {
        String jsonStr = ShareprefUtils.getString(this, "personal_center", "");
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        return GsonUtils.changeGsonToBean(jsonStr, PersonalCenterResBean.class);
    }

    private void showListFlag() {
        if (showListFlag) {
            imgShow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_money_show));
        } else {
            imgShow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_money_gone));
        }
    }

    //钱包是否为0
    private void showList() {
        // mShowList is rebuilt in place from mList each time.
        if (mShowList != null && mShowList.size() > 0) {
            mShowList.clear();
        }

        // When the list is hidden, only entries whose available amount parses above zero are kept,
        // and empty amounts are skipped: with "0", "" and "1.5", only the "1.5" entry remains.
        if (showListFlag) {
            mShowList.addAll(mList);
        } else {
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.isEmpty(mList.get(i).getAvailable())) {

                } else if (Double.valueOf(mList.get(i).getAvailable()) > 0) {
                    mShowList.add(mList.get(i));
                }
            }
        }
        mAdpter.notifyDataSetChanged();
    }

    //是否显示金额
    private void showMoney() {
        // When masked, the amount becomes *** and the label becomes a generic balance text.
        if (showMoneyFlag) {
            setPriceData();
        } else {
            txvMoney.setText("***");
            txvMoneyType.setText(R.string.balance_account);
        }
    }


    @Override
    public void getWallerSuccess(MineLegalBean mMineWallerBean) {
        // A null bean changes nothing. The balance is refreshed first; the placeholder is swapped
        // for the scroll view and the list is rebuilt only when the entry list is non-empty, so an
        // empty result leaves the previous list showing.
        if (mMineWallerBean != null) {
            this.mMineWallerBean = mMineWallerBean;
            showMoney();
            if (mMineWallerBean.getWalletInfoDTOS() != null && mMineWallerBean.getWalletInfoDTOS().size() > 0) {
                mList.clear();
                mList.addAll(mMineWallerBean.getWalletInfoDTOS());
                rlNoEmpty.setVisibility(View.GONE);
                ndScrollView.setVisibility(View.VISIBLE);
                showList();
            }
        }

    }

    /**
     * Failures and errors change nothing, so the screen keeps its previous state.
     */
    @Override
    public void getWallerFail(int code) {

    }

    @Override
    public void onError() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }


    /**
     * 全局价格显示类型
     */
    private void setPriceData() {
        // Before any data arrives, only the amount is set and the label keeps its previous text.
        if (mMineWallerBean == null) {
            txvMoney.setText("0.00");
            return;
        }

        // The label changes only when priceType indexes into the array; with five labels,
        // priceType 5 keeps the old label, and any type outside 0 to 4 also leaves the amount
        // unchanged.
        if (moneyType.length > priceType) {
            String priceTemp = String.format(getResources().getString(R.string.money_balance_hint), moneyType[priceType]);
            txvMoneyType.setText(priceTemp);
        }

        switch (priceType) {
            case 0:
                txvMoney.setText(mMineWallerBean.getCnyPrice());
                break;
            case 1:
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
        }

    }


    /**
     * 接收全局价格类型变化和提现成功事件
     *
     * @param event
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object event) {
        // Events are delivered on the main thread and each type is checked on its own. A
        // price-type event redraws the balance but is not saved here; a successful withdrawal
        // reloads from the server.
        if (event == null) {//null
            return;
        }
        if (event instanceof MinePriceShowBean) {//全局显示金额类型
            MinePriceShowBean mShowBean = (MinePriceShowBean) event;
            priceType = mShowBean.getType();
            showMoney();
        }
        if (event instanceof WithdrawSucessBean) {//提现成功
            WithdrawSucessBean withdrawSucessBean = (WithdrawSucessBean) event;
            if (withdrawSucessBean.isWithdrawSucessFlag()) {
                initData();//刷新数据
            }
        }
    }

}
