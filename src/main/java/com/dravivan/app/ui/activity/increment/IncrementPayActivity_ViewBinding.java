/*
 * Binds IncrementPayActivity's view fields and its pay button click to views found under a root
 * view, and undoes that binding in unbind. The constructor must run after the activity's layout is
 * set, because every required view is looked up at once.
 */
package com.dravivan.app.ui.activity.increment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.NoScrollListView;

public class IncrementPayActivity_ViewBinding implements Unbinder {
  private IncrementPayActivity target;

  private View view2131296931;

  @UiThread
  public IncrementPayActivity_ViewBinding(IncrementPayActivity target) {
    // The window's decor view is the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncrementPayActivity_ViewBinding(final IncrementPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.pay_wx_rb = Utils.findRequiredViewAsType(source, R.id.pay_wx_rb, "field 'pay_wx_rb'", RadioButton.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onViewClicked'");
    view2131296931 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it accepted, so a
    // double tap reaches onViewClicked once.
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
    IncrementPayActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_wx_rb = null;
    target.lv = null;
    target.price_tv = null;

    // Removing the listener drops the click callback's reference to the activity.
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
  }
}
