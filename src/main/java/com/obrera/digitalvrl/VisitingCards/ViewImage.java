package com.obrera.digitalvrl.VisitingCards;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.databinding.VcardCustomFullimageDialogBinding;
import com.squareup.picasso.Picasso;

/**
 * Shows, full size, the image whose address the caller passes in the extra "URLD" (e.g. a driver's
 * uploaded licence copy). It can be turned by 90 degrees and closed.
 */
public class ViewImage extends AppCompatActivity {
    VcardCustomFullimageDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VcardCustomFullimageDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Whatever the extra holds goes to Picasso unchecked; while it loads the loading drawable
        // shows, and on failure noimage.
        String url = getIntent().getStringExtra("URLD");
        Picasso.get().load(url).placeholder(R.drawable.loading).error(R.drawable.noimage).into(binding.fullimage);

        binding.rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Modulo keeps the angle in 0, 90, 180, 270, so four taps bring the image back
                // upright.
                binding.fullimage.setRotation((binding.fullimage.getRotation() + 90) % 360);
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
