// Backend stand-in: the driver's notices (seed "notices"), a page of them and one read in full.
package com.cyverix.backend;

import static com.cyverix.backend.BackendServer.fail;
import static com.cyverix.backend.BackendServer.ok;
import static com.cyverix.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class NoticeCalls implements BackendServer.Calls {
    private final BackendServer server;

    NoticeCalls(BackendServer server) {
        this.server = server;
    }

    @Override
    public JsonObject call(String call, JsonObject driver, JsonObject params) {
        if (!call.startsWith("Dnotice/") || call.equals("Dnotice/1001")) return null;
        if (driver == null) return BackendServer.loggedOut();
        List<JsonObject> notices = server.notices(driver);
        switch (call) {
            case "Dnotice/1002": {
                // newest first
                notices.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
                JsonArray list = new JsonArray();
                for (JsonObject n : BackendServer.page(notices, params)) list.add(shown(n));
                JsonObject page = new JsonObject();
                page.add("list", list);
                return ok(page);
            }
            case "Dnotice/1003":
                for (JsonObject n : notices) {
                    if (str(n, "notice_id").equals(str(params, "notice_id"))) {
                        // opened: no longer counted as unread (Dnotice/1001)
                        n.addProperty("read", true);
                        return ok(shown(n));
                    }
                }
                return fail("2222", "消息不存在");
            default:
                return null;
        }
    }

    /** A notice as the app shows it. */
    private static JsonObject shown(JsonObject n) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"notice_id", "title", "detail", "time"}) row.addProperty(key, str(n, key));
        return row;
    }
}
