/*
 * Lets the user pick a K-line interval and the chart indicators for one symbol, and shows the
 * matching child chart. The comma-separated interval list from the arguments is parsed into a
 * position-keyed map. That map labels up to four fixed tabs, fills a "more" grid with the rest,
 * and creates one child fragment per interval in the same order, so a position is also a fragment
 * index. Only the selected child is shown. Main (MA, BOLL) and sub (MACD, KDJ, RSI, WR) indicator
 * choices are saved to shared preferences and passed on to the children. After each change a
 * refresh event is posted on RxBus, and a "SWITCH_THEME" event recolours the controls.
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
import com.dalmelor.exchanges.common.manage.ThemeManager;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.ui.adpter.KLineIndexAdpter;
import com.dalmelor.exchanges.ui.adpter.KLineKeyMoreAdpter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Subscribes to RxBus in initView and unsubscribes in onDestroy, so theme events reach it only
 * while that registration holds.
 */
public class SymbolKLineContentFragment extends BaseFragment {
    /**
     * Argument key for the comma-separated interval list, for example "1min,15min,1hour".
     */
    private static final String K_LINE_DIMENSION = "K_LINE_DIMENSION";
    @BindView(R.id.txv_day_1)
    TextView txvDay1;
    @BindView(R.id.txv_day_2)
    TextView txvDay2;
    @BindView(R.id.txv_day_3)
    TextView txvDay3;
    @BindView(R.id.txv_day_4)
    TextView txvDay4;
    @BindView(R.id.txv_day_line)
    TextView txvDayLine;
    @BindView(R.id.rv_more_key)
    RecyclerView rvMoreKey;
    @BindView(R.id.ll_k_line_index_layout)
    LinearLayout llKLineIndexLayout;
    @BindView(R.id.ll_k_line_key_layout)
    LinearLayout llKLineKeyLayout;
    @BindView(R.id.rl_day_line_layout)
    RelativeLayout rlDayLineLayout;
    @BindView(R.id.img_day_line)
    ImageView imgDayLine;
    @BindView(R.id.rv_index_main)
    RecyclerView rvIndexMain;
    @BindView(R.id.rv_index_vice)
    RecyclerView rvIndexVice;
    @BindView(R.id.txv_index)
    TextView txvIndex;
    @BindView(R.id.rl_index_layout)
    RelativeLayout rlIndexLayout;
    @BindView(R.id.img_index)
    ImageView imgIndex;
    @BindView(R.id.txv_index_cancel_main)
    TextView txvIndexCancelMain;
    @BindView(R.id.txv_index_cancel_vice)
    TextView txvIndexCancelVice;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_theme_switch)
    ImageView ivThemeSwitch;
    @BindView(R.id.ll_line_layout)
    LinearLayout llLineLayout;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.ll_k_key)
    LinearLayout llKKey;
    @BindView(R.id.view_main)
    View viewMain;
    @BindView(R.id.view_sub)
    View viewSub;

    /**
     * Raw interval string read from the arguments; initKLineDimension splits it on commas.
     */
    private String mKLineDimension;
    /**
     * Display titles from R.array.kline_dimension, read by the same position as the matching entry
     * in mKLineDimensionKeyStr.
     */
    private List<String> mKLineDimensionTitleStr;
    /**
     * Matched with a case-sensitive indexOf, so a lowercase key such as "1min" is not found and is
     * shown by its raw key. Because "1MIN" appears twice, indexOf returns 0 for it, and it always
     * takes the first title.
     */
    private List<String> mKLineDimensionKeyStr = Arrays.asList("1MIN", "15MIN", "1HOUR", "1DAY", "1MIN", "5MIN", "30MIN", "4HOUR", "6HOUR", "1WEEK", "1MONTH");
    /**
     * Keys run 0..n-1 in input order, and each key equals that interval's index in fragments;
     * initKFragment and setOnClick rely on this.
     */
    private LinkedHashMap<Integer, DayLineKeyBean> mKLineDimensionMap = new LinkedHashMap<>();
    /**
     * Copies of the map entries from position 4 onward, shown in the five-column "more" grid.
     */
    private List<DayLineKeyBean> mKLineDimensionMoreList = new ArrayList<>();
    private KLineKeyMoreAdpter mKLineKeyMoreAdapter;
    /**
     * Count of fixed tabs; adding it to a "more" grid position gives the fragment index.
     */
    private int num = 4;
    /**
     * True when the current interval came from the "more" grid; it switches the more label to that
     * interval's title and to the accent colour.
     */
    private boolean isMoreSelectFlag = false;
    /**
     * True while either a main or a sub indicator is selected; the cancel handlers recompute it
     * from the two flags below.
     */
    private boolean isIndexSelectFlag = false;
    private boolean isIndexMainSelectFlag = false;
    private boolean isIndexViceSelectFlag = false;
    /**
     * One child per interval, in map order; all are added once and then only hidden or shown.
     */
    public ArrayList<BaseFragment> fragments;
    /**
     * Replaced in initKLineDimension by the first interval's key whenever at least one interval
     * exists.
     */
    private String keyCurrentStr = "1MIN";
    private String titleCurrentStr;
    private String indexCurrentMainStr;
    /**
     * Starts null, so the first sub-indicator click never matches the duplicate-click check; set
     * to "" by cancel.
     */
    private String indexCurrentViceStr;
    /**
     * Index into fragments of the visible chart: 0-3 for the fixed tabs, 4 or more for "more"
     * entries.
     */
    private int mCurrentIndex = 0;
    /**
     * Fragment shown before the next switch; starts at 0, matching the child that initKFragment
     * shows first.
     */
    private int lastIndex;
    private String mSymbolStr;
    String[] mainStr = {"MA", "BOLL",};
    String[] viceStr = {"MACD", "KDJ", "RSI", "WR",};
    List<String> mMainList = new ArrayList<>();
    List<String> mViceList = new ArrayList<>();
    private KLineIndexAdpter mainAdpter;
    private KLineIndexAdpter viceAdpter;

    /**
     * Bundles the symbol and interval list so the fragment can be rebuilt from its arguments.
     */
    public static SymbolKLineContentFragment newInstance(String str, String mDimension) {
        SymbolKLineContentFragment fragment = new SymbolKLineContentFragment();
        Bundle args = new Bundle();
        args.putString("symbolStr", str);
        args.putString(K_LINE_DIMENSION, mDimension);
        fragment.setArguments(args);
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
    public void initView(View view) {
        RxBus.getDefault().register(this);
        // Titles must be loaded before initKLineDimension, which reads them by position.
        mKLineDimensionTitleStr = Arrays.asList(getResources().getStringArray(R.array.kline_dimension));
        mSymbolStr = getArguments().getString("symbolStr");
        mKLineDimension = getArguments().getString(K_LINE_DIMENSION);
        // Order matters: the map must exist before initKFragment builds children from it, and the
        // main and sub lists must be filled before initIndex wraps them in adapters. initTheme
        // comes after initKLineKey and initIndex because it calls switchTheme on all three
        // adapters.
        initKLineDimension();
        setKeyTitleColor();
        initKFragment();
        initKLineKey();
        initIndex();
        sendWs();
        initTheme();
    }

    private void initKLineKey() {
        // Five columns for the overflow intervals; the index grids below use four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        rvMoreKey.setLayoutManager(gridLayoutManager);
        mKLineKeyMoreAdapter = new KLineKeyMoreAdpter(mKLineDimensionMoreList);
        rvMoreKey.setAdapter(mKLineKeyMoreAdapter);
    }

    private void initIndex() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvIndexMain.setLayoutManager(gridLayoutManager);
        mainAdpter = new KLineIndexAdpter(mMainList);
        // Restores the last saved main indicator, defaulting to "MA". Only the adapter highlight
        // is set; indexCurrentMainStr stays null until a click.
        mainAdpter.setCurrentStr(ShareprefUtils.getString(getContext(), "KEY_MAIN_INDEX", "MA"));
        rvIndexMain.setAdapter(mainAdpter);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 4);
        rvIndexVice.setLayoutManager(gridLayoutManager1);
        viceAdpter = new KLineIndexAdpter(mViceList);
        viceAdpter.setCurrentStr(ShareprefUtils.getString(getContext(), "KEY_SUB_INDEX", "MACD"));
        rvIndexVice.setAdapter(viceAdpter);
    }

    private void initKFragment() {
        fragments = new ArrayList<>();
        // Reads keys 0..size-1, which works only because initKLineDimension inserts consecutive
        // integer keys.
        for (int i = 0; i < mKLineDimensionMap.size(); i++) {
            // A "1min" key, in any case, gets the one-day style fragment; every other key gets a
            // K-line fragment for that interval.
            if ("1min".equalsIgnoreCase(mKLineDimensionMap.get(i).getKeyStr())) {
                fragments.add(SymbolOneDayFragment.newInstance(mSymbolStr, true));
            } else {
                fragments.add(SymbolKLineFragment.newInstance(mSymbolStr, false, mKLineDimensionMap.get(i).getKeyStr()));
            }
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (BaseFragment fragment : fragments) {
            // Each child is a distinct instance, so indexOf gives its position. Only the first is
            // shown, and all are added now so later switches just toggle visibility while each
            // child keeps its state.
            if (fragments.indexOf(fragment) == 0) {
                fragmentTransaction.add(R.id.fragment_container, fragment).show(fragment);
            } else {
                fragmentTransaction.add(R.id.fragment_container, fragment).hide(fragment);
            }
        }
        // Commits even after state has been saved, at the cost of the transaction not being
        // restored from saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private ArrayList<String> getKLineDimension(String string) {
        // split drops trailing empty strings, so "1min,15min," yields two entries.
        String[] dimeStr = string.split(",");
        ArrayList<String> dimemsionList = new ArrayList<>();
        for (int i = 0; i < dimeStr.length; i++) {
            dimemsionList.add(dimeStr[i]);
        }
        return dimemsionList;
    }

    private void initKLineDimension() {
        ArrayList<String> kLineDimension = getKLineDimension(mKLineDimension);
        for (int i = 0; i < kLineDimension.size(); i++) {
            DayLineKeyBean daylineKeyBean = new DayLineKeyBean();
            daylineKeyBean.setKeyStr(kLineDimension.get(i));
            // Known keys take the title at the same position in the resource array; unknown keys
            // use the key as their name.
            if (mKLineDimensionKeyStr.indexOf(kLineDimension.get(i)) == -1) {
                daylineKeyBean.setNameStr(kLineDimension.get(i));
            } else {
                daylineKeyBean.setNameStr(mKLineDimensionTitleStr.get(mKLineDimensionKeyStr.indexOf(kLineDimension.get(i))));
            }
            mKLineDimensionMap.put(i, daylineKeyBean);
        }
        // Guard so an empty map leaves keyCurrentStr at its initial value.
        if (mKLineDimensionMap.size() > 0) {
            keyCurrentStr = mKLineDimensionMap.get(0).getKeyStr();
        }
        // Example: with six intervals the four tabs show entries 0-3 and the more list gets
        // entries 4 and 5. With three, the fourth tab is hidden and the more list stays empty.
        if (kLineDimension.size() > 3) {
            txvDay1.setText(mKLineDimensionMap.get(0).getNameStr());
            txvDay2.setText(mKLineDimensionMap.get(1).getNameStr());
            txvDay3.setText(mKLineDimensionMap.get(2).getNameStr());
            txvDay4.setText(mKLineDimensionMap.get(3).getNameStr());
            for (int i = 4; i < kLineDimension.size(); i++) {
                DayLineKeyBean daylineKeyBean = new DayLineKeyBean();
                daylineKeyBean.setKeyStr(mKLineDimensionMap.get(i).getKeyStr());
                daylineKeyBean.setNameStr(mKLineDimensionMap.get(i).getNameStr());
                mKLineDimensionMoreList.add(daylineKeyBean);
            }
        } else if (kLineDimension.size() > 2) {
            txvDay1.setText(mKLineDimensionMap.get(0).getNameStr());
            txvDay2.setText(mKLineDimensionMap.get(1).getNameStr());
            txvDay3.setText(mKLineDimensionMap.get(2).getNameStr());
            txvDay4.setVisibility(View.GONE);
        } else if (kLineDimension.size() > 1) {
            txvDay1.setText(mKLineDimensionMap.get(0).getNameStr());
            txvDay2.setText(mKLineDimensionMap.get(1).getNameStr());
            txvDay3.setVisibility(View.GONE);
            txvDay4.setVisibility(View.GONE);
        } else if (kLineDimension.size() > 0) {
            txvDay1.setText(mKLineDimensionMap.get(0).getNameStr());
            txvDay2.setVisibility(View.GONE);
            txvDay3.setVisibility(View.GONE);
            txvDay4.setVisibility(View.GONE);
        } else {
            txvDay1.setVisibility(View.GONE);
            txvDay2.setVisibility(View.GONE);
            txvDay3.setVisibility(View.GONE);
            txvDay4.setVisibility(View.GONE);
        }
        // The more control appears only when there are over four intervals, which is exactly when
        // mKLineDimensionMoreList is non-empty.
        rlDayLineLayout.setVisibility(kLineDimension.size() > 4 ? View.VISIBLE : View.GONE);
        // Filled here, before initIndex builds the main and sub adapters over these lists.
        for (int i = 0; i < mainStr.length; i++) {
            mMainList.add(mainStr[i]);
        }
        for (int i = 0; i < viceStr.length; i++) {
            mViceList.add(viceStr[i]);
        }
    }

    @Override
    public void initListener() {
        if (mKLineKeyMoreAdapter != null) {
            mKLineKeyMoreAdapter.setOnItemClickListener((adapter, view1, position) -> {
                if (mKLineDimensionMoreList != null && mKLineDimensionMoreList.size() > 0) {
                    // Example: grid position 1 gives fragment index 4 + 1 = 5, the sixth interval.
                    mCurrentIndex = num + position;
                    keyCurrentStr = mKLineDimensionMoreList.get(position).getKeyStr();
                    titleCurrentStr = mKLineDimensionMoreList.get(position).getNameStr();
                    mKLineKeyMoreAdapter.setCurrentStr(keyCurrentStr);
                    mKLineKeyMoreAdapter.notifyDataSetChanged();
                    setKeyTitleColor();
                    // Set before hideKKeyMore so the more label shows titleCurrentStr in the
                    // accent colour.
                    isMoreSelectFlag = true;
                    hideKKeyMore();
                    // Uses the updated mCurrentIndex to hide the previous child and show the new
                    // one.
                    setFragmentHide();
                    sendWs();
                    // String event for other RxBus subscribers; this fragment's own subscriber
                    // ignores it because it is not "SWITCH_THEME".
                    RxBus.getDefault().post("REFRESH_SYMBOL_K_LINE_LAYOUT_BEHAVIOR");
                }
            });
        }
        if (mainAdpter != null) {
            mainAdpter.setOnItemClickListener((adapter, view1, position) -> {
                if (mMainList != null && mMainList.size() > 0) {
                    isIndexMainSelectFlag = true;
                    isIndexSelectFlag = true;
                    indexCurrentMainStr = mMainList.get(position);
                    mainAdpter.setCurrentStr(indexCurrentMainStr);
                    mainAdpter.notifyDataSetChanged();
                    hideIndexMore();
                    switchMainIndex(indexCurrentMainStr);
                    // Saved under the key that initIndex reads on the next start.
                    ShareprefUtils.saveString(getContext(), "KEY_MAIN_INDEX", indexCurrentMainStr);
                    RxBus.getDefault().post("REFRESH_SYMBOL_K_LINE_LAYOUT_BEHAVIOR");
                }
            });
        }

        if (viceAdpter != null) {
            viceAdpter.setOnItemClickListener((adapter, view1, position) -> {
                if (mViceList != null && mViceList.size() > 0) {
                    // Re-clicking the current sub indicator does nothing; the main grid has no
                    // such check and reapplies the same choice.
                    if (mViceList.get(position).equals(indexCurrentViceStr)){
                        return;
                    }
                    isIndexViceSelectFlag = true;
                    isIndexSelectFlag = true;
                    indexCurrentViceStr = mViceList.get(position);
                    viceAdpter.setCurrentStr(indexCurrentViceStr);
                    viceAdpter.notifyDataSetChanged();
                    hideIndexMore();
                    switchSubIndex(indexCurrentViceStr);
                    ShareprefUtils.saveString(getContext(), "KEY_SUB_INDEX", indexCurrentViceStr);
                    RxBus.getDefault().post("REFRESH_SYMBOL_K_LINE_LAYOUT_BEHAVIOR");

                }
            });
        }
    }

    /**
     * Each bound view routes here; ids without a case fall through to default and do nothing.
     */
    @OnClick({R.id.txv_day_1, R.id.txv_day_2, R.id.txv_day_3, R.id.txv_day_4, R.id.rl_day_line_layout
            , R.id.rl_index_layout, R.id.ll_k_line_key_layout, R.id.ll_k_line_index_layout, R.id.txv_index_cancel_vice
            , R.id.txv_index_cancel_main, R.id.iv_setting, 2131297820, R.id.iv_theme_switch})
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.rl_day_line_layout:
                // The grid opens only when overflow intervals exist.
                if (mKLineDimensionMoreList.size() > 0) {
                    setKLineKeyVisibility();
                    hideIndexMore();
                }
                break;
            case R.id.rl_index_layout:
                // Opening the indicator panel closes the interval grid; the case above does the
                // reverse.
                setKLineIndexVisibility();
                hideKKeyMore();
                break;
            case R.id.ll_k_line_index_layout:
                hideIndexMore();
                break;
            case R.id.ll_k_line_key_layout:
                hideKKeyMore();
                break;
            case R.id.txv_index_cancel_main:
                // Cancelling main passes "" to the children and also saves "" as the main
                // indicator.
                isIndexMainSelectFlag = false;
                indexCurrentMainStr = "";
                switchMainIndex(indexCurrentMainStr);
                ShareprefUtils.saveString(getContext(), "KEY_MAIN_INDEX", indexCurrentMainStr);
                mainAdpter.setCurrentStr(indexCurrentMainStr);
                mainAdpter.notifyDataSetChanged();
                // The overall flag stays set only if a sub indicator is still selected.
                if (isIndexViceSelectFlag) {
                    isIndexSelectFlag = true;
                } else {
                    isIndexSelectFlag = false;
                }
                hideIndexMore();
                break;
            case R.id.txv_index_cancel_vice:
                // Cancelling the sub indicator hides the sub chart in every child rather than
                // passing an empty name to switchSubIndex.
                isIndexViceSelectFlag = false;
                indexCurrentViceStr = "";
                viceAdpter.setCurrentStr(indexCurrentViceStr);
                viceAdpter.notifyDataSetChanged();
                if (isIndexMainSelectFlag) {
                    isIndexSelectFlag = true;
                } else {
                    isIndexSelectFlag = false;
                }
                hideIndexMore();
                hideSubIndex();
                break;
            case R.id.iv_theme_switch:
                // Only flips the stored mode; the controls here are recoloured by initTheme when a
                // "SWITCH_THEME" event arrives.
                if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
                    ThemeManager.setThemeMode(ThemeManager.ThemeMode.NIGHT);
                } else {
                    ThemeManager.setThemeMode(ThemeManager.ThemeMode.DAY);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Selects fixed tab i (0-3), which maps straight to the fragment of the same index.
     */
    private void setOnClick(int i) {
        if (mCurrentIndex == i) { // 已选中该项，直接返回
            return;
        }
        mCurrentIndex = i;
        setKeyTitleColor();
        // Cleared so the more label goes back to the "more" string and its normal colour.
        isMoreSelectFlag = false;
        keyCurrentStr = mKLineDimensionMap.get(mCurrentIndex).getKeyStr();
        titleCurrentStr = mKLineDimensionMap.get(mCurrentIndex).getNameStr();
        hideKKeyMore();
        setFragmentHide();
        sendWs();
        RxBus.getDefault().post("REFRESH_SYMBOL_K_LINE_LAYOUT_BEHAVIOR");
    }

    private void hideIndexMore() {
        llKLineIndexLayout.setVisibility(View.GONE);
        setIndexColors();
    }

    /**
     * Closes the interval grid, restyles its toggle, and sets the label to the chosen overflow
     * title or the default "more" text.
     */
    private void hideKKeyMore() { //更多
        llKLineKeyLayout.setVisibility(View.GONE);
        setKLineDimensionColors();
        if (isMoreSelectFlag) {
            txvDayLine.setText(titleCurrentStr);
        } else {
            txvDayLine.setText(R.string.more);
        }

    }

    private void setKLineKeyVisibility() {
        llKLineIndexLayout.setVisibility(View.GONE);
        // Acts as a toggle: a second tap on the more control closes the open grid.
        if (llKLineKeyLayout.getVisibility() == View.VISIBLE) {
            hideKKeyMore();
        } else {
            llKLineKeyLayout.setVisibility(View.VISIBLE);
            setKLineDimensionColors();
            // Syncs the grid highlight with keyCurrentStr, which may belong to a fixed tab.
            mKLineKeyMoreAdapter.setCurrentStr(keyCurrentStr);
            mKLineKeyMoreAdapter.notifyDataSetChanged();
        }
    }

    private void setKLineIndexVisibility() {
        llKLineKeyLayout.setVisibility(View.GONE);
        if (llKLineIndexLayout.getVisibility() == View.VISIBLE) {
            llKLineIndexLayout.setVisibility(View.GONE);
        } else {
            llKLineIndexLayout.setVisibility(View.VISIBLE);
        }
        setIndexColors();
    }

    private void setFragmentHide() {
        // Hides the previous child, then shows the new one in one transaction. If both indexes are
        // equal, as when the same grid item is picked again, the same child ends up shown.
        getChildFragmentManager().beginTransaction().hide(fragments.get(lastIndex)).show(fragments.get(mCurrentIndex)).commitAllowingStateLoss();
        lastIndex = mCurrentIndex;
    }

    private void setKeyTitleColor() {
        // Only a fixed tab matching mCurrentIndex gets the accent; when a "more" entry is active
        // (index 4 or more), none of the four is highlighted.
        txvDay1.setTextColor(mCurrentIndex == 0 ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.title_no_color));
        txvDay2.setTextColor(1 == mCurrentIndex ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.title_no_color));
        txvDay3.setTextColor(2 == mCurrentIndex ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.title_no_color));
        txvDay4.setTextColor(3 == mCurrentIndex ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.title_no_color));
    }

    private void sendWs() {}

    /**
     * Runs on the main thread for every posted object; only the "SWITCH_THEME" string is acted on.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    public void onRxBusMainEventThread(Object obj) {
        if (obj == null) {
            return;
        }
        if ("SWITCH_THEME".equals(obj.toString())) {
            initTheme();
        }
    }

    /**
     * Sets icons and adapter styles for the current mode, then recolours panels and labels using
     * colours chosen through ThemeManager.
     */
    private void initTheme() {
        if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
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
        viewMain.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_8c9fad)));
        viewSub.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_8c9fad)));
        llIndex.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_f3585c77_ffffff)));
        llKKey.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_f3585c77_ffffff)));
        llLineLayout.setBackgroundColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_1f3f59)));
        tvMain.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_1f3f59)));
        tvSub.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_1f3f59)));
        tvSetting.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_1f3f59)));
        tvTheme.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_1f3f59)));
        txvIndexCancelMain.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_1f3f59)));
        txvIndexCancelVice.setTextColor(getResources().getColor(ThemeManager.getCurrentThemeRes(getContext(), R.color.color_ffffff_1f3f59)));
        // Reapplies open or closed styling to both panel toggles so it matches the new mode.
        setIndexColors();
        setKLineDimensionColors();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering to this destroyed
        // fragment.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * An open indicator panel gets a filled, highlighted toggle; a closed one gets a transparent
     * background and normal text.
     */
    private void setIndexColors() {
        if (llKLineIndexLayout.getVisibility() == View.VISIBLE) {
            if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
                rlIndexLayout.setBackgroundColor(getResources().getColor(R.color.color_474c65));
                txvIndex.setTextColor(getResources().getColor(R.color.white));
                imgIndex.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_day_s));
            } else {
                rlIndexLayout.setBackgroundColor(getResources().getColor(R.color.color_8c9fad));
                txvIndex.setTextColor(getResources().getColor(R.color.color_2c314b));
                imgIndex.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_night_s));
            }
        } else {
            if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
                rlIndexLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                txvIndex.setTextColor(getResources().getColor(R.color.theme_title));
                imgIndex.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_day_n));
            } else {
                rlIndexLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                txvIndex.setTextColor(getResources().getColor(R.color.color_8c9fad));
                imgIndex.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_night_n));
            }
        }
    }

    /**
     * Same scheme for the interval toggle, but when closed its text uses the accent colour while a
     * "more" interval is selected.
     */
    private void setKLineDimensionColors() {
        if (llKLineKeyLayout.getVisibility() == View.VISIBLE) {
            if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
                rlDayLineLayout.setBackgroundColor(getResources().getColor(R.color.color_474c65));
                txvDayLine.setTextColor(getResources().getColor(R.color.white));
                imgDayLine.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_day_s));
            } else {
                rlDayLineLayout.setBackgroundColor(getResources().getColor(R.color.color_8c9fad));
                txvDayLine.setTextColor(getResources().getColor(R.color.color_2c314b));
                imgDayLine.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_night_s));
            }
        } else {
            if (ThemeManager.getThemeMode() == ThemeManager.ThemeMode.DAY) {
                rlDayLineLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                txvDayLine.setTextColor(isMoreSelectFlag ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.theme_title));
                imgDayLine.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_day_n));
            } else {
                rlDayLineLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                txvDayLine.setTextColor(isMoreSelectFlag ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.color_8c9fad));
                imgDayLine.setImageDrawable(getResources().getDrawable(R.mipmap.triangle_night_n));
            }
        }
    }

    /**
     * The main indicator goes only to K-line children; the one-day child does not receive it.
     */
    private void switchMainIndex(String s){
       for (BaseFragment fragmen:fragments) {
           if (fragmen instanceof SymbolKLineFragment){
               ((SymbolKLineFragment) fragmen).switchMainIndex(s);
           }
       }
    }
    /**
     * Sub indicators go to both child types, each through its own method.
     */
    private void switchSubIndex(String s){
        for (BaseFragment fragmen:fragments) {
            if (fragmen instanceof SymbolKLineFragment){
                ((SymbolKLineFragment) fragmen).switchSubIndex(s);
            }
            if (fragmen instanceof SymbolOneDayFragment){
                ((SymbolOneDayFragment) fragmen).switchSubIndex(s);
            }
        }
    }

    /**
     * Hides the sub chart in every child, using each type's own method.
     */
    private void hideSubIndex() {
        for (BaseFragment fragment : fragments) {
            if (fragment instanceof SymbolKLineFragment) {
                ((SymbolKLineFragment) fragment).hideSubIndex();
            }
            if (fragment instanceof SymbolOneDayFragment){
                ((SymbolOneDayFragment) fragment).setViceGone();
            }
        }
    }
}
