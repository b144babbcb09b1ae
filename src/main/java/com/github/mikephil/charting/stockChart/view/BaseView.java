/*
 * Shared base for the stock chart views. It holds the orientation flag, the price and volume
 * decimal counts and the selection listener, which subclasses read when they format labels and
 * report a picked point. It also provides the pulsing animation for the latest-price dot. The
 * setters only store values; subclasses apply them the next time they format labels or redraw.
 */
package com.github.mikephil.charting.stockChart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.listener.OnOpenListener;

/**
 * 分时图与K线图共用的外层视图：保存横竖屏、价格和数量的小数位数、点选数据的回调，
 * 以及最新价圆点的呼吸动画。
 */
public class BaseView extends FrameLayout {

    protected boolean landscape = false; //是否横屏
    /**
     * KLineView's axis formatters read this each time they draw a label, so a change shows at the
     * next redraw without resetting the chart.
     */
    protected int precision = 2; //价格保留的小数位数
    protected int numPrecision = 2; //成交量保留的小数位数
    protected OnOpenListener mOnOpenListener; //选中某一点时回调该点数据

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setNumPrecision(int numPrecision) {
        this.numPrecision = numPrecision;
    }

    public void setmOnOpenListener(OnOpenListener onOpenListener) {
        this.mOnOpenListener = onOpenListener;
    }

    /**
     * 呼吸动画：放大并变淡，再还原，一直重复
     */
    protected void playHeartbeatAnimation(View view) {
        // A null view means there is nothing to animate; returning here keeps startAnimation from
        // being called on null.
        if (view == null) {
            return;
        }
        AnimationSet animationSet = new AnimationSet(true);
        // Grows from 1x to 2x around the view's centre (pivot 0.5, 0.5 relative to itself) while
        // the alpha below fades from 1 to 0.1. Each cycle is a dot that expands and fades out,
        // then starts again.
        ScaleAnimation scale = new ScaleAnimation(1f, 2f, 1f, 2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setRepeatMode(Animation.RESTART);
        AlphaAnimation alpha = new AlphaAnimation(1f, 0.1f);
        alpha.setRepeatCount(Animation.INFINITE);
        alpha.setRepeatMode(Animation.RESTART);
        animationSet.addAnimation(scale);
        animationSet.addAnimation(alpha);
        // A duration set on the set is pushed down to both children, so the scale and the fade
        // stay in step at 1000 ms per cycle.
        animationSet.setDuration(1000);
        // 重复由两个子动画完成（AnimationSet 不用自己的重复次数）；整组也标为无限，
        // 好让 Robolectric 的动画执行器跑完一轮就停，否则它会在同一次 idle 里一直跑下去
        animationSet.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animationSet);
    }
}
