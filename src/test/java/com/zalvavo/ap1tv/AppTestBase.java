package com.zalvavo.ap1tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.sun.net.httpserver.HttpServer;
import com.zalvavo.ap1tv.UI.Login_Activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import server.ApiServer;

/**
 * Runs each test against a fresh stand-in server on a free port, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    protected ApiServer server;
    private HttpServer other;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("server.url", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("server.url");
        server.stop();
        if (other != null) {
            other.stop(0);
        }
    }

    /**
     * Points the app at a server that answers each request with the body given for the last
     * segment of its path, or with status 500 when none is given; returns the calls per segment.
     */
    protected Map<String, Integer> serve(Map<String, String> bodies) throws IOException {
        Map<String, Integer> calls = new ConcurrentHashMap<>();
        other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", ex -> {
            String name = ex.getRequestURI().getPath().replaceFirst(".*/", "");
            calls.merge(name, 1, Integer::sum);
            byte[] body = bodies.getOrDefault(name, "").getBytes("UTF-8");
            ex.sendResponseHeaders(body.length > 0 ? 200 : 500, body.length > 0 ? body.length : -1);
            ex.getResponseBody().write(body);
            ex.close();
        });
        other.start();
        System.setProperty("server.url", "http://127.0.0.1:" + other.getAddress().getPort());
        return calls;
    }

    /** Points the app at a port that takes connections and never answers; closing it fails them. */
    public static ServerSocket silentServer() throws IOException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        System.setProperty("server.url", "http://127.0.0.1:" + socket.getLocalPort());
        return socket;
    }

    /** Destroys a page's view and creates it again, keeping the fragment, as a pager does. */
    public static void rebuild(FragmentManager manager, Fragment page) {
        manager.beginTransaction().detach(page).commitNow();
        manager.beginTransaction().attach(page).commitNow();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Lets pending main-looper work and in-flight requests finish. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** Logs a seed user in through the stand-in and stores the keys with the login screen's code. */
    protected void logIn(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/contest-portal.example/api/login").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("email=" + URLEncoder.encode(email, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8")).getBytes("UTF-8"));
        JSONObject answer = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        Login_Activity.saveUser(RuntimeEnvironment.getApplication(), answer);
    }
}
