/*
 * Connects MarketingActivitiesActivity's layout to its radio group, two radio buttons and view
 * pager. Each button's checked-state changes go to target.onCheckedChanged, and each page
 * selection goes to target.OnPageChanged. unbind() undoes both kinds of listener, using the stored
 * page listener to remove exactly the one added here.
 */
package com.dravivan.app.ui.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds MarketingActivitiesActivity's view fields by id and sets its checked-change and page-change
 * listeners. unbind() clears the fields, removes the listeners and may run only once.
 */
public class MarketingActivitiesActivity_ViewBinding implements Unbinder {
  private MarketingActivitiesActivity target;

  private View rbOnlineActivityView;
  private View rbOverActivityView;
  private View viewPagerView;
  /**
   * Kept because a ViewPager can hold many page listeners, and removal needs this exact instance.
   */
  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  @UiThread
  public MarketingActivitiesActivity_ViewBinding(MarketingActivitiesActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingActivitiesActivity_ViewBinding(final MarketingActivitiesActivity target, View source) {
    this.target = target;

    View view;
    // Bound without a listener; checked changes are caught on each button instead of on the group.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_online_activity, "field 'rbOnlineActivity' and method 'onCheckedChanged'");
    target.rbOnlineActivity = Utils.castView(view, R.id.rb_online_activity, "field 'rbOnlineActivity'", RadioButton.class);
    rbOnlineActivityView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // A checked-change listener fires on both check and uncheck. Moving the selection from one
      // button to the other therefore calls target.onCheckedChanged twice, once with p1 false and
      // once with true.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_over_activity, "field 'rbOverActivity' and method 'onCheckedChanged'");
    target.rbOverActivity = Utils.castView(view, R.id.rb_over_activity, "field 'rbOverActivity'", RadioButton.class);
    rbOverActivityView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'OnPageChanged'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only onPageSelected is forwarded; scroll offsets and scroll-state changes are ignored.
    // OnPageChanged gets one call per newly selected page index, whether the page was chosen by
    // swipe or in code.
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
    MarketingActivitiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first so a second unbind() throws at the guard above.
    this.target = null;

    target.radioGroup = null;
    target.rbOnlineActivity = null;
    target.rbOverActivity = null;
    target.viewPager = null;

    ((CompoundButton) rbOnlineActivityView).setOnCheckedChangeListener(null);
    rbOnlineActivityView = null;
    ((CompoundButton) rbOverActivityView).setOnCheckedChangeListener(null);
    rbOverActivityView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    // Nulled only after removal, since removing with a null reference would leave the real
    // listener attached.
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;
  }
}
