package com.jalretor.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.jalretor.app.modules.ReleaseAppModule;
import com.jalretor.app.modules.ReleaseAppModule_ProvideApiFactory;
import com.jalretor.app.modules.ReleaseAppModule_ProvideApiSchemaFactory;
import com.jalretor.app.modules.ReleaseAppModule_ProvideMenusApiSchemaFactory;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.ApiService;
import com.jalretor.data.api.ResultCallback;
import com.jalretor.data.api.auth.AuthenticateCodeResponse;
import com.jalretor.data.api.auth.ResponseModel;
import com.jalretor.data.api.headers.SessionHeaders;
import com.jalretor.data.api.me.MeResponse;
import com.jalretor.data.di.DataModule;
import com.jalretor.data.di.InterceptorFactory;
import com.jalretor.data.di.OkHttpClientFactory;
import com.jalretor.data.di.RetrofitClientFactory;
import com.jalretor.data.support.GsonProvider;
import com.jalretor.stubserver.StubServer;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

import java.util.function.Consumer;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit.client.Client;

import com.google.gson.Gson;

/**
 * Sign-in against the stand-in server, through the app's data layer wired as the app wires it
 * (DataModule's OkHttp client and header interceptor, ReleaseAppModule's Retrofit schemas and
 * ApiServiceImpl), with the setting pointing at the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInExchangeTest {
    private static final String PHONE = "12015550123";

    private StubServer server;
    private ApiService api;
    private String token;
    private String phone;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        DataModule data = new DataModule();
        ReleaseAppModule release = new ReleaseAppModule();
        SessionHeaders session = new SessionHeaders() {
            @Override
            public String getToken() {
                return token;
            }

            @Override
            public String getPhone() {
                return phone;
            }
        };
        Provider<Gson> gson = GsonProvider::buildGson;
        Provider<Interceptor> interceptor = InterceptorFactory.create(data, () -> session);
        Provider<OkHttpClient> okHttp = OkHttpClientFactory.create(data, RuntimeEnvironment::getApplication, interceptor);
        Provider<Client> client = RetrofitClientFactory.create(data, okHttp);
        api = ReleaseAppModule_ProvideApiFactory.create(release,
                ReleaseAppModule_ProvideApiSchemaFactory.create(release, gson, client),
                ReleaseAppModule_ProvideMenusApiSchemaFactory.create(release, gson, client)).get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void codeSentToThePhoneIsExchangedForAToken() {
        Result<ResponseModel> requested = await(cb -> api.requestAuthCode(PHONE, cb));
        assertTrue(requested.data.success());
        String code = server.lastCode(PHONE);
        assertTrue(code.matches("[0-9]{6}"));

        Result<AuthenticateCodeResponse> refused =
                await(cb -> api.verifyAuthCode(PHONE, code.equals("000000") ? "111111" : "000000", cb));
        assertNull(refused.data);
        assertEquals(422, refused.error.statusCode);

        Result<AuthenticateCodeResponse> verified = await(cb -> api.verifyAuthCode(PHONE, code, cb));
        AuthenticateCodeResponse login = verified.data;
        assertNotNull(login.token());
        assertEquals(3, Integer.parseInt(login.territory_id()));
        assertEquals("5021", login.user_id());

        token = login.token();
        phone = PHONE;
        MeResponse me = await(api::getProfile).data;
        assertEquals(PHONE, me.phoneNumber());
    }

    @Test
    public void authenticatedCallIsRefusedWithoutTheToken() {
        assertEquals(401, await(api::getProfile).error.statusCode);
        token = "tok_unknown";
        phone = PHONE;
        assertEquals(401, await(api::getProfile).error.statusCode);
    }

    private static final class Result<T> implements ResultCallback<T> {
        volatile boolean done;
        T data;
        ApiException error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onDataUnusable(String message) {
            error = new ApiException(message, -1);
            done = true;
        }

        @Override
        public void onError(ApiException apiException) {
            error = apiException;
            done = true;
        }
    }

    /** Runs the call and idles the main looper (where Retrofit delivers callbacks) until it answers. */
    private static <T> Result<T> await(Consumer<ResultCallback<T>> call) {
        Result<T> result = new Result<>();
        call.accept(result);
        long deadline = System.currentTimeMillis() + 10000;
        while (!result.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("no answer from the server", result.done);
        return result;
    }
}
