/*
 * Connects a PlaceColumnChatHoldFragment to its layout: the constructor finds each view by id,
 * casts it to its widget type and stores it in the fragment, and gives the today, week and month
 * radio buttons one shared click handler. unbind() nulls the fields, then detaches the listeners
 * through the views kept here; it must run once, after construction.
 */
package com.dravivan.app.ui.fragment.stat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds PlaceColumnChatHoldFragment's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class PlaceColumnChatHoldFragment_ViewBinding implements Unbinder {
  private PlaceColumnChatHoldFragment target;

  /**
   * Kept as plain Views so unbind() can remove their listeners after the fragment's fields are
   * already null.
   */
  private View rbTodayView;
  private View oneWeekRbView;
  private View oneMonthRbView;

  @UiThread
  public PlaceColumnChatHoldFragment_ViewBinding(final PlaceColumnChatHoldFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_today, "field 'rbToday' and method 'onViewClicked'");
    target.rbToday = Utils.castView(view, R.id.rb_today, "field 'rbToday'", RadioButton.class);
    rbTodayView = view;
    // Debounced so a click arriving right after another is dropped and onViewClicked runs once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler for all three buttons; the clicked view tells the fragment which period was
        // chosen.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_week_rb, "field 'oneWeekRb' and method 'onViewClicked'");
    target.oneWeekRb = Utils.castView(view, R.id.one_week_rb, "field 'oneWeekRb'", RadioButton.class);
    oneWeekRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_month_rb, "field 'oneMonthRb' and method 'onViewClicked'");
    target.oneMonthRb = Utils.castView(view, R.id.one_month_rb, "field 'oneMonthRb'", RadioButton.class);
    oneMonthRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceColumnChatHoldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbToday = null;
    target.oneWeekRb = null;
    target.oneMonthRb = null;
    target.radioGroup = null;
    target.titleTv = null;
    target.lv = null;
    target.tvNoData = null;

    // Each listener captures the fragment, so detaching them here ends the views' hold on it.
    rbTodayView.setOnClickListener(null);
    rbTodayView = null;
    oneWeekRbView.setOnClickListener(null);
    oneWeekRbView = null;
    oneMonthRbView.setOnClickListener(null);
    oneMonthRbView = null;
  }
}
