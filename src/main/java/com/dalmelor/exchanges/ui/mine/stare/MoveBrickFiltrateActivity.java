/*
 * Edits and stores a filter made of a price-margin threshold, a percentage threshold, and a chosen
 * set of exchanges and trading pairs. initView loads the stored MoveBrickFiltrateBean. initData
 * fills the fields and toggle icons from it, or turns the percentage filter on at 0.1 when nothing
 * is stored. Text watchers keep each toggle in step with whether its field has text, and the
 * picker screen hands exchange and pair choices back through onActivityResult. Those choices live
 * as the tags of txvExchange and txvSymbol, while the two select-all flags mark "no specific
 * choice". save writes everything back, posts "save_move_success" on RxBus and finishes.
 */
package com.dalmelor.exchanges.ui.mine.stare;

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

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.MoveBrickFiltrateBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.MoveBrickFiltrateMnage;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.EditInputFilter;

/**
 * 搬砖过滤
 */
public class MoveBrickFiltrateActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_symbol)
    TextView txvSymbol;
    @BindView(R.id.txv_exchange)
    TextView txvExchange;
    @BindView(R.id.et_price_more)
    EditText etPriceMore; //大于创建价格
    @BindView(R.id.et_price_percent_more)
    EditText etPricePercentMore; //大于成交价百分比
    @BindView(R.id.img_price_on)
    ImageView imgPriceOn; //价格开关
    @BindView(R.id.img_percent_on)
    ImageView imgPercentOn; //百分比开关

    /**
     * Request codes let onActivityResult tell which picker returned; both open the same picker
     * activity.
     */
    private final int REQUEST_CODE_HOUSE = 100; //交易所
    private final int REQUEST_CODE_PAIR = 101; //币对

    /**
     * Keys used to read the picker's result intent; onClick sends the current tag under the same
     * literal "content-tag".
     */
    public static final String RESULT_CONTENT_KEY = "content";
    public static final String RESULT_TAG_KEY = "content-tag";


    /**
     * Most digits kept after the decimal point by both text watchers.
     */
    private int precision = 2;

    /**
     * True means no specific exchanges: save stores an empty string and the label shows
     * select_all.
     */
    private boolean isSelectAllForExchange = false; //是否全选交易所 默认不全选
    private boolean isSelectAllForPairs = false; //是否全选币对 默认不全选

    /**
     * Tracks whether etPriceMore has text and picks the imgPriceOn icon; save reads the field
     * text, not this flag.
     */
    private boolean isPriceFlag = false;

    private boolean isPercentFlag = false;

    /**
     * Null when no filter was stored; save creates one in that case.
     */
    private MoveBrickFiltrateBean mMoveBrickFiltrateBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_move_brick_filtrate;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.money_record_filetrate));

        InputFilter[] inputFilter = {new EditInputFilter()};
        etPricePercentMore.setFilters(inputFilter);
        etPriceMore.setFilters(inputFilter);
        // Read here, before initData, so initData can fill the fields from it.
        mMoveBrickFiltrateBean = MoveBrickFiltrateMnage.getMoveData();
        // Empty tags stand for "no specific selection" until initData or a picker result replaces
        // them; save and the picker launch both read these tags.
        txvSymbol.setTag("");
        txvExchange.setTag("");
    }

    @Override
    public void initData() {
        if (mMoveBrickFiltrateBean != null) {
            // An empty stored margin means the price filter was off, so the toggle starts off and
            // the field stays blank.
            if (TextUtils.isEmpty(mMoveBrickFiltrateBean.getMargin())) {
                isPriceFlag = false;
            }else{
                isPriceFlag = true;
                etPriceMore.setText(mMoveBrickFiltrateBean.getMargin());
            }
            setPriceOn();

            if (TextUtils.isEmpty(mMoveBrickFiltrateBean.getMarginRate())) {
                isPercentFlag = false;
            } else {
                isPercentFlag = true;
                etPricePercentMore.setText(mMoveBrickFiltrateBean.getMarginRate());
            }
            setPercentOn();


            // An empty stored list means select-all. Otherwise setExchanges builds the label (a
            // count when there are more than two items) and the raw comma list becomes the tag.
            if (TextUtils.isEmpty(mMoveBrickFiltrateBean.getExchanges())) {
                isSelectAllForExchange = true;
            } else {
                isSelectAllForExchange = false;
                showExchangeHouse(setExchanges(mMoveBrickFiltrateBean.getExchanges()), mMoveBrickFiltrateBean.getExchanges());
            }
            if (TextUtils.isEmpty(mMoveBrickFiltrateBean.getPairs())) {
                isSelectAllForPairs = true;
            } else {
                isSelectAllForPairs = false;
                showExchangePair(setExchanges(mMoveBrickFiltrateBean.getPairs()), mMoveBrickFiltrateBean.getPairs());
            }

        } else {
            // With no stored filter, the percentage filter starts on at 0.1, and the cursor is
            // moved to the end of that text.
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
            public void afterTextChanged(Editable s) {
                // Any non-empty text switches the price toggle on, and clearing the field switches
                // it off, so typing and the toggle stay in step.
                if (!TextUtils.isEmpty(s.toString())) {
                    etPriceMore.setSelection(s.toString().length());
                    isPriceFlag = true;
                } else {
                    isPriceFlag = false;
                }
                setPriceOn();
                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                // A missing dot (-1) or a leading dot (0) skips trimming, so ".123" is left as
                // typed.
                if (posDot <= 0) return;
                if (text.length() - posDot - 1 > precision) {
                    // Only the first digit past the precision is deleted, but changing s here
                    // calls afterTextChanged again. A paste of "1.2345" therefore becomes "1.235"
                    // and then "1.23".
                    s.delete(posDot + precision + 1, posDot + precision + 2);
                }
            }
        });
        etPricePercentMore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rules as the price watcher: the text decides the toggle, and the decimals
                // are cut to precision digits.
                if (!TextUtils.isEmpty(s.toString())) {
                    etPricePercentMore.setSelection(s.toString().length());
                    isPercentFlag = true;
                } else {
                    isPercentFlag = false;
                }
                setPercentOn();
                String text = s.toString().trim();
                int posDot = text.indexOf(".");
                if (posDot <= 0) return;
                if (text.length() - posDot - 1 > precision) {
                    s.delete(posDot + precision + 1, posDot + precision + 2);
                }
            }
        });
    }

    @OnClick({R.id.ll_back_layout, R.id.ll_symbol_layout, R.id.ll_exchange_layout, R.id.txv_save, R.id.img_price_on,
            R.id.img_percent_on})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_price_on: //价格开关
                // Switching a toggle off also clears its field, and that clearing runs the
                // watcher, which keeps the flag false. Switching it on with an empty field only
                // changes the icon.
                isPriceFlag = !isPriceFlag;
                setPriceOn();
                if (!isPriceFlag) {
                    //还原数据
                    etPriceMore.setText("");
                }
                break;
            case R.id.img_percent_on: //百分比开关
                isPercentFlag = !isPercentFlag;
                setPercentOn();
                if (!isPercentFlag) {
                    //还原数据
                    etPricePercentMore.setText("");
                }
                break;
            case R.id.txv_save:
                save();
                break;
            case R.id.ll_symbol_layout: //选择币对
                // The current tag is passed so the picker can show what is already chosen.
                // SYMBOL_FROM 0 asks for pairs and 1 for exchanges, and the request code routes
                // the answer back.
                Bundle bundle = new Bundle();
                if (null != txvSymbol.getTag()) {
                    bundle.putString("content-tag", txvSymbol.getTag().toString());
                }
                bundle.putInt(HttpAddress.SYMBOL_FROM, 0);
                openActivity(MoveBrickFiltrateSelect1Activity.class, REQUEST_CODE_PAIR, bundle);
                break;
            case R.id.ll_exchange_layout: //选择交易所
                Bundle bund = new Bundle();
                if (null != txvExchange.getTag()) {
                    bund.putString("content-tag", txvExchange.getTag().toString());
                }
                bund.putInt(HttpAddress.SYMBOL_FROM, 1);
                openActivity(MoveBrickFiltrateSelect1Activity.class, REQUEST_CODE_HOUSE, bund);
                break;
            case R.id.ll_back_layout:
                finish();
                break;
        }
    }

    private void save() {

        String pairs = "";

        // Under select-all the stored pairs string stays empty, which initData reads back as
        // select-all.
        if (!isSelectAllForPairs) {
            if (null != txvSymbol.getTag().toString()) {
                pairs = txvSymbol.getTag().toString();
            }
        }

        String exchange = "";
        if (!isSelectAllForExchange) {
            if (null != txvExchange.getTag().toString()) {
                exchange = txvExchange.getTag().toString();
            }
        }

        // The thresholds are stored as trimmed text; an empty string means that filter is off, as
        // initData interprets it.
        String margin = etPriceMore.getText().toString().trim();
        String marginRate = etPricePercentMore.getText().toString().trim();

        if (mMoveBrickFiltrateBean == null) {
            mMoveBrickFiltrateBean = new MoveBrickFiltrateBean();
        }

        mMoveBrickFiltrateBean.setExchanges(exchange);
        mMoveBrickFiltrateBean.setPairs(pairs);
        mMoveBrickFiltrateBean.setMargin(margin);//比创建价格
        mMoveBrickFiltrateBean.setMarginRate(marginRate);//比成交价百分比
        // The bean is persisted before the event is posted, so a listener reacting to
        // "save_move_success" can read the new data.
        MoveBrickFiltrateMnage.saveMoveData(mMoveBrickFiltrateBean);
        RxBus.getDefault().post("save_move_success");
        ToastUtil.shortToast(R.string.save_filter_condition_success);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the selection as it was. When the "isSelectAll" extra is
        // missing, it counts as false.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_HOUSE: //交易所
                    String content_h = data.getStringExtra(RESULT_CONTENT_KEY);
                    String tag_h = data.getStringExtra(RESULT_TAG_KEY);
                    isSelectAllForExchange = data.getBooleanExtra("isSelectAll", false);
                    showExchangeHouse(content_h, tag_h);
                    break;
                case REQUEST_CODE_PAIR: //币对
                    String content_p = data.getStringExtra(RESULT_CONTENT_KEY);
                    String tag_p = data.getStringExtra(RESULT_TAG_KEY);
                    isSelectAllForPairs = data.getBooleanExtra("isSelectAll", false);
                    showExchangePair(content_p, tag_p);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示交易对
     */
    public void showExchangePair(String anObject, String anObject2) {
        // The label shows select_all when the flag is set or no pairs were returned; otherwise it
        // shows anObject. The tag always takes the raw pairs string, which save reads.
        if (null != txvSymbol) {
            if (isSelectAllForPairs) {
                txvSymbol.setText(R.string.select_all);
            } else {

                if (TextUtils.isEmpty(anObject2)) {
                    anObject = getResources().getString(R.string.select_all);
                    txvSymbol.setText(anObject);
                } else {
                    txvSymbol.setText(anObject);
                }
            }
            txvSymbol.setTag(anObject2);
        }
    }

    /**
     * 显示交易所
     */
    public void showExchangeHouse(String anObject, String anObject2) {
        // Same as showExchangePair, applied to the exchange label and tag.
        if (null != txvExchange) {
            if (isSelectAllForExchange) {
                txvExchange.setText(R.string.select_all);
            } else {

                if (TextUtils.isEmpty(anObject2)) {
                    anObject = getResources().getString(R.string.select_all);
                    txvExchange.setText(anObject);
                } else {
                    txvExchange.setText(anObject);
                }
            }
            txvExchange.setTag(anObject2);
        }
    }

    /**
     * 设置价格过滤开关
     */
    private void setPriceOn() {
        // The icon only reflects isPriceFlag; callers update the flag first and then call this.
        if (isPriceFlag) {
            imgPriceOn.setImageDrawable(getResources().getDrawable(R.mipmap.choice_circle_select_true));
        } else {
            imgPriceOn.setImageDrawable(getResources().getDrawable(R.mipmap.choice_circle_select_false));
        }
    }

    /**
     * 设置百分比开关
     */
    private void setPercentOn() {
        // The icon only reflects isPercentFlag; callers update the flag first and then call this.
        if (isPercentFlag) {
            imgPercentOn.setImageDrawable(getResources().getDrawable(R.mipmap.choice_circle_select_true));
        } else {
            imgPercentOn.setImageDrawable(getResources().getDrawable(R.mipmap.choice_circle_select_false));
        }
    }

    // 多于两项时显示选中数量
    private String setExchanges(String anObject) {
        String returnStr;
        if (TextUtils.isEmpty(anObject)) {
            return getResources().getString(R.string.select_all);
        }
        // For example "a,b,c" splits into 3 items and gives the select_num text with "3", while
        // "a,b" is shown as typed.
        String[] houseList = anObject.split(",");
        if (houseList.length > 2) {
            returnStr = getString(R.string.select_num, String.valueOf(houseList.length));
        } else {
            returnStr = anObject;
        }
        return returnStr;
    }
}
