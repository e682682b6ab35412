/*
 * Static state that screens pass to each other: server settings, the database helper, the loaded
 * series, the selected indices and the selected episode. Every field holds null or 0 until some
 * screen writes it.
 */
package com.sh.tv.box.model;

import com.sh.tv.box.DBManager;
import com.sh.tv.box.model.Episote.SerieEpi;

import java.util.List;

public class Global {
    public static String SERVER_URL;
    public static String UserName;
    public static String Password;
    public static DBManager g_dbManager;
    public static List<SerieCategory> g_allSeries;
    public static int g_selectedSeriesIdx;
    public static int g_selectedSerieChannelIdx;
    public static SerieEpi selectedEp;
}
