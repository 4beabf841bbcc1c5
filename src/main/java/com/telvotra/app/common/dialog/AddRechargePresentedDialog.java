/*
 * A deprecated dialog for entering a recharge amount and a rebate. It is centred and is as wide as
 * the screen minus the dp_60 dimension. ButterKnife binds its views in initView. The save button
 * hands both raw strings to the registered SaveListener, and dismiss clears the inputs and
 * releases the binding.
 */
package com.telvotra.app.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.framework.common.utils.ScreenUtil;
import com.framework.view.widget.BaseDialog;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;

/**
 * 会员充值时赠送配置弹窗
 *
 */
@Deprecated
public class AddRechargePresentedDialog extends BaseDialog {

    public void setSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    /**
     * Optional; while it is null a save click does nothing.
     */
    private SaveListener saveListener;

    @BindView(R.id.tv_amount)
    EditText tvAmount;
    @BindView(R.id.tv_rebate)
    EditText tvRebate;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private Unbinder unbinder;

    public interface SaveListener {
         void onClickSave(String amount, String rebate);
    }

    public AddRechargePresentedDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.item_recharge_presented;
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelOffset(R.dimen.dp_60);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity()
    {
        return Gravity.CENTER;
    }

    @Override
    protected void initView() {
        super.initView();
        unbinder = ButterKnife.bind(this);
        // INVISIBLE keeps the delete view's space in the layout, so the row keeps its width even
        // though delete is never shown here.
        tvDelete.setVisibility(View.INVISIBLE);
        tvSave.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        if (saveListener != null){
            // Both strings are passed unchecked, so an empty field arrives as an empty string, and
            // the dialog stays open after saving.
            saveListener.onClickSave(tvAmount.getText().toString(), tvRebate.getText().toString());
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // The inputs are cleared before unbind, because ButterKnife's unbind sets the bound view
        // fields to null.
        tvAmount.setText(null);
        tvRebate.setText(null);
        unbinder.unbind();
        super.dismiss();
    }
}
