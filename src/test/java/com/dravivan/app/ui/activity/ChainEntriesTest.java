/*
 * Robolectric tests that tap entries on the main activity's store tab and check which activity
 * each one starts, while a stub server behind ChainTestSupport answers the app's requests. Before
 * each test, setUp builds a fresh support object on the temporary folder and logs in, and tearDown
 * stops it. storeTab taps the tab and finds the StoreManageFragment so its view can be searched.
 * opened clicks one view of that fragment and returns the class name of the activity that click
 * started. The second test makes the QR image folder unwritable and checks the prompt shown after
 * saving the pay code.
 */
package com.dravivan.app.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.ui.activity.bulkdelivery.BulkDeliveryIndexActivity;
import com.dravivan.app.ui.activity.data.DataManagerEntranceActivity;
import com.dravivan.app.ui.activity.increment.IncrementDetailActivity;
import com.dravivan.app.ui.activity.recruit.MyRecruitActivity;
import com.dravivan.app.ui.activity.recruit.ShareholderListActivity;
import com.dravivan.app.ui.fragment.main.StoreManageFragment;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.FileUtils;
import com.telvotra.httpservice.model.response.recruit.RecruitResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's store tab opens this area's screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class ChainEntriesTest {

    /**
     * JUnit gives each test its own folder and deletes it after the test; the support object is
     * built on it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ChainTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ChainTestSupport(folder);
        // The login runs before every test, after the support object exists.
        ChainTestSupport.login("0");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Returns null when the click started nothing, so a failing assertEquals shows null instead of
     * throwing a NullPointerException.
     */
    private static String opened(MainActivity2 main, View fragmentView, int id) {
        ChainTestSupport.click(fragmentView.findViewById(id));
        Intent next = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees only what its
        // own click started.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps the main screen's store tab; returns the store fragment's view. */
    private static View storeTab(MainActivity2 main) {
        ChainTestSupport.click(main, R.id.item_shop);
        StoreManageFragment store = null;
        // Keeps the last StoreManageFragment among the attached fragments; if none is attached,
        // store stays null and getView throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StoreManageFragment) {
                store = (StoreManageFragment) fragment;
            }
        }
        return store.getView();
    }

    @Test
    public void theStoreTabOpensTakeoutDataRecruitingShareholdersAndValueAddedServices() throws Exception {
        support.answer("tender/capitalRaiseProject/findCapitalRaiseProjectByShopId", "{\"shopName\":\"老街面馆\",\"projectId\":\"p-1\"}");
        MainActivity2 main = ChainTestSupport.launch(MainActivity2.class, null);
        View view = storeTab(main);
        // Waits until the project request has been made once, so the visibility wait below has an
        // answer to render.
        support.awaitRequests("tender/capitalRaiseProject/findCapitalRaiseProjectByShopId", 1);
        // The project's answer shows its row.
        ChainTestSupport.await(() -> view.findViewById(R.id.tv_liao_mei_wei).getVisibility() == View.VISIBLE);
        assertEquals(BulkDeliveryIndexActivity.class.getName(), opened(main, view, R.id.tv_take_out));
        assertEquals(DataManagerEntranceActivity.class.getName(), opened(main, view, R.id.tv_data));
        assertEquals(ShareholderListActivity.class.getName(), opened(main, view, R.id.tv_shareholder_list));
        assertEquals(IncrementDetailActivity.class.getName(), opened(main, view, R.id.tv_advance_function));
        // The recruit entry is checked by hand, not through opened, because the intent's
        // RecruitResponse extra is checked too: it must carry the projectId p-1 from the stub
        // answer.
        ChainTestSupport.click(view.findViewById(R.id.tv_recruit));
        Intent recruit = shadowOf(main).getNextStartedActivity();
        assertEquals(MyRecruitActivity.class.getName(), recruit.getComponent().getClassName());
        assertEquals("p-1", ((RecruitResponse) recruit.getParcelableExtra("RecruitResponse")).getProjectId());
    }

    @Test
    public void thePaymentCodeThatCouldNotBeSavedIsNotReportedAsSaved() throws Exception {
        // A pay code URL is stored first so the QR entry has a code to show and save.
        SharedPreUtil.saveShopPayCodeUrl("http://pay.example/s-1");
        // A plain file where the QR image folder belongs: the image cannot be written.
        File qrimage = new File(FileUtils.get().getQrimagePath());
        // The folder is removed so that createNewFile can put a plain file at its path; the
        // assertTrue checks that this worked.
        FileUtils.deleteDirectory(qrimage.getPath());
        assertTrue(qrimage.createNewFile());
        MainActivity2 main = ChainTestSupport.launch(MainActivity2.class, null);
        ChainTestSupport.click(storeTab(main).findViewById(R.id.tv_store_qr));
        // The QR entry opens a dialog, and its save button starts the write that cannot succeed
        // here.
        ChainTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_save));
        // The prompt must be the failure text, not a success message.
        assertEquals("保存失败", ChainTestSupport.prompt(main));
    }
}
