/*
 * Checks that MyApi.generateMessage wraps a class name, a method code and parameters into a JSON
 * message whose body is encrypted and decrypts back to the exact parameters. It also checks that
 * aesDecrypt throws on base64 text that was not made with its key.
 */
package com.cyverix.driver.component_base.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApiTest {

    @Test
    public void messageCarriesTheCallAndItsEncryptedParams() throws Exception {
        JSONObject params = new JSONObject().put("mobile", "13800000000").put("type", 1);
        JSONObject message = new JSONObject(MyApi.getInstance().generateMessage("Dutils", "1001", params));
        assertEquals("Dutils", message.getString("class"));
        assertEquals("1001", message.getString("method"));
        String body = message.getString("body");
        // The phone number is missing from the body, so the body is not plain text. Decrypting it
        // must give back params.toString() character for character.
        assertFalse(body.contains("13800000000"));
        assertEquals(params.toString(), MyApi.getInstance().aesDecrypt(body));
    }

    @Test
    public void textNotEncryptedWithTheKeyIsRefused() {
        try {
            // Any Exception passes the test. Reaching fail() would mean the text was accepted.
            MyApi.getInstance().aesDecrypt("bm90IGVuY3J5cHRlZCB0ZXh0IQ==");
            fail();
        } catch (Exception expected) {
        }
    }
}
