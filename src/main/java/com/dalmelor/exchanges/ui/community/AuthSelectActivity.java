/*
 * Lists three authentication types and opens AuthFormDownloadActivity for the one tapped, passing
 * 1, 2 or 3 as the AUTH_TYPE extra that the next screen switches on. It has no presenter. Setup is
 * limited to the title and an attention note rendered from HTML.
 */
package com.dalmelor.exchanges.ui.community;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;

public class AuthSelectActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_attention_second)
    TextView tvAttentionSecond;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_auth_select;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(getString(R.string.select_auth_type));
        // The note string is parsed as HTML so that its markup is shown as styled text.
        tvAttentionSecond.setText(Html.fromHtml(getString(R.string.community_auth_attention_second)));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    /**
     * Each row maps to a fixed number: mechanism 1, big V 2, daren 3. These numbers must match the
     * cases in AuthFormDownloadActivity.initView, or that screen shows no form URL.
     */
    @OnClick({R.id.ll_back_layout, R.id.rl_auth_mechanism, R.id.rl_auth_big_v, R.id.rl_auth_daren})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.rl_auth_mechanism:
                openAuthDownloadActivity(1);
                break;
            case R.id.rl_auth_big_v:
                openAuthDownloadActivity(2);
                break;
            case R.id.rl_auth_daren:
                openAuthDownloadActivity(3);
                break;
        }
    }

    /**
     * The key "AUTH_TYPE" must match the key AuthFormDownloadActivity reads, which falls back to 1
     * when the extra is absent.
     */
    private void openAuthDownloadActivity(int type) {
        Bundle data = new Bundle();
        data.putInt("AUTH_TYPE", type);
        openActivity(AuthFormDownloadActivity.class, data);
    }
}
