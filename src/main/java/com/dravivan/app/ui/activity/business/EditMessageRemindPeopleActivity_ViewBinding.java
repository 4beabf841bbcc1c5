/*
 * Wires an activity to its layout: the recycler view goes into the activity's field, and taps on
 * the save button go to the activity's no-argument onViewClicked. The binder holds both the
 * activity and the button until unbind() releases them.
 */
package com.dravivan.app.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds EditMessageRemindPeopleActivity's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class EditMessageRemindPeopleActivity_ViewBinding implements Unbinder {
  private EditMessageRemindPeopleActivity target;

  /**
   * The activity has no field for the save button, so this reference is the only way unbind() can
   * reach the button to detach its listener.
   */
  private View btnSaveView;

  @UiThread
  public EditMessageRemindPeopleActivity_ViewBinding(EditMessageRemindPeopleActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMessageRemindPeopleActivity_ViewBinding(final EditMessageRemindPeopleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when source has no view with this id or the view is not a
    // RecyclerView, so a layout mismatch shows up at bind time.
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    // The anonymous listener captures target, so the button keeps the activity reachable until
    // unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMessageRemindPeopleActivity target = this.target;
    // target is read and nulled before anything else, so a second call throws here instead of
    // touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPeople = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
