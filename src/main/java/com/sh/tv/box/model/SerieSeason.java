/*
 * One season: a number, a display name and its episodes, all set after construction. toString
 * returns the name, which a list row shows, and it is null until setNameSeason is called.
 */
package com.sh.tv.box.model;

import com.sh.tv.box.model.Episote.SerieEpi;

import java.util.List;

public class SerieSeason {
    private int season;
    private String nameSeason;
    private List<SerieEpi> epis;

    public void setSeason(int season) {
        this.season = season;
    }

    public String getNameSeason() {
        return nameSeason;
    }

    public void setNameSeason(String nameSeason) {
        this.nameSeason = nameSeason;
    }

    public List<SerieEpi> getEpis() {
        return epis;
    }

    public void setEpis(List<SerieEpi> epis) {
        this.epis = epis;
    }

    @Override
    public String toString() {
        return nameSeason;
    }
}
