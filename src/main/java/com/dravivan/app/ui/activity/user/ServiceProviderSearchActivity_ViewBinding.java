/*
 * Connects ServiceProviderSearchActivity to its layout. It assigns the search field and result
 * list by id and routes taps on tv_search to onSearchClicked. unbind clears the fields and
 * detaches the click listener; a second call throws.
 */
package com.dravivan.app.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivan.app.ui.view.SearchEditText;
import com.telvotra.app.ui.R;

public class ServiceProviderSearchActivity_ViewBinding implements Unbinder {
  private ServiceProviderSearchActivity target;

  /**
   * Holds the search button so unbind can remove its listener. The field name is used as it
   * stands.
   */
  private View view2131297742;

  @UiThread
  public ServiceProviderSearchActivity_ViewBinding(ServiceProviderSearchActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProviderSearchActivity_ViewBinding(final ServiceProviderSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.setService = Utils.findRequiredViewAsType(source, R.id.set_service, "field 'setService'", SearchEditText.class);
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClicked'");
    view2131297742 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderSearchActivity target = this.target;
    // The first unbind nulls target, so calling unbind again is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setService = null;
    target.rvServices = null;

    // Detaching the listener removes the anonymous class's hold on the activity before the view
    // reference is dropped.
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
  }
}
