/*
 * Wires the views of the store registration screen into fields of StoreRegisterActivity and routes
 * their clicks to its handler methods, following the ButterKnife Unbinder contract. The
 * constructor looks up each view by resource id under the given root and casts it to the field's
 * declared type. It also keeps every clickable view in a private field so that unbind can later
 * detach its listener. Binding must run on the UI thread after the content view exists. unbind
 * reverses it and may run only once, because a second call finds target already null and throws.
 */
package com.dravivan.app.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.app.ui.view.ProgressImageView;
import com.telvotra.app.ui.R;

public class StoreRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private StoreRegisterActivity target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners. They are not
   * exposed to the activity.
   */
  private View merchantGetCodeView;
  private View storeAddressView;
  private View storePhoto1View;
  private View storePhoto2View;
  private View storePhoto3View;
  private View storePhoto4View;
  private View storeRegisterView;

  @UiThread
  public StoreRegisterActivity_ViewBinding(StoreRegisterActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRegisterActivity_ViewBinding(final StoreRegisterActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once, cast into the target
    // field and stored for listener removal.
    View view;
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.etStoreManagerName = Utils.findRequiredViewAsType(source, R.id.et_store_manager_name, "field 'etStoreManagerName'", EditText.class);
    target.etStoreManagerPhone = Utils.findRequiredViewAsType(source, R.id.et_store_manager_phone, "field 'etStoreManagerPhone'", EditText.class);
    target.tvMerchantCode = Utils.findRequiredViewAsType(source, R.id.tv_merchant_code, "field 'tvMerchantCode'", TextView.class);
    target.etMerchantCode = Utils.findRequiredViewAsType(source, R.id.et_merchant_code, "field 'etMerchantCode'", EditText.class);
    // The description string goes into the error raised when the id is absent from the layout. It
    // names both the field and the handler because this view serves both.
    view = Utils.findRequiredView(source, R.id.btn_merchant_get_code, "field 'btnMerchantGetCode' and method 'onBtnMerchantGetCodeClicked'");
    target.btnMerchantGetCode = Utils.castView(view, R.id.btn_merchant_get_code, "field 'btnMerchantGetCode'", Button.class);
    merchantGetCodeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // it after a previous click. This keeps a rapid double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMerchantGetCodeClicked();
      }
    });
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_address, "field 'llStoreAddress' and method 'onLlStoreAddressClicked'");
    target.llStoreAddress = Utils.castView(view, R.id.ll_store_address, "field 'llStoreAddress'", LinearLayout.class);
    storeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlStoreAddressClicked();
      }
    });
    target.etStoreAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_store_address_detail, "field 'etStoreAddressDetail'", EditText.class);
    target.tvStorePhoto = Utils.findRequiredViewAsType(source, R.id.tv_store_photo, "field 'tvStorePhoto'", TextView.class);
    // Each of the four photo slots gets its own handler, so the activity knows which slot was
    // tapped without inspecting the view.
    view = Utils.findRequiredView(source, R.id.piv_store_photo1, "field 'pivStorePhoto1' and method 'onPivStorePhoto1Clicked'");
    target.pivStorePhoto1 = Utils.castView(view, R.id.piv_store_photo1, "field 'pivStorePhoto1'", ProgressImageView.class);
    storePhoto1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPivStorePhoto1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_store_photo2, "field 'pivStorePhoto2' and method 'onPivStorePhoto2Clicked'");
    target.pivStorePhoto2 = Utils.castView(view, R.id.piv_store_photo2, "field 'pivStorePhoto2'", ProgressImageView.class);
    storePhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPivStorePhoto2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_store_photo3, "field 'pivStorePhoto3' and method 'onPivStorePhoto3Clicked'");
    target.pivStorePhoto3 = Utils.castView(view, R.id.piv_store_photo3, "field 'pivStorePhoto3'", ProgressImageView.class);
    storePhoto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPivStorePhoto3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.piv_store_photo4, "field 'pivStorePhoto4' and method 'onPivStorePhoto4Clicked'");
    target.pivStorePhoto4 = Utils.castView(view, R.id.piv_store_photo4, "field 'pivStorePhoto4'", ProgressImageView.class);
    storePhoto4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPivStorePhoto4Clicked();
      }
    });
    // The register button has no field on the activity, only a click handler, so it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.btn_store_register, "method 'onStoreRegisterClicked'");
    storeRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreRegisterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRegisterActivity target = this.target;
    // A second unbind stops here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding the view hierarchy after
    // unbinding.
    target.tvStoreName = null;
    target.etStoreName = null;
    target.etStoreManagerName = null;
    target.etStoreManagerPhone = null;
    target.tvMerchantCode = null;
    target.etMerchantCode = null;
    target.btnMerchantGetCode = null;
    target.tvStoreAddress = null;
    target.llStoreAddress = null;
    target.etStoreAddressDetail = null;
    target.tvStorePhoto = null;
    target.pivStorePhoto1 = null;
    target.pivStorePhoto2 = null;
    target.pivStorePhoto3 = null;
    target.pivStorePhoto4 = null;

    // Clearing each listener drops the anonymous listener's reference to the activity, and then
    // the stored view is released. These calls rely on the constructor having completed, which
    // leaves every stored view non-null.
    merchantGetCodeView.setOnClickListener(null);
    merchantGetCodeView = null;
    storeAddressView.setOnClickListener(null);
    storeAddressView = null;
    storePhoto1View.setOnClickListener(null);
    storePhoto1View = null;
    storePhoto2View.setOnClickListener(null);
    storePhoto2View = null;
    storePhoto3View.setOnClickListener(null);
    storePhoto3View = null;
    storePhoto4View.setOnClickListener(null);
    storePhoto4View = null;
    storeRegisterView.setOnClickListener(null);
    storeRegisterView = null;
  }
}
