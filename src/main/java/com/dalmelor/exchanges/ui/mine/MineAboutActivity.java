/*
 * Shows the installed version on an about screen and checks whether a newer version exists, using
 * a locally stored version record first and the network only when asked. checkVersion picks one of
 * three paths: show the stored record quietly, reuse an earlier online result, or start a request
 * through the presenter. The presenter's replies (versionSuccess with a non-empty list,
 * versionFail and onError) all end in showCheckResult, which shows or hides the update marker and,
 * for online results only, gives a toast or opens the update dialog. Two flags carry state between
 * calls: mCheckingOnline blocks overlapping requests and isCheckOnlineSuccess lets later checks
 * reuse the first successful reply. The dialog reports back through updateVersion and
 * updateCancle.
 */
package com.dalmelor.exchanges.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.base.BaseActivity;
import com.dalmelor.exchanges.bean.PushMessageBean;
import com.dalmelor.exchanges.bean.VersionBean;
import com.dalmelor.exchanges.common.interfaces.UpdateVersionFace;
import com.dalmelor.exchanges.common.utils.AppUtils;
import com.dalmelor.exchanges.common.utils.ShareprefUtils;
import com.dalmelor.exchanges.common.utils.ToastUtil;
import com.dalmelor.exchanges.common.utils.Tools;
import com.dalmelor.exchanges.common.utils.download.ApkDownloadManager;
import com.dalmelor.exchanges.presenter.VersionPresenter;
import com.dalmelor.exchanges.ui.view.UpdateVersionDialog;
import com.dalmelor.exchanges.view.VersionView;

import java.util.ArrayList;

public class MineAboutActivity extends BaseActivity<VersionPresenter> implements VersionView, UpdateVersionFace {

