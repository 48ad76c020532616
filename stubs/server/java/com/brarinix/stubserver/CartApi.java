// Part of the stand-in backend (see StubServer): each user's shopping cart. A line is
// {userCode, commodityCode, commodityCount, selected} in the "carts" section; answers show the
// commodity with its count and selection.
package com.brarinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CartApi {
    private static final String BASE = "/app/api/app/shopping-cart";

    static void register(final StubServer s) {
        s.route("GET", BASE + "/list", call -> {
            JsonArray lines = new JsonArray();
            for (JsonObject line : lines(s, call.requireUser())) {
                lines.add(show(s, line));
            }
            return lines;
        });
        s.route("GET", BASE + "/overview", call -> {
            boolean onlySelected = "true".equals(call.param("onlySelected"));
            int count = 0;
            long total = 0;
            for (JsonObject line : lines(s, call.requireUser())) {
                JsonObject shown = show(s, line);
                if (onlySelected && !(line.get("selected").getAsBoolean() && shown.get("sellingStatus").getAsInt() == 0)) {
                    continue;
                }
                int n = line.get("commodityCount").getAsInt();
                count += n;
                total += n * Long.parseLong(shown.get("sellingPrice").getAsString());
            }
            JsonObject overview = new JsonObject();
            overview.addProperty("totalCommodityCount", count);
            overview.addProperty("totalSellingPrice", String.valueOf(total));
            return overview;
        });
        s.route("POST", BASE + "/append", call -> {
            JsonObject user = call.requireUser();
            for (JsonElement e : call.json().getAsJsonArray("commodityList")) {
                String code = e.getAsJsonObject().get("commodityCode").getAsString();
                int n = e.getAsJsonObject().get("commodityCount").getAsInt();
                JsonObject commodity = s.find("commodities", "commodityCode", code);
                if (commodity == null) {
                    throw new StubServer.Refusal(StubServer.REFUSED, "商品不存在");
                }
                if (commodity.get("freeStock").getAsInt() <= 0) {
                    throw new StubServer.Refusal(StubServer.REFUSED, "商品已售罄");
                }
                JsonObject line = line(s, user, code);
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("userCode", user.get("userCode").getAsString());
                    line.addProperty("commodityCode", code);
                    line.addProperty("commodityCount", 0);
                    line.addProperty("selected", true);
                    s.list("carts").add(line);
                }
                line.addProperty("commodityCount", line.get("commodityCount").getAsInt() + n);
            }
            return null;
        });
        s.route("POST", BASE + "/update", call -> {
            JsonObject user = call.requireUser();
            for (JsonElement e : call.json().getAsJsonArray("commodityList")) {
                JsonObject line = line(s, user, e.getAsJsonObject().get("commodityCode").getAsString());
                int n = e.getAsJsonObject().get("commodityCount").getAsInt();
                if (line == null || n < 1) {
                    throw new StubServer.Refusal(StubServer.REFUSED, "购物车中没有该商品");
                }
                line.addProperty("commodityCount", n);
            }
            return null;
        });
        s.route("POST", BASE + "/remove", call -> {
            JsonObject user = call.requireUser();
            for (String code : codes(call)) {
                JsonObject line = line(s, user, code);
                if (line != null) {
                    s.list("carts").remove(line);
                }
            }
            return null;
        });
        s.route("POST", BASE + "/selecting-status/selected", call -> select(s, call, true));
        s.route("POST", BASE + "/selecting-status/unselected", call -> select(s, call, false));
        s.route("POST", BASE + "/selecting-status/reset", call -> select(s, call, call.json().get("selected").getAsBoolean()));
    }

    private static Object select(StubServer s, StubServer.Call call, boolean selected) throws StubServer.Refusal {
        JsonObject user = call.requireUser();
        for (String code : codes(call)) {
            JsonObject line = line(s, user, code);
            if (line != null && show(s, line).get("sellingStatus").getAsInt() == 0) {
                line.addProperty("selected", selected);
            }
        }
        return null;
    }

    private static List<String> codes(StubServer.Call call) {
        List<String> codes = new ArrayList<>();
        for (JsonElement e : call.json().getAsJsonArray("commodityCodeList")) {
            codes.add(e.getAsString());
        }
        return codes;
    }

    /** The user's cart lines. */
    static List<JsonObject> lines(StubServer s, JsonObject user) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : s.list("carts")) {
            if (e.getAsJsonObject().get("userCode").equals(user.get("userCode"))) {
                lines.add(e.getAsJsonObject());
            }
        }
        return lines;
    }

    private static JsonObject line(StubServer s, JsonObject user, String code) {
        for (JsonObject line : lines(s, user)) {
            if (line.get("commodityCode").getAsString().equals(code)) {
                return line;
            }
        }
        return null;
    }

    /** A cart line as the app sees it: the commodity, its count, whether it is chosen, and 2 when sold out. */
    static JsonObject show(StubServer s, JsonObject line) {
        JsonObject shown = s.find("commodities", "commodityCode", line.get("commodityCode").getAsString()).deepCopy();
        shown.add("commodityCount", line.get("commodityCount"));
        shown.add("selected", line.get("selected"));
        shown.addProperty("sellingStatus", shown.get("freeStock").getAsInt() <= 0 ? 2 : 0);
        return shown;
    }
}
