/*
 * Lets the user pick one user from a searchable list and hands the chosen bean back to the calling
 * screen. On start it shows a default list, taken from a JSON cache in shared preferences or, if
 * the cache is empty or unreadable, requested from the presenter. Typing text asks the presenter
 * to search, and clearing the text restores the default list. The presenter reports back through
 * the SearchUsersView callbacks. Every path rewrites mUserList in place, because the adapter
 * displays that same list instance. Tapping a row returns that row's bean as the result and closes
 * the screen.
 */
package com.dalmelor.exchanges.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.SearchNickNameBean;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.presenter.SearchUsersPresenter;
import com.dalmelor.exchanges.ui.adpter.SearchUsersAdapter;
import com.dalmelor.exchanges.view.SearchUsersView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>@用户-搜索用户</p>
 *
 */
public class SearchUsersActivity extends BaseActivity<SearchUsersPresenter> implements SearchUsersView {

    /**
     * The three view fields are filled by SearchUsersActivity_ViewBinding, so they are null until
     * binding has run.
     */
    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.rv_users)
    RecyclerView rvUsers;

    /**
     * This is the adapter's own backing list, so code only clears and refills it and never
     * reassigns it. A new list object would not be seen by the adapter.
     */
    private ArrayList<SearchNickNameBean> mUserList = new ArrayList<>();
    /**
     * Keeps the default list apart from the shown list, so that search results replacing mUserList
     * can be undone when the search box is emptied.
     */
    private ArrayList<SearchNickNameBean> mDefaultUserList = new ArrayList<>();
    private SearchUsersAdapter mSearchUsersAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.act_search_users;
    }

    @Override
    public void initView() {
        txvTitleContent.setText(R.string.at_sb);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvUsers.setLayoutManager(layoutManager);

        // The adapter is given mUserList itself, which is why each update below ends with
        // notifyDataSetChanged.
        mSearchUsersAdapter = new SearchUsersAdapter(mUserList);
        rvUsers.setAdapter(mSearchUsersAdapter);
    }

    @Override
    public void initData() {
        // 优先使用缓存的默认用户列表
        String cacheDefaultList = ShareprefUtils.getString(this, "KEY_CAN_AT_DEFAULT_USER", "");
        // A missing cache falls back to the default "" and trim() makes whitespace-only values
        // count as empty too. Both cases request the list from the server.
        if (TextUtils.isEmpty(cacheDefaultList.trim())) {
            // 请求接口数据
            mPresenter.getDefaultUserList();
        } else {
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // SearchNickNameBean objects rather than untyped maps.
                Type typeToken = new TypeToken<List<SearchNickNameBean>>() {
                }.getType();
                ArrayList<SearchNickNameBean> cacheList = new Gson().fromJson(cacheDefaultList, typeToken);
                // A null parse result or an empty cached array changes nothing and sends no
                // request, so the screen starts with an empty list.
                if (cacheList != null && cacheList.size() > 0) {
                    mDefaultUserList.clear();
                    mDefaultUserList.addAll(cacheList);
                    mUserList.clear();
                    mUserList.addAll(mDefaultUserList);
                    mSearchUsersAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // 请求接口数据
                mPresenter.getDefaultUserList();
            }
        }
    }

    @Override
    public void initListener() {
        // The position indexes mUserList, so the returned bean is whichever list is currently
        // shown, either the defaults or the search results.
        mSearchUsersAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("USER", mUserList.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 清空过滤文字恢复默认推荐列表
                if (TextUtils.isEmpty(editable.toString())) {
                    mUserList.clear();
                    mUserList.addAll(mDefaultUserList);
                    mSearchUsersAdapter.notifyDataSetChanged();
                } else {
                    mPresenter.searchNickName(editable.toString());
                }
            }
        });
    }

    /**
     * Closes without calling setResult, so the caller receives no "USER" extra.
     */
    @OnClick({R.id.ll_back_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * The presenter is given this activity as its SearchUsersView, and its results arrive through
     * the callbacks below.
     */
    @Override
    protected SearchUsersPresenter createPresenter() {
        return new SearchUsersPresenter(this);
    }

    @Override
    public void searchNickNameSuccess(ArrayList<SearchNickNameBean> nickNameList) {
        // Search results replace only the shown list. mDefaultUserList is kept, so clearing the
        // box later brings the defaults back.
        mUserList.clear();
        mUserList.addAll(nickNameList);
        mSearchUsersAdapter.notifyDataSetChanged();
    }

    /**
     * The search error and failure callbacks are empty, so the previously shown list stays as it
     * is.
     */
    @Override
    public void searchNickNameError() {

    }

    @Override
    public void searchNickNameFail(int code, String msg) {

    }

    /**
     * The list is saved as JSON under the same key that initData reads, so later openings of this
     * screen use the cache and skip the request.
     */
    @Override
    public void getDefaultUserListSuccess(ArrayList<SearchNickNameBean> nickNameList) {
        // The cache and mDefaultUserList are updated here. The shown list is refreshed only while
        // the search box is empty, so search results are not replaced.
        ShareprefUtils.saveString(this, "KEY_CAN_AT_DEFAULT_USER", GsonUtils.createJsonStr(nickNameList));
        mDefaultUserList.clear();
        mDefaultUserList.addAll(nickNameList);
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            mUserList.clear();
            mUserList.addAll(mDefaultUserList);
            mSearchUsersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The default-list error and failure callbacks are empty. Without a cache the list stays empty
     * until a search returns results.
     */
    @Override
    public void getDefaultUserListError() {

    }

    @Override
    public void getDefaultUserListFail(String msg) {

    }
}
