/*
 * Starts the app the way a home screen would. It resolves the package's launcher activity from the
 * manifest rather than naming MainActivity, runs it through setup's create, start, resume and
 * visible steps, and drains the main looper. The run test then renders the window's decor view
 * into an ARGB bitmap and writes it as a PNG at full quality.
 */
package br.com.mimedex.tvredecidade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import br.com.mimedex.tvredecidade.Controller.NavigationBar.MainActivity;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -q test -Dtest=Launch` opens the app as a phone's launcher does, saves
 * target/start.png and prints the tab shown. Tests start the app through start() too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    public static MainActivity start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The start fails with a NullPointerException if no launcher activity resolves, and with a
        // ClassCastException at the cast below if the launcher activity is not MainActivity.
        Class<? extends Activity> activity = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        MainActivity main = (MainActivity) Robolectric.buildActivity(activity, intent).setup().get();
        // Idling runs work posted during setup, such as fragment transactions, before callers
        // inspect views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void run() throws Exception {
        MainActivity main = start();
        View window = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Tab shown: " + main.getActive().getClass().getSimpleName());
    }
}
