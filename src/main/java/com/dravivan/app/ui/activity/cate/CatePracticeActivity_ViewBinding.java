/*
 * Binds the views of a CatePracticeActivity layout to that activity's fields and routes clicks
 * from four of them to its single onViewClicked(View) handler, as a ButterKnife Unbinder. The
 * constructor finds every view under a root view and keeps the four clickable views in its own
 * fields. unbind() later clears the activity's fields and removes those listeners. It must be
 * called at most once.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;

public class CatePracticeActivity_ViewBinding implements Unbinder {
  private CatePracticeActivity target;

  private View tvAddpracticeView;
  private View tvSaveView;
  private View btnRightView;
  private View tvDeleteView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's full view hierarchy.
   */
  @UiThread
  public CatePracticeActivity_ViewBinding(CatePracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception that names the field if its id is missing or has
   * the wrong type, so the layout and these calls must stay in step.
   */
  @UiThread
  public CatePracticeActivity_ViewBinding(final CatePracticeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_catename = Utils.findRequiredViewAsType(source, R.id.tv_catename, "field 'tv_catename'", TextView.class);
    target.et_practice = Utils.findRequiredViewAsType(source, R.id.et_practice, "field 'et_practice'", EditText.class);
    target.rv_practice = Utils.findRequiredViewAsType(source, R.id.rv_practice, "field 'rv_practice'", RecyclerView.class);
    // The raw view is also kept in tvAddpracticeView, so that unbind() can detach the listener
    // after the activity's field has been nulled.
    view = Utils.findRequiredView(source, R.id.tv_addpractice, "field 'tv_addpractice' and method 'onViewClicked'");
    target.tv_addpractice = Utils.castView(view, R.id.tv_addpractice, "field 'tv_addpractice'", TextView.class);
    tvAddpracticeView = view;
    // All four clickable views call the same target.onViewClicked. The handler must tell them
    // apart by view id, and the debouncing listener drops taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", CustomBackgroundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id cb_selectAll is bound to the field spelled cb_selectall, so renaming either
    // side breaks the binding.
    target.cb_selectall = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectall'", CheckBox.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onViewClicked'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.include_bottom = Utils.findRequiredView(source, R.id.include_bottom, "field 'include_bottom'");
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", CustomBackgroundTextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_line = Utils.findRequiredView(source, R.id.view_short_line, "field 'view_line'");
  }

  /**
   * Takes the target and clears the reference first, so a second call throws rather than nulling
   * an activity that is already unbound.
   */
  @Override
  @CallSuper
  public void unbind() {
    CatePracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_catename = null;
    target.et_practice = null;
    target.rv_practice = null;
    target.tv_addpractice = null;
    target.tv_desc = null;
    target.tv_save = null;
    target.cb_selectall = null;
    target.tv_selected = null;
    target.btn_right = null;
    target.include_bottom = null;
    target.tv_delete = null;
    target.view_line = null;

    // Removing the listeners matters because each anonymous listener holds the target activity.
    // Without this, views that outlive the binding would keep the activity alive.
    tvAddpracticeView.setOnClickListener(null);
    tvAddpracticeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
