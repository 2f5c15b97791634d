/*
 * Keeps a most-recent-first history of up to ten search terms in a private preferences file as one
 * comma-joined string with a trailing comma. The save method rewrites that string and the read
 * method splits it back into a list.
 */
package com.cyverix.driver.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordPreference {

    private static final String SEARCH_HISTORY = "search_history";
    private static final String PREFERENCE_NAME = "record";

    public static void saveSearchHistory(Context context, String searchInfo) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Empty or null terms are ignored, and nothing is written.
        if (TextUtils.isEmpty(searchInfo)) {
            return;
        }
        String storedHistory = preferences.getString(SEARCH_HISTORY, "");
        // An empty store splits to one empty entry, which ends up last and is saved as an extra
        // trailing comma that the next split drops.
        String[] entries = storedHistory.split(",");
        List<String> historyArray = new ArrayList<String>(Arrays.asList(entries));
        SharedPreferences.Editor editor = preferences.edit();

        if (historyArray.size() > 0) {
            for (int i = 0; i < historyArray.size(); i++) {
                // A repeated term is removed here and re-added at the front, e.g. saving "a" over
                // "b,a," gives "a,b,".
                if (searchInfo.equals(historyArray.get(i))) {
                    historyArray.remove(i);
                    break;
                }
            }
            historyArray.add(0, searchInfo);
            // Each call adds one entry, so dropping the last (oldest) one keeps the list at ten.
            if (historyArray.size() > 10) {
                historyArray.remove(historyArray.size() - 1);
            }
            StringBuilder newHistory = new StringBuilder();
            for (int i = 0; i < historyArray.size(); i++) {
                newHistory.append(historyArray.get(i) + ",");
            }
            editor.putString(SEARCH_HISTORY, newHistory.toString());
            editor.commit();

        } else {
            editor.putString(SEARCH_HISTORY, searchInfo + ",");
            editor.commit();

        }
    }

    public static List<String> getSearchHistory(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String storedHistory = preferences.getString(SEARCH_HISTORY, "");
        String[] entries = storedHistory.split(",");
        List<String> historyArray = new ArrayList<String>(Arrays.asList(entries));
        // An empty store splits to one empty string, which is cleared so callers get an empty
        // list.
        if (historyArray.size() == 1 && historyArray.get(0).equals("")) {
            historyArray.clear();
        }
        return historyArray;
    }
}
