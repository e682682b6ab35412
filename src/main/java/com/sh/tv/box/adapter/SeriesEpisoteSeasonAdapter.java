/*
 * A one-line list adapter over episodes; each row shows SerieEpi.toString, which is the episode
 * title.
 */
package com.sh.tv.box.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.sh.tv.box.model.Episote.SerieEpi;

import java.util.List;

public class SeriesEpisoteSeasonAdapter extends ArrayAdapter<SerieEpi> {
    public SeriesEpisoteSeasonAdapter(Context context, List<SerieEpi> episodes) {
        super(context, android.R.layout.simple_list_item_1, episodes);
    }
}
