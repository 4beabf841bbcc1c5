/*
 * Connects the activity's fifteen annotated fields to the views in its layout and sends clicks on
 * six of those views to onViewClicked. Each view is looked up once when the binding is created,
 * and a required view that is missing or of the wrong type fails with the given description.
 * unbind clears every field and listener it set and may run only once.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class AddOrCompileTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddOrCompileTemplateActivity target;

  /**
   * The six clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View rlImgView;
  private View rlCateNameView;
  private View rlCateCategoryView;
  private View btnLeftView;
  private View btnRightView;
  private View btnCancelDeleteView;

  @UiThread
  public AddOrCompileTemplateActivity_ViewBinding(AddOrCompileTemplateActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrCompileTemplateActivity_ViewBinding(final AddOrCompileTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step; the description string only
    // appears in the error raised when the lookup fails.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // Clickable views are found first and cast afterwards, so the same view reference can also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rlImg' and method 'onViewClicked'");
    target.rlImg = Utils.castView(view, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    rlImgView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another one, so a double
    // tap cannot, for example, start an editor or a save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCateNameValue = Utils.findRequiredViewAsType(source, R.id.tv_cate_name_value, "field 'tvCateNameValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cate_name, "field 'rlCateName' and method 'onViewClicked'");
    target.rlCateName = Utils.castView(view, R.id.rl_cate_name, "field 'rlCateName'", RelativeLayout.class);
    rlCateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCateCategoryValue = Utils.findRequiredViewAsType(source, R.id.tv_cate_category_value, "field 'tvCateCategoryValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cate_category, "field 'rlCateCategory' and method 'onViewClicked'");
    target.rlCateCategory = Utils.castView(view, R.id.rl_cate_category, "field 'rlCateCategory'", RelativeLayout.class);
    rlCateCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View because the activity uses it only for visibility.
    target.viewForbid = Utils.findRequiredView(source, R.id.view_forbid, "field 'viewForbid'");
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.tvCancelDeleteTips = Utils.findRequiredViewAsType(source, R.id.tv_cancel_delete_tips, "field 'tvCancelDeleteTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_delete, "field 'btnCancelDelete' and method 'onViewClicked'");
    target.btnCancelDelete = Utils.castView(view, R.id.btn_cancel_delete, "field 'btnCancelDelete'", Button.class);
    btnCancelDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCancelDelete = Utils.findRequiredViewAsType(source, R.id.ll_cancel_delete, "field 'llCancelDelete'", LinearLayout.class);
    target.rlCateAlias = Utils.findRequiredViewAsType(source, R.id.rl_cate_alias, "field 'rlCateAlias'", RelativeLayout.class);
    target.rlCateNumber = Utils.findRequiredViewAsType(source, R.id.rl_cate_number, "field 'rlCateNumber'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrCompileTemplateActivity target = this.target;
    // A second call throws instead of failing silently on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    // Clearing the activity's fields removes its references to the view tree; after unbind, any
    // handler that touches these fields would get null.
    target.ivImg = null;
    target.rlImg = null;
    target.tvCateNameValue = null;
    target.rlCateName = null;
    target.tvCateCategoryValue = null;
    target.rlCateCategory = null;
    target.viewForbid = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.llBtn = null;
    target.tvCancelDeleteTips = null;
    target.btnCancelDelete = null;
    target.llCancelDelete = null;
    target.rlCateAlias = null;
    target.rlCateNumber = null;

    // Each listener is removed before its reference is dropped, because those listeners hold the
    // activity.
    rlImgView.setOnClickListener(null);
    rlImgView = null;
    rlCateNameView.setOnClickListener(null);
    rlCateNameView = null;
    rlCateCategoryView.setOnClickListener(null);
    rlCateCategoryView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnCancelDeleteView.setOnClickListener(null);
    btnCancelDeleteView = null;
  }
}
