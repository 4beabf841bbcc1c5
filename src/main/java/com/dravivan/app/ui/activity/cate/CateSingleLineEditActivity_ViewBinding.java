/*
 * Connects the single-line edit screen's input box and its two buttons to the activity's fields.
 * It also routes a tap on save to onTvSaveClicked and a tap on delete to onTvDeleteClicked. unbind
 * reverses both the fields and the listeners and may be called only once.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.LimitInputNumberOfCharEditText;

public class CateSingleLineEditActivity_ViewBinding implements Unbinder {
    private CateSingleLineEditActivity target;

    /**
     * These fields keep the save and delete views so that unbind can detach their listeners; the
     * names are used as they stand.
     */
    private View view2131297740;
    private View view2131297461;

    @UiThread
    public CateSingleLineEditActivity_ViewBinding(CateSingleLineEditActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CateSingleLineEditActivity_ViewBinding(final CateSingleLineEditActivity target, View source) {
        this.target = target;

        View view;
        // Throws if et_input is missing or is not a LimitInputNumberOfCharEditText.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", LimitInputNumberOfCharEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onTvSaveClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomBackgroundTextView.class);
        view2131297740 = view;
        // Debounced, so a quick double tap on save reaches the activity once; unlike the
        // select-to-add binding, no view is passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSaveClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onTvDeleteClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", CustomBackgroundTextView.class);
        view2131297461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvDeleteClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CateSingleLineEditActivity target = this.target;
        // Clearing target below makes this check reject any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.tvSave = null;
        target.tvDelete = null;

        // Listeners are detached so that later taps on these views cannot call into the activity.
        view2131297740.setOnClickListener(null);
        view2131297740 = null;
        view2131297461.setOnClickListener(null);
        view2131297461 = null;
    }
}
