/*
 * A full-screen popup for one topic. It offers share targets, paged as grids in a ViewPager, plus
 * rows to report, blacklist, manage the blacklist or delete. Which action rows show depends on
 * whether the topic's focus user is null. Tapping an action row dismisses the popup and forwards
 * the topic's ids to the OnShareListener set by the caller. Tapping a share target sends the
 * chosen app an ACTION_SEND text intent carrying a link built from the topic id, the current user
 * id and the current language.
 */
package com.dalmelor.exchanges.ui.community;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.bean.TopicListBean;
import com.dalmelor.exchanges.common.utils.GlobalVariable;
import com.dalmelor.exchanges.common.utils.MultiLanguageUtil;
import com.dalmelor.exchanges.common.widgets.viewpagerIndicator.CirclePageIndicator;
import com.dalmelor.exchanges.ui.adpter.ShareGridViewAdapter;
import com.dalmelor.exchanges.ui.adpter.SharePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 分享对话框
 */
public class SharePopWindow extends PopupWindow implements View.OnClickListener, ShareGridViewAdapter.OnShareListener {
    /**
     * The same MIME type is used both to find targets and to send, so every listed activity
     * accepts the intent it is later sent.
     */
    private static final String SHARE_TYPE = "text/plain";
    private View vwTran;
    private ViewPager vpShare;
    private CirclePageIndicator vpIndicator;
    private TextView tvReport, tvDelete, tvCancel, tvBlacklist, tvBlackMine, tvBlackOthers;
    private LinearLayout llOthers, llMine, llRoot;
    private SharePagerAdapter mShareAdapter;
    private OnShareListener mOnShareListener;

    /**
     * The page count is set by setSharePlatforms from mList's size and mPageSize.
     */
    private int mTotalPage;
    private int mPageSize = 5;
    /**
     * One grid view per page. SharePagerAdapter is given this same list, so it is refilled in
     * place and then notified.
     */
    private List<View> mViewPagerList = new ArrayList<>();
    /**
     * The share targets left after getShareActivities has filtered them.
     */
    private List<ResolveInfo> mList = new ArrayList<>();

    private Context mContext;
    private TopicListBean mTopicListBean;
    private boolean mIsMine;

    /**
     * mIsMine and mList must be set before initView, which reads them to pick the visible rows and
     * build the pages. initListener comes last because it uses the views that initView found.
     */
    public SharePopWindow(Context context, TopicListBean topicListBean) {
        super(context);
        this.mContext = context;
        this.mTopicListBean = topicListBean;
        // A topic with no focus user counts as the viewer's own, which shows the delete row in
        // place of report and blacklist.
        this.mIsMine = topicListBean.getFocusUser() == null;
        this.mList.clear();
        this.mList.addAll(getShareActivities(mContext));
        initView();
        initListener();
    }

    private void initView() {
        /*获取LayoutInflater实例*/
        LayoutInflater mLayoutInflaterInstance = LayoutInflater.from(mContext);
        /*调用inflate()方法获取主布局文件中定义的View*/
        View view = mLayoutInflaterInstance.inflate(R.layout.pw_share, null);

        /*设置PopupWindow弹出窗体的宽*/
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        /*设置PopupWindow弹出窗体的高*/
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable());
        /*软键盘弹出时调整窗体大小*/
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        /*点击返回键PopupWindow消失*/
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        /*设置PopupWindow的View*/
        this.setContentView(view);
        // PopupWindow的View
        vwTran = view.findViewById(R.id.vw_tran);
        vpShare = view.findViewById(R.id.vp_share);
        vpIndicator = view.findViewById(R.id.vp_indicator);
        tvReport = view.findViewById(R.id.tv_report);
        tvBlacklist = view.findViewById(R.id.tv_blacklist);
        llOthers = view.findViewById(R.id.ll_others);
        tvDelete = view.findViewById(R.id.tv_delete);
        llMine = view.findViewById(R.id.ll_mine);
        tvCancel = view.findViewById(R.id.tv_cancel);
        llRoot = view.findViewById(R.id.ll_root);
        tvBlackMine = view.findViewById(R.id.tv_blacklist_mine);
        tvBlackOthers = view.findViewById(R.id.tv_blacklist_others);

