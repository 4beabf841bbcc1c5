/*
 * Covers the member hub and the member list against the stub server. The list keeps two sources,
 * the recent members from PAGE and a phone search from SEARCH, each paged by 20, and load more
 * pages whichever source is showing. The test proves which source was paged by counting requests
 * per path. The ActivityController is kept so the activity can be paused and resumed after an
 * add-member result, which reloads the list from page 1.
 */
package com.dravivan.app.ui.activity.member;

import com.dravivan.app.AppTestApp;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvotra.app.ui.R;
import com.telvotra.app.ui.view.SearchView;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;
import com.telvotra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.dravivan.app.ui.activity.member.MembersTestSupport.click;
import static com.dravivan.app.ui.activity.member.MembersTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member hub shows the shop's discount way and opens the member list; the list shows
 * the overview counts, pages the recent members, searches by phone and pages the search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class MemberListTest {

    /**
     * PANDECT answers the totals, PAGE the recent members and SEARCH the phone search.
     */
    static final String PANDECT = "member/currentMemberStatistics";
    static final String PAGE = "member/queryMemberStatisticsPage";
    static final String SEARCH = "member/queryMemberStatistics";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MembersTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new MembersTestSupport(folder);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Builds a JSON array of count members with ids prefix+i, names 会员i and mobiles made of
     * 1380000 plus i padded to four digits. For example, members("m", 0, 2) gives m0 with
     * 13800000000 and m1 with 13800000001. registerDate is the current time.
     */
    static String members(String prefix, int from, int count) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = from; i < from + count; i++) {
            sb.append(i == from ? "" : ",").append("{\"merchantMemberId\":\"").append(prefix).append(i)
                    .append("\",\"realName\":\"会员").append(i).append("\",\"mobile\":\"1380000")
                    .append(String.format("%04d", i)).append("\",\"registerDate\":").append(System.currentTimeMillis()).append("}");
        }
        return sb.append("]").toString();
    }

    @Test
    public void hubOpensListWhichPagesAndSearches() throws Exception {
        support.discountWay("MEMBER_LEVEL_DISCOUNT");
        MemberManageActivity hub = MembersTestSupport.launch(MemberManageActivity.class, null);
        MembersTestSupport.await(() -> "按会员等级打折".equals(text(hub, R.id.tv_discount_way)));
        click(hub, R.id.rl_member_list);
        Intent listIntent = shadowOf(hub).getNextStartedActivity();
        assertEquals(MemberListActivity.class.getName(), listIntent.getComponent().getClassName());

        support.answer(PANDECT, "{\"memberCount\":120,\"todayIncrease\":3}");
        support.answer(PAGE, members("m", 0, 20));
        // Built through a controller rather than launch so the test can call pause and resume on
        // it later.
        ActivityController<MemberListActivity> screen = Robolectric.buildActivity(MemberListActivity.class, MembersTestSupport.parcel(listIntent)).setup();
        MemberListActivity list = screen.get();
        MembersTestSupport.idle(400);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        MembersTestSupport.await(() -> rows.getAdapter().getItemCount() == 20);
        MembersTestSupport.await(() -> "120".equals(text(list, R.id.tv_member_total)));
        assertEquals("3", text(list, R.id.tv_today_new_member));
        // The first recent page asks for pageNum 1 and pageSize 20 with an empty orderBy.
        assertEquals("pageNum=1&pageSize=20&orderBy=", support.requests(PAGE).get(0).query);
        assertEquals("会员0", text(MembersTestSupport.row(rows, 0), R.id.tv_name));
        assertEquals("13800000000", text(MembersTestSupport.row(rows, 0), R.id.tv_phone));

        // Touching the field starts a search by at least four digits of the phone number.
        SearchView search = list.findViewById(R.id.search_view);
        // Touching the field switches the view into search mode, which the other test does with
        // setSearchState(true).
        MembersTestSupport.touch(search.getEtSearch());
        search.getEtSearch().setText("1380");
        support.answer(SEARCH, "{\"list\":" + members("s", 100, 20) + "}");
        click(list, R.id.iv_search);
        StubServer.Request first = support.awaitRequests(SEARCH, 1).get(0);
        // The search sends the typed digits as mobile and starts again at page 1.
        assertEquals("mobile=1380&pageNum=1&pageSize=20", first.query);
        MembersTestSupport.await(() -> "会员100".equals(text(MembersTestSupport.row(rows, 0), R.id.tv_name)));

        // Loading more while searching pages the search, not the recent members.
        support.answer(SEARCH, "{\"list\":" + members("s", 120, 2) + "}");
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // The first search page was full at 20 rows, so load more asks for search page 2, giving
        // 20 + 2 = 22 rows.
        MembersTestSupport.pullUp(refresh);
        List<StubServer.Request> searches = support.awaitRequests(SEARCH, 2);
        assertEquals("mobile=1380&pageNum=2&pageSize=20", searches.get(1).query);
        MembersTestSupport.await(() -> rows.getAdapter().getItemCount() == 22);
        // PAGE still has only its first request, so load more went to the search.
        assertEquals(1, support.requests(PAGE).size());

        // A tap opens that member's page with the member in the intent.
        click(MembersTestSupport.row(rows, 21));
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(MemberInfoActivity.class.getName(), info.getComponent().getClassName());
        // Rows 0 to 19 are s100 to s119, so row 21 is s121.
        assertEquals("s121", ((MemberInfoEntity) info.getParcelableExtra("memberInfo")).getMerchantMemberId());

        // 取消 shows the recent members again; load more asks for their page 2 and appends it.
        MembersTestSupport.touch(list.findViewById(R.id.btn_cancel));
        // The 20 recent rows come back without a new PAGE request, since the next request awaited
        // below is only the second.
        MembersTestSupport.await(() -> rows.getAdapter().getItemCount() == 20);
        support.answer(PAGE, members("m", 20, 5));
        MembersTestSupport.pullUp(refresh);
        assertEquals("pageNum=2&pageSize=20&orderBy=", support.awaitRequests(PAGE, 2).get(1).query);
        // Page 2 holds five members, which are appended to the 20 kept rows for 25.
        MembersTestSupport.await(() -> rows.getAdapter().getItemCount() == 25);

        // Back from adding a member, the list is loaded again from page 1, the new member first.
        support.answer(PAGE, members("n", 0, 1));
        // The add-member result is delivered and the reload happens across pause and resume. The
        // third PAGE request is page 1 again, and its single row replaces the 25.
        shadowOf(list).callOnActivityResult(MemberListActivity.REQUEST_CODE_ADD_MEMBER, Activity.RESULT_OK, null);
        screen.pause().resume();
        assertEquals("pageNum=1&pageSize=20&orderBy=", support.awaitRequests(PAGE, 3).get(2).query);
        MembersTestSupport.await(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void searchNeedsFourDigits() throws Exception {
        support.answer(PAGE, "[]");
        MemberListActivity list = MembersTestSupport.launch(MemberListActivity.class, null);
        // An empty first page says there is nothing more.
        MembersTestSupport.await(() -> "没有更多数据啦!".equals(MembersTestSupport.toast()));
        SearchView search = list.findViewById(R.id.search_view);
        search.setSearchState(true);
        // Three digits, one short of the four required.
        search.getEtSearch().setText("138");
        click(list, R.id.iv_search);
        assertEquals("最少输入4个号码搜索！", MembersTestSupport.toast());
        MembersTestSupport.idle(500);
        // The short search ends at the toast, and no SEARCH request is made.
        assertTrue(support.requests(SEARCH).isEmpty());
    }
}
