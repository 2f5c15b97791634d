/*
 * Backs a list view whose row 0 is the located city and whose rows 1 to n are the cities in the
 * order given. A letter header sits above each row whose initial differs from the row before, so
 * cities sharing an initial must be next to each other to form one group. Positions shift by one
 * throughout: getCount adds the located row, getItem subtracts it and getLetterPosition adds it
 * back. updateLocateState changes what row 0 shows and does, setCities swaps only the cities, and
 * taps go to the single OnCityClickListener if one is set.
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
 * The full city list: first the located city (locating 111, failed 666, found 888), then the
 * cities under the first letter of their pinyin.
 */
public class CityListAdapter extends BaseAdapter {
    public interface OnCityClickListener {
        void onCityClick(String name, String id);

        void onLocateClick();
    }

    private final LayoutInflater inflater;
    private final List<CityBean.DataBean> cities = new ArrayList<>();
    /**
     * Starts at 111, so row 0 reads as locating until updateLocateState says otherwise.
     */
    private int locateState = 111;
    /**
     * Shown and passed on only while the state is 888.
     */
    private String locatedCity;
    private String locatedId;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context, List<CityBean.DataBean> cities) {
        inflater = LayoutInflater.from(context);
        setCities(cities);
    }

    /** Shows another list of cities, keeping the located city. */
    public void setCities(List<CityBean.DataBean> list) {
        cities.clear();
        // A null list leaves only the located row.
        if (list != null) {
            cities.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        onCityClickListener = listener;
    }

    public void updateLocateState(int state, String city, String id) {
        locateState = state;
        locatedCity = city;
        locatedId = id;
        // Any state other than 666 or 888 shows as locating, and tapping it does nothing.
        notifyDataSetChanged();
    }

    /** The row of the first city under the letter ("定位" is the located city), -1 if none. */
    public int getLetterPosition(String letter) {
        // The located row is always row 0.
        if ("定位".equals(letter)) {
            return 0;
        }
        for (int i = 0; i < cities.size(); i++) {
            // Returns the first match, so letter must be uppercase as letterOf produces; for
            // initials B, B, C and letter C the loop stops at i = 2 and returns row 3.
            if (letter.equals(letterOf(cities.get(i)))) {
                return i + 1;
            }
        }
        return -1;
    }

    private static String letterOf(CityBean.DataBean city) {
        String pinyin = city.getPinyin();
        // A missing or empty pinyin files the city under #; otherwise the first character is
        // uppercased, so beijing gives B.
        return pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
    }

    @Override
    public int getCount() {
        return cities.size() + 1;
    }

    @Override
    public CityBean.DataBean getItem(int position) {
        // Row 0 has no city, so its item is null.
        return position == 0 ? null : cities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row; both branches reset the header visibility, texts and listener,
        // so nothing carries over from the row's last use.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_city, parent, false);
        TextView tvLetter = view.findViewById(R.id.tv_letter);
        TextView tvName = view.findViewById(R.id.tv_name);
        if (position == 0) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText("定位城市");
            tvName.setText(locateState == 888 ? locatedCity : locateState == 666 ? "定位失败，点击重试" : "正在定位...");
            tvName.setOnClickListener(v -> {
                if (onCityClickListener == null) {
                    return;
                }
                if (locateState == 888) {
                    onCityClickListener.onCityClick(locatedCity, locatedId);
                } else if (locateState == 666) {
                    onCityClickListener.onLocateClick();
                }
            });
            return view;
        }
        CityBean.DataBean city = getItem(position);
        String letter = letterOf(city);
        // the letter heads the first city of its group
        boolean first = position == 1 || !letter.equals(letterOf(getItem(position - 1)));
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        tvLetter.setText(letter);
        tvName.setText(city.getTitle());
        tvName.setOnClickListener(v -> {
            if (onCityClickListener != null) {
                onCityClickListener.onCityClick(city.getTitle(), city.getId());
            }
        });
        return view;
    }
}
