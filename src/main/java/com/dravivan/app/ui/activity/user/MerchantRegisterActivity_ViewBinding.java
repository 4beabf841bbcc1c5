/*
 * Links MerchantRegisterActivity's annotated fields to views looked up by id under a root view,
 * and attaches click listeners that pass clicks on to its four click handlers. The constructor
 * fills every field and keeps each view that has a listener, so unbind can detach it later. unbind
 * must run at most once. It clears the target reference first, so a second call throws
 * IllegalStateException. It then nulls every view field on the activity and removes every click
 * listener it added.
 */
package com.dravivan.app.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.app.ui.view.ProgressImageView;
import com.telvotra.app.ui.R;

public class MerchantRegisterActivity_ViewBinding implements Unbinder {
  private MerchantRegisterActivity target;

  /**
   * Views that got click listeners, kept only so unbind can remove them.
   */
  private View view2131296362;
  private View view2131296368;
  private View view2131296801;
  private View view2131296842;

  @UiThread
  public MerchantRegisterActivity_ViewBinding(MerchantRegisterActivity target) {
    // The activity form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantRegisterActivity_ViewBinding(final MerchantRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description text names the field in that error.
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_merchant_logo, "field 'ivMerchantLogo'", ProgressImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.rbtnStoreTypeSingle = Utils.findRequiredViewAsType(source, R.id.rbtn_store_type_single, "field 'rbtnStoreTypeSingle'", RadioButton.class);
    target.rbtnStoreTypeMulti = Utils.findRequiredViewAsType(source, R.id.rbtn_store_type_multi, "field 'rbtnStoreTypeMulti'", RadioButton.class);
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'tvMerchantType'", TextView.class);
    target.rbtnMerchantTypeCom = Utils.findRequiredViewAsType(source, R.id.rbtn_merchant_type_com, "field 'rbtnMerchantTypeCom'", RadioButton.class);
    target.rbtnMerchantTypeSelf = Utils.findRequiredViewAsType(source, R.id.rbtn_merchant_type_self, "field 'rbtnMerchantTypeSelf'", RadioButton.class);
    target.tvMerchantManager = Utils.findRequiredViewAsType(source, R.id.tv_merchant_manager, "field 'tvMerchantManager'", TextView.class);
    target.etMerchantManagerName = Utils.findRequiredViewAsType(source, R.id.et_merchant_manager_name, "field 'etMerchantManagerName'", EditText.class);
    target.tvMerchantManagerPhone = Utils.findRequiredViewAsType(source, R.id.tv_merchant_manager_phone, "field 'tvMerchantManagerPhone'", TextView.class);
    target.etMerchantManagerPhone = Utils.findRequiredViewAsType(source, R.id.et_merchant_manager_phone, "field 'etMerchantManagerPhone'", EditText.class);
    target.tvMerchantCode = Utils.findRequiredViewAsType(source, R.id.tv_merchant_code, "field 'tvMerchantCode'", TextView.class);
    target.etMerchantCode = Utils.findRequiredViewAsType(source, R.id.et_merchant_code, "field 'etMerchantCode'", EditText.class);
    // The get-code button is both a field and a click target, so it is found once as a View, cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_merchant_get_code, "field 'btnMerchantGetCode' and method 'onBtnMerchantGetCodeClicked'");
    target.btnMerchantGetCode = Utils.castView(view, R.id.btn_merchant_get_code, "field 'btnMerchantGetCode'", Button.class);
    view2131296362 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMerchantGetCodeClicked();
      }
    });
    target.etMerchantEmail = Utils.findRequiredViewAsType(source, R.id.et_merchant_email, "field 'etMerchantEmail'", EditText.class);
    target.tvMerchantLogoUploadTip = Utils.findRequiredViewAsType(source, R.id.tv_merchant_logo_upload_tip, "field 'tvMerchantLogoUploadTip'", TextView.class);
    target.tvServiceProvider = Utils.findRequiredViewAsType(source, R.id.tv_service_provider, "field 'tvServiceProvider'", TextView.class);
    // The store-setting button, logo row and service-provider row are used only for clicks, so no
    // activity field holds them.
    view = Utils.findRequiredView(source, R.id.btn_store_setting, "method 'onBtnStoreSettingClicked'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnStoreSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merchant_logo, "method 'onLlMerchantLogoClicked'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMerchantLogoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_provider, "method 'onServiceProviderClicked'");
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceProviderClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantRegisterActivity target = this.target;
    // Clearing target first makes a second call fail at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMerchantLogo = null;
    target.tvMerchantName = null;
    target.etMerchantName = null;
    target.tvStoreType = null;
    target.rbtnStoreTypeSingle = null;
    target.rbtnStoreTypeMulti = null;
    target.tvMerchantType = null;
    target.rbtnMerchantTypeCom = null;
    target.rbtnMerchantTypeSelf = null;
    target.tvMerchantManager = null;
    target.etMerchantManagerName = null;
    target.tvMerchantManagerPhone = null;
    target.etMerchantManagerPhone = null;
    target.tvMerchantCode = null;
    target.etMerchantCode = null;
    target.btnMerchantGetCode = null;
    target.etMerchantEmail = null;
    target.tvMerchantLogoUploadTip = null;
    target.tvServiceProvider = null;

    // Removing the listeners drops the views' references back to the activity's handlers.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
  }
}
