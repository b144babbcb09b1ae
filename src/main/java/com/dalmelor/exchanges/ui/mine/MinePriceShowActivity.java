/*
 * Lets the user pick how price change is shown from five numbered options stored in shared
 * preferences under HttpAddress.PriceShow. initView reads the saved choice, or
 * HttpAddress.defaultPriceType when there is none, and builds one bean for each type 0 to 4 with
 * only the saved one marked. Tapping a row saves its index, posts a bean carrying that type on
 * RxBus, and closes the screen. There is no presenter, and initData does nothing.
 */
package com.dalmelor.exchanges.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MinePriceShowBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.ui.adpter.MinePriceShowAdpter;

import java.util.ArrayList;
import java.util.List;

/**
 * 涨跌幅显示方式
 */

public class MinePriceShowActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;//标题

    @BindView(R.id.xr_view)
    RecyclerView xrView;

    private MinePriceShowAdpter mAdpter;
    List<MinePriceShowBean> mList =new ArrayList<>();

    /**
     * This holds the selected option index, read once in initView before initList uses it.
     */
    private int currentSelect =0;//当前选择类型

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_price_show;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // This must run before initList, which marks the row whose index equals it; a stored value
        // outside 0 to 4 leaves no row marked.
        currentSelect = ShareprefUtils.getInt(this, HttpAddress.PriceShow, HttpAddress.defaultPriceType);
        initList();
        txvTitleContent.setText(getString(R.string.mine_item_price_show));
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        xrView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration itemDecoration =new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(itemDecoration);

        mAdpter =new MinePriceShowAdpter(mList);
        xrView.setAdapter(mAdpter);
    }


    private void initList(){
        // Each row's position equals its type, so the click handler can save the position directly
        // as the type.
        for(int i=0;i<5;i++){
            MinePriceShowBean bean =new MinePriceShowBean();
            if(i==currentSelect){
                bean.setSelect(true);
            }else{
                bean.setSelect(false);
            }
            bean.setType(i);
            mList.add(bean);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        mAdpter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Positions past the list are ignored, and the loop clears every other flag so only
            // one row stays selected.
            if(mList !=null && mList.size() > position){

                for(int i = 0; i< mList.size(); i++){
                    if(i == position){
                        mList.get(i).setSelect(true);
                        ShareprefUtils.saveInt(MinePriceShowActivity.this,HttpAddress.PriceShow,i);
                        // The posted bean is new and carries only the type, not the list row
                        // itself.
                        MinePriceShowBean bean =new MinePriceShowBean();
                        bean.setType(i);
                        RxBus.getDefault().post(bean);
                    }else {
                        mList.get(i).setSelect(false);
                    }
                }
                mAdpter.notifyDataSetChanged();
                // The screen closes right after the tap, so one tap both applies and confirms the
                // choice.
                finish();
            }
        });
    }


    @OnClick({R.id.ll_back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }
}
