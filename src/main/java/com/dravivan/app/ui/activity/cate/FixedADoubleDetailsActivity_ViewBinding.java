/*
 * Connects the detail screen's layout to its activity, following the ButterKnife binding pattern.
 * The constructor looks up every required view by id, stores each in a field of the activity, and
 * attaches click listeners to seven of them. All seven listeners call the activity's single
 * onViewClicked method and pass it the view that was clicked. unbind reverses this work: it clears
 * the activity's view fields and detaches those listeners. It can run only once for each binding.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zcw.togglebutton.ToggleButton;
import com.telvotra.app.ui.R;

public class FixedADoubleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value means the bindings have already been
   * cleared.
   */
  private FixedADoubleDetailsActivity target;

  /**
   * Keeps each clickable view that received a listener, so that unbind can detach that listener
   * after the activity's own fields have been cleared.
   */
  private View rlNameView;
  private View rlAliasView;
  private View rlContentView;
  private View rlImgView;
  private View llLabelContentView;
  private View btnSaveView;
  private View btnDeleteView;

  @UiThread
  public FixedADoubleDetailsActivity_ViewBinding(FixedADoubleDetailsActivity target) {
    // Uses the window's decor view as the root of the search, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixedADoubleDetailsActivity_ViewBinding(final FixedADoubleDetailsActivity target,
      View source) {
    // Stores the target before any lookup, because unbind reads it later as its guard.
    this.target = target;

    View view;
    // A lookup that finds no view, or finds a view of another type, fails with an error. The
    // quoted description names the field in that error, so a layout that lacks one of these ids
    // fails here at bind time.
    target.tvStateValue = Utils.findRequiredViewAsType(source, R.id.tv_state_value, "field 'tvStateValue'", TextView.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tvNameValue'", TextView.class);
    // Finds the view and then casts it in a separate step, because the same untyped view also
    // receives a listener. The description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    // The debouncing listener ignores a click that arrives before clicks are enabled again on the
    // main thread. Rapid taps on these views therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so one handler serves rows and buttons alike.
        target.onViewClicked(p0);
      }
    });
    target.tvAliasValue = Utils.findRequiredViewAsType(source, R.id.tv_alias_value, "field 'tvAliasValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_alias, "field 'rlAlias' and method 'onViewClicked'");
    target.rlAlias = Utils.castView(view, R.id.rl_alias, "field 'rlAlias'", RelativeLayout.class);
    rlAliasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The number field and its row are bound without a listener. They are only looked up, and
    // unbind never detaches anything from them.
    target.etNumberValue = Utils.findRequiredViewAsType(source, R.id.et_number_value, "field 'etNumberValue'", EditText.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.tvToAdd = Utils.findRequiredViewAsType(source, R.id.tv_to_add, "field 'tvToAdd'", TextView.class);
    target.tvCate1 = Utils.findRequiredViewAsType(source, R.id.tv_cate1, "field 'tvCate1'", TextView.class);
    target.tvCate2 = Utils.findRequiredViewAsType(source, R.id.tv_cate2, "field 'tvCate2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.etMemberPrice = Utils.findRequiredViewAsType(source, R.id.et_member_price, "field 'etMemberPrice'", EditText.class);
    target.rlMemberPrice = Utils.findRequiredViewAsType(source, R.id.rl_member_price, "field 'rlMemberPrice'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabelValue = Utils.findRequiredViewAsType(source, R.id.tv_label_value, "field 'tvLabelValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_label_content, "field 'llLabelContent' and method 'onViewClicked'");
    target.llLabelContent = Utils.castView(view, R.id.ll_label_content, "field 'llLabelContent'", LinearLayout.class);
    llLabelContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save and delete buttons are wired in the same way as the rows, using the same handler
    // and the same debouncing.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSalesCommissions = Utils.findRequiredViewAsType(source, R.id.et_sales_commissions, "field 'etSalesCommissions'", EditText.class);
    target.rlSalesCommissions = Utils.findRequiredViewAsType(source, R.id.rl_sales_commissions, "field 'rlSalesCommissions'", RelativeLayout.class);
    // These toggles come from an external widget library. If the layout holds a platform toggle
    // under this id, the type check fails.
    target.tbShopSell = Utils.findRequiredViewAsType(source, R.id.tb_shop_sell, "field 'tbShopSell'", ToggleButton.class);
    target.tbGroupDinnerSell = Utils.findRequiredViewAsType(source, R.id.tb_group_dinner_sell, "field 'tbGroupDinnerSell'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target locally and clears the field before any other work. A second call to
    // unbind then throws instead of clearing the fields twice.
    FixedADoubleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the activity's references to its views, including fields
    // that never had a listener.
    target.tvStateValue = null;
    target.rlState = null;
    target.tvNameValue = null;
    target.rlName = null;
    target.tvAliasValue = null;
    target.rlAlias = null;
    target.etNumberValue = null;
    target.rlNumber = null;
    target.tvToAdd = null;
    target.tvCate1 = null;
    target.tvCate2 = null;
    target.rlContent = null;
    target.etPrice = null;
    target.rlPrice = null;
    target.etMemberPrice = null;
    target.rlMemberPrice = null;
    target.ivImg = null;
    target.rlImg = null;
    target.tvLabelValue = null;
    target.llLabelContent = null;
    target.btnSave = null;
    target.btnDelete = null;
    target.etSalesCommissions = null;
    target.rlSalesCommissions = null;
    target.tbShopSell = null;
    target.tbGroupDinnerSell = null;

    // Each anonymous listener captures the target activity. Detaching the listeners removes the
    // link from the views back to the activity, and clearing the stored views releases them from
    // this binding.
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlAliasView.setOnClickListener(null);
    rlAliasView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    rlImgView.setOnClickListener(null);
    rlImgView = null;
    llLabelContentView.setOnClickListener(null);
    llLabelContentView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
