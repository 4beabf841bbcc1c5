/*
 * A RelativeLayout that inflates a desk card into itself when XML inflation finishes, fills that
 * card from a ShopDeskDetailsResponse, and draws rounded corners through an IRoundView proxy
 * around the normal child drawing. The mode, set before setData, decides whether the selection
 * image shows. setData and setImageSelected use the child views found in onFinishInflate. The view
 * must therefore be inflated from XML before they are called, because building it only in code
 * leaves those fields null.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.LayoutMatchUtils;
import com.framework.common.utils.StringFormat;
import com.framework.view.widget.IRoundView;
import com.framework.view.widget.RoundViewProxy;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;

public class RoundDeskView extends RelativeLayout {

    private RelativeLayout rlDeskDetail;
    private TextView tvDeskName;
    private TextView tvMemberLevel;
    private TextView tvMemberCount;
    private ImageView img_selected;

    /**
     * Mode values read only by setData. Any other value leaves the selection image's visibility as
     * it was.
     */
    public static final int MODE_DESK_SHOW = 8193;
    public static final int MODE_DESK_SELECT = 8194;
    public static final int MODE_AREA_SHOW = 8195;
    public static final int MODE_AREA_SELECT = 8196;
    private int mode = MODE_DESK_SHOW;

    /**
     * Passed to LayoutMatchUtils.setViewHeightByWidth in setData to size the card. How it becomes
     * a height is decided by that utility.
     */
    private final float height = 180f;

    /**
     * Gets the attribute set and paint setup at construction, and is called before and after child
     * drawing in dispatchDraw.
     */
    IRoundView roundView;

    public RoundDeskView(Context context) {
        this(context, null);
    }

    public RoundDeskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundDeskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Created here so the proxy exists before the first dispatchDraw, which calls it without a
        // check.
        roundView = new RoundViewProxy();
        roundView.attributeSet(context,attrs);
        roundView.paint();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With attachToRoot true, inflate adds the layout under this view and returns this view
        // itself. The lookups that follow therefore search the newly added children.
        View root_view = LayoutInflater.from(getContext()).inflate(R.layout.layout_round_desk_view, this, true);
        this.findViewById(root_view);
    }

    /**
     * Private overload taking a View, separate from View.findViewById(int). It caches the card's
     * children for setData and setImageSelected.
     */
    private void findViewById(View view) {
        rlDeskDetail = (RelativeLayout) view.findViewById(R.id.rl_desk_detail);
        tvDeskName = (TextView) view.findViewById(R.id.tv_desk_name);
        tvMemberLevel = (TextView) view.findViewById(R.id.tv_member_level);
        tvMemberCount = (TextView) view.findViewById(R.id.tv_member_count);
        img_selected = (ImageView) view.findViewById(R.id.img_selected);
    }

    /**
     * Resets size, background and text colours on every call before binding, so a reused view
     * keeps no earlier styling. data must be non-null. A null or empty seat number shows as 0,
     * e.g. seatNum "" formats the people string with "0".
     */
    public void setData(ShopDeskDetailsResponse data) {
        rlDeskDetail.setLayoutParams(LayoutMatchUtils.setViewHeightByWidth(rlDeskDetail, height));
        CompatUtil.setBackground(rlDeskDetail, com.caldroid.R.color.white);
        tvDeskName.setTextColor(ContextCompat.getColor(getContext(), R.color.k1));
        tvMemberLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.k1));
        tvMemberCount.setTextColor(ContextCompat.getColor(getContext(), R.color.k1));
        tvDeskName.setText(data.getDeskName());
        tvMemberCount.setText(StringFormat.formatForRes(R.string.desk_details_people, TextUtils.isEmpty(data.getSeatNum()) ? "0" : data.getSeatNum()));

        // MODE_DESK_SHOW always hides the image, and MODE_DESK_SELECT follows the item's selected
        // flag.
        if (mode == MODE_DESK_SHOW) {
            img_selected.setVisibility(GONE);
        } else if (mode == MODE_DESK_SELECT) {
            img_selected.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        } else if (mode == MODE_AREA_SHOW || mode == MODE_AREA_SELECT) {
            img_selected.setVisibility(data.isSelected() && mode == MODE_AREA_SELECT ? VISIBLE : GONE);
        }
    }

    private void setTextAndVisible(TextView textView, String data) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
    }

    /**
     * Hides with INVISIBLE, so the image keeps its layout space, unlike setData, which uses GONE.
     */
    public void setImageSelected(boolean visible) {
        img_selected.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    private void setTextColor(@ColorRes int colorId) {
        tvDeskName.setTextColor(CompatUtil.getColor(getContext(), colorId));
        tvMemberLevel.setTextColor(CompatUtil.getColor(getContext(), colorId));
    }

    /**
     * Order matters. The proxy prepares the canvas before the children draw, the four corners are
     * drawn over the children, and endDispatchDraw runs last.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        roundView.prepareDispatchDraw(canvas);
        super.dispatchDraw(canvas);
        roundView.drawTopLeft(canvas);
        roundView.drawTopRight(getWidth(), canvas);
        roundView.drawBottomLeft(getHeight(), canvas);
        roundView.drawBottomRight(getWidth(), getHeight(), canvas);
        roundView.endDispatchDraw(canvas);
    }

    /**
     * Takes effect on the next setData call and does not update the image by itself.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

}
