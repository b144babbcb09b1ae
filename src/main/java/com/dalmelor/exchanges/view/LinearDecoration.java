/*
 * Reserves and paints a divider between RecyclerView rows, either vertical or horizontal. The
 * constructors choose the drawable and a thickness given in dp, which DensityUtil.dip2px turns
 * into pixels. getItemOffsets opens the gap above each row, or to the right in horizontal mode.
 * onDraw hands off to drawVertical or drawHorizontal, which paint the drawable below or beside
 * each child except the last, so the paint fills the gap opened above the next row. Left and right
 * margins inset only vertical dividers.
 */
package com.dalmelor.exchanges.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.utils.DensityUtil;

public class LinearDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
    /**
     * Read only by the base constructor, where the theme's divider supplies the starting height.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;
    private int mDividerHeight = 0;
    /**
     * Zero means the first row uses the normal gap.
     */
    private int firstDividerHeight = 0;
    /**
     * When false, the row at adapter position 0 gets no gap above it.
     */
    private boolean needShowFirst = true;
    private int mOrientation;
    private int mMarginLeft = 0;
    private int mMarginRight = 0;

    public LinearDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        mDividerHeight = mDivider.getIntrinsicHeight();
        a.recycle();

        setOrientation(VERTICAL_LIST);
        // The app's grey drawable replaces the theme drawable; the theme drawable only supplied
        // the height.
        mDivider = ContextCompat.getDrawable(context, R.drawable.linear_decoration_grey_drawable);
        mDividerHeight = DensityUtil.dip2px(context,mDividerHeight);

    }

    public LinearDecoration(Context context, int orientation) {
        this(context);
        // this(context) has already set vertical, so this call overrides it and rejects any other
        // value.
        setOrientation(orientation);
    }

    public LinearDecoration(Context context, int orientation, int dividerHeight) {
        this(context, orientation);
        // The dp value passed here replaces the height taken from the theme.
        this.mDividerHeight = DensityUtil.dip2px(context,dividerHeight);
    }

    public LinearDecoration(Context context, int orientation, int dividerHeight, @DrawableRes int idDrawable) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, idDrawable);
        this.mDividerHeight = DensityUtil.dip2px(context,dividerHeight);
    }

    public LinearDecoration(Context context, int orientation, int dividerHeight, @DrawableRes int idDrawable,boolean needShowFirst) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, idDrawable);
        this.mDividerHeight = DensityUtil.dip2px(context,dividerHeight);
        this.needShowFirst = needShowFirst;
    }

    public LinearDecoration(Context context, int orientation, int dividerHeight, @DrawableRes int idDrawable,int firstDivider) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, idDrawable);
        this.mDividerHeight = DensityUtil.dip2px(context,dividerHeight);
        // For example, dividerHeight 1 and firstDivider 10 give row 0 a 10 dp top gap and every
        // other row a 1 dp gap.
        this.firstDividerHeight = DensityUtil.dip2px(context,firstDivider);
        // This is forced to true because getItemOffsets only reads firstDividerHeight in its
        // needShowFirst branch.
        this.needShowFirst = true;
    }

    /**
     * 设置列表方向
     *
     * @param orientation 列表方向
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * Left empty on purpose: the base four-argument getItemOffsets, reached through super on the
     * last line of the override below, calls this overload. The library's default for it zeroes
     * outRect and would erase the offsets just set.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        //没用
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            if (needShowFirst) {
                // The adapter position, not the child index, picks the first row, so this holds
                // while scrolling.
                if (firstDividerHeight != 0 && parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, firstDividerHeight, 0, 0);
                } else {
                    outRect.set(0, mDividerHeight, 0, 0);
                }
            } else {
                // Position 0, and -1 for a row being removed, leave outRect as passed, so the row
                // sits flush.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.set(0, mDividerHeight, 0, 0);
                }
            }
        } else {
            // In horizontal mode the gap is the drawable's intrinsic width, set on the right edge.
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * Raw pixels with no dp conversion; only drawVertical applies these margins.
     */
    public void setmMarginLeft(int mMarginLeft) {
        this.mMarginLeft = mMarginLeft;
    }

    public void setmMarginRight(int mMarginRight) {
        this.mMarginRight = mMarginRight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    //绘制横向 item 分割线
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // Minus one skips the last attached child. With 5 children, i runs 0..3 and draws 4
        // dividers. With none, the count is -1 and the loop does not run. Nothing is drawn above
        // the first child, so a first-row gap stays empty.
        final int childCount = parent.getChildCount() - 1;
        if (childCount == 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The divider starts at the child's bottom edge, which is the top of the gap opened
            // above the next row.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            mDivider.setBounds(left + mMarginLeft, top, right - mMarginRight, bottom);
            mDivider.draw(c);
        }
    }

    //绘制纵向 item 分割线
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        // Like drawVertical, the last child is skipped, and there is no early return for a single
        // child.
        final int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            // The painted width is mDividerHeight, measured from the child's right edge plus its
            // margin.
            final int right = left + mDividerHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }


}
