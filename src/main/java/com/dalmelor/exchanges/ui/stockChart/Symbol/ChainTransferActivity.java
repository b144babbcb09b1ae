/*
 * Shows a list of chain transfer entries for a symbol and copies tapped text from that list to the
 * clipboard. initView reads SYMBOL_STR and a JSON TRANSFER_LIST from the launching intent. It
 * parses the list into mTransferList and passes that list, with the symbol, to
 * ChainTransferAdapter, registering this activity as the adapter's CopyListener. Short and long
 * copy callbacks both use the clipboard manager fetched at the end of initView, so initView must
 * run before any copy event.
 */
package com.dalmelor.exchanges.ui.stockChart.Symbol;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.base.BasePresenter;
import com.dalmelor.exchanges.bean.ChainTransferBean;
import com.dalmelor.exchanges.common.interfaces.CopyListener;
import com.dalmelor.exchanges.common.utils.GsonUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.ui.adpter.ChainTransferAdapter;
import com.dalmelor.exchanges.view.ChainTransferView;

import java.util.ArrayList;

public class ChainTransferActivity extends BaseActivity implements CopyListener {


    private ChainTransferAdapter mChainTransferAdapter;
    private String mSymbolStr;
    /**
     * Filled once in initView; the adapter is given this same list object.
     */
    private ArrayList<ChainTransferBean> mTransferList = new ArrayList<>();

    /**
     * Assigned in initView; the copy callbacks dereference it without a null check.
     */
    private ClipboardManager cm;
    private ClipData mClipData;

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;

    @BindView(R.id.rv_transfer_account)
    RecyclerView rvTransferAccount;


    /**
     * Only the back layout is bound here, and it simply closes the activity.
     */
    @OnClick({R.id.ll_back_layout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout:
                finish();
                break;

        }
    }

    @Override
    public void initView() {

        mSymbolStr = getIntent().getStringExtra("SYMBOL_STR");
        // The title formats R.string.chain_transfer with the symbol extra.
        txvTitleContent.setText(getString(R.string.chain_transfer,getIntent().getStringExtra("SYMBOL_STR")));

        // The intent must carry TRANSFER_LIST as JSON that GsonUtils can turn into
        // ChainTransferBean items.
        mTransferList.addAll(GsonUtils.changeGsonToList(getIntent().getStringExtra("TRANSFER_LIST"),ChainTransferBean.class));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvTransferAccount.setLayoutManager(manager);
        mChainTransferAdapter = new ChainTransferAdapter(mTransferList,mSymbolStr);
        mChainTransferAdapter.setCopyListener(this);
        rvTransferAccount.setAdapter(mChainTransferAdapter);

        // Gets a handle to the clipboard service.
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.act_chain_transfer;
    }

    @Override
    protected BasePresenter<ChainTransferView> createPresenter() {
        return null;
    }

    @Override
    public void onClickCopy(String text){
        if (!TextUtils.isEmpty(text)){
            mClipData = ClipData.newPlainText("Label",text);
            cm.setPrimaryClip(mClipData);
            ToastUtil.shortToast(R.string.copy_success);
        }
    }

    @Override
    public void onLongClickCopy(String text) {
        if (!TextUtils.isEmpty(text)){
            mClipData = ClipData.newPlainText("Label",text);
            cm.setPrimaryClip(mClipData);
            ToastUtil.shortToast(R.string.copy_success);
        }
    }
}
