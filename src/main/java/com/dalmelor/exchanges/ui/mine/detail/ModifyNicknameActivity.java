/*
 * Lets the user edit their nickname. initView fills the input from the cached user info, and
 * initListener wires up the back and save buttons. On save the input is either refused, closed
 * unchanged, or handed trimmed to ModifyNicknamePresenter, which answers through the three
 * ModifyNicknameView callbacks below.
 */
package com.dalmelor.exchanges.ui.mine.detail;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.threshold.rxbus2.RxBus;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.ModifyNicknamePresenter;
import com.dalmelor.exchanges.view.ModifyNicknameView;

/**
 * 修改昵称
 * Opened from MineCenterInfoActivity (tv_nickname). The field starts with the current
 * nickname; save sends the trimmed new one. On success the logged-in user's nickname is updated and
 * stored, MODIFY_NICKNAME_SUCCESS is posted on RxBus (MineCenterInfoActivity shows the new name)
 * and the screen closes. An empty name is refused; an unchanged one just closes.
 */
public class ModifyNicknameActivity extends BaseActivity<ModifyNicknamePresenter> implements ModifyNicknameView {

    private EditText etNickname;
    /**
     * Defaults to empty, so setSelection and the unchanged check still work when no cached
     * nickname exists.
     */
    private String mPreNickname = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected ModifyNicknamePresenter createPresenter() {
        return new ModifyNicknamePresenter(this);
    }

    @Override
    public void initView() {
        TextView txvTitleContent = findViewById(R.id.txv_title_content);
        txvTitleContent.setText(R.string.modify_nickname_title);
        etNickname = findViewById(R.id.et_nickname);
        // Any link of the cached user chain may be null; a null anywhere leaves the field empty.
        if (GlobalVariable.getUserInfo() != null && GlobalVariable.getUserInfo().getInfo() != null
                && GlobalVariable.getUserInfo().getInfo().getNickname() != null) {
            mPreNickname = GlobalVariable.getUserInfo().getInfo().getNickname();
        }
        etNickname.setText(mPreNickname);
        // Places the cursor at the end: for "Bob" the selection index is 3.
        etNickname.setSelection(mPreNickname.length());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.ll_back_layout).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // Trimming makes "  Bob " equal a stored "Bob", so the screen just closes with no
            // request; "   " trims to "" and is refused.
            String nickname = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtil.shortToast(R.string.modify_nickname_hint);
                return;
            }
            if (nickname.equals(mPreNickname)) {
                finish();
                return;
            }
            mPresenter.updateNickname(nickname);
        });
    }

    @Override
    public void updateNicknameSuccess(Object data, String name) {
        // Without cached info nothing is saved, but the event is still posted and the screen still
        // closes.
        if (GlobalVariable.getUserInfo() != null && GlobalVariable.getUserInfo().getInfo() != null) {
            GlobalVariable.getUserInfo().getInfo().setNickname(name);
            GlobalVariable.saveUserInfo(this, GlobalVariable.getUserInfo());
        }
        RxBus.getDefault().post("MODIFY_NICKNAME_SUCCESS");
        finish();
    }

    @Override
    public void updateNicknameFail(String error) {
        ToastUtil.shortToast(error);
    }

    @Override
    public void updateNicknameError() {
        // Neither failure path calls finish, so the user can press save again.
        requstOnErr();
    }
}
