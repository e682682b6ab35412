/*
 * Plays one video in a VideoView created in code and used as the whole content view. Title and URL
 * come from two protected getters, here reading the "name" and "url" extras, so subclasses change
 * only their source. A missing "url" makes Uri.parse throw NullPointerException.
 */
package com.sh.tv.box;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * The in-app player: plays the intent's "url" in a VideoView, titled with its "name".
 */
public class MediaPlay extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        setTitle(getVideoTitle());
        videoView.setVideoURI(Uri.parse(getVideoUrl()));
        videoView.start();
    }

    protected String getVideoTitle() {
        return getIntent().getStringExtra("name");
    }

    protected String getVideoUrl() {
        return getIntent().getStringExtra("url");
    }
}
