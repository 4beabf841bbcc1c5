/*
 * Checks the add-delivery-man screen's validation order: name first, then mobile length, format
 * and emptiness. It also checks that the mobile field groups digits as they are typed. A failed
 * check shows a prompt and never reaches the save endpoint.
 */
package com.dravivan.app.ui.activity.bulkdelivery;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.EditText;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.ChainTestSupport;
import com.telvotra.app.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static com.dravivan.app.ui.activity.ChainTestSupport.click;
import static com.dravivan.app.ui.activity.ChainTestSupport.prompt;
import static com.dravivan.app.ui.activity.ChainTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The checks of a delivery man's name and mobile before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class DeliveryManInputTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ChainTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ChainTestSupport(folder);
        ChainTestSupport.login("0");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void nameAndMobileAreCheckedAndTheMobileIsGroupedAsTyped() throws Exception {
        Intent intent = new Intent();
        // The empty list means there are no existing men, so the duplicate-mobile check has
        // nothing to match.
        intent.putParcelableArrayListExtra("delivery_men_list", new ArrayList<Parcelable>());
        AddOrEditDeliveryActivity add = ChainTestSupport.launch(AddOrEditDeliveryActivity.class, intent);
        EditText name = add.findViewById(R.id.et_name);
        EditText mobile = add.findViewById(R.id.et_mobile);

        // Appending one character at a time lets the field's formatting run after each keystroke.
        // Seven digits give "138 1234 ", grouped 3-4, with a space after the second group.
        for (char c : "1381234".toCharArray()) {
            mobile.append(String.valueOf(c));
        }
        assertEquals("138 1234 ", text(add, R.id.et_mobile));
        // With no name set, the name prompt wins even though the mobile is incomplete.
        click(add, R.id.tv_save);
        assertEquals("请输入配送人员姓名", prompt(add));

        name.setText("李四");
        click(add, R.id.tv_save);
        // With a name set, seven digits fail the 11-digit length check.
        assertEquals("请输入11位手机号", prompt(add));

        // Eleven digits that start with "12" pass the length check but fail the format check.
        mobile.setText("12812345678");
        click(add, R.id.tv_save);
        assertEquals("手机号格式不正确", prompt(add));

        // An empty mobile gets its own prompt, distinct from the length prompt.
        mobile.setText("");
        click(add, R.id.tv_save);
        assertEquals("请输入配送人员手机号", prompt(add));
        // None of the four failed saves sent a request.
        assertTrue(support.requests("cater/deliveryMen/save").isEmpty());
    }
}
