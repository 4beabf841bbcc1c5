/*
 * Adds or edits one external payment method by name, working on an ExPaymentResponse and handing
 * it to the receipt-settings presenter. The constructor stores the record, the presenter and the
 * mode. initView binds the views, relabels the left button as delete in edit mode, wires a
 * 10-character counter, and fills the name from the record or creates an empty record. The right
 * button saves through the presenter, and in edit mode the left button deletes through it; both
 * paths dismiss afterwards.
 */
package com.telvotra.app.common.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.framework.common.utils.ScreenUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.view.widget.BaseDialog;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.presenter.receipt.IReceiptSettingContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.shop.ExPaymentResponse;

import io.reactivex.annotations.Nullable;

/**
 * 新增/编辑外部收款弹窗
 */
public class ExReceiptDialog extends BaseDialog {

    /**
     * Pass only these two values: initView tests for TYPE_EDIT to relabel the button, while the
     * click handler tests for TYPE_ADD.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_cancel)
    Button tvCancel;
    @BindView(R.id.tv_sure)
    Button tvSure;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    private Unbinder unbinder;
    private IReceiptSettingContract.Presenter presenter;
    private int type;
    private ExPaymentResponse exPaymentResponse;
    /**
     * The maximum name length, shown in the counter and enforced in afterTextChanged.
     */
    private final int MAX_COUNT = 10;

    /**
     * 外部收款弹窗，type 为 TYPE_ADD 或 TYPE_EDIT，新增时 exPaymentResponse 可为空
     */
    public ExReceiptDialog(Context context, @Nullable ExPaymentResponse exPaymentResponse, IReceiptSettingContract.Presenter presenter, int type) {
        super(context);
        this.presenter = presenter;
        this.type = type;
        this.exPaymentResponse = exPaymentResponse;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_ex_receipt;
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
        if(type == TYPE_EDIT){
            tvCancel.setText(R.string.common_delete);
        }
        tvTextCount.setText("0/"+MAX_COUNT);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = etName.getText().toString();
                // Over the limit, the last character is dropped, and that setText fires this
                // watcher again. A 13-character paste is trimmed to 12, 11, then 10, and the final
                // pass takes the else branch and shows 10/10.
                if(text.length()>MAX_COUNT){
                    etName.setText(text.substring(0,text.length()-1));
                    // Moves the cursor back to the end after setText replaced the content.
                    etName.setSelection(etName.getText().length());
                }
                else tvTextCount.setText(text.length()+"/"+MAX_COUNT);
            }
        });
        if(exPaymentResponse != null){
            etName.setText(exPaymentResponse.getMethodName());
        }else{
            // A blank record is created so the save path can always set fields on it.
            exPaymentResponse = new ExPaymentResponse();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Add mode only closes. Edit mode asks the presenter to delete the record it was
                // given, with its existing ids, and then closes.
                if(type == TYPE_ADD){
                    dismiss();
                }else{
                    /**删除逻辑*/
                    presenter.deleteExRecipt(exPaymentResponse);
                    dismiss();
                }
                break;
            case R.id.tv_sure:
                // An empty name shows a toast and leaves the dialog open for correction.
                if(TextUtils.isEmpty(etName.getText().toString())){
                    ToastUtils.showToast(getContext(), "请输入外部收款名称");
                }else{
                    /**保存逻辑**/
                    exPaymentResponse.setMethodName(etName.getText().toString());
                    // Only new records get the shop and merchant ids from SharedPreUtil; an edited
                    // record keeps the ids it arrived with.
                    if(type == TYPE_ADD) {
                        exPaymentResponse.setShopId(SharedPreUtil.getShopId());
                        exPaymentResponse.setMerchantId(SharedPreUtil.getMerchantId());
                    }
                    presenter.saveExRecipt(exPaymentResponse);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Replaces the presenter given to the constructor; the next click uses the new one.
     */
    public void setPresenter(IReceiptSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The binding is released after closing, and the bound view fields are null from then on.
        unbinder.unbind();
    }
}
