/*
 * Wires each view field of SoldOutCateListAdapter.ViewHolder to its child in the inflated item
 * view, and clears those fields again on unbind. The constructor looks up every view by id in
 * source and casts it to the field's type. unbind nulls the same fields so the holder no longer
 * refers to the views. Each binding can be unbound once; a second call throws.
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

public class SoldOutCateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Afterwards it is null, which marks the bindings as
   * cleared.
   */
  private SoldOutCateListAdapter.ViewHolder target;

  @UiThread
  public SoldOutCateListAdapter$ViewHolder_ViewBinding(SoldOutCateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view has another type, the
    // error raised names the field given in the description string.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvCateImgLabel = Utils.findRequiredViewAsType(source, R.id.tv_cate_img_label, "field 'tvCateImgLabel'", TextView.class);
    // viewCover is kept as a plain View, so no cast is applied.
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", CardView.class);
    // tv_name is looked up through com.dravivan.print.R rather than this module's R.
    target.tvName = Utils.findRequiredViewAsType(source, com.dravivan.print.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);
    target.tvMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_price, "field 'tvMemberPrice'", TextView.class);
    target.tvMemberPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_member_price_value, "field 'tvMemberPriceValue'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.wwvLabel = Utils.findRequiredViewAsType(source, R.id.wwv_label, "field 'wwvLabel'", FlowLayout.class);
    target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_status_label, "field 'tvStatusLabel'", TextView.class);
    target.llStatusLabel = Utils.findRequiredViewAsType(source, R.id.ll_status_label, "field 'llStatusLabel'", LinearLayout.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldOutCateListAdapter.ViewHolder target = this.target;
    // Guards against a double unbind. The field is cleared before the views, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to the holder needs a
    // line in both places.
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
    target.llStatusLabel = null;
    target.ivSort = null;
    target.llType = null;
    target.tvNumber = null;
    target.llContent = null;
  }
}
