package com.dalmelor.exchanges.common.utils.country;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家区号选择
 * Opened for a result by the login, register and find-password screens with the
 * boolean extra select_luag_flag (true: Chinese names, false: English names). A tap on a country
 * returns result code 9999 with the extras countryName and countryNumber ("+86"); back returns
 * nothing.
 * <p>
 * The countries come from the string array country_code_list, one "+code|中文名|English name"
 * item each.
 */
public class CountryCodeActivity extends BaseActivity {

    /**
     * The callers check the result code, not the request code.
     */
    private static final int RESULT_COUNTRY_CODE = 9999;

    private ListView mCountryLv;
    private boolean mSelectLuagFlag = true;
    private List<String[]> mCountryList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_country_code;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the list is local.
        return null;
    }

    @Override
    public void initView() {
        mSelectLuagFlag = getIntent().getBooleanExtra("select_luag_flag", true);
        TextView txvTitleContent = findViewById(R.id.txv_title_content);
        txvTitleContent.setText(mSelectLuagFlag ? R.string.country_code_title_zh : R.string.country_code_title_en);
        mCountryLv = findViewById(R.id.country_code_lv);
    }

    @Override
    public void initData() {
        mCountryList.clear();
        for (String item : getResources().getStringArray(R.array.country_code_list)) {
            // 0: +code, 1: Chinese name, 2: English name
            mCountryList.add(item.split("\\|"));
        }
        mCountryLv.setAdapter(new CountryAdapter());
    }

    @Override
    public void initListener() {
        findViewById(R.id.ll_back_layout).setOnClickListener(v -> finish());
        mCountryLv.setOnItemClickListener((parent, view, position, id) -> {
            String[] country = mCountryList.get(position);
            Intent data = new Intent();
            data.putExtra("countryName", getCountryName(country));
            data.putExtra("countryNumber", country[0]);
            setResult(RESULT_COUNTRY_CODE, data);
            finish();
        });
    }

    private String getCountryName(String[] country) {
        return mSelectLuagFlag ? country[1] : country[2];
    }

    private class CountryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCountryList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCountryList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_code, parent, false);
            }
            String[] country = mCountryList.get(position);
            ((TextView) convertView.findViewById(R.id.txv_country_name)).setText(getCountryName(country));
            ((TextView) convertView.findViewById(R.id.txv_country_number)).setText(country[0]);
            return convertView;
        }
    }
}
