/*
 * Binds views from the activity's layout to the activity's fields, and sends clicks on ten of them
 * to the activity's single onViewClicked handler. The constructor finds each view by resource id
 * under a root view, casts it to the field's type and assigns it. It also keeps its own reference
 * to each clickable view so that unbind can later remove that view's listener. The constructor
 * must run on the UI thread before the activity reads any bound field, and unbind may run only
 * once per binding.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.zcw.togglebutton.ToggleButton;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;

public class CateMajorAndMinorComboDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the bindings are live; unbind sets it to null, which is what makes a
   * second unbind throw.
   */
  private CateMajorAndMinorComboDetailActivity target;

  /**
   * The ten view fields exist apart from the activity's fields so that unbind can still reach the
   * clickable views to detach their listeners after it has nulled the activity's references.
   */
  private View imgComboView;
  private View llSelectPhotoView;
  private View llComboNameView;
  private View llComboAliasView;
  private View llComboNumView;
  private View llIncludeCateView;
  private View llComboLabelView;
  private View llComboDescView;
  private View tvSaveView;
  private View tvDeleteView;

  @UiThread
  public CateMajorAndMinorComboDetailActivity_ViewBinding(CateMajorAndMinorComboDetailActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the window can be
    // found; the activity's content must already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateMajorAndMinorComboDetailActivity_ViewBinding(final CateMajorAndMinorComboDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source holds no view with this id; the description string is used
    // only to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_combo, "field 'imgCombo' and method 'onViewClicked'");
    // castView throws if the view in the layout is not an instance of the requested class, so the
    // layout and the field type must agree.
    target.imgCombo = Utils.castView(view, R.id.img_combo, "field 'imgCombo'", SelectableRoundedImageView.class);
    imgComboView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself to this same handler, so onViewClicked must branch on
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_photo, "field 'llSelectPhoto' and method 'onViewClicked'");
    target.llSelectPhoto = Utils.castView(view, R.id.ll_select_photo, "field 'llSelectPhoto'", LinearLayout.class);
    llSelectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step;
    // no private reference is kept because there is no listener to remove.
    target.tvLlComboName = Utils.findRequiredViewAsType(source, R.id.tv_ll_combo_name, "field 'tvLlComboName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_combo_name, "field 'llComboName' and method 'onViewClicked'");
    target.llComboName = Utils.castView(view, R.id.ll_combo_name, "field 'llComboName'", LinearLayout.class);
    llComboNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComboAlias = Utils.findRequiredViewAsType(source, R.id.tv_combo_alias, "field 'tvComboAlias'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_combo_alias, "field 'llComboAlias' and method 'onViewClicked'");
    target.llComboAlias = Utils.castView(view, R.id.ll_combo_alias, "field 'llComboAlias'", LinearLayout.class);
    llComboAliasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The combo number view is requested as a TextView, so the field's declared type must be
    // TextView or a supertype for the assignment to compile.
    target.etComboNum = Utils.findRequiredViewAsType(source, R.id.et_combo_num, "field 'etComboNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_combo_num, "field 'llComboNum' and method 'onViewClicked'");
    target.llComboNum = Utils.castView(view, R.id.ll_combo_num, "field 'llComboNum'", LinearLayout.class);
    llComboNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncludeCateName = Utils.findRequiredViewAsType(source, R.id.tv_include_cate_name, "field 'tvIncludeCateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_include_cate, "field 'llIncludeCate' and method 'onViewClicked'");
    target.llIncludeCate = Utils.castView(view, R.id.ll_include_cate, "field 'llIncludeCate'", LinearLayout.class);
    llIncludeCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both price inputs are bound as EditText with no listener, so this binding does not watch
    // their text; the activity must read them itself.
    target.etComboPrice = Utils.findRequiredViewAsType(source, R.id.et_combo_price, "field 'etComboPrice'", EditText.class);
    target.etComboMemberPrice = Utils.findRequiredViewAsType(source, R.id.et_combo_member_price, "field 'etComboMemberPrice'", EditText.class);
    target.tvLabelStatus = Utils.findRequiredViewAsType(source, R.id.tv_label_status, "field 'tvLabelStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_combo_label, "field 'llComboLabel' and method 'onViewClicked'");
    target.llComboLabel = Utils.castView(view, R.id.ll_combo_label, "field 'llComboLabel'", LinearLayout.class);
    llComboLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComboDesc = Utils.findRequiredViewAsType(source, R.id.tv_combo_desc, "field 'tvComboDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_combo_desc, "field 'llComboDesc' and method 'onViewClicked'");
    target.llComboDesc = Utils.castView(view, R.id.ll_combo_desc, "field 'llComboDesc'", LinearLayout.class);
    llComboDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save and delete go through the shared handler and the same debounce as the other rows.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", CustomBackgroundTextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These remaining lookups are still required, so a layout that lacks any of these ids fails
    // the whole constructor even though none of these views gets a listener.
    target.tvComboStatus = Utils.findRequiredViewAsType(source, R.id.tv_combo_status, "field 'tvComboStatus'", TextView.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    target.llComboMemberPrice = Utils.findRequiredViewAsType(source, R.id.ll_combo_member_price, "field 'llComboMemberPrice'", LinearLayout.class);
    target.tvAddDesc = Utils.findRequiredViewAsType(source, R.id.tv_add_desc, "field 'tvAddDesc'", TextView.class);
    target.etSalesCommissions = Utils.findRequiredViewAsType(source, R.id.et_sales_commissions, "field 'etSalesCommissions'", EditText.class);
    target.rlSalesCommissions = Utils.findRequiredViewAsType(source, R.id.rl_sales_commissions, "field 'rlSalesCommissions'", RelativeLayout.class);
    // The two toggle buttons are only bound here; any listener for their state changes has to be
    // attached by the activity.
    target.tbShopSell = Utils.findRequiredViewAsType(source, R.id.tb_shop_sell, "field 'tbShopSell'", ToggleButton.class);
    target.tbGroupDinnerSell = Utils.findRequiredViewAsType(source, R.id.tb_group_dinner_sell, "field 'tbGroupDinnerSell'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateMajorAndMinorComboDetailActivity target = this.target;
    // Copying target into a local and checking it first makes a second unbind fail loudly instead
    // of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields so that this binding no longer refers to the activity
    // even if a later step throws.
    this.target = null;

    // After this point, any activity code that reads these fields gets null, so callbacks that run
    // after unbind must not touch them.
    target.imgCombo = null;
    target.llSelectPhoto = null;
    target.tvLlComboName = null;
    target.llComboName = null;
    target.tvComboAlias = null;
    target.llComboAlias = null;
    target.etComboNum = null;
    target.llComboNum = null;
    target.tvIncludeCateName = null;
    target.llIncludeCate = null;
    target.etComboPrice = null;
    target.etComboMemberPrice = null;
    target.tvLabelStatus = null;
    target.llComboLabel = null;
    target.tvComboDesc = null;
    target.llComboDesc = null;
    target.tvSave = null;
    target.tvDelete = null;
    target.tvComboStatus = null;
    target.llSwitch = null;
    target.llComboMemberPrice = null;
    target.tvAddDesc = null;
    target.etSalesCommissions = null;
    target.rlSalesCommissions = null;
    target.tbShopSell = null;
    target.tbGroupDinnerSell = null;

    // Removing each listener drops the anonymous listener, which captures target, so the views
    // stop holding a reference to the activity; the private field is then nulled so the binding
    // releases the view as well.
    imgComboView.setOnClickListener(null);
    imgComboView = null;
    llSelectPhotoView.setOnClickListener(null);
    llSelectPhotoView = null;
    llComboNameView.setOnClickListener(null);
    llComboNameView = null;
    llComboAliasView.setOnClickListener(null);
    llComboAliasView = null;
    llComboNumView.setOnClickListener(null);
    llComboNumView = null;
    llIncludeCateView.setOnClickListener(null);
    llIncludeCateView = null;
    llComboLabelView.setOnClickListener(null);
    llComboLabelView = null;
    llComboDescView.setOnClickListener(null);
    llComboDescView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
