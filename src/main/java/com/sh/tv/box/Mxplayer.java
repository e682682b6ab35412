/*
 * Hands playback to the external MX Player app: the "url" extra becomes the data of an ACTION_VIEW
 * intent limited to that package, "name" becomes its "title" extra, and this activity finishes at
 * once, so Back skips it.
 */
package com.sh.tv.box;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Hands the intent's "url" and "name" to the MX Player app.
 */
public class Mxplayer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.mxtech.videoplayer.ad");
        intent.setDataAndType(Uri.parse(getIntent().getStringExtra("url")), "video/*");
        intent.putExtra("title", getIntent().getStringExtra("name"));
        startActivity(intent);
        finish();
    }
}
