// Backend stand-in: the list of cities to choose from: the seed's "cities" with their pinyin, and the
// cities without orders yet (seed-city.json).
package com.cyverix.backend;

import static com.cyverix.backend.BackendServer.ok;
import static com.cyverix.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CityCalls implements BackendServer.Calls {
    private final BackendServer server;

    CityCalls(BackendServer server) {
        this.server = server;
    }

    @Override
    public JsonObject call(String call, JsonObject driver, JsonObject params) {
        if (!call.equals("Dutils/1007")) return null;
        // every city with its pinyin, in the order of the pinyin (the list groups them by its first letter)
        JsonObject pinyin = server.state.getAsJsonObject("city_pinyin");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.state.getAsJsonArray("cities")) rows.add(row(e.getAsJsonObject(), str(pinyin, str(e.getAsJsonObject(), "city_id"))));
        for (JsonElement e : server.state.getAsJsonArray("more_cities")) rows.add(row(e.getAsJsonObject(), str(e.getAsJsonObject(), "pinyin")));
        rows.sort(Comparator.comparing(r -> str(r, "pinyin")));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject list = new JsonObject();
        list.add("data", data);
        return ok(list);
    }

    private static JsonObject row(JsonObject city, String pinyin) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(city, "city_id"));
        row.addProperty("title", str(city, "title"));
        row.addProperty("pinyin", pinyin);
        return row;
    }
}
