/*
 * Binds the price and stock form to PriceAndStockActivity. Each editable value has its label, its
 * EditText and its row container bound as separate fields, alongside a pricing-manner row, a
 * RecyclerView and one plain included view. Only the setting and save buttons get listeners, both
 * calling onViewClicked(View).
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds PriceAndStockActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class PriceAndStockActivity_ViewBinding implements Unbinder {
  private PriceAndStockActivity target;

  /**
   * Kept to detach the two buttons' listeners in unbind(); no other view here has a listener.
   */
  private View btnSettingView;
  private View btnSaveView;

  @UiThread
  public PriceAndStockActivity_ViewBinding(PriceAndStockActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceAndStockActivity_ViewBinding(final PriceAndStockActivity target, View source) {
    this.target = target;

    View view;
    target.rvPriceAndStock = Utils.findRequiredViewAsType(source, R.id.rv_price_and_stock, "field 'rvPriceAndStock'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    // castView throws IllegalStateException if btn_setting is not a Button in the layout.
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", Button.class);
    btnSettingView = view;
    // Debounced like every click here, so a quick double tap on a button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
    target.rlPricingManner = Utils.findRequiredViewAsType(source, R.id.rl_pricing_manner, "field 'rlPricingManner'", RelativeLayout.class);
    target.tvPricingMannerValue = Utils.findRequiredViewAsType(source, R.id.tv_pricing_manner_value, "field 'tvPricingMannerValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // include_no_standard is found without a type check and stored as a plain View, so any widget
    // or layout under that id is accepted.
    target.include_no_standard = Utils.findRequiredView(source, R.id.include_no_standard, "field 'include_no_standard'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvPricingManner = Utils.findRequiredViewAsType(source, R.id.tv_pricing_manner, "field 'tvPricingManner'", TextView.class);
    // From here on, each value comes as a label, an EditText and a RelativeLayout row, all
    // required; a layout that drops one row throws at bind time rather than hiding it.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
    target.rlStock = Utils.findRequiredViewAsType(source, R.id.rl_stock, "field 'rlStock'", RelativeLayout.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    target.etMemberPrice = Utils.findRequiredViewAsType(source, R.id.et_member_price, "field 'etMemberPrice'", EditText.class);
    target.rlMemberPrice = Utils.findRequiredViewAsType(source, R.id.rl_member_price, "field 'rlMemberPrice'", RelativeLayout.class);
    target.tvSalesCommissions = Utils.findRequiredViewAsType(source, R.id.tv_sales_commissions, "field 'tvSalesCommissions'", TextView.class);
    target.etSalesCommissions = Utils.findRequiredViewAsType(source, R.id.et_sales_commissions, "field 'etSalesCommissions'", EditText.class);
    // rlSalesCommissions is the last required lookup, so a constructor that returns means every
    // field above is non-null.
    target.rlSalesCommissions = Utils.findRequiredViewAsType(source, R.id.rl_sales_commissions, "field 'rlSalesCommissions'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceAndStockActivity target = this.target;
    // A second call throws here; the first nulls all nineteen activity fields and then the two
    // listener references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPriceAndStock = null;
    target.btnSetting = null;
    target.tvCateName = null;
    target.rlPricingManner = null;
    target.tvPricingMannerValue = null;
    target.btnSave = null;
    target.include_no_standard = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.tvPricingManner = null;
    target.etPrice = null;
    target.etStock = null;
    target.rlStock = null;
    target.tvMemberPrice = null;
    target.etMemberPrice = null;
    target.rlMemberPrice = null;
    target.tvSalesCommissions = null;
    target.etSalesCommissions = null;
    target.rlSalesCommissions = null;

    // Listeners are removed through the stored references because target.btnSetting and
    // target.btnSave were already nulled above.
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
