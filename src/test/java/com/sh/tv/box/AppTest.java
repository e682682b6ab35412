package com.sh.tv.box;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.VideoView;

import com.sh.tv.box.model.Global;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stubs.StartApp;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Robolectric records startActivity instead of running it, so this builds whatever the
     * previous screen last started and fails if it started nothing.
     */
    private static Activity next(Activity from) throws Exception {
        return StartApp.start(shadowOf(from).getNextStartedActivity());
    }

    private static SerieInfo open(ListActivity main, int row) throws Exception {
        // A null view suffices because MainActivity's click handler uses only the position.
        main.getListView().performItemClick(null, row, row);
        return (SerieInfo) next(main);
    }

    private static SerieEpisote seasons(SerieInfo info) throws Exception {
        info.findViewById(R.id.espiod).performClick();
        SerieEpisote screen = (SerieEpisote) next(info);
        // Returns once the spinner is hidden, meaning the seasons request has finished or failed.
        StartApp.waitFor(() -> screen.progress.getVisibility() == View.GONE);
        return screen;
    }

    @Test
    public void startListsTheSeriesAndOpensTheTappedOne() throws Exception {
        ListActivity main = StartApp.launch();
        // Rows keep the order the server sends, so row 1 is the second series.
        assertEquals("Night Shift", main.getListAdapter().getItem(1));
        assertEquals("Night Shift", open(main, 1).serie_name.getText().toString());
    }

    @Test
    public void detailsHideAMissingTrailer() throws Exception {
        SerieInfo info = open(StartApp.launch(), 0);
        assertEquals("Ana Costa", info.directe.getText().toString());
        assertEquals(4.5f, info.ratingBar.getRating(), 0.01f);
        assertNotNull(info.imageView.getDrawable());
        assertEquals(View.GONE, info.trailer.getVisibility());
        assertEquals(View.VISIBLE, open(StartApp.launch(), 1).trailer.getVisibility());
    }

    @Test
    public void favouriteTogglesAndIsStored() throws Exception {
        SerieInfo info = open(StartApp.launch(), 1);
        // Each tap flips the stored state, and a fresh DBManager reads it back from the database
        // file.
        info.findViewById(R.id.favorites).performClick();
        assertTrue(new DBManager(info).isFavouriteSeries(info.serie));
        info.findViewById(R.id.favorites).performClick();
        assertFalse(new DBManager(info).isFavouriteSeries(info.serie));
    }

    @Test
    public void seasonsShowTheirEpisodesAndBackReturns() throws Exception {
        SerieEpisote screen = seasons(open(StartApp.launch(), 0));
        // Position 1 is the second season: its name becomes the title and its episodes fill the
        // second grid. Then each Back first returns to the season grid and only after that
        // finishes.
        screen.gridView.performItemClick(null, 1, 1);
        assertEquals("Season 2", screen.serie_name.getText().toString());
        assertEquals("The Storm", screen.gridView2.getItemAtPosition(0).toString());
        screen.onBackPressed();
        assertEquals(View.VISIBLE, screen.gridView.getVisibility());
        assertEquals("Harbour Lights", screen.serie_name.getText().toString());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachPlayerGetsTheEpisode() throws Exception {
        SerieEpisote screen = seasons(open(StartApp.launch(), 0));
        screen.gridView.performItemClick(null, 0, 0);
        // Every player must be handed this same URL, so all routes have to build it alike.
        String url = Global.SERVER_URL + "series/demo/demo/702.mkv";
        Class<?>[] players = {Mxplayer.class, MediaPlay.class, VideoActivity.class, SeriesPlayerActivity.class};
        // The dialog lists the players in the order of this array, so choosing item which must
        // start players[which].
        for (int which = 0; which < players.length; which++) {
            screen.gridView2.performItemClick(null, 1, 1);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
            Activity player = next(screen);
            assertEquals(players[which], player.getClass());
            // MX Player only forwards another intent, so its package, data and title extra are
            // checked instead of a view.
            if (which == 0) {
                Intent handed = shadowOf(player).getNextStartedActivity();
                assertEquals("com.mxtech.videoplayer.ad", handed.getPackage());
                assertEquals(url, handed.getDataString());
                assertEquals("Low Tide", handed.getStringExtra("title"));
            } else {
                // MediaPlay sets the VideoView itself as content, so it is the first child of the
                // content frame.
                View video = ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
                assertEquals("Low Tide", player.getTitle());
                assertEquals(url, shadowOf((VideoView) video).getVideoURIString());
            }
        }
        screen.gridView2.performItemClick(null, 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel must close the dialog, and the wait idles the looper so the dismissal is
        // processed.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        StartApp.waitFor(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void serverDownLeavesScreensEmpty() throws Exception {
        SerieInfo info = open(StartApp.launch(), 0);
        // Stopping the server after SerieInfo loads makes the seasons request fail; the screen
        // must still hide its spinner with no seasons, and a fresh launch must toast and keep a
        // null adapter.
        server.stop(0);
        SerieEpisote screen = seasons(info);
        assertEquals(View.GONE, screen.progress.getVisibility());
        assertEquals(0, screen.gridView.getCount());
        ListActivity main = StartApp.launch();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(main.getListAdapter());
    }
}
