/*
 * ScrollView that, when scrolled to the top or the bottom, drags its single child down by half the
 * finger movement and on release animates it back to its saved place. The rect normal holds that
 * resting place; an empty rect means the child is not displaced. y holds the last finger position,
 * so each move uses the step since the previous event. If the child was pulled past 80dp and a
 * FinishActivityBack is set, release calls finishBack instead of springing back.
 */
package com.dalmelor.exchanges.common.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.dalmelor.exchanges.common.interfaces.FinishActivityBack;
import com.dalmelor.exchanges.common.utils.DensityUtil;

public class BounceScrollView extends ScrollView {
    private static final String TAG = "ScrollviewEdit";


    /**
     * Optional callback; when null, every release springs back.
     */
    private FinishActivityBack back;
    int currentY;

    public void setBack(FinishActivityBack back) {
        this.back = back;
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private View inner;
    private boolean noScroll = false;//防止不可滚动时的回弹
    // 手指按下时的Y值，用于在移动时计算移动距离
    // 如果按下时不能上拉和下拉，会在手指移动时更新为当前手指的Y值
    private float y;
    // 用于存储正常的布局位置---》记录初始坐标，为后面位置还原做准备
    private Rect normal = new Rect();


    /**
     * While false, a move contributes zero distance. It is false before the first move and again
     * after a release that animates back.
     */
    private boolean isCount = false;
    private int topLeaght = 0;
    /**
     * Threshold in dp, converted to pixels in animation().
     */
    private int topMin = 80;





    /**
     * 根据 XML 生成视图工作完成.该函数在生成视图的最后调用，在所有子视图添加完之后.
     * 即使子类覆盖了 onFinishInflate 方法，也应该调用父类的方法，使该方法得以执行.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child is tracked; with no child, inner stays null and touches get
            // plain ScrollView handling.
            inner = getChildAt(0);
            Log.i("ylg", "onFinishInflate");
        }
    }

    public void setNoScroll(boolean isNo) {
        noScroll = isNo;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When set, touches are never intercepted, so children receive them first.
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The bounce logic runs first, and the event is still passed to ScrollView, so normal
        // scrolling continues.
        if (inner != null) {

            commOnTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void commOnTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // 手指松开.
                if (isNeedAnimation()) {
                    animation();
                    isCount = false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // 手指按下
                y = ev.getY();
                Log.i("ylg", "y = " + y);
                break;


            case MotionEvent.ACTION_MOVE:
                final float preY = y;//按下时的y坐标
                float nowY = ev.getY();//时时y坐标
                int deltaY = (int) (preY - nowY);//滑动距离

                // Skipping the first step keeps a stale y from an earlier gesture from making the
                // child jump.
                deltaY = isCount ? deltaY : 0;


                y = nowY;
                // 当滚动到最上或者最下时就不会再滚动，这时移动布局
                if (isNeedMove()) {
                    if (normal.isEmpty()) {
                        // 保存正常的布局位置
                        normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
                    }

                    // The child's top may never go below 0. For example, top 0 and a downward
                    // finger move of 40px gives deltaY -40 and a new top of 20. An upward move of
                    // 40px at top 0 gives -20, so the layout is not changed.
                    int inery = inner.getTop() - deltaY / 2;

                    if (inery >= 0) {

                        inner.layout(inner.getLeft(), inner.getTop() - deltaY / 2, inner.getRight(),
                                inner.getBottom() - deltaY / 2);
                    }

                }
                isCount = true;
                break;
            default:
                break;
        }

    }

    /**
     * 回缩动画
     */
    public void animation() {
        // The child's current top is its downward displacement; past topMin dp, with a callback
        // set, the method returns before restoring the layout, so normal stays set.
        topLeaght = inner.getTop();

        if (back != null && topLeaght > 0 && topLeaght > DensityUtil.dip2px(getContext(), topMin)) {
            back.finishBack();
            topLeaght = 0;
            return;
        }


        // 开启动画
        TranslateAnimation ta = new TranslateAnimation(0, 0, inner.getTop(), normal.top);
        ta.setDuration(200);
        inner.startAnimation(ta);
        // 设置回到正常的布局位置
        inner.layout(normal.left, normal.top, normal.right, normal.bottom);
        normal.setEmpty();
    }

    /**
     * 是否需要开启动画
     */
    public boolean isNeedAnimation() {
        return !normal.isEmpty();
    }

    /**
     * 是否需要移动布局
     */
    public boolean isNeedMove() {

        // offset is the largest scrollY, so 0 means the view is at the top and offset means it is
        // at the bottom.
        int offset = inner.getMeasuredHeight() - getHeight();//差量
        int scrollY = getScrollY();
        //0是顶部，后面那个是底部
        return scrollY == 0 || scrollY == offset;
    }


}
