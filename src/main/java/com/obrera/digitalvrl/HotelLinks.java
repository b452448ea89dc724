package com.obrera.digitalvrl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.databinding.HotelLinksBinding;

/**
 * The hotels that staff on tour book (MyPages' HOTELS icon): each hotel's picture and its
 * website text open the website; the app pictures open the app's page in the store.
 */
public class HotelLinks extends AppCompatActivity {
    HotelLinksBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HotelLinksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The Fab hotel has no picture here, so only its website text opens the site.
        openSite(binding.txtfabwebsite, binding.txtfabwebsite);
        openSite(binding.txtbloomwebsite, binding.txtbloomwebsite);
        // The picture has no address of its own. It opens whatever the website text shows when
        // tapped, so editing that text changes both targets.
        openSite(binding.imgbloomhot, binding.txtbloomwebsite);
        openSite(binding.txtoyowebsite, binding.txtoyowebsite);
        openSite(binding.imgoyohot, binding.txtoyowebsite);
        binding.fabapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A market: address needs a store app installed. Without one, open() shows the
                // toast instead.
                open("market://search?q=FabHotels");
            }
        });
        binding.oyoapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open("market://search?q=OYO");
            }
        });
    }

    /** A tap on the view opens the address that the website text shows. */
    private void openSite(View view, final TextView website) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at each tap, not at setup, and trimmed so spaces around the
                // address in the layout are not passed to Uri.parse.
                open(website.getText().toString().trim());
            }
        });
    }

    private void open(String address) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(HotelLinks.this, "No app can open " + address, Toast.LENGTH_LONG).show();
        }
    }
}
