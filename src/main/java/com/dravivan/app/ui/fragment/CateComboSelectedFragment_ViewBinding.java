/*
 * Fills and clears the RecyclerView field of a CateComboSelectedFragment. The constructor finds
 * rv_seleced_cate in the source view and fails if it is missing or of another type.
 */
package com.dravivan.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class CateComboSelectedFragment_ViewBinding implements Unbinder {
  private CateComboSelectedFragment target;

  @UiThread
  public CateComboSelectedFragment_ViewBinding(CateComboSelectedFragment target, View source) {
    this.target = target;

    target.rvSelecedCate = Utils.findRequiredViewAsType(source, R.id.rv_seleced_cate, "field 'rvSelecedCate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateComboSelectedFragment target = this.target;
    // Because the first unbind nulls target, a second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelecedCate = null;
  }
}
