/*
 * Wires the views of a CombinedPackageDetailActivity layout into that activity's fields and sends
 * clicks on seven of them to its onViewClicked method, then undoes all of it in unbind. The
 * two-argument constructor does every lookup against a given root view. The one-argument
 * constructor uses the activity window's decor view as that root. Each view that gets a click
 * listener is also kept in a field of this object, so unbind can detach its listener after the
 * activity's fields are nulled. unbind can succeed only once per instance; a second call throws.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.dravivan.print.R;
import com.zcw.togglebutton.ToggleButton;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.CustomSwitch;

public class CombinedPackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private CombinedPackageDetailActivity target;

  /**
   * Holds the ll_name view so unbind can remove its click listener later.
   */
  private View view2131296806;

  /**
   * Holds the ll_add view for the same listener cleanup.
   */
  private View view2131296693;

  /**
   * Holds the img_combo view for the same listener cleanup.
   */
  private View view2131296599;

  /**
   * Holds the ll_select_photo view for the same listener cleanup.
   */
  private View view2131296839;

  /**
   * Holds the ll_combo_desc view for the same listener cleanup.
   */
  private View view2131296727;

  /**
   * Holds the tv_save view for the same listener cleanup.
   */
  private View view2131297740;

  /**
   * Holds the tv_delete view for the same listener cleanup.
   */
  private View view2131297461;

  /**
   * Binds against the whole window, so the activity's content view must already be set, or the
   * required lookups will not find their ids.
   */
  @UiThread
  public CombinedPackageDetailActivity_ViewBinding(CombinedPackageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is a required one: an id missing from source, or a view of another class,
   * throws. Binding then stops part way, with only the earlier fields of the activity filled in.
   */
  @UiThread
  public CombinedPackageDetailActivity_ViewBinding(final CombinedPackageDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped, cast into the activity's field,
    // stored here for unbind, and then given its listener.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description string only feeds the error message that a failed lookup or cast reports.
    view = Utils.findRequiredView(source, com.telvotra.app.ui.R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, com.telvotra.app.ui.R.id.ll_name, "field 'llName'", LinearLayout.class);
    view2131296806 = view;
    // The debouncing listener ignores a click that arrives before an earlier click has finished
    // being handled, so a fast double tap calls onViewClicked once. The view itself is passed on
    // so the activity can tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.et_price, "field 'etPrice'", EditText.class);
    target.rvCombolist = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.rv_combolist, "field 'rvCombolist'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_add, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, com.telvotra.app.ui.R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, com.telvotra.app.ui.R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvotra.app.ui.R.id.img_combo, "field 'imgCombo' and method 'onViewClicked'");
    target.imgCombo = Utils.castView(view, com.telvotra.app.ui.R.id.img_combo, "field 'imgCombo'", SelectableRoundedImageView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvotra.app.ui.R.id.ll_select_photo, "field 'llSelectPhoto' and method 'onViewClicked'");
    target.llSelectPhoto = Utils.castView(view, com.telvotra.app.ui.R.id.ll_select_photo, "field 'llSelectPhoto'", LinearLayout.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMemberPrice = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.et_member_price, "field 'etMemberPrice'", EditText.class);
    target.tvComboDesc = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_combo_desc, "field 'tvComboDesc'", TextView.class);
    view = Utils.findRequiredView(source, com.telvotra.app.ui.R.id.ll_combo_desc, "field 'llComboDesc' and method 'onViewClicked'");
    target.llComboDesc = Utils.castView(view, com.telvotra.app.ui.R.id.ll_combo_desc, "field 'llComboDesc'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComboStatus = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tv_combo_status, "field 'tvComboStatus'", TextView.class);
    target.switchComboStatus = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.switch_combo_status, "field 'switchComboStatus'", CustomSwitch.class);
    // Save and delete use the same handler as the other clickable views. The activity can only
    // tell them apart by the view it receives.
    view = Utils.findRequiredView(source, com.telvotra.app.ui.R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, com.telvotra.app.ui.R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.telvotra.app.ui.R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, com.telvotra.app.ui.R.id.tv_delete, "field 'tvDelete'", CustomBackgroundTextView.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last views get no listener, so this object keeps no reference to them.
    target.llSwitch = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    target.llComboNum = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.ll_combo_num, "field 'llComboNum'", LinearLayout.class);
    target.llComboMemberPrice = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.ll_combo_member_price, "field 'llComboMemberPrice'", LinearLayout.class);
    target.etSalesCommissions = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.et_sales_commissions, "field 'etSalesCommissions'", EditText.class);
    target.rlSalesCommissions = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.rl_sales_commissions, "field 'rlSalesCommissions'", RelativeLayout.class);
    target.tbShopSell = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tb_shop_sell, "field 'tbShopSell'", ToggleButton.class);
    target.tbGroupDinnerSell = Utils.findRequiredViewAsType(source, com.telvotra.app.ui.R.id.tb_group_dinner_sell, "field 'tbGroupDinnerSell'", ToggleButton.class);
  }

  /**
   * CallSuper means any override in a subclass must still call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    CombinedPackageDetailActivity target = this.target;
    // target is read and cleared before any other step, so a second unbind fails at this check
    // instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so it no longer holds the view tree after unbinding.
    target.tvName = null;
    target.llName = null;
    target.etNumber = null;
    target.etPrice = null;
    target.rvCombolist = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.imgCombo = null;
    target.llSelectPhoto = null;
    target.etMemberPrice = null;
    target.tvComboDesc = null;
    target.llComboDesc = null;
    target.tvComboStatus = null;
    target.switchComboStatus = null;
    target.tvSave = null;
    target.tvDelete = null;
    target.llSwitch = null;
    target.llComboNum = null;
    target.llComboMemberPrice = null;
    target.etSalesCommissions = null;
    target.rlSalesCommissions = null;
    target.tbShopSell = null;
    target.tbGroupDinnerSell = null;

    // Listeners are removed through the views kept here because the activity's fields are already
    // null. Each anonymous listener references the activity, so leaving it set would keep the
    // activity reachable from its view.
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
  }
}
