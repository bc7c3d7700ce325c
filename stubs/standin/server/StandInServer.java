/*
 * Stand-in for the app's servers and the video sites, which can't be had here. It replaces the app's
 * servers (http://203.0.113.10/cgi-bin/<cmd>, the EPG on :3553, /video/* on 203.0.113.10:8080 and
 * 203.0.113.11:8080) and the third-party video sites (nowtv.tvesou.com's program list; MGTV's video page,
 * pcweb.api.mgtv.com/player/video and disp.titan.mgtv.com). With the system property fungo.server set to
 * http://127.0.0.1:<port> every request of the app reaches this one server, which answers from data.json
 * (beside this file, on the class path) and the request. Tokens, balances, open rooms and the history of
 * closed lives live in memory for the life of the process. Only the JDK's HTTP server and Gson are used.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StandInServer {

    // errno values of refused cgi-bin commands (BaseEntity.errno; 0 is success)
    public static final int BAD_REQUEST = 1;
    public static final int UNKNOWN_USER = 1001;
    public static final int WRONG_PASSWORD = 1002;
    public static final int NOT_LOGGED_IN = 1003;
    public static final int NO_LIVE_PERMISSION = 1004;
    public static final int NO_SUCH_ROOM = 1005;
    public static final int NO_SUCH_GIFT = 1006;
    public static final int BALANCE_SHORT = 1007;
    public static final int NO_SUCH_ANCHOR = 1008;

    static class User {
        int uid;
        String username, password, nickname, head, netid, nettoken;
        int sex, auth, level, balance, total, fans, live_permit;
    }

    static class Room {
        int rid, uid, online, netroom, visits, seq;
        String title, location;
        boolean live;
        long start, end;
        Set<Integer> audience = new LinkedHashSet<>();
    }

    static class Data {
        int expire;
        JsonObject precheck;
        List<User> users;
        List<Room> rooms;
        JsonArray notices, gifts, streams;
        List<JsonObject> channels, vods;
    }

    static class Refused extends Exception {
        final int errno;

        Refused(int errno, String desc) {
            super(desc);
            this.errno = errno;
        }
    }

    static class Reply {
        final int status;
        final String type, body;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final Data data;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private int lastRid, lastNetroom, lastSeq;
    private HttpServer server;

    private StandInServer(Data data) {
        this.data = data;
        for (User u : data.users) {
            users.put(u.uid, u);
        }
        long now = System.currentTimeMillis();
        for (Room r : data.rooms) {
            r.seq = ++lastSeq;
            r.start = now;
            r.end = now;
            rooms.put(r.rid, r);
            lastRid = Math.max(lastRid, r.rid);
            lastNetroom = Math.max(lastNetroom, r.netroom);
        }
    }

    public static StandInServer start(int port) throws IOException {
        Data data;
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        StandInServer s = new StandInServer(data);
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Stand-in server on http://127.0.0.1:" + s.getPort()
                + " (run the app with -Dfungo.server=http://127.0.0.1:" + s.getPort() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(ex);
            }
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", e.toString());
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    private Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + getPort();
        }
        Map<String, String> query = decode(ex.getRequestURI().getRawQuery());
        String body = read(ex.getRequestBody());
        if (path.startsWith("/cgi-bin/")) {
            return json(200, cgi(path.substring("/cgi-bin/".length()), body, host));
        }
        switch (path) {
            case "/epg_tvnow_android_ids.php":
                return epg(query.get("ids"));
            case "/tv/program.php":
                return programs(query.get("tv_id"));
            case "/video/home":
                return json(200, ok(home(host)));
            case "/video/live/history":
                return json(200, ok(history(params(ex, body), host)));
            case "/video/vod/list":
                return json(200, ok(vodList(params(ex, body))));
            case "/player/video":
                return mgtvVideo(query.get("video_id"));
            case "/vod.do":
                return mgtvDispatch(query.get("vid"), query.get("def"), host);
            default:
                return page(path);
        }
    }

    // ---- POST /cgi-bin/<cmd>: body BaseRequestInfo {data, uid, token, ...}, reply BaseEntity {errno, desc, data}

    private JsonObject cgi(String cmd, String body, String host) {
        try {
            JsonObject req;
            try {
                req = new JsonParser().parse(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Refused(BAD_REQUEST, "bad request body");
            }
            JsonElement d = req.get("data");
            JsonObject p = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
            switch (cmd) {
                case "login":
                    return ok(login(p));
                case "get_live_rooms":
                    return ok(liveRooms(p, host));
                case "live_precheck":
                    permitted(user(req));
                    return ok(data.precheck);
                case "start_live":
                    return ok(startLive(permitted(user(req)), p, host));
                case "stop_live":
                    return ok(stopLive(user(req), p));
                case "join_room":
                    return ok(joinRoom(req, p, host));
                case "get_gift_items":
                    JsonObject items = new JsonObject();
                    items.add("gifts", data.gifts);
                    return ok(items);
                case "send_gift":
                    return ok(sendGift(user(req), p));
                default:
                    throw new Refused(BAD_REQUEST, "unknown command " + cmd);
            }
        } catch (Refused r) {
            JsonObject o = new JsonObject();
            o.addProperty("errno", r.errno);
            o.addProperty("desc", r.getMessage());
            return o;
        }
    }

    private static JsonObject ok(JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", 0);
        o.addProperty("desc", "ok");
        o.add("data", d);
        return o;
    }

    /** The user whose uid and token the request carries; refused when the token was not given to that uid. */
    private User user(JsonObject req) throws Refused {
        JsonElement token = req.get("token");
        Integer owner = token == null || token.isJsonNull() ? null : tokens.get(token.getAsString());
        if (owner == null || owner != intOf(req, "uid", 0)) {
            throw new Refused(NOT_LOGGED_IN, "not logged in");
        }
        return users.get(owner);
    }

    private static User permitted(User u) throws Refused {
        if (u.live_permit == 0) {
            throw new Refused(NO_LIVE_PERMISSION, "no live permission");
        }
        return u;
    }

    private JsonObject login(JsonObject p) throws Refused {
        String name = strOf(p, "username");
        String password = strOf(p, "password");
        User u = null;
        for (User each : users.values()) {
            if (each.username.equals(name)) {
                u = each;
            }
        }
        if (u == null) {
            throw new Refused(UNKNOWN_USER, "unknown user");
        }
        if (!u.password.equalsIgnoreCase(password)) {
            throw new Refused(WRONG_PASSWORD, "wrong password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("token", token);
        o.addProperty("expire", data.expire);
        o.addProperty("netid", u.netid);
        o.addProperty("nettoken", u.nettoken);
        o.addProperty("nickname", u.nickname);
        o.addProperty("head", u.head);
        o.addProperty("auth", u.auth);
        o.addProperty("balance", u.balance);
        return o;
    }

    private JsonObject liveRooms(JsonObject p, String host) {
        int minseq = intOf(p, "minseq", 0);
        JsonArray list = new JsonArray();
        for (Room r : openRooms()) {
            if (r.seq > minseq) {
                User a = users.get(r.uid);
                JsonObject o = new JsonObject();
                o.addProperty("rid", r.rid);
                o.addProperty("uid", a.uid);
                o.addProperty("nickname", a.nickname);
                o.addProperty("head", a.head);
                o.addProperty("sex", a.sex);
                o.addProperty("auth", a.auth);
                o.addProperty("title", r.title);
                o.addProperty("location", r.location);
                o.addProperty("seq", r.seq);
                o.addProperty("online", online(r));
                pull(o, r, host);
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("rooms", list);
        o.addProperty("hasmore", 0);
        return o;
    }

    private JsonObject startLive(User u, JsonObject p, String host) {
        for (Room r : new ArrayList<>(rooms.values())) {
            if (r.live && r.uid == u.uid) {
                close(r);
            }
        }
        Room r = new Room();
        r.rid = ++lastRid;
        r.uid = u.uid;
        r.title = strOf(p, "title");
        r.location = strOf(p, "location");
        r.netroom = ++lastNetroom;
        r.live = true;
        r.seq = ++lastSeq;
        r.start = System.currentTimeMillis();
        rooms.put(r.rid, r);
        JsonObject o = new JsonObject();
        o.addProperty("rid", r.rid);
        o.addProperty("stream", stream(r));
        o.addProperty("fms", fms(host));
        o.addProperty("address", fms(host) + stream(r));
        pull(o, r, host);
        o.addProperty("netroom", r.netroom);
        o.addProperty("live_permit", u.live_permit);
        o.addProperty("level", u.level);
        o.addProperty("total", u.total);
        return o;
    }

    private JsonObject stopLive(User u, JsonObject p) throws Refused {
        Room r = rooms.get(intOf(p, "rid", 0));
        if (r == null || !r.live || r.uid != u.uid) {
            throw new Refused(NO_SUCH_ROOM, "no such live room");
        }
        close(r);
        JsonObject o = new JsonObject();
        o.addProperty("duration", (int) ((r.end - r.start) / 1000));
        o.addProperty("total", u.total);
        o.addProperty("fans", u.fans);
        return o;
    }

    private void close(Room r) {
        r.live = false;
        r.end = System.currentTimeMillis();
        r.seq = ++lastSeq;
        r.audience.clear();
    }

    private JsonObject joinRoom(JsonObject req, JsonObject p, String host) throws Refused {
        Room r = rooms.get(intOf(p, "rid", 0));
        if (r == null || !r.live) {
            throw new Refused(NO_SUCH_ROOM, "the room is closed or unknown");
        }
        User viewer;
        try {
            viewer = user(req);
        } catch (Refused notLoggedIn) {
            viewer = null;
        }
        if (viewer != null && viewer.uid != r.uid) {
            r.audience.add(viewer.uid);
        }
        r.visits++;
        User a = users.get(r.uid);
        JsonObject anchor = new JsonObject();
        anchor.addProperty("uid", a.uid);
        anchor.addProperty("head", a.head);
        anchor.addProperty("nickname", a.nickname);
        anchor.addProperty("tnetid", a.netid);
        anchor.addProperty("auth", a.auth);
        anchor.addProperty("hasfollow", 0);
        JsonArray audience = new JsonArray();
        for (int uid : r.audience) {
            User v = users.get(uid);
            JsonObject o = new JsonObject();
            o.addProperty("uid", v.uid);
            o.addProperty("head", v.head);
            o.addProperty("level", v.level);
            audience.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("anchor", anchor);
        o.addProperty("netroom", r.netroom);
        o.addProperty("online", online(r));
        o.addProperty("total", a.total);
        o.addProperty("address", fms(host) + stream(r));
        pull(o, r, host);
        o.add("notices", data.notices);
        o.add("audience", audience);
        return o;
    }

    private JsonObject sendGift(User u, JsonObject p) throws Refused {
        JsonObject gift = null;
        for (JsonElement g : data.gifts) {
            if (g.getAsJsonObject().get("gid").getAsInt() == intOf(p, "gid", 0)) {
                gift = g.getAsJsonObject();
            }
        }
        if (gift == null) {
            throw new Refused(NO_SUCH_GIFT, "unknown gift");
        }
        User anchor = users.get(intOf(p, "tuid", 0));
        if (anchor == null) {
            throw new Refused(NO_SUCH_ANCHOR, "unknown anchor");
        }
        int cnt = intOf(p, "cnt", 1);
        if (cnt < 1) {
            throw new Refused(BAD_REQUEST, "bad count");
        }
        int cost = gift.get("price").getAsInt() * cnt;
        if (u.balance < cost) {
            throw new Refused(BALANCE_SHORT, "balance too low");
        }
        u.balance -= cost;
        anchor.total += cost;
        JsonObject o = new JsonObject();
        o.addProperty("balance", u.balance);
        o.addProperty("total", anchor.total);
        o.addProperty("cnt", cnt);
        o.addProperty("level", u.level);
        return o;
    }

    private List<Room> openRooms() {
        List<Room> open = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (r.live) {
                open.add(r);
            }
        }
        open.sort(Comparator.comparingInt(this::online).reversed());
        return open;
    }

    /** Closed lives, newest first. */
    private List<Room> closedRooms() {
        List<Room> closed = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (!r.live) {
                closed.add(r);
            }
        }
        closed.sort(Comparator.comparingInt((Room r) -> r.seq).reversed());
        return closed;
    }

    private int online(Room r) {
        return r.online + r.audience.size();
    }

    private static String stream(Room r) {
        return "fungo_" + r.uid + "_" + r.rid;
    }

    private static String fms(String host) {
        return "rtmp://" + host + "/live/";
    }

    /** The pull addresses of a room. */
    private static void pull(JsonObject o, Room r, String host) {
        o.addProperty("rtmp", fms(host) + stream(r));
        o.addProperty("flv", "http://" + host + "/live/" + stream(r) + ".flv");
        o.addProperty("hls", "http://" + host + "/live/" + stream(r) + "/index.m3u8");
        o.addProperty("stream_id", stream(r));
        o.addProperty("pull_stream", stream(r));
        o.addProperty("pull_uid", r.uid);
    }

    private static String recording(Room r, String host) {
        return "http://" + host + "/record/" + stream(r) + ".mp4";
    }

    // ---- /video/*: {errno, desc, data}

    /** Lives (open ones "live", closed ones "stop" with their recording) and every vod. */
    private JsonObject home(String host) {
        JsonArray live = new JsonArray();
        List<Room> all = openRooms();
        all.addAll(closedRooms());
        for (Room r : all) {
            User a = users.get(r.uid);
            JsonObject o = new JsonObject();
            o.addProperty("id", r.rid);
            o.addProperty("uid", a.uid);
            o.addProperty("nickname", a.nickname);
            o.addProperty("title", r.title);
            o.addProperty("headUrl", a.head);
            o.addProperty("posterUrl", a.head);
            o.addProperty("visitCnt", r.visits);
            o.addProperty("live_direction", 0);
            if (r.live) {
                o.addProperty("liveStatus", "live");
                o.addProperty("online", online(r));
                pull(o, r, host);
            } else {
                o.addProperty("liveStatus", "stop");
                o.addProperty("vodUrl", recording(r, host));
            }
            live.add(o);
        }
        JsonArray vod = new JsonArray();
        for (JsonObject v : data.vods) {
            vod.add(v);
        }
        JsonObject o = new JsonObject();
        o.add("live", live);
        o.add("vod", vod);
        return o;
    }

    /** {minseq}: the closed lives after minseq, newest first. */
    private JsonObject history(JsonObject p, String host) {
        int minseq = intOf(p, "minseq", 0);
        int maxseq = minseq;
        JsonArray list = new JsonArray();
        for (Room r : closedRooms()) {
            if (r.seq > minseq) {
                User a = users.get(r.uid);
                JsonObject o = new JsonObject();
                o.addProperty("id", r.rid);
                o.addProperty("uid", a.uid);
                o.addProperty("vodUrl", recording(r, host));
                o.addProperty("title", r.title);
                o.addProperty("headUrl", a.head);
                o.addProperty("nickname", a.nickname);
                o.addProperty("visitCount", r.visits);
                o.addProperty("direction", 0);
                list.add(o);
                maxseq = Math.max(maxseq, r.seq);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("maxseq", maxseq);
        o.add("list", list);
        return o;
    }

    /** {minseq, category}: that category's vods with an id after minseq. */
    private JsonObject vodList(JsonObject p) {
        int minseq = intOf(p, "minseq", 0);
        String category = strOf(p, "category");
        int maxseq = minseq;
        JsonArray list = new JsonArray();
        for (JsonObject v : data.vods) {
            int id = v.get("id").getAsInt();
            if (v.get("category").getAsString().equals(category) && id > minseq) {
                list.add(v);
                maxseq = Math.max(maxseq, id);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("maxseq", maxseq);
        o.add("list", list);
        return o;
    }

    // ---- EPG and program list

    private JsonObject channel(String id) {
        for (JsonObject c : data.channels) {
            if (c.get("tv_id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The channels with those ids, with the program on now, as a JSON array wrapped the way VideoModel unwraps it. */
    private Reply epg(String ids) {
        JsonArray list = new JsonArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject c = channel(id);
            if (c != null) {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, JsonElement> e : c.entrySet()) {
                    if (!e.getKey().equals("programs")) {
                        o.add(e.getKey(), e.getValue());
                    }
                }
                int now = LocalTime.now().toSecondOfDay() / 60;
                for (JsonElement pe : c.getAsJsonArray("programs")) {
                    JsonObject pr = pe.getAsJsonObject();
                    int start = minutes(pr.get("start_time").getAsString());
                    int end = minutes(pr.get("end_time").getAsString());
                    if (start <= now && now < end) {
                        o.add("epg_title", pr.get("epg_title"));
                        o.add("start_time", pr.get("start_time"));
                        o.add("end_time", pr.get("end_time"));
                        o.addProperty("percent", (now - start) * 100 / (end - start));
                    }
                }
                list.add(o);
            }
        }
        if (list.size() == 0) {
            return new Reply(404, "text/plain", "unknown channel");
        }
        String b64 = Base64.getEncoder().encodeToString(list.toString().getBytes(StandardCharsets.UTF_8));
        // two characters before, one more at index 22 of the text
        return new Reply(200, "text/plain", "zd" + b64.substring(0, 20) + "x" + b64.substring(20));
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private Reply programs(String tvId) {
        JsonObject c = channel(tvId);
        if (c == null) {
            return new Reply(404, "text/plain", "unknown channel");
        }
        return new Reply(200, "application/json", c.getAsJsonArray("programs").toString());
    }

    // ---- MGTV: page (holds "vid: <id>,"), /player/video?video_id=<id> (streams), <stream url> ({info: playable URL})

    private JsonObject vod(String id) {
        for (JsonObject v : data.vods) {
            if (v.get("id").getAsString().equals(id)) {
                return v;
            }
        }
        return null;
    }

    private Reply page(String path) {
        for (JsonObject v : data.vods) {
            if (URI.create(v.get("pageUrl").getAsString()).getPath().equals(path)) {
                return new Reply(200, "text/html", "<!DOCTYPE html><html><head><title>"
                        + v.get("title").getAsString() + "</title></head><body><script>window.VIDEOINFO = {vid: "
                        + v.get("id").getAsString() + ", cid: \"" + v.get("category").getAsString()
                        + "\"};</script></body></html>");
            }
        }
        return new Reply(404, "text/plain", "not found");
    }

    private Reply mgtvVideo(String videoId) {
        JsonObject v = vod(videoId);
        JsonObject o = new JsonObject();
        if (v == null) {
            o.addProperty("code", 404);
            o.addProperty("msg", "unknown video");
            return json(404, o);
        }
        JsonObject info = new JsonObject();
        info.addProperty("video_id", v.get("id").getAsString());
        info.add("title", v.get("title"));
        info.add("thumb", v.get("posterUrl"));
        JsonArray streams = new JsonArray();
        for (JsonElement se : data.streams) {
            JsonObject s = se.getAsJsonObject();
            JsonObject st = new JsonObject();
            st.add("name", s.get("name"));
            st.add("scale", s.get("scale"));
            st.addProperty("url", "/vod.do?vid=" + videoId + "&def=" + s.get("def").getAsString());
            st.add("vip", s.get("vip"));
            streams.add(st);
        }
        JsonArray domains = new JsonArray();
        domains.add("http://disp.titan.mgtv.com");
        JsonObject d = new JsonObject();
        d.add("info", info);
        d.add("stream", streams);
        d.add("stream_domain", domains);
        o.addProperty("code", 200);
        o.addProperty("msg", "");
        o.add("data", d);
        return json(200, o);
    }

    private Reply mgtvDispatch(String vid, String def, String host) {
        boolean known = false;
        for (JsonElement s : data.streams) {
            known |= s.getAsJsonObject().get("def").getAsString().equals(def);
        }
        JsonObject o = new JsonObject();
        if (vod(vid) == null || !known) {
            o.addProperty("status", "failed");
            return json(404, o);
        }
        o.addProperty("status", "ok");
        o.addProperty("info", "http://" + host + "/media/" + vid + "_" + def + ".mp4");
        return json(200, o);
    }

    // ---- plumbing

    private static Reply json(int status, JsonObject o) {
        return new Reply(status, "application/json", o.toString());
    }

    /** The parameters of a POST: a JSON body, else a form body. */
    private static JsonObject params(HttpExchange ex, String body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            JsonElement e = new JsonParser().parse(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : decode(body).entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    private static Map<String, String> decode(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        try {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A number or a numeric string. */
    private static int intOf(JsonObject o, String key, int missing) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? missing : e.getAsInt();
    }

    private static String strOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
