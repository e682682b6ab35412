// Starts the app against the stand-in server: launches the launcher activity in Robolectric as
// Android's launcher finds it, and prints the rows it lists. Run: mvn -B test -Dtest=StartApp
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sh.tv.box.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Starts PlayerApiServer on the port of server_url, launches the launcher activity in Robolectric,
 * idles the main looper every 10 ms, at most 1000 times, until a list adapter or toast appears,
 * then prints each row.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = startServer();
        ListActivity main = launch();
        for (int i = 0; i < main.getListAdapter().getCount(); i++) {
            System.out.println(main.getListAdapter().getItem(i));
        }
        server.stop(0);
    }

    public static HttpServer startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return PlayerApiServer.start(Uri.parse(context.getString(R.string.server_url)).getPort());
    }

    public static ListActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ListActivity main = (ListActivity) start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        waitFor(() -> main.getListAdapter() != null || ShadowToast.getLatestToast() != null);
        return main;
    }

    public static Activity start(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
