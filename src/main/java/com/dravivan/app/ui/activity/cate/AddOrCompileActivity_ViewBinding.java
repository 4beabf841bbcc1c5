/*
 * Binds the views of the add-or-edit dish screen and routes clicks on its tappable rows, image and
 * buttons to the activity's single onViewClicked(View) handler. Each view is looked up by resource
 * id under a root view and stored in a field of the activity. The constructor does all lookups and
 * listener wiring at once on the UI thread, so it must run after the activity's content view
 * exists. The binding keeps the activity plus its own references to every view that got a
 * listener. unbind() releases both and may be called only once per instance.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

/**
 * 新增/编辑菜品
 *
 */
public class AddOrCompileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, which is how it detects a
   * second call.
   */
  private AddOrCompileActivity target;

  /**
   * Private references to each view that received a click listener. They are kept apart from the
   * activity's fields because unbind() nulls those first and still needs these to detach the
   * listeners.
   */
  private View llAstrictTipsView;
  private View rlActivitiesAndMealsView;
  private View ivImgView;
  private View rlImgView;
  private View rlCateNameView;
  private View rlCateAliasView;
  private View rlCateCategoryView;
  private View rlPricingMannerView;
  private View rlPracticeView;
  private View rlStandardView;
  private View rlPriceAndStockView;
  private View rlChargeView;
  private View rlCostView;
  private View rlLabelView;
  private View llLabelContentView;
  private View rlDescribeView;
  private View btnLeftView;
  private View btnRightView;
  private View viewForbidView;
  private View llPiquancyDegreeView;

  /**
   * Binds against the whole window. The decor view is the top of the window's hierarchy, so any id
   * placed by setContentView can be found from it.
   */
  @UiThread
  public AddOrCompileActivity_ViewBinding(AddOrCompileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root, e.g. an inflated layout. Every lookup below is required, so a missing
   * id or a wrong widget type throws and stops binding part way, leaving the fields already
   * assigned in place.
   */
  @UiThread
  public AddOrCompileActivity_ViewBinding(final AddOrCompileActivity target, View source) {
    // Stored before any lookup so that unbind() can later reach the same activity.
    this.target = target;

    // findRequiredView throws IllegalStateException when no view with this id exists under source.
    // The description string only feeds that error message, naming the field and method that
    // needed the view.
    View view = Utils.findRequiredView(source, R.id.ll_astrictTips, "field 'llAstrictTips' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws if the layout declares an
    // incompatible type. Changing a widget's type in the layout therefore means changing the
    // activity field's type too.
    target.llAstrictTips = Utils.castView(view, R.id.ll_astrictTips, "field 'llAstrictTips'", LinearLayout.class);
    llAstrictTipsView = view;
    // The debouncing listener ignores further clicks, on any of these views, until the main thread
    // runs a re-enable step posted after the first click. A quick double tap thus does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls the same handler with the clicked view. Any
        // distinction between them has to come from the view passed in, for example its id.
        target.onViewClicked(p0);
      }
    });
    // No cast is needed because the field is a plain View, and no listener is attached.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    view = Utils.findRequiredView(source, R.id.rl_activities_and_meals, "field 'rlActivitiesAndMeals' and method 'onViewClicked'");
    target.rlActivitiesAndMeals = Utils.castView(view, R.id.rl_activities_and_meals, "field 'rlActivitiesAndMeals'", RelativeLayout.class);
    rlActivitiesAndMealsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that only need a field and no click listener; the toggle buttons get no listener from this
    // class.
    target.tvGoodsState = Utils.findRequiredViewAsType(source, R.id.tv_goods_state, "field 'tvGoodsState'", TextView.class);
    target.tbGoodsState = Utils.findRequiredViewAsType(source, R.id.tb_goods_state, "field 'tbGoodsState'", ToggleButton.class);
    target.rlGoodsState = Utils.findRequiredViewAsType(source, R.id.rl_goods_state, "field 'rlGoodsState'", RelativeLayout.class);
    target.tvVendibilityState = Utils.findRequiredViewAsType(source, R.id.tv_vendibility_state, "field 'tvVendibilityState'", TextView.class);
    target.tbVendibilityState = Utils.findRequiredViewAsType(source, R.id.tb_vendibility_state, "field 'tbVendibilityState'", ToggleButton.class);
    target.rlVendibilityState = Utils.findRequiredViewAsType(source, R.id.rl_vendibility_state, "field 'rlVendibilityState'", RelativeLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvShortcutMenuStatus = Utils.findRequiredViewAsType(source, R.id.tv_shortcut_menu_status, "field 'tvShortcutMenuStatus'", TextView.class);
    target.tbShortcutMenuStatus = Utils.findRequiredViewAsType(source, R.id.tb_shortcut_menu_status, "field 'tbShortcutMenuStatus'", ToggleButton.class);
    target.rlShortcutMenu = Utils.findRequiredViewAsType(source, R.id.rl_shortcut_menu, "field 'rlShortcutMenu'", RelativeLayout.class);
    // The image and its surrounding row are both clickable, so onViewClicked may receive either
    // view for a tap in the image area.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCateNameValue = Utils.findRequiredViewAsType(source, R.id.tv_cate_name_value, "field 'tvCateNameValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cate_name, "field 'rlCateName' and method 'onViewClicked'");
    target.rlCateName = Utils.castView(view, R.id.rl_cate_name, "field 'rlCateName'", RelativeLayout.class);
    rlCateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCateAliasValue = Utils.findRequiredViewAsType(source, R.id.tv_cate_alias_value, "field 'tvCateAliasValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cate_alias, "field 'rlCateAlias' and method 'onViewClicked'");
    target.rlCateAlias = Utils.castView(view, R.id.rl_cate_alias, "field 'rlCateAlias'", RelativeLayout.class);
    rlCateAliasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the name and alias rows, the number row's container gets no listener. Its value is an
    // EditText that takes input directly.
    target.etCateNumberValue = Utils.findRequiredViewAsType(source, R.id.et_cate_number_value, "field 'etCateNumberValue'", EditText.class);
    target.rlCateNumber = Utils.findRequiredViewAsType(source, R.id.rl_cate_number, "field 'rlCateNumber'", RelativeLayout.class);
    target.tvCateCategoryValue = Utils.findRequiredViewAsType(source, R.id.tv_cate_category_value, "field 'tvCateCategoryValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cate_category, "field 'rlCateCategory' and method 'onViewClicked'");
    target.rlCateCategory = Utils.castView(view, R.id.rl_cate_category, "field 'rlCateCategory'", RelativeLayout.class);
    rlCateCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPricingMannerValue = Utils.findRequiredViewAsType(source, R.id.tv_pricing_manner_value, "field 'tvPricingMannerValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pricing_manner, "field 'rlPricingManner' and method 'onViewClicked'");
    target.rlPricingManner = Utils.castView(view, R.id.rl_pricing_manner, "field 'rlPricingManner'", RelativeLayout.class);
    rlPricingMannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPracticeValue = Utils.findRequiredViewAsType(source, R.id.tv_practice_value, "field 'tvPracticeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_practice, "field 'rlPractice' and method 'onViewClicked'");
    target.rlPractice = Utils.castView(view, R.id.rl_practice, "field 'rlPractice'", RelativeLayout.class);
    rlPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStandardValue = Utils.findRequiredViewAsType(source, R.id.tv_standard_value, "field 'tvStandardValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_standard, "field 'rlStandard' and method 'onViewClicked'");
    target.rlStandard = Utils.castView(view, R.id.rl_standard, "field 'rlStandard'", RelativeLayout.class);
    rlStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price-and-stock row binds both a name and a value TextView, while the other rows here
    // bind only their value text.
    target.tvPriceAndStockName = Utils.findRequiredViewAsType(source, R.id.tv_price_and_stock_name, "field 'tvPriceAndStockName'", TextView.class);
    target.tvPriceAndStockValue = Utils.findRequiredViewAsType(source, R.id.tv_price_and_stock_value, "field 'tvPriceAndStockValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_price_and_stock, "field 'rlPriceAndStock' and method 'onViewClicked'");
    target.rlPriceAndStock = Utils.castView(view, R.id.rl_price_and_stock, "field 'rlPriceAndStock'", RelativeLayout.class);
    rlPriceAndStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChargeValue = Utils.findRequiredViewAsType(source, R.id.tv_charge_value, "field 'tvChargeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_charge, "field 'rlCharge' and method 'onViewClicked'");
    target.rlCharge = Utils.castView(view, R.id.rl_charge, "field 'rlCharge'", RelativeLayout.class);
    rlChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cost value is editable, yet its row container rlCost is still wired to onViewClicked. A
    // tap on the row therefore reaches the handler, while the EditText itself is bound with no
    // listener.
    target.etCostValue = Utils.findRequiredViewAsType(source, R.id.et_cost_value, "field 'etCostValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_cost, "field 'rlCost' and method 'onViewClicked'");
    target.rlCost = Utils.castView(view, R.id.rl_cost, "field 'rlCost'", RelativeLayout.class);
    rlCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabelValue = Utils.findRequiredViewAsType(source, R.id.tv_label_value, "field 'tvLabelValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_label, "field 'rlLabel' and method 'onViewClicked'");
    target.rlLabel = Utils.castView(view, R.id.rl_label, "field 'rlLabel'", RelativeLayout.class);
    rlLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the label row and its content container are clickable, so the handler can receive
    // either view for the label section.
    view = Utils.findRequiredView(source, R.id.ll_label_content, "field 'llLabelContent' and method 'onViewClicked'");
    target.llLabelContent = Utils.castView(view, R.id.ll_label_content, "field 'llLabelContent'", LinearLayout.class);
    llLabelContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescribeValue = Utils.findRequiredViewAsType(source, R.id.tv_describe_value, "field 'tvDescribeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_describe, "field 'rlDescribe' and method 'onViewClicked'");
    target.rlDescribe = Utils.castView(view, R.id.rl_describe, "field 'rlDescribe'", RelativeLayout.class);
    rlDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two bottom buttons are bound as TextView. castView accepts any TextView subclass here
    // and rejects only views that are not TextViews.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to id tv_piquancy_degree as a field only. Clicks for this section come through the
    // ll_piquancy_degree container bound further down.
    target.tvPjiquancyDegree = Utils.findRequiredViewAsType(source, R.id.tv_piquancy_degree, "field 'tvPjiquancyDegree'", TextView.class);
    // viewForbid needs no cast because its field is a plain View. It still gets a click listener,
    // so taps on it reach the handler like the rows.
    view = Utils.findRequiredView(source, R.id.view_forbid, "field 'viewForbid' and method 'onViewClicked'");
    target.viewForbid = view;
    viewForbidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shop and group-dinner toggles are bound for the activity's use. This class attaches no
    // listener to them, so their state changes are not routed to onViewClicked.
    target.tbShopSell = Utils.findRequiredViewAsType(source, R.id.tb_shop_sell, "field 'tbShopSell'", ToggleButton.class);
    target.tbGroupDinnerSell = Utils.findRequiredViewAsType(source, R.id.tb_group_dinner_sell, "field 'tbGroupDinnerSell'", ToggleButton.class);
    // Bound only for its click: the description names just the method, and no activity field
    // receives this view. llPiquancyDegreeView is the only reference that lets unbind() remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_piquancy_degree, "method 'onViewClicked'");
    llPiquancyDegreeView = view;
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
    AddOrCompileActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops pointing at the activity regardless of what
    // follows.
    this.target = null;

    // Every activity field the constructor assigned is set back to null here, in the same order.
    // The activity must not read these fields after unbind(), and a field added to the constructor
    // needs a matching line here.
    target.llAstrictTips = null;
    target.viewLine1 = null;
    target.rlActivitiesAndMeals = null;
    target.tvGoodsState = null;
    target.tbGoodsState = null;
    target.rlGoodsState = null;
    target.tvVendibilityState = null;
    target.tbVendibilityState = null;
    target.rlVendibilityState = null;
    target.llType = null;
    target.tvShortcutMenuStatus = null;
    target.tbShortcutMenuStatus = null;
    target.rlShortcutMenu = null;
    target.ivImg = null;
    target.rlImg = null;
    target.tvCateNameValue = null;
    target.rlCateName = null;
    target.tvCateAliasValue = null;
    target.rlCateAlias = null;
    target.etCateNumberValue = null;
    target.rlCateNumber = null;
    target.tvCateCategoryValue = null;
    target.rlCateCategory = null;
    target.tvPricingMannerValue = null;
    target.rlPricingManner = null;
    target.tvPracticeValue = null;
    target.rlPractice = null;
    target.tvStandardValue = null;
    target.rlStandard = null;
    target.tvPriceAndStockName = null;
    target.tvPriceAndStockValue = null;
    target.rlPriceAndStock = null;
    target.tvChargeValue = null;
    target.rlCharge = null;
    target.etCostValue = null;
    target.rlCost = null;
    target.tvLabelValue = null;
    target.rlLabel = null;
    target.llLabelContent = null;
    target.tvDescribeValue = null;
    target.rlDescribe = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.tvPjiquancyDegree = null;
    target.viewForbid = null;
    target.tbShopSell = null;
    target.tbGroupDinnerSell = null;

    // Detaching each listener drops the anonymous DebouncingOnClickListener, which captures the
    // activity, from the view. Nulling the field then drops the binding's own reference to the
    // view.
    llAstrictTipsView.setOnClickListener(null);
    llAstrictTipsView = null;
    rlActivitiesAndMealsView.setOnClickListener(null);
    rlActivitiesAndMealsView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    rlImgView.setOnClickListener(null);
    rlImgView = null;
    rlCateNameView.setOnClickListener(null);
    rlCateNameView = null;
    rlCateAliasView.setOnClickListener(null);
    rlCateAliasView = null;
    rlCateCategoryView.setOnClickListener(null);
    rlCateCategoryView = null;
    rlPricingMannerView.setOnClickListener(null);
    rlPricingMannerView = null;
    rlPracticeView.setOnClickListener(null);
    rlPracticeView = null;
    rlStandardView.setOnClickListener(null);
    rlStandardView = null;
    rlPriceAndStockView.setOnClickListener(null);
    rlPriceAndStockView = null;
    rlChargeView.setOnClickListener(null);
    rlChargeView = null;
    rlCostView.setOnClickListener(null);
    rlCostView = null;
    rlLabelView.setOnClickListener(null);
    rlLabelView = null;
    llLabelContentView.setOnClickListener(null);
    llLabelContentView = null;
    rlDescribeView.setOnClickListener(null);
    rlDescribeView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    // viewForbid's activity field was already cleared above. This private reference is still
    // needed to remove its listener.
    viewForbidView.setOnClickListener(null);
    viewForbidView = null;
    // Last removal. This view had no activity field to clear above, so this reference was its only
    // handle in the binding.
    llPiquancyDegreeView.setOnClickListener(null);
    llPiquancyDegreeView = null;
  }
}
