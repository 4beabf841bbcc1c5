/*
 * Attaches a label-category screen's views to HaveToAddLabelCateActivity. Three of them get click
 * listeners that forward to one onViewClicked(View), and the rest are assigned for display.
 * Lookups run in the order written and throw on the first missing or mistyped id. The clickable
 * views are also kept here so unbind() can detach their listeners.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;

/**
 * Binds HaveToAddLabelCateActivity's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class HaveToAddLabelCateActivity_ViewBinding implements Unbinder {
  private HaveToAddLabelCateActivity target;

  /**
   * Point at the same views as the activity's fields; they are kept only so listeners can be
   * removed after those fields are nulled.
   */
  private View tvLabelManagerView;
  private View tvAddView;
  private View llMemberCateView;

  @UiThread
  public HaveToAddLabelCateActivity_ViewBinding(HaveToAddLabelCateActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveToAddLabelCateActivity_ViewBinding(final HaveToAddLabelCateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_label_manager, "field 'tvLabelManager' and method 'onViewClicked'");
    // tvLabelManager must be a CustomBackgroundTextView in the layout, or castView throws
    // IllegalStateException.
    target.tvLabelManager = Utils.castView(view, R.id.tv_label_manager, "field 'tvLabelManager'", CustomBackgroundTextView.class);
    tvLabelManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTips and rvLabellsit carry no click handling, so each is found and cast in one step and
    // not stored here.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rvLabellsit = Utils.findRequiredViewAsType(source, R.id.rv_labellsit, "field 'rvLabellsit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Where tvCateCount sits among the clickable lookups has no effect on behaviour, since every
    // lookup searches the same source root.
    target.tvCateCount = Utils.findRequiredViewAsType(source, R.id.tv_cate_count, "field 'tvCateCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_cate, "field 'llMemberCate' and method 'onViewClicked'");
    target.llMemberCate = Utils.castView(view, R.id.ll_member_cate, "field 'llMemberCate'", LinearLayout.class);
    llMemberCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveToAddLabelCateActivity target = this.target;
    // A second call throws; the first clears the six activity fields, then the three listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelManager = null;
    target.tvTips = null;
    target.rvLabellsit = null;
    target.tvAdd = null;
    target.tvCateCount = null;
    target.llMemberCate = null;

    tvLabelManagerView.setOnClickListener(null);
    tvLabelManagerView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llMemberCateView.setOnClickListener(null);
    llMemberCateView = null;
  }
}
