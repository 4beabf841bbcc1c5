/*
 * Robolectric tests that walk the kitchen-printing flow against canned server replies set up in
 * setUp. The first test goes from the printer manager to the goods-setting screen and finds its
 * fragments. It picks one shop good and one ELE take-out good through their adapters, then picks
 * the only kitchen printer and reads the body of the save request. The second test opens the
 * printer-choice screen straight from an intent and saves twice, with the first save failing. Each
 * test uses the support object built in setUp, and tearDown stops it.
 */
package com.dravivan.app.ui.activity.printer;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.dravivan.app.ui.activity.printer.fragment.ShopGoodsFragment;
import com.dravivan.app.ui.activity.printer.fragment.TakeOutGoodsFragment;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CommonUtil;
import com.telvotra.httpservice.model.response.printer.PrinterResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Kitchen printing: goods not yet given to a printer are picked on the shop and ELE pages,
 * then a kitchen printer is chosen for them and the printers are saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class PrinterGoodsSettingActivityTest {

    /**
     * JUnit gives each test its own new folder, handed to the support object, and deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppTestSupport support;

    @Before
    public void setUp() throws Exception {
        // Built anew for every test from the folder; every answer, fail and request lookup below
        // goes through this one instance.
        support = new AppTestSupport(folder);
        // Two printers: 7 is a KITCHEN printer that already holds g1, and 9 is a DISH printer. The
        // first test relies on 7 being the only kitchen printer and on g1 being taken.
        support.answer("shop/printer/listShopPrinter", "[{\"printerId\":7,\"name\":\"后厨一号\",\"type\":\"KITCHEN\","
                + "\"productIds\":[\"g1\"],\"wifiIpAddress\":\"127.0.0.1\",\"wifiPort\":9100},"
                + "{\"printerId\":9,\"name\":\"配菜\",\"type\":\"DISH\",\"wifiIpAddress\":\"127.0.0.2\",\"wifiPort\":9100}]");
        // Two active goods, g1 and g2, so once g1 is filtered out the shop page should show
        // exactly one row.
        support.answer("merchandise/goods/listAllGoodsAndCategories_v2", "{\"goodsVOs\":["
                + "{\"id\":\"g1\",\"goodsName\":\"红烧肉\",\"packageType\":\"NONE\",\"removeStatus\":\"ACTIVE\",\"calcPriceMethod\":{\"merchandiseUnitName\":\"份\"}},"
                + "{\"id\":\"g2\",\"goodsName\":\"清蒸鱼\",\"packageType\":\"NONE\",\"removeStatus\":\"ACTIVE\",\"calcPriceMethod\":{\"merchandiseUnitName\":\"份\"}}]}");
        // One take-out food f5 with a single sku s5; both ids are looked for later in the saved
        // body.
        support.answer("cater/order/searchGoods", "[{\"foodId\":\"f5\",\"foodName\":\"外卖米饭\",\"skus\":[{\"skuId\":\"s5\"}]}]");
    }

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed.
        support.stop();
    }

    /**
     * Reads the list adapter from a fragment's own view. The fragment must already have created
     * its view, since getView is null before that and the chain would throw.
     */
    private static BaseQuickAdapter adapterOf(Fragment fragment) {
        return (BaseQuickAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.recylerView)).getAdapter();
    }

    @Test
    public void givesPickedShopAndEleGoodsToAKitchenPrinter() throws Exception {
        PrinterManagerActivity manager = AppTestSupport.launch(PrinterManagerActivity.class, null);
        // Waits for the first printer-list request and then settles, so the label check below sees
        // the loaded list.
        support.awaitRequest("shop/printer/listShopPrinter", 1);
        AppTestSupport.settle();
        assertEquals("未设置打印的商品", AppTestSupport.text(manager, R.id.tv_no_printer_goods));
        AppTestSupport.click(manager, R.id.tv_no_printer_goods);
        PrinterGoodsSettingActivity goods = AppTestSupport.follow(manager, PrinterGoodsSettingActivity.class);

        List<Fragment> fragments = goods.getSupportFragmentManager().getFragments();
        ShopGoodsFragment shop = null;
        List<TakeOutGoodsFragment> takeout = new ArrayList<>();
        // Fragments are sorted by their type rather than by position; several TakeOutGoodsFragment
        // instances are kept, and the first one is later used as the ELE page.
        for (Fragment fragment : fragments) {
            if (fragment instanceof ShopGoodsFragment) {
                shop = (ShopGoodsFragment) fragment;
            } else if (fragment instanceof TakeOutGoodsFragment) {
                takeout.add((TakeOutGoodsFragment) fragment);
            }
        }
        // The goods request is awaited only after the fragments are found, and settle lets the
        // reply reach the adapter before its size is read.
        support.awaitRequest("merchandise/goods/listAllGoodsAndCategories_v2", 1);
        AppTestSupport.settle();
        // g1 already prints on a printer, so only g2 is offered.
        BaseQuickAdapter shopAdapter = adapterOf(shop);
        assertEquals(1, shopAdapter.getData().size());
        // The adapter callback is called directly with a null view, so this works only while the
        // click handler uses the position and not the view; position 0 is g2.
        shop.onItemClick(shopAdapter, null, 0);

        // Switching to the ELE tab is what sends the take-out search.
        AppTestSupport.click(goods, R.id.rb_ele_goods);
        support.awaitRequest("cater/order/searchGoods", 1);
        AppTestSupport.settle();
        // The ELE page sends platformType=1 as its whole query.
        assertEquals("platformType=1", support.requests("cater/order/searchGoods").get(0).query);
        TakeOutGoodsFragment ele = takeout.get(0);
        BaseQuickAdapter eleAdapter = adapterOf(ele);
        ele.onItemClick(eleAdapter, null, 0);

        // The bar's right button moves on to choosing a printer for the picked goods.
        AppTestSupport.click(goods, R.id.tv_bar_right);
        SelectPrinterActivity select = AppTestSupport.follow(goods, SelectPrinterActivity.class);
        AppTestSupport.settle();
        // The kitchen page lists the kitchen printer only.
        BaseQuickAdapter printers = (BaseQuickAdapter) ((RecyclerView) select.findViewById(R.id.rv_printer_list)).getAdapter();
        // Two printers were stubbed, but only one row appears because printer 9 is DISH.
        assertEquals(1, printers.getData().size());
        // Picks printer 7; the bar button after it saves.
        select.onItemClick(printers, null, 0);
        AppTestSupport.click(select, R.id.tv_bar_right);

        String body = support.awaitRequest("shop/printer/updateShopPrinterList", 1).body;
        // The body must keep g1 and append g2 in that order, carry the take-out ids f5 and s5, and
        // leave printer 9 out; on failure the body itself is shown as the message.
        assertTrue(body, body.contains("\"printerId\":7") && body.contains("\"productIds\":[\"g1\",\"g2\"]")
                && body.contains("f5") && body.contains("s5") && !body.contains("\"printerId\":9"));
        // The screen closes only after the save reply arrives.
        AppTestSupport.await(select::isFinishing);
    }

    @Test
    public void aRetriedSaveSendsThePickedGoodsOnce() throws Exception {
        // The same kitchen printer as in setUp, built by hand because this test skips the printer
        // list.
        PrinterResponse kitchen = new PrinterResponse();
        kitchen.setPrinterId(7);
        kitchen.setName("后厨一号");
        kitchen.setType("KITCHEN");
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list that cannot grow.
        kitchen.setProductIds(new ArrayList<>(Arrays.asList("g1")));
        // A holder that carries only the picked goods, g2.
        PrinterResponse picked = new PrinterResponse();
        picked.setProductIds(new ArrayList<>(Arrays.asList("g2")));
        // The printer list goes under the key CommonUtil builds for PrinterResponse lists, and the
        // picked goods go under the class's simple name.
        Intent intent = new Intent()
                .putParcelableArrayListExtra(CommonUtil.getObjectListKey(PrinterResponse.class), new ArrayList<>(Arrays.asList(kitchen)))
                .putExtra(PrinterResponse.class.getSimpleName(), picked);
        SelectPrinterActivity select = AppTestSupport.launch(SelectPrinterActivity.class, intent);
        AppTestSupport.settle();
        BaseQuickAdapter printers = (BaseQuickAdapter) ((RecyclerView) select.findViewById(R.id.rv_printer_list)).getAdapter();
        // Selects printer 7, the only row.
        select.onItemClick(printers, null, 0);

        // The first save gets a failure reply with code "0".
        support.fail("shop/printer/updateShopPrinterList", "0", "保存失败");
        AppTestSupport.click(select, R.id.tv_bar_right);
        support.awaitRequest("shop/printer/updateShopPrinterList", 1);
        // Settle lets the failure reach the screen before the reply is switched to success.
        AppTestSupport.settle();
        support.answer("shop/printer/updateShopPrinterList", "null");
        AppTestSupport.click(select, R.id.tv_bar_right);
        // The second request's body is read. If the failed first try had already added g2 to
        // printer 7's list, the retry would send g1, g2, g2, and the check below would not match.
        String body = support.awaitRequests("shop/printer/updateShopPrinterList", 2).get(1).body;
        assertTrue(body, body.contains("\"productIds\":[\"g1\",\"g2\"]"));
        AppTestSupport.await(select::isFinishing);
    }
}
