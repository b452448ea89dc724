package com.obrera.digitalvrl;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.databinding.ImgBitmapBinding;

/**
 * Shows the picture passed as PNG/JPEG bytes in extra "image" (e.g. a driver's OTP barcode).
 */
public class BitmapImageView extends AppCompatActivity {
    ImgBitmapBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImgBitmapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without the extra, the view stays empty. Bytes BitmapFactory cannot decode give a null
        // bitmap, which also leaves it empty.
        byte[] image = getIntent().getByteArrayExtra("image");
        if (image != null) {
            binding.imageview.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
    }
}
