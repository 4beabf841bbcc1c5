/*
 * Robolectric test of the recruiting screens. It opens MyRecruitActivity with a RecruitResponse
 * parsed from JSON and checks the figures shown, then follows the bar button to
 * HistoryRecruitListActivity and the member-list link to ShareholderListActivity. The endpoint
 * answers are queued on ChainTestSupport before each click that needs them. A second test checks
 * that a full first page of 20 shareholders lets onLoadmore fetch page 2. Each test builds a fresh
 * support over its own temporary folder and logs in before launching anything.
 */
package com.dravivan.app.ui.activity.recruit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import static com.dravivan.app.ui.activity.ChainTestSupport.click;
import static com.dravivan.app.ui.activity.ChainTestSupport.launch;
import static com.dravivan.app.ui.activity.ChainTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My recruiting project, its history and its shareholders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class RecruitTest {

    /**
     * Amounts are in cents: raiseAmount 10000000 shows as 100000.00, alreadyRaiseAmount 12000000
     * as 120000.00 and accountAmount 52000 as 520.00. The two levels count 3 and 5 shareholders,
     * and the history row shows their sum, 8.
     */
    private static final String PROJECT = "{\"shopName\":\"老街面馆\",\"address\":\"中山路1号\",\"raiseAmount\":10000000,"
            + "\"alreadyRaiseAmount\":12000000,\"endTime\":\"1767240000000\",\"profitShareRatio\":\"15\",\"accountAmount\":52000,"
            + "\"capitalRaiseLevelSimples\":[{\"levelName\":\"金卡股东\",\"levelAmount\":1000000,\"count\":3},"
            + "{\"levelName\":\"银卡股东\",\"levelAmount\":500000,\"count\":5}]}";

    /**
     * A new temporary folder for each test, handed to ChainTestSupport in setUp.
     */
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
        // JUnit runs this after every test, failing ones included, so each test starts with a new
        // support.
        support.stop();
    }

    /**
     * Builds the launch intent for the recruit screens: the JSON is parsed with the app's Gson
     * into a RecruitResponse and put under the key RecruitResponse.
     */
    private static Intent project(String json) {
        Intent intent = new Intent();
        intent.putExtra("RecruitResponse", com.framework.common.utils.GsonUtil.gson()
                .fromJson(json, com.telvotra.httpservice.model.response.recruit.RecruitResponse.class));
        return intent;
    }

    @Test
    public void myProjectItsHistoryAndItsShareholders() throws Exception {
        MyRecruitActivity mine = launch(MyRecruitActivity.class, project(PROJECT));
        assertEquals("老街面馆", text(mine, R.id.tv_name));
        // 10000000 cents shown with two decimals as 100000.00.
        assertEquals("100000.00", text(mine, R.id.tv_all_amount));
        // Raised more than asked: nothing is owed.
        assertEquals("还差0.00元", text(mine, R.id.tv_owe_amount));
        assertEquals("截止日期：2026-01-01", text(mine, R.id.tv_end_time));
        assertEquals("15%", text(mine, R.id.tv_dividend_ratio));
        // 52000 cents shown as 520.00, followed by the yuan character.
        assertEquals("520.00元", text(mine, R.id.tv_member_amount));
        RecyclerView levels = mine.findViewById(R.id.rv_member_level);
        // One row for each entry of capitalRaiseLevelSimples.
        assertEquals(2, levels.getAdapter().getItemCount());

        // Queued before the click that opens the history, so its request finds an answer. The
        // single past project is the same JSON with a changed name, so the reopened screen can be
        // told apart by its name.
        support.answer("tender/capitalRaiseProject/findCapitalRaiseProjectHistoryByShopId", "[" + PROJECT.replace("老街面馆", "老街面馆（一期）") + "]");
        click(mine, R.id.tv_bar_right);
        HistoryRecruitListActivity history = ChainTestSupport.follow(mine, HistoryRecruitListActivity.class);
        RecyclerView list = history.findViewById(R.id.recylerView);
        // The list fills only after the history answer arrives, so the condition waits for exactly
        // one item before the list is laid out and child 0 is read.
        ChainTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        ChainTestSupport.lay(list);
        View row = list.getChildAt(0);
        // The level counts 3 + 5 give 8; the raised 12000000 cents give 120000.00.
        assertEquals("股东人数：8人", text(row, R.id.tv_peoples));
        assertEquals("已募集：120000.00", text(row, R.id.tv_amount));
        click(row);
        MyRecruitActivity past = ChainTestSupport.follow(history, MyRecruitActivity.class);
        assertEquals("老街面馆（一期）", text(past, R.id.tv_name));
        // A past project shows no balance and offers no history of its own.
        assertEquals(View.GONE, past.findViewById(R.id.ll_member_amount).getVisibility());
        assertEquals("", text(past, R.id.tv_bar_right));

        // Both member endpoints are queued before the shareholder screen opens. The count 8 comes
        // from getLatestStatics, not from the one-row list.
        support.answer("tender/member/getLatestStatics", "{\"isLatest\":false,\"num\":8}");
        support.answer("tender/member/list", "{\"list\":[{\"nickName\":\"阿明\",\"mobile\":\"13800000001\",\"levelName\":\"金卡股东\"}]}");
        click(mine, R.id.ll_member_list);
        ShareholderListActivity shareholders = ChainTestSupport.follow(mine, ShareholderListActivity.class);
        ChainTestSupport.await(() -> "本期股东：8人".equals(text(shareholders, R.id.tv_peoples)));
        RecyclerView members = shareholders.findViewById(R.id.rv_shareholder);
        ChainTestSupport.await(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        ChainTestSupport.lay(members);
        assertEquals("阿明", text(members.getChildAt(0), R.id.tv_name));
        // The first member request asks for page 1 with 20 rows, the page size the second test
        // fills exactly.
        assertEquals("pageSize=20&pageNum=1", support.requests("tender/member/list").get(0).query);
        click(shareholders, R.id.tv_history_records);
        // The history link is checked only as a started intent; that screen is not run.
        assertEquals(HistoryRecruitListActivity.class.getName(), shadowOf(shareholders).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFullShareholderPageLetsTheNextOneLoad() throws Exception {
        // Exactly 20 members, one full page, each named with its index.
        StringBuilder page = new StringBuilder("{\"list\":[");
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append("{\"nickName\":\"股东").append(i).append("\"}");
        }
        support.answer("tender/member/list", page.append("]}").toString());
        // Launched with no extras and with no statistics answer queued.
        ShareholderListActivity shareholders = launch(ShareholderListActivity.class, null);
        RecyclerView members = shareholders.findViewById(R.id.rv_shareholder);
        ChainTestSupport.await(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 20);
        // No statistics yet: nobody counted.
        ChainTestSupport.await(() -> "本期股东：0人".equals(text(shareholders, R.id.tv_peoples)));

        support.answer("tender/member/list", "{\"list\":[{\"nickName\":\"股东20\"}]}");
        // Called directly with a null argument; the full first page of 20 is the case this test
        // relies on for the next load to go out.
        shareholders.onLoadmore(null);
        ChainTestSupport.await(() -> members.getAdapter().getItemCount() == 21);
        // The second request moves to pageNum 2 and keeps the same page size.
        assertEquals("pageSize=20&pageNum=2", support.requests("tender/member/list").get(1).query);
    }
}
