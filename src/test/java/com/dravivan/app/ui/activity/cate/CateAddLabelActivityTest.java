/*
 * Robolectric tests for the label picker and the label list screens, both backed by a stub server
 * that GoodsTestSupport runs out of a per-test temporary folder. Each test registers its answers
 * before it launches an activity, then waits for the tag listing to arrive before it asserts on
 * the views. The picker test drives clicks and reads the result intent left on back press. The
 * list test lays out a RecyclerView by hand and checks the intent that the member-price row
 * starts.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A goods item takes up to three labels (a fourth is refused with the limit's message),
 * the member-price label is not offered there, and the label list shows it in a row of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class CateAddLabelActivityTest {

    /**
     * Five tags: four ordinary ones and one with code MEMBER_PRICE that carries three goodsIds.
     * The picker waits for 4 offered chips, because the member-price tag is not among them. The
     * list screen shows "(3)", which comes from those three goodsIds.
     */
    private static final String TAGS = "[{\"id\":\"t1\",\"name\":\"招牌\"},{\"id\":\"t2\",\"name\":\"辣\"},"
            + "{\"id\":\"t3\",\"name\":\"新品\"},{\"id\":\"t4\",\"name\":\"素食\"},"
            + "{\"id\":\"m\",\"name\":\"会员价\",\"code\":\"MEMBER_PRICE\",\"goodsIds\":[\"g1\",\"g2\",\"g3\"]}]";

    /**
     * JUnit creates and deletes this folder around each test, so every test starts with a fresh
     * server directory.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GoodsTestSupport server;

    @Before
    public void setUp() throws Exception {
        // A new server is built for each test and stopped in tearDown, so answers registered in
        // one test never reach another.
        server = new GoodsTestSupport(folder);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only the id and name are set, which is all the picker is given for a tag that is already
     * chosen.
     */
    private static MerchandiseTagResponse tag(String id, String name) {
        MerchandiseTagResponse tag = new MerchandiseTagResponse();
        tag.setId(id);
        tag.setName(name);
        return tag;
    }

    /** The offered label named so. */
    private static View offered(Activity activity, String name) {
        // The search walks the chip container and casts every child to TextView. If the chip is
        // missing it throws AssertionError, so the test fails at the lookup with the label's name
        // instead of a later NullPointerException.
        ViewGroup all = activity.findViewById(R.id.fl_all_labels);
        for (int i = 0; i < all.getChildCount(); i++) {
            if (name.contentEquals(((TextView) all.getChildAt(i)).getText())) {
                return all.getChildAt(i);
            }
        }
        throw new AssertionError("not offered: " + name);
    }

    @Test
    public void takesUpToThreeLabels() throws Exception {
        // The answer must exist before launch, because the activity asks for the tag listing as it
        // starts.
        server.answer("merchandise/tag/listTags", TAGS);
        ArrayList<MerchandiseTagResponse> chosen = new ArrayList<>();
        chosen.add(tag("t1", "招牌"));
        chosen.add(tag("t2", "辣"));
        // Two tags arrive already chosen under the extra key that the result is later read back
        // from, so the limit of three is reached after a single addition.
        Intent intent = new Intent().putParcelableArrayListExtra("merchandisetagresponse", chosen)
                .putExtra("key_name", "鱼香肉丝");
        final CateAddLabelActivity activity = AppTestSupport.launch(CateAddLabelActivity.class, intent);
        final ViewGroup all = activity.findViewById(R.id.fl_all_labels);
        // The listing arrives asynchronously, so the test polls until the four ordinary tags are
        // shown as chips.
        AppTestSupport.await(() -> all.getChildCount() == 4);
        ViewGroup selected = activity.findViewById(R.id.fl_selected_labels);
        assertEquals(2, selected.getChildCount());

        // Tapping a tag that is already chosen only shows a prompt. Tapping a new tag adds it,
        // making 3. A fourth is refused with the limit prompt, and the count stays at 3.
        AppTestSupport.click(offered(activity, "招牌"));
        assertEquals("已添加该标签", AppTestSupport.prompt(activity));
        AppTestSupport.click(offered(activity, "新品"));
        assertEquals(3, selected.getChildCount());
        AppTestSupport.click(offered(activity, "素食"));
        assertEquals("每个菜品最多添加3个标签", AppTestSupport.prompt(activity));
        assertEquals(3, selected.getChildCount());

        // Back press returns RESULT_OK with the chosen list. The added tag t3 comes third, after
        // the two that were preselected.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<MerchandiseTagResponse> result = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra("merchandisetagresponse");
        assertEquals(3, result.size());
        assertEquals("t3", result.get(2).getId());
    }

    @Test
    public void theMemberPriceLabelHasItsOwnRow() throws Exception {
        server.answer("member/setting/getMerchantMemberDiscountSetting", "{\"memberDiscountTypeEnum\":\"MEMBER_PRICE_BENEFIT\"}");
        server.answer("merchandise/tag/listTags", TAGS);
        final HaveToAddLabelCateActivity activity = AppTestSupport.launch(HaveToAddLabelCateActivity.class, null);
        final RecyclerView list = activity.findViewById(R.id.rv_labellsit);
        // A RecyclerView creates child rows only after it is measured and laid out, and
        // Robolectric does neither by itself, so each poll does both. The 4 rows are the ordinary
        // tags, because the member-price tag sits in ll_member_cate.
        AppTestSupport.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 4;
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_member_cate).getVisibility());
        assertEquals("(3)", AppTestSupport.text(activity, R.id.tv_cate_count));

        AppTestSupport.click(activity, R.id.ll_member_cate);
        // getNextStartedActivity only reads the recorded intent; the target activity is not
        // created.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CateListInClassifyActivity.class.getName(), opened.getComponent().getClassName());
        MerchandiseTagResponse member = opened.getParcelableExtra("merchandisetagresponse");
        assertEquals("m", member.getId());
    }
}
