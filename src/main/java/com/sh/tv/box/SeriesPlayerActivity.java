/*
 * The built-in player, fed from Global.selectedEp instead of intent extras, with its URL built by
 * SerieEpisote.getChannelUrl from the episode id and container extension.
 */
package com.sh.tv.box;

import com.sh.tv.box.model.Global;

/**
 * The in-app player for Global.selectedEp.
 */
public class SeriesPlayerActivity extends MediaPlay {

    @Override
    protected String getVideoTitle() {
        return Global.selectedEp.getTitle();
    }

    @Override
    protected String getVideoUrl() {
        return SerieEpisote.getChannelUrl(Global.selectedEp.getId(), Global.selectedEp.getContainerExtension());
    }
}
