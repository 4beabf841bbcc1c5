/*
 * Assigns the activity's view fields from views found by id, and sends clicks on its two bottom
 * buttons to onViewClicked through debouncing listeners. unbind undoes all of this once.
 */
package com.dravivan.app.ui.activity.cate;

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

public class CateTemplateRecycledActivity_ViewBinding implements Unbinder {
  private CateTemplateRecycledActivity target;

  private View viewBtnRight;
  private View viewBtnCenter;

  @UiThread
  public CateTemplateRecycledActivity_ViewBinding(CateTemplateRecycledActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateTemplateRecycledActivity_ViewBinding(final CateTemplateRecycledActivity target, View source) {
    this.target = target;

    target.rv_cateList = Utils.findRequiredViewAsType(source, R.id.rv_cateList, "field 'rv_cateList'", RecyclerView.class);
    target.include_foumula_bar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'include_foumula_bar'");
    target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    // findRequiredView throws when the id is missing, with a message naming both the field and the
    // click method.
    View view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onViewClicked'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", TextView.class);
    viewBtnRight = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_center, "field 'btnCenter' and method 'onViewClicked'");
    target.btnCenter = Utils.castView(view, R.id.btn_center, "field 'btnCenter'", TextView.class);
    viewBtnCenter = view;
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
    CateTemplateRecycledActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_cateList = null;
    target.include_foumula_bar = null;
    target.cb_selectAll = null;
    target.tv_selected = null;
    target.btn_right = null;
    target.btnCenter = null;

    // Removes the click listeners so the views no longer call back into the activity.
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewBtnCenter.setOnClickListener(null);
    viewBtnCenter = null;
  }
}
