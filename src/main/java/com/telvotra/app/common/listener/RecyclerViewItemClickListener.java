/*
 * Click callback for a RecyclerView item, given its view and position.
 */
package com.telvotra.app.common.listener;

import android.view.View;

public interface RecyclerViewItemClickListener {

    void onItemClick(View view, int pos);
}
