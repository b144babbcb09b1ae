/*
 * Contract for supplying the Animator that shows or hides a given view.
 */
package com.dalmelor.exchanges.common.widgets;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
    Animator showAnimation(View view);

    Animator hideAnimation(View view);
}
