/*
 * Connects MarketingHotCateRecommendActivity to its layout. The constructor looks up each required
 * view under the given root, stores it in the activity's fields, and wires tv_add and btn_right to
 * onViewClicked through debouncing click listeners. unbind reverses this by clearing the fields
 * and listeners, and it may be called only once.
 */
package com.dravivan.app.ui.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class MarketingHotCateRecommendActivity_ViewBinding implements Unbinder {
  private MarketingHotCateRecommendActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are cleared.
   */
  private View tvAddView;

  private View btnRightView;

  @UiThread
  public MarketingHotCateRecommendActivity_ViewBinding(
      MarketingHotCateRecommendActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingHotCateRecommendActivity_ViewBinding(
      final MarketingHotCateRecommendActivity target, View source) {
    this.target = target;

    View view;
    target.smrvHotRecommend = Utils.findRequiredViewAsType(source, R.id.smrv_hot_recommend, 
        "field 'smrvHotRecommend'", RecyclerView.class);
    // One lookup serves both the field and the click handler; a missing view fails at once with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddDesc = Utils.findRequiredViewAsType(source, R.id.tv_add_desc, "field 'tvAddDesc'", 
        TextView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cbSelectAll'", 
        CheckBox.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", 
        TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.include_foumula_bar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'include_foumula_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingHotCateRecommendActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smrvHotRecommend = null;
    target.tvAdd = null;
    target.tvAddDesc = null;
    target.cbSelectAll = null;
    target.tvSelected = null;
    target.btnRight = null;
    target.include_foumula_bar = null;

    // Listeners are removed so the views no longer call into the released activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
