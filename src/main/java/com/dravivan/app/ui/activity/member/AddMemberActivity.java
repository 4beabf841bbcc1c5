/*
 * Form for adding a member, with fields for phone, name, gender, birthday, card number, inviter
 * and remark. Gender comes from an option picker, the birthday from a time picker, and the remark
 * from CommonEditActivity. Text watchers keep the save button enabled only while the phone field
 * is non-empty. Save checks the phone format, builds an AddMemberRequest and passes it to the
 * presenter; addMemberSuccess then returns RESULT_OK and finishes. The toolbar back and the
 * hardware back key both go through back(), which asks for confirmation when any field is filled.
 */
package com.dravivan.app.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.common.utils.ValidateUtil;
import com.framework.view.widget.ToolBarView;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.framework.view.widget.picker.OptionPickerView;
import com.dravivan.app.ui.activity.cate.CommonEditActivity;
import com.dravivan.app.ui.utils.OptionPickerUtils;
import com.dravivan.app.ui.utils.TimePickerViewBuilder;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.filter.FilterEmojiTextWatcher;
import com.telvotra.app.presenter.member.impl.AddMemberPresenter;
import com.telvotra.app.presenter.member.listener.IAddMemberContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.request.member.AddMemberRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements TextWatcher itself so that one afterTextChanged serves the phone, gender and birthday
 * fields.
 */
public class AddMemberActivity extends BaseActivity<IAddMemberContract.Presenter, IAddMemberContract.View> implements IAddMemberContract.View, TextWatcher {

    @BindView(R.id.rl_remark)
    RelativeLayout rl_remark;
    @BindView(R.id.et_phone_value)
    EditText etPhoneValue;

    @BindView(R.id.et_name_value)
    EditText etNameValue;

