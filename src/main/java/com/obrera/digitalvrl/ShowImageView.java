package com.obrera.digitalvrl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.databinding.ImageviewBinding;
import com.squareup.picasso.Picasso;

/**
 * Shows the image at the URL in extra "Imageurl", with its file name and the text of extra
 * "details". The image can be turned by 90 degrees and its link shared on WhatsApp.
 */
public class ShowImageView extends AppCompatActivity {
    ImageviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final String url = getIntent().getStringExtra("Imageurl");
        final String details = getIntent().getStringExtra("details");
        // The "Imageurl" extra must be present, because Uri.parse throws on null.
        binding.txtFName.setText(Uri.parse(url).getLastPathSegment());
        binding.txtDetails.setText(details);
        // The noimage picture shows while the image loads and stays there if the load fails.
        Picasso.get().load(url).placeholder(R.drawable.noimage).error(R.drawable.noimage)
                .into(binding.imageview);

        binding.imgrotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns by 90 degrees, kept in 0..270. For example, 270 + 90 gives 0.
                binding.imageview.setRotation((binding.imageview.getRotation() + 90) % 360);
            }
        });
        binding.btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.txtDetails.setVisibility(
                        binding.txtDetails.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        binding.imgwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Restricting the share to WhatsApp makes startActivity throw
                // ActivityNotFoundException when that app is missing, which is caught below.
                share.setPackage("com.whatsapp");
                share.putExtra(Intent.EXTRA_TEXT, details + "\n" + url);
                try {
                    startActivity(share);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ShowImageView.this, "WhatsApp is not installed.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
