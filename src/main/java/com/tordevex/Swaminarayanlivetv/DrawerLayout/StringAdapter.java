/*
 * Renders plain string rows for the drawer's secondary list, inflating string_adpter for each row
 * and colouring its text by position.
 */
package com.tordevex.Swaminarayanlivetv.DrawerLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tordevex.Swaminarayanlivetv.R;

import java.util.ArrayList;

public class StringAdapter extends ArrayAdapter {
    private final Context context;
    ArrayList<String> arrayMenu;

    public StringAdapter(Context context, ArrayList<String> values) {
        // Rows are built in getView below from string_adpter, so the list_group layout passed here
        // is not the one the rows display.
        super(context, R.layout.list_group,values);
        this.context = context;
        arrayMenu=values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.string_adpter, parent, false);

        TextView textView = rowView.findViewById(R.id.string_set);
        // Position 2 gets textcoloreven, 0 gets textcolorevenodd, and the rest get textcolorodd.
        // For More App, Rate App and Share App that is evenodd, odd, even, the reverse of
        // DrawerAdapter's order for its three items.
        if(position==2)
        {
            textView.setTextColor(rowView.getResources().getColor(R.color.textcoloreven));
        }
        else if(position==0)
        {
            textView.setTextColor(rowView.getResources().getColor(R.color.textcolorevenodd));
        }
        else {
            textView.setTextColor(rowView.getResources().getColor(R.color.textcolorodd));
        }
            textView.setText(arrayMenu.get(position).toString());

        return rowView;
    }

    @Override
    public int getCount() {
        return arrayMenu.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getItem(int position) {
        return arrayMenu.get(position);
    }
}
