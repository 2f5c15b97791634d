// Backend stand-in: the driver's money (deposit, balance and its ledger, commissions, bound accounts,
// bank cards, withdrawals), kept per driver under the seed's "money" (seed-money.json).
package com.cyverix.backend;

import static com.cyverix.backend.BackendServer.fail;
import static com.cyverix.backend.BackendServer.ok;
import static com.cyverix.backend.BackendServer.page;
import static com.cyverix.backend.BackendServer.reply;
import static com.cyverix.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class MoneyCalls implements BackendServer.Calls {
    private static final List<String> CALLS = java.util.Arrays.asList("Dorder/1013", "Driver/1026", "Driver/1033", "Driver/1034",
            "Driver/1007", "Driver/1029", "Driver/1028", "Driver/1030", "Driver/1008", "Driver/1009", "Driver/1010",
            "Driver/1012", "Driver/1011", "Driver/1027");
    private final BackendServer server;

    MoneyCalls(BackendServer server) {
        this.server = server;
    }

    @Override
    public JsonObject call(String call, JsonObject driver, JsonObject params) {
        if (call.equals("Dutils/1010")) {
            JsonObject banks = new JsonObject();
            banks.add("list", server.state.getAsJsonArray("banks").deepCopy());
            return ok(banks);
        }
        if (!CALLS.contains(call)) return null;
        if (driver == null) return BackendServer.loggedOut();
        JsonObject money = money(driver);
        switch (call) {
            case "Dorder/1013":
                return deposit(driver, money, str(params, "pay_type"));
            case "Driver/1026":
                return ok(list("data", page(rows(money, "ledger"), params)));
            case "Driver/1033": {
                List<JsonObject> invited = new ArrayList<>();
                for (JsonObject i : rows(money, "invites")) {
                    if (str(i, "type").equals(str(params, "type"))) invited.add(i);
                }
                JsonObject get = list("list", page(invited, params));
                get.addProperty("money", sum(rewards(money)).toPlainString());
                return ok(get);
            }
            case "Driver/1034":
                return ok(list("list", page(rewards(money), params)));
            case "Driver/1007": {
                JsonObject cash = new JsonObject();
                cash.addProperty("money", sum(rows(money, "ledger")).toPlainString());
                cash.addProperty("wechat_status", str(money, "wechat").isEmpty() ? 0 : 1);
                cash.addProperty("alipay_status", str(money, "alipay").isEmpty() ? 0 : 1);
                JsonArray cards = new JsonArray();
                for (JsonObject c : rows(money, "cards")) {
                    JsonObject card = c.deepCopy();
                    card.addProperty("is_def", 0);
                    cards.add(card);
                }
                cash.add("bank_list", cards);
                return ok(cash);
            }
            case "Driver/1029":
                if (!str(money, "wechat").isEmpty()) return fail("2222", "已绑定微信");
                if (str(params, "openid").isEmpty()) return fail("2222", "微信授权失败");
                money.addProperty("wechat", str(params, "openid"));
                return ok(null);
            case "Driver/1028": {
                if (!str(money, "alipay").isEmpty()) return fail("2222", "已绑定支付宝");
                money.addProperty("alipay_target", str(driver, "driver_id") + System.currentTimeMillis());
                JsonObject info = new JsonObject();
                info.addProperty("alipay_auth_info", "apiname=com.alipay.account.auth&app_id=2021000000000001"
                        + "&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + str(money, "alipay_target"));
                return ok(info);
            }
            case "Driver/1030":
                if (str(money, "alipay_target").isEmpty()) return fail("2222", "请先获取支付宝授权");
                if (str(params, "code").isEmpty()) return fail("2222", "支付宝授权失败");
                money.addProperty("alipay", str(params, "code"));
                money.remove("alipay_target");
                return ok(null);
            case "Driver/1008":
                return withdraw(money, params);
            case "Driver/1009": {
                JsonArray records = new JsonArray();
                for (JsonObject w : page(rows(money, "withdrawals"), params)) records.add(w);
                return reply("0000", "成功", records);
            }
            case "Driver/1010":
                return reply("0000", "成功", money.getAsJsonArray("cards"));
            case "Driver/1012":
            case "Driver/1011":
                return saveCard(driver, money, params, call.endsWith("1011"));
            case "Driver/1027": {
                JsonObject card = card(money, str(params, "bank_card_id"));
                if (card == null) return fail("2222", "银行卡不存在");
                money.getAsJsonArray("cards").remove(card);
                return ok(null);
            }
            default:
                return null;
        }
    }

    /** The deposit is paid once: what is still due is asked through the pay type, none due means paid. */
    private JsonObject deposit(JsonObject driver, JsonObject money, String payType) {
        if (driver.has("is_deposit") && driver.get("is_deposit").getAsInt() == 1) return fail("2222", "保证金已缴纳");
        if (!payType.equals("1") && !payType.equals("2")) return fail("2222", "请选择支付方式");
        if (str(driver, "cash_deposit").isEmpty()) return fail("2222", "请先完成司机入驻");
        BigDecimal due = new BigDecimal(str(driver, "cash_deposit")).subtract(new BigDecimal(str(money, "deposit")));
        String orderSn = "BZ" + now("yyyyMMddHHmmss") + str(driver, "driver_id");
        JsonObject pay = new JsonObject();
        pay.addProperty("order_sn", orderSn);
        pay.addProperty("pay_type", payType);
        pay.addProperty("need_pay", due.signum() > 0 ? 1 : 0);
        if (due.signum() <= 0) {
            driver.addProperty("is_deposit", 1);
        } else if (payType.equals("1")) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx0000000000000001");
            wx.addProperty("partnerid", "1900000001");
            wx.addProperty("prepayid", "wx" + orderSn);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", sign(orderSn));
            wx.addProperty("timestamp", System.currentTimeMillis() / 1000);
            wx.addProperty("sign", sign(wx.toString()));
            pay.add("wx", wx);
        } else {
            String order = "app_id=2021000000000001&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + orderSn
                    + "\",\"total_amount\":\"" + due.toPlainString() + "\",\"subject\":\"保证金\"}";
            pay.addProperty("alipay", order + "&sign=" + sign(order));
        }
        return ok(pay);
    }

    /** A withdrawal to a bound account or one of the driver's cards, within the balance. */
    private JsonObject withdraw(JsonObject money, JsonObject params) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(params, "money")).setScale(2, java.math.RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) return fail("2222", "请输入正确的提现金额");
        if (amount.compareTo(sum(rows(money, "ledger"))) > 0) return fail("2222", "提现金额超出可提现余额");
        String to;
        switch (str(params, "type")) {
            case "1":
                if (str(money, "wechat").isEmpty()) return fail("2222", "请先绑定微信");
                to = "微信";
                break;
            case "2":
                if (str(money, "alipay").isEmpty()) return fail("2222", "请先绑定支付宝");
                to = "支付宝";
                break;
            case "3": {
                JsonObject card = card(money, str(params, "bank_card_id"));
                if (card == null) return fail("2222", "请选择银行卡");
                String nums = str(card, "card_nums");
                to = str(card, "bank") + "(" + nums.substring(nums.length() - 4) + ")";
                break;
            }
            default:
                return fail("2222", "请选择提现方式");
        }
        JsonObject record = new JsonObject();
        record.addProperty("serial_nums", "TX" + now("yyyyMMddHHmmss") + String.format("%03d", rows(money, "withdrawals").size() + 1));
        record.addProperty("money", amount.toPlainString());
        record.addProperty("create_time", now("yyyy-MM-dd HH:mm"));
        record.addProperty("type", str(params, "type"));
        record.addProperty("bank_card_id", str(params, "bank_card_id"));
        addFirst(money.getAsJsonArray("withdrawals"), record);
        JsonObject entry = new JsonObject();
        entry.addProperty("extra", "提现到" + to);
        entry.addProperty("money", amount.negate().toPlainString());
        entry.addProperty("create_time", record.get("create_time").getAsString());
        addFirst(money.getAsJsonArray("ledger"), entry);
        return ok(null);
    }

    /** Adds a card (1012) or edits one of the driver's (1011). */
    private JsonObject saveCard(JsonObject driver, JsonObject money, JsonObject params, boolean edit) {
        JsonObject card = edit ? card(money, str(params, "bank_card_id")) : new JsonObject();
        if (card == null) return fail("2222", "银行卡不存在");
        if (str(params, "bank_user_name").trim().isEmpty()) return fail("2222", "请输入持卡人姓名");
        JsonObject bank = null;
        for (JsonElement b : server.state.getAsJsonArray("banks")) {
            if (str(b.getAsJsonObject(), "id").equals(str(params, "bank_id"))) bank = b.getAsJsonObject();
        }
        if (bank == null) return fail("2222", "请选择银行");
        String nums = str(params, "card_nums");
        if (!nums.matches("\\d{12,19}")) return fail("2222", "请输入正确的银行卡号");
        for (JsonObject c : rows(money, "cards")) {
            if (c != card && str(c, "card_nums").equals(nums)) return fail("2222", "该银行卡已添加");
        }
        if (!edit) {
            int seq = money.has("card_seq") ? money.get("card_seq").getAsInt() + 1 : 1;
            money.addProperty("card_seq", seq);
            card.addProperty("id", str(driver, "driver_id") + "0" + seq);
            money.getAsJsonArray("cards").add(card);
        }
        card.addProperty("bank", str(bank, "bank_name"));
        card.addProperty("bank_id", str(bank, "id"));
        card.addProperty("bank_user_name", str(params, "bank_user_name").trim());
        card.addProperty("card_nums", nums);
        return ok(null);
    }

    /** The driver's money record, made empty for a driver the seed has none for. */
    private JsonObject money(JsonObject driver) {
        JsonObject all = server.state.getAsJsonObject("money");
        if (!all.has(str(driver, "driver_id"))) all.add(str(driver, "driver_id"), new JsonObject());
        JsonObject money = all.getAsJsonObject(str(driver, "driver_id"));
        if (!money.has("deposit")) money.addProperty("deposit", "0.00");
        for (String key : new String[]{"ledger", "invites", "cards", "withdrawals"}) {
            if (!money.has(key)) money.add(key, new JsonArray());
        }
        return money;
    }

    private static List<JsonObject> rows(JsonObject money, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : money.getAsJsonArray(key)) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** The ledger's rewards: the entries that a reward type marks. */
    private static List<JsonObject> rewards(JsonObject money) {
        List<JsonObject> rewards = new ArrayList<>();
        for (JsonObject e : rows(money, "ledger")) {
            if (!str(e, "type").isEmpty()) rewards.add(e);
        }
        return rewards;
    }

    private static BigDecimal sum(List<JsonObject> entries) {
        BigDecimal sum = new BigDecimal("0.00");
        for (JsonObject e : entries) sum = sum.add(new BigDecimal(str(e, "money")));
        return sum;
    }

    private static JsonObject card(JsonObject money, String id) {
        for (JsonObject c : rows(money, "cards")) {
            if (str(c, "id").equals(id)) return c;
        }
        return null;
    }

    private static JsonObject list(String key, List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(r);
        JsonObject o = new JsonObject();
        o.add(key, list);
        return o;
    }

    private static void addFirst(JsonArray array, JsonElement e) {
        array.add(e);
        for (int i = array.size() - 1; i > 0; i--) array.set(i, array.get(i - 1));
        array.set(0, e);
    }

    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    private static String sign(String content) {
        return UUID.nameUUIDFromBytes(content.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
