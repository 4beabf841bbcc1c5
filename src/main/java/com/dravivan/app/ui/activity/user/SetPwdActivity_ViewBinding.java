package com.dravivan.app.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds SetPwdActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View tvCommitView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etEnterPwd = Utils.findRequiredViewAsType(source, R.id.et_enter_pwd, "field 'etEnterPwd'", EditText.class);
    target.etEnterAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_enter_again_pwd, "field 'etEnterAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPsdFormatAskFor = Utils.findRequiredViewAsType(source, R.id.tv_psd_format_ask_for, "field 'tvPsdFormatAskFor'", TextView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.tvActivateSuccess = Utils.findRequiredViewAsType(source, R.id.tv_activate_success, "field 'tvActivateSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEnterPwd = null;
    target.etEnterAgainPwd = null;
    target.tvCommit = null;
    target.tvPsdFormatAskFor = null;
    target.llInput = null;
    target.tvActivateSuccess = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
