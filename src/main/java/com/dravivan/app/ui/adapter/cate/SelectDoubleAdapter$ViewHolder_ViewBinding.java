/*
 * Connects a SelectDoubleAdapter.ViewHolder to the views of one inflated item layout, and later
 * releases them. The constructor looks up each view by resource ID inside the given source view
 * and stores it in the holder's matching field. unbind clears the same fields and the stored
 * holder reference. Binding happens once per holder. unbind may run only once per binding, because
 * a second call finds the reference already null and throws.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.FlowLayout;

public class SelectDoubleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. The constructor sets it and unbind sets it to null, which
   * unbind then treats as its already-cleared marker.
   */
  private SelectDoubleAdapter.ViewHolder target;

  @UiThread
  public SelectDoubleAdapter$ViewHolder_ViewBinding(SelectDoubleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws an exception carrying the quoted field description when the ID is
    // not found under source. A layout missing any of these views therefore fails at construction
    // instead of leaving a null field.
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    // The AsType variant also casts the found view to the given class. It fails the same way if
    // the view has another type, for example if the layout stops using an ImageView for
    // iv_selected.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvCateImgLabel = Utils.findRequiredViewAsType(source, R.id.tv_cate_img_label, "field 'tvCateImgLabel'", TextView.class);
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    target.tvMemberPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_member_price_value, "field 'tvMemberPriceValue'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.wwvLabel = Utils.findRequiredViewAsType(source, R.id.wwv_label, "field 'wwvLabel'", FlowLayout.class);
    target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_status_label, "field 'tvStatusLabel'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCate1State = Utils.findRequiredViewAsType(source, R.id.tv_cate1_state, "field 'tvCate1State'", TextView.class);
    target.tvCate1Name = Utils.findRequiredViewAsType(source, R.id.tv_cate1_name, "field 'tvCate1Name'", TextView.class);
    target.tvCate2State = Utils.findRequiredViewAsType(source, R.id.tv_cate2_state, "field 'tvCate2State'", TextView.class);
    target.tvCate2Name = Utils.findRequiredViewAsType(source, R.id.tv_cate2_name, "field 'tvCate2Name'", TextView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDoubleAdapter.ViewHolder target = this.target;
    // Reading the field into a local and then clearing it makes a second unbind throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item views. The holder must not be
    // used for view access after this.
    target.viewTopLine = null;
    target.ivSelected = null;
    target.ivImg = null;
    target.tvCateImgLabel = null;
    target.viewCover = null;
    target.rlImg = null;
    target.tvName = null;
    target.tvAlias = null;
    target.tvMemberPrice = null;
    target.tvMemberPriceValue = null;
    target.tvOriginalPrice = null;
    target.wwvLabel = null;
    target.tvStatusLabel = null;
    target.ivSort = null;
    target.llType = null;
    target.tvNumber = null;
    target.tvCate1State = null;
    target.tvCate1Name = null;
    target.tvCate2State = null;
    target.tvCate2Name = null;
    target.viewBottomLine = null;
    target.llContent = null;
  }
}
