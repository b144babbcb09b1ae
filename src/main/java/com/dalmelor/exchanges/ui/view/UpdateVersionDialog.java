/*
 * Shows a centered update prompt that is 85% of the screen width and reports whether the user
 * chose to update or to cancel. createDialog builds and sizes the window and stores the instance
 * in a static field that onStart and onStop keep current. Each window focus change binds the base
 * layout and the update button. Clicks only call the UpdateVersionFace and never dismiss the
 * dialog, so the face decides what happens next. The text setters act on views from the layout
 * that createDialog sets, so they must be called after it.
 */
package com.dalmelor.exchanges.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.interfaces.UpdateVersionFace;

public class UpdateVersionDialog extends Dialog implements View.OnClickListener
{

    /**
     * Holds the dialog last created or shown, cleared when it stops. The focus handler acts on
     * this instance and does nothing while it is null; the setters act on their own views.
     */
    private static UpdateVersionDialog mUpdateVersionDialog;
    /**
     * Receives the update and cancel decisions; it must be set before the user clicks, since
     * onClick calls it without a null check.
     */
    private UpdateVersionFace mUpdateVersionFace;
    private Context context = null;

    public UpdateVersionDialog(@NonNull Context context)
    {
        super(context);
    }

    public UpdateVersionDialog(@NonNull Context context, int themeResId)
    {
        super(context, themeResId);
    }

    protected UpdateVersionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    /**
     * Stores the new dialog as the static instance, replacing any earlier one. Unlike the bottom
     * sheets, it sets no window animation and uses centered gravity.
     */
    public static UpdateVersionDialog createDialog(Context context)
    {
        mUpdateVersionDialog = new UpdateVersionDialog(context, R.style.UpdateVersionDialogStyle);

        mUpdateVersionDialog.setContentView(R.layout.dialog_update_version);
        //设置dialog的宽度为屏幕宽度的85%
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = mUpdateVersionDialog.getWindow().getAttributes();
        // The cast truncates, e.g. 1080 * 0.85 = 918.0 gives 918, and 1081 * 0.85 = 918.85 also
        // gives 918.
        lp.width = (int) (d.getWidth() * 0.85);
        mUpdateVersionDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        return mUpdateVersionDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        if (mUpdateVersionDialog == null)
        {
            return;
        }

        mUpdateVersionDialog.findViewById(R.id.ll_base_layout).setOnClickListener(this);
        mUpdateVersionDialog.findViewById(R.id.txv_update).setOnClickListener(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        mUpdateVersionDialog = this;
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Leaves the field alone if a newer dialog has already replaced this one.
        if (mUpdateVersionDialog == this)
        {
            mUpdateVersionDialog = null;
        }
    }
    
    /**
     * Overloads Dialog.setTitle for String arguments and writes to the layout's title view rather
     * than the window title.
     */
    public void setTitle(String title)
    {
        TextView txvTitle = findViewById(R.id.txv_title);
        txvTitle.setText(title);
    }

    public void setUpdateVersionFace(UpdateVersionFace mUpdateVersionFace)
    {
        this.mUpdateVersionFace = mUpdateVersionFace;
    }

    /**
     * Sets the label of the same view whose click triggers updateVersion.
     */
    public void setUpdateName(String name)
    {
        TextView txvUpdate = findViewById(R.id.txv_update);
        txvUpdate.setText(name);
    }
    
    public void setContent(String content)
    {
        TextView txvContent = findViewById(R.id.txv_content);
        txvContent.setText(content);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // A tap on the base layout counts as cancel.
            case R.id.ll_base_layout:
                mUpdateVersionFace.updateCancle();
                break;
            case R.id.txv_update:
                mUpdateVersionFace.updateVersion();
                break;
        }
    }

}
