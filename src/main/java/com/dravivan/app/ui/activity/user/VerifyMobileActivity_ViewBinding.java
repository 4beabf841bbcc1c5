/*
 * Attaches the mobile-verification screen's icons, phone and code inputs, send-code text and next
 * button to VerifyMobileActivity's fields. Taps on the send-code and next views go to one
 * onViewClicked method. unbind undoes each assignment and must follow the constructor, since it
 * uses the two saved click views.
 */
package com.dravivan.app.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds VerifyMobileActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class VerifyMobileActivity_ViewBinding implements Unbinder {
  private VerifyMobileActivity target;

  /**
   * Saved so unbind can remove the listeners. The activity fields tvSendMsg and tvNext point at
   * the same views.
   */
  private View tvSendMsgView;
  private View tvNextView;

  @UiThread
  public VerifyMobileActivity_ViewBinding(VerifyMobileActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyMobileActivity_ViewBinding(final VerifyMobileActivity target, View source) {
    this.target = target;

    View view;
    target.ivMobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'ivMobile'", ImageView.class);
    // This field is a plain EditText, whereas the login screen's mobile field is bound as
    // ClearEditText. The layout's view must match the requested type or the typed lookup throws.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg' and method 'onViewClicked'");
    target.tvSendMsg = Utils.castView(view, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
    tvSendMsgView = view;
    // Both listeners pass the tapped view, so onViewClicked must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    VerifyMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws before touching any field.
    this.target = null;

    target.ivMobile = null;
    target.etMobile = null;
    target.ivSms = null;
    target.etVerificationCode = null;
    target.tvSendMsg = null;
    target.tvNext = null;

    // Dropping the listeners stops the views from keeping the activity reachable.
    tvSendMsgView.setOnClickListener(null);
    tvSendMsgView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
