/*
 * Connects WXPayEntryActivity's annotated fields and click handler to views in its layout. One
 * constructor searches the activity window's decor view, and the other takes any root view. Every
 * lookup is required, so a missing or wrongly typed id throws at bind time. unbind clears the
 * fields and the click listener, and it may be called only once.
 */
package com.telvotra.app.ui.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  /**
   * Kept so that unbind can detach the listener it set.
   */
  private View overTvView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    target.pay_result_iv = Utils.findRequiredViewAsType(source, R.id.pay_result_iv, "field 'pay_result_iv'", ImageView.class);
    target.pay_result_tv = Utils.findRequiredViewAsType(source, R.id.pay_result_tv, "field 'pay_result_tv'", TextView.class);
    target.pay_result_notice_tv = Utils.findRequiredViewAsType(source, R.id.pay_result_notice_tv, "field 'pay_result_notice_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.over_tv, "method 'onViewClicked'");
    overTvView = view;
    // The debouncing listener drops taps that follow another too closely, so one quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_result_iv = null;
    target.pay_result_tv = null;
    target.pay_result_notice_tv = null;

    overTvView.setOnClickListener(null);
    overTvView = null;
  }
}
