/*
 * Checks the player tab shown on launch. Its video view must hold the configured stream URI and
 * already be playing, and the share button must start a chooser that wraps a plain-text send of
 * the configured share text.
 */
package br.com.mimedex.tvredecidade;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration;
import br.com.mimedex.tvredecidade.Controller.NavigationBar.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Test
    public void playsTheLiveStream() throws Exception {
        VideoView video = Launch.start().findViewById(R.id.videoView);
        assertEquals(Configuration.urlStream, shadowOf(video).getVideoURIString());
        // isPlaying reflects the start call that runs when the player view is created.
        assertTrue(video.isPlaying());
    }

    @Test
    public void shareSendsTheInviteThroughAChooser() throws Exception {
        MainActivity main = Launch.start();
        main.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(Configuration.shareText, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
