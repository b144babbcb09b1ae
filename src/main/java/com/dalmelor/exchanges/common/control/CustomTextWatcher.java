/*
 * Validates one input field as the user types and reports the outcome through callbacks that
 * subclasses override. Each change goes through afterTextChanged: phone numbers are first
 * reformatted in the field itself, then the trimmed content is stored, checked against the rules
 * of the type, and passed to onValidatorResult and onEditListener. onFocusChange records focus, so
 * onEditListener always reports "focused and not empty". Phone formatting and phone length checks
 * read the country code and EditText set on this watcher at each change.
 */
package com.dalmelor.exchanges.common.control;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框校验监听
 * <p>
 * 类型 1:手机号 2:密码 3:验证码（短信/图形）。每次输入后校验，结果通过
 * onValidatorResult 回调；校验失败时 result 为 0 表示输入为空，1 表示输入不合法。
 * 手机号在区号为 +86 且设置了输入框时按 3-4-4 加空格显示，例如 "138 0013 8000"。
 */
public class CustomTextWatcher implements TextWatcher, View.OnFocusChangeListener {

    public static final int TYPE_PHONE = 1;
    public static final int TYPE_PASSWORD = 2;
    public static final int TYPE_CODE = 3;

    public static final int RESULT_EMPTY = 0;
    public static final int RESULT_INVALID = 1;
    public static final int RESULT_PASS = 2;

    /**
     * 密码长度 8-20 位
     */
    private static final int PASSWORD_MIN_LENGTH = 8;
    private static final int PASSWORD_MAX_LENGTH = 20;

    private int mType;
    private boolean isValidatorPass;
    private String mTextContent = "";
    private String mCountryCode;
    private EditText mEditText;
    private boolean hasFocus;
    /**
     * Set while formatPhone rewrites the text, because that rewrite fires afterTextChanged again
     * from inside the first call.
     */
    private boolean isFormatting;

    public CustomTextWatcher(int type) {
        this.mType = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Returns from the nested callback caused by formatPhone's own replace; without this the
        // change would be formatted, validated and reported twice.
        if (isFormatting) {
            return;
        }
        if (mType == TYPE_PHONE) {
            // Formatting runs first so the field shows the spaces, and the spaces are then
            // stripped for storage, e.g. "138 0013 8000" is stored as "13800138000".
            formatPhone(s);
            mTextContent = s.toString().trim().replace(" ", "");
        } else {
            mTextContent = s.toString().trim();
        }

        int result;
        // Input made only of spaces trims to empty, so it reports RESULT_EMPTY rather than
        // RESULT_INVALID.
        if (TextUtils.isEmpty(mTextContent)) {
            isValidatorPass = false;
            result = RESULT_EMPTY;
        } else {
            isValidatorPass = validate(mTextContent);
            result = isValidatorPass ? RESULT_PASS : RESULT_INVALID;
        }
        onValidatorResult(isValidatorPass, result, s);
        // hasFocus is false until the first onFocusChange, so before that onEditListener always
        // receives false.
        onEditListener(hasFocus && s.length() > 0);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Any view that is not a TextView counts as empty.
        boolean notEmpty = view instanceof TextView && ((TextView) view).length() > 0;
        onEditListener(hasFocus && notEmpty);
    }

    /**
     * 校验结果回调，默认转给两个参数的版本
     */
    public void onValidatorResult(boolean isValid, int result, Editable editable) {
        onValidatorResult(isValid, result);
    }

    /**
     * 校验结果回调
     *
     * @param isValid 是否通过
     * @param result  0:为空 1:不合法 2:通过
     */
    public void onValidatorResult(boolean isValid, int result) {

    }

    /**
     * 输入框是否处于编辑中（有焦点且有内容），用于显示清除按钮
     */
    public void onEditListener(boolean isEdit) {

    }

    public boolean isValidatorPass() {
        return isValidatorPass;
    }

    /**
     * 输入内容（去掉首尾空格；手机号去掉全部空格）
     */
    public String getTextContent() {
        return mTextContent;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    public void setEditTextView(EditText editText) {
        this.mEditText = editText;
    }

    /**
     * Phone numbers are checked only by length, not by their characters: "+86" needs at least 11,
     * other codes at least 7. A password must be 8 to 20 long inclusive, so 21 characters fail. A
     * code, or any unknown type, passes whenever it is not empty.
     */
    private boolean validate(String content) {
        switch (mType) {
            case TYPE_PHONE:
                // +86 需要11位，其他区号至少7位
                if ("+86".equals(mCountryCode)) {
                    return content.length() >= 11;
                }
                return content.length() >= 7;
            case TYPE_PASSWORD:
                return content.length() >= PASSWORD_MIN_LENGTH && content.length() <= PASSWORD_MAX_LENGTH;
            case TYPE_CODE:
            default:
                return true;
        }
    }

    /**
     * +86 手机号按 3-4-4 加空格，其他区号去掉空格
     */
    private void formatPhone(Editable s) {
        // With no EditText set, the field is left as typed, though afterTextChanged still strips
        // spaces from the stored content.
        if (mEditText == null) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        String formatted;
        if ("+86".equals(mCountryCode)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                // Spaces go before indexes 3 and 7: "13800138000" becomes "138 0013 8000";
                // characters beyond the 11th are appended with no further spaces.
                if (i == 3 || i == 7) {
                    sb.append(' ');
                }
                sb.append(digits.charAt(i));
            }
            formatted = sb.toString();
        } else {
            formatted = digits;
        }
        // Replacing only when the text differs stops an already formatted value from being
        // rewritten and its cursor moved.
        if (!formatted.equals(s.toString())) {
            isFormatting = true;
            s.replace(0, s.length(), formatted);
            // The cursor always goes to the end, including after an edit in the middle of the
            // number.
            Selection.setSelection(s, s.length());
            isFormatting = false;
        }
    }
}
