/*
 * Checks ViewAuthorityControlHelper.controlViewState against an object whose View fields carry
 * ViewAuthorityCheckTrace. The staff is granted only auth code 7005, and one menu rule with code
 * 1006 and action 1 is saved. After one call, a field with a granted code stays VISIBLE and a
 * field with an ungranted code becomes GONE. A granted field tied to rule 1006 takes the
 * visibility named in its annotation.
 */
package com.lorvalin.jurisdiction.viewbusiness;

import android.view.View;

import com.framework.common.utils.SharedPreUtil;
import com.lorvalin.jurisdiction.annotation.ViewAuthorityCheckTrace;
import com.dravivan.app.AppTestApp;
import com.telvotra.httpservice.cache.UserCache;
import com.telvotra.httpservice.model.response.staff.AuthResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static com.telvotra.httpservice.HttpTestSupport.resetSingletons;
import static org.junit.Assert.assertEquals;

/**
 * The permission check the base activities run on their annotated views: the staff's cached
 * auth codes (greenDAO) and the cached menu rules decide each view's visibility.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class ViewAuthorityControlHelperTest {

    /**
     * Each field starts as a new View does, VISIBLE, so any other visibility after the call was
     * set by the helper.
     */
    static class Screen {
        @ViewAuthorityCheckTrace(fucId = 7005)
        View granted = new View(RuntimeEnvironment.getApplication());

        @ViewAuthorityCheckTrace(fucId = 9005)
        View denied = new View(RuntimeEnvironment.getApplication());

        /**
         * Its code 7005 is granted, so the INVISIBLE it ends with can only come from menu rule
         * 1006 and the annotation's visibility value.
         */
        @ViewAuthorityCheckTrace(fucId = 7005, menuRuleCode = "1006", visibility = View.INVISIBLE)
        View hiddenByMenuRule = new View(RuntimeEnvironment.getApplication());
    }

    @Test
    public void authCodesAndMenuRulesDecideVisibility() throws Exception {
        // Clears the database singleton so the auth cache written next belongs to this test's
        // Application.
        resetSingletons();
        // The cached auth list holds a single entry with code 7005, so 9005 is not granted.
        UserCache.getInstance().insertOrUpdateAuth(Collections.singletonList(
                new AuthResponse(null, "7005", "a1", "充值赠送活动", null, false, null, null, null)), null);
        SharedPreUtil.saveMenuRules("[{\"code\":\"1006\",\"action\":1}]");
        Screen screen = new Screen();

        // Applies the check to all three annotated fields of screen in one call.
        ViewAuthorityControlHelper.controlViewState(screen, "");

        assertEquals(View.VISIBLE, screen.granted.getVisibility());
        assertEquals(View.GONE, screen.denied.getVisibility());
        assertEquals(View.INVISIBLE, screen.hiddenByMenuRule.getVisibility());
    }
}
