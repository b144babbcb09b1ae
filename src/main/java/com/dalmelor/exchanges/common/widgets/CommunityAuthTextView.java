/*
 * Label that shows an authentication badge. A type number picks one of three icon, text color and
 * background styles, and the content is then shown with that icon on the left. A null number hides
 * the view.
 */
package com.dalmelor.exchanges.common.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalmelor.exchanges.R;

public class CommunityAuthTextView extends AppCompatTextView {

    private Drawable mDrawableLeft;

    public CommunityAuthTextView(Context context) {
        super(context);
    }

    public CommunityAuthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityAuthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(Integer number, String content) {

        // A null number hides the view and returns without changing its text or icon.
        if(number == null) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        // Unboxes the number; values other than 1, 2 or 3 keep the previous colors and background,
        // and also any icon from an earlier call, since mDrawableLeft is never cleared.
        switch (number) {
            case 1:

                mDrawableLeft = getResources().getDrawable(R.mipmap.ic_auth_mechanism);
                setTextColor(getResources().getColor(R.color.auth_mechanism_text));
                setBackground(getResources().getDrawable(R.drawable.rect_corner_2_e4fad3));
                break;
            case 2:

                mDrawableLeft = getResources().getDrawable(R.mipmap.ic_auth_big_v);
                setTextColor(getResources().getColor(R.color.auth_big_v_text));
                setBackground(getResources().getDrawable(R.drawable.rect_corner_2_fff9e9));
                break;
            case 3:

                mDrawableLeft = getResources().getDrawable(R.mipmap.ic_auth_daren);
                setTextColor(getResources().getColor(R.color.auth_daren_text));
                setBackground(getResources().getDrawable(R.drawable.rect_corner_2_fff5f1));
                break;
        }

        setText(content);

        // Stays null only if no call has yet matched 1 to 3, and then no icon is set.
        if(mDrawableLeft != null) {
            mDrawableLeft.setBounds(0, 0, mDrawableLeft.getMinimumWidth(), mDrawableLeft.getMinimumHeight()); // 必须设置图片大小，否则不显示
            setCompoundDrawables(mDrawableLeft, null, null,null);
        }
    }
}
