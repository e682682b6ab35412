/*
 * Wraps one list of series as a category, keeping the given list itself rather than a copy.
 */
package com.sh.tv.box.model;

import java.util.List;

public class SerieCategory {
    private final List<Serie> serieItems;

    public SerieCategory(List<Serie> serieItems) {
        this.serieItems = serieItems;
    }

    public List<Serie> getSerieItems() {
        return serieItems;
    }
}
