package br.com.mimedex.tvredecidade;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration;
import br.com.mimedex.tvredecidade.Controller.NavigationBar.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void newsTabLoadsTheSite() throws Exception {
        MainActivity main = Launch.start();
        main.findViewById(R.id.news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) main.getSupportFragmentManager().findFragmentByTag("2").getView();
        assertEquals(Configuration.site, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(web).getWebViewClient());
    }
}
