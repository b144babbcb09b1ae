/*
 * A full-screen popup that collects a comment on a topic, with a forward checkbox, and passes it
 * to a listener when the user taps send. The constructor inflates the layout and wires the clicks.
 * Callers then set the listener, show the popup with showAsDropDown and may call showSoftInput to
 * raise the keyboard. Tapping the transparent area dismisses the popup. Tapping send reports the
 * bean given at construction, the text and the checkbox state, but only when a listener is set and
 * the text is non-empty. Sending neither clears nor closes the popup; clearCommentStr and dismiss
 * are left to the caller.
 */
package com.dalmelor.exchanges.ui.community;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.TopicListBean;

public class AddCommentPopWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mTranView;
    private EditText mCommentEt;
    private CheckBox mForwardCb;
    private TextView mSendTv;
    private TopicListBean mTopicListBean;
    private OnAddCommentListener mOnAddCommentListener;

    public AddCommentPopWindow(Context context, TopicListBean bean) {
        super(context);
        mContext = context;
        mTopicListBean = bean;
        initView();
        initListener();
    }

    private void initView() {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.pw_add_comment, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable());
        // ADJUST_RESIZE together with the MATCH_PARENT height lets the window resize when the
        // keyboard opens.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A PopupWindow must be focusable for the EditText inside it to receive keyboard input.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable());
        this.setContentView(view);

        mTranView = view.findViewById(R.id.vw_tran);
        mCommentEt = view.findViewById(R.id.et_comment);
        mForwardCb = view.findViewById(R.id.cb_forward);
        mSendTv = view.findViewById(R.id.tv_send);
    }

    private void initListener() {
        mTranView.setOnClickListener(this);
        mSendTv.setOnClickListener(this);
    }

    /**
     * On API 24 and above, the popup is shown at the bottom with a y offset of the parent's screen
     * top plus its height; for example, a parent at y=300 with height 100 gives an offset of 400.
     * Below 24 it is shown at the bottom with no offset. Any exception while showing is only
     * printed.
     */
    @Override
    public void showAsDropDown(View parent) {

        try {
            //获取view所在的位置
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                showAtLocation(parent, Gravity.BOTTOM, location[0], location[1] + parent.getHeight());
            } else {
                showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 16 and below, dismissal is posted to a Handler on the calling thread's looper, so it
     * runs after the current message finishes. Newer versions dismiss at once.
     */
    @Override
    public void dismiss() {
        if (Build.VERSION.SDK_INT <= 16) {
            dismiss4Pop();
        } else {
            super.dismiss();
        }
    }

    private void dismiss4Pop() {
        // AddCommentPopWindow.super.dismiss() calls PopupWindow's own dismiss and skips this
        // class's override, so the post is not made a second time.
        new Handler().post(() -> AddCommentPopWindow.super.dismiss());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vw_tran:
                dismiss();
                break;
            case R.id.tv_send:
                // TextUtils.isEmpty rejects only null or zero-length text, so any text of length
                // one or more is reported, including spaces alone.
                if (mOnAddCommentListener != null && !TextUtils.isEmpty(mCommentEt.getText().toString())) {
                    mOnAddCommentListener.onAddComment(mTopicListBean, mCommentEt.getText().toString(), mForwardCb.isChecked());
                }
                break;
        }
    }

    public void setOnAddCommentListener(OnAddCommentListener onAddCommentListener) {
        mOnAddCommentListener = onAddCommentListener;
    }

    public void showSoftInput() {
        // The request is posted 50 ms later on the EditText's queue, after the current call
        // returns. SHOW_IMPLICIT marks the keyboard request as not explicitly made by the user.
        mCommentEt.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mCommentEt, InputMethodManager.SHOW_IMPLICIT);
        }, 50);
    }

    public void clearCommentStr() {
        mCommentEt.setText("");
    }

    /**
     * Receives the bean passed at construction, the typed text and whether the forward box was
     * checked.
     */
    public interface OnAddCommentListener {
        void onAddComment(TopicListBean topicListBean, String comment, boolean isForward);
    }
}
