package com.obrera.digitalvrl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * List of "name delimiter code" items in a one-TextView row layout; the part before the
 * delimiter is shown bold. The items themselves stay as given (getItemAtPosition).
 */
public class ListViewAdapter extends ArrayAdapter<String> {
    private final String delimiter;

    public ListViewAdapter(Context context, int layout, List<String> items, String delimiter) {
        super(context, layout, items);
        this.delimiter = delimiter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class builds the row from the layout, so that layout's root must be a single
        // TextView for this cast.
        TextView view = (TextView) super.getView(position, convertView, parent);
        String item = getItem(position);
        // With no delimiter the whole item is bold. Example: "NAME - 12" with delimiter " - "
        // shows "NAME" bold.
        int cut = item.indexOf(delimiter);
        SpannableString text = new SpannableString(item);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, cut < 0 ? item.length() : cut,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
        return view;
    }
}
