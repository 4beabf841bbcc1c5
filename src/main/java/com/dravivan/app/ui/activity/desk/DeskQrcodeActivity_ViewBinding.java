/*
 * Butter Knife view binding for DeskQrcodeActivity. The constructor looks up each required view by
 * ID, assigns it to the activity's package-private fields, and attaches debounced click listeners
 * that call onTvSendClicked and onTvSaveClicked. It keeps the two clickable views so that unbind
 * can detach their listeners and then clear every field.
 */
package com.dravivan.app.ui.activity.desk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundLinearLayout;
import com.telvotra.app.widget.CustomBackgroundTextView;

public class DeskQrcodeActivity_ViewBinding implements Unbinder {
    private DeskQrcodeActivity target;

    private View tvSendView;
    private View tvSaveView;

    @UiThread
    public DeskQrcodeActivity_ViewBinding(DeskQrcodeActivity target) {
        // Uses the window's decor view as the lookup root, so this must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeskQrcodeActivity_ViewBinding(final DeskQrcodeActivity target, View source) {
        this.target = target;

        View view;
        target.tvDeskName = Utils.findRequiredViewAsType(source, R.id.tv_desk_name, "field 'tvDeskName'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        // Each required lookup throws if the ID is missing from the layout, and the error message
        // names the field and click method.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", CustomBackgroundTextView.class);
        tvSendView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the activity
        // method.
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
        target.ll_content= Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", CustomBackgroundLinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        DeskQrcodeActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDeskName = null;
        target.ivImg = null;
        target.tvSend = null;
        target.tvSave = null;
        target.ll_content=null;

        // Listeners are detached so the views no longer hold callbacks into the unbound activity.
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
