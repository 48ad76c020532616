// Part of the stand-in backend (see StubServer): login by phone and SMS code. The SMS stand-in
// prints the code instead of sending it.
package com.brarinix.stubserver;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

class AuthApi {
    private static final Random RANDOM = new Random();

    static void register(final StubServer s) {
        s.route("POST", "/app/api/app/customer/verification-code/send", call -> {
            String phone = call.param("mobilePhone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new StubServer.Refusal(StubServer.REFUSED, "手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(phone, code);
            System.out.println("[SMS] " + phone + ": " + code);
            return null;
        });
        s.route("POST", "/app/api/app/customer/login", call -> {
            String phone = call.param("mobilePhone", "");
            String code = call.param("verificationCode", "");
            if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) {
                throw new StubServer.Refusal(StubServer.REFUSED, "验证码错误");
            }
            s.smsCodes.remove(phone);
            JsonObject user = s.find("users", "phone", phone);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userCode", "U" + s.nextSerial());
                user.addProperty("phone", phone);
                user.addProperty("nickName", "用户" + phone.substring(7));
                user.addProperty("sex", 0);
                user.addProperty("birthday", "");
                s.list("users").add(user);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(token, user.get("userCode").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("accessToken", token);
            answer.addProperty("userCode", user.get("userCode").getAsString());
            return answer;
        });
    }
}
