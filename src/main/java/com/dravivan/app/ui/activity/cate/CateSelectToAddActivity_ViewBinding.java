/*
 * Connects the views of the category select-to-add screen to the activity's fields and sends
 * clicks on five of those views to the activity's single onViewClicked handler. The constructor
 * looks up each view by id under a root view and assigns it, failing at once if a view is missing
 * or has the wrong type. unbind later undoes both the field assignments and the click listeners.
 * Construction must follow the activity's setContentView, because the views are looked up in the
 * already inflated hierarchy, and unbind may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class CateSelectToAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is cleared to null by unbind, which is how a second
     * unbind is detected.
     */
    private CateSelectToAddActivity target;

    /**
     * Each of these fields keeps a view that got a click listener, so that unbind can detach it;
     * the names are used as they stand.
     */
    private View view2131296363;
    private View view2131297401;
    private View view2131296352;
    private View view2131296360;
    private View view2131296598;

    @UiThread
    public CateSelectToAddActivity_ViewBinding(CateSelectToAddActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CateSelectToAddActivity_ViewBinding(final CateSelectToAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.rv_cateList = Utils.findRequiredViewAsType(source, R.id.rv_cateList, "field 'rv_cateList'", RecyclerView.class);
        target.cb_selectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cb_selectAll'", CheckBox.class);
        target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
        // For a view that is both a field and a click source, the view is found once, then cast
        // for the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onViewClicked'");
        target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", TextView.class);
        view2131296363 = view;
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been handled, so a rapid double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method and pass the tapped view, which the
                // handler can tell apart by its id.
                target.onViewClicked(p0);
            }
        });
        target.rv_classify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rv_classify'", RecyclerView.class);
        target.tvItemNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_name_desc, "field 'tvItemNameDesc'", TextView.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
        target.llItemHeader = Utils.findRequiredViewAsType(source, R.id.ll_item_header, "field 'llItemHeader'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_check_selected, "field 'tvCheckSelected' and method 'onViewClicked'");
        target.tvCheckSelected = Utils.castView(view, R.id.tv_check_selected, "field 'tvCheckSelected'", TextView.class);
        view2131297401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_center, "field 'btnCenter' and method 'onViewClicked'");
        target.btnCenter = Utils.castView(view, R.id.btn_center, "field 'btnCenter'", TextView.class);
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        view2131296360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llCheckedGoods = Utils.findRequiredViewAsType(source, R.id.ll_checked_goods, "field 'llCheckedGoods'", LinearLayout.class);
        target.rvSelectedCate = Utils.findRequiredViewAsType(source, R.id.rv_selected_cate, "field 'rvSelectedCate'", RecyclerView.class);
        // img_close is bound only for its click; no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        view2131296598 = view;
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
        CateSelectToAddActivity target = this.target;
        // A second call fails loudly instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views of this layout.
        target.rv_cateList = null;
        target.cb_selectAll = null;
        target.tv_selected = null;
        target.btn_right = null;
        target.rv_classify = null;
        target.tvItemNameDesc = null;
        target.tvItemName = null;
        target.llItemHeader = null;
        target.tvCheckSelected = null;
        target.btnCenter = null;
        target.btnLeft = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.llCheckedGoods = null;
        target.rvSelectedCate = null;

        // Listeners are removed before the references are dropped, so taps after unbind no longer
        // reach the activity.
        view2131296363.setOnClickListener(null);
        view2131296363 = null;
        view2131297401.setOnClickListener(null);
        view2131297401 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
        view2131296598.setOnClickListener(null);
        view2131296598 = null;
    }
}
