package com.sh.tv.box;

import com.sh.tv.box.model.Global;

/**
 * The in-app player for Global.selegtedEp.
 */
public class SeriesPlayerActivity extends MediaPlay {

    @Override
    protected String getVideoTitle() {
        return Global.selegtedEp.getTitle();
    }

    @Override
    protected String getVideoUrl() {
        return SerieEpisote.getChannelUrl(Global.selegtedEp.getId(), Global.selegtedEp.getContainerExtension());
    }
}
