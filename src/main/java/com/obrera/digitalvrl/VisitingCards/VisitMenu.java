package com.obrera.digitalvrl.VisitingCards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.databinding.VcardVisitmenuBinding;

/**
 * The visiting cards module (MyPages' VISITING CARDS icon, VCardApp flag): capture a new card or
 * view the cards saved so far.
 */
public class VisitMenu extends AppCompatActivity {
    GlobalFunctions GF;
    VcardVisitmenuBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VcardVisitmenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GF = (GlobalFunctions) getApplicationContext();

        // CptIMG starts a new capture and vwCRD opens the saved cards; both open their screen with
        // a fade instead of the default transition.
        binding.CptIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VisitMenu.this, VisitActivity.class);
                startActivity(intent);
                // overridePendingTransition must follow startActivity to apply to this transition.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        binding.vwCRD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VisitMenu.this, ViewCardDetails.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }
}
