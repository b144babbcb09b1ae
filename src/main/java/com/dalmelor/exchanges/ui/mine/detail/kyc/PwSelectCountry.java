/*
 * Shows a full-screen popup that lists countries grouped under A–Z section letters, with a side
 * letter bar for jumping between sections. The constructor first runs initView, which inflates the
 * layout and ends by calling initData to build the sorted adapter. It then runs initEvent, whose
 * letter listener reads that adapter, so the adapter must exist before initEvent runs. Clicking a
 * row passes the chosen GlobalCountryBean to the registered OnCountrySelectListener and dismisses
 * the popup. Clicking the vw_tran view dismisses it without a selection.
 */
package com.dalmelor.exchanges.ui.mine.detail.kyc;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.GlobalCountryBean;
import com.dalmelor.exchanges.common.utils.PinyinUtils;
import com.dalmelor.exchanges.common.widgets.azlist.AZItemEntity;
import com.dalmelor.exchanges.common.widgets.azlist.AZSideBarView;
import com.dalmelor.exchanges.common.widgets.azlist.AZTitleDecoration;
import com.dalmelor.exchanges.common.widgets.azlist.CountryComparator;
import com.dalmelor.exchanges.ui.adpter.GlobalCountryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PwSelectCountry extends PopupWindow implements View.OnClickListener, GlobalCountryAdapter.OnItemClickListener {

    private Context mContext;
    /**
     * Source list as passed in. initData reads it once when the popup is built, so countries added
     * to it later are not shown by this instance.
     */
    private List<GlobalCountryBean> mCountryList;
    private RecyclerView rvCountry;
    private AZSideBarView mBarList;
    private OnCountrySelectListener mOnCountrySelectListener;
    /**
     * Created in initData and read by the side-bar listener to find where each letter's section
     * starts.
     */
    private GlobalCountryAdapter mGlobalCountryAdapter;

    public PwSelectCountry(Context context, List<GlobalCountryBean> list) {
        super(context);
        this.mContext = context;
        mCountryList = list;
        initView();
        initEvent();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pw_select_country, null);
        // MATCH_PARENT in both directions plus a focusable, outside-touchable window makes the
        // popup cover the screen and take focus. SOFT_INPUT_ADJUST_RESIZE makes the window resize
        // for the keyboard instead of being covered by it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        //设置布局显示类型
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable());
        setContentView(view);
        //设置控件
        rvCountry = view.findViewById(R.id.rv_country);
        mBarList = view.findViewById(R.id.bar_list);
        view.findViewById(R.id.vw_tran).setOnClickListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(RecyclerView.VERTICAL);
        rvCountry.setLayoutManager(mManager);
        // The title decoration draws the section headers over the list, using window_bg as their
        // background color.
        rvCountry.addItemDecoration(new AZTitleDecoration(
                new AZTitleDecoration.TitleAttributes(mContext)
                        .setBackgroundColor(mContext.getResources().getColor
                                (R.color.window_bg))));
        // Must stay after rvCountry is found and given its layout manager, because initData
        // attaches the adapter to it.
        initData();
    }

    private void initData() {
        List<AZItemEntity<GlobalCountryBean>> formatList = fillData(mCountryList);
        // CountryComparator sorts the wrapped items before the adapter gets them, so the adapter's
        // first-position lookup for a letter works on this sorted order.
        Collections.sort(formatList, new CountryComparator());
        mGlobalCountryAdapter = new GlobalCountryAdapter(formatList);
        rvCountry.setAdapter(mGlobalCountryAdapter);
        mGlobalCountryAdapter.setOnItemClickListener(this);
    }

    /**
     * Wraps each country in an AZItemEntity and takes its section letter from the first character
     * of the pinyin of its name, uppercased. A character in A–Z becomes that letter and anything
     * else goes under '#'. For example, a pinyin string starting with 'm' gives 'M', and one
     * starting with '9' gives '#'. The output keeps the input order; sorting happens in initData.
     */
    private List<AZItemEntity<GlobalCountryBean>> fillData(List<GlobalCountryBean> countryList) {
        List<AZItemEntity<GlobalCountryBean>> azCountryList = new ArrayList<>();
        for (GlobalCountryBean bean : countryList) {
            AZItemEntity<GlobalCountryBean> azItemEntity = new AZItemEntity<>();
            azItemEntity.setValue(bean);
            String pinyin = PinyinUtils.getPingYin(bean.getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                azItemEntity.setSortLetters(sortString.toUpperCase());
            } else {
                azItemEntity.setSortLetters("#");
            }
            azCountryList.add(azItemEntity);
        }
        return azCountryList;
    }

    @Override
    public void showAsDropDown(View parent) {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + parent.getHeight());
            } else {
                showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // On API 16 and below the real dismissal is posted to a Handler on the calling thread's
        // looper, so it runs after the current event finishes. Newer versions dismiss at once.
        if (Build.VERSION.SDK_INT <= 16) {
            dismiss4Pop();
        } else {
            super.dismiss();
        }
    }

    private void dismiss4Pop() {
        // super.dismiss() inside the lambda calls PopupWindow's dismiss, not this override, so
        // posting it does not loop back here.
        new Handler().post(() -> super.dismiss());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vw_tran:
                dismiss();
                break;
        }
    }

    private void initEvent() {
        //右侧字母条
        mBarList.setOnLetterChangeListener(new AZSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //该字母首次出现在集合的位置
                int position = mGlobalCountryAdapter.getSortLettersFirstPosition(letter);
                if (position != -1) {
                    // Offset 0 puts the section's first item at the top of the list, rather than
                    // only scrolling it into view.
                    if (rvCountry.getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) rvCountry.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    } else
                        rvCountry.getLayoutManager().scrollToPosition(position);
                }

            }
        });

    }

    @Override
    public void OnItemClick(GlobalCountryBean bean) {
        if (mOnCountrySelectListener != null) {
            mOnCountrySelectListener.OnCountrySelect(bean);
        }
        dismiss();
    }

    public void setOnCountrySelectListener(OnCountrySelectListener onCountrySelectListener) {
        this.mOnCountrySelectListener = onCountrySelectListener;
    }


    //地区选择回调接口
    public interface OnCountrySelectListener {
        void OnCountrySelect(GlobalCountryBean bean);
    }
}
