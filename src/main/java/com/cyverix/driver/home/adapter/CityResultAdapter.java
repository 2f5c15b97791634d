/*
 * Holds its own copy of the search results and shows each city's title in the shared city row with
 * the letter header hidden. changeData replaces the whole list and refreshes the view, and a null
 * list shows nothing. Positions map straight to the list, with no extra row.
 */
package com.cyverix.driver.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyverix.driver.R;
import com.cyverix.driver.home.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities matching the search text, one name a row.
 */
public class CityResultAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<CityBean.DataBean> cities = new ArrayList<>();

    public CityResultAdapter(Context context, List<CityBean.DataBean> cities) {
        inflater = LayoutInflater.from(context);
        changeData(cities);
    }

    public void changeData(List<CityBean.DataBean> list) {
        cities.clear();
        // The entries are copied into the adapter's own list, so later changes to the passed list
        // show only after changeData runs again.
        if (list != null) {
            cities.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public CityBean.DataBean getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_city, parent, false);
        // The header is hidden on every bind, since the search results have no letter groups.
        view.findViewById(R.id.tv_letter).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_name)).setText(getItem(position).getTitle());
        return view;
    }
}
