/*
 * Shows each string of a list as a row of the given layout, colouring the text red when the part
 * after its first '-' trims to exactly "0" and black otherwise. getView reuses a recycled row when
 * given one and attaches a new ViewHolder to it on each call.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obrera.digitalvrl.R;

import java.util.List;

public class ListViewCustomAdapter extends ArrayAdapter {
    Context context;
    List<String> result;
    private int resource;
    private static LayoutInflater inflater;

    // Constructor
    public ListViewCustomAdapter(Context context, int resource, List<String> result) {
        super(context, resource, result);
        this.resource = resource;
        inflater =  LayoutInflater.from(context);
        this.result = result;
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the row layout's own root is returned as the row view.
            convertView = vi.inflate(resource, null);
        }
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.item1 = (TextView)convertView.findViewById(R.id.text1);
        convertView.setTag(viewHolder);
        // For example "Leave - 0" splits into "Leave " and " 0", which trims to "0" and turns red;
        // "Leave - 2" is black, and a string with no '-' gives one part and is black.
        String[] line = result.get(position).split("-");

        if(line.length > 1)
        {
            if(line[1].trim().equals("0"))
            {
                viewHolder.item1.setTextColor(Color.parseColor("#FF0000"));

            }
            else
            {
                viewHolder.item1.setTextColor(Color.parseColor("#000000"));
            }
        }
        else
        {
            viewHolder.item1.setTextColor(Color.parseColor("#000000"));

        }

        // The full string, dashes included, is shown as the row text.
        viewHolder.item1.setText(result.get(position));

        return convertView;
    }
    public static class ViewHolder {
        public TextView item1;
    }
}
