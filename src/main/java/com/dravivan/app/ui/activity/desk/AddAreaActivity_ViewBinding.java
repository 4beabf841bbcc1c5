/*
 * Butter Knife binding for AddAreaActivity. The constructor looks up each required view by id in
 * the source view, casts it to its field's type, and wires debounced click listeners from the save
 * button and the area-name row to onTvSaveClicked and onTvAreaNameClicked. The two clicked views
 * are kept in fields so unbind can detach their listeners. unbind also nulls every bound field and
 * may run only once.
 */
package com.dravivan.app.ui.activity.desk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;

public class AddAreaActivity_ViewBinding implements Unbinder {
  private AddAreaActivity target;

  private View view2131297740;
  private View view2131296701;

  @UiThread
  public AddAreaActivity_ViewBinding(AddAreaActivity target) {
    // Uses the window's decor view as the source, so the whole activity layout is searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAreaActivity_ViewBinding(final AddAreaActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.etCoverPrice = Utils.findRequiredViewAsType(source, R.id.et_cover_price, "field 'etCoverPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onTvSaveClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    view2131297740 = view;
    // The debouncing listener ignores a click that follows another before the reset is posted, so
    // a quick double tap on save calls onTvSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSaveClicked();
      }
    });
    target.llCoverPrice = Utils.findRequiredViewAsType(source, R.id.ll_cover_price, "field 'llCoverPrice'", LinearLayout.class);
    target.tvCoverPriceDesc = Utils.findRequiredViewAsType(source, R.id.tv_cover_price_desc, "field 'tvCoverPriceDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area_name, "method 'onTvAreaNameClicked'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAreaNameClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAreaActivity target = this.target;
    // target is cleared at the start of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaName = null;
    target.etCoverPrice = null;
    target.tvSave = null;
    target.llCoverPrice = null;
    target.tvCoverPriceDesc = null;

    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
