/*
 * Binds the views of AddOrEditCouponActivity's layout to that activity's fields, and sends clicks
 * on the validity row, the remove button and the save button to its onViewClicked method. The
 * constructor looks up each view under a root view and stores it in the matching field of the
 * target. For the three clickable views it also keeps a reference in this class so that unbind can
 * detach their listeners later. unbind undoes all of this once. A second call throws.
 */
package com.dravivan.app.ui.activity.coupon;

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
import com.telvotra.app.widget.CustomSwitch;

public class AddOrEditCouponActivity_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind. A null value here is what tells unbind that the
     * bindings have already been cleared.
     */
    private AddOrEditCouponActivity target;

    /**
     * One field per clickable view, in this order: validity row, remove button, save button.
     * unbind uses them to remove the click listeners that the constructor installed.
     */
    private View view2131296742;
    private View view2131297441;
    private View view2131297442;

    /**
     * Uses the window's decor view as the lookup root, so the whole activity layout is searched.
     * Call it only after the activity has set its content view, or the required lookups fail.
     */
    @UiThread
    public AddOrEditCouponActivity_ViewBinding(AddOrEditCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. The ButterKnife Utils helpers throw IllegalStateException when the
     * id is not found under source, or when the view is not of the requested class. The
     * description string names the field, so the failure message points at the field that broke.
     */
    @UiThread
    public AddOrEditCouponActivity_ViewBinding(final AddOrEditCouponActivity target, View source) {
        this.target = target;

        View view;
        target.tvCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'tvCouponStatus'", TextView.class);
        target.llCouponStatus = Utils.findRequiredViewAsType(source, R.id.ll_coupon_status, "field 'llCouponStatus'", LinearLayout.class);
        target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
        target.llCouponType = Utils.findRequiredViewAsType(source, R.id.ll_coupon_type, "field 'llCouponType'", LinearLayout.class);
        target.etCouponName = Utils.findRequiredViewAsType(source, R.id.et_coupon_name, "field 'etCouponName'", EditText.class);
        target.etCouponAmount = Utils.findRequiredViewAsType(source, R.id.et_coupon_amount, "field 'etCouponAmount'", EditText.class);
        target.etCouponNumber = Utils.findRequiredViewAsType(source, R.id.et_coupon_number, "field 'etCouponNumber'", EditText.class);
        target.tvCouponValidity = Utils.findRequiredViewAsType(source, R.id.tv_coupon_validity, "field 'tvCouponValidity'", TextView.class);
        // The view is fetched once as a plain View and then cast separately, because the same
        // instance fills the field, is remembered for unbind and becomes the click source.
        view = Utils.findRequiredView(source, R.id.ll_coupon_validity, "field 'llCouponValidity' and method 'onViewClicked'");
        target.llCouponValidity = Utils.castView(view, R.id.ll_coupon_validity, "field 'llCouponValidity'", LinearLayout.class);
        view2131296742 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been handled. All three listeners pass the raw view to onViewClicked, so that method
        // must tell the three apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.couponConsumptionAmountDesc = Utils.findRequiredViewAsType(source, R.id.coupon_consumption_amount_desc, "field 'couponConsumptionAmountDesc'", TextView.class);
        target.switchCouponConsumptionAmount = Utils.findRequiredViewAsType(source, R.id.switch_coupon_consumption_amount, "field 'switchCouponConsumptionAmount'", CustomSwitch.class);
        target.etCouponConsumptionAmount = Utils.findRequiredViewAsType(source, R.id.et_coupon_consumption_amount, "field 'etCouponConsumptionAmount'", EditText.class);
        target.llCouponConsumptionAmount = Utils.findRequiredViewAsType(source, R.id.ll_coupon_consumption_amount, "field 'llCouponConsumptionAmount'", LinearLayout.class);
        target.tvSwitchStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_switch_status_desc, "field 'tvSwitchStatusDesc'", TextView.class);
        target.tvAlreadyReceived = Utils.findRequiredViewAsType(source, R.id.tv_already_received, "field 'tvAlreadyReceived'", TextView.class);
        target.llAlreadyReceived = Utils.findRequiredViewAsType(source, R.id.ll_already_received, "field 'llAlreadyReceived'", LinearLayout.class);
        target.tvCouponBeenUsed = Utils.findRequiredViewAsType(source, R.id.tv_coupon_been_used, "field 'tvCouponBeenUsed'", TextView.class);
        target.llCouponBeenUsed = Utils.findRequiredViewAsType(source, R.id.ll_coupon_been_used, "field 'llCouponBeenUsed'", LinearLayout.class);
        // Same pattern as the validity row: one lookup gives the field, the stored reference and
        // the click target.
        view = Utils.findRequiredView(source, R.id.tv_coupon_remove, "field 'tvCouponRemove' and method 'onViewClicked'");
        target.tvCouponRemove = Utils.castView(view, R.id.tv_coupon_remove, "field 'tvCouponRemove'", CustomBackgroundTextView.class);
        view2131297441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save button is bound like the remove button, and it calls the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_coupon_save, "field 'tvCouponSave' and method 'onViewClicked'");
        target.tvCouponSave = Utils.castView(view, R.id.tv_coupon_save, "field 'tvCouponSave'", CustomBackgroundTextView.class);
        view2131297442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
        target.llCoupondetails = Utils.findRequiredViewAsType(source, R.id.ll_coupon_details, "field 'llCoupondetails'", LinearLayout.class);
        target.llCouponPreview = Utils.findRequiredViewAsType(source, R.id.ll_coupon_preview, "field 'llCouponPreview'", LinearLayout.class);
        target.tvCouponPreview = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview, "field 'tvCouponPreview'", CustomBackgroundTextView.class);
    }

    /**
     * Clears this.target before anything else, so a repeated call fails the null check instead of
     * nulling the fields twice. After that, every bound field on the activity is set to null, so
     * the activity holds no view references once it is unbound.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddOrEditCouponActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCouponStatus = null;
        target.llCouponStatus = null;
        target.tvCouponType = null;
        target.llCouponType = null;
        target.etCouponName = null;
        target.etCouponAmount = null;
        target.etCouponNumber = null;
        target.tvCouponValidity = null;
        target.llCouponValidity = null;
        target.couponConsumptionAmountDesc = null;
        target.switchCouponConsumptionAmount = null;
        target.etCouponConsumptionAmount = null;
        target.llCouponConsumptionAmount = null;
        target.tvSwitchStatusDesc = null;
        target.tvAlreadyReceived = null;
        target.llAlreadyReceived = null;
        target.tvCouponBeenUsed = null;
        target.llCouponBeenUsed = null;
        target.tvCouponRemove = null;
        target.tvCouponSave = null;
        target.llOperation = null;
        target.llCoupondetails = null;
        target.llCouponPreview = null;
        target.tvCouponPreview = null;

        // Each listener captures target. Removing the listeners means the views no longer keep the
        // activity reachable through them.
        view2131296742.setOnClickListener(null);
        view2131296742 = null;
        view2131297441.setOnClickListener(null);
        view2131297441 = null;
        view2131297442.setOnClickListener(null);
        view2131297442 = null;
    }
}
