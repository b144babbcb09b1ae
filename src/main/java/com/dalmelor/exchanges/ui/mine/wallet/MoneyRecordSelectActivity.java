/*
 * Lets the user pick one value for the money record filter, either a coin symbol or an asset type
 * depending on the "type" extra, and hands it back through setResult. The list first shows options
 * cached as JSON in shared preferences, then initData asks the presenter for fresh ones.
 * getMoneyFiltrateSuccess prepends an "all" entry, refills the adapter and writes both lists back
 * to the cache. Only one of the two adapters is created, and initListener attaches a click
 * listener to whichever is non-null, which relies on initView having run first.
 */
package com.dalmelor.exchanges.ui.mine.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.MoneyChageRecordBean;
import com.dalmelor.exchanges.bean.MoneyFileTrateBean;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.MoneyRecordPresenter;
import com.dalmelor.exchanges.ui.adpter.MoneyFiltrateSymbolSelectAdpter;
import com.dalmelor.exchanges.ui.adpter.MoneyFiltrateTypeSelectAdpter;
import com.dalmelor.exchanges.view.MoneyRecordView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MoneyRecordSelectActivity extends BaseActivity<MoneyRecordPresenter> implements MoneyRecordView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.xr_view)
    RecyclerView xrView;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoEmpty;

    MoneyFiltrateSymbolSelectAdpter mSymbolAdpter;
    MoneyFiltrateTypeSelectAdpter mTypeAdpter;

    /**
     * Preference keys under which the symbol and asset type option lists are cached as JSON.
     */
    private String symbolFlag = "symbolFlag";
    private String typeFlag = "typeFlag";
    List<String> mSymbolList = new ArrayList<>();
    List<MoneyFileTrateBean.AssetTypeListBean> mTypeList = new ArrayList<>();

    /**
     * Read from the launching intent: 0 selects the symbol list, any other value the asset type
     * list.
     */
    private int type = 0;
    private String symbolStr = "";
    private int assetType = 0;
    private String assetStr = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_money_record_select;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        type = getIntent().getIntExtra("type", 0); // 0币种，1类型

        // Cached lists from an earlier visit let options appear before the network replies; an
        // empty preference gives an empty list.
        mSymbolList = getSymbolData(ShareprefUtils.getString(this, symbolFlag, ""));
        mTypeList = getTypeData(ShareprefUtils.getString(this, typeFlag, ""));

        // A missing or empty extra falls back to the localized "all" label, so that entry shows as
        // selected.
        symbolStr = TextUtils.isEmpty(getIntent().getStringExtra("symbolStr")) ? getString(R.string.all) : getIntent().getStringExtra("symbolStr");
        assetType = getIntent().getIntExtra("assetType", 0);
        assetStr = TextUtils.isEmpty(getIntent().getStringExtra("assetName")) ? getString(R.string.all) : getIntent().getStringExtra("assetName");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        xrView.addItemDecoration(divider);

        if (type == 0) {
            txvTitleContent.setText(getResources().getString(R.string.money_record_symbol_select));
            // mTypeAdpter stays null on this branch, and mSymbolAdpter on the other; later code
            // checks which one exists.
            mSymbolAdpter = new MoneyFiltrateSymbolSelectAdpter(mSymbolList);
            mSymbolAdpter.setCurrentStr(symbolStr);
            xrView.setAdapter(mSymbolAdpter);
        } else {
            txvTitleContent.setText(getResources().getString(R.string.money_record_type_select));
            mTypeAdpter = new MoneyFiltrateTypeSelectAdpter(mTypeList);
            mTypeAdpter.setCurrentStr(assetStr);
            xrView.setAdapter(mTypeAdpter);
        }
    }

    @Override
    public void initData() {
        mPresenter.getMoneyFiltrate();
    }

    @Override
    public void initListener() {
        rlNoEmpty.setOnClickListener(view -> initData());

        if (mSymbolAdpter != null) { // 币种选择
            mSymbolAdpter.setOnItemClickListener((adapter, view, position) -> {
                // Ignores a position past the end of the list.
                if (mSymbolList != null && mSymbolList.size() > position) {
                    Intent intent = new Intent();
                    // Returns just the chosen string under "symbolStr"; picking the "all" entry at
                    // position 0 returns the localized all label.
                    intent.putExtra("symbolStr", mSymbolList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        if (mTypeAdpter != null) { // 类型选择
            mTypeAdpter.setOnItemClickListener((adapter, view, position) -> {
                if (mTypeList != null && mTypeList.size() > position) {
                    Intent intent = new Intent();
                    // Returns the type code as an int plus its display name; the prepended "all"
                    // entry returns code 0.
                    intent.putExtra("assetType", mTypeList.get(position).getAssetType());
                    intent.putExtra("assetName", mTypeList.get(position).getAssetTypeName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected MoneyRecordPresenter createPresenter() {
        return new MoneyRecordPresenter(this);
    }

    @Override
    public void getMoneyFiltrateSuccess(MoneyFileTrateBean bean) {
        if (bean != null) {
            if (type == 0) { // 币种
                // Clears an existing list in place, or makes a new one if the cache gave none, so
                // repeated responses don't stack duplicate options.
                if (mSymbolList != null && mSymbolList.size() > 0) {
                    mSymbolList.clear();
                } else {
                    mSymbolList = new ArrayList<>();
                }

                // The "all" entry always goes first, so a response with two symbols gives three
                // items, and position 0 means no symbol filter.
                mSymbolList.add(getString(R.string.all));
                mSymbolList.addAll(bean.getSymbolList());
                mSymbolAdpter.replaceData(mSymbolList);
                mSymbolAdpter.notifyDataSetChanged();

            } else {
                if (mTypeList != null && mTypeList.size() > 0) {
                    mTypeList.clear();
                } else {
                    mTypeList = new ArrayList<>();
                }
                // A synthetic option with code 0 stands for no type filter, matching the default
                // assetType of 0.
                MoneyFileTrateBean.AssetTypeListBean addBean = new MoneyFileTrateBean.AssetTypeListBean();
                addBean.setAssetType(0);
                addBean.setAssetTypeName(getString(R.string.all));
                mTypeList.add(addBean);

                mTypeList.addAll(bean.getAssetTypeList());
                mTypeAdpter.replaceData(mTypeList);
                mTypeAdpter.notifyDataSetChanged();
            }

            // Both lists are saved even though only one was refreshed. The cached JSON already
            // holds the "all" entry, and the next success clears the list before prepending it
            // again.
            if (mSymbolList != null && mSymbolList.size() > 0) {
                ShareprefUtils.saveString(this, symbolFlag, new Gson().toJson(mSymbolList));
            }

            if (mTypeList != null && mTypeList.size() > 0) {
                ShareprefUtils.saveString(this, typeFlag, new Gson().toJson(mTypeList));
            }
        }
    }

    @Override
    public void getMoneyFiltrateFail(int code) {
    }

    @Override
    public void getMoneyRecordSuccess(ArrayList<MoneyChageRecordBean> list) {
    }

    @Override
    public void getMoneyRecordFail(int code) {
    }

    @OnClick({R.id.ll_back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Parses a JSON array of strings; an empty string skips Gson and gives an empty list. The
     * TypeToken carries the generic element type, which a plain Class object can't express.
     */
    private ArrayList<String> getSymbolData(String listJson) {
        ArrayList<String> symbolList = new ArrayList<>();
        if (!TextUtils.isEmpty(listJson)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            symbolList = new Gson().fromJson(listJson, type);
        }
        return symbolList;
    }

    /**
     * Same parsing for asset type beans, used to restore the cached type options.
     */
    private ArrayList<MoneyFileTrateBean.AssetTypeListBean> getTypeData(String listJson) {
        ArrayList<MoneyFileTrateBean.AssetTypeListBean> typeList = new ArrayList<>();
        if (!TextUtils.isEmpty(listJson)) {
            Type type = new TypeToken<ArrayList<MoneyFileTrateBean.AssetTypeListBean>>() {
            }.getType();
            typeList = new Gson().fromJson(listJson, type);
        }
        return typeList;
    }
}
