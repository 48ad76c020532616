// Part of the stand-in backend (see StubServer): what the tests may ask the server from outside the
// app, registered only when they start it (StubServer.openTestRoutes): the SMS code last sent to a
// phone, and the payment side's confirmation of an order's payment.
package com.brarinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class TestApi {

    static void register(final StubServer s) {
        s.route("GET", "/__test/sms", call -> s.smsCodes.get(call.param("phone", "")));
        // the payment side confirms the order's last payment (what its pay notification would do)
        s.route("POST", "/__test/order/paid", call -> {
            JsonObject payment = null;
            for (JsonElement e : s.data.has("payments") ? s.list("payments") : new JsonArray()) {
                if (e.getAsJsonObject().get("orderCode").getAsString().equals(call.param("orderCode"))) {
                    payment = e.getAsJsonObject();
                }
            }
            JsonObject order = payment == null ? null : s.find("orders", "orderCode", payment.get("orderCode").getAsString());
            if (order == null || OrderApi.read(order).get("userOrderStatus").getAsInt() != OrderApi.UNPAID) {
                throw new StubServer.Refusal(StubServer.REFUSED, "没有待确认的支付");
            }
            order.addProperty("userOrderStatus", OrderApi.PAID);
            order.addProperty("paidAt", System.currentTimeMillis());
            order.addProperty("paymentWay", payment.get("paymentType").getAsString());
            return null;
        });
    }
}
