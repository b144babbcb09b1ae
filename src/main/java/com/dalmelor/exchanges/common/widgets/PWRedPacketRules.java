package com.dalmelor.exchanges.common.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalmelor.exchanges.R;

/**
 * 红包规则弹窗
 * The rules of the daily red packet over a dimmed backdrop. A tap on the backdrop,
 * on the close button or outside the window closes it; the screens make it once and show it again
 * with showAsDropDown.
 */
public class PWRedPacketRules extends PopupWindow implements View.OnClickListener {

    private Context mContext;

    public PWRedPacketRules(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pw_red_packet_rules, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //焦点
        setFocusable(true);
        //点外边取消Pop
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        update();

        view.findViewById(R.id.vw_tran).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
