/*
 * Shows the steps for one of three authentication types and opens the application-form address for
 * that type. The AUTH_TYPE intent extra, which defaults to 1, selects the title, the email notes
 * and the URL in initView. The download tap hands that URL to whatever app handles ACTION_VIEW. No
 * presenter is created, and initData and initListener are empty because clicks are bound by
 * annotation.
 */
package com.dalmelor.exchanges.ui.community;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;

public class AuthFormDownloadActivity extends BaseActivity {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.tv_auth_title)
    TextView tvAuthTitle;
    @BindView(R.id.tv_auth_step_detail)
    TextView tvAuthStepDetail;
    @BindView(R.id.tv_email_notes)
    TextView tvEmailNotes;

    private int mAuthType;
    /**
     * Stays null when AUTH_TYPE is outside 1 to 3, and then the download tap does nothing.
     */
    private String mDownloadUrl;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_auth_form_download;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(getString(R.string.download_application_form));
        // 1: mechanism, 2: big V, 3: daren
        mAuthType = getIntent().getIntExtra("AUTH_TYPE", 1);
        // The string resource is parsed as HTML so that its markup shows as styled text.
        tvAuthStepDetail.setText(Html.fromHtml(getString(R.string.auth_step_detail)));
        // An unknown type leaves the title and notes at their layout defaults and the URL null.
        switch (mAuthType) {
            case 1:
                tvAuthTitle.setText(getString(R.string.community_auth_mechanism));
                tvEmailNotes.setText(getString(R.string.community_auth_email_notes_mechanism));
                // The address is already percent-encoded, so Uri.parse can take it without further
                // escaping.
                mDownloadUrl = "http://resource.example/files/%E6%9C%BA%E6%9E%84%E8%AE%A4%E8%AF%81%E8%A1%A8%E5%8D%95.docx";
                break;
            case 2:
                tvAuthTitle.setText(getString(R.string.community_auth_big_v));
                tvEmailNotes.setText(getString(R.string.community_auth_email_notes_big_v));
                mDownloadUrl = "http://resource.example/files/%E5%A4%A7V%E8%AE%A4%E8%AF%81%E8%A1%A8%E5%8D%95.docx";
                break;
            case 3:
                tvAuthTitle.setText(getString(R.string.community_auth_daren));
                tvEmailNotes.setText(getString(R.string.community_auth_email_notes_daren));
                mDownloadUrl = "http://resource.example/files/%E8%BE%BE%E4%BA%BA%E8%AE%A4%E8%AF%81%E8%A1%A8%E5%8D%95.docx";
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    /**
     * Back finishes the activity. Download launches a view intent for the URL that initView chose.
     */
    @OnClick({R.id.ll_back_layout, R.id.tv_download_form})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.tv_download_form:
                if (!TextUtils.isEmpty(mDownloadUrl)) {
                    try {
                        // For an http address, ACTION_VIEW normally resolves to a browser, which
                        // performs the download.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDownloadUrl)));
                    } catch (ActivityNotFoundException e) {
                        // No installed app can open this address, so the tap does nothing.
                    }
                }
                break;
        }
    }
}