        // Exactly one of the two action groups is visible, chosen by mIsMine.
        llMine.setVisibility(mIsMine ? View.VISIBLE : View.GONE);
        llOthers.setVisibility(mIsMine ? View.GONE : View.VISIBLE);
        // If the blacklist flag is null, the layout's own text stays. A flag of 1 shows the remove
        // text, and any other value shows the add text.
        if (null != mTopicListBean.getIsBlack()) {
            tvBlacklist.setText(mTopicListBean.getIsBlack() == 1 ? mContext.getString(R.string.remove_from_blacklist) : mContext.getString(R.string.pull_into_blacklist));
        }

        // The adapter and the indicator are attached while the page list is still empty.
        // setSharePlatforms fills the list afterwards and then notifies both.
        mShareAdapter = new SharePagerAdapter(mContext, mViewPagerList);
        vpShare.setAdapter(mShareAdapter);
        vpIndicator.setViewPager(vpShare);
        setSharePlatforms(mContext);
    }

    private void initListener() {
        tvReport.setOnClickListener(this);
        tvBlacklist.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvBlackMine.setOnClickListener(this);
        tvBlackOthers.setOnClickListener(this);
    }

    /**
     * 显示popWindow
     **/
    @Override
    public void showAsDropDown(View parent) {
        try {
            // From API 24 the popup is offset by the anchor's screen position plus its height. For
            // example, an anchor at x 0, y 300 with height 100 gives offsets 0 and 400 with bottom
            // gravity. Below API 24 both offsets are 0.
            if (Build.VERSION.SDK_INT >= 24) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                this.showAtLocation(parent, Gravity.BOTTOM, location[0], location[1] + parent.getHeight());
            } else {
                this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            // Any error while showing the popup is only printed, and the popup stays hidden.
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // On API 16 and below the real dismiss is posted to a Handler instead of running at once.
        if (Build.VERSION.SDK_INT <= 16) {
            dismiss4Pop();
        } else {
            super.dismiss();
        }
    }


    /**
     * Android 4.1 及以下版本
     **/
    private void dismiss4Pop() {
        // SharePopWindow.super reaches PopupWindow's dismiss directly, skipping the override above
        // so that it does not call itself again.
        new Handler().post(() -> SharePopWindow.super.dismiss());
    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View v) {
        // The popup is dismissed before any action is sent, for every clicked row, including
        // cancel.
        dismiss();
        switch (v.getId()) {
            // 举报
            case R.id.tv_report:
                if (null != mOnShareListener) {
                    mOnShareListener.onReport(mTopicListBean.getCreateId(), mTopicListBean.getId());
                }
                break;
            // 拉入、拉出黑名单
            case R.id.tv_blacklist:
                if (null != mOnShareListener && null != mTopicListBean.getIsBlack()) {
                    // The boolean asks for the opposite of the current state. For example, isBlack
                    // 1 sends false to remove the user, and 0 sends true to add them. A null flag
                    // sends nothing.
                    mOnShareListener.onBlacklist(mTopicListBean.getCreateId(), mTopicListBean.getIsBlack() != 1);
                }
                break;
            // 管理黑名单
            case R.id.tv_blacklist_mine:
            // The own-topic and others'-topic manage rows both lead to the same listener call.
            case R.id.tv_blacklist_others:
                if (null != mOnShareListener) {
                    mOnShareListener.managerBlackList();
                }
                break;
            // 删除
            case R.id.tv_delete:
                if (null != mOnShareListener) {
                    mOnShareListener.onDelete(mTopicListBean.getId());
                }
                break;
            // 取消
            case R.id.tv_cancel:
                break;
            default:
                break;
        }
    }

    /**
     * 分享第三方应用
     *
     * @param resolveInfo
     */
    @Override
    public void onShare(ResolveInfo resolveInfo) {
        dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Targets the chosen activity directly by package and class, so no chooser dialog appears.
        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        intent.setType(SHARE_TYPE);

        String shareIp = "https://www.app.example";
        StringBuilder linkBuilder = new StringBuilder();
        linkBuilder.append(shareIp);
        linkBuilder.append("/share/talk/");
        linkBuilder.append(mTopicListBean.getId());
        linkBuilder.append("/");
        // The link ends with the topic id, the current user's id from GlobalVariable, and the
        // language from MultiLanguageUtil as an i18n query parameter.
        linkBuilder.append(GlobalVariable.getUserInfo().getInfo().getUserId());
        linkBuilder.append("?i18n=" + MultiLanguageUtil.getCurrentLanguage());
        String linkUrl = linkBuilder.toString();

        // The sent text is the literal prefix "shareText#" followed by the link.
        intent.putExtra(Intent.EXTRA_TEXT, "shareText#" + linkUrl);
        mContext.startActivity(intent);
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.mOnShareListener = onShareListener;
    }

    /**
     * 只保留支持的分享应用
     */
    private static List<ResolveInfo> getShareActivities(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(SHARE_TYPE);
        PackageManager packageManager = context.getPackageManager();
        // Lists every activity on the device that accepts a plain-text ACTION_SEND, before
        // filtering.
        List<ResolveInfo> initList = packageManager.queryIntentActivities(intent, 0);

        List<ResolveInfo> resolveInfoList = new ArrayList<>();
        for (ResolveInfo resolveInfo : initList) {
            // Keeps an entry only if its package or activity name matches at least one of the
            // listed names. The listed activity is dropped when Build.MODEL equals the given model
            // string.
            if (!(!resolveInfo.activityInfo.packageName.equals("com.facebook.katana")
                    && !resolveInfo.activityInfo.packageName.equals("com.google.android.apps.plus")
                    && !resolveInfo.activityInfo.packageName.equals("com.facebook.orca")
                    && !resolveInfo.activityInfo.packageName.contains("whatsapp")
                    && !resolveInfo.activityInfo.packageName.equals("com.sina.weibo")
                    && !resolveInfo.activityInfo.packageName.equals("com.zhihu.android")
                    && !resolveInfo.activityInfo.packageName.equals("com.instagram.android")
                    && !resolveInfo.activityInfo.packageName.equals("org.telegram.messenger")
                    && !resolveInfo.activityInfo.packageName.equals("com.twitter.android")
                    && !resolveInfo.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareImgUI")
                    && !resolveInfo.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")
                    && !resolveInfo.activityInfo.name.equals("com.sina.weibo.composerinde.ComposerDispatchActivity")
                    && !resolveInfo.activityInfo.name.equals("com.sina.weibo.story.publisher.StoryDispatcher")
                    && !resolveInfo.activityInfo.name.equals("com.sina.weibo.weiyou.share.WeiyouShareDispatcher")
                    || ("HMA-AL00".equals(Build.MODEL) && resolveInfo.activityInfo.name.equals("com.zhihu.android.app.ui.activity.share.ShareToFeedActivity")))) {
                resolveInfoList.add(resolveInfo);
            }
        }

        return resolveInfoList;
    }

    private void setSharePlatforms(Context context) {
        // Rounds up, so that a part-filled last page still gets a page. For example, 12 targets at
        // 5 per page give 3 pages, and 0 targets give none.
        mTotalPage = (int) Math.ceil(mList.size() * 1.0 / mPageSize);
        this.mViewPagerList.clear();
        for (int i = 0; i < mTotalPage; i++) {
            View gridView = View.inflate(context, R.layout.item_share_grid, null);
            // Each page adapter gets the whole list together with its page index and the page
            // size.
            ShareGridViewAdapter adapter = new ShareGridViewAdapter(context, mList, i, mPageSize);
            ((GridView)gridView).setSelector(new ColorDrawable(Color.TRANSPARENT));
            // Page grids report the chosen target back to this popup's onShare.
            adapter.setOnShareListener(this);
            ((GridView) gridView).setAdapter(adapter);
            this.mViewPagerList.add(gridView);
        }
        // Both the pager adapter and the indicator are notified so that they pick up the new
        // pages.
        mShareAdapter.notifyDataSetChanged();
        this.vpIndicator.notifyDataSetChanged();
    }

    /**
     * The callbacks get the ids taken from the topic bean. onBlacklist's boolean is true when the
     * user should be added to the blacklist.
     */
    public interface OnShareListener {
        void onBlacklist(String userId, boolean isBlackList);

        void onDelete(String topicId);

        void onReport(String userId, String topicId);

        void managerBlackList();
    }
}
