/*
 * Binds the hot-category recommendation detail screen: an image, a picture row, a category
 * selector, delete and save buttons, and two plain text views. Every clickable view routes to the
 * single target.onViewClicked(View), which has to tell the cases apart by the clicked view's id.
 * Each clickable view is also held here so unbind() can detach its listener once the activity's
 * fields are nulled. The two text views take no listener and only need clearing.
 */
package com.dravivan.app.ui.activity.marketing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.CustomBackgroundTextView;

/**
 * Binds MarketingHotCateRecommendDetailsActivity's view fields by id and sets its click listeners.
 * unbind() clears the fields, removes the listeners and may run only once.
 */
public class MarketingHotCateRecommendDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind(). The check there turns a second call into IllegalStateException
   * rather than a NullPointerException on the already-nulled view fields.
   */
  private MarketingHotCateRecommendDetailsActivity target;

  /**
   * One field per clickable view; these outlive the target's own fields during unbind(), so the
   * listeners can still be removed.
   */
  private View srivImageViewView;
  private View llPictureView;
  private View tvSelectCateView;
  private View tvDeleteView;
  private View tvSaveView;

  @UiThread
  public MarketingHotCateRecommendDetailsActivity_ViewBinding(MarketingHotCateRecommendDetailsActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingHotCateRecommendDetailsActivity_ViewBinding(final MarketingHotCateRecommendDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying the quoted description if the id is
    // absent from source. castView throws likewise if the view is not a
    // SelectableRoundedImageView, so a layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.sriv_image_view, "field 'srivImageView' and method 'onViewClicked'");
    target.srivImageView = Utils.castView(view, R.id.sriv_image_view, "field 'srivImageView'", SelectableRoundedImageView.class);
    srivImageViewView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread turn. Its enabled flag is static and shared by all instances, so a tap here also
    // briefly blocks the other four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_picture, "field 'llPicture' and method 'onViewClicked'");
    target.llPicture = Utils.castView(view, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    llPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_cate, "field 'tvSelectCate' and method 'onViewClicked'");
    target.tvSelectCate = Utils.castView(view, R.id.tv_select_cate, "field 'tvSelectCate'", CommonSettingView.class);
    tvSelectCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", CustomBackgroundTextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are bound without a listener, so unbind() only nulls them.
    target.tvLoseEfficacy = Utils.findRequiredViewAsType(source, R.id.tv_lose_efficacy, "field 'tvLoseEfficacy'", TextView.class);
    target.tvHalvingLine = Utils.findRequiredViewAsType(source, R.id.tv_halving_line, "field 'tvHalvingLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingHotCateRecommendDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srivImageView = null;
    target.llPicture = null;
    target.tvSelectCate = null;
    target.tvDelete = null;
    target.tvSave = null;
    target.tvLoseEfficacy = null;
    target.tvHalvingLine = null;

    // Listeners are removed through the views kept in this class, because the target's matching
    // fields were already nulled just above.
    srivImageViewView.setOnClickListener(null);
    srivImageViewView = null;
    llPictureView.setOnClickListener(null);
    llPictureView = null;
    tvSelectCateView.setOnClickListener(null);
    tvSelectCateView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
