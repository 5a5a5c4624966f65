/*
 * Runs the app's RoxService against a loopback HTTP server that answers every path with the same
 * configuration document, whose signature is wrong. It checks that the app's flags are registered
 * with their defaults and stay off after the SDK refuses the document. setUp clears the SDK's
 * statics, starts the server on a free port and points the SDK at it through a system property;
 * tearDown undoes these in reverse. The refusal is seen through the log that Robolectric captures
 * under the SDK's tag, polled until a deadline. Every request path the server receives is
 * recorded, for use in the failure messages.
 */
package com.pelbetra.base.utils;

import com.sun.net.httpserver.HttpServer;

import io.rollout.android.Rox;
import io.rollout.client.FetcherError;
import io.rollout.configuration.ConfigurationFactory;
import io.rollout.flags.BaseVariant;
import io.rollout.networking.URLBuilder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Joins the feature-flag SDK the way ApplicationPresenter.initRollout does, against a local
 * configuration server that serves a document turning the app's flags on under a wrong signature.
 */
@RunWith(RobolectricTestRunner.class)
public class RoxServiceTest {

    private static final String NAMESPACE = "android";
    private static final String ROLLOUT_TAG = "io.rollout";
    /**
     * The longest wait for the background fetch to log its rejection. awaitSignatureRejection
     * polls every 50 ms until then.
     */
    private static final long FETCH_DEADLINE_MS = 20000;

    private HttpServer server;
    /**
     * Appended to from the server's handler thread while the test thread reads it, hence a
     * thread-safe list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        RolloutState.reset();

        // Port 0 lets the system pick a free port, read back through getAddress. A backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Encoded once and served unchanged. The length given to sendResponseHeaders is the byte
        // count, not the character count.
        final byte[] document = wronglySignedConfiguration().getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, document.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(document);
            }
        });
        server.start();
        // The rejection message is later required to name this same address, which ties the
        // refusal to this server.
        System.setProperty(URLBuilder.SERVER_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(URLBuilder.SERVER_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
        RolloutState.reset();
    }

    @Test
    public void flagsKeepDefaultsWhenFetchedConfigurationIsWronglySigned() throws Exception {
        RoxService roxService = RoxService.getInstance();
        RolloutContainer container = new RolloutContainer();
        // register comes before setup, so the container's flags exist when the SDK starts.
        roxService.register(NAMESPACE, container);
        roxService.setup(RuntimeEnvironment.getApplication());

        // (1) the app's flags are registered under its namespace and read with their defaults
        assertSame(container, roxService.getFlags());
        Collection<BaseVariant> flags = Rox.getFlags();
        assertNotNull("Rox setup stopped early: no rox.apiKey in the manifest?", flags);
        List<String> names = new ArrayList<>();
        for (BaseVariant flag : flags) {
            names.add(flag.getName());
        }
        // Flag names carry the namespace as a prefix, so the container's flags appear as
        // android.reactions and android.membershipV2.
        assertTrue(names.toString(), names.containsAll(Arrays.asList("android.reactions", "android.membershipV2")));
        // Read before waiting for the fetch, so these are the defaults the flags start with.
        assertFalse(container.reactions.isEnabled());
        assertFalse(container.membershipV2.isEnabled());

        // (2) the fetched document is refused by the signature check and the flags stay off
        ShadowLog.LogItem rejection = awaitSignatureRejection();
        assertFalse("the configuration server was never asked", requests.isEmpty());
        // Requiring this server's URL in the message rules out a rejection that came from any
        // other fetch.
        assertTrue(rejection.msg, rejection.msg.contains("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        assertFalse(roxService.getFlags().reactions.isEnabled());
        assertFalse(roxService.getFlags().membershipV2.isEnabled());
    }

    /**
     * The fetch handler's onError logs a refused configuration under the SDK's tag, with the
     * exception ConfigurationFactory threw for it.
     */
    private ShadowLog.LogItem awaitSignatureRejection() throws InterruptedException {
        // Each pass rescans every captured log item, so a rejection logged before the first pass
        // is still found.
        long deadline = System.currentTimeMillis() + FETCH_DEADLINE_MS;
        while (System.currentTimeMillis() < deadline) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ROLLOUT_TAG)) {
                if (item.msg.startsWith("Failed to get configuration from: ")
                        && item.throwable instanceof ConfigurationFactory.ConfigurationException) {
                    // A refused configuration with any other FetcherError fails the test here
                    // instead of being skipped.
                    assertEquals(FetcherError.SignatureVerificationError,
                            ((ConfigurationFactory.ConfigurationException) item.throwable).getFetcherError());
                    return item;
                }
            }
            Thread.sleep(50);
        }
        fail("no signature rejection logged within " + FETCH_DEADLINE_MS + " ms; requests " + requests
                + ", log " + ShadowLog.getLogsForTag(ROLLOUT_TAG));
        // Never reached, because fail always throws, but the method still needs a return
        // statement.
        return null;
    }

    /**
     * A document for this app in which one experiment turns both flags on, signed with bytes
     * that are not a signature of it.
     */
    private static String wronglySignedConfiguration() throws Exception {
        // If the document were accepted, this experiment's always-true condition would turn both
        // flags on. That is why flags left off prove the refusal took effect.
        JSONObject experiment = new JSONObject()
                .put("_id", "experiment-1")
                .put("name", "community features")
                .put("archived", false)
                .put("labels", new JSONArray())
                .put("deploymentConfiguration", new JSONObject().put("condition", "\"true\""))
                .put("featureFlags", new JSONArray()
                        .put(new JSONObject().put("name", "android.reactions"))
                        .put(new JSONObject().put("name", "android.membershipV2")));
        // data goes into the envelope as a serialized string, next to the signature_v0 field.
        JSONObject data = new JSONObject()
                .put("application", "community-app")
                .put("signed_date", "2030-01-01T00:00:00Z")
                .put("experiments", new JSONArray().put(experiment))
                .put("targetGroups", new JSONArray())
                .put("remoteVariables", new JSONArray());
        byte[] signature = new byte[256];
        Arrays.fill(signature, (byte) 1);
        return new JSONObject()
                .put("data", data.toString())
                .put("signature_v0", Base64.getEncoder().encodeToString(signature))
                .toString();
    }
}
