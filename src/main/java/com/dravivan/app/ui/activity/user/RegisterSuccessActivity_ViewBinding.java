/*
 * Looks up the six views of RegisterSuccessActivity by id and assigns them to its fields. unbind
 * later clears those fields. Binding must happen after the activity's layout is set, and unbind
 * may be called only once.
 */
package com.dravivan.app.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private RegisterSuccessActivity target;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    // Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name is used in that error message.
    target.tvRegisterResultMerchant = Utils.findRequiredViewAsType(source, R.id.tv_register_result_merchant, "field 'tvRegisterResultMerchant'", TextView.class);
    target.tvRegisterResultMerchantPsw = Utils.findRequiredViewAsType(source, R.id.tv_register_result_merchant_psw, "field 'tvRegisterResultMerchantPsw'", TextView.class);
    target.llRegisterMerchantAccount = Utils.findRequiredViewAsType(source, R.id.ll_register_merchant_account, "field 'llRegisterMerchantAccount'", LinearLayout.class);
    target.tvRegisterResultManager = Utils.findRequiredViewAsType(source, R.id.tv_register_result_manager, "field 'tvRegisterResultManager'", TextView.class);
    target.tvRegisterResultManagerPsw = Utils.findRequiredViewAsType(source, R.id.tv_register_result_manager_psw, "field 'tvRegisterResultManagerPsw'", TextView.class);
    target.llRegisterManagerAccount = Utils.findRequiredViewAsType(source, R.id.ll_register_manager_account, "field 'llRegisterManagerAccount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    // Guards against a second unbind. The first call nulls target, so a repeat call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the activity from holding views after unbind. Any later access
    // to these fields would hit null.
    target.tvRegisterResultMerchant = null;
    target.tvRegisterResultMerchantPsw = null;
    target.llRegisterMerchantAccount = null;
    target.tvRegisterResultManager = null;
    target.tvRegisterResultManagerPsw = null;
    target.llRegisterManagerAccount = null;
  }
}
