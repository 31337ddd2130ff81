/*
 * Builds drawer menu rows from Menus entries, each showing the entry's icon and name, with a text
 * colour chosen by position. FragmentDrawer gives it the three main items and passes their
 * positions unchanged to its listener.
 */
package com.tordevex.Swaminarayanlivetv.DrawerLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordevex.Swaminarayanlivetv.R;

import java.util.ArrayList;

public class DrawerAdapter extends ArrayAdapter {
    private final Context context;
    ArrayList<Menus> arrayMenu;

    public DrawerAdapter(Context context, ArrayList<Menus> values) {
        super(context, R.layout.list_group,values);
        this.context = context;
        arrayMenu=values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_group, parent, false);

        TextView textView = rowView.findViewById(R.id.menuname);
        ImageView menu_icon=rowView.findViewById(R.id.edit_username);
       // Colour by position: 0 and 3 get textcoloreven, 2 gets textcolorevenodd, and 1 or anything
       // past 3 gets textcolorodd. With the three drawer items that gives even, odd, evenodd.
       if(position==0 || position==3)
       {
            textView.setTextColor(rowView.getResources().getColor(R.color.textcoloreven));
       }
       else if(position==2)
       {
           textView.setTextColor(rowView.getResources().getColor(R.color.textcolorevenodd));
       }
       else
       {
           textView.setTextColor(rowView.getResources().getColor(R.color.textcolorodd));
       }
        menu_icon.setImageResource(arrayMenu.get(position).image);
        textView.setText(arrayMenu.get(position).name);
        return rowView;
    }

    @Override
    public int getCount() {
        return arrayMenu.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id shifts if the list is reordered.
        return position;
    }

    @Override
    public Menus getItem(int position) {
        return arrayMenu.get(position);
    }
}
