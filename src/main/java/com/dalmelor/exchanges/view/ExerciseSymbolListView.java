/*
 * Callbacks, extending BaseView, for loading symbol names as strings, with a code-only failure and
 * onError.
 */
package com.dalmelor.exchanges.view;

import com.dalmelor.exchanges.base.BaseView;

import java.util.ArrayList;

public interface ExerciseSymbolListView extends BaseView {

    void getSymbolListSuccess(ArrayList<String> data);

    void getSymbolListFail(int code);

    void onError();
}
