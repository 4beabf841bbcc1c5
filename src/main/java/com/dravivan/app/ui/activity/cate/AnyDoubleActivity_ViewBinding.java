/*
 * Binds fourteen of the activity's views, including toggle buttons from the com.zcw togglebutton
 * library, and hooks three of them (the image row, the content row and the save button) to
 * onViewClicked(View). The handler gets the tapped view and distinguishes the three itself.
 * Everything else is a plain field. unbind() nulls all fourteen fields and then detaches the three
 * listeners through the references this binder keeps.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.zcw.togglebutton.ToggleButton;

/**
 * Binds AnyDoubleActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class AnyDoubleActivity_ViewBinding implements Unbinder {
  private AnyDoubleActivity target;

  /**
   * One reference per clickable view. unbind() needs these because it clears the matching activity
   * fields first.
   */
  private View rlImgView;
  private View rlContentView;
  private View btnSaveView;

  @UiThread
  public AnyDoubleActivity_ViewBinding(AnyDoubleActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnyDoubleActivity_ViewBinding(final AnyDoubleActivity target, View source) {
    this.target = target;

    View view;
    // ivImg gets no listener of its own; taps meant for it are handled through the enclosing rlImg
    // row below, if that row contains it.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // The row is looked up once and the same instance becomes both target.rlImg and the listener's
    // view.
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlContent is the second view routed to onViewClicked(View); the handler can only tell it
    // from rlImg by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the save button, each view is found and cast in a single call and gets no click
    // listener. A missing id or a wrong type throws and leaves the remaining fields unset.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The three ToggleButtons are bound as fields only; this binder sets no toggle or click
    // listener on them.
    target.tbState = Utils.findRequiredViewAsType(source, R.id.tb_state, "field 'tbState'", ToggleButton.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tbShopSell = Utils.findRequiredViewAsType(source, R.id.tb_shop_sell, "field 'tbShopSell'", ToggleButton.class);
    target.tbGroupDinnerSell = Utils.findRequiredViewAsType(source, R.id.tb_group_dinner_sell, "field 'tbGroupDinnerSell'", ToggleButton.class);
    // The save button gets the third and last listener. If its lookup throws, the two listeners
    // set earlier stay attached.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three lookups run after every listener is set, so a failure here still leaves all
    // three listeners attached.
    target.tvToAdd = Utils.findRequiredViewAsType(source, R.id.tv_to_add, "field 'tvToAdd'", TextView.class);
    target.etSalesCommissions = Utils.findRequiredViewAsType(source, R.id.et_sales_commissions, "field 'etSalesCommissions'", EditText.class);
    target.rlSalesCommissions = Utils.findRequiredViewAsType(source, R.id.rl_sales_commissions, "field 'rlSalesCommissions'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnyDoubleActivity target = this.target;
    // The null check makes unbind() strictly one-shot: the second call throws before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled, including those that never had a listener, so the activity
    // drops every view reference.
    target.ivImg = null;
    target.rlImg = null;
    target.rlContent = null;
    target.rvContent = null;
    target.tbState = null;
    target.tvState = null;
    target.etPrice = null;
    target.rlPrice = null;
    target.tbShopSell = null;
    target.tbGroupDinnerSell = null;
    target.btnSave = null;
    target.tvToAdd = null;
    target.etSalesCommissions = null;
    target.rlSalesCommissions = null;

    // Only the three views given listeners in the constructor are detached here; the other views
    // never had one from this binder.
    rlImgView.setOnClickListener(null);
    rlImgView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
