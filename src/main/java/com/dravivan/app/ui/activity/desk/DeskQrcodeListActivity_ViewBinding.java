/*
 * Butter Knife view binding for DeskQrcodeListActivity. It looks up the QR list, area list, area
 * selector, progress donut and send and save buttons by ID and assigns them to the activity's
 * package-private fields. Debounced click listeners on the send button, save button and area
 * selector call onTvSendClicked, onTvSaveClicked and onViewClicked. The three clickable views are
 * kept so that unbind can remove their listeners after clearing the activity's fields, and a
 * second unbind throws.
 */
package com.dravivan.app.ui.activity.desk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;

public class DeskQrcodeListActivity_ViewBinding implements Unbinder {
    private DeskQrcodeListActivity target;

    private View tvSendView;
    private View tvSaveView;
    private View llSelectAreaView;

    @UiThread
    public DeskQrcodeListActivity_ViewBinding(DeskQrcodeListActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeskQrcodeListActivity_ViewBinding(final DeskQrcodeListActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when a view is absent or of the wrong type, naming the field in
        // the message.
        target.rvQrcode = Utils.findRequiredViewAsType(source, R.id.rv_qrcode, "field 'rvQrcode'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", CustomBackgroundTextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSendClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onTvSaveClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSaveClicked();
            }
        });
        target.ll_selected = Utils.findRequiredViewAsType(source, R.id.ll_selected, "field 'll_selected'", LinearLayout.class);
        target.tvSelectArea = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
        // The area selector is both a bound field and a click target, so its view is also retained
        // for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_select_area, "field 'llSelectArea' and method 'onViewClicked'");
        target.llSelectArea = Utils.castView(view, R.id.ll_select_area, "field 'llSelectArea'", RelativeLayout.class);
        llSelectAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);

        // The progress donut is bound like the other required views; unbind later clears it as
        // well.
        target.donutProgress= Utils.findRequiredViewAsType(source, R.id.donut_progress, "field 'donutProgress'", DonutProgress.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        DeskQrcodeListActivity target = this.target;
        if (target == null) {
            // Guards against double unbinding, since target is nulled on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvQrcode = null;
        target.tvSend = null;
        target.tvSave = null;
        target.ll_selected = null;
        target.tvSelectArea = null;
        target.llSelectArea = null;
        target.rvArea = null;
        target.donutProgress = null;

        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        // All three listener views are detached and then released, so no callback into the
        // activity remains after unbinding.
        llSelectAreaView.setOnClickListener(null);
        llSelectAreaView = null;
    }
}
