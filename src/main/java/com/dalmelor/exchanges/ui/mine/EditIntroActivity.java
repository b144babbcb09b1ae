/*
 * Lets the user edit a personal introduction of at most 50 characters, starting from the
 * "PERSONAL_INTRO" extra. A text watcher trims longer input and keeps a count label current.
 * Saving or leaving compares the text with the starting value. Unchanged text just finishes, and
 * changed text goes through the presenter's settingIntro. The page closes only when
 * settingIntroSuccess is called back. Leaving with changes first asks, in a reused dialog, whether
 * to save or give up.
 */
package com.dalmelor.exchanges.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.widgets.pop.CallPhoneDialog;
import com.dalmelor.exchanges.presenter.EditIntroPresenter;
import com.dalmelor.exchanges.view.EditIntroView;

/**
 * @Description : 编辑个性签名
 */
public class EditIntroActivity extends BaseActivity<EditIntroPresenter> implements EditIntroView {
    /**
     * Used both by the watcher for trimming and as the second number in the count label.
     */
    final private int MAX_COUNT = 50;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * The starting text, never null, which isIntroChanged compares against.
     */
    private String mPreIntro;


    /**
     * Built on the first back press with changes, then reused.
     */
    private CallPhoneDialog mCancelTipsDlg = null;


    @Override
    protected int provideContentViewId() {
        return R.layout.act_edit_intro;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(getString(R.string.edit_intro));
        // A missing extra becomes an empty string, so the length and equals calls never see null.
        mPreIntro = getIntent().getStringExtra("PERSONAL_INTRO") == null ? "" : getIntent().getStringExtra("PERSONAL_INTRO");
        etIntro.setText(mPreIntro);
        // Puts the cursor after the existing text.
        etIntro.setSelection(mPreIntro.length());
        tvCount.setText(getString(R.string.personal_intro_text_count, mPreIntro.length(), MAX_COUNT));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > MAX_COUNT) {
                    // Cuts everything past the cap. For example, pasting 5 characters into 48
                    // gives 53, and indexes 50 to 53 are deleted. The delete edits this same
                    // Editable, so this method runs again with 50 characters, skips the delete and
                    // updates the label.
                    editable.delete(MAX_COUNT, editable.toString().length());
                }
                tvCount.setText(getString(R.string.personal_intro_text_count, editable.toString().length(), MAX_COUNT));

            }
        });

    }

    @Override
    protected EditIntroPresenter createPresenter() {
        return new EditIntroPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.tv_save})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Empty text is refused with a toast and nothing is sent.
                if (TextUtils.isEmpty(etIntro.getText().toString())) {
                    ToastUtil.shortToast(getString(R.string.please_input_personal_intro));
                    return;
                } else {
                    // Unchanged text closes the page without a request.
                    if (!isIntroChanged()) {
                        finish();
                        return;
                    }
                    mPresenter.settingIntro(etIntro.getText().toString());
                }
                break;
        }


    }

    @Override
    public void onBackPressed() {
        if (isIntroChanged()) {
            if (null == mCancelTipsDlg) {
                mCancelTipsDlg = CallPhoneDialog.builder(this)
                        .setTitle(getString(R.string.warm_tips))
                        .setContent(getString(R.string.is_save_change))
                        .setCancelText(getString(R.string.give_up))
                        .setConfirmText(getString(R.string.stare_save))
                        .setCallBack(new CallPhoneDialog.CallPhoneCB() {
                            @Override
                            public void onCall() {
                              // Only sends the request. The page stays open until
                              // settingIntroSuccess finishes it, and on failure a toast shows the
                              // message.
                              mPresenter.settingIntro(etIntro.getText().toString());

                            }

                            @Override
                            public void onCancel() {
                                finish();

                            }
                        });

            }
            mCancelTipsDlg.showDialog();
        } else {
            finish();
        }
    }

    private boolean isIntroChanged() {
        // Exact comparison, so a change in spacing or case also counts as a change.
        if (etIntro.getText().toString().equals(mPreIntro)) {
            return false;
        } else {
            return true;

        }

    }

    @Override
    public void onError() {
        requstOnErr();
    }

    @Override
    public void settingIntroSuccess(Object o) {
       finish();
    }

    @Override
    public void settingIntroFail(String msg) {
        ToastUtil.shortToast(msg);
    }
}
