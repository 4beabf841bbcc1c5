/*
 * Binds the template management screen: seven views (back, search, add, template category,
 * recycled, to-delete and time-off) forward taps to onViewClicked(View). The other six views are
 * plain fields for labels, counts and a toggle. The handler receives the tapped view and has to
 * tell the seven apart. unbind() nulls all thirteen activity fields first and then removes the
 * seven listeners through the copies kept in this binder.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.zcw.togglebutton.ToggleButton;

/**
 * Binds CateTemplateManageActivity's view fields by id and sets its click listeners. unbind()
 * clears the fields, removes the listeners and may run only once.
 */
public class CateTemplateManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which nulls it; that null marks the
   * binder as spent.
   */
  private CateTemplateManageActivity target;

  /**
   * Copies of the seven clickable views. unbind() uses them after it has already nulled the
   * activity's matching fields.
   */
  private View ivBackView;
  private View ivSearchView;
  private View ivAddView;
  private View tvTemplateCategoryView;
  private View tvCateRecycledView;
  private View llToDeleteNumView;
  private View tvTimeOffView;

  @UiThread
  public CateTemplateManageActivity_ViewBinding(CateTemplateManageActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateTemplateManageActivity_ViewBinding(final CateTemplateManageActivity target, View source) {
    this.target = target;

    View view;
    // Find, cast, store, attach: a missing id or wrong type throws mid-way and leaves the views
    // before it bound and listening.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener calls the same onViewClicked with the tapped view, which is the handler's
    // only way to distinguish the seven sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title label is a plain field, bound between two clickable views, and gets no listener.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The template count label and its container are bound as fields only; this binder attaches no
    // listener to either.
    target.tvTemplateCountValue = Utils.findRequiredViewAsType(source, R.id.tv_template_count_value, "field 'tvTemplateCountValue'", TextView.class);
    target.llTemplateCount = Utils.findRequiredViewAsType(source, R.id.ll_template_count, "field 'llTemplateCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_template_category, "field 'tvTemplateCategory' and method 'onViewClicked'");
    // Despite its prefix, this field is cast to RelativeLayout, and castView throws if the layout
    // puts a different type under the id.
    target.tvTemplateCategory = Utils.castView(view, R.id.tv_template_category, "field 'tvTemplateCategory'", RelativeLayout.class);
    tvTemplateCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ToggleButton gets no toggle or click listener from this binder; only the field is set.
    target.tbTheirOwnCate = Utils.findRequiredViewAsType(source, R.id.tb_their_own_cate, "field 'tbTheirOwnCate'", ToggleButton.class);
    target.tvTheirOwnCate = Utils.findRequiredViewAsType(source, R.id.tv_their_own_cate, "field 'tvTheirOwnCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cate_recycled, "field 'tvCateRecycled' and method 'onViewClicked'");
    // This field is also cast to RelativeLayout, the same as the template category one above.
    target.tvCateRecycled = Utils.castView(view, R.id.tv_cate_recycled, "field 'tvCateRecycled'", RelativeLayout.class);
    tvCateRecycledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The value label is bound without a listener, while its container below is clickable.
    target.tvToDeleteNumValue = Utils.findRequiredViewAsType(source, R.id.tv_to_delete_num_value, "field 'tvToDeleteNumValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_delete_num, "field 'llToDeleteNum' and method 'onViewClicked'");
    // Because the clickable view is the LinearLayout, taps on children that do not consume them,
    // such as the value label if it sits inside, reach this listener.
    target.llToDeleteNum = Utils.castView(view, R.id.ll_to_delete_num, "field 'llToDeleteNum'", LinearLayout.class);
    llToDeleteNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup, so if it throws, all six earlier listeners stay attached.
    view = Utils.findRequiredView(source, R.id.tv_time_off, "field 'tvTimeOff' and method 'onViewClicked'");
    target.tvTimeOff = Utils.castView(view, R.id.tv_time_off, "field 'tvTimeOff'", TextView.class);
    tvTimeOffView = view;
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
    CateTemplateManageActivity target = this.target;
    // Only the first call passes; target is nulled right after, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled, including the six that never had a listener.
    target.ivBack = null;
    target.tvTitleName = null;
    target.ivSearch = null;
    target.ivAdd = null;
    target.tvTemplateCountValue = null;
    target.llTemplateCount = null;
    target.tvTemplateCategory = null;
    target.tbTheirOwnCate = null;
    target.tvTheirOwnCate = null;
    target.tvCateRecycled = null;
    target.tvToDeleteNumValue = null;
    target.llToDeleteNum = null;
    target.tvTimeOff = null;

    // Listeners are removed through the binder's own copies because target's fields are already
    // null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvTemplateCategoryView.setOnClickListener(null);
    tvTemplateCategoryView = null;
    tvCateRecycledView.setOnClickListener(null);
    tvCateRecycledView = null;
    llToDeleteNumView.setOnClickListener(null);
    llToDeleteNumView = null;
    // After the last listener is removed, neither the views nor this binder keep the activity
    // reachable.
    tvTimeOffView.setOnClickListener(null);
    tvTimeOffView = null;
  }
}
