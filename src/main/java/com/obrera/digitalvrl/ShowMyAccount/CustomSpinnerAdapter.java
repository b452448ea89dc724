/*
 * Shows a list of SpinnerItem entries in a spinner, using one row layout for both the closed
 * spinner and its drop-down. Each row shows the image, name and email of the item at that
 * position. A row is inflated only when no view is handed back for reuse, and its child views are
 * cached in a holder stored as the row's tag.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrera.digitalvrl.R;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<SpinnerItem> {

Context context;
int layoutResID;
List<SpinnerItem> spinnerData;

public CustomSpinnerAdapter(Context context, int layoutResourceID,
       List<SpinnerItem> objects) {
   super(context, layoutResourceID, objects);
   this.context = context;
   this.layoutResID = layoutResourceID;
   this.spinnerData = objects;
}

public CustomSpinnerAdapter(Context context, int layoutResourceID,
       int textViewResourceId, List<SpinnerItem> objects) {
   super(context, layoutResourceID, textViewResourceId, objects);
   this.context = context;
   this.layoutResID = layoutResourceID;
   this.spinnerData = objects;
}

   @Override
public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return getCustomView(position, convertView, parent);
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {   
   return getCustomView(position, convertView, parent);
}

/**
 * Reuses convertView when one is given; otherwise it inflates layoutResID and looks up the three
 * child views once. The stored context is cast to Activity, so the adapter must be built with an
 * Activity context. The layout must contain left_pic, text_main_name and sub_text_email.
 */
public View getCustomView(int position, View convertView, ViewGroup parent) {

    View spinnerRow = convertView;
   SpinnerHolder holder = null;

   if (spinnerRow == null) {

       LayoutInflater inflater = ((Activity) context).getLayoutInflater();
       
       spinnerRow = inflater.inflate(layoutResID, parent, false);

       holder = new SpinnerHolder();

       holder.userImage = (ImageView) spinnerRow.findViewById(R.id.left_pic);
       holder.name = (TextView) spinnerRow.findViewById(R.id.text_main_name);
       holder.email = (TextView) spinnerRow.findViewById(R.id.sub_text_email);

       spinnerRow.setTag(holder);

   } else {

       holder = (SpinnerHolder) spinnerRow.getTag();
       
   }

   // spinnerData is the list given to the constructor, which is also handed to ArrayAdapter, so
   // position indexes the same entries the adapter counts.
   SpinnerItem spinnerItem = spinnerData.get(position);

   holder.userImage.setImageDrawable(spinnerRow.getResources().getDrawable(spinnerItem.getDrawableResID()));
   holder.name.setText(spinnerItem.getName());
   holder.email.setText(spinnerItem.getEmail());

   return spinnerRow;
}

/**
 * Holds a row's child views so that a reused row skips findViewById.
 */
private static class SpinnerHolder {
   ImageView userImage;
   TextView name;
   TextView email;
}
}
