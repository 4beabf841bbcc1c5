/*
 * Connects the coupon screen's two radio buttons and view pager to the activity. Both radios
 * report to target.onCheckedChanged, and page selection reports to target.OnPageChanged. unbind()
 * nulls the three fields, then takes each listener off using the views and the pager listener kept
 * here.
 */
package com.dravivan.app.ui.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds MemberCouponManageActivity's view fields by id and sets its checked-change and page-change
 * listeners. unbind() clears the fields, removes the listeners and may run only once.
 */
public class MemberCouponManageActivity_ViewBinding implements Unbinder {
  private MemberCouponManageActivity target;

  private View rbAvailableView;
  private View rbInvalidView;
  private View viewPagerView;
  /**
   * Held so unbind() can pass the exact same instance to removeOnPageChangeListener. A ViewPager
   * can carry several page listeners, and only this one must go.
   */
  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  @UiThread
  public MemberCouponManageActivity_ViewBinding(MemberCouponManageActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCouponManageActivity_ViewBinding(final MemberCouponManageActivity target, View source) {
    this.target = target;

    View view;
    // Field rbAvailable is bound to id rb_online_activity, and rbInvalid to rb_over_activity.
    // Names and ids differ, so any change to either must keep this pairing.
    view = Utils.findRequiredView(source, R.id.rb_online_activity, "field 'rbAvailable' and method 'onCheckedChanged'");
    target.rbAvailable = Utils.castView(view, R.id.rb_online_activity, "field 'rbAvailable'", RadioButton.class);
    rbAvailableView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Not debounced: this fires for both checking and unchecking, including setChecked calls
        // made in code, and passes the new state as the second argument.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_over_activity, "field 'rbInvalid' and method 'onCheckedChanged'");
    target.rbInvalid = Utils.castView(view, R.id.rb_over_activity, "field 'rbInvalid'", RadioButton.class);
    rbInvalidView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'OnPageChanged'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected forwards; scroll offsets and scroll-state changes are ignored. The
    // listener is added rather than set, so it coexists with any other pager listeners.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.OnPageChanged(p0);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCouponManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAvailable = null;
    target.rbInvalid = null;
    target.viewPager = null;

    ((CompoundButton) rbAvailableView).setOnCheckedChangeListener(null);
    rbAvailableView = null;
    ((CompoundButton) rbInvalidView).setOnCheckedChangeListener(null);
    rbInvalidView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    // Nulled only after the removal above, since this field is the only handle on the instance
    // that was added.
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;
  }
}
