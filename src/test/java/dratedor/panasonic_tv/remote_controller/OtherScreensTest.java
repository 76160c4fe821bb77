/*
 * Tests the exit prompt reached from the list's back button and the policy screen reached from its
 * policy button, each built from the intent the list starts.
 */
package dratedor.panasonic_tv.remote_controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OtherScreensTest extends AppTestBase {

    @Test
    public void backFromTheListAsksToExitAndYesLeavesWhileNoStays() {
        dratedor_ACGUI list = startList();
        list.findViewById(R.id.back_btn).performClick();
        // The list only starts the prompt and is not finishing, so answering no returns to it.
        Intent exit = shadowOf(list).getNextStartedActivity();
        assertEquals(Exit.class.getName(), exit.getComponent().getClassName());
        assertFalse(list.isFinishing());

        // Each answer gets its own Exit instance built from the same intent, since an activity
        // that has finished cannot be reused for the second check.
        Exit no = Robolectric.buildActivity(Exit.class, exit).setup().get();
        // The native ad stand-in serves none, so its frame stays hidden.
        assertEquals(View.GONE, no.findViewById(R.id.flNativeAds).getVisibility());
        no.findViewById(R.id.ivcancel).performClick();
        assertTrue(no.isFinishing());

        Exit yes = Robolectric.buildActivity(Exit.class, exit).setup().get();
        yes.findViewById(R.id.ivok).performClick();
        assertTrue(yes.isFinishing());
    }

    @Test
    public void thePolicyButtonOpensTheBundledPage() throws Exception {
        dratedor_ACGUI list = startList();
        list.findViewById(R.id.policy).performClick();
        Intent policy = shadowOf(list).getNextStartedActivity();
        assertEquals(dratedor_Policy.class.getName(), policy.getComponent().getClassName());

        dratedor_Policy screen = Robolectric.buildActivity(dratedor_Policy.class, policy).setup().get();
        WebView web = screen.findViewById(R.id.web);
        assertEquals("file:///android_asset/policy.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset throws when the file is missing, which checks that the loaded page
        // ships with the app; the stream is closed at once.
        context.getAssets().open("policy.html").close();
    }
}
