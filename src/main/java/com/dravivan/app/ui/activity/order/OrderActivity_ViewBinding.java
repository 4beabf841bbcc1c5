/*
 * Binds the order screen's pager, the radio group with its five status buttons, the date label and
 * the add icon, and sends clicks on the date label, the add icon and the back view to
 * onViewClicked(View). The clickable views are kept in this class so unbind() can remove their
 * listeners after nulling the activity's fields. The constructor must run after the content view
 * is set and before the activity uses these fields.
 */
package com.dravivan.app.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds OrderActivity's view fields by id and sets its click listeners. unbind() clears the fields,
 * removes the listeners and may run only once.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * tvBackView has no matching activity field, and it exists only so unbind() can detach the back
   * view's listener.
   */
  private View tvDateDayView;
  private View imgAddView;
  private View tvBackView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // The radio buttons are bound one by one as well as their group, and each lookup throws if its
    // id is missing or is not a RadioButton.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'mPager'", ViewPager.class);
    target.new_rb = Utils.findRequiredViewAsType(source, R.id.new_rb, "field 'new_rb'", RadioButton.class);
    target.send_rb = Utils.findRequiredViewAsType(source, R.id.send_rb, "field 'send_rb'", RadioButton.class);
    target.handler_rb = Utils.findRequiredViewAsType(source, R.id.handler_rb, "field 'handler_rb'", RadioButton.class);
    target.refund_rb = Utils.findRequiredViewAsType(source, R.id.refund_rb, "field 'refund_rb'", RadioButton.class);
    target.cancel_rb = Utils.findRequiredViewAsType(source, R.id.cancel_rb, "field 'cancel_rb'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // All three listeners call the same onViewClicked, which receives the clicked view and must
    // branch on it.
    view = Utils.findRequiredView(source, R.id.tv_date_day, "field 'tvDateDay' and method 'onViewClicked'");
    target.tvDateDay = Utils.castView(view, R.id.tv_date_day, "field 'tvDateDay'", TextView.class);
    tvDateDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back is found as an untyped View with no field, so any view class is accepted at that id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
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
    OrderActivity target = this.target;
    // A second call throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.new_rb = null;
    target.send_rb = null;
    target.handler_rb = null;
    target.refund_rb = null;
    target.cancel_rb = null;
    target.radioGroup = null;
    target.tvDateDay = null;
    target.imgAdd = null;

    // The listeners capture target, so removing them lets the views stop referencing the activity.
    tvDateDayView.setOnClickListener(null);
    tvDateDayView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
