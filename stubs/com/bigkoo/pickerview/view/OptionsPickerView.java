// Stand-in for Android-PickerView's OptionsPickerView: up to three linked wheels (the second
// lists the entries under the first wheel's choice, the third those under the first two); submit
// gives the three chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(options.cyclic1);
        wheel2 = addWheel(options.cyclic2);
        wheel3 = addWheel(options.cyclic3);
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond(0, 0);
            }
        });
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird(0);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        wheel1.setCurrentItem(mPickerOptions.option1);
        wheel2.setVisibility(items2 == null ? WheelView.GONE : WheelView.VISIBLE);
        wheel3.setVisibility(items3 == null ? WheelView.GONE : WheelView.VISIBLE);
        fillSecond(mPickerOptions.option2, mPickerOptions.option3);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Lists on the second wheel the entries under the first wheel's item, then the third. */
    private void fillSecond(int select2, int select3) {
        if (items2 == null) {
            return;
        }
        wheel2.setAdapter(new ArrayWheelAdapter<>(at(items2, wheel1.getCurrentItem())));
        wheel2.setCurrentItem(select2);
        fillThird(select3);
    }

    private void fillThird(int select3) {
        if (items3 == null) {
            return;
        }
        wheel3.setAdapter(new ArrayWheelAdapter<>(at(at(items3, wheel1.getCurrentItem()), wheel2.getCurrentItem())));
        wheel3.setCurrentItem(select3);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The view argument is always null here; the library passes the clicked submit view.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    items2 == null ? 0 : wheel2.getCurrentItem(), items3 == null ? 0 : wheel3.getCurrentItem(), null);
        }
    }
}
