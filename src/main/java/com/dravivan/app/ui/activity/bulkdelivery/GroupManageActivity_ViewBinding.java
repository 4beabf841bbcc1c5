/*
 * Connects views in a GroupManageActivity window to that activity's fields and sends taps on four
 * of them to its onViewClicked method. The constructor looks up each view by id, casts it to the
 * field's widget type, and keeps the four clickable views in its own fields. Later, unbind clears
 * the activity's fields and those listeners. Construction must follow the activity's layout being
 * set, and unbind works only once per binding.
 */
package com.dravivan.app.ui.activity.bulkdelivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class GroupManageActivity_ViewBinding implements Unbinder {
  private GroupManageActivity target;

  /**
   * Holds the iv_delete_mt view so unbind can remove its listener; the next three fields keep
   * ll_mt, iv_delete_ele and ll_ele the same way.
   */
  private View view2131296639;

  private View view2131296805;

  private View view2131296638;

  private View view2131296753;

  @UiThread
  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole window and
    // the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_delete_mt, "field 'ivDeleteMt' and method 'onViewClicked'");
    target.ivDeleteMt = Utils.castView(view, R.id.iv_delete_mt, "field 'ivDeleteMt'", ImageView.class);
    view2131296639 = view;
    // A debouncing listener ignores a repeat tap that arrives before it re-enables, then passes
    // the tapped view to the shared onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so nothing about them
    // is kept here.
    target.tvMt = Utils.findRequiredViewAsType(source, R.id.tv_mt, "field 'tvMt'", TextView.class);
    target.tvNotLoginMt = Utils.findRequiredViewAsType(source, R.id.tv_not_login_mt, "field 'tvNotLoginMt'", TextView.class);
    target.tvDeleteMtHolder = Utils.findRequiredViewAsType(source, R.id.tv_delete_mt_holder, "field 'tvDeleteMtHolder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mt, "field 'llMt' and method 'onViewClicked'");
    target.llMt = Utils.castView(view, R.id.ll_mt, "field 'llMt'", LinearLayout.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_ele, "field 'ivDeleteEle' and method 'onViewClicked'");
    target.ivDeleteEle = Utils.castView(view, R.id.iv_delete_ele, "field 'ivDeleteEle'", ImageView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEle = Utils.findRequiredViewAsType(source, R.id.tv_ele, "field 'tvEle'", TextView.class);
    target.tvNotLoginEle = Utils.findRequiredViewAsType(source, R.id.tv_not_login_ele, "field 'tvNotLoginEle'", TextView.class);
    target.tvDeleteEleHolder = Utils.findRequiredViewAsType(source, R.id.tv_delete_ele_holder, "field 'tvDeleteEleHolder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ele, "field 'llEle' and method 'onViewClicked'");
    target.llEle = Utils.castView(view, R.id.ll_ele, "field 'llEle'", LinearLayout.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEleBintHint = Utils.findRequiredViewAsType(source, R.id.rl_ele_bing_hint, "field 'rlEleBintHint'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManageActivity target = this.target;
    // The first call sets target to null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeleteMt = null;
    target.tvMt = null;
    target.tvNotLoginMt = null;
    target.tvDeleteMtHolder = null;
    target.llMt = null;
    target.ivDeleteEle = null;
    target.tvEle = null;
    target.tvNotLoginEle = null;
    target.tvDeleteEleHolder = null;
    target.llEle = null;
    target.rlEleBintHint = null;

    // Detaching listeners drops the anonymous listeners' references to the activity.
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
  }
}
