/*
 * Connects the views of one member list row to the fields of `MemberListAdapter.ViewHolder`, and
 * clears them again on `unbind`.
 */
package com.dravivan.app.ui.adapter.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravivan.print.R;

public class MemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberListAdapter.ViewHolder target;

  @UiThread
  public MemberListAdapter$ViewHolder_ViewBinding(MemberListAdapter.ViewHolder target, View source) {
    this.target = target;

    // `tv_name` is looked up through `com.dravivan.print.R`, while every other id comes from
    // `com.telvotra.app.ui.R`. Each required lookup throws if the view is absent or of another
    // type, and names the quoted field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.viewLongLine2 = Utils.findRequiredView(source, com.telvotra.app.ui.R.id.view_long_line2, "field 'viewLongLine2'");
    target.viewShortLine = Utils.findRequiredView(source, com.telvotra.app.ui.R.id.view_short_line, "field 'viewShortLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once, so a second `unbind` throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLevel = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.viewLongLine2 = null;
    target.viewShortLine = null;
  }
}
