/*
 * Lists every currency with a follow toggle, sorted by a computed letter key, with a search filter
 * and a side letter bar for jumping through the list. The presenter's list reply fills mAllList,
 * the full sorted set, and mSelectList, the rows the adapter shows. Search text then swaps
 * mSelectList for a filtered result or a fresh copy of the full set. A follow tap changes the
 * state locally in both lists first, then sends the request. Success posts COLLECT_FLAG on RxBus;
 * failure sets the last tapped row back using currentPosition. Pull-to-refresh repeats the initial
 * load.
 */
package com.dalmelor.exchanges.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.MineAddOptionalBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.country.AddOptionalComparator;
import com.dalmelor.exchanges.common.utils.country.CharacterParserUtil;
import com.dalmelor.exchanges.common.utils.country.GetCountryNameSort;
import com.dalmelor.exchanges.common.utils.country.OptionalSideBar;
import com.dalmelor.exchanges.presenter.MineAddOptionalPresenter;
import com.dalmelor.exchanges.ui.adpter.MineAddOptionalAdpter;
import com.dalmelor.exchanges.view.MineAddOptionalView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MineAddOptionalActivity extends BaseActivity<MineAddOptionalPresenter> implements MineAddOptionalView, MineAddOptionalAdpter.AddOptionalClick {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.lv_list)
    ListView lvList;

    @BindView(R.id.et_search)
    EditText etSearch;//模糊查询

    @BindView(R.id.img_search_clear)
    ImageView imgSearchClear;//清除搜索 图标

    @BindView(R.id.txv_close)
    TextView txvClose;//取消模糊查询

    @BindView(R.id.txv_dialog)
    TextView txvDialog;

    @BindView(R.id.sidebar)
    OptionalSideBar sidebar;

    @BindView(R.id.txv_accomplish)
    TextView txvAccomplish;//已完成

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The full list of currencies in sorted order. The adapter is built over it, but every later
     * updateListView call passes mSelectList.
     */
    private List<MineAddOptionalBean> mAllList = new ArrayList<>();
    /**
     * The rows currently shown. After a search this may be a different list object, the one
     * returned by searchOptional.
     */
    private List<MineAddOptionalBean> mSelectList = new ArrayList<>();
    private MineAddOptionalAdpter mAdpter;

    private CharacterParserUtil characterParserUtil;
    private GetCountryNameSort countryChangeUtil;
    private AddOptionalComparator pinyinComparator;

    /**
     * Index into mSelectList of the last tapped follow toggle, read by collectOptionalFail to undo
     * that change.
     */
    private int currentPosition = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_add_optional;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.add_optional);

        characterParserUtil = new CharacterParserUtil();
        countryChangeUtil = new GetCountryNameSort();
        pinyinComparator = new AddOptionalComparator();
        sidebar.setTextView(txvDialog);
        mAdpter = new MineAddOptionalAdpter(this, mAllList);
        lvList.setAdapter(mAdpter);
        mAdpter.setAddOptionalClick(this);
        //加载
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The spinner stays on until getCurrenciesListSuccess, getCurrenciesListFail or onError
        // turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected MineAddOptionalPresenter createPresenter() {
        return new MineAddOptionalPresenter(this);
    }

    @Override
    public void initData() {
        // Also run by pull-to-refresh. Each of the three reply callbacks stops the spinner.
        mPresenter.getCurrenciesList();

    }

    @OnClick({R.id.ll_back_layout, R.id.img_search_clear, R.id.txv_close, R.id.txv_accomplish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout://返回
                finish();
                break;
            case R.id.img_search_clear://点击搜索框清除按钮
                // setText fires the text watcher first, which refills mSelectList from mAllList.
                // The sort and update below then run on that refilled list.
                etSearch.setText("");
                Collections.sort(mSelectList, pinyinComparator);
                mAdpter.updateListView(mSelectList);
                break;
            case R.id.txv_close://点击关闭 进入自选
                // Closing the search opens MineOptionalActivity and ends this screen, rather than
                // only clearing the text.
                openActivity(MineOptionalActivity.class);
                finish();
                break;
            case R.id.txv_accomplish://点击已完成
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        sidebar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = mAdpter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                lvList.setSelection(position);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The close button appears on any edit, including deleting the last character.
                txvClose.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //根据输入框输入值的改变来过滤搜索
                String searchValue = etSearch.getText().toString();
                if (searchValue.equals("")) {
                    imgSearchClear.setVisibility(View.INVISIBLE);
                } else {
                    imgSearchClear.setVisibility(View.VISIBLE);
                }

                if (searchValue.length() > 0) {
                    // mSelectList now points at the filtered list. When the text becomes empty,
                    // the else branch clears whatever list it points at and refills it from
                    // mAllList. Example: typing "BT" shows only the matches, and deleting back to
                    // "" restores every row.
                    mSelectList = countryChangeUtil.searchOptional(searchValue, mAllList);
                    //当在搜索框中输入文字时，更新自选
                    mAdpter.updateListView(mSelectList);
                } else {
                    mSelectList.clear();
                    mSelectList.addAll(mAllList);
                    mAdpter.updateListView(mSelectList);
                }
                // Each text change jumps back to the top of the list.
                lvList.setSelection(0);
            }
        });

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> initData());

    }

    /**
     * 获取全部币种
     */
    @Override
    public void getCurrenciesListSuccess(ArrayList<MineAddOptionalBean> currenciesList) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (currenciesList != null && currenciesList.size() > 0) {
            String code;
            for (int i = 0; i < currenciesList.size(); i++) {
                // Each symbol code is converted by getSelling, and the result gives the sort
                // letter the side bar and comparator rely on.
                code = characterParserUtil.getSelling(currenciesList.get(i).getSymbolCode());
                String sortLetterBySortKey = countryChangeUtil.getSortLetterBySortKey(code);
                currenciesList.get(i).setSortLetters(sortLetterBySortKey);
            }
            // Sorting happens before copying, so both lists share one order and hold the same bean
            // objects. A null or empty reply leaves both lists unchanged and only stops the
            // spinner.
            Collections.sort(currenciesList, pinyinComparator);
            mSelectList.clear();
            mAllList.clear();
            mSelectList.addAll(currenciesList);
            mAllList.addAll(currenciesList);
            mAdpter.updateListView(mSelectList);
        }
    }

    @Override
    public void getCurrenciesListFail(int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 收藏/取消收藏 请求成功
     */
    @Override
    public void collectOptionalSuccess(String data) {
        // The flag is posted before the result is read, so listeners are told of any change
        // whether the item was followed or unfollowed.
        RxBus.getDefault().post(HttpAddress.COLLECT_FLAG);
        // Boolean.valueOf is true only for "true" in any letter case. Any other text, or an empty
        // reply, is reported as unfollowed.
        if (TextUtils.isEmpty(data) || !(Boolean.valueOf(data))) {//取消收藏
            ToastUtil.shortToast(R.string.cancel_select);
        } else {//收藏成功
            ToastUtil.shortToast(R.string.add_success);
        }
    }

    /**
     * 收藏/取消收藏 请求失败
     */
    @Override
    public void collectOptionalFail(int errorCode) {
        //更新收藏状态为请求前的收藏状态
        if (mSelectList != null && currentPosition < mSelectList.size()) {
            // Both lists are set to one value computed once, rather than toggled, so the result is
            // right even though both lists hold the same bean objects.
            String symbolCode = mSelectList.get(currentPosition).getSymbolCode();
            boolean nowState = mSelectList.get(currentPosition).isFollow();
            mSelectList.get(currentPosition).setFollow(!nowState);
            mAdpter.notifyDataSetChanged();
            //同步更新 未搜索前 的显示列表中对应项的收藏状态为请求前的收藏状态
            for (int i = 0; i < mAllList.size(); i++) {
                // The row is matched by symbol code, because an index in the filtered list differs
                // from the index in mAllList. Only the first match is changed.
                if (!TextUtils.isEmpty(symbolCode) && symbolCode.equals(mAllList.get(i).getSymbolCode())) {
                    mAllList.get(i).setFollow(!nowState);
                    break;
                }
            }
        }
    }

    /**
     * 其他 错误返回
     */
    @Override
    public void onError() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 收藏和取消收藏
     */
    @Override
    public void collectClick(int position) {
        // Out-of-range positions are ignored. Example: tapping row 3 with follow=false sets it to
        // true in mSelectList and in the matching mAllList entry, then refreshes the list. If the
        // request fails, collectOptionalFail sets both back to false.
        if (mSelectList != null && position < mSelectList.size()) {
            currentPosition = position;
            String symbolCode = mSelectList.get(position).getSymbolCode();
            boolean nowState = mSelectList.get(position).isFollow();
            //修改 搜索状态 展示收藏的状态
            mSelectList.get(position).setFollow(!nowState);
            mAdpter.notifyDataSetChanged();
            //同步更新 未搜索前 的显示列表中对应项的收藏状态
            for (int i = 0; i < mAllList.size(); i++) {
                if (!TextUtils.isEmpty(symbolCode) && symbolCode.equals(mAllList.get(i).getSymbolCode())) {
                    mAllList.get(i).setFollow(!nowState);
                    break;
                }
            }
            // The request carries only the symbol code. The reply arrives through
            // collectOptionalSuccess or collectOptionalFail.
            mPresenter.collectOptional(mSelectList.get(position).getSymbolCode());
        }
    }
}
