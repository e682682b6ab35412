/*
 * Shows the episodes of one series in two stages: a grid of seasons and, after one is tapped, a
 * grid of that season's episodes. The series comes from shared indexes in Global, and getSerieInfo
 * fetches its details with Volley. It fills serieList with one SerieSeason per key of the
 * response's "episodes" object. Tapping a season copies its episodes into serieepList and swaps
 * the grids; tapping an episode offers four players and builds the stream URL with getChannelUrl.
 * onBackPressed undoes the swap before it lets the activity close.
 */
package com.sh.tv.box;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.tv.box.adapter.SeriesEpisoteAdapter;
import com.sh.tv.box.adapter.SeriesEpisoteSeasonAdapter;
import com.sh.tv.box.model.Episote.SerieEpi;
import com.sh.tv.box.model.Global;
import com.sh.tv.box.model.Serie;
import com.sh.tv.box.model.SerieSeason;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SerieEpisote extends Activity{
    /**
     * Timeout of the first attempt in milliseconds, used by the retry policy in getSerieInfo.
     */
    public static  final  int  MY_SOCKET_TIMEOUT_MS=30000;

    TextView serie_name;
    Serie serie;
    GridView gridView;
    GridView gridView2;
    SeriesEpisoteAdapter SeriesAdapter = null;
    SeriesEpisoteSeasonAdapter SeriesEpiAdapter = null;
    /**
     * serieList backs the season grid and is filled by the network response; serieepList backs the
     * episode grid and holds one season's episodes at a time. Both adapters keep these same list
     * instances, so the lists are changed in place and never reassigned.
     */
    List<SerieSeason> serieList = new ArrayList<>();
    List<SerieEpi> serieepList = new ArrayList<>();

    ProgressBar progress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie_episote);

        gridView =  findViewById(R.id.movie_list);
        gridView2 =  findViewById(R.id.ep_list);

        serie_name =  findViewById(R.id.serie_name);

        progress = findViewById(R.id.progress);

        // Picks the series by two indexes in Global, which must be valid before this activity
        // starts; SerieInfo reads the same entry the same way.
        serie = Global.g_allSeries.get(Global.g_selectedSeriesIdx).getSerieItems().get(Global.g_selectedSerieChannelIdx);

        // Only queues the request; seasons arrive later in the listener, which appends to
        // serieList, the same list handed to SeriesAdapter below.
        getSerieInfo();

        serie_name.setText(serie.getName());


        if (SeriesAdapter == null) {
            SeriesAdapter = new SeriesEpisoteAdapter(this, serieList );
            gridView.setAdapter(SeriesAdapter);
        }else{
            SeriesAdapter.notifyDataSetChanged();
        }

        if (SeriesEpiAdapter == null) {
            SeriesEpiAdapter = new SeriesEpisoteSeasonAdapter(this, serieepList );
            gridView2.setAdapter(SeriesEpiAdapter);
        }else {
            SeriesEpiAdapter.notifyDataSetChanged();

        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // These visibility states are what onBackPressed tests to know which stage is
                // showing.
                gridView.setVisibility(View.GONE);
                gridView2.setVisibility(View.VISIBLE);
                // Clearing and refilling keeps the list instance the adapter holds; assigning a
                // new list would leave the grid showing the old episodes.
                serieepList.clear();
                serieepList.addAll(serieList.get(position).getEpis());
                // The header pairs the season resource string with the season key, so a key of "2"
                // shows the resource text followed by " 2".
                serie_name.setText(getResources().getString(R.string.season)+" "+ serieList.get(position).getNameSeason());
                SeriesEpiAdapter.notifyDataSetChanged();

            }
        });

        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Stored before the dialog opens so that choice 3, which passes no extras, can
                // still find the episode.
                Global.selectedEp = serieepList.get(position);

                AlertDialog.Builder builderSingle = new AlertDialog.Builder(SerieEpisote.this);
                builderSingle.setTitle("Select a player");

                // Entries are matched by index in the click handler below, so their order here
                // must stay 0 MX Player, 1 ExoPlayer, 2 IJkplayer, 3 VlC.
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                        SerieEpisote.this,
                        android.R.layout.select_dialog_singlechoice);

                arrayAdapter.add("MX Player");
                arrayAdapter.add("ExoPlayer");
                arrayAdapter.add("IJkplayer");
                arrayAdapter.add("VlC");

                builderSingle.setNegativeButton("cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builderSingle.setAdapter(arrayAdapter,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // position is the tapped episode captured by the outer listener;
                                // the list is read again at that position when a player is chosen.
                                if (which==0){
                                    Intent intent = new Intent(SerieEpisote.this, Mxplayer.class);
                                    intent.putExtra("name", serieepList.get(position).getTitle());
                                    intent.putExtra("url", getChannelUrl(serieepList.get(position).getId(), serieepList.get(position).getContainerExtension()) );
                                    startActivity(intent);
                                }

                                if (which==1){
                                    Intent intent = new Intent(SerieEpisote.this, MediaPlay.class);
                                    intent.putExtra("name", serieepList.get(position).getTitle());
                                    intent.putExtra("url", getChannelUrl(serieepList.get(position).getId(), serieepList.get(position).getContainerExtension()) );
                                    startActivity(intent);
                                }

                                if (which==2){
                                    // This player takes its title and URL under different extra
                                    // keys than the first two.
                                    Intent intent = new Intent(SerieEpisote.this, VideoActivity.class);
                                    intent.putExtra("videoTitle", serieepList.get(position).getTitle() );
                                    intent.putExtra("videoPath", getChannelUrl(serieepList.get(position).getId(), serieepList.get(position).getContainerExtension()) );
                                    startActivity(intent);
                                }

                                if (which==3) {
                                    // No extras are attached; Global.selectedEp is the only
                                    // episode state set before this launch.
                                    Intent intent = new Intent(SerieEpisote.this, SeriesPlayerActivity.class);
                                    startActivity(intent);
                                }


                            }
                        });
                builderSingle.create().show();

            }
        });
    }

    @Override
    public void onBackPressed() {

        // A hidden season grid means the episode stage is showing, so back returns to the seasons
        // and restores the series name instead of closing.
        if (gridView.getVisibility() == View.GONE){

            gridView2.setVisibility(View.GONE);

            serie_name.setText(serie.getName());

            gridView.setVisibility(View.VISIBLE);


        }else {
            super.onBackPressed();

        }

    }

    public void getSerieInfo(){
        String url = getServerUrl();
        progress.setVisibility(View.VISIBLE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progress.setVisibility(View.GONE);
                        try {
                            // "episodes" maps each season name to its list of episodes
                            JSONObject root = response.getJSONObject("episodes" );
                            // sn numbers seasons from 0 in the order keys() yields them, so the
                            // first key gets season 0 and the second gets 1.
                            int sn = 0;
                            Iterator<String> keys = root.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                SerieSeason serieSeason = new SerieSeason();
                                serieSeason.setSeason(sn);
                                serieSeason.setNameSeason(key);
                                // Each season's value is a JSON array turned into a List of
                                // SerieEpi by Gson; the TypeToken keeps the element type that
                                // erasure would otherwise drop.
                                Gson gson = new Gson();
                                Type episodeListType = new TypeToken<List<SerieEpi>>(){}.getType();
                                List<SerieEpi> epi = gson.fromJson(root.get(key).toString(), episodeListType);
                                serieSeason.setEpis(epi);
                                serieList.add(serieSeason);
                                sn++;
                                // Refreshing after each season lets the grid grow as seasons are
                                // added.
                                SeriesAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progress.setVisibility(View.GONE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure only the spinner is hidden; the season grid stays
                // empty.
                progress.setVisibility(View.GONE);
            }
        });

        // One retry is allowed; with the default multiplier of 1 the retry waits up to 60000 ms,
        // double the 30000 ms of the first attempt.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);

    }


    public String getServerUrl() {

        // Global.SERVER_URL must end with a slash because the path is appended to it directly; the
        // credentials and the series id go in the query string.
        return Global.SERVER_URL + "player_api.php?username=" + Global.UserName + "&password=" + Global.Password+ "&action=get_series_info&series_id=" + serie.getSeriesId();
    }

    public static String getChannelUrl(String streamid, String ext) {
        // Builds SERVER_URL + "series/" + user + "/" + password + "/" + id + "." + ext, so id "42"
        // with ext "mkv" ends in "/42.mkv".
        return Global.SERVER_URL + "series/" + Global.UserName+ "/" + Global.Password + "/" + streamid + "." + ext;
    }

}
