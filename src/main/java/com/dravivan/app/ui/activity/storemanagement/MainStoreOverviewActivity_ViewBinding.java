/*
 * Binds MainStoreOverviewActivity's thirteen @BindView fields to views by id and clears them on
 * unbind. The one-argument form searches the window's decor view. The two-argument form searches a
 * given root and holds the activity in target until unbind releases it.
 */
package com.dravivan.app.ui.activity.storemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.NoScrollListView;

public class MainStoreOverviewActivity_ViewBinding implements Unbinder {
  private MainStoreOverviewActivity target;

  @UiThread
  public MainStoreOverviewActivity_ViewBinding(MainStoreOverviewActivity target) {
    // Because the root is getDecorView, this constructor only finds views once the activity's
    // content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainStoreOverviewActivity_ViewBinding(MainStoreOverviewActivity target, View source) {
    this.target = target;

    // Every field is required: a missing id, or a view of another class, makes the lookup fail
    // with the quoted field name in the error. Here shop_lv must be a NoScrollListView, while
    // SelectShopActivity binds the same id as a ListView.
    target.iv_set = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'iv_set'", ImageView.class);
    target.gr_tab = Utils.findRequiredViewAsType(source, R.id.gr_tab, "field 'gr_tab'", RadioGroup.class);
    target.shop_lv = Utils.findRequiredViewAsType(source, R.id.shop_lv, "field 'shop_lv'", NoScrollListView.class);
    target.tv_totalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_totalRevenue, "field 'tv_totalRevenue'", TextView.class);
    target.tv_validOrder = Utils.findRequiredViewAsType(source, R.id.tv_validOrder, "field 'tv_validOrder'", TextView.class);
    target.tv_grossProfit = Utils.findRequiredViewAsType(source, R.id.tv_grossProfit, "field 'tv_grossProfit'", TextView.class);
    target.tv_memberCharge = Utils.findRequiredViewAsType(source, R.id.tv_memberCharge, "field 'tv_memberCharge'", TextView.class);
    target.tv_beforeToday = Utils.findRequiredViewAsType(source, R.id.tv_beforeToday, "field 'tv_beforeToday'", TextView.class);
    target.tv_beforeGrossProfit = Utils.findRequiredViewAsType(source, R.id.tv_beforeGrossProfit, "field 'tv_beforeGrossProfit'", TextView.class);
    target.tv_beforeValidOrder = Utils.findRequiredViewAsType(source, R.id.tv_beforeValidOrder, "field 'tv_beforeValidOrder'", TextView.class);
    target.tv_beforeMemberCharge = Utils.findRequiredViewAsType(source, R.id.tv_beforeMemberCharge, "field 'tv_beforeMemberCharge'", TextView.class);
    target.btn_allShopSet = Utils.findRequiredViewAsType(source, R.id.btn_allShopSet, "field 'btn_allShopSet'", Button.class);
    target.tv_refresh_time = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tv_refresh_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method clear this.target first, so a second unbind finds null and
    // throws instead of nulling fields of a released activity.
    MainStoreOverviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so a later presenter callback reaching
    // updateUI would throw NullPointerException.
    target.iv_set = null;
    target.gr_tab = null;
    target.shop_lv = null;
    target.tv_totalRevenue = null;
    target.tv_validOrder = null;
    target.tv_grossProfit = null;
    target.tv_memberCharge = null;
    target.tv_beforeToday = null;
    target.tv_beforeGrossProfit = null;
    target.tv_beforeValidOrder = null;
    target.tv_beforeMemberCharge = null;
    target.btn_allShopSet = null;
    target.tv_refresh_time = null;
  }
}
