/*
 * Shows a popup with a title, cancel and finish buttons and one wheel picker, filled either from
 * IPickerData items through their display strings or from plain strings. Constructors store the
 * data and call init, which inflates the layout, loads the wheel and wires the two buttons. Two
 * lists are kept in step: stringArray holds the shown labels, and dataArray holds the matching
 * objects, or null in string mode. On finish, the wheel's current index picks from these lists and
 * is passed with the tag to whichever listeners are set; showing dims the host activity and
 * dismissing restores it.
 */
package com.framework.view.widget.picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.framework.R;
import com.framework.view.BaseAppFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class OptionPickerView<T extends IPickerData> extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private TextView tvName;
    private TextView tvCancel;
    private TextView tvFinish;
    private NumberPickerView pickerView;
    private String title;
    private List<T> dataArray;
    private List<String> stringArray;
    private OnPickObjectItemListener<T> onPickObjectItemListener;
    private OnPickStringItemListener onPickStringItemListener;
    /**
     * Caller-chosen id passed back in every callback so one listener can tell several pickers
     * apart; it is -1 when no tag is given.
     */
    private int TAG;
    /**
     * Object and string listeners are stored separately; if both are set, finish calls both.
     */
    public void setOnPickItemListener(OnPickObjectItemListener<T> listener){
        this.onPickObjectItemListener = listener;
    }
    public void setOnPickItemListener(OnPickStringItemListener listener){
        this.onPickStringItemListener = listener;
    }

    public void setTag(int tag){
        this.TAG = tag;
    }
    public int getTag(){
        return this.TAG;
    }

    public OptionPickerView(Context context, String title,List<T> dataArray){
        this(context,title,dataArray,-1);
    }

    /**
     * The PopupWindow starts with no content view and focusable false; initView sets the view and
     * focus later, so mContext and the data fields must be assigned before init runs.
     */
    public OptionPickerView(Context context, String title,List<T> dataArray,int tag) {
        super(null, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, false);
        this.dataArray = dataArray;
        this.title = title;
        this.TAG = tag;
        mContext = context;
        init();
    }

    public OptionPickerView(Context context,List<String> stringArray,String title) {
        this(context,stringArray,title,-1);
    }

    /**
     * In string mode dataArray stays null, so setDataObject in initView returns false and the list
     * goes straight to setDataString.
     */
    public OptionPickerView(Context context,List<String> stringArray,String title,int tag) {
        super(null, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, false);
        this.stringArray = stringArray;
        this.title = title;
        this.TAG = tag;
        mContext = context;
        init();
    }

    private void init(){
        initView();
        initListener();
    }


    private void initView(){
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //取得popupwindow的view
        View v = inflater.inflate(R.layout.layout_option_picker, null);
        setContentView(v);
        tvCancel = (TextView) getContentView().findViewById(R.id.tv_cancel);
        tvName = (TextView) getContentView().findViewById(R.id.tv_name);
        tvFinish = (TextView) getContentView().findViewById(R.id.tv_finish);
        pickerView = (NumberPickerView) getContentView().findViewById(R.id.pickerView);
        tvName.setText(title);
        // This label list is replaced right after by setDataObject, which builds the same labels
        // again.
        if (dataArray != null && !dataArray.isEmpty()){
            stringArray = new ArrayList<>();
            for (int i = 0;i < dataArray.size(); i++){
                stringArray.add(dataArray.get(i).getShowItem());
            }
        }
        // setDataObject returns false for a null or empty object list, so the string list is tried
        // next; if both are empty the wheel is left unloaded.
        if (!setDataObject(dataArray)){
            setDataString(stringArray);
        }
        // Keeps the wheel from cycling from the last item back to the first.
        pickerView.setWrapSelectorWheel(false);

        // The white drawable's alpha is lowered to 50 of 255 below; focusable plus
        // outside-touchable let the popup take key input and react to touches beyond its bounds.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        getBackground().setAlpha(50);
        this.setAnimationStyle(R.style.popwindow_translate_anim);
    }

    private void initListener(){
        tvCancel.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvCancel){
            dismiss();
        }else if (v == tvFinish){
            // The wheel index is used on both lists, so it is only valid while the wheel shows
            // labels built from these same lists; setDataString(String[]) does not update them.
            if (onPickObjectItemListener != null && dataArray != null && !dataArray.isEmpty() ){
                onPickObjectItemListener.pickedItem(TAG,getCurrentPickedIndex(),dataArray.get(getCurrentPickedIndex()));
            }
            if (onPickStringItemListener != null && stringArray != null && !stringArray.isEmpty() ){
                onPickStringItemListener.pickedItem(TAG,getCurrentPickedIndex(),stringArray.get(getCurrentPickedIndex()));
            }
            dismiss();
        }
    }

    public boolean setDataObject(List<T> dataArray){
        boolean isLoadSuccess = false;
        if (dataArray != null && !dataArray.isEmpty()){
            List<String> stringArray = new ArrayList<>();
            for (int i = 0; i < dataArray.size(); i++){
                stringArray.add(dataArray.get(i).getShowItem());
                // The flag turns true on the first item, so the result is true exactly when the
                // list is non-empty.
                if (!isLoadSuccess){
                    isLoadSuccess = true;
                }
            }
            // setDataString clears dataArray, so the object list must be stored after that call,
            // not before.
            setDataString(stringArray);
            this.dataArray = dataArray;
        }
        return isLoadSuccess;
    }

    public void setDataString(List<String> stringArray){
        if (stringArray != null && !stringArray.isEmpty()){
            this.stringArray = stringArray;
            // A plain string list replaces object mode; clearing dataArray stops finish from
            // returning objects that no longer match the labels.
            this.dataArray = null;
            String [] strings = stringArray.toArray(new String[stringArray.size()]);
            pickerView.refreshByNewDisplayedValues(strings);
        }
    }
    /**
     * Position is a raw wheel value, not shifted by the minimum the way getCurrentPickedIndex is.
     */
    public void setCurrentItem(int position){
        pickerView.setValue(position);
    }

    /**
     * Refreshes only the wheel; stringArray and dataArray keep their old contents.
     */
    public  void setDataString(String[] strings){
        if (strings != null && strings.length > 0){
            pickerView.refreshByNewDisplayedValues(strings);
        }
    }

    public void setHint(String hint){
        pickerView.setHintText(hint);
    }

    /**
     * Wheel values may start at a minimum other than zero; subtracting it gives a zero-based list
     * index, e.g. value 5 with minimum 3 gives 2.
     */
    public int getCurrentPickedIndex(){
        return pickerView.getValue() - pickerView.getMinValue();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host activity to half opacity while the popup is shown; dismiss restores full
        // opacity.
        setBackgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackgroundAlpha(1f);
    }
    /**
     * 这个方法是用来设置PopupWindow显示的时候，PopupWindow后面的activity的透明度的。
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // mContext must be a BaseAppFragmentActivity, otherwise this cast throws
        // ClassCastException.
        WindowManager.LayoutParams lp = ((BaseAppFragmentActivity)mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((BaseAppFragmentActivity)mContext).getWindow().setAttributes(lp);
    }
}
