/*
 * Binds the standard-editing screen's views into the activity: a category label, a name input, a
 * name label, an item container, an add-item row and delete and save buttons. The add-item row,
 * the delete button and the save button all call onViewClicked(View) with the clicked view. tvName
 * is resolved from a resource class in a different package from the others, so the layout must
 * contain a view with that package's id. unbind nulls all seven fields and then removes the three
 * listeners through the references kept here.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

/**
 * Binds StandardCompileActivity's view fields by id and sets its click listeners. unbind() clears
 * the fields, removes the listeners and may run only once.
 */
public class StandardCompileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  private StandardCompileActivity target;

  /**
   * Held so the listeners can be removed after the activity's matching fields are nulled.
   */
  private View rlAddItemView;
  private View btnDeleteView;
  private View btnSaveView;

  @UiThread
  public StandardCompileActivity_ViewBinding(StandardCompileActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandardCompileActivity_ViewBinding(final StandardCompileActivity target, View source) {
    this.target = target;

    View view;
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
    target.etStandardName = Utils.findRequiredViewAsType(source, R.id.et_standard_name, "field 'etStandardName'", EditText.class);
    // The id comes from com.dravivan.print.R, not the app's R, so a layout that defines tv_name
    // only under the app's resources would make this lookup throw.
    target.tvName = Utils.findRequiredViewAsType(source, com.dravivan.print.R.id.tv_name, "field 'tvName'", TextView.class);
    // The item container is bound without a listener; any rows inside it are handled by the
    // activity.
    target.llStandardItem = Utils.findRequiredViewAsType(source, R.id.ll_standard_item, "field 'llStandardItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_add_item, "field 'rlAddItem' and method 'onViewClicked'");
    target.rlAddItem = Utils.castView(view, R.id.rl_add_item, "field 'rlAddItem'", RelativeLayout.class);
    rlAddItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete and save share the same handler as the add-item row; the view argument is what
    // separates them.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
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
    StandardCompileActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCateName = null;
    target.etStandardName = null;
    target.tvName = null;
    target.llStandardItem = null;
    target.rlAddItem = null;
    target.btnDelete = null;
    target.btnSave = null;

    // Each of the three listeners is removed once, using the reference stored when it was set.
    rlAddItemView.setOnClickListener(null);
    rlAddItemView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
