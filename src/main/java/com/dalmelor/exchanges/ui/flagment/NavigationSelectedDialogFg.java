/*
 * Dialog that offers three navigation choices and reports the choice to a listener. Each click
 * calls the matching NavSelectedListener method and then dismisses the dialog; with no listener
 * set, any click only dismisses it. The listener lives in a plain field set through
 * setSelectedListener, so the caller must set it on each new instance that is shown.
 */
package com.dalmelor.exchanges.ui.flagment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmelor.exchanges.R;

public class NavigationSelectedDialogFg extends DialogFragment {

    @BindView(R.id.navigation_bdmap)
    TextView navigationBdmap;
    @BindView(R.id.navigation_txmap)
    TextView navigationTxmap;
    @BindView(R.id.navigation_amap)
    TextView navigationAmap;

    private View rootView;

    public NavigationSelectedDialogFg() {
    }

    /**
     * The arguments are an empty bundle, and nothing is read from them.
     */
    public static NavigationSelectedDialogFg newInstance() {
        Bundle args = new Bundle();
        NavigationSelectedDialogFg fragment = new NavigationSelectedDialogFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature is requested before the layout is inflated, because window features
        // must be set before content is added; since getDialog() is used, this fragment must be
        // shown as a dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_navigation_selected, container, false);
        // Binds the annotated fields and the onViewClick handler to the inflated view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.navigation_bdmap, R.id.navigation_txmap, R.id.navigation_amap})
    public void onViewClick(View view) {
        // Each branch reports the choice before dismissing, so the listener runs while the dialog
        // is still attached.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.navigation_bdmap: // 百度地图
                    listener.onSelectedBDmap();
                    dismiss();
                    break;

                case R.id.navigation_txmap: // 腾讯地图
                    listener.onSelectedTXmap();
                    dismiss();
                    break;

                case R.id.navigation_amap:  // 高德地图
                    listener.onSelectedAmap();
                    dismiss();
                    break;
            }
        } else {
            dismiss();
        }
    }

    private NavSelectedListener listener;

    /**
     * Null is accepted, and then every choice just closes the dialog.
     */
    public void setSelectedListener(NavSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface NavSelectedListener {
        void onSelectedBDmap(); // 百度地图

        void onSelectedTXmap(); // 腾讯地图

        void onSelectedAmap(); // 高德地图
    }

}
