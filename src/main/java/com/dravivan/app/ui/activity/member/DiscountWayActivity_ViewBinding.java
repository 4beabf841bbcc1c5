/*
 * Binds DiscountWayActivity's views and click handling: the constructor looks up each bound view
 * in source, assigns it to the activity's fields, and gives the four tappable views a debounced
 * listener that forwards to onViewClicked. Those four views are also held here so unbind can
 * remove their listeners. unbind follows a constructor call, may run only once, and clears every
 * field the constructor set.
 */
package com.dravivan.app.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class DiscountWayActivity_ViewBinding implements Unbinder {
  private DiscountWayActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; the same holds for the three
   * view fields below.
   */
  private View view2131297029;

  private View view2131297004;

  private View view2131297051;

  private View view2131296364;

  @UiThread
  public DiscountWayActivity_ViewBinding(DiscountWayActivity target) {
    // With only the activity given, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountWayActivity_ViewBinding(final DiscountWayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the view is missing or of another
    // type, so binding fails for a layout without these ids.
    target.tvDiscountWay = Utils.findRequiredViewAsType(source, R.id.tv_discount_way, "field 'tvDiscountWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_discount_way, "field 'rlDiscountWay' and method 'onViewClicked'");
    target.rlDiscountWay = Utils.castView(view, R.id.rl_discount_way, "field 'rlDiscountWay'", RelativeLayout.class);
    view2131297029 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which hands the
    // view to onViewClicked, where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llItemMemberPrice = Utils.findRequiredViewAsType(source, R.id.ll_item_member_price, "field 'llItemMemberPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_add_level, "field 'rlAddLevel' and method 'onViewClicked'");
    target.rlAddLevel = Utils.castView(view, R.id.rl_add_level, "field 'rlAddLevel'", RelativeLayout.class);
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoEnjoyDiscountCate = Utils.findRequiredViewAsType(source, R.id.tv_no_enjoy_discount_cate, "field 'tvNoEnjoyDiscountCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_no_enjoy_discount_cate, "field 'rlNoEnjoyDiscountCate' and method 'onViewClicked'");
    target.rlNoEnjoyDiscountCate = Utils.castView(view, R.id.rl_no_enjoy_discount_cate, "field 'rlNoEnjoyDiscountCate'", RelativeLayout.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMemberLevel = Utils.findRequiredViewAsType(source, R.id.ll_member_level, "field 'llMemberLevel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMemberLevelContent = Utils.findRequiredViewAsType(source, R.id.ll_member_level_content, "field 'llMemberLevelContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountWayActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.tvDiscountWay = null;
    target.rlDiscountWay = null;
    target.llItemMemberPrice = null;
    target.rlAddLevel = null;
    target.tvNoEnjoyDiscountCate = null;
    target.rlNoEnjoyDiscountCate = null;
    target.llMemberLevel = null;
    target.btnSave = null;
    target.llMemberLevelContent = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the activity.
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
