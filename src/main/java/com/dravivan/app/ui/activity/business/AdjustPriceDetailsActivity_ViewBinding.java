/*
 * Binds the price adjustment detail screen: name and price inputs, raise and reduce icons, a time
 * label, a goods selector, and save and delete buttons. Six views forward clicks, with the clicked
 * view, to the activity's onViewClicked, and three of them are rows with no field of their own.
 * The binding keeps all six so unbind() can remove the listeners after nulling the nine activity
 * fields.
 */
package com.dravivan.app.ui.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomBackgroundTextView;

/**
 * Binds AdjustPriceDetailsActivity's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class AdjustPriceDetailsActivity_ViewBinding implements Unbinder {
  private AdjustPriceDetailsActivity target;

  /**
   * One plain View per listener set in the constructor; the last three are the only references to
   * those rows in the binding.
   */
  private View commonSelectGoodsView;
  private View tvSaveView;
  private View tvDeleteView;
  private View llDepreciateView;
  private View llRaisePriceView;
  private View llEchoTimeView;

  @UiThread
  public AdjustPriceDetailsActivity_ViewBinding(AdjustPriceDetailsActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustPriceDetailsActivity_ViewBinding(final AdjustPriceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // etName has no listener, so it appears in unbind() only as a field to null.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The goods selector is a CommonSettingView; castView fails at bind time if the layout puts
    // another class under this id.
    view = Utils.findRequiredView(source, R.id.common_select_goods, "field 'commonSelectGoods' and method 'onViewClicked'");
    target.commonSelectGoods = Utils.castView(view, R.id.common_select_goods, "field 'commonSelectGoods'", CommonSettingView.class);
    commonSelectGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five are display or input views with no listener; the clickable ll_ rows for raise,
    // reduce and time are bound separately below.
    target.imgRaisePrice = Utils.findRequiredViewAsType(source, R.id.img_raise_price, "field 'imgRaisePrice'", ImageView.class);
    target.etRaisePrice = Utils.findRequiredViewAsType(source, R.id.et_raise_price, "field 'etRaisePrice'", EditText.class);
    target.imgDepreciate = Utils.findRequiredViewAsType(source, R.id.img_depreciate, "field 'imgDepreciate'", ImageView.class);
    target.etDepreciate = Utils.findRequiredViewAsType(source, R.id.et_depreciate, "field 'etDepreciate'", EditText.class);
    target.tvEchoTime = Utils.findRequiredViewAsType(source, R.id.tv_echo_time, "field 'tvEchoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSave and tvDelete share both their type and the handler, so onViewClicked must tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", CustomBackgroundTextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding: the row must exist in the layout but is never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_depreciate, "method 'onViewClicked'");
    llDepreciateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_raise_price, "method 'onViewClicked'");
    llRaisePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_echo_time, "method 'onViewClicked'");
    llEchoTimeView = view;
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
    // The local copy lets the fields below be cleared after this.target is nulled, which is what
    // makes a repeated call throw.
    AdjustPriceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.commonSelectGoods = null;
    target.imgRaisePrice = null;
    target.etRaisePrice = null;
    target.imgDepreciate = null;
    target.etDepreciate = null;
    target.tvEchoTime = null;
    target.tvSave = null;
    target.tvDelete = null;

    // These six references were all set by the constructor, so each listener can be removed
    // without a null check.
    commonSelectGoodsView.setOnClickListener(null);
    commonSelectGoodsView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llDepreciateView.setOnClickListener(null);
    llDepreciateView = null;
    llRaisePriceView.setOnClickListener(null);
    llRaisePriceView = null;
    llEchoTimeView.setOnClickListener(null);
    llEchoTimeView = null;
  }
}
