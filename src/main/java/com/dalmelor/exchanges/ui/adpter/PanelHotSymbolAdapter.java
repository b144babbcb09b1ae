/*
 * Pager of hot-symbol pages, where each page is inflated fresh and holds up to two symbol cards
 * filled from one inner list. Touching a page posts bus events that ask a listener to pause
 * automatic scrolling on press and resume it on release or cancel. The inflated root is added to
 * the container and also returned as the page key, which isViewFromObject matches by identity and
 * destroyItem removes.
 */
package com.dalmelor.exchanges.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.PanelHotSymbolBean;
import com.dalmelor.exchanges.ui.view.PanelSymbolView;

import java.util.ArrayList;
import java.util.List;

public class PanelHotSymbolAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Starts empty and is replaced only by a non-null argument, so passing null yields a count of
     * 0 instead of failing.
     */
    private List<List<PanelHotSymbolBean>> mSymbolWrapperList = new ArrayList<>();

    public PanelHotSymbolAdapter(Context context, List<List<PanelHotSymbolBean>> symbolWrapperList) {
        this.mContext = context;
        if (symbolWrapperList != null) {
            mSymbolWrapperList = symbolWrapperList;
        }
    }

    @Override
    public int getCount() {
        return mSymbolWrapperList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_panel_hot_symbol, container, false);
        PanelSymbolView viewSymbol0 = root.findViewById(R.id.view_symbol0);
        PanelSymbolView viewSymbol1 = root.findViewById(R.id.view_symbol1);
        if (null != mSymbolWrapperList.get(position)){
            // The second card is filled only when the page has at least two entries. With one
            // entry only the first card is set, and a null or empty inner list sets neither card,
            // leaving both as inflated.
            if (mSymbolWrapperList.get(position).size() > 1){
                viewSymbol1.setVisibility(View.VISIBLE);
                viewSymbol1.setData(mSymbolWrapperList.get(position).get(1));
            }
            if (mSymbolWrapperList.get(position).size() > 0){
                viewSymbol0.setVisibility(View.VISIBLE);
                viewSymbol0.setData(mSymbolWrapperList.get(position).get(0));
            }
        }
        // Returning true consumes ACTION_DOWN, which is what keeps this view receiving the later
        // UP or CANCEL of the same gesture; without that, the resume event would never be posted.
        root.findViewById(R.id.ll_root).setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    RxBus.getDefault().post("PANEL_HOT_SYMBOL_STOP_SCROLL");
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    RxBus.getDefault().post("PANEL_HOT_SYMBOL_START_SCROLL");
                    break;
                }
                // A cancel, such as when a parent takes over the gesture, also posts the resume
                // event, so scrolling restarts in that case too.
                case MotionEvent.ACTION_CANCEL: {
                    RxBus.getDefault().post("PANEL_HOT_SYMBOL_START_SCROLL");
                    break;
                }
            }
            return true;
        });
        container.addView(root);
        return root;
    }

}
