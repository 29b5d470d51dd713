/*
 * List adapter for nutrition items, one title per row. It shows the caller's list directly, so
 * changes made to that list appear after notifyDataSetChanged.
 */
package fitnessapp.barq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fitnessapp.barq.models.nutrition.Payload;

import java.util.List;

/**
 * Shows each item's title; the screen adds pages to the same list and calls notifyDataSetChanged.
 */
public class NutritionAdapter extends ArrayAdapter<Payload> {

    public NutritionAdapter(Context context, List<Payload> payloads) {
        // The root of simple_list_item_1 is a single TextView, which is what makes the cast in
        // getView hold.
        super(context, android.R.layout.simple_list_item_1, payloads);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // The row text is replaced with the title, so Payload's toString is never shown.
        view.setText(getItem(position).getTitle());
        return view;
    }
}
