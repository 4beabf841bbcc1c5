/*
 * Connects ParticipateInComboListActivity to its layout. It finds the two radio buttons, the radio
 * group and the ViewPager, stores them in the activity's fields, and forwards check changes and
 * page selection to the activity's handlers. Every view is required and looked up under the source
 * view, so the layout must already be in place when the constructor runs. unbind undoes all of
 * this and may be called only once.
 */
package com.dravivan.app.ui.activity.cate;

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

public class ParticipateInComboListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private ParticipateInComboListActivity target;

  /**
   * The bound views are also kept here so that unbind can still detach listeners after the
   * activity's fields are cleared.
   */
  private View rbOnlineActivityView;
  private View rbOverActivityView;
  private View viewPagerView;
  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  @UiThread
  public ParticipateInComboListActivity_ViewBinding(ParticipateInComboListActivity target) {
    // The window's decor view is used as the root, so the ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipateInComboListActivity_ViewBinding(final ParticipateInComboListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.rb_online_activity, "field 'rbOnlineActivity' and method 'onCheckedChanged'");
    target.rbOnlineActivity = Utils.castView(view, R.id.rb_online_activity, "field 'rbOnlineActivity'", RadioButton.class);
    rbOnlineActivityView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'OnPageChanged'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; the scroll callbacks are left empty.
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
    ParticipateInComboListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of working on
    // views that were already released.
    this.target = null;

    // The activity's fields are nulled first, then listeners are taken off the kept views; keeping
    // the exact page listener instance lets only this listener be removed from the pager, leaving
    // any others in place.
    target.rbOnlineActivity = null;
    target.rbOverActivity = null;
    target.radioGroup = null;
    target.viewPager = null;

    ((CompoundButton) rbOnlineActivityView).setOnCheckedChangeListener(null);
    rbOnlineActivityView = null;
    ((CompoundButton) rbOverActivityView).setOnCheckedChangeListener(null);
    rbOverActivityView = null;
    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;
  }
}
