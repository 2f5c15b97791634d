// Backend stand-in, the "mine" tab's calls: settings and profile edits, phone change, log out and
// account closing, the car, the invite QR code and share poster, customer service (seed key "mine").
package com.cyverix.backend;

import static com.cyverix.backend.BackendServer.fail;
import static com.cyverix.backend.BackendServer.loggedOut;
import static com.cyverix.backend.BackendServer.ok;
import static com.cyverix.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

class MineCalls implements BackendServer.Calls {
    private final BackendServer server;

    MineCalls(BackendServer server) {
        this.server = server;
    }

    private JsonObject mine() {
        return server.state.getAsJsonObject("mine");
    }

    @Override
    public JsonObject call(String call, JsonObject driver, JsonObject params) {
        if (call.equals("Dutils/1004")) {
            JsonObject list = new JsonObject();
            list.add("data", mine().getAsJsonArray("kefu").deepCopy());
            return ok(list);
        }
        if (!call.matches("Driver/10(1[3-9]|25|31)")) return null;
        if (driver == null) return loggedOut();
        switch (call) {
            case "Driver/1014": {
                JsonObject s = new JsonObject();
                for (String key : new String[]{"avatar", "nickname", "mobile"}) s.addProperty(key, str(driver, key));
                String sex = str(driver, "sex");
                s.addProperty("sex", sex.equals("1") ? "男" : sex.equals("2") ? "女" : "");
                JsonArray distances = new JsonArray();
                for (JsonElement e : mine().getAsJsonArray("order_distances")) {
                    JsonObject d = new JsonObject();
                    d.addProperty("title", e.getAsString());
                    d.addProperty("is_select", e.getAsString().equals(distance(driver)) ? "1" : "0");
                    distances.add(d);
                }
                s.add("order_distance_list", distances);
                return ok(s);
            }
            case "Driver/1015": {
                String avatar = str(params, "avatar");
                String prefix = server.url() + "/uploads/";
                if (!avatar.startsWith(prefix) || !server.uploads.containsKey(avatar.substring(prefix.length()))) {
                    return fail("2222", "请先上传头像");
                }
                driver.addProperty("avatar", avatar);
                return ok(null);
            }
            case "Driver/1016": {
                String value = str(params, "value").trim();
                switch (str(params, "type")) {
                    case "1":
                        if (value.isEmpty()) return fail("2222", "昵称不能为空");
                        driver.addProperty("nickname", value);
                        return ok(null);
                    case "2":
                        if (!value.equals("男") && !value.equals("女")) return fail("2222", "性别只能是男或女");
                        driver.addProperty("sex", value.equals("男") ? "1" : "2");
                        return ok(null);
                    case "3":
                        for (JsonElement e : mine().getAsJsonArray("order_distances")) {
                            if (e.getAsString().equals(value)) {
                                driver.addProperty("order_distance", value);
                                return ok(null);
                            }
                        }
                        return fail("2222", "没有这个接单距离");
                    default:
                        return fail("2222", "未知的资料类型");
                }
            }
            case "Driver/1017":
                if (!str(server.state.getAsJsonObject("config"), "can_destroy").equals("1")) return fail("2222", "暂不支持注销账号");
                server.drivers().remove(driver);
                server.sessions.values().removeIf(d -> d == driver);
                return ok(null);
            case "Driver/1018": {
                String mobile = str(params, "mobile").trim();
                if (mobile.equals(str(driver, "mobile"))) return fail("2222", "新手机号不能与原手机号相同");
                if (server.driverByMobile(mobile) != null) return fail("2222", "该手机号已注册");
                if (!server.codeMatches(params, "3", true)) return fail("2222", "验证码错误或已过期");
                driver.addProperty("mobile", mobile);
                // the old phone's sessions end: the driver logs in again with the new one
                server.sessions.values().removeIf(d -> d == driver);
                return ok(null);
            }
            case "Driver/1019":
                if (str(driver, "is_work").equals("1")) return fail("2222", "请先停止接单");
                server.sessions.remove(str(params, "access_token"));
                return ok(null);
            case "Driver/1013": {
                if (!str(driver, "status").equals("1")) return fail("2222", "请先完成司机认证");
                JsonObject car = mine().getAsJsonObject("cars").getAsJsonObject(str(driver, "driver_id"));
                if (car == null) return fail("2222", "暂无车辆信息");
                return ok(car.deepCopy());
            }
            case "Driver/1025": {
                JsonObject code = new JsonObject();
                code.addProperty("code_url", qr(server, "invite-" + str(driver, "driver_id") + ".png", invite(driver, "4")));
                return ok(code);
            }
            default: { // Driver/1031
                String type = str(params, "invite_type");
                String title = str(mine().getAsJsonObject("share_titles"), type);
                if (title.isEmpty()) return fail("2222", "未知的邀请类型");
                JsonObject share = new JsonObject();
                share.addProperty("poster_img", qr(server, "poster-" + str(driver, "driver_id") + "-" + type + ".png", invite(driver, type)));
                share.addProperty("title", title);
                return ok(share);
            }
        }
    }

    private String distance(JsonObject driver) {
        return driver.has("order_distance") ? str(driver, "order_distance") : str(mine(), "default_distance");
    }

    /** The link that a shipper ("3") or driver ("4") invited by this driver opens. */
    private String invite(JsonObject driver, String type) {
        return server.url() + str(mine(), "invite_path") + str(driver, "driver_id") + "&type=" + type;
    }

    /** Draws the text as a QR code, keeps it as an uploaded PNG and answers its URL. */
    static String qr(BackendServer server, String name, String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            server.uploads.put(name, png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        return server.url() + "/uploads/" + name;
    }
}
