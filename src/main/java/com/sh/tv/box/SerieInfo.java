/*
 * Shows the details of the series picked through Global's indexes: cover, rating, name, director,
 * release date, genre and plot. Its buttons open SerieEpisote for the same series and toggle the
 * series in the favourites kept by Global.g_dbManager. They also react to the trailer button,
 * which is hidden when the series has no trailer.
 */
package com.sh.tv.box;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sh.tv.box.adapter.GlideRoundTransform;
import com.sh.tv.box.model.Global;
import com.sh.tv.box.model.Serie;

public class SerieInfo extends Activity{

    ImageView imageView;
    Button trailer;
    TextView serie_name;
    TextView date;
    TextView genre;
    TextView directe;
    TextView plot;
    RatingBar ratingBar;
    Serie serie;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serie_info);
        serie = Global.g_allSeries.get(Global.g_selectedSeriesIdx).getSerieItems().get(Global.g_selectedSerieChannelIdx);

        ratingBar = findViewById(R.id.rating);
        serie_name = findViewById(R.id.serie_name);
        directe = findViewById(R.id.directe);
        date = findViewById(R.id.date);
        genre = findViewById(R.id.genre);
        plot = findViewById(R.id.plot);
        imageView = findViewById(R.id.img);
        trailer = findViewById(R.id.trailer);

        // getYoutubeTrailer must not return null here; an empty string hides the trailer button.
        if (serie.getYoutubeTrailer().equals("")){
            trailer.setVisibility(View.GONE);
        }

        // Glide shows a placeholder while the cover loads and a fallback image if loading fails,
        // then applies a rounded-corner transform with radius 10.
        Glide.with(this)
                .load(serie.getCover())
                .error(R.drawable.noimage)
                .placeholder(R.drawable.channel_laoding)
                .centerCrop()
                .fitCenter()
                .transform(new GlideRoundTransform(this, 10))
                .into(imageView);

        // The 5-based rating is a boxed number converted to float for the bar, so it must not be
        // null.
        ratingBar.setRating(serie.getRating5based().floatValue());
        serie_name.setText(serie.getName());
        directe.setText(serie.getDirector());
        date.setText(serie.getReleaseDate());
        genre.setText(serie.getGenre());
        plot.setText(serie.getPlot());

        findViewById(R.id.trailer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Toast.makeText(SerieInfo.this, "", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.espiod).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No extras are passed; SerieEpisote finds the series through the same Global
                // indexes read above.
                Intent intent = new Intent(SerieInfo.this, SerieEpisote.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.favorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles membership: a series already in favourites is removed, otherwise it is
                // added, so each tap flips the state.
                if (Global.g_dbManager.isFavouriteSeries(serie))
                    Global.g_dbManager.removeFavouriteSeries(serie);
                else
                    Global.g_dbManager.addFavouriteSeries(serie);


            }
        });

    }
}
