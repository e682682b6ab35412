package com.sh.tv.box;

/**
 * The in-app player, given its episode as "videoTitle" and "videoPath".
 */
public class VideoActivity extends MediaPlay {

    @Override
    protected String getVideoTitle() {
        return getIntent().getStringExtra("videoTitle");
    }

    @Override
    protected String getVideoUrl() {
        return getIntent().getStringExtra("videoPath");
    }
}
