/*
 * Walks a head office from its store overview into the management of all its stores. It logs in
 * first, then answers the overview's settings, statistics and store-list requests. The overview
 * shows two stores, and its all-stores button leads to the management screen. From there, each
 * entry is checked by the screen it starts. The value-added and staff entries go through a store
 * picker, which receives every listed store and a code for which operation follows. A pick in the
 * store picker opens the value-added detail.
 */
package com.dravivan.app.ui.activity.storemanagement;

import android.content.Intent;
import android.widget.ListView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.ChainTestSupport;
import com.dravivan.app.ui.activity.business.BusinessSettingActivity;
import com.dravivan.app.ui.activity.cate.CateManagerActivity;
import com.dravivan.app.ui.activity.coupon.CouponManageActivity;
import com.dravivan.app.ui.activity.increment.IncrementDetailActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.merchant.ShopResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.dravivan.app.ui.activity.ChainTestSupport.click;
import static com.dravivan.app.ui.activity.ChainTestSupport.launch;
import static com.dravivan.app.ui.activity.ChainTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The head office's store list, then the management of all its stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class MainStoreManagementTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ChainTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ChainTestSupport(folder);
        // Logs in for every test before any screen opens, so the screens start with a session.
        ChainTestSupport.login("1");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void headOfficeListsItsStoresAndManagesThem() throws Exception {
        support.answer("shop/setting/listShopSettings", "[]");
        support.answer("reporting/order/merchantOrderStatistics", "{\"totalAmount\":128800,\"validNum\":36}");
        support.answer("merchants/shops/queryByMerchant/m-1",
                "[{\"shopId\":\"s-1\",\"shopName\":\"老街面馆\"},{\"shopId\":\"s-2\",\"shopName\":\"新区面馆\"}]");
        MainStoreOverviewActivity overview = launch(MainStoreOverviewActivity.class, null);
        ListView shops = overview.findViewById(R.id.shop_lv);
        // The overview fills its list from the store-list answer, which holds two stores.
        ChainTestSupport.await(() -> shops.getAdapter().getCount() == 2);

        click(overview, R.id.btn_allShopSet);
        MainStoreManagementActivity management = ChainTestSupport.follow(overview, MainStoreManagementActivity.class);
        // The management screen names the first store of the list, "老街面馆".
        assertEquals("老街面馆", text(management, R.id.tv_shopName));

        click(management, R.id.ll_goodManager);
        // Each entry is checked only by the class of the intent it starts; none of these screens
        // is launched.
        assertEquals(CateManagerActivity.class.getName(), shadowOf(management).getNextStartedActivity().getComponent().getClassName());
        click(management, R.id.ll_businessSetup);
        assertEquals(BusinessSettingActivity.class.getName(), shadowOf(management).getNextStartedActivity().getComponent().getClassName());
        click(management, R.id.ll_coupon);
        assertEquals(CouponManageActivity.class.getName(), shadowOf(management).getNextStartedActivity().getComponent().getClassName());

        // The value-added entry asks which store first, with all the stores of the list.
        click(management, R.id.ll_services);
        Intent next = shadowOf(management).getNextStartedActivity();
        // getIntExtra falls back to 0 when the operation type is absent.
        assertEquals(SelectShopActivity.OPERATION_TYPE_SERVICES, next.getIntExtra(SelectShopActivity.PARAM_OPERATION_TYPE, 0));
        List<ShopResponse> passed = next.getParcelableArrayListExtra(SelectShopActivity.PARAM_SHOPRESPONSES);
        // The picker gets the whole list, so its second entry is the second store, "新区面馆".
        assertEquals("新区面馆", passed.get(1).getShopName());
        SelectShopActivity select = launch(SelectShopActivity.class, next);
        ListView selectList = select.findViewById(R.id.shop_lv);
        assertEquals(2, selectList.getAdapter().getCount());
        // The row view is built with getView and clicked directly, so the click reaches the row's
        // own listener rather than ListView's item-click path.
        click(selectList.getAdapter().getView(1, null, selectList));
        assertEquals(IncrementDetailActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());

        click(management, R.id.ll_staffManagement);
        // Staff management goes through the same picker, told apart only by its operation type.
        assertEquals(SelectShopActivity.OPERATION_TYPE_STAFF_MANAGEMENT,
                shadowOf(management).getNextStartedActivity().getIntExtra(SelectShopActivity.PARAM_OPERATION_TYPE, 0));
    }
}
