/*
 * Binds the POS management screen's serial-number text, switch, setting row, list and open-status
 * text from source into the activity's fields. Only the setting row gets a click listener. It
 * calls the no-argument onViewClicked(), so the handler is not told which view was clicked.
 * unbind() nulls the fields and then detaches that listener through the view stored here.
 */
package com.dravivan.app.ui.activity.pos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;

/**
 * Binds PosManageMainActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class PosManageMainActivity_ViewBinding implements Unbinder {
  private PosManageMainActivity target;

  /**
   * Same object as target.mainPosSettingRl, kept so unbind() can remove its listener after that
   * field is nulled.
   */
  private View mainPosSettingRlView;

  @UiThread
  public PosManageMainActivity_ViewBinding(PosManageMainActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosManageMainActivity_ViewBinding(final PosManageMainActivity target, View source) {
    this.target = target;

    View view;
    target.main_pos_sn_tv = Utils.findRequiredViewAsType(source, R.id.main_pos_sn_tv, "field 'main_pos_sn_tv'", TextView.class);
    // state_rb must be a CustomSwitch at its id, and any other class makes the lookup throw.
    target.state_rb = Utils.findRequiredViewAsType(source, R.id.state_rb, "field 'state_rb'", CustomSwitch.class);
    view = Utils.findRequiredView(source, R.id.main_pos_setting_rl, "field 'mainPosSettingRl' and method 'onViewClicked'");
    target.mainPosSettingRl = Utils.castView(view, R.id.main_pos_setting_rl, "field 'mainPosSettingRl'", RelativeLayout.class);
    mainPosSettingRlView = view;
    // Repeated taps before the main thread cycles call onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_openStatus = Utils.findRequiredViewAsType(source, R.id.tv_openStatus, "field 'tv_openStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosManageMainActivity target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_pos_sn_tv = null;
    target.state_rb = null;
    target.mainPosSettingRl = null;
    target.recyclerView = null;
    target.tv_openStatus = null;

    // The listener captures target, so clearing it stops the row from keeping the activity
    // reachable.
    mainPosSettingRlView.setOnClickListener(null);
    mainPosSettingRlView = null;
  }
}
