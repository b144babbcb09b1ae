/*
 * Shows a full-width bottom sheet that offers four choices and reports the chosen one as a number.
 * createDialog builds, sizes and animates the window and stores the instance in a static field
 * that onStart and onStop keep current. Each window focus change binds the four choice views and
 * the base layout to this dialog. A click dismisses the stored dialog and then forwards a code
 * from 1 to 4 to the StareAddFrequencyFace. The face must be set before any choice is clicked,
 * because it is called without a null check.
 */
package com.dalmelor.exchanges.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.interfaces.StareAddFrequencyFace;

public class StareAddFrequencyDialog extends Dialog implements View.OnClickListener
{

    /**
     * Holds the dialog last created or shown, cleared when it stops. The focus handler binds
     * listeners on this instance and does nothing while it is null.
     */
    private static StareAddFrequencyDialog mStareAddFrequencyDialog;
    /**
     * Receives the numeric choice from onClick.
     */
    private StareAddFrequencyFace mStareAddFrequencyFace;
    private Context context = null;

    public StareAddFrequencyDialog(@NonNull Context context)
    {
        super(context);
    }

    public StareAddFrequencyDialog(@NonNull Context context, int themeResId)
    {
        super(context, themeResId);
    }

    protected StareAddFrequencyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    /**
     * Stores the new dialog as the static instance, replacing any earlier one. The width and
     * gravity are written into the window attributes before the dialog is shown.
     */
    public static StareAddFrequencyDialog createDialog(Context context)
    {
        mStareAddFrequencyDialog = new StareAddFrequencyDialog(context, R.style.UpdateVersionDialogStyle);

        mStareAddFrequencyDialog.setContentView(R.layout.dialog_stare_add_frequency);

        //设置dailog的宽度全屏
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = mStareAddFrequencyDialog.getWindow().getAttributes();
        // Multiplying by 1 keeps the full display width in pixels, e.g. 720 on a 720-pixel-wide
        // display.
        lp.width = d.getWidth() * 1;

        mStareAddFrequencyDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        //设置弹出框底部上下按钮的动画效果
        mStareAddFrequencyDialog.getWindow().setWindowAnimations(R.style.dialog_anim);

        return mStareAddFrequencyDialog;
    }

    /**
     * Called both when focus is gained and when it is lost, so listeners are bound again each
     * time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        if (mStareAddFrequencyDialog == null)
        {
            return;
        }

        mStareAddFrequencyDialog.findViewById(R.id.ll_base_layout).setOnClickListener(this);
        mStareAddFrequencyDialog.findViewById(R.id.txv_only_one).setOnClickListener(this);
        mStareAddFrequencyDialog.findViewById(R.id.txv_everyday_one).setOnClickListener(this);
        mStareAddFrequencyDialog.findViewById(R.id.txv_go_on).setOnClickListener(this);
        mStareAddFrequencyDialog.findViewById(R.id.txv_cancel).setOnClickListener(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Showing a dialog makes it the static target.
        mStareAddFrequencyDialog = this;
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Leaves the field alone if a newer dialog has already replaced this one.
        if (mStareAddFrequencyDialog == this)
        {
            mStareAddFrequencyDialog = null;
        }
    }

    public void setStareAddFrequencyFace(StareAddFrequencyFace mStareAddFrequencyFace)
    {
        this.mStareAddFrequencyFace = mStareAddFrequencyFace;
    }

    @Override
    public void onClick(View view)
    {
        if (mStareAddFrequencyDialog != null)
        {
            mStareAddFrequencyDialog.dismiss();
        }
        switch (view.getId())
        {
            // Codes map as: only one = 1, every day = 2, go on = 3, cancel = 4.
            case R.id.txv_only_one:
                mStareAddFrequencyFace.click(1);
                break;
            case R.id.txv_everyday_one:
                mStareAddFrequencyFace.click(2);
                break;
            case R.id.txv_go_on:
                mStareAddFrequencyFace.click(3);
                break;
            case R.id.txv_cancel:
                mStareAddFrequencyFace.click(4);
                break;
        }
    }
}
