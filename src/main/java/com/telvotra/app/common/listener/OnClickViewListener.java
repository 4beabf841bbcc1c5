/*
 * View click callback that returns a boolean to its caller.
 */
package com.telvotra.app.common.listener;

import android.view.View;

public interface OnClickViewListener {
    boolean onClick(View view);
}
