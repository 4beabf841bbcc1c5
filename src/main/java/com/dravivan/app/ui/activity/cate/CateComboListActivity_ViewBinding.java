/*
 * Binds CateComboListActivity's @BindView fields to views looked up by id under a root view, and
 * clears them again in unbind. Each lookup checks that the view exists and has the field's type.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class CateComboListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    private CateComboListActivity target;

    @UiThread
    public CateComboListActivity_ViewBinding(CateComboListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CateComboListActivity_ViewBinding(CateComboListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is the wrong type. The
        // quoted field name appears in that error.
        target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
        target.titlebar_righttv = Utils.findRequiredViewAsType(source, R.id.titlebar_righttv, "field 'titlebar_righttv'", TextView.class);
        target.titlebar_back_icon = Utils.findRequiredViewAsType(source, R.id.titlebar_back_icon, "field 'titlebar_back_icon'", ImageView.class);
        target.titlebar_right_icon = Utils.findRequiredViewAsType(source, R.id.titlebar_right_icon, "field 'titlebar_right_icon'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_cateList, "field 'recyclerview'", RecyclerView.class);
        target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
        target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
        target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
        target.btn_center = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btn_center'", TextView.class);
        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", TextView.class);
        // The declared type is plain View, so only the presence check applies and no cast is made.
        target.include_foumula_bar = Utils.findRequiredView(source, R.id.include_foumula_bar, "field 'include_foumula_bar'");
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CateComboListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the activity's references to its views.
        target.titlebar_text = null;
        target.titlebar_righttv = null;
        target.titlebar_back_icon = null;
        target.titlebar_right_icon = null;
        target.recyclerview = null;
        target.cb_selectAll = null;
        target.tv_selected = null;
        target.btn_right = null;
        target.btn_center = null;
        target.btn_left = null;
        target.include_foumula_bar = null;
        target.ll_search = null;
        target.filterEdit = null;
    }
}
