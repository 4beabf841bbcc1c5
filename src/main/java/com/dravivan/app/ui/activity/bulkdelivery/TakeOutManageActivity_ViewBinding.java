/*
 * Binds views in a TakeOutManageActivity window to its fields and sends taps on the two delete
 * icons and two platform rows to onViewClicked. The constructor finds and casts each view by id,
 * including the two account text views that setMtPlatform and setElePlatform fill. It keeps the
 * four clickable views so unbind can detach their listeners. It must run after the activity's
 * layout is set, and unbind works only once.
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

public class TakeOutManageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private TakeOutManageActivity target;

  /**
   * Keeps the iv_delete_mt view for unbind; the next three fields hold ll_mt, iv_delete_ele and
   * ll_ele the same way.
   */
  private View view2131296639;

  private View view2131296805;

  private View view2131296638;

  private View view2131296753;

  @UiThread
  public TakeOutManageActivity_ViewBinding(TakeOutManageActivity target) {
    // Searches from the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutManageActivity_ViewBinding(final TakeOutManageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type makes these lookups throw, and the quoted text names the
    // field in the message.
    view = Utils.findRequiredView(source, R.id.iv_delete_mt, "field 'ivDeleteMt' and method 'onViewClicked'");
    target.ivDeleteMt = Utils.castView(view, R.id.iv_delete_mt, "field 'ivDeleteMt'", ImageView.class);
    view2131296639 = view;
    // A debouncing listener drops a repeat tap that arrives before it resets. The tapped view then
    // goes to onViewClicked, whose switch on the id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The account views are display-only, so they get no listener and need no field here.
    target.tvMeituanAccount = Utils.findRequiredViewAsType(source, R.id.tv_meituan_account, "field 'tvMeituanAccount'", TextView.class);
    target.tvEleAccount = Utils.findRequiredViewAsType(source, R.id.tv_ele_account, "field 'tvEleAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutManageActivity target = this.target;
    // A second call fails here because the first call set target to null.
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
    target.tvMeituanAccount = null;
    target.tvEleAccount = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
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
