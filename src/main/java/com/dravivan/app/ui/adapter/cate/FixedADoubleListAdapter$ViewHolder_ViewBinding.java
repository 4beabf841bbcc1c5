/*
 * Binds each view field of the double-dish row holder to its child view under the given root view,
 * and clears those fields again on unbind. The constructor looks up every id with the
 * required-lookup helpers, which throw if a view is missing or has the wrong type. A layout that
 * drops one of these ids therefore fails when the holder is created, not later when the adapter
 * touches the field. unbind may run only once, because it nulls the stored holder before clearing
 * the fields.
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

public class FixedADoubleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private FixedADoubleListAdapter.ViewHolder target;

  @UiThread
  public FixedADoubleListAdapter$ViewHolder_ViewBinding(FixedADoubleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent from the row
    // layout.
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvCateImgLabel = Utils.findRequiredViewAsType(source, R.id.tv_cate_img_label, "field 'tvCateImgLabel'", TextView.class);
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", CardView.class);
    // This id comes from the com.dravivan.print R class rather than the app's own R, so the row
    // layout must carry that id.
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
    target.tvCate1State = Utils.findRequiredViewAsType(source, R.id.tv_cate1_state, "field 'tvCate1State'", TextView.class);
    target.tvCate1Name = Utils.findRequiredViewAsType(source, R.id.tv_cate1_name, "field 'tvCate1Name'", TextView.class);
    target.tvCate2State = Utils.findRequiredViewAsType(source, R.id.tv_cate2_state, "field 'tvCate2State'", TextView.class);
    target.tvCate2Name = Utils.findRequiredViewAsType(source, R.id.tv_cate2_name, "field 'tvCate2Name'", TextView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and checks the holder before any change, so a repeated call throws without touching
    // anything.
    FixedADoubleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binder itself no longer points at the holder whatever
    // happens below.
    this.target = null;

    // Every field is set back to null so the holder keeps no references to the row's views after
    // unbind.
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
    target.tv_stock = null;
  }
}
