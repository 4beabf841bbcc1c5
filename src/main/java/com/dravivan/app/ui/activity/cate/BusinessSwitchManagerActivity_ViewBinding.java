/*
 * Binds each view field of BusinessSwitchManagerActivity to its view in the layout, and nulls
 * those fields again on unbind. The one-argument constructor uses the window's decor view as the
 * search root and delegates to the two-argument one. That constructor looks up each id and casts
 * it to the field's type. unbind may run once per binding, because it clears the stored target and
 * throws on a second call.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomSwitch;

public class BusinessSwitchManagerActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written; set to null by unbind to mark the binding as cleared.
     */
    private BusinessSwitchManagerActivity target;

    @UiThread
    public BusinessSwitchManagerActivity_ViewBinding(BusinessSwitchManagerActivity target) {
        // Searching from the decor view covers the whole window, so the activity's content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessSwitchManagerActivity_ViewBinding(BusinessSwitchManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.tvCateNumSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_cate_num_switch_status, "field 'tvCateNumSwitchStatus'", TextView.class);
        target.switchCateNum = Utils.findRequiredViewAsType(source, R.id.switch_cate_num, "field 'switchCateNum'", CustomSwitch.class);
        target.tvPracticeSwitchStauts = Utils.findRequiredViewAsType(source, R.id.tv_practice_switch_stauts, "field 'tvPracticeSwitchStauts'", TextView.class);
        target.switchPractice = Utils.findRequiredViewAsType(source, R.id.switch_practice, "field 'switchPractice'", CustomSwitch.class);
        target.tvSizeSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_size_switch_status, "field 'tvSizeSwitchStatus'", TextView.class);
        target.switchSize = Utils.findRequiredViewAsType(source, R.id.switch_size, "field 'switchSize'", CustomSwitch.class);
        target.tvChargeSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_charge_switch_status, "field 'tvChargeSwitchStatus'", TextView.class);
        target.switchCharge = Utils.findRequiredViewAsType(source, R.id.switch_charge, "field 'switchCharge'", CustomSwitch.class);
        target.tvRepertorySwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_repertory_switch_status, "field 'tvRepertorySwitchStatus'", TextView.class);
        target.switchRepertory = Utils.findRequiredViewAsType(source, R.id.switch_repertory, "field 'switchRepertory'", CustomSwitch.class);
        target.tvAliasSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_alias_switch_status, "field 'tvAliasSwitchStatus'", TextView.class);
        target.switchAlias = Utils.findRequiredViewAsType(source, R.id.switch_alias, "field 'switchAlias'", CustomSwitch.class);
        target.tvCostSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_cost_switch_status, "field 'tvCostSwitchStatus'", TextView.class);
        // switchCost is looked up by switch_close, the same id its annotation in the activity
        // names.
        target.switchCost = Utils.findRequiredViewAsType(source, R.id.switch_close, "field 'switchCost'", CustomSwitch.class);
        target.tvLabelSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_label_switch_status, "field 'tvLabelSwitchStatus'", TextView.class);
        target.switchLabel = Utils.findRequiredViewAsType(source, R.id.switch_label, "field 'switchLabel'", CustomSwitch.class);
        target.tvComboSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_combo_switch_status, "field 'tvComboSwitchStatus'", TextView.class);
        target.switchCombo = Utils.findRequiredViewAsType(source, R.id.switch_combo, "field 'switchCombo'", CustomSwitch.class);
        target.tvSalesCommissionsSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_sales_commissions_switch_status, "field 'tvSalesCommissionsSwitchStatus'", TextView.class);
        target.switchSalesCommissions = Utils.findRequiredViewAsType(source, R.id.switch_sales_commissions, "field 'switchSalesCommissions'", CustomSwitch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessSwitchManagerActivity target = this.target;
        // Reading and clearing target first makes a repeated unbind fail here instead of touching
        // the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set back to null, so the activity no longer holds these views, and
        // any later use of a field sees null.
        target.tvCateNumSwitchStatus = null;
        target.switchCateNum = null;
        target.tvPracticeSwitchStauts = null;
        target.switchPractice = null;
        target.tvSizeSwitchStatus = null;
        target.switchSize = null;
        target.tvChargeSwitchStatus = null;
        target.switchCharge = null;
        target.tvRepertorySwitchStatus = null;
        target.switchRepertory = null;
        target.tvAliasSwitchStatus = null;
        target.switchAlias = null;
        target.tvCostSwitchStatus = null;
        target.switchCost = null;
        target.tvLabelSwitchStatus = null;
        target.switchLabel = null;
        target.tvComboSwitchStatus = null;
        target.switchCombo = null;
        target.tvSalesCommissionsSwitchStatus = null;
        target.switchSalesCommissions = null;
    }
}
