/*
 * Finds the search screen's input, result list and controls under a root view and stores them on
 * ComboSearchActivity. Only the search row gets a click listener. It calls onViewClicked() with no
 * argument, so that handler cannot tell which view was pressed and serves this row alone.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.ClearEditText;

/**
 * Binds ComboSearchActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class ComboSearchActivity_ViewBinding implements Unbinder {
  private ComboSearchActivity target;

  /**
   * The only reference unbind() needs, used to detach the search row's listener after
   * target.llSearch is nulled.
   */
  private View llSearchView;

  @UiThread
  public ComboSearchActivity_ViewBinding(ComboSearchActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComboSearchActivity_ViewBinding(final ComboSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is not passed on, matching the activity's parameterless handler.
        target.onViewClicked();
      }
    });
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    // The id for tv_cancel comes from com.dravivan.print.R rather than the app's R class, so this
    // lookup succeeds only if that id is present in the view tree under source.
    target.tv_cancel = Utils.findRequiredViewAsType(source, com.dravivan.print.R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboSearchActivity target = this.target;
    // The null check turns a second unbind() into an IllegalStateException instead of a
    // NullPointerException on llSearchView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.imgClose = null;
    target.llSearch = null;
    target.recylerView = null;
    target.tv_cancel = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
