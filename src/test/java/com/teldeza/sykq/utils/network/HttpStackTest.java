/*
 * Builds a Retrofit client on HttpManager's OkHttpClient, adding one last interceptor that plays
 * the server. It records the outgoing request and its body, then answers with fixed JSON, so no
 * network is used. The tests check that headers are filled from stored SpUtil keys and left out
 * when the keys are missing. They also check that the map argument is sent as JSON, and that the
 * fastjson converter parses the response into a RegisterResult.
 */
package com.teldeza.sykq.utils.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.teldeza.sykq.model.RegisterResult;
import com.teldeza.sykq.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/** HttpManager's client (Interceptors' headers from SpUtil) and the fastjson converter, on ClientApi. */
@RunWith(RobolectricTestRunner.class)
public class HttpStackTest {

    /**
     * Written by the fake server on each call and read by the test afterwards.
     */
    private Request sent;
    private String sentBody;

    @Before
    public void setUp() {
        SpUtil.init(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    private ClientApi api() {
        // Added after the client's own interceptors, so it sees the headers they attach. It never
        // calls proceed, which ends the chain with its canned response.
        Interceptor server = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                sent = chain.request();
                Buffer buffer = new Buffer();
                // visitorLogin sends a body, so body() is not null here.
                sent.body().writeTo(buffer);
                sentBody = buffer.readUtf8();
                // A returnCode of 0 is what isSuccess accepts, as the assertion below shows.
                String json = "{\"message\":{\"returnCode\":0},\"data\":{\"userId\":\"42\",\"nickName\":\"鲨鱼\",\"days\":2}}";
                return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
            }
        };
        // The base URL is never contacted, because the last interceptor answers every call.
        return new Retrofit.Builder().baseUrl("https://server.example/sharks/")
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(HttpManager.getInstance().getOkHttpClient().newBuilder().addInterceptor(server).build())
                .build().create(ClientApi.class);
    }

    @Test
    public void loggedInRequestCarriesStoredHeadersAndJson() {
        // The stored keys map to headers as follows: key_user_id to userId, key_token to appToken,
        // key_channel to channel and key_position_city to c.
        SpUtil.saveOrUpdate("key_user_id", "42");
        SpUtil.saveOrUpdate("key_token", "tok");
        SpUtil.saveOrUpdate("key_channel", "sykq000002");
        SpUtil.saveOrUpdate("key_position_city", "beijingshi");

        RegisterResult result = api().visitorLogin(Collections.singletonMap("phone", "13800000000")).toBlocking().first();

        assertEquals("42", sent.header("userId"));
        assertEquals("tok", sent.header("appToken"));
        assertEquals("sykq000002", sent.header("channel"));
        assertEquals("beijingshi", sent.header("c"));
        // The map argument is sent as a JSON object body.
        assertEquals("{\"phone\":\"13800000000\"}", sentBody);
        assertTrue(result.isSuccess());
        assertEquals("鲨鱼", result.getData().getNickName());
        // days arrives as the number 2 and is parsed into an Integer.
        assertEquals(Integer.valueOf(2), result.getData().getDays());
    }

    @Test
    public void unsavedKeysSendNoHeaders() {
        // Nothing is saved in this test's fresh preferences, so the headers are left out, not sent
        // empty.
        api().visitorLogin(Collections.<String, String>emptyMap()).toBlocking().first();

        assertNull(sent.header("userId"));
        assertNull(sent.header("appToken"));
        assertNull(sent.header("c"));
    }
}