    @BindView(R.id.txv_title_content)
    TextView txvTitleContent;//关于

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.txv_update)
    ImageView txvUpdate;

    private UpdateVersionDialog mUpdateVersionDialog;

    private VersionBean mVersionBean;

    /**
     * Set after any online reply reaches versionSuccess, even one with an empty list. A later
     * forced check then uses the record in hand instead of asking the network again.
     */
    private boolean isCheckOnlineSuccess;
    /**
     * True from the moment a request starts until showCheckResult runs or an empty success list
     * arrives. While it is set, further forced checks only show a wait toast.
     */
    private boolean mCheckingOnline;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_about;
    }

    @Override
    public void initView() {
        enableSwipeFlag = true;
        txvTitleContent.setText(getResources().getString(R.string.about));
        tvVersion.setText(getString(R.string.version_number, AppUtils.getVersionName(this)));
        setLoadingViewResId(R.drawable.mine_activity_loading_progress);
    }

    @Override
    protected VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    public void initData() {
        // The startup check is not forced. With a stored record, the marker is set silently, with
        // no dialog and no toast. With no stored record, it goes online.
        checkVersion(false);
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.ll_back_layout, R.id.ll_check_new_version, R.id.ll_official_website,
             R.id.ll_scan_qr_code_download, R.id.ll_contact_us})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_layout://返回
                finish();
                break;
            case R.id.ll_check_new_version://检查新版本
                // A forced check skips the quiet stored-record path, so the user always gets a
                // toast or the dialog.
                checkVersion(true);
                break;
            case R.id.ll_official_website://官网
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.official-site.example"));
                startActivity(intent);
                break;
            case R.id.ll_scan_qr_code_download:// 扫码下载
                openActivity(MineQrCodeDownloadActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Example: with force=false and a stored record, showCheckResult(record, false) runs and only
     * updates the marker. With force=true after a successful online reply, the same record is
     * shown with fromOnline=true, so the dialog or the latest-version toast appears again.
     * Otherwise a request starts, unless one is already pending.
     */
    private void checkVersion(boolean force) {
        // mVersionBean is overwritten with whatever Tools.getJsonToList returns on every call. Any
        // record held from an earlier reply is replaced before the checks below.
        mVersionBean = Tools.getJsonToList(this);
        if (!force && mVersionBean != null) {//使用缓存数据更新界面
            showCheckResult(mVersionBean, false);
            return;
        }
        if (isCheckOnlineSuccess && mVersionBean != null) {//已请求联网更新并成功，使用联网返回更新界面
            showCheckResult(mVersionBean, true);
            return;
        }
        if (mCheckingOnline) {//若正在请求则不再处理
            ToastUtil.shortToast(R.string.check_version_wait);
        } else {
            mCheckingOnline = true;
            if (mPresenter != null) {
                // The reply comes back through versionSuccess, versionFail or onError.
                mPresenter.version(true);//进行联网更新请求
            }
        }
    }

    /**
     * The pending flag is cleared before the isFinishing check, so the flag is reset even when the
     * screen is closing. Example: remote code 12 against installed 10 makes the marker visible
     * and, if online, opens the dialog. Remote 10 against installed 10 hides the marker and, if
     * online, shows the latest-version toast.
     */
    private void showCheckResult(VersionBean version, boolean fromOnline) {
        mCheckingOnline = false;
        if (isFinishing()) {
            return;
        }
        // Views are changed only inside runOnUiThread, so presenter callbacks can call this method
        // from any thread.
        runOnUiThread(() -> {
            if (version != null) {
                int versionCode = version.getVersioncode();
                if (versionCode > AppUtils.getVersionCode(this)) {
                    txvUpdate.setVisibility(View.VISIBLE);
                    if (fromOnline) {
                        // No second update offer is made while ApkDownloadManager reports a
                        // download in progress.
                        if (ApkDownloadManager.getInstance().isDownloading()) {
                            ToastUtil.shortToast(R.string.apk_downloading);
                        } else {
                            showDialog(version);
                        }
                    }
                } else {
                    txvUpdate.setVisibility(View.GONE);
                    if (fromOnline) {
                        ToastUtil.shortToast(R.string.is_latest_version);
                    }
                }
            } else {
                txvUpdate.setVisibility(View.GONE);
                if (fromOnline) {
                    ToastUtil.shortToast(R.string.check_version_fail);
                }
            }
        });
    }

    /**
     * 设置版本更新信息
     */
    private void showDialog(VersionBean dataBean) {
        //记录最后一次显示时间
        ShareprefUtils.saveString(MineAboutActivity.this, "KEY_UPDATE_INFO_SHOW_TIME", Tools.currentTime());
        // The dialog is created once and reused. Its content and listener are set again before
        // every show.
        if (mUpdateVersionDialog == null) {
            mUpdateVersionDialog = UpdateVersionDialog.createDialog(this);
        }
        mUpdateVersionDialog.setContent(dataBean.getContent());
        mUpdateVersionDialog.setUpdateVersionFace(this);

        // The button label changes only when upgrade equals "2". Any other value keeps the
        // dialog's own label.
        if ("2".equals(dataBean.getUpgrade())) {
            mUpdateVersionDialog.setUpdateName(getString(R.string.update_immediately));
        }
        mUpdateVersionDialog.show();
    }

    @Override
    public void updateVersion() {
        // A download starts only for a non-empty app URL. The dialog is dismissed either way.
        if (!TextUtils.isEmpty(mVersionBean.getUrlApp())) {
            downloadApk(mVersionBean.getUrlApp());
        }

        if (mUpdateVersionDialog != null) {
           mUpdateVersionDialog.dismiss();
        }
    }

    @Override
    public void updateCancle() {
        if (mUpdateVersionDialog != null) {
            mUpdateVersionDialog.dismiss();
        }
    }

    @Override
    public void versionSuccess(ArrayList<VersionBean> versionList) {
        // Only the first element drives the screen, but the whole list is stored as JSON under the
        // "Version" key. An empty or null list just clears the pending flag, with no toast.
        // isCheckOnlineSuccess is then set in both cases.
        if (versionList != null && versionList.size() > 0) {
            mVersionBean = versionList.get(0);
            ShareprefUtils.saveString(MineAboutActivity.this, "Version", new Gson().toJson(versionList));
            showCheckResult(mVersionBean, true);
        } else {
            mCheckingOnline = false;
        }
        //更新请求返回成功时设置标识为true，以便后续请求检查更新直接使用缓存
        isCheckOnlineSuccess = true;
    }

    @Override
    public void versionFail(int errorCode) {
        // A null record hides the marker and, since fromOnline is true, shows the check-failed
        // toast.
        showCheckResult(null, true);
    }

    @Override
    public void onError() {
        showCheckResult(null, true);
    }

    /**
     * This and the remaining VersionView callbacks are left empty because this screen does not use
     * them.
     */
    @Override
    public void getSupportMsgSuccess(String msg) {

    }

    @Override
    public void getSupportMsgFail(String msg) {

    }

    @Override
    public void pushMessageSuccess(PushMessageBean HttpResponseResult) {

    }

    @Override
    public void pushMessageFail(int errorCode) {

    }

    /**
     * 重新登录
     */
    @Override
    public void logout() {

    }

    @Override
    public void keepActiveSuccess(String result) {

    }

    @Override
    public void keepActiveFail(int errorCode) {

    }

}
