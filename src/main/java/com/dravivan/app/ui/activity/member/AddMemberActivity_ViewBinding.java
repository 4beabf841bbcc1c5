/*
 * Binds the add-member form: phone, name, card number and inviter inputs, the gender, birthday and
 * remark labels, and a save button. Four views report clicks to target.onViewClicked(View), which
 * tells them apart by id: the remark row, the save button, and the birthday and gender rows. The
 * birthday and gender rows get no field on the target. They are held here only so unbind() can
 * take their listeners off.
 */
package com.dravivan.app.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds AddMemberActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class AddMemberActivity_ViewBinding implements Unbinder {
  private AddMemberActivity target;

  /**
   * Named after target.rl_remark as it stands; there is one View per click source, kept for
   * listener removal in unbind().
   */
  private View rl_remarkView;
  private View btnSaveView;
  private View rlBirthdayView;
  private View rlGenderView;

  @UiThread
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with IllegalStateException quoting this description if the id is missing,
    // so a renamed layout id breaks at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rl_remark' and method 'onViewClicked'");
    target.rl_remark = Utils.castView(view, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
    rl_remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneValue = Utils.findRequiredViewAsType(source, R.id.et_phone_value, "field 'etPhoneValue'", EditText.class);
    target.etNameValue = Utils.findRequiredViewAsType(source, R.id.et_name_value, "field 'etNameValue'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // DebouncingOnClickListener's enabled flag is static, so a save tap also briefly blocks clicks
    // on the three rows until the next main-thread turn.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCardNoValue = Utils.findRequiredViewAsType(source, R.id.et_card_no_value, "field 'etCardNoValue'", EditText.class);
    target.etInviterValue = Utils.findRequiredViewAsType(source, R.id.et_inviter_value, "field 'etInviterValue'", EditText.class);
    // Listener only: the description names no field, so nothing is cast or assigned on the target
    // for this row.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    rlGenderView = view;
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
    AddMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners. Only the four stored click views need detaching,
    // because the inputs and labels never had listeners here.
    target.rl_remark = null;
    target.etPhoneValue = null;
    target.etNameValue = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvRemark = null;
    target.btnSave = null;
    target.etCardNoValue = null;
    target.etInviterValue = null;

    rl_remarkView.setOnClickListener(null);
    rl_remarkView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
  }
}
