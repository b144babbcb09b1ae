/*
 * Runs the screen that adds a new price alert or edits an existing one. The "type" intent extra
 * picks the mode, and edit mode preloads a StareListBean. The trading pairs live in CoinUtils'
 * shared selected-pair store, which the pair picker also changes. The chosen exchanges come back
 * through onActivityResult. The display text of each selection goes into its TextView, and the
 * string to submit goes into that view's tag. save() reads the tags, both price fields and
 * frequencyType, calls the presenter to add or update, and the success callbacks close the screen.
 */
package com.dalmelor.exchanges.ui.mine.stare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dalmelor.exchanges.MyApplication;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.StareListBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.interfaces.StareAddFrequencyFace;
import com.dalmelor.exchanges.common.utils.CoinUtils;
import com.dalmelor.exchanges.common.utils.NumberUtil;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.EditInputFilter;
import com.dalmelor.exchanges.presenter.StareAddPresenter;
import com.dalmelor.exchanges.ui.exchangeV2.ExchangeFilterHouseActivity;
import com.dalmelor.exchanges.ui.exchangeV2.ExchangeFilterPairActivity;
import com.dalmelor.exchanges.ui.exchangeV2.model.ExchangePairItemBean;
import com.dalmelor.exchanges.ui.view.StareAddFrequencyDialog;
import com.dalmelor.exchanges.view.StareAddView;

/**
 * 添加或编辑达到提醒
 */

