/*
 * Attaches the login screen's images, inputs, button and text views to UserLoginActivity's fields.
 * Taps on the login button, forgot-password link, activation link and register-shop link all go to
 * the single onViewClicked method. Construction and unbind run on the UI thread. unbind must come
 * after construction, since it dereferences the saved click views.
 */
package com.dravivan.app.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.ClearEditText;

/**
 * Binds UserLoginActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can detach their
   * listeners. This matters for tv_register_shop, which has no activity field at all.
   */
  private View btnLoginView;
  private View tvForgetPwdView;
  private View tvActivationView;
  private View tvRegisterShopView;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired call throws if the id is absent from source, and the message names the
   * field or method. A layout missing any of these ids therefore fails here rather than later with
   * a null field.
   */
  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    target.ivMobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'ivMobile'", ImageView.class);
    target.ivPsd = Utils.findRequiredViewAsType(source, R.id.iv_psd, "field 'ivPsd'", ImageView.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    // The same view is stored in btnLogin and also given a listener. castView checks that it
    // really is a Button.
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // All four listeners call onViewClicked with the tapped view, so the activity must tell them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activation, "field 'tvActivation' and method 'onViewClicked'");
    target.tvActivation = Utils.castView(view, R.id.tv_activation, "field 'tvActivation'", TextView.class);
    tvActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    // Bound only for its click. Unlike the other links, it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_register_shop, "method 'onViewClicked'");
    tvRegisterShopView = view;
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
    UserLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw instead of nulling the
    // fields twice.
    this.target = null;

    target.bgIv = null;
    target.ivName = null;
    target.etMobile = null;
    target.ivMobile = null;
    target.ivPsd = null;
    target.etPsd = null;
    target.btnLogin = null;
    target.tvBottomText = null;
    target.tvForgetPwd = null;
    target.tvActivation = null;
    target.llInput = null;

    // Removing the listeners breaks the reference each view holds to the activity through its
    // anonymous listener.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvActivationView.setOnClickListener(null);
    tvActivationView = null;
    tvRegisterShopView.setOnClickListener(null);
    tvRegisterShopView = null;
  }
}
