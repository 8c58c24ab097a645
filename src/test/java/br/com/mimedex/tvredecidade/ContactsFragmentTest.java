/*
 * Robolectric tests for the contacts tab. Each test launches the app, taps the contacts item on
 * the bottom bar and takes the tile grid. Tiles are checked by clicking child views, while the
 * address, phone and Whatsapp kinds are driven by invoking the adapter's click handler directly,
 * because the grid shows no tiles for them.
 */
package br.com.mimedex.tvredecidade;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import br.com.mimedex.tvredecidade.Adapter.ContactsAdapter;
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration;
import br.com.mimedex.tvredecidade.Controller.NavigationBar.MainActivity;
import br.com.mimedex.tvredecidade.Model.Contact;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {
    private MainActivity main;
    private RecyclerView grid;

    @Before
    public void openContactsTab() throws Exception {
        main = Launch.start();
        main.findViewById(R.id.contacts).performClick();
        // Idling the main looper runs the pending tab switch, so the grid exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        grid = main.findViewById(R.id.recyclerView);
    }

    private Intent tap(int tile) {
        grid.getChildAt(tile).performClick();
        // getNextStartedActivity removes and returns the oldest intent started since the last
        // call, so each tap reads its own intent.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void gridShowsTheNonEmptyContactsInOrderThreeARow() {
        // Exactly two tiles are expected, with Facebook first, and each child is read directly as
        // a TextView.
        assertEquals(2, grid.getChildCount());
        assertEquals("Facebook", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("E-mail", ((TextView) grid.getChildAt(1)).getText().toString());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tilesOpenEmailAndFacebook() {
        Intent email = tap(1);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.fromParts("mailto", Configuration.email, null), email.getData());
        Intent facebook = tap(0);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(Configuration.facebook, facebook.getDataString());
    }

    @Test
    public void handlerOpensMapsDialerAndWhatsapp() {
        // Kotlin exposes the adapter's mOnclick property to Java as getMOnclick.
        Function1<Contact, Unit> handler = ((ContactsAdapter) grid.getAdapter()).getMOnclick();
        String[][] cases = {
            {"Endereço", "Rua das Flores 10", "https://www.google.com/maps/search/Rua das Flores 10"},
            {"Telefone", "1633334444", "tel:1633334444"},
            {"Whatsapp", "5516999990000", "https://api.whatsapp.com/send?phone=5516999990000"}};
        // Each case holds a contact key, its value and the expected data URI, and the map search
        // URL keeps the address's spaces unencoded.
        for (String[] c : cases) {
            handler.invoke(new Contact(c[0], c[1]));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(c[2], started.getDataString());
        }
    }
}