public class StareAddActivity extends BaseActivity<StareAddPresenter> implements StareAddView {
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_symbol)
    TextView txvSymbol;
    @BindView(R.id.txv_exchange)
    TextView txvExchange;
    @BindView(R.id.et_price_more)
    EditText etPriceMore;
    @BindView(R.id.et_price_percent_more)
    EditText etPricePercentMore;
    @BindView(R.id.img_percent_on)
    ImageView imgPercentOn;
    @BindView(R.id.img_price_on)
    ImageView imgPriceOn;
    @BindView(R.id.txv_frequency)
    TextView txvFrequency;//提醒频率

    /**
     * Created on first use and reused, so the frequency dialog is built at most once per activity.
     */
    StareAddFrequencyDialog mStareAddFrequencyDialog;
    /**
     * Set only in edit mode from the loaded bean, and sent with updateStare so the edited record
     * can be matched.
     */
    private String id;
    private int typeFlag = 0;//默认（添加）：0，编辑：1
    private StareListBean mStareListBean;

    /**
     * The two request codes let onActivityResult tell which picker returned.
     */
    private final int REQUEST_CODE_HOUSE = 100;
    private final int REQUEST_CODE_PAIR = 101;

    /**
     * These are the result-intent keys read back from the pickers. RESULT_TAG_KEY also sends the
     * current selection to a picker when it opens.
     */
    public static final String RESULT_CONTENT_KEY = "content";
    public static final String RESULT_TAG_KEY = "content-tag";

    /**
     * This is the most digits kept after the decimal point by both text watchers.
     */
    private int precision = 2;
    /**
     * When true, save() sends an empty exchanges string and the exchange row shows select_all,
     * whatever its tag holds.
     */
    private boolean isSelectAllForHouse = false;
    /**
     * The two flags record whether the fixed-price and percent conditions are on. setPriceOn and
     * setPercentOn draw the matching icon.
     */
    private boolean isPriceFlag = false;
    private boolean isPercentFlag = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_stare_add;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        // A missing extra defaults to 0, so the screen opens in add mode.
        typeFlag = getIntent().getIntExtra("type", 0);
        if (0 == typeFlag) {
            txvTitleContent.setText(getResources().getString(R.string.stare_add));
            // Add mode starts both tags as empty strings, so save() and the picker launches read
            // an empty selection rather than null. In edit mode, initData and onResume fill the
            // tags.
            txvExchange.setTag("");
            txvSymbol.setTag("");
        } else {
            mStareListBean = (StareListBean) getIntent().getSerializableExtra("bean");
            txvTitleContent.setText(getResources().getString(R.string.stare_edit));
        }
        // One filter array is shared by both price fields.
        InputFilter[] filters = new InputFilter[]{new EditInputFilter()};
        etPricePercentMore.setFilters(filters);
        etPriceMore.setFilters(filters);
        // Shows the text for the default frequency 1. In edit mode, initData calls this again
        // after loading the stored frequency.
        setFrequencyContent();
    }

    @Override
    public void initData() {
        if (null != mStareListBean) {//编辑
            id = mStareListBean.getId();
            frequencyType = mStareListBean.getFrequency();
            setFrequencyContent();
            // A margin of "-1" marks the fixed-price condition as off, matching the -1 default
            // that save() sends for an empty field.
            if ("-1".equals(mStareListBean.getMargin())) {
                isPriceFlag = false;
            }else {
                isPriceFlag = true;
                etPriceMore.setText(mStareListBean.getMargin());
            }
            setPriceOn();
            if (-1 == mStareListBean.getMarginRate()) {
                isPercentFlag = false;
            } else {
                isPercentFlag = true;
                // marginRate is stored in hundredths of the typed value, so 150 becomes "1.5".
                // save() reverses this: round(1.5 * 100) = 150.
                etPricePercentMore.setText(mStareListBean.getMarginRate() / 100.0 + "");
            }
            setPercentOn();
            // Non-empty stored exchanges go through setExchanges for the display text, and the raw
            // comma list is kept as the tag. An empty list means all exchanges.
            if (!TextUtils.isEmpty(mStareListBean.getExchanges())) {
                isSelectAllForHouse = false;
                showExchangeHouse(setExchanges(mStareListBean.getExchanges()), mStareListBean.getExchanges());
            } else {
                isSelectAllForHouse = true;
            }
            if (!TextUtils.isEmpty(mStareListBean.getPairs())) {
                // Pairs are stored as "symbol:reference" entries joined by commas. Each entry must
                // contain a colon, or parts[1] throws.
                String pairs[] = mStareListBean.getPairs().split(",");
                // The shared store is emptied before refilling, so pairs from an earlier screen
                // don't mix with this record's pairs. onResume then builds txvSymbol from the
                // store.
                CoinUtils.clearSelectPair();
                for (String s : pairs) {
                    String parts[] = s.split(":");
                    ExchangePairItemBean bean = new ExchangePairItemBean();
                    bean.setSelect(true);
                    bean.setSymbol(parts[0]);
                    bean.setReference(parts[1]);
                    CoinUtils.addSelectPair(bean);
                }
            }
        }else {//添加
            // Add mode turns the percent condition on with 0.1 and puts the cursor after the text.
            isPercentFlag = true;
            etPricePercentMore.setText("0.1");
            setPercentOn();
            etPricePercentMore.setSelection(etPricePercentMore.getText().toString().length());
        }
    }

    @Override
    public void initListener() {
        etPriceMore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing into the field turns the condition on, and clearing it turns the
                // condition off. The cursor is pinned to the end.
                if (!TextUtils.isEmpty(editable.toString())) {
                    etPriceMore.setSelection(editable.toString().length());
                    isPriceFlag = true;
                }else {
                    isPriceFlag = false;
                }
                setPriceOn();

                String text = editable.toString().trim();

                int posDot = text.indexOf(".");

                // There is no trimming when the text has no dot or starts with one.
                if (posDot <= 0)
                    return;

                // For example, in "12.345" posDot is 2 and 6 - 2 - 1 = 3 > 2, so the character at
                // index 5 is deleted, giving "12.34". The delete fires this watcher again, which
                // rechecks the shorter text.
                if (text.length() - posDot - 1 > precision) {
                    editable.delete(posDot + precision + 1, posDot + precision + 2);
                }
            }
        });

        // Works the same way as the fixed-price watcher: it drives isPercentFlag and its icon, and
        // trims the text to `precision` decimals.
        etPricePercentMore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    etPricePercentMore.setSelection(editable.toString().length());
                    isPercentFlag = true;
                }else {
                    isPercentFlag = false;
                }
                setPercentOn();

                String text = editable.toString().trim();

                int posDot = text.indexOf(".");

                if (posDot <= 0)
                    return;

                if (text.length() - posDot - 1 > precision) {
                    editable.delete(posDot + precision + 1, posDot + precision + 2);
                }
            }
        });
    }

    @Override
    protected StareAddPresenter createPresenter() {
        return new StareAddPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.ll_symbol_layout, R.id.img_price_on, R.id.img_percent_on, R.id.ll_exchange_layout, R.id.ll_remind_layout, R.id.txv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout://返回
                finish();
                break;
            case R.id.ll_symbol_layout://去选择交易对
                Bundle b1 = new Bundle();
                // The current pair tag goes to the picker as the existing selection, along with
                // HttpAddress.SYMBOL_FROM set to 1.
                if (null != txvSymbol.getTag()) {
                    b1.putString(RESULT_TAG_KEY, txvSymbol.getTag().toString());
                    b1.putInt(HttpAddress.SYMBOL_FROM, 1);
                }
                openActivity(ExchangeFilterPairActivity.class, REQUEST_CODE_PAIR, b1);
                break;
            case R.id.ll_exchange_layout://去选择交易所
                Bundle b = new Bundle();
                if (null != txvExchange.getTag()) {
                    b.putString(RESULT_TAG_KEY, txvExchange.getTag().toString());
                }
                // The picker's answer arrives in onActivityResult under REQUEST_CODE_HOUSE.
                openActivity(ExchangeFilterHouseActivity.class, REQUEST_CODE_HOUSE, b);
                break;
            case R.id.ll_remind_layout://显示提醒频率选择窗口
                showFrequencyDialog();
                break;
            case R.id.txv_save://保存
                save();
                break;
            // Switching a condition off clears its field, and that fires the watcher, which keeps
            // the flag false. Switching it on leaves the field empty.
            case R.id.img_price_on:
                isPriceFlag = !isPriceFlag;
                setPriceOn();
                if (!isPriceFlag) {
                    etPriceMore.setText("");
                }
                break;
            case R.id.img_percent_on:
                isPercentFlag = !isPercentFlag;
                setPercentOn();
                if (!isPercentFlag) {
                    etPricePercentMore.setText("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the view tags and the two fields. Empty or disabled conditions are
     * sent as -1.
     */
    private void save() {
        String pairs = txvSymbol.getTag().toString();
        if (null == pairs)
            pairs = "";
        else
            pairs = txvSymbol.getTag().toString();
        String exchanges = "";
        if (!isSelectAllForHouse && null != txvExchange.getTag().toString()) {
            exchanges = txvExchange.getTag().toString();
        }
        String vol = etPriceMore.getText().toString().trim();
        String percent = etPricePercentMore.getText().toString().trim();
        // At least one of the two conditions must have a value.
        if (TextUtils.isEmpty(vol) && TextUtils.isEmpty(percent)) {
            ToastUtil.shortToast(R.string.arrival_price_setting_none);
            return;
        }
        double margin = -1.0;
        if (!TextUtils.isEmpty(vol)) {
            margin = Double.valueOf(vol);
        }
        double percentValue = -1.0;
        int marginRate = -1;
        if (!TextUtils.isEmpty(percent)) {
            percentValue = Double.valueOf(percent);
            // The typed value is converted to hundredths. For example, "0.1" gives round(10.0) =
            // 10, and "2.55" gives 255.
            marginRate = (int) Math.round(percentValue * 100);
        }
        // The request is rejected only when both fields hold zero. A zero next to an empty field
        // passes, because the empty side stays -1.
        if (0d == margin && 0d == percentValue) {
            ToastUtil.shortToast(R.string.error_arrival_price_setting_zero);
            return;
        }
        // typeFlag decides between creating a record and updating the one identified by id.
        if (typeFlag == 0) {
            mPresenter.addStare(pairs, exchanges, frequencyType, NumberUtil.stringNoE10(margin), marginRate);
        } else {
            mPresenter.updateStare(id, pairs, exchanges, frequencyType, NumberUtil.stringNoE10(margin), marginRate);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only for RESULT_OK, so a cancelled picker leaves the current
        // selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_HOUSE:
                    String exchange = data.getStringExtra(RESULT_CONTENT_KEY);
                    String exchangeTag = data.getStringExtra(RESULT_TAG_KEY);
                    // isSelectAll is read before showExchangeHouse, because that method uses it to
                    // choose the label.
                    isSelectAllForHouse = data.getBooleanExtra("isSelectAll", false);
                    showExchangeHouse(exchange, exchangeTag);
                    break;
                case REQUEST_CODE_PAIR:
                    // The pair picker works through the shared CoinUtils store, so the display is
                    // rebuilt from the store instead of from the intent.
                    showExchangePair(buildSelectPairShow(), buildSelectPairTag());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the pair row from the shared store each time the screen returns. This also
        // gives the first display of pairs loaded by initData.
        showExchangePair(buildSelectPairShow(), buildSelectPairTag());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared pair store so the next screen that uses it starts with nothing
        // selected.
        CoinUtils.clearSelectPair();
    }

    /**
     * With more than two pairs, shows a count such as select_group with "3". Otherwise it lists
     * them, for example "BTC/USDT,ETH/USDT", with the trailing comma removed.
     */
    private String buildSelectPairShow() {
        String showContent;
        if (CoinUtils.getSelectPairSize() > 2) {
            showContent = getString(R.string.select_group, String.valueOf(CoinUtils.getSelectPairSize()));
        } else {
            StringBuilder sb = new StringBuilder();
            for (ExchangePairItemBean bean : CoinUtils.getSelectPair()) {
                sb.append(bean.getSymbol()).append("/").append(bean.getReference()).append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            showContent = getString(R.string.select_already, sb.toString());
        }
        return showContent;
    }

    /**
     * Builds the submitted pair string as symbol, colon separator, reference for each pair, joined
     * by the comma separator. The last character is then dropped, removing the separator appended
     * after the final pair.
     */
    private String buildSelectPairTag() {
        StringBuilder sb = new StringBuilder();
        for (ExchangePairItemBean bean : CoinUtils.getSelectPair()) {
            sb.append(bean.getSymbol()).append(HttpAddress.SPLIT_COLON).append(bean.getReference()).append(HttpAddress.SPLIT_COMMA);
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * An empty tag shows select_all. The tag is stored in both cases, because save() sends it as
     * the pairs.
     */
    public void showExchangePair(String content, String tag) {
        if (null != txvSymbol) {
            if (TextUtils.isEmpty(tag)) {
                txvSymbol.setText(R.string.select_all);
            } else {
                txvSymbol.setText(content);
            }
            txvSymbol.setTag(tag);
        }
    }

    /**
     * The tag is stored even when select-all is on, but save() ignores it in that case.
     */
    public void showExchangeHouse(String content, String tag) {
        if (null != txvExchange) {
            if (isSelectAllForHouse) {
                txvExchange.setText(R.string.select_all);
            } else {
                if (TextUtils.isEmpty(tag)) {
                    txvExchange.setText(R.string.select_all);
                } else {
                    txvExchange.setText(content);
                }
            }
            txvExchange.setTag(tag);
        }
    }

    private void setPriceOn() {
        if (isPriceFlag) {
            imgPriceOn.setImageDrawable(getResources().getDrawable(R.mipmap.choice_circle_select_true));
        } else {
            imgPriceOn.setImageDrawable(getResources().getDrawable(R.mipmap.choice_circle_select_false));
        }
    }

    private void setPercentOn() {
        if (isPercentFlag) {
            imgPercentOn.setImageDrawable(getResources().getDrawable(R.mipmap.choice_circle_select_true));
        } else {
            imgPercentOn.setImageDrawable(getResources().getDrawable(R.mipmap.choice_circle_select_false));
        }
    }

    /**
     * Values 1 to 4 each map to one label in setFrequencyContent. The field defaults to 1 and is
     * replaced by the bean's value or the dialog's choice.
     */
    private int frequencyType = 1;

    private void showFrequencyDialog() {
        if (null == mStareAddFrequencyDialog) {
            mStareAddFrequencyDialog = StareAddFrequencyDialog.createDialog(StareAddActivity.this);
        }
        // The listener is set again before every show, so the shared dialog reports back to this
        // activity.
        mStareAddFrequencyDialog.setStareAddFrequencyFace(mStareAddFrequencyFace);
        mStareAddFrequencyDialog.show();
    }

    /**
     * The lambda parameter shadows the field, so `this.` is needed to store the choice.
     */
    StareAddFrequencyFace mStareAddFrequencyFace = frequencyType -> {
        this.frequencyType = frequencyType;
        setFrequencyContent();
    };

    /**
     * Any value outside 1 to 4 leaves the previous label in place.
     */
    private void setFrequencyContent() {
        if (1 == frequencyType) {
            txvFrequency.setText(getResources().getString(R.string.stare_frequency_only_one));
        } else if (2 == frequencyType) {
            txvFrequency.setText(getResources().getString(R.string.stare_frequency_everyday_one));
        } else if (3 == frequencyType) {
            txvFrequency.setText(getResources().getString(R.string.stare_frequency_go_on));
        } else if (4 == frequencyType) {
            txvFrequency.setText(getResources().getString(R.string.stare_frequency_cancel));
        }
    }

    @Override
    public void addStareSuccess(String symbols, String exchanges, int frequency) {
        ToastUtil.shortToast(R.string.add_stare_success);
        // After a successful save, all push notifications shown by the app are cleared before the
        // screen closes.
        JPushInterface.clearAllNotifications(MyApplication.getInstance());
        finish();
    }

    @Override
    public void addStareFail(int errorCode, String msg) {
        // On failure, the presenter's message is shown and the screen stays open for another try.
        ToastUtil.shortToast(msg);
    }

    @Override
    public void updateStareSuccess(String symbols, String exchanges, int frequency) {
        ToastUtil.shortToast(R.string.edit_stare_success);
        JPushInterface.clearAllNotifications(MyApplication.getInstance());
        finish();
    }

    @Override
    public void updateStareFail(int errorCode, String msg) {
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onError() {

    }

    /**
     * Turns a comma-separated exchange list into its label. For example, "a,b,c" gives select_num
     * with "3", "a,b" is returned unchanged, and an empty string gives select_all.
     */
    private String setExchanges(String s) {
        if (TextUtils.isEmpty(s)) {
            return getString(R.string.select_all);
        } else {
            String[] split = s.split(",");
            if (split.length > 2) {
                return getString(R.string.select_num, String.valueOf(split.length));
            } else {
                return s;
            }
        }
    }
}
