/*
 * Connects EditCoverChargeActivity's layout to six fields, of which only tvSave takes clicks. The
 * other five, including the CommonSettingView and the RecyclerView, are looked up and cast in one
 * step with no listener.
 */
package com.dravivan.app.ui.activity.desk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomBackgroundTextView;

/**
 * Binds EditCoverChargeActivity's view fields by id and sets its click listeners. unbind() clears
 * the fields, removes the listeners and may run only once.
 */
public class EditCoverChargeActivity_ViewBinding implements Unbinder {
  private EditCoverChargeActivity target;

  /**
   * The only clickable view, kept so unbind() can detach its listener after target.tvSave has been
   * nulled.
   */
  private View tvSaveView;

  @UiThread
  public EditCoverChargeActivity_ViewBinding(EditCoverChargeActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCoverChargeActivity_ViewBinding(final EditCoverChargeActivity target, View source) {
    this.target = target;

    View view;
    target.commonCoverCharge = Utils.findRequiredViewAsType(source, R.id.common_cover_charge, "field 'commonCoverCharge'", CommonSettingView.class);
    target.llDefaultArea = Utils.findRequiredViewAsType(source, R.id.ll_default_area, "field 'llDefaultArea'", LinearLayout.class);
    target.etCoverPrice = Utils.findRequiredViewAsType(source, R.id.et_cover_price, "field 'etCoverPrice'", EditText.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Field and id both read recylerView; a rename must change the layout id, the R.id reference
    // and the target field together, or the build fails.
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener calls the no-argument onViewClicked() and drops the clicked View, since
        // tvSave is its only source.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCoverChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before teardown so a repeat call throws at the guard instead of running
    // setOnClickListener on an already-cleared tvSaveView.
    this.target = null;

    target.commonCoverCharge = null;
    target.llDefaultArea = null;
    target.etCoverPrice = null;
    target.tvDesc = null;
    target.recylerView = null;
    target.tvSave = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
