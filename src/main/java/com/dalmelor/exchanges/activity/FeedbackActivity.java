/*
 * Screen for sending feedback text plus a contact (phone, QQ number or email) through a presenter.
 * Edits in either field recompute the finish button state. The content field also shows how many
 * of its 400 characters remain and cuts off anything past that limit. Tapping finish validates the
 * contact and then asks the presenter to send. The presenter answers through onFeedbackResponse,
 * which closes the screen on success or shows the returned message otherwise.
 */
package com.dalmelor.exchanges.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.ValidatorUtil;
import com.dalmelor.exchanges.presenter.FeedbackPresenter;
import com.dalmelor.exchanges.view.FeedbackView;

/**
 * 意见反馈Activity
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackView {

    @BindView(R.id.tv_words_count)
    TextView mWordsCount;
    @BindView(R.id.btn_finish)
    Button mFinishBtn;
    @BindView(R.id.et_feedback_phone_qq)
    EditText mPhoneOrQQ;
    @BindView(R.id.et_feedback_content)
    EditText mContent;
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    public FeedbackActivity() {
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.feedback));
        setLoadingViewResId(R.drawable.mine_activity_loading_progress);
    }

    @Override
    public void initListener() {
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // mWordsCount is null once the binding's unbind() has cleared it, and the count
                // update is skipped then.
                if (mWordsCount != null) {
                    // Remaining characters: 395 typed gives 5, while 403 gives -3 and takes the
                    // truncating branch.
                    int wordCount = MAX_CONTENT_LENGTH - mContent.length();
                    if (wordCount >= 0) {
                        mWordsCount.setText(String.valueOf(wordCount));
                    } else {
                        mWordsCount.setText(String.valueOf(0));
                        // Keeps the first 400 characters, so a paste reaching 403 loses its last
                        // 3. Clearing and appending each fire this watcher again, and the last
                        // pass sees exactly 400 characters and shows 0.
                        String str = mContent.getText().subSequence(0, MAX_CONTENT_LENGTH).toString();
                        mContent.setText("");
                        mContent.append(str);
                    }
                }

                // The argument is ignored; the state is recomputed from both fields.
                setFinishBtnStatus(false);
            }
        });

        mPhoneOrQQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Contact edits re-evaluate the button as well, since its state depends on both
                // fields.
                setFinishBtnStatus(false);
            }
        });
    }

    @OnClick({R.id.btn_finish, R.id.ll_back_layout})
    public void onViewClick(View view) {
        // Both bound clicks arrive here through the binding class; any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_finish: {
                checkInput();
                break;
            }
            case R.id.ll_back_layout: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Also the length at which over-long content is truncated in the content watcher.
     */
    private final int MAX_CONTENT_LENGTH = 400;

    /**
     * Compared with the trimmed content, so 7 letters padded with spaces still leave the button
     * disabled.
     */
    private final int MIN_CONTENT_LENGTH = 8;

    /**
     * 设置完成按钮状态
     *
     * @param isStatus 未使用，状态由输入内容决定
     */
    private void setFinishBtnStatus(boolean isStatus) {
        // Enabled only with a non-empty contact and at least 8 content characters. The lengths are
        // measured after trimming, as checkInput() trims before sending.
        isStatus = mPhoneOrQQ.getText().toString().trim().length() > 0
                && mContent.getText().toString().trim().length() >= MIN_CONTENT_LENGTH;
        if (mFinishBtn != null) {
            mFinishBtn.setEnabled(isStatus);
        }
    }

    /**
     * 验证输入信息并提交意见反馈
     */
    private void checkInput() {
        String feedback = mContent.getText().toString().trim();
        String phoneOrQQ = mPhoneOrQQ.getText().toString().trim();
        // A non-empty digits-only contact (phone or QQ number) skips the email check; any other contact must
        // pass as an email address.
        if (TextUtils.isEmpty(phoneOrQQ) || !TextUtils.isDigitsOnly(phoneOrQQ)) {
            // Example: "12345" skips this check, while "abc" or an empty contact reaches it and
            // returns with a toast unless ValidatorUtil accepts it as an email.
            if (!ValidatorUtil.isEmail(phoneOrQQ)) {
                //不是电子邮件地址,进行提示
                ToastUtil.shortToast(R.string.input_correct_contract_info);
                return;
            }
        }
        // Content length is not rechecked here; the minimum is enforced only through the finish
        // button's enabled state.
        httpFeedback(feedback, phoneOrQQ);
    }

    /**
     * 发送意见反馈请求
     *
     * @param feedbackContent 反馈内容
     * @param feedbackContact 手机号、qq号或电子邮件地址
     */
    private void httpFeedback(String feedbackContent, String feedbackContact) {
        // No request is sent while mPresenter is null.
        if (mPresenter != null) {
            mPresenter.feedback(feedbackContent, feedbackContact);
        }
    }

    @Override
    public void onFeedbackResponse(boolean isSuccess, String message) {
        if (isSuccess) {
            // finish() only schedules closing, so the success toast still appears.
            finish();
            ToastUtil.shortToast(R.string.feedback_success);
        } else {
            // An empty or null message shows nothing, so such a failure gives no feedback to the
            // user.
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.shortToast(message);
            }
        }
    }
}
