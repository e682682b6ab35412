/*
 * Launcher screen: copies server URL and credentials from string resources into Global, asks the
 * server for the account's series through the shared Volley queue, and shows each series name as a
 * list row. The parsed list is stored whole as the only SerieCategory in Global.g_allSeries, so
 * row positions match list indices. A tap records category 0 and the row position in Global, then
 * starts SerieInfo.
 */
package com.sh.tv.box;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.tv.box.model.Global;
import com.sh.tv.box.model.Serie;
import com.sh.tv.box.model.SerieCategory;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Launcher: lists the account's series; a tap opens SerieInfo.
 */
public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These Global values are set before the request because the URL below is built from them.
        Global.SERVER_URL = getString(R.string.server_url);
        Global.UserName = getString(R.string.username);
        Global.Password = getString(R.string.password);
        Global.g_dbManager = new DBManager(this);

        String url = Global.SERVER_URL + "player_api.php?username=" + Global.UserName + "&password=" + Global.Password + "&action=get_series";
        VolleySingleton.getInstance(this).addToRequestQueue(new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Gson matches JSON keys to Serie's field names, so each key the server
                        // sends must equal a field name to be read.
                        List<Serie> series = new Gson().fromJson(response.toString(), new TypeToken<List<Serie>>(){}.getType());
                        // The whole answer becomes the single category 0, which is why a tap
                        // always stores g_selectedSeriesIdx = 0.
                        Global.g_allSeries = Collections.singletonList(new SerieCategory(series));
                        List<String> names = new ArrayList<>();
                        for (Serie serie : series) {
                            names.add(serie.getName());
                        }
                        // The adapter is set only here on success, so after an error it stays null
                        // and the list is empty.
                        setListAdapter(new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, names));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainActivity.this, "Could not load the series", Toast.LENGTH_LONG).show();
            }
        }));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Global.g_selectedSeriesIdx = 0;
        Global.g_selectedSerieChannelIdx = position;
        startActivity(new Intent(this, SerieInfo.class));
    }
}
