// Part of the stand-in backend (see StubServer): the user's orders after checkout ("orders", each
// the app's Order plus its userCode) and their payment. A pay request records a payment in
// "payments" and answers what the chosen pay SDK needs; the order is paid (0 -> 2) only when the
// payment side confirms that payment, which here only the tests do (TestApi). An
// unpaid order closes (12) fifteen minutes after it was placed; a seeded order without createdAt
// counts as placed when the server first reads it after loading the seed.
package com.brarinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class OrderApi {
    private static final String BASE = "/app/api/app/order";
    private static final long PAY_TIME = 15 * 60 * 1000;
    static final int UNPAID = 0;
    static final int PAID = 2;
    private static final int CLOSED = 12;

    static void register(final StubServer s) {
        s.route("GET", BASE + "/detail", call -> order(s, call));
        s.route("GET", BASE + "/listPagination", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : orders(s)) {
                if (e.getAsJsonObject().get("userCode").equals(user.get("userCode"))) {
                    mine.add(read(e.getAsJsonObject()));
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
            int page = Integer.parseInt(call.param("page", "1"));
            int pageSize = Integer.parseInt(call.param("pageSize", "20"));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(mine.size(), page * pageSize); i++) {
                list.add(mine.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", mine.size());
            return data;
        });
        s.route("POST", BASE + "/cancel", call -> {
            JsonObject order = order(s, call);
            if (order.get("userOrderStatus").getAsInt() != UNPAID) {
                throw new StubServer.Refusal(StubServer.REFUSED, "订单无法取消");
            }
            order.addProperty("userOrderStatus", CLOSED);
            return null;
        });
        s.route("POST", BASE + "/delete", call -> {
            JsonObject order = order(s, call);
            if (order.get("userOrderStatus").getAsInt() != CLOSED) {
                throw new StubServer.Refusal(StubServer.REFUSED, "订单无法删除");
            }
            orders(s).remove(order);
            return null;
        });
        s.route("POST", BASE + "/pay", call -> {
            JsonObject order = order(s, call);
            if (order.get("userOrderStatus").getAsInt() != UNPAID) {
                throw new StubServer.Refusal(StubServer.REFUSED, "订单无法支付");
            }
            String type = call.param("paymentType", "");
            if (!type.equals("1") && !type.equals("2")) {
                throw new StubServer.Refusal(StubServer.REFUSED, "不支持的支付方式");
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("paymentNo", "P" + s.nextSerial());
            payment.add("orderCode", order.get("orderCode"));
            payment.addProperty("paymentType", type);
            payment.add("amount", order.get("amount"));
            if (!s.data.has("payments")) {
                s.data.add("payments", new JsonArray());
            }
            s.list("payments").add(payment);

            String no = payment.get("paymentNo").getAsString();
            JsonObject result = new JsonObject();
            if (type.equals("1")) {
                String content = "out_trade_no=" + no + "&total_amount=" + String.format("%.2f", order.get("amount").getAsLong() / 100.0)
                        + "&subject=猫耶订单" + order.get("orderCode").getAsString();
                result.addProperty("body", content + "&sign=" + sign(content));
            } else {
                JsonObject body = new JsonObject();
                body.addProperty("appId", "wxmaoyes");
                body.addProperty("partnerId", "1900000001");
                body.addProperty("prepayId", "wx" + no);
                body.addProperty("packageValue", "Sign=WXPay");
                body.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
                body.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                body.addProperty("sign", sign(body.toString()));
                result.add("body", body);
            }
            return result;
        });
        s.route("GET", BASE + "/riderContact", call -> {
            JsonElement rider = order(s, call).get("riderDTO");
            JsonObject contact = new JsonObject();
            contact.addProperty("riderPhone", rider == null || rider.isJsonNull() ? "" : rider.getAsJsonObject().get("riderPhone").getAsString());
            return contact;
        });
        s.route("GET", BASE + "/warehouseContact", call ->
                s.find("enterprises", "enterpriseCode", order(s, call).get("enterpriseCode").getAsString()).get("phone").getAsString());
    }

    private static JsonArray orders(StubServer s) {
        if (!s.data.has("orders")) {
            s.data.add("orders", new JsonArray());
        }
        return s.list("orders");
    }

    /** The signed-in user's order named by the orderCode parameter. */
    private static JsonObject order(StubServer s, StubServer.Call call) throws StubServer.Refusal {
        JsonObject user = call.requireUser();
        for (JsonElement e : orders(s)) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("orderCode").getAsString().equals(call.param("orderCode")) && order.get("userCode").equals(user.get("userCode"))) {
                return read(order);
            }
        }
        throw new StubServer.Refusal(StubServer.REFUSED, "订单不存在");
    }

    /** The order as it stands now: an unpaid one past its pay time is closed. */
    static JsonObject read(JsonObject order) {
        long now = System.currentTimeMillis();
        if (!order.has("createdAt")) {
            order.addProperty("createdAt", now);
        }
        if (order.get("userOrderStatus").getAsInt() == UNPAID && order.get("createdAt").getAsLong() + PAY_TIME <= now) {
            order.addProperty("userOrderStatus", CLOSED);
        }
        return order;
    }

    /**
     * The signature is only the hex of the content's String hashCode, so no pay SDK can verify it;
     * a real payment backend signs this content with its merchant key.
     */
    private static String sign(String content) {
        return Integer.toHexString(content.hashCode());
    }
}
