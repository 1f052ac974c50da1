/*
 * Lists AppItem entries by app name: ArrayAdapter builds or reuses the row from the given layout
 * resource, then the text is replaced with the item's name. That resource must inflate to a
 * TextView, or the cast in getView throws ClassCastException.
 */
package com.jalnolin.auto999liker.helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AppGridAdapter extends ArrayAdapter<AppItem> {

    public AppGridAdapter(Context context, int resource, ArrayList<AppItem> apps) {
        super(context, resource, apps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getAppName());
        return view;
    }
}
