/*
 * Builds a plain Dialog around any inflated layout through a nested Builder. The Builder gathers
 * the view, an optional pixel size, a theme, the outside-touch flag and the confirm and cancel
 * listeners before build(). The dialog copies these values in its constructor and applies them in
 * onCreate: it sets the content view, centres the window, and overrides height or width only when
 * they are positive. Views with the ids dialog_confirm and dialog_cancel get listeners that call
 * the matching callback and then cancel the dialog.
 */
package com.dalmelor.exchanges.common.widgets.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.DensityUtil;

/**
 * <p>自定义 Dialog</p>
 */
public class CustomDialog extends Dialog {
    /**
     * A snapshot of the Builder's values; later Builder calls do not reach this dialog, except
     * that the view object itself is shared.
     */
    private Context context;
    private int height, width;
    private boolean cancelTouchout;
    private View view;
    private View.OnClickListener mConfirmClick;
    private View.OnClickListener mCancelClick;

    /**
     * Used when no style was chosen; falls back to R.style.Theme_dialog.
     */
    private CustomDialog(Builder builder) {
        super(builder.context, R.style.Theme_dialog);
        context = builder.context;
        height = builder.height;
        width = builder.width;
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
        mConfirmClick = builder.mConfirmClick;
        mCancelClick = builder.mCancelClick;

    }

    /**
     * Used when Builder.style set a theme other than -1.
     */
    private CustomDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        context = builder.context;
        height = builder.height;
        width = builder.width;
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
        mConfirmClick = builder.mConfirmClick;
        mCancelClick = builder.mCancelClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so the view, size and listeners are applied then, not
        // at build().
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // A Builder default of 0 keeps the theme's own size, and so does any negative value.
        // Passing MATCH_PARENT (-1) to heightpx therefore changes nothing, while heightpx(400)
        // sets 400 px.
        if (height > 0) {
            params.height = height;
        }
        if (width > 0) {
            params.width = width;
        }
        window.setAttributes(params);

        // Wired after setContentView, so the ids are looked up in the final view. Any listener
        // addViewOnclick put on these two ids is replaced here.
        initListener();
    }

    private void initListener() {
        View confirmView = view.findViewById(R.id.dialog_confirm);
        // A layout without this id gets no confirm handling.
        if (confirmView != null) {
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mConfirmClick != null) {
                        mConfirmClick.onClick(view);
                    }
                    // cancel() rather than dismiss(), so an OnCancelListener on the dialog fires
                    // after a confirm tap as well as a cancel tap.
                    cancel();
                }
            });
        }
        View cancelView = view.findViewById(R.id.dialog_cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCancelClick != null) {
                        mCancelClick.onClick(view);
                    }
                    cancel();
                }
            });
        }
    }

    public static final class Builder {
        private Context context;
        private int height, width;
        /**
         * -1 means no style was chosen, and build() then uses the constructor with the default
         * theme.
         */
        private int resStyle = -1;
        private boolean cancelTouchout;
        private View view;
        private View.OnClickListener mConfirmClick;
        private View.OnClickListener mCancelClick;

        /**
         * Inflates the default layout at once, so the text setters and addViewOnclick have a view
         * to work on even if view() is never called.
         */
        public Builder(Context context) {
            this.context = context;
            view(R.layout.dialog_custom_default_pop);
        }

        /**
         * Replaces the whole view. Text set or listeners added before this call stay on the
         * discarded view, so call view() first.
         */
        public Builder view(int resView) {
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder heightpx(int val) {
            height = val;
            return this;
        }

        public Builder widthpx(int val) {
            width = val;
            return this;
        }

        /**
         * Converts density-independent units to pixels through DensityUtil.dip2px before storing
         * the value.
         */
        public Builder heightdp(int val) {
            height = DensityUtil.dip2px(context, val);
            return this;
        }

        public Builder widthdp(int val) {
            width = DensityUtil.dip2px(context, val);
            return this;
        }

        /**
         * getDimensionPixelOffset truncates the dimension to whole pixels.
         */
        public Builder heightDimenRes(@DimenRes int dimenRes) {
            height = context.getResources()
                    .getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder widthDimenRes(@DimenRes int dimenRes) {
            width = context.getResources()
                    .getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        /**
         * @param cancel if touch out, can cancel
         * @return this
         */
        public Builder cancelTouchout(boolean cancel) {
            cancelTouchout = cancel;
            return this;
        }

        /**
         * Attaches a listener straight to a view in the current layout, and a missing id is
         * ignored. Unlike the confirm and cancel hooks, this listener does not close the dialog.
         */
        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            if (view != null) {
                View window = view.findViewById(viewRes);
                if (window != null) {
                    window.setOnClickListener(listener);
                }
            }
            return this;
        }

        /**
         * Stored and attached only in onCreate, so it may be set before or after view().
         */
        public Builder setOnClickConfirm(View.OnClickListener confirmClick) {
            this.mConfirmClick = confirmClick;
            return this;
        }

        public Builder setOnClickCancel(View.OnClickListener cancelClick) {
            this.mCancelClick = cancelClick;
            return this;
        }

        /**
         * 设置 确认按钮显示的内容
         * @param strRes
         * @return
         */
        public Builder setConfirmButtonText(String strRes) {
            // Applied to the current layout at once; a null or empty string hides the button.
            setTextView(view.findViewById(R.id.dialog_confirm), strRes);
            return this;
        }

        /**
         * 设置 取消按钮显示的内容
         * @param strRes
         * @return
         */
        public Builder setCancelButtonText(String strRes) {
            setTextView(view.findViewById(R.id.dialog_cancel), strRes);
            return this;
        }

        /**
         * 设置 中间标题栏显示的内容
         * @param str
         * @return
         */
        public Builder setTitle(String str) {
            setTextView(view.findViewById(R.id.dialog_title), str);
            return this;
        }

        /**
         * 设置 中间内容显示的内容
         * @param str
         * @return
         */
        public Builder setMessage(String str) {
            setTextView(view.findViewById(R.id.dialog_message), str);
            return this;
        }

        private void setTextView(View view, String str) {
            // Only TextViews change. TextUtils.isEmpty treats null and "" alike, so either one
            // hides the view with GONE, while any other text makes it visible.
            if (view != null && view instanceof TextView) {
                TextView cancel = (TextView) view;
                cancel.setText(str);
                cancel.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Each call returns a new dialog, and every dialog from this Builder shares its one
         * inflated view.
         */
        public CustomDialog build() {
            if (resStyle != -1) {
                return new CustomDialog(this, resStyle);
            } else {
                return new CustomDialog(this);
            }
        }
    }
}
