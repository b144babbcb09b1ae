/*
 * Hosts the K-line panel of a trading-pair detail screen: one chart child fragment per period,
 * period tabs with a "more" grid, and pickers for the main and sub chart index. initView parses
 * the comma-separated period string into a position-keyed map, builds one child fragment per
 * entry, and wires the grid adapters. Tab and grid taps update mCurrentIndex and swap the visible
 * child through setFragmentHide, while index picks are forwarded to every child and saved to
 * preferences. Depth and deal topics are subscribed for the pair's lifetime, and theme changes
 * arrive through an RxBus event.
 */
package com.dalmelor.exchanges.ui.stockChart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseFragment;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.DayLineKeyBean;
import com.dalmelor.exchanges.bean.DealSellSymbolBean;
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.mqtt.MQTTManager;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.websocket.WsSendConten;
import com.dalmelor.exchanges.ui.adpter.KLineIndexAdpter;
import com.dalmelor.exchanges.ui.adpter.KLineKeyMoreAdpter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 币对详情K线界面
 */

public class PairsKLineContentFragment extends BaseFragment {

    @BindView(R.id.txv_day_1)
    TextView txvDay1;
    @BindView(R.id.txv_day_2)
    TextView txvDay2;
    @BindView(R.id.txv_day_3)
    TextView txvDay3;
    @BindView(R.id.txv_day_4)
    TextView txvDay4;
    @BindView(R.id.rl_day_line_layout)
    RelativeLayout rlDayLineLayout;
    @BindView(R.id.txv_day_line)
    TextView txvDayLine;
    @BindView(R.id.img_day_line)
    ImageView imgDayLine;
    @BindView(R.id.ll_line_layout)
    LinearLayout llLineLayout;
    @BindView(R.id.rv_more_key)
    RecyclerView rvMoreKey;
    @BindView(R.id.ll_k_key)
    LinearLayout llKKey;
    @BindView(R.id.rv_index_main)
    RecyclerView rvIndexMain;
    @BindView(R.id.rv_index_vice)
    RecyclerView rvIndexVice;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.iv_theme_switch)
    ImageView ivThemeSwitch;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.txv_index_cancel_main)
    TextView txvIndexCancelMain;
    @BindView(R.id.txv_index_cancel_vice)
    TextView txvIndexCancelVice;
    @BindView(R.id.view_main)
    View viewMain;
    @BindView(R.id.view_sub)
    View viewSub;
    @BindView(R.id.ll_k_line_index_layout)
    LinearLayout llKLineIndexLayout;
    @BindView(R.id.ll_k_line_key_layout)
    LinearLayout llKLineKeyLayout;
    // 指标 START
    @BindView(R.id.img_index)
    ImageView imgIndex;
    @BindView(R.id.rl_index_layout)
    RelativeLayout rlIndexLayout;
    @BindView(R.id.txv_index)
    TextView txvIndex;

    /**
     * Grid adapters for the main and sub index pickers, created in initIndex and recoloured by
     * initTheme.
     */
    private KLineIndexAdpter mainAdpter, viceAdpter;
    /**
     * Current main and sub index names; a cancel button sets them to an empty string.
     */
    private String indexCurrentMainStr, indexCurrentViceStr;
    /**
     * Fixed option lists copied into mMainList and mViceList at the end of initKLineDimension,
     * before initIndex hands those lists to the adapters.
     */
    String[] mainStr = {"MA","BOLL"};
    String[] viceStr = {"MACD","KDJ","RSI","WR"};
    List<String> mMainList = new ArrayList<>();
    List<String> mViceList = new ArrayList<>();
    // 指标 END

    private KLineKeyMoreAdpter mKLineKeyMoreAdapter;
    private DealSellSymbolBean mDealSellSymbolBean;
    private String mKLineDimension;
    /**
     * Argument key under which newInstance stores the comma-separated period string.
     */
    private static final String K_LINE_DIMENSION  = "K_LINE_DIMENSION";
    /**
     * Periods keyed by their position 0..n-1 in the argument string; position i is also the index
     * of the matching child in fragments, which is why mCurrentIndex can index both.
     */
    private LinkedHashMap<Integer, DayLineKeyBean> mKLineDimensionMap = new LinkedHashMap<>();
    /**
     * Periods from position num onward, shown in the "more" grid; grid item i is therefore map
     * entry num + i.
     */
    private List<DayLineKeyBean> mKLineDimensionMoreList = new ArrayList<>();
    private List<String> mKLineDimensionTitleStr;// 名称
    /**
     * Period keys aligned by position with the kline_dimension string array, so a key's indexOf
     * gives its display title; "1MIN" appears twice, and indexOf always returns its first
     * position, 0.
     */
    private List<String> mKLineDimensionKeyStr = Arrays.asList("1MIN","15MIN","1HOUR","1DAY","1MIN","5MIN","30MIN","4HOUR","6HOUR","1WEEK","1MONTH");// key
    /**
     * Number of fixed period tabs (txvDay1 to txvDay4); the branches in initKLineDimension compare
     * the period count against num minus 1, 2 and 3.
     */
    private int num = 4;
    /**
     * True when the current period was chosen from the "more" grid; it decides whether txvDayLine
     * shows that title and the accent colour, or the plain "more" text.
     */
    private boolean isMoreSelectFlag = false;// 是否点击了更多

    /**
     * Set when either index picker has a selection; the cancel handlers recompute it from the
     * other flag.
     */
    private boolean isIndexSelectFlag = false;// 是否点击指标
    private boolean isIndexMainSelectFlag = false;// 是否点击主指标
    private boolean isIndexViceSelectFlag = false;// 是否点击副指标

    private String keyCurrentStr = "1MIN",titleCurrentStr;
    /**
     * mCurrentIndex is the position of the shown period (0..3 for tabs, num + i for grid items);
     * lastIndex is the child currently visible, starting at 0 to match the child that
     * initKFragment shows.
     */
    private int mCurrentIndex = 0,lastIndex;

    /**
     * Child chart fragments in the same order as mKLineDimensionMap.
     */
    public ArrayList<BaseFragment> fragments;

    /**
     * Packs the pair bean as a Serializable and the period string into the arguments that initView
     * reads back.
     */
    public static PairsKLineContentFragment newInstance(DealSellSymbolBean dealSellSymbolBean, String kLineDimension) {
        PairsKLineContentFragment fragment = new PairsKLineContentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEAL_SELL_SYMBOL_BEAN", dealSellSymbolBean);
        bundle.putString(K_LINE_DIMENSION,kLineDimension);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_symbol_k_line_content;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
    }

    /**
     * Order matters: initKLineDimension must fill the map and the more list before initKFragment
     * and initKLineKey read them, and initIndex must create the adapters before initTheme calls
     * switchTheme on them.
     */
    @Override
    public void initView(View view) {
        RxBus.getDefault().register(this);
        // Titles come from the kline_dimension resource array and are matched by position against
        // mKLineDimensionKeyStr.
        mKLineDimensionTitleStr = Arrays.asList(getResources().getStringArray(R.array.kline_dimension));
        mDealSellSymbolBean = (DealSellSymbolBean) getArguments().getSerializable("DEAL_SELL_SYMBOL_BEAN");
        mKLineDimension = getArguments().getString(K_LINE_DIMENSION);
        initKLineDimension();
        setKeyTitleColor();
        initKFragment();
        initKLineKey();
        initIndex();// 主副指标
        subscribeMqtt();
        initTheme();
    }

    /**
     * Builds the five-column "more" grid; the adapter holds mKLineDimensionMoreList, already
     * filled by initKLineDimension.
     */
    private void initKLineKey(){
        GridLayoutManager manager = new GridLayoutManager(getContext(),5);
        rvMoreKey.setLayoutManager(manager);
        mKLineKeyMoreAdapter = new KLineKeyMoreAdpter(mKLineDimensionMoreList);
        rvMoreKey.setAdapter(mKLineKeyMoreAdapter);
    }

    /**
     * Both pickers use four-column grids and preselect the saved index, defaulting to MA and MACD
     * when nothing is stored.
     */
    private void initIndex(){
        GridLayoutManager managerMain = new GridLayoutManager(getContext(),4);
        rvIndexMain.setLayoutManager(managerMain);
        mainAdpter = new KLineIndexAdpter(mMainList);
        mainAdpter.setCurrentStr(ShareprefUtils.getString(getContext(),"KEY_MAIN_INDEX","MA"));
        rvIndexMain.setAdapter(mainAdpter);

        GridLayoutManager managerVice = new GridLayoutManager(getContext(),4);
        rvIndexVice.setLayoutManager(managerVice);
        viceAdpter = new KLineIndexAdpter(mViceList);
        viceAdpter.setCurrentStr(ShareprefUtils.getString(getContext(),"KEY_SUB_INDEX","MACD"));// 默认选择MACD
        rvIndexVice.setAdapter(viceAdpter);
    }

    /**
     * Creates one child per period: a "1min" key (any case) gets a PairsOneDayFragment, and every
     * other key gets a PairsKLineFragment for that key, keeping list position equal to map
     * position.
     */
    private void initKFragment() {
        fragments = new ArrayList<>();
        for (int i = 0; i < mKLineDimensionMap.size(); i++) {
            if("1min".equalsIgnoreCase(mKLineDimensionMap.get(i).getKeyStr())){
                fragments.add(PairsOneDayFragment.newInstance(mDealSellSymbolBean,true));
                continue;
            }
            fragments.add(PairsKLineFragment.newInstance(mDealSellSymbolBean,false,mKLineDimensionMap.get(i).getKeyStr()));
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        for (BaseFragment fragment : fragments) {
            // indexOf finds the first equal element, so only the first child is shown and the rest
            // are added hidden, matching lastIndex = 0.
            if(fragments.indexOf(fragment) == 0){
                fragmentTransaction.add(R.id.fragment_container, fragment).show(fragment);
            }else{
                fragmentTransaction.add(R.id.fragment_container, fragment).hide(fragment);
            }
        }
        // commitAllowingStateLoss lets the transaction run even after the fragment state has been
        // saved, at the cost of that state possibly being lost.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 按逗号拆分字符串 用做K线周期
     */
    private ArrayList<String> getKLineDimension(String subsequent){
        // String.split drops trailing empty pieces, so "1MIN,15MIN," yields two periods; a null
        // argument would throw here.
        String[] split = subsequent.split(",");
        ArrayList<String> kLineDimension = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            kLineDimension.add(split[i]);
        }
        return kLineDimension;
    }

    /**
     * 初始化K线周期
     */
    private void initKLineDimension() {
        // For each key, the display name is its title from the resource array when the key is in
        // mKLineDimensionKeyStr, and otherwise the key itself.
        ArrayList<String> kLineDimension = getKLineDimension(mKLineDimension);
        for (int i = 0; i < kLineDimension.size(); i++) {
            DayLineKeyBean dayLineKeyBean = new DayLineKeyBean();
            dayLineKeyBean.setKeyStr(kLineDimension.get(i));
            if(mKLineDimensionKeyStr.indexOf(kLineDimension.get(i)) == -1){
                dayLineKeyBean.setNameStr(kLineDimension.get(i));
            }else{
                dayLineKeyBean.setNameStr(mKLineDimensionTitleStr.get(mKLineDimensionKeyStr.indexOf(kLineDimension.get(i))));
            }
            mKLineDimensionMap.put(i,dayLineKeyBean);
        }
        // The first period becomes the current key, matching mCurrentIndex 0 and the first shown
        // child.
        if(mKLineDimensionMap.size()>0){
            keyCurrentStr = mKLineDimensionMap.get(0).getKeyStr();
        }
        // With four or more periods all tabs are filled and the rest go to the more list; e.g.
        // "1MIN,15MIN,1HOUR,1DAY,5MIN,1WEEK" fills four tabs and puts 5MIN and 1WEEK in the grid.
        if(kLineDimension.size() > (num - 1)){
            txvDay1.setText(mKLineDimensionMap.get(0).getNameStr());
            txvDay2.setText(mKLineDimensionMap.get(1).getNameStr());
            txvDay3.setText(mKLineDimensionMap.get(2).getNameStr());
            txvDay4.setText(mKLineDimensionMap.get(3).getNameStr());
            for (int i = num; i < kLineDimension.size(); i++) {
                DayLineKeyBean dayLineKeyBean = new DayLineKeyBean();
                dayLineKeyBean.setKeyStr(mKLineDimensionMap.get(i).getKeyStr());
                dayLineKeyBean.setNameStr(mKLineDimensionMap.get(i).getNameStr());
                mKLineDimensionMoreList.add(dayLineKeyBean);
            }
        }else if(kLineDimension.size() > (num - 2)){
            txvDay1.setText(mKLineDimensionMap.get(0).getNameStr());
            txvDay2.setText(mKLineDimensionMap.get(1).getNameStr());
            txvDay3.setText(mKLineDimensionMap.get(2).getNameStr());
            txvDay4.setVisibility(View.GONE);
        }else if(kLineDimension.size() > (num - 3)){
            txvDay1.setText(mKLineDimensionMap.get(0).getNameStr());
            txvDay2.setText(mKLineDimensionMap.get(1).getNameStr());
            txvDay3.setVisibility(View.GONE);
            txvDay4.setVisibility(View.GONE);
        }else if(kLineDimension.size() > (num - 4)){
            txvDay1.setText(mKLineDimensionMap.get(0).getNameStr());
            txvDay2.setVisibility(View.GONE);
            txvDay3.setVisibility(View.GONE);
            txvDay4.setVisibility(View.GONE);
        }else{
            txvDay1.setVisibility(View.GONE);
            txvDay2.setVisibility(View.GONE);
            txvDay3.setVisibility(View.GONE);
            txvDay4.setVisibility(View.GONE);
        }
        // The "more" button shows only with more than num periods; with exactly four the more list
        // stays empty, so the button is hidden.
        rlDayLineLayout.setVisibility(kLineDimension.size() > num ? View.VISIBLE : View.GONE);

        int size = mainStr.length;
        for (int i = 0;i < size ; i++) {
            mMainList.add(mainStr[i]);
        }
        int sizeV = viceStr.length;
        for (int i = 0;i < sizeV ; i++) {
            mViceList.add(viceStr[i]);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        if(mKLineKeyMoreAdapter != null) {
            // Grid item i is map position num + i, which keeps mCurrentIndex aligned with the
            // fragments list for setFragmentHide.
            mKLineKeyMoreAdapter.setOnItemClickListener((adapter, view, i) -> {
                if (mKLineDimensionMoreList == null || mKLineDimensionMoreList.size() <= 0) {
                    return;
                }
                mCurrentIndex = num + i;
                keyCurrentStr = mKLineDimensionMoreList.get(i).getKeyStr();
                titleCurrentStr = mKLineDimensionMoreList.get(i).getNameStr();
                mKLineKeyMoreAdapter.setCurrentStr(keyCurrentStr);
                mKLineKeyMoreAdapter.notifyDataSetChanged();
                // With mCurrentIndex at num or above, setKeyTitleColor unhighlights all four tabs,
                // and the highlight moves to txvDayLine once isMoreSelectFlag is set.
                setKeyTitleColor();
                isMoreSelectFlag = true;
                hideKKeyMore();
                setFragmentHide();
                RxBus.getDefault().post("REFRESH_PAIRS_K_LINE_LAYOUT_BEHAVIOR");
            });
        }

        if(mainAdpter != null){
            // Unlike the sub picker, this handler does not skip a tap on the already selected
            // item, so it repeats the switch and the save.
            mainAdpter.setOnItemClickListener((adapter, view, i) -> {
                if (mMainList == null || mMainList.size() <= 0) {
                    return;
                }
                isIndexMainSelectFlag = true;
                isIndexSelectFlag = true;
                indexCurrentMainStr = mMainList.get(i);
                mainAdpter.setCurrentStr(indexCurrentMainStr);
                mainAdpter.notifyDataSetChanged();
                hideIndexMore();
                // The choice goes to the chart children at once and is saved under the key that
                // initIndex reads on the next start.
                switchMainIndex(indexCurrentMainStr);
                ShareprefUtils.saveString(getContext(),"KEY_MAIN_INDEX",indexCurrentMainStr);
                RxBus.getDefault().post("REFRESH_PAIRS_K_LINE_LAYOUT_BEHAVIOR");
            });
        }
        if(viceAdpter != null){
            viceAdpter.setOnItemClickListener((adapter, view, i) -> {
                if (mViceList == null || mViceList.size() <= 0) {
                    return;
                }
                // Tapping the sub index that is already selected does nothing.
                if(mViceList.get(i).equals(indexCurrentViceStr)){
                    return ;
                }
                isIndexViceSelectFlag = true;
                isIndexSelectFlag = true;
                indexCurrentViceStr = mViceList.get(i);
                viceAdpter.setCurrentStr(indexCurrentViceStr);
                viceAdpter.notifyDataSetChanged();
                hideIndexMore();
                switchSubIndex(indexCurrentViceStr);
                ShareprefUtils.saveString(getContext(),"KEY_SUB_INDEX",indexCurrentViceStr);
                RxBus.getDefault().post("REFRESH_PAIRS_K_LINE_LAYOUT_BEHAVIOR");
            });
        }
    }

    @OnClick({R.id.txv_day_1,R.id.txv_day_2,R.id.txv_day_3,R.id.txv_day_4,
            R.id.rl_day_line_layout,R.id.rl_index_layout,
            R.id.ll_k_line_key_layout,R.id.ll_k_line_index_layout,
            R.id.txv_index_cancel_vice,R.id.txv_index_cancel_main,
            2131296798,2131297820,2131296805})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_k_line_index_layout:
                hideIndexMore();
                break;
            case R.id.ll_k_line_key_layout:
                hideKKeyMore();
                break;
            case R.id.rl_day_line_layout:
                // The period grid opens only when there are periods beyond the four tabs.
                if(mKLineDimensionMoreList.size() > 0) {
                    setKLineKeyVisibility();
                    hideIndexMore();
                }
                break;
            case R.id.rl_index_layout:
                // Opening one dropdown closes the other, so at most one panel is visible.
                setKLineIndexVisibility();
                hideKKeyMore();
                break;
            case R.id.txv_day_1:
                setOnClick(0);
                break;
            case R.id.txv_day_2:
                setOnClick(1);
                break;
            case R.id.txv_day_3:
                setOnClick(2);
                break;
            case R.id.txv_day_4:
                setOnClick(3);
                break;
            case R.id.txv_index_cancel_main:
                // The cleared value is passed to the children and saved under the key initIndex
                // reads, so the next start preselects it instead of the default.
                isIndexMainSelectFlag = false;
                indexCurrentMainStr = "";
                switchMainIndex(indexCurrentMainStr);
                ShareprefUtils.saveString(getContext(),"KEY_MAIN_INDEX",indexCurrentMainStr);
                mainAdpter.setCurrentStr(indexCurrentMainStr);
                mainAdpter.notifyDataSetChanged();
                // The index flag stays set only while a sub index is still selected.
                if(isIndexViceSelectFlag){
                    isIndexSelectFlag = true;
                }else{
                    isIndexSelectFlag = false;
                }
                hideIndexMore();
                break;
            case R.id.txv_index_cancel_vice:
                // Unlike the main cancel, this path does not write to preferences, and it hides
                // the children's sub chart through hideSubIndex instead of switchSubIndex.
                isIndexViceSelectFlag = false;
                indexCurrentViceStr = "";
                viceAdpter.setCurrentStr(indexCurrentViceStr);
                viceAdpter.notifyDataSetChanged();
                if(isIndexMainSelectFlag){
                    isIndexSelectFlag = true;
                }else{
                    isIndexSelectFlag = false;
                }
                hideIndexMore();
                hideSubIndex();
                break;
            case R.id.iv_theme_switch:
                // This case only flips the stored theme mode; the views here are recoloured by
                // initTheme, which onRxBusMainEventThread runs on a SWITCH_THEME event.
                if(ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY){
                    ThemeManager.setThemeMode(ThemeManager.ThemeMode.NIGHT);
                }else{
                    ThemeManager.setThemeMode(ThemeManager.ThemeMode.DAY);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles taps on the four fixed tabs; a tap on the tab already shown returns early, but after
     * a grid pick mCurrentIndex is num or above, so any tab tap proceeds.
     */
    private void setOnClick(int index) {
        if(mCurrentIndex == index) return ;
        mCurrentIndex = index;
        // Colours are set before isMoreSelectFlag is cleared; hideKKeyMore below then restores the
        // "more" text and its normal colour.
        setKeyTitleColor();
        isMoreSelectFlag = false;
        keyCurrentStr = mKLineDimensionMap.get(mCurrentIndex).getKeyStr();
        titleCurrentStr = mKLineDimensionMap.get(mCurrentIndex).getNameStr();
        hideKKeyMore();
        setFragmentHide();
        RxBus.getDefault().post("REFRESH_PAIRS_K_LINE_LAYOUT_BEHAVIOR");
    }

    /**
     * 隐藏指标
     */
    private void hideIndexMore(){
        // Hide first, because setIndexColors picks its style from the panel's visibility.
        llKLineIndexLayout.setVisibility(View.GONE);
        setIndexColors();
    }

    /**
     * 隐藏K线周期
     */
    private void hideKKeyMore(){
        // As with the index panel, the visibility is changed before setKLineDimensionColors reads
        // it.
        llKLineKeyLayout.setVisibility(View.GONE);
        setKLineDimensionColors();
        if(isMoreSelectFlag){
            txvDayLine.setText(titleCurrentStr);
        }else{
            txvDayLine.setText(R.string.more);
        }
    }

    /**
     * Toggles the period grid and re-marks the current key in it, so a selection made from a tab
     * is reflected when the grid reopens.
     */
    private void setKLineKeyVisibility(){
        llKLineIndexLayout.setVisibility(View.GONE);
        if(llKLineKeyLayout.getVisibility() == View.VISIBLE){
            hideKKeyMore();
        }else{
            llKLineKeyLayout.setVisibility(View.VISIBLE);
            setKLineDimensionColors();
            mKLineKeyMoreAdapter.setCurrentStr(keyCurrentStr);
            mKLineKeyMoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the index panel; the button colours are reapplied after the toggle because they
     * depend on the new visibility.
     */
    private void setKLineIndexVisibility(){
        llKLineKeyLayout.setVisibility(View.GONE);
        if(llKLineIndexLayout.getVisibility() == View.VISIBLE){
            llKLineIndexLayout.setVisibility(View.GONE);
        }else{
            llKLineIndexLayout.setVisibility(View.VISIBLE);
        }
        setIndexColors();
    }

    /**
     * Swaps the visible child from lastIndex to mCurrentIndex; both must be valid positions in
     * fragments, which holds because they come from map or grid positions.
     */
    private void setFragmentHide(){
        getChildFragmentManager().beginTransaction()
                .hide(fragments.get(lastIndex))
                .show( fragments.get(mCurrentIndex))
                .commitAllowingStateLoss();
        // Stored so the next swap hides the child shown now.
        lastIndex = mCurrentIndex;
    }

    private void setKeyTitleColor(){
        // Only the tab at mCurrentIndex gets the accent colour; when a grid period is active
        // (index 4 or more) all four tabs show the inactive colour.
        txvDay1.setTextColor(mCurrentIndex == 0 ? getResources().getColor(R.color.colorAccent):getResources().getColor(R.color.title_no_color));
        txvDay2.setTextColor(1 == mCurrentIndex ? getResources().getColor(R.color.colorAccent):getResources().getColor(R.color.title_no_color));
        txvDay3.setTextColor(2 == mCurrentIndex ? getResources().getColor(R.color.colorAccent):
                getResources().getColor(R.color.title_no_color));
        txvDay4.setTextColor(3 == mCurrentIndex ? getResources().getColor(R.color.colorAccent):
                getResources().getColor(R.color.title_no_color));
    }

    /**
     * Applies day or night images and colours to the panel and tells the three adapters which
     * theme to draw; it ends by reapplying the dropdown-button colours, which also depend on the
     * theme.
     */
    private void initTheme() {
        if(ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY){
            ivSetting.setImageResource(R.mipmap.index_setting_day);
            ivThemeSwitch.setImageResource(R.mipmap.theme_switch_off);
            viceAdpter.switchTheme(true);
            mainAdpter.switchTheme(true);
            mKLineKeyMoreAdapter.switchTheme(true);
        } else {
            ivSetting.setImageResource(R.mipmap.index_setting_night);
            ivThemeSwitch.setImageResource(R.mipmap.theme_switch_on);
            viceAdpter.switchTheme(false);
            mainAdpter.switchTheme(false);
            mKLineKeyMoreAdapter.switchTheme(false);
        }
        // getCurrentThemeRes picks the theme variant of the given colour resource, and the variant
        // is then resolved to a colour value.
        viewMain.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),
                R.color.color_ffffff_8c9fad)));
        viewSub.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),
                R.color.color_ffffff_8c9fad)));
        llIndex.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),
                R.color.color_f3585c77_ffffff)));
        llKKey.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),
                R.color.color_f3585c77_ffffff)));
        llLineLayout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),
                R.color.color_ffffff_1f3f59)));
        tvMain.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),
                R.color.color_ffffff_1f3f59)));
        tvSub.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),
                R.color.color_ffffff_1f3f59)));
        tvSetting.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),
                R.color.color_ffffff_1f3f59)));
        tvTheme.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),
                R.color.color_ffffff_1f3f59)));
        txvIndexCancelMain.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),
                R.color.color_ffffff_1f3f59)));
        txvIndexCancelVice.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(),
                R.color.color_ffffff_1f3f59)));
        setIndexColors();
        setKLineDimensionColors();
    }

    /**
     * Subscribes the pair's depth and deal topics built from exchange, symbol and reference;
     * onDestroy unsubscribes the same topics.
     */
    private void subscribeMqtt() {
        if (mDealSellSymbolBean != null) {
            MQTTManager.getInstance().subscribe(WsSendConten.depth(mDealSellSymbolBean.getExchange(),mDealSellSymbolBean.getSymbol(), mDealSellSymbolBean.getReference()), 2);
            MQTTManager.getInstance().subscribe(WsSendConten.deals(mDealSellSymbolBean.getExchange(),mDealSellSymbolBean.getSymbol(), mDealSellSymbolBean.getReference()), 2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus registered in initView so no events reach a destroyed fragment.
        RxBus.getDefault().unregister(this);
        if (mDealSellSymbolBean != null) {
            MQTTManager.getInstance().unsubscribe(WsSendConten.depth(mDealSellSymbolBean.getExchange(),mDealSellSymbolBean.getSymbol(), mDealSellSymbolBean.getReference()));
            MQTTManager.getInstance().unsubscribe(WsSendConten.deals(mDealSellSymbolBean.getExchange(),mDealSellSymbolBean.getSymbol(), mDealSellSymbolBean.getReference()));
        }
    }

    /**
     * Bus events are matched by their string form; only SWITCH_THEME is handled, and it reruns
     * initTheme on the main thread.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object object) {
        if (object == null) return;
        if ("SWITCH_THEME".equals(object.toString())){
            initTheme();
        }
    }

    /**
     * 设置k线指标颜色
     */
    private void setIndexColors(){
        // An open panel gets the highlighted style with a filled background; a closed one gets a
        // transparent background with the normal text colour for the current theme.
        if(llKLineIndexLayout.getVisibility() == View.VISIBLE){
            if(ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY){
                rlIndexLayout.setBackgroundColor(getResources().getColor(R.color.color_474c65));
                txvIndex.setTextColor(getResources().getColor(R.color.white));
                imgIndex.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_day_s));
            }else{
                rlIndexLayout.setBackgroundColor(getResources().getColor(R.color.color_8c9fad));
                txvIndex.setTextColor(getResources().getColor(R.color.color_2c314b));
                imgIndex.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_night_s));
            }
        }else {
            if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
                rlIndexLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                txvIndex.setTextColor(getResources().getColor(R.color.theme_title));
                imgIndex.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_day_n));
            }else{
                rlIndexLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                txvIndex.setTextColor(getResources().getColor(R.color.color_8c9fad));
                imgIndex.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_night_n));
            }
        }
    }

    /**
     * 设置K线周期和更多颜色
     */
    private void setKLineDimensionColors() {
        // Same open or closed styling as setIndexColors, except that when closed the label keeps
        // the accent colour while a grid period is active.
        if(llKLineKeyLayout.getVisibility() == View.VISIBLE){
            if(ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY){
                rlDayLineLayout.setBackgroundColor(getResources().getColor(R.color.color_474c65));
                txvDayLine.setTextColor(getResources().getColor(R.color.white));
                imgDayLine.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_day_s));
            }else{
                rlDayLineLayout.setBackgroundColor(getResources().getColor(R.color.color_8c9fad));
                txvDayLine.setTextColor(getResources().getColor(R.color.color_2c314b));
                imgDayLine.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_night_s));
            }
        }else {
            if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
                rlDayLineLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                txvDayLine.setTextColor(isMoreSelectFlag?getResources().getColor(R.color.colorAccent):getResources().getColor(R.color.theme_title));
                imgDayLine.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_day_n));
            }else{
                rlDayLineLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                txvDayLine.setTextColor(isMoreSelectFlag?getResources().getColor(R.color.colorAccent):getResources().getColor(R.color.color_8c9fad));
                imgDayLine.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_night_n));
            }
        }
    }

    /**
     * 切换主指标
     * @param mainStr MA、BOLL
     */
    private void switchMainIndex(String mainStr){
        // Only PairsKLineFragment children receive the main index; the PairsOneDayFragment child
        // is left unchanged.
        for (BaseFragment fragment:fragments) {
            if (fragment instanceof PairsKLineFragment) {
                ((PairsKLineFragment)fragment).switchMainIndex(mainStr);
            }
        }
    }

    /**
     * 切换副指标
     * @param subStr MACD、KDJ、RSI、WR
     */
    private void switchSubIndex(String subStr){
        // Both child types receive the sub index, so the "1min" view follows the sub picker too.
        for (BaseFragment fragment:fragments) {
            if (fragment instanceof PairsKLineFragment) {
                ((PairsKLineFragment)fragment).switchSubIndex(subStr);
            }
            if (fragment instanceof PairsOneDayFragment) {
                ((PairsOneDayFragment)fragment).switchSubIndex(subStr);
            }
        }
    }

    /**
     * 隐藏副指标
     */
    private void hideSubIndex(){
        // The two child types hide their sub chart through differently named methods, so each is
        // cast and called separately.
        for (BaseFragment fragment:fragments) {
            if (fragment instanceof PairsKLineFragment) {
                ((PairsKLineFragment)fragment).hideSubIndex();
            }
            if (fragment instanceof PairsOneDayFragment) {
                ((PairsOneDayFragment)fragment).setViceGone();
            }
        }
    }
}
