// Backend stand-in: an order's detail and its work from arrival to payment (Dorder/1002, 1003,
// 1005-1008, 1010, 1012). Each order's times, positions and photos are kept under the state's
// "order_work" (seeded from seed-orders.json); the waiting rule is the state's "wait_rule".
package com.cyverix.backend;

import static com.cyverix.backend.BackendServer.fail;
import static com.cyverix.backend.BackendServer.ok;
import static com.cyverix.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class OrderCalls implements BackendServer.Calls {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATES = {"-1", "已取消", "2", "待接单", "3", "已接单", "4", "装货中", "5", "运送中", "6", "卸货中", "7", "已完成"};
    /** By status: the button's title and tip, then the step done there and the key of its time. */
    private static final String[][] STEPS = {
            {"2", "立即抢单", "", "已接单", "grab_time"},
            {"3", "到达装货地", "到达后点击，开始装货", "到达装货地", "arrive_start_time"},
            {"4", "装货完成，拍照上传", "", "装货完成", "load_time"},
            {"5", "到达卸货地", "到达后点击，开始卸货", "到达卸货地", "arrive_end_time"},
            {"6", "卸货完成，拍照上传", "", "卸货完成", "unload_time"},
            {"7", "收款二维码", "请用户扫码支付运费", "已收款", "finish_time"}};
    private final BackendServer server;

    OrderCalls(BackendServer server) {
        this.server = server;
    }

    @Override
    public JsonObject call(String call, JsonObject driver, JsonObject params) {
        if (!call.matches("Dorder/(1002|1003|1005|1006|1007|1008|1010|1012)")) return null;
        if (driver == null) return BackendServer.loggedOut();
        JsonObject order = server.order(str(params, "order_sn"));
        String status = order == null ? "" : str(order, "status");
        boolean mine = order != null && str(order, "driver_id").equals(str(driver, "driver_id"));
        if (!mine && !(call.equals("Dorder/1002") && status.equals("2"))) return fail("2222", "订单不存在");
        JsonObject work = work(order);
        String now = LocalDateTime.now().format(TIME);
        switch (call) {
            case "Dorder/1002":
                return ok(detail(order, work));
            case "Dorder/1003": {
                if (!status.equals("-1")) return fail("2222", "订单未取消");
                JsonObject c = new JsonObject();
                for (String key : new String[]{"use_time", "order_sn", "cancel_reason"}) c.addProperty(key, str(order, key));
                c.add("start", order.get("start").deepCopy());
                c.add("end", order.get("end").deepCopy());
                c.addProperty("type", typeTitle(order));
                return ok(c);
            }
            case "Dorder/1005":
            case "Dorder/1007": {
                boolean start = call.endsWith("1005");
                if (!status.equals(start ? "3" : "5")) return refused(status, start ? "到达装货地" : "到达卸货地");
                String at = start ? "arrive_start" : "arrive_end";
                work.addProperty(at + "_time", now);
                work.addProperty(at + "_lng", str(params, "lng"));
                work.addProperty(at + "_lat", str(params, "lat"));
                order.addProperty("status", start ? "4" : "6");
                return ok(null);
            }
            case "Dorder/1006":
            case "Dorder/1008": {
                boolean load = call.endsWith("1006");
                if (!status.equals(load ? "4" : "6")) return refused(status, load ? "上传装货照片" : "上传卸货照片");
                JsonArray photos = params.has("img_arr") ? params.getAsJsonArray("img_arr") : new JsonArray();
                if (photos.size() == 0) return fail("2222", "请上传照片");
                work.add(load ? "load_img" : "unload_img", photos);
                work.addProperty(load ? "load_time" : "unload_time", now);
                order.addProperty("status", load ? "5" : "7");
                return ok(confirm(work, !load));
            }
            case "Dorder/1010": {
                if (!status.equals("3")) return refused(status, "取消或转单");
                if (str(params, "type").equals("1")) {
                    order.addProperty("status", "-1");
                    order.addProperty("cancel_reason", "司机取消订单");
                } else {
                    // a transferred order is open again for any driver, its work starting afresh
                    order.addProperty("status", "2");
                    order.addProperty("driver_id", "");
                    server.state.getAsJsonObject("order_work").remove(str(order, "order_sn"));
                }
                return ok(null);
            }
            default: {
                if (!status.equals("7") || friendPay(work) != 1) return refused(status, "收款");
                if (!str(order, "finish_time").isEmpty()) return fail("2222", "订单已收款");
                // the link that pays this order on the stand-in, as a QR code for the shipper to read
                String link = server.url() + "/shipper/pay?order_sn=" + str(order, "order_sn");
                JsonObject code = new JsonObject();
                code.addProperty("code_url", MineCalls.qr(server, "qr-" + str(order, "order_sn") + ".png", link));
                return ok(code);
            }
        }
    }

    private static JsonObject refused(String status, String action) {
        String state = status;
        for (int i = 0; i < STATES.length; i += 2) if (STATES[i].equals(status)) state = STATES[i + 1];
        return fail("2222", "订单" + state + "，不能" + action);
    }

    /** The order's work record, made when first needed. */
    private JsonObject work(JsonObject order) {
        if (order == null) return null;
        if (!server.state.has("order_work")) server.state.add("order_work", new JsonObject());
        JsonObject all = server.state.getAsJsonObject("order_work");
        String sn = str(order, "order_sn");
        if (!all.has(sn)) all.add(sn, new JsonObject());
        return all.getAsJsonObject(sn);
    }

    private static int friendPay(JsonObject work) {
        return work.has("is_friend_pay") ? work.get("is_friend_pay").getAsInt() : 1;
    }

    private String typeTitle(JsonObject order) {
        for (JsonElement t : server.state.getAsJsonArray("order_types")) {
            if (str(t.getAsJsonObject(), "id").equals(str(order, "type"))) return str(t.getAsJsonObject(), "title");
        }
        return "";
    }

    private JsonObject detail(JsonObject order, JsonObject work) {
        JsonObject d = new JsonObject();
        String status = str(order, "status");
        d.addProperty("need_photos", "1");
        d.addProperty("status", status);
        d.addProperty("is_friend_pay", friendPay(work));
        d.addProperty("friend_pay_status", str(order, "finish_time").isEmpty() ? 0 : 1);
        JsonArray steps = new JsonArray();
        JsonObject btn = new JsonObject();
        for (String[] s : STEPS) {
            if (s[0].equals(status)) {
                btn.addProperty("title", s[1]);
                btn.addProperty("tips", s[2]);
            }
            String time = s[4].equals("finish_time") ? str(order, s[4]) : str(work, s[4]);
            if (!time.isEmpty() || s[0].equals("2") && Integer.parseInt(status) > 2) {
                JsonObject step = new JsonObject();
                step.addProperty("title", s[3]);
                step.addProperty("time", time);
                steps.add(step);
            }
        }
        d.add("step", steps);
        d.add("btn", btn);
        for (String key : new String[]{"contact_people", "start", "end"}) d.add(key, order.get(key).deepCopy());
        for (String key : new String[]{"order_sn", "people_num", "note", "money", "use_time"}) d.addProperty(key, str(order, key));
        d.addProperty("distance", str(order, "distance").isEmpty() ? "" : str(order, "distance") + "km");
        d.addProperty("car_type", work.has("car_type") ? str(work, "car_type") : typeTitle(order));
        JsonObject type = new JsonObject();
        type.addProperty("title", typeTitle(order));
        d.add("type", type);
        JsonObject use = new JsonObject();
        int useType = work.has("use_type") ? work.get("use_type").getAsInt() : 1;
        use.addProperty("id", useType);
        use.addProperty("title", useType == 1 ? "实时单" : "预约单");
        d.add("use_type", use);
        d.addProperty("is_move", str(order, "is_move").equals("1") ? "需要搬运" : "不需要搬运");
        JsonArray extras = new JsonArray();
        for (JsonElement e : work.has("extra_demand") ? work.getAsJsonArray("extra_demand") : new JsonArray()) {
            JsonObject x = new JsonObject();
            x.addProperty("title", e.getAsString());
            extras.add(x);
        }
        d.add("extra_demand", extras);
        JsonArray photos = new JsonArray();
        for (String key : new String[]{"load_img", "unload_img"}) if (work.has(key)) photos.addAll(work.getAsJsonArray(key));
        d.add("img_list", photos);
        return d;
    }

    /**
     * The waiting at loading and unloading (arrival to photos) against the rule's free minutes; once
     * unloaded, a wait past them alerts the driver with its fee.
     */
    private JsonObject confirm(JsonObject work, boolean unloaded) {
        JsonObject rule = server.state.getAsJsonObject("wait_rule");
        long load = minutes(work, "arrive_start_time", "load_time"), unload = minutes(work, "arrive_end_time", "unload_time");
        int free = rule.get("free_minutes").getAsInt(), unit = rule.get("unit_minutes").getAsInt();
        long over = load + unload - free;
        JsonObject c = new JsonObject();
        c.addProperty("can_alert", unloaded && over > 0 ? "1" : "0");
        c.addProperty("all_time", span(load + unload));
        c.addProperty("over_time", over > 0 ? span(over) : "");
        c.addProperty("wait_free", span(free));
        c.addProperty("wait_price", rule.get("unit_price").getAsInt() + "元/" + unit + "分钟");
        c.addProperty("wait_price_desc", "不足" + unit + "分钟按" + unit + "分钟计");
        c.addProperty("wait_str", str(rule, "note"));
        JsonArray lines = new JsonArray();
        lines.add("装货用时" + span(load));
        if (unloaded) lines.add("卸货用时" + span(unload));
        if (over > 0) lines.add("超时" + span(over) + "，等待费" + (over + unit - 1) / unit * rule.get("unit_price").getAsInt() + "元");
        c.add("limit_str", lines);
        return c;
    }

    private static long minutes(JsonObject work, String from, String to) {
        if (str(work, from).isEmpty() || str(work, to).isEmpty()) return 0;
        return Math.max(0, Duration.between(LocalDateTime.parse(str(work, from), TIME), LocalDateTime.parse(str(work, to), TIME)).toMinutes());
    }

    private static String span(long minutes) {
        return (minutes >= 60 ? minutes / 60 + "小时" : "") + minutes % 60 + "分钟";
    }
}
