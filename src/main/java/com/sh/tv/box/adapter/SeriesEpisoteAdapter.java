/*
 * A one-line list adapter over seasons; each row shows SerieSeason.toString, which is the season
 * name.
 */
package com.sh.tv.box.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.sh.tv.box.model.SerieSeason;

import java.util.List;

public class SeriesEpisoteAdapter extends ArrayAdapter<SerieSeason> {
    public SeriesEpisoteAdapter(Context context, List<SerieSeason> seasons) {
        super(context, android.R.layout.simple_list_item_1, seasons);
    }
}
