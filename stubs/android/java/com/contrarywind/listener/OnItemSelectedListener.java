/*
 * A small replacement for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener,
 * written for this project: told the index a WheelView's user has moved to.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
