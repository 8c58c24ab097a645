/*
 * Robolectric tests for tab switching in the main activity. The activity keeps one fragment per
 * bottom-bar item under tags "1" for the player, "2" for news and "3" for contacts, and shows one
 * while hiding the others. The tests check the start state, each switch, recreation and the news
 * page load.
 */
package br.com.mimedex.tvredecidade;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.webkit.WebView;
import br.com.mimedex.tvredecidade.Aplication.CustomAplication;
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration;
import br.com.mimedex.tvredecidade.Controller.NavigationBar.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnPlayerInPortraitWithTintedBar() throws Exception {
        MainActivity main = Launch.start();
        assertTrue(main.getApplication() instanceof CustomAplication);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        FragmentManager fm = main.getSupportFragmentManager();
        assertFalse(fm.findFragmentByTag("1").isHidden());
        assertTrue(fm.findFragmentByTag("2").isHidden());
        assertTrue(fm.findFragmentByTag("3").isHidden());
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigation);
        // The tint is read for the selected state only, and 0 is the fallback when the list has no
        // colour for that state.
        int[] selected = {android.R.attr.state_selected};
        assertEquals(Color.parseColor(Configuration.primaryColor), bar.getItemIconTintList().getColorForState(selected, 0));
    }

    @Test
    public void barShowsTheTappedTabAndHidesThePreviousOne() throws Exception {
        MainActivity main = Launch.start();
        FragmentManager fm = main.getSupportFragmentManager();
        int[] items = {R.id.news, R.id.contacts, R.id.player};
        // tags[i] is the tab shown before clicking items[i] and tags[i+1] is the one expected
        // after it, so the walk goes player, news, contacts and back to player.
        String[] tags = {"1", "2", "3", "1"};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(fm.findFragmentByTag(tags[i + 1]), main.getActive());
            assertFalse(main.getActive().isHidden());
            assertTrue(fm.findFragmentByTag(tags[i]).isHidden());
        }
    }

    @Test
    public void recreatedActivityKeepsOneFragmentPerTab() {
        // recreate destroys and rebuilds the activity, and expecting exactly three fragments
        // afterwards checks that the tabs were not added a second time.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        main.findViewById(R.id.contacts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = main.getSupportFragmentManager();
        assertEquals(3, fm.getFragments().size());
        // After recreation getActive must return the very fragment found by tag, not an instance
        // from before the rebuild.
        assertSame(fm.findFragmentByTag("3"), main.getActive());
        assertTrue(fm.findFragmentByTag("1").isHidden());
    }

    @Test
    public void newsTabLoadsTheSite() throws Exception {
        MainActivity main = Launch.start();
        main.findViewById(R.id.news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The news fragment's view is the WebView itself, so it is cast directly.
        WebView web = (WebView) main.getSupportFragmentManager().findFragmentByTag("2").getView();
        assertEquals(Configuration.site, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(web).getWebViewClient());
    }
}
