/*
 * Generated ButterKnife binder that finds the activity's three tab radio buttons, their group and
 * the ViewPager by id and assigns them to the activity's fields. No click handlers are attached
 * here, so unbind() only nulls those fields. It throws if called a second time.
 */
package com.dravivan.app.ui.activity.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class PrinterGoodsSettingActivity_ViewBinding implements Unbinder {
  private PrinterGoodsSettingActivity target;

  @UiThread
  public PrinterGoodsSettingActivity_ViewBinding(PrinterGoodsSettingActivity target) {
    // Looks views up under the window's decor view, so the content layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterGoodsSettingActivity_ViewBinding(PrinterGoodsSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, naming the field
    // from the quoted text.
    target.rbShopGoods = Utils.findRequiredViewAsType(source, R.id.rb_shop_goods, "field 'rbShopGoods'", RadioButton.class);
    target.rbEleGoods = Utils.findRequiredViewAsType(source, R.id.rb_ele_goods, "field 'rbEleGoods'", RadioButton.class);
    target.rbMtGoods = Utils.findRequiredViewAsType(source, R.id.rb_mt_goods, "field 'rbMtGoods'", RadioButton.class);
    target.rgGroupSetting = Utils.findRequiredViewAsType(source, R.id.rg_group_setting, "field 'rgGroupSetting'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterGoodsSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw instead of nulling fields again.
    this.target = null;

    target.rbShopGoods = null;
    target.rbEleGoods = null;
    target.rbMtGoods = null;
    target.rgGroupSetting = null;
    target.viewPager = null;
  }
}
