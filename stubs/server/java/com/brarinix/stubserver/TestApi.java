// Part of the stand-in backend (see StubServer): what a test or a person at this machine may ask
// the server from outside the app: the SMS code last sent to a phone.
package com.brarinix.stubserver;

class TestApi {

    static void register(final StubServer s) {
        s.route("GET", "/__test/sms", call -> s.smsCodes.get(call.param("phone", "")));
    }
}
