/*
 * Attaches the four fields of StandardListAdapter.ViewHolder to their views in an item, by id and
 * type, and nulls them again on unbind.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class StandardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private StandardListAdapter.ViewHolder target;

  @UiThread
  public StandardListAdapter$ViewHolder_ViewBinding(StandardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStandardNum = Utils.findRequiredViewAsType(source, R.id.tv_standard_num, "field 'tvStandardNum'", TextView.class);
    target.tvStandardName = Utils.findRequiredViewAsType(source, R.id.tv_standard_name, "field 'tvStandardName'", TextView.class);
    target.rlStandard = Utils.findRequiredViewAsType(source, R.id.rl_standard, "field 'rlStandard'", RelativeLayout.class);
    // rvStandardItem is the nested list that the adapter fills with a row's values.
    target.rvStandardItem = Utils.findRequiredViewAsType(source, R.id.rv_standard_item, "field 'rvStandardItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four bound fields are cleared; the holder's itemShowListAdapter is left as it is.
    target.tvStandardNum = null;
    target.tvStandardName = null;
    target.rlStandard = null;
    target.rvStandardItem = null;
  }
}
