/*
 * Connects a SelectStartAndEndTimePopupWindow to its inflated view: the constructor looks up the
 * four wheels into the target's fields and routes cancel and finish clicks to onViewClicked, and
 * unbind undoes all of it.
 */
package com.dravivan.app.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.telvotra.app.ui.R;

public class SelectStartAndEndTimePopupWindow_ViewBinding implements Unbinder {
  private SelectStartAndEndTimePopupWindow target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View view2131297365;

  private View view2131297511;

  @UiThread
  public SelectStartAndEndTimePopupWindow_ViewBinding(SelectStartAndEndTimePopupWindow target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or is not a WheelView, naming the field in the
    // message.
    target.startHour = Utils.findRequiredViewAsType(source, R.id.start_hour, "field 'startHour'", WheelView.class);
    target.startMin = Utils.findRequiredViewAsType(source, R.id.start_min, "field 'startMin'", WheelView.class);
    target.endHour = Utils.findRequiredViewAsType(source, R.id.end_hour, "field 'endHour'", WheelView.class);
    target.endMin = Utils.findRequiredViewAsType(source, R.id.end_min, "field 'endMin'", WheelView.class);
    view = Utils.findRequiredView(source, com.dravivan.print.R.id.tv_cancel, "method 'onViewClicked'");
    view2131297365 = view;
    // DebouncingOnClickListener drops clicks that follow another in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dravivan.print.R.id.tv_finish, "method 'onViewClicked'");
    view2131297511 = view;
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
    SelectStartAndEndTimePopupWindow target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startHour = null;
    target.startMin = null;
    target.endHour = null;
    target.endMin = null;

    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
  }
}
