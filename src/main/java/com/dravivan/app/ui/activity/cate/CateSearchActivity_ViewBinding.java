/*
 * Binds the search screen's input field, icons, list and cancel label into the activity, and sends
 * taps on one further view to the activity's no-argument onViewClicked. That view has no activity
 * field and is reached only through this binder. unbind() nulls the five fields and then detaches
 * the listener.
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
 * Binds CateSearchActivity's view fields by id and sets its click listeners. unbind() clears the
 * fields, removes the listeners and may run only once.
 */
public class CateSearchActivity_ViewBinding implements Unbinder {
  private CateSearchActivity target;

  /**
   * The only reference to the clickable view. Its name repeats the literal id used to find it.
   */
  private View view2131296834;

  @UiThread
  public CateSearchActivity_ViewBinding(CateSearchActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateSearchActivity_ViewBinding(final CateSearchActivity target, View source) {
    this.target = target;

    View view;
    // The search box is the app's ClearEditText; findRequiredViewAsType throws if the view under
    // this id is another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    // imgClose is bound without a listener here, so this binder does not handle taps on it.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // This id comes from com.dravivan.print.R rather than the app's R. The view still has to exist
    // in source, or the lookup throws.
    target.tv_cancel = Utils.findRequiredViewAsType(source, com.dravivan.print.R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recyler_view, "field 'recylerView'", RecyclerView.class);
    // The view is looked up by an integer literal instead of an R.id constant, so the lookup
    // succeeds only while source contains a view with exactly that id.
    view = Utils.findRequiredView(source, 2131296834, "method 'onViewClicked'");
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so it cannot tell which view was tapped; that is
        // consistent with this being the only view routed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CateSearchActivity target = this.target;
    // A second unbind() stops here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.imgClose = null;
    target.llSearch = null;
    target.tv_cancel = null;
    target.recylerView = null;

    // Removing the listener drops the activity that the anonymous listener captured. The reference
    // is nulled so this binder keeps no views.
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
  }
}
