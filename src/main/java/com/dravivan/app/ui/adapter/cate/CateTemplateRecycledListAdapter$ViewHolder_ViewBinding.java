/*
 * Connects a CateTemplateRecycledListAdapter.ViewHolder to the views of one inflated row. The
 * constructor looks up each id in the row view and stores the view in the matching holder field,
 * and unbind later sets those fields back to null. The holder's constructor starts this through
 * ButterKnife.bind, so every id here must exist in the row layout the adapter inflates.
 */
package com.dravivan.app.ui.adapter.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.FlowLayout;

public class CateTemplateRecycledListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null once unbind has run.
   */
  private CateTemplateRecycledListAdapter.ViewHolder target;

  @UiThread
  public CateTemplateRecycledListAdapter$ViewHolder_ViewBinding(
      CateTemplateRecycledListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view is not
    // of the given class; the string is used only in that message.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvCateImgLabel = Utils.findRequiredViewAsType(source, R.id.tv_cate_img_label, "field 'tvCateImgLabel'", TextView.class);
    // The cover is kept as a plain View, so no class check is needed for it.
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", android.support.v7.widget.CardView.class);
    // The name id is taken from a different R class than the other ids.
    target.tvName = Utils.findRequiredViewAsType(source, com.dravivan.print.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    target.tvMemberPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_member_price_value, "field 'tvMemberPriceValue'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.wwvLabel = Utils.findRequiredViewAsType(source, R.id.wwv_label, "field 'wwvLabel'", FlowLayout.class);
    target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_status_label, "field 'tvStatusLabel'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first means that a second call finds null and throws, instead of
    // clearing the fields twice.
    CateTemplateRecycledListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be released while the holder object itself
    // lives on.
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
    target.llContent = null;
  }
}
