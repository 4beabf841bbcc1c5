/*
 * ButterKnife binding for CateRelevanceActivity. The constructor finds six views under a root
 * view, stores them in the activity's fields, and attaches debouncing click listeners to the three
 * row layouts that call the activity's handlers. unbind reverses all of this: it clears the
 * fields, detaches the listeners, and may be called only once.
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

public class CateRelevanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private CateRelevanceActivity target;

  /**
   * Holds the business row so unbind can detach its listener after the activity field is cleared.
   */
  private View view2131296716;

  private View view2131296717;

  private View view2131296718;

  @UiThread
  public CateRelevanceActivity_ViewBinding(CateRelevanceActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateRelevanceActivity_ViewBinding(final CateRelevanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted description goes into that error message.
    target.tvCateParticipationBusinessNums = Utils.findRequiredViewAsType(source, R.id.tv_cate_participation_business_nums, "field 'tvCateParticipationBusinessNums'", TextView.class);
    // One lookup serves both the field and the click method, so the same view is cast and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ll_cate_participation_business, "field 'llCateParticipationBusiness' and method 'onLlCateParticipationBusinessClicked'");
    target.llCateParticipationBusiness = Utils.castView(view, R.id.ll_cate_participation_business, "field 'llCateParticipationBusiness'", LinearLayout.class);
    view2131296716 = view;
    // DebouncingOnClickListener drops clicks that arrive straight after another, so a fast double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlCateParticipationBusinessClicked();
      }
    });
    target.tvCateParticipationComboNums = Utils.findRequiredViewAsType(source, R.id.tv_cate_participation_combo_nums, "field 'tvCateParticipationComboNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cate_participation_combo, "field 'llCateParticipationCombo' and method 'onLlCateParticipationComboClicked'");
    target.llCateParticipationCombo = Utils.castView(view, R.id.ll_cate_participation_combo, "field 'llCateParticipationCombo'", LinearLayout.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlCateParticipationComboClicked();
      }
    });
    target.tvCateParticipationSortsNums = Utils.findRequiredViewAsType(source, R.id.tv_cate_participation_sorts_nums, "field 'tvCateParticipationSortsNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cate_participation_sorts, "field 'llCateParticipationSorts' and method 'onLlCateParticipationSortsClicked'");
    target.llCateParticipationSorts = Utils.castView(view, R.id.ll_cate_participation_sorts, "field 'llCateParticipationSorts'", LinearLayout.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlCateParticipationSortsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CateRelevanceActivity target = this.target;
    // A second unbind throws instead of failing on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvCateParticipationBusinessNums = null;
    target.llCateParticipationBusiness = null;
    target.tvCateParticipationComboNums = null;
    target.llCateParticipationCombo = null;
    target.tvCateParticipationSortsNums = null;
    target.llCateParticipationSorts = null;

    // Listeners are removed so the views no longer hold anonymous classes that reach back to the
    // target activity.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
  }
}
