// Part of the stand-in backend (see StubServer): checkout. Each user's coupons ("coupons": used or
// not, with an epoch-ms expiry), each enterprise's delivery rule ("delivery": minimum price in fen
// and radius in metres around the enterprise), each user's delivery addresses ("addresses"), and
// the orders that generate makes ("orders").
package com.brarinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CheckoutApi {
    private static final String BASE = "/app/api/app";

    static void register(final StubServer s) {
        s.route("POST", BASE + "/coupon/getValidCoupon", call -> {
            JsonObject user = call.requireUser();
            long total = total(s, call.json().getAsJsonArray("orderItemGenerateDTOList"));
            JsonArray valid = new JsonArray();
            for (JsonObject coupon : coupons(s, user)) {
                if (usable(coupon) && coupon.get("couponConditionValue").getAsLong() <= total) {
                    valid.add(show(coupon));
                }
            }
            return valid;
        });
        s.route("GET", BASE + "/coupon/getMyCoupon", call -> {
            JsonArray all = new JsonArray();
            for (JsonObject coupon : coupons(s, call.requireUser())) {
                all.add(show(coupon));
            }
            return all;
        });
        s.route("POST", BASE + "/delivered-min-price/query", call -> delivery(s, call).get("minPrice").getAsString());

        s.route("GET", BASE + "/customer/address/list", call -> {
            JsonObject user = call.requireUser();
            JsonObject delivery = delivery(s, call);
            JsonArray inside = new JsonArray();
            JsonArray outside = new JsonArray();
            for (JsonElement e : s.list("addresses")) {
                JsonObject address = e.getAsJsonObject();
                if (address.get("userCode").equals(user.get("userCode"))) {
                    (inRange(s, delivery, address) ? inside : outside).add(address);
                }
            }
            JsonObject range = new JsonObject();
            range.add("inside", inside);
            range.add("outside", outside);
            return range;
        });
        s.route("POST", BASE + "/customer/address/save", call -> {
            JsonObject address = new JsonObject();
            address.addProperty("addressCode", "A" + s.nextSerial());
            address.addProperty("userCode", call.requireUser().get("userCode").getAsString());
            address.addProperty("version", "0");
            fill(address, call);
            s.list("addresses").add(address);
            return address;
        });
        s.route("POST", BASE + "/customer/address/update", call -> {
            JsonObject address = address(s, call.requireUser(), call.param("addressCode", ""));
            fill(address, call);
            return address;
        });

        s.route("POST", BASE + "/order/generate", call -> {
            JsonObject user = call.requireUser();
            JsonObject delivery = delivery(s, call);
            JsonObject address = address(s, user, call.param("addressCode", ""));
            if (!address.get("version").getAsString().equals(call.param("addressVersion"))) {
                throw new StubServer.Refusal(StubServer.REFUSED, "收货地址已修改，请重新选择");
            }
            if (!inRange(s, delivery, address)) {
                throw new StubServer.Refusal(StubServer.REFUSED, "已超出配送范围");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : call.json().getAsJsonArray("orderItemGenerateDTOList")) {
                JsonObject commodity = commodity(s, e.getAsJsonObject());
                JsonObject item = new JsonObject();
                item.add("commodityCode", commodity.get("commodityCode"));
                item.add("commodityName", commodity.get("commodityName"));
                item.add("commodityAmount", commodity.get("sellingPrice"));
                item.addProperty("count", count(e.getAsJsonObject()));
                item.add("imageUrl", commodity.get("commodityImage"));
                items.add(item);
            }
            long total = total(s, call.json().getAsJsonArray("orderItemGenerateDTOList"));
            if (total < delivery.get("minPrice").getAsLong()) {
                throw new StubServer.Refusal(StubServer.REFUSED, "未达到起送价" + delivery.get("minPrice").getAsLong() / 100 + "元");
            }
            long preferential = 0;
            JsonArray chosen = call.json().getAsJsonArray("couponUserCodeList");
            for (int i = 0; chosen != null && i < chosen.size(); i++) {
                JsonObject coupon = null;
                for (JsonObject own : coupons(s, user)) {
                    if (own.get("couponUserCode").getAsString().equals(chosen.get(i).getAsString())) {
                        coupon = own;
                    }
                }
                if (coupon == null || !usable(coupon) || coupon.get("couponConditionValue").getAsLong() > total) {
                    throw new StubServer.Refusal(StubServer.REFUSED, "优惠券不可用");
                }
                preferential += coupon.get("couponValue").getAsLong();
                coupon.addProperty("used", true);
            }
            long amount = Math.max(total - preferential, 1);

            JsonObject shownAddress = new JsonObject();
            for (String field : new String[]{"addressCode", "receiverName", "receiverPhone", "locationAddress",
                    "detailedAddress", "longitude", "latitude", "version"}) {
                shownAddress.add(field, address.get(field));
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderCode", "O" + System.currentTimeMillis() / 1000 + s.nextSerial());
            order.addProperty("userOrderStatus", 0);
            order.addProperty("createdAt", System.currentTimeMillis());
            order.addProperty("amount", amount);
            order.addProperty("paymentAmount", String.valueOf(amount));
            order.addProperty("orderAmount", String.valueOf(total));
            order.addProperty("preferentialAmount", preferential);
            order.addProperty("receiverName", call.param("receiverName", ""));
            order.addProperty("receiverPhone", call.param("receiverPhone", ""));
            order.add("customerAddressDTO", shownAddress);
            order.add("riderDTO", JsonNull.INSTANCE);
            order.add("orderItemList", items);
            order.add("enterpriseCode", delivery.get("enterpriseCode"));
            order.add("userCode", user.get("userCode"));
            if (!s.data.has("orders")) {
                s.data.add("orders", new JsonArray());
            }
            s.list("orders").add(order);
            return order;
        });
    }

    /** The delivery rule of the request's enterprise; an empty code means the first enterprise. */
    private static JsonObject delivery(StubServer s, StubServer.Call call) throws StubServer.Refusal {
        String code = call.param("enterpriseCode", "");
        JsonObject delivery = s.find("delivery", "enterpriseCode",
                code.isEmpty() ? s.list("enterprises").get(0).getAsJsonObject().get("enterpriseCode").getAsString() : code);
        if (delivery == null) {
            throw new StubServer.Refusal(StubServer.REFUSED, "门店不存在");
        }
        return delivery;
    }

    /** Whether the address lies within the enterprise's delivery radius (great-circle distance). */
    private static boolean inRange(StubServer s, JsonObject delivery, JsonObject address) {
        JsonObject enterprise = s.find("enterprises", "enterpriseCode", delivery.get("enterpriseCode").getAsString());
        double lat1 = Math.toRadians(enterprise.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(address.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(address.get("longitude").getAsDouble() - enterprise.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h)) <= delivery.get("radius").getAsDouble();
    }

    private static JsonObject address(StubServer s, JsonObject user, String code) throws StubServer.Refusal {
        JsonObject address = s.find("addresses", "addressCode", code);
        if (address == null || !address.get("userCode").equals(user.get("userCode"))) {
            throw new StubServer.Refusal(StubServer.REFUSED, "请选择收货地址");
        }
        return address;
    }

    /**
     * Sets an address's fields from the request and counts a new version; the fields a body
     * leaves out keep their old values.
     */
    private static void fill(JsonObject address, StubServer.Call call) throws StubServer.Refusal {
        JsonObject filled = address.deepCopy();
        for (String field : new String[]{"receiverName", "receiverPhone", "longitude", "latitude", "locationProvince",
                "locationCity", "locationDistrict", "locationAddress", "detailedAddress"}) {
            if (call.param(field) != null) {
                filled.addProperty(field, call.param(field));
            }
        }
        if (CatalogApi.string(filled, "receiverName").trim().isEmpty()) {
            throw new StubServer.Refusal(StubServer.REFUSED, "请填写收货人");
        }
        if (!CatalogApi.string(filled, "receiverPhone").matches("1\\d{10}")) {
            throw new StubServer.Refusal(StubServer.REFUSED, "手机号格式不正确");
        }
        try {
            Double.parseDouble(CatalogApi.string(filled, "longitude"));
            Double.parseDouble(CatalogApi.string(filled, "latitude"));
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal(StubServer.REFUSED, "请选择收货地址");
        }
        for (String field : filled.keySet()) {
            address.add(field, filled.get(field));
        }
        address.addProperty("version", String.valueOf(Integer.parseInt(address.get("version").getAsString()) + 1));
    }

    private static List<JsonObject> coupons(StubServer s, JsonObject user) {
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonElement e : s.list("coupons")) {
            if (e.getAsJsonObject().get("userCode").equals(user.get("userCode"))) {
                coupons.add(e.getAsJsonObject());
            }
        }
        return coupons;
    }

    private static boolean usable(JsonObject coupon) {
        return !coupon.get("used").getAsBoolean() && !expired(coupon);
    }

    private static boolean expired(JsonObject coupon) {
        return Long.parseLong(coupon.get("expiredAt").getAsString()) < System.currentTimeMillis();
    }

    /** A coupon as the app sees it: status 1 once used, isExpired after its expiry. */
    private static JsonObject show(JsonObject coupon) {
        JsonObject shown = coupon.deepCopy();
        shown.addProperty("status", coupon.get("used").getAsBoolean() ? 1 : 0);
        shown.addProperty("isExpired", expired(coupon));
        return shown;
    }

    private static JsonObject commodity(StubServer s, JsonObject item) throws StubServer.Refusal {
        JsonObject commodity = s.find("commodities", "commodityCode", item.get("commodityCode").getAsString());
        if (commodity == null || count(item) < 1) {
            throw new StubServer.Refusal(StubServer.REFUSED, "商品不存在");
        }
        return commodity;
    }

    private static int count(JsonObject item) {
        return (item.has("count") ? item.get("count") : item.get("commodityCount")).getAsInt();
    }

    /** The lines' total in fen: unit price times count. */
    private static long total(StubServer s, JsonArray items) throws StubServer.Refusal {
        long total = 0;
        for (JsonElement e : items) {
            total += count(e.getAsJsonObject()) * Long.parseLong(commodity(s, e.getAsJsonObject()).get("sellingPrice").getAsString());
        }
        return total;
    }
}
