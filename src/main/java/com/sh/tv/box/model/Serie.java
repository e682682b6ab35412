/*
 * Field names keep the server's own keys, such as series_id and rating_5based, because Gson
 * matches names exactly, and the getters give them Java-style names. The id and the rating are
 * boxed, so a key absent from the JSON reads as null rather than 0.
 */
package com.sh.tv.box.model;

/**
 * One entry of the get_series answer, read by Gson.
 */
public class Serie {
    private Integer series_id;
    private String name;
    private String cover;
    private String plot;
    private String director;
    private String genre;
    private String releaseDate;
    private Double rating_5based;
    private String youtube_trailer;

    public Integer getSeriesId() {
        return series_id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getPlot() {
        return plot;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public Double getRating5based() {
        return rating_5based;
    }

    public String getYoutubeTrailer() {
        return youtube_trailer;
    }
}
