// Backend stand-in: the onboarding calls (step 1, the car choice, the documents and their review
// status, training sites). Each driver's onboarding data is kept under "onboarding" by driver_id.
package com.cyverix.backend;

import static com.cyverix.backend.BackendServer.fail;
import static com.cyverix.backend.BackendServer.loggedOut;
import static com.cyverix.backend.BackendServer.ok;
import static com.cyverix.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

class EnterCalls implements BackendServer.Calls {
    /** The documents' photos that must be there, as uploads this server holds. */
    private static final List<String> PHOTOS = Arrays.asList("id_img", "driver_img", "vehicle_img", "vehicle_img_back", "car_img", "id_hand_img");
    private final BackendServer server;

    EnterCalls(BackendServer server) {
        this.server = server;
    }

    @Override
    public JsonObject call(String call, JsonObject driver, JsonObject params) {
        switch (call) {
            case "Dutils/1015": {
                JsonObject samples = new JsonObject();
                for (String key : enter().getAsJsonObject("samples").keySet()) {
                    samples.addProperty(key, picture(str(enter().getAsJsonObject("samples"), key)));
                }
                return ok(samples);
            }
            case "Dutils/1005": {
                JsonArray types = enter().getAsJsonArray("car_types").deepCopy();
                for (JsonElement t : types) t.getAsJsonObject().addProperty("img", picture(str(t.getAsJsonObject(), "img")));
                JsonObject data = new JsonObject();
                data.add("data", types);
                return ok(data);
            }
            case "Dutils/1014": {
                JsonArray list = new JsonArray();
                for (JsonElement e : enter().getAsJsonArray("training_sites")) {
                    if (!str(e.getAsJsonObject(), "city_id").equals(str(params, "city_id"))) continue;
                    JsonObject site = e.getAsJsonObject().deepCopy();
                    site.remove("city_id");
                    list.add(site);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ok(data);
            }
        }
        if (!call.matches("Driver/100[1-4]")) return null;
        if (driver == null) return loggedOut();
        String status = str(driver, "status");
        JsonObject record = record(driver);
        switch (call) {
            case "Driver/1001": {
                JsonObject code = new JsonObject();
                code.addProperty("code_url", picture(str(enter().getAsJsonObject("miniprogram"), "code")));
                code.addProperty("original_id", str(enter().getAsJsonObject("miniprogram"), "original_id"));
                code.addProperty("path", str(enter().getAsJsonObject("miniprogram"), "path") + str(driver, "driver_id"));
                if (str(params, "type").equals("2")) return ok(code);
                if (status.equals("0") || status.equals("1")) return fail("2222", "您已提交入驻资料");
                for (String key : new String[]{"mobile", "real_name", "pro_id", "city_id", "area_id"}) {
                    if (str(params, key).isEmpty()) return fail("2222", "请填写完整的入驻信息");
                }
                if (!server.codeMatches(params, "2", true)) return fail("2222", "验证码错误或已过期");
                for (String key : new String[]{"mobile", "real_name", "pro_id", "city_id", "area_id"}) record.addProperty(key, str(params, key));
                driver.addProperty("status", "2");
                return ok(code);
            }
            case "Driver/1002": {
                int buyType = str(params, "buy_type").matches("[123]") ? Integer.parseInt(str(params, "buy_type")) : 0;
                if (str(params, "mobile").isEmpty() || buyType == 0) return fail("2222", "请选择购车、租车或用车并填写手机号");
                if (!str(params, "car_type").isEmpty() && carType(str(params, "car_type")) == null) return fail("2222", "车型不存在");
                JsonObject request = new JsonObject();
                for (String key : new String[]{"mobile", "buy_type", "car_type"}) request.addProperty(key, str(params, key));
                record.add("car_request", request);
                return ok(null);
            }
            case "Driver/1003": {
                if (status.equals("-1")) return fail("2222", "请先完成入驻第一步");
                if (status.equals("0")) return fail("2222", "资料正在审核中，请耐心等待");
                if (status.equals("1")) return fail("2222", "您已通过审核");
                JsonObject type = carType(str(params, "car_type"));
                if (type == null) return fail("2222", "请选择车辆类型");
                if (type.getAsJsonArray("car_spec").size() > 0 && !has(type, "car_spec", str(params, "car_spec"))) return fail("2222", "请选择车辆车厢");
                for (String option : str(params, "car_option").split(",")) {
                    if (!option.isEmpty() && !has(type, "car_option", option)) return fail("2222", "车辆选项不属于该车型");
                }
                for (String photo : PHOTOS) {
                    if (!uploaded(str(params, photo))) return fail("2222", "请上传完整的证件照片");
                }
                for (String key : new String[]{"pro_id", "real_name", "id_num", "car_number"}) {
                    if (str(params, key).isEmpty()) return fail("2222", "请填写完整的资料");
                }
                for (String key : params.keySet()) {
                    if (!key.equals("access_token")) record.addProperty(key, str(params, key));
                }
                driver.addProperty("id_num", str(params, "id_num"));
                driver.addProperty("city_id", str(params, "city_id"));
                driver.addProperty("status", "0");
                return ok(null);
            }
            default: {
                JsonObject data = record.deepCopy();
                data.remove("car_request");
                data.remove("mobile");
                JsonObject regions = enter().getAsJsonObject("regions");
                if (!str(record, "pro_id").isEmpty()) {
                    data.addProperty("city_text", str(regions, str(record, "pro_id")) + "-" + str(regions, str(record, "city_id")) + "-" + str(regions, str(record, "area_id")));
                }
                JsonObject type = carType(str(record, "car_type"));
                if (type != null) {
                    data.addProperty("car_type_text", str(type, "title"));
                    data.addProperty("car_spec_text", titles(type, "car_spec", str(record, "car_spec")));
                    data.addProperty("car_option_text", titles(type, "car_option", str(record, "car_option")));
                }
                return ok(data);
            }
        }
    }

    private JsonObject enter() {
        return server.state.getAsJsonObject("enter");
    }

    /** The driver's onboarding record, made on first use. */
    private JsonObject record(JsonObject driver) {
        JsonObject all = server.state.getAsJsonObject("onboarding");
        if (!all.has(str(driver, "driver_id"))) all.add(str(driver, "driver_id"), new JsonObject());
        return all.getAsJsonObject(str(driver, "driver_id"));
    }

    /** A picture of the seed, served under /uploads/ like an uploaded one. */
    private String picture(String name) {
        server.uploads.computeIfAbsent(name, n -> Base64.getDecoder().decode(str(enter().getAsJsonObject("pictures"), n)));
        return server.url() + "/uploads/" + name;
    }

    private boolean uploaded(String url) {
        String prefix = server.url() + "/uploads/";
        return url.startsWith(prefix) && server.uploads.containsKey(url.substring(prefix.length()));
    }

    private JsonObject carType(String carId) {
        for (JsonElement t : enter().getAsJsonArray("car_types")) {
            if (str(t.getAsJsonObject(), "car_id").equals(carId)) return t.getAsJsonObject();
        }
        return null;
    }

    private static boolean has(JsonObject type, String list, String id) {
        return !titles(type, list, id).isEmpty();
    }

    /** The titles of the type's carriages or options with these ids (joined by ","), joined by "、". */
    private static String titles(JsonObject type, String list, String ids) {
        StringBuilder sb = new StringBuilder();
        List<String> wanted = Arrays.asList(ids.split(","));
        for (JsonElement e : type.getAsJsonArray(list)) {
            JsonObject item = e.getAsJsonObject();
            if (!wanted.contains(str(item, list + "_id"))) continue;
            if (sb.length() > 0) sb.append('、');
            sb.append(str(item, list + "_title"));
        }
        return sb.toString();
    }
}
