/*
 * Connects UserAccountActivity to its layout. The constructor looks up the two text fields and the
 * change-password row by id, and sends row taps to onModifyPwdClicked. unbind reverses every
 * assignment. Only one unbind is allowed, because the target reference is cleared first and a
 * second call finds it null and throws.
 */
package com.dravivan.app.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class UserAccountActivity_ViewBinding implements Unbinder {
  private UserAccountActivity target;

  /**
   * Kept only so unbind can detach the click listener, which holds a reference to the activity.
   */
  private View rlModifyPwdView;

  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'onModifyPwdClicked'");
    rlModifyPwdView = view;
    // The debouncing listener ignores a rapid repeat tap, so a quick double tap opens the password
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyPwdClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvShopName = null;

    rlModifyPwdView.setOnClickListener(null);
    rlModifyPwdView = null;
  }
}