    @BindView(R.id.tv_gender)
    TextView tvGender;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.et_card_no_value)
    EditText etCardNoValue;

    @BindView(R.id.et_inviter_value)
    EditText etInviterValue;

    private TimePickerView pvTime;

    private OptionPickerView pvOptions;

    /**
     * Request code for the remark editor, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_REMARK = 0x1001;

    @NonNull
    @Override
    protected IAddMemberContract.Presenter setPresent() {
        return new AddMemberPresenter(this);
    }

    @NonNull
    @Override
    protected IAddMemberContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        ToolBarView toolBarView = setToolBarView(R.string.add_member, true);
        // Routes toolbar back through back() so a filled form gets the exit prompt.
        toolBarView.setOnLeftClickListener(new ToolBarView.OnBarLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                back();
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    public void init() {
        // pvTime must exist before the birthday row can be tapped; the gender picker is instead
        // built lazily on first tap.
        initTimePicker();
        initViewData();
        initListener();
    }

    private void initTimePicker() {
        pvTime = new TimePickerViewBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only month and day are kept, so birthDate is sent as a value like "03-07" and
                // the year is dropped.
                tvBirthday.setText(new SimpleDateFormat("MM-dd").format(date));
            }
        }).setTitleText(getString(R.string.birthday)).build();

        //默认选中日期
        Calendar calendar = Calendar.getInstance();
        // The picker opens on 1 January 2016, because Calendar months start at 0.
        calendar.set(Calendar.YEAR, 2016);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        pvTime.setDate(calendar);
    }


    private void initGenderSelectPicker() {

        // Index 0 is woman and 1 is man. Save sends sex 1 only when the shown text equals the man
        // string, and 0 otherwise, even when nothing was picked.
        final List<String> options1Items = new ArrayList<>();
        options1Items.add(getString(R.string.common_woman));
        options1Items.add(getString(R.string.common_man));

        // The first gender tap only builds the picker through showByString; later taps show the
        // stored picker at the bottom.
        pvOptions = OptionPickerUtils.showByString(this, CompatUtil.getString(this, R.string.common_gender), options1Items, new OnPickStringItemListener() {
            @Override
            public void pickedItem(int TAG, int position, String item) {
                tvGender.setText(TextViewUtil.valueOf(options1Items.get(position)));
            }
        });
    }

    public void initViewData() {

    }

    public void initListener() {

        // The name field goes through FilterEmojiTextWatcher, whose afterTextChanged callback also
        // refreshes the save button.
        etNameValue.addTextChangedListener(new FilterEmojiTextWatcher(this, etNameValue, new FilterEmojiTextWatcher.TextWatcherCallBack() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnEnabled();
            }
        }));
        // Card number and inviter are not watched, because the button state depends on the phone
        // field alone.
        etPhoneValue.addTextChangedListener(this);
        tvGender.addTextChangedListener(this);
        tvBirthday.addTextChangedListener(this);
    }

    /**
     * Only emptiness is checked here; the mobile format is checked when save is tapped.
     */
    private void setBtnEnabled() {

        // 手机号是必填项，并不为空，保存按钮可用

        if (TextUtils.isEmpty(etPhoneValue.getText().toString())) {
            btnSave.setEnabled(false);
        } else {
            btnSave.setEnabled(true);
        }
    }


    @OnClick({R.id.rl_remark, R.id.rl_birthday, R.id.btn_save, R.id.rl_gender})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_remark:

                intent = new Intent(this, CommonEditActivity.class);
                intent.putExtra("text_title", getString(R.string.remark));
                intent.putExtra("text_desc", getString(R.string.input_remark));
                intent.putExtra("rawData", tvRemark.getText().toString());
                // The editor receives the current remark as rawData plus a 70-character limit; the
                // result comes back in onActivityResult.
                intent.putExtra("maxlength", 70);
                startActivityForResult(intent, REQUEST_CODE_REMARK);
                break;
            case R.id.rl_birthday:
                pvTime.show();
                break;
            case R.id.rl_gender:
                if (pvOptions == null) {
                    initGenderSelectPicker();
                } else {
                    pvOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btn_save:
                // A non-empty but badly formed phone number stops the save with a toast, and no
                // request is built.
                if (!ValidateUtil.isMobileNO(etPhoneValue.getText().toString())) {
                    ToastUtils.showToast(this, getString(R.string.mobile_format_error_tips));
                    return;
                }
                AddMemberRequest request = new AddMemberRequest();
                request.setMobile(etPhoneValue.getText().toString());
                // An empty name or birthday is sent as null, whereas card number, inviter and
                // remark are sent as strings even when empty.
                request.setRealName(TextUtils.isEmpty(etNameValue.getText().toString()) ? null : etNameValue.getText().toString());
                request.setSex(getString(R.string.common_man).equals(tvGender.getText().toString()) ? 1 : 0);
                request.setBirthDate(TextUtils.isEmpty(tvBirthday.getText().toString()) ? null : tvBirthday.getText().toString());
                request.setMemberNum(etCardNoValue.getText().toString());
                request.setIntroducerMobile(etInviterValue.getText().toString());
                request.setRemark(tvRemark.getText().toString());
                getPresent().addMember(request);
                break;
            default:
                break;
        }
    }

    private void back() {
        // The remark is not part of this check, so a form with only a remark filled leaves without
        // a prompt.
        if (TextUtils.isEmpty(etPhoneValue.getText().toString()) &&
                TextUtils.isEmpty(etNameValue.getText().toString()) &&
                TextUtils.isEmpty(tvGender.getText().toString()) &&
                TextUtils.isEmpty(tvBirthday.getText().toString()) &&
                TextUtils.isEmpty(etCardNoValue.getText().toString()) &&
                TextUtils.isEmpty(etInviterValue.getText().toString())) {
            onBackPressed();
        } else {
            // Only the dialog's right button leaves the screen; otherwise the form stays as it is.
            PromptDialogManager.show(
                    this, R.string.exit_tips,
                    R.string.common_exit, 0,
                    new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {
                            onBackPressed();
                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key skips super.onKeyDown, so back() alone decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void addMemberSuccess() {
        Intent intent = new Intent();
        // RESULT_OK with an empty intent tells the caller that a member was added.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        setBtnEnabled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_REMARK:
                // A cancelled edit keeps the old remark. On RESULT_OK the "inputValue" extra
                // replaces it through TextViewUtil.valueOf.
                if (RESULT_OK == resultCode) {
                    tvRemark.setText(TextViewUtil.valueOf(data.getStringExtra("inputValue")));
                }
                break;
            default:
                break;
        }

    }
}
