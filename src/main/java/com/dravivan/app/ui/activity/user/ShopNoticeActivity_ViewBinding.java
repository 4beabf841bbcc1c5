/*
 * Connects ShopNoticeActivity's annotated fields and save handler to views. The constructor looks
 * up each view by id in the source view, stores it on the target and wires tv_save to
 * onViewClicked. unbind reverses this and may succeed only once per instance.
 */
package com.dravivan.app.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;

public class ShopNoticeActivity_ViewBinding implements Unbinder {
    private ShopNoticeActivity target;

    private View tvSaveView;

    @UiThread
    public ShopNoticeActivity_ViewBinding(ShopNoticeActivity target) {
        // Uses the window's decor view as the source, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopNoticeActivity_ViewBinding(final ShopNoticeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the
        // quoted string names the field in that error.
        target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", EditText.class);
        target.tvCurrentWords = Utils.findRequiredViewAsType(source, R.id.tv_current_words, "field 'tvCurrentWords'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
        // The debouncing listener forwards taps to onViewClicked. tvSaveView is kept so that
        // unbind can detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopNoticeActivity target = this.target;
        // A second unbind finds target already null and throws. Clearing target on the next line
        // is what makes this check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSuggest = null;
        target.tvCurrentWords = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
