/*
 * Binds the activity's six annotated view fields from a view tree and routes clicks on
 * ll_main_cate, tv_minor_waitadd and ll_minor_cate to onViewClicked. The constructor looks up each
 * view and attaches the listeners. unbind nulls the fields and detaches the listeners, using the
 * three clickable views kept in this object.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class CateMajorAndMinorComboIncludeActivity_ViewBinding implements Unbinder {
  private CateMajorAndMinorComboIncludeActivity target;

  /**
   * These three views are kept only so that unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View mainCateView;

  private View minorWaitaddView;

  private View minorCateView;

  @UiThread
  public CateMajorAndMinorComboIncludeActivity_ViewBinding(CateMajorAndMinorComboIncludeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateMajorAndMinorComboIncludeActivity_ViewBinding(
      final CateMajorAndMinorComboIncludeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, if the id is missing or has another type, so a
    // mismatched layout fails here instead of leaving a null field.
    target.tvMainCateName = Utils.findRequiredViewAsType(source, R.id.tv_main_cate_name, "field 'tvMainCateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main_cate, "field 'llMainCate' and method 'onViewClicked'");
    target.llMainCate = Utils.castView(view, R.id.ll_main_cate, "field 'llMainCate'", LinearLayout.class);
    mainCateView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so rapid taps call
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainCateDesc = Utils.findRequiredViewAsType(source, R.id.tv_main_cate_desc, "field 'tvMainCateDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_minor_waitadd, "field 'tvMinorWaitadd' and method 'onViewClicked'");
    target.tvMinorWaitadd = Utils.castView(view, R.id.tv_minor_waitadd, "field 'tvMinorWaitadd'", TextView.class);
    minorWaitaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMinorCateDetails = Utils.findRequiredViewAsType(source, R.id.ll_minor_cate_details, "field 'llMinorCateDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_minor_cate, "field 'llMinorCate' and method 'onViewClicked'");
    target.llMinorCate = Utils.castView(view, R.id.ll_minor_cate, "field 'llMinorCate'", LinearLayout.class);
    minorCateView = view;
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
    CateMajorAndMinorComboIncludeActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainCateName = null;
    target.llMainCate = null;
    target.tvMainCateDesc = null;
    target.tvMinorWaitadd = null;
    target.llMinorCateDetails = null;
    target.llMinorCate = null;

    // Removing the listeners stops these views from holding references to the activity through the
    // listener objects.
    mainCateView.setOnClickListener(null);
    mainCateView = null;
    minorWaitaddView.setOnClickListener(null);
    minorWaitaddView = null;
    minorCateView.setOnClickListener(null);
    minorCateView = null;
  }
}
