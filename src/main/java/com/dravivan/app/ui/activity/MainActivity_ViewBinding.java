/*
 * Binds views from MainActivity's layout to that activity's fields, and later clears them. The
 * constructor finds each view by id under a root view and stores it in the matching field on the
 * activity. unbind sets the same fields back to null and drops the target reference, so each
 * binding can be undone only once. The one-argument constructor uses the window's decor view as
 * the root.
 */
package com.dravivan.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards, which marks this binding as already cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, fails with an exception
    // whose message names the quoted field.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    target.iv_set = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'iv_set'", ImageView.class);
    target.tv_ytdmoney = Utils.findRequiredViewAsType(source, R.id.tv_ytdmoney, "field 'tv_ytdmoney'", TextView.class);
    target.tv_ytd_transactionumber = Utils.findRequiredViewAsType(source, R.id.tv_ytd_transactionumber, "field 'tv_ytd_transactionumber'", TextView.class);
    target.rl_businessmodlue = Utils.findRequiredViewAsType(source, R.id.rl_businessmodlue, "field 'rl_businessmodlue'", RelativeLayout.class);
    target.rl_storemanagement = Utils.findRequiredViewAsType(source, R.id.rl_storemanagement, "field 'rl_storemanagement'", RelativeLayout.class);
    target.rl_set = Utils.findRequiredViewAsType(source, R.id.rl_set, "field 'rl_set'", RelativeLayout.class);
    target.authorization_code_tv = Utils.findRequiredViewAsType(source, R.id.authorization_code_tv, "field 'authorization_code_tv'", TextView.class);
    target.select_branch_shop_tv = Utils.findRequiredViewAsType(source, R.id.select_branch_shop_tv, "field 'select_branch_shop_tv'", TextView.class);
    target.tv_agentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tv_agentName'", TextView.class);
    target.iv_agentLogo = Utils.findRequiredViewAsType(source, R.id.iv_agentLogo, "field 'iv_agentLogo'", CircleImageView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // Bound as a plain View with no type check, unlike the fields above.
    target.view_segmentation = Utils.findRequiredView(source, R.id.view_segmentation, "field 'view_segmentation'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so an exception thrown below still leaves the
    // binding marked as cleared.
    this.target = null;

    // Nulling these fields means the activity stops holding references to these views once it is
    // unbound.
    target.swipeContainer = null;
    target.iv_msg = null;
    target.iv_set = null;
    target.tv_ytdmoney = null;
    target.tv_ytd_transactionumber = null;
    target.rl_businessmodlue = null;
    target.rl_storemanagement = null;
    target.rl_set = null;
    target.authorization_code_tv = null;
    target.select_branch_shop_tv = null;
    target.tv_agentName = null;
    target.iv_agentLogo = null;
    target.rl_top = null;
    target.view_segmentation = null;
  }
}
