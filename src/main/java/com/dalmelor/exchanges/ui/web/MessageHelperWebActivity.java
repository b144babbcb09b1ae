package com.dalmelor.exchanges.ui.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.MessageHelperInfoBean;
import com.dalmelor.exchanges.common.conf.HttpAddress;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.MessageHelperWebPresenter;
import com.dalmelor.exchanges.view.MessageHelperWebView;

/**
 * 消息详情
 * One platform message, notice or hot-symbol article, fetched by the id its list passes
 * as the "id" extra. Title, source and time are shown above the body, whose HTML the WebView shows.
 */
public class MessageHelperWebActivity extends BaseActivity<MessageHelperWebPresenter> implements MessageHelperWebView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_source)
    TextView txvSource;
    @BindView(R.id.txv_date)
    TextView txvDate;
    @BindView(R.id.wv_content)
    WebView wvContent;

    private String mId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_helper_web;
    }

    @Override
    protected MessageHelperWebPresenter createPresenter() {
        return new MessageHelperWebPresenter(this);
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(R.string.message_detail);
        mId = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        // Without an id there is nothing to ask for; the page stays empty.
        if (!TextUtils.isEmpty(mId)) {
            mPresenter.getMessageInfo(mId);
        }
    }

    @Override
    public void initListener() {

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
        requstOnErr();
    }

    @Override
    public void getMessagInfoSuccess(MessageHelperInfoBean bean) {
        if (bean == null) {
            return;
        }
        txvTitle.setText(bean.getTitle());
        txvSource.setText(bean.getSource());
        txvDate.setText(bean.getCreateTime());
        // The body is HTML; relative links and pictures resolve against the H5 site.
        wvContent.loadDataWithBaseURL(HttpAddress.WEB_H5_IP, bean.getContent() == null ? "" : bean.getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void getMessagInfoFail(int code, String path) {
        // The server's message is shown when it sends one.
        if (!TextUtils.isEmpty(path)) {
            ToastUtil.shortToast(path);
        } else {
            requstCodeOnErr();
        }
    }
}
