/*
 * Shows every community tag from the presenter as a checkable list and returns the checked ones to
 * the caller. Tags passed in through the "SELECTED_TAGS" extra are matched by id and pre-checked
 * when the full list arrives. The checked state lives on the CommunityTagBean objects in mTags,
 * and the click handler, getSelectTags and the confirm button all read or change that shared
 * state. Users can check at most three tags at a time.
 */
package com.dalmelor.exchanges.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.CommunityTagBean;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.presenter.SelectTagPresenter;
import com.dalmelor.exchanges.ui.adpter.SelectTagAdapter;
import com.dalmelor.exchanges.view.SelectTagView;

import java.util.ArrayList;

/**
 * <p>选择标签</p>
 *
 */
public class SelectTagActivity extends BaseActivity<SelectTagPresenter> implements SelectTagView {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.rv_select_tag)
    RecyclerView rvSelectTag;

    /**
     * This is the adapter's backing list and is only cleared and refilled. It also holds the
     * checked flags that getSelectTags reads.
     */
    private ArrayList<CommunityTagBean> mTags = new ArrayList<>();
    /**
     * The tags the caller had already selected. They are used only to set the checked flags once
     * the full list loads.
     */
    private ArrayList<CommunityTagBean> mInitTags = new ArrayList<>();

    private SelectTagAdapter mSelectTagAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_select_tag;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.select_tag);
        // The extra is optional. When present it is cast without a check to an ArrayList of tag
        // beans.
        if (getIntent().getSerializableExtra("SELECTED_TAGS") != null) {
            mInitTags.clear();
            mInitTags.addAll((ArrayList<CommunityTagBean>) getIntent().getSerializableExtra("SELECTED_TAGS"));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSelectTag.setLayoutManager(layoutManager);

        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //为RecyclerView添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.rxview_line));
        rvSelectTag.addItemDecoration(dividerItemDecoration);

        mSelectTagAdapter = new SelectTagAdapter(mTags);
        // The empty layout shows whenever mTags is empty, both before the first load and after a
        // load that failed. initListener makes it tap-to-retry.
        mSelectTagAdapter.setEmptyView(R.layout.common_list_empty);
        rvSelectTag.setAdapter(mSelectTagAdapter);
    }

    @Override
    public void initData() {
        // Also serves as the retry action for a tap on the empty layout.
        mPresenter.getAllCommunityTag("");
    }

    @Override
    public void initListener() {
        // The adapter exists only after initView, so this method depends on initView having run
        // first.
        if (mSelectTagAdapter != null) {
            mSelectTagAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Unchecking is always allowed. Checking needs fewer than three tags checked. For
                // example, with 3 checked, tapping an unchecked tag shows the limit toast, while
                // tapping a checked one drops the count to 2.
                if (mTags.get(position).isChecked() || getSelectTags().size() < 3) {
                    mTags.get(position).setChecked(!mTags.get(position).isChecked());
                    mSelectTagAdapter.notifyItemChanged(position);
                } else {
                    ToastUtil.shortToast(R.string.select_tag_max_limit);
                }
            });
        }
        if (mSelectTagAdapter.getEmptyLayout() != null) {
            // A tap on the empty view calls initData again, which reloads the full tag list.
            mSelectTagAdapter.getEmptyLayout().setOnClickListener(view -> initData());
        }
    }

    @Override
    protected SelectTagPresenter createPresenter() {
        return new SelectTagPresenter(this);
    }

    @OnClick({R.id.ll_back_layout, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                // Sends a new list of the checked beans under "TAGS". The back button instead
                // closes without setting a result.
                intent.putExtra("TAGS", getSelectTags());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void getAllCommunityTagSuccess(ArrayList<CommunityTagBean> tagList) {
        // mTags is cleared first. initTagStatus then marks the incoming beans before they are
        // added, so the redraw already shows the checks.
        mTags.clear();
        if (mInitTags != null && mInitTags.size() > 0) {
            initTagStatus(tagList);
        }
        mTags.addAll(tagList);
        mSelectTagAdapter.notifyDataSetChanged();
    }

    /**
     * The error and failure callbacks are empty. If mTags is empty the empty view remains and can
     * be tapped to retry.
     */
    @Override
    public void getAllCommunityTagError() {

    }

    @Override
    public void getAllCommunityTagFail(int code, String msg) {

    }

    /**
     * 获取选择的标签列表
     */
    private ArrayList<CommunityTagBean> getSelectTags() {
        // Builds a fresh list on every call, in the same order as mTags. The click handler also
        // uses its size for the three-tag limit.
        ArrayList<CommunityTagBean> selectTags = new ArrayList<>();
        for (CommunityTagBean tag : this.mTags) {
            if (tag.isChecked()) {
                selectTags.add(tag);
            }
        }
        return selectTags;
    }

    /**
     * 设置从上个页面传过来的选中的标签的状态
     *
     * @param tagList
     */
    private void initTagStatus(ArrayList<CommunityTagBean> tagList) {
        // Compares every passed-in tag with every loaded tag by getId(), so each loaded tag whose
        // id matches a passed-in tag gets checked. It never unchecks anything.
        for (CommunityTagBean initTag : this.mInitTags) {
            for (CommunityTagBean tag : tagList) {
                if (initTag.getId() == tag.getId()) {
                    tag.setChecked(true);
                }
            }
        }
    }
}
