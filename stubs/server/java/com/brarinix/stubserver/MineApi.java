// Part of the stand-in backend (see StubServer): the user's own data. The base info (nickName, sex,
// birthday, phone) read and changed; the pick-up stations ("stations") searched by a keyword, and
// each user's default one (kept on the user as pickStationId); the help text of each enterprise
// ("editors", HTML).
package com.brarinix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MineApi {
    private static final String BASE = "/app/api/app";

    static void register(final StubServer s) {
        s.route("GET", BASE + "/customer/base-info", call -> {
            JsonObject user = call.requireUser();
            JsonObject info = new JsonObject();
            for (String field : new String[]{"nickName", "sex", "birthday", "phone"}) {
                info.add(field, user.get(field));
            }
            return info;
        });
        // Only the keys given change.
        s.route("POST", BASE + "/customer/base-info/update", call -> {
            JsonObject user = call.requireUser();
            String nickName = call.param("nickName");
            String sex = call.param("sex");
            String birthday = call.param("birthday");
            if (nickName != null && (nickName.isEmpty() || nickName.length() > 15)) {
                throw new StubServer.Refusal(StubServer.REFUSED, "请输入昵称长度1-15");
            }
            if (sex != null && !sex.matches("[01]")) {
                throw new StubServer.Refusal(StubServer.REFUSED, "性别不正确");
            }
            if (birthday != null && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new StubServer.Refusal(StubServer.REFUSED, "生日不正确");
            }
            if (nickName != null) {
                user.addProperty("nickName", nickName);
            }
            if (sex != null) {
                user.addProperty("sex", Integer.parseInt(sex));
            }
            if (birthday != null) {
                user.addProperty("birthday", birthday);
            }
            return null;
        });
        // The stations whose name or address holds the keywords (all of them for none).
        s.route("GET", BASE + "/pickStation/listPagination", call -> {
            String keywords = call.param("keywords", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("stations")) {
                JsonObject station = e.getAsJsonObject();
                if (CatalogApi.string(station, "stationName").contains(keywords)
                        || CatalogApi.string(station, "address").contains(keywords)) {
                    list.add(station);
                }
            }
            return CatalogApi.page(list);
        });
        s.route("GET", BASE + "/pickStation/getMyDefault", call -> {
            JsonObject user = call.requireUser();
            return user.has("pickStationId") ? s.find("stations", "id", user.get("pickStationId").getAsString()) : null;
        });
        s.route("POST", BASE + "/pickStation/setMyDefault", call -> {
            JsonObject user = call.requireUser();
            JsonObject station = s.find("stations", "id", call.param("id", ""));
            if (station == null) {
                throw new StubServer.Refusal(StubServer.REFUSED, "提货站不存在");
            }
            user.add("pickStationId", station.get("id"));
            return station;
        });
        // The enterprise's text of the type (1 help), or null when it has none.
        s.route("GET", BASE + "/editor/detail", call -> {
            for (JsonObject editor : CatalogApi.of(s, "editors", CatalogApi.enterprise(s, call))) {
                if (CatalogApi.string(editor, "type").equals(call.param("type", ""))) {
                    JsonObject answer = new JsonObject();
                    answer.add("content", editor.get("content"));
                    return answer;
                }
            }
            return null;
        });
    }
}
