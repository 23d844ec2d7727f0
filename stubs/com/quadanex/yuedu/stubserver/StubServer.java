// Stand-in for the app's own server (the HTTP API behind model.remote.BookApi), on 127.0.0.1.
// It serves every BookApi call that a screen makes from data.json beside this file (works with
// chapters, columns, book lists, categories, carousel, hot keywords, users, score logs) plus what
// earlier calls wrote (shelves, read logs, tokens), and draws the images under /img/ as
// small one-colour PNGs. Every call but the server login needs a live access token
// ("Authorization: Bearer ..."; a missing, unknown or expired one gets HTTP 401), and the user's
// calls, and a paid chapter's text or pages, need the User-Token that login gave (HTTP 403
// without one). Logins: type "1" takes the one-key token "jv-" + mobile, "2" the mobile, "3"/"4"
// (QQ/WeChat) the openid with the token "um-" + openid; a third-party user without a phone gets
// error_code 1 and a token to send back with the phone to bind.
package com.quadanex.yuedu.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StubServer {
    private static final long TOKEN_LIFETIME_MS = 2 * 60 * 60 * 1000L;

    private final HttpServer http;
    private final JsonObject data;
    private final Map<Integer, JsonObject> works = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> chapters = new HashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, JsonObject> userTokens = new HashMap<>();
    private final Map<String, JsonObject> pendingBinds = new HashMap<>();
    /** Per user id: works id -> shelf entry (id, works_id), and works id -> read log entry. */
    private final Map<Integer, LinkedHashMap<Integer, JsonObject>> shelves = new HashMap<>();
    private final Map<Integer, LinkedHashMap<Integer, JsonObject>> readLogs = new HashMap<>();
    private final Map<String, Integer> rotations = new HashMap<>();
    private int nextId = 1000;

    private StubServer(int port) throws IOException {
        data = JsonParser.parseString(readData()).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("works")) {
            JsonObject w = e.getAsJsonObject();
            int words = 0;
            int num = 0;
            for (JsonElement c : w.getAsJsonArray("chapters")) {
                JsonObject chapter = c.getAsJsonObject();
                chapter.addProperty("works_id", w.get("id").getAsInt());
                chapter.addProperty("chapter_num", ++num);
                chapters.put(chapter.get("id").getAsInt(), chapter);
                words += chapter.has("content") ? chapter.get("content").getAsString().length() : 0;
            }
            w.addProperty("works_id", w.get("id").getAsInt());
            w.addProperty("w_count", words);
            w.addProperty("chapter_count", num);
            works.put(w.get("id").getAsInt(), w);
        }
        // One dispatcher thread answers every request, so the state needs no locking.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0 = a free one) that runs until the JVM ends; returns its port. */
    public static int start(int port) throws IOException {
        return new StubServer(port).http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** data.json from the class path, else from the source tree under the working directory. */
    private static String readData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get("stubs/com/quadanex/yuedu/stubserver/data.json")),
                StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        byte[] out;
        if (path.startsWith("/img/")) {
            out = png(path);
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) q.putAll(params(body));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Long expiry = auth == null ? null : accessTokens.get(auth.replaceFirst("^Bearer ", ""));
            String userToken = ex.getRequestHeaders().getFirst("User-Token");
            JsonObject user = userToken == null ? null : userTokens.get(userToken);
            JsonObject answer;
            if (!path.equals("/api/auth/login") && (expiry == null || expiry < System.currentTimeMillis())) {
                status = 401;
                answer = envelope(401, "Unauthorized", null);
            } else if (user == null && (path.matches("/api/(works/(collect|cancel)|user/(shelf|info|score_log|jg_bind)|readlog.*|feedback)")
                    || paidChapter(path, q))) {
                status = 403;
                answer = envelope(403, "请先登录", null);
            } else {
                try {
                    answer = answer(path, q, body, user, userToken);
                    if (answer == null) {
                        status = 404;
                        answer = envelope(404, "Not found", null);
                    }
                } catch (RuntimeException e) {
                    status = 400;
                    answer = envelope(400, "Bad request: " + e, null);
                }
            }
            out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, Map<String, String> q, String body, JsonObject user, String userToken) {
        switch (path) {
            case "/api/auth/login": {
                JsonObject account = data.getAsJsonObject("server_account");
                if (!account.get("username").getAsString().equals(q.get("username"))
                        || !account.get("password").getAsString().equals(q.get("password"))) {
                    return envelope(1, "账号或密码错误", null);
                }
                String token = "at-" + UUID.randomUUID();
                accessTokens.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_MS);
                JsonObject answer = envelope(0, "ok", null);
                answer.addProperty("access_token", token);
                return answer;
            }
            case "/api/works/column": {
                JsonArray result = new JsonArray();
                for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
                    JsonObject req = e.getAsJsonObject();
                    String id = req.get("column_id").getAsString();
                    JsonObject column = data.getAsJsonObject("columns").getAsJsonObject(id);
                    List<JsonObject> all = new ArrayList<>();
                    if (column != null) {
                        for (JsonElement w : column.getAsJsonArray("works")) all.add(works.get(w.getAsInt()));
                    }
                    int limit = req.get("limit").getAsInt();
                    JsonArray list;
                    if (req.get("type").getAsInt() == 1) {
                        list = batch(id, all, limit);
                    } else {
                        list = page(all, req.get("page").getAsInt(), limit);
                    }
                    JsonObject out = new JsonObject();
                    out.addProperty("column_id", id);
                    out.addProperty("client_name", column == null ? "" : column.get("name").getAsString());
                    out.add("works_list", list);
                    result.add(out);
                }
                return envelope(0, "ok", result);
            }
            case "/api/works/similar":
                return envelope(0, "ok", batch("similar " + q.get("class_id"),
                        filter(w -> str(w, "class_id").equals(q.get("class_id"))), 6));
            case "/api/works/detail": {
                JsonObject w = works.get(integer(q, "id"));
                if (w == null) return envelope(1, "作品不存在", null);
                JsonObject detail = card(w);
                detail.addProperty("is_collect", user != null && shelf(user).containsKey(integer(q, "id")) ? 1 : 0);
                return envelope(0, "ok", detail);
            }
            case "/api/works/chapters": {
                JsonObject w = works.get(integer(q, "works_id"));
                if (w == null) return envelope(1, "作品不存在", null);
                JsonArray list = new JsonArray();
                for (JsonElement c : w.getAsJsonArray("chapters")) {
                    JsonObject item = c.getAsJsonObject().deepCopy();
                    item.remove("content");
                    item.remove("pages");
                    list.add(item);
                }
                return envelope(0, "ok", list);
            }
            case "/api/comic/chapter": {
                JsonObject c = chapters.get(integer(q, "chapter_id"));
                if (c == null || !c.has("pages")) return envelope(1, "章节不存在", null);
                JsonArray img = new JsonArray();
                for (int i = 1; i <= c.get("pages").getAsInt(); i++) {
                    JsonObject page = new JsonObject();
                    page.addProperty("chapter_id", c.get("id").getAsInt());
                    page.addProperty("chapter_title", c.get("title").getAsString());
                    page.addProperty("sort", i);
                    page.addProperty("img_path", "/img/page-" + c.get("id").getAsInt() + "-" + i + ".png");
                    img.add(page);
                }
                JsonObject comics = new JsonObject();
                comics.addProperty("id", c.get("id").getAsInt());
                comics.addProperty("chapter_num", c.get("chapter_num").getAsInt());
                comics.add("img", img);
                return envelope(0, "ok", comics);
            }
            case "/api/novel/chapter": {
                JsonObject c = chapters.get(integer(q, "chapter_id"));
                if (c == null || !c.has("content")) return envelope(1, "章节不存在", null);
                JsonObject info = new JsonObject();
                info.add("title", c.get("title"));
                info.add("content", c.get("content"));
                return envelope(0, "ok", info);
            }
            case "/api/search/hot": {
                JsonArray keywords = new JsonArray();
                for (JsonElement k : data.getAsJsonArray("hot_keywords")) {
                    JsonObject item = new JsonObject();
                    item.add("keywords", k);
                    keywords.add(item);
                }
                return listResult("keywords", keywords);
            }
            case "/api/search/works": {
                String keyword = q.getOrDefault("keyword", "").trim();
                return listResult("list", page(filter(w -> !keyword.isEmpty()
                        && (str(w, "works_name").contains(keyword) || str(w, "author").contains(keyword))), 1, 20));
            }
            case "/api/carousel": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("carousel")) {
                    if (e.getAsJsonObject().get("page").getAsInt() == integer(q, "page")) list.add(e);
                }
                return listResult("list", list);
            }
            case "/api/booklist": {
                List<JsonObject> lists = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("book_lists")) {
                    if (e.getAsJsonObject().get("type").getAsInt() == integer(q, "type")) lists.add(e.getAsJsonObject());
                }
                return listResult("books", page(lists, integer(q, "page"), integer(q, "page_size")));
            }
            case "/api/app/class": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("classes")) {
                    JsonObject c = e.getAsJsonObject();
                    int sex = c.get("sex").getAsInt();
                    // the app reads any sex but 1 (male) as 2 (female), 0 (not chosen) included
                    int asked = integer(q, "sex") == 1 ? 1 : 2;
                    if (str(c, "types").equals(q.get("types")) && (sex == 0 || sex == asked)) list.add(c);
                }
                return envelope(0, "ok", list);
            }
            case "/api/class/works": {
                String typeId = q.get("type_id");
                return listResult("works", page(filter(w -> ("," + str(w, "pids") + ",").contains("," + typeId + ",")),
                        integer(q, "page"), integer(q, "page_size")));
            }
            case "/api/app/novels":
                return envelope(0, "ok", !filter(w -> str(w, "types").equals("0")).isEmpty());
            case "/api/user/login":
                return login(JsonParser.parseString(body).getAsJsonObject());
            case "/api/user/info":
                return envelope(0, "ok", profile(user, userToken));
            case "/api/user/jg_bind":
                return envelope(0, "ok", null);
            case "/api/works/collect": {
                int worksId = integer(q, "works_id");
                if (!works.containsKey(worksId)) return envelope(1, "作品不存在", null);
                if (integer(q, "is_subscribe") == 1) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", nextId++);
                    entry.addProperty("works_id", worksId);
                    shelf(user).putIfAbsent(worksId, entry);
                } else {
                    shelf(user).remove(worksId);
                }
                return envelope(0, "ok", null);
            }
            case "/api/works/cancel":
                for (JsonElement id : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("id")) {
                    shelf(user).remove(id.getAsInt());
                }
                return envelope(0, "ok", null);
            case "/api/user/shelf": {
                List<JsonObject> books = new ArrayList<>();
                for (JsonObject entry : shelf(user).values()) {
                    int worksId = entry.get("works_id").getAsInt();
                    JsonObject book = card(works.get(worksId));
                    book.add("id", entry.get("id"));
                    book.add("user_id", user.get("id"));
                    JsonObject read = readLog(user).get(worksId);
                    book.addProperty("chapter_title", read == null ? "" : str(chapters.get(read.get("chapter_id").getAsInt()), "title"));
                    books.add(0, book);
                }
                return listResult("books", page(books, integer(q, "page"), integer(q, "page_size")));
            }
            case "/api/readlog/create": {
                JsonObject c = chapters.get(integer(q, "chapter_id"));
                if (c == null || c.get("works_id").getAsInt() != integer(q, "works_id")) return envelope(1, "章节不存在", null);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", nextId++);
                entry.addProperty("chapter_id", c.get("id").getAsInt());
                entry.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                readLog(user).remove(integer(q, "works_id"));
                readLog(user).put(integer(q, "works_id"), entry);
                return envelope(0, "ok", null);
            }
            case "/api/readlog/clear":
                readLog(user).clear();
                return envelope(0, "ok", null);
            case "/api/readlog": {
                List<JsonObject> logs = new ArrayList<>();
                for (Map.Entry<Integer, JsonObject> e : readLog(user).entrySet()) {
                    JsonObject shelved = shelf(user).get(e.getKey());
                    JsonObject item = card(works.get(e.getKey()));
                    for (Map.Entry<String, JsonElement> field : e.getValue().entrySet()) item.add(field.getKey(), field.getValue());
                    item.add("user_id", user.get("id"));
                    item.add("chapter_title", chapters.get(e.getValue().get("chapter_id").getAsInt()).get("title"));
                    item.addProperty("collect_id", shelved == null ? 0 : shelved.get("id").getAsInt());
                    logs.add(0, item);
                }
                int perPage = integer(q, "page_size");
                JsonObject result = new JsonObject();
                result.addProperty("current_page", integer(q, "page"));
                result.addProperty("per_page", perPage);
                result.addProperty("total", logs.size());
                result.addProperty("last_page", perPage > 0 ? Math.max(1, (logs.size() + perPage - 1) / perPage) : 1);
                result.add("data", page(logs, integer(q, "page"), perPage));
                return envelope(0, "ok", result);
            }
            case "/api/user/score_log": {
                List<JsonObject> logs = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("score_log")) {
                    JsonObject log = e.getAsJsonObject();
                    if (log.get("user_id").equals(user.get("id")) && str(log, "status").equals(q.get("status"))) logs.add(0, log);
                }
                return listResult("list", page(logs, integer(q, "page"), integer(q, "page_size")));
            }
            case "/api/feedback": {
                if (q.getOrDefault("content", "").trim().isEmpty()) return envelope(1, "请填写内容", null);
                return envelope(0, "ok", null);
            }
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject req) {
        String type = str(req, "type");
        String token = str(req, "loginToken");
        String mobile = str(req, "mobile");
        String openid = str(req, "openid");
        JsonObject user;
        if (type.equals("1") && token.startsWith("jv-")) {
            user = userByMobile(token.substring(3));
        } else if (type.equals("2") && !mobile.isEmpty()) {
            user = userByMobile(mobile);
        } else if ((type.equals("3") || type.equals("4")) && !openid.isEmpty()) {
            if (!token.equals("um-" + openid)) return envelope(2, "授权校验失败", null);
            user = null;
            for (JsonElement u : data.getAsJsonArray("users")) {
                for (JsonElement t : u.getAsJsonObject().getAsJsonArray("thirdpart_list")) {
                    if (str(t.getAsJsonObject(), "type").equals(type) && str(t.getAsJsonObject(), "openid").equals(openid)) {
                        user = u.getAsJsonObject();
                    }
                }
            }
            if (user == null) {
                String bind = "bind-" + UUID.randomUUID();
                JsonObject third = new JsonObject();
                third.addProperty("type", type);
                third.addProperty("openid", openid);
                third.addProperty("nick_name", (type.equals("4") ? "微信" : "QQ") + "用户" + openid.substring(Math.max(0, openid.length() - 4)));
                third.addProperty("avatar", "");
                pendingBinds.put(bind, third);
                JsonObject result = new JsonObject();
                result.addProperty("token", bind);
                return envelope(1, "请绑定手机号", result);
            }
        } else if (pendingBinds.containsKey(token) && !mobile.isEmpty()) {
            user = userByMobile(mobile);
            user.getAsJsonArray("thirdpart_list").add(pendingBinds.remove(token));
        } else {
            return envelope(2, "登录校验失败", null);
        }
        String userToken = "ut-" + UUID.randomUUID();
        userTokens.put(userToken, user);
        JsonObject result = new JsonObject();
        result.add("user_info", profile(user, null));
        result.add("user_data", profile(user, userToken));
        result.addProperty("token", userToken);
        return envelope(0, "ok", result);
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (str(u.getAsJsonObject(), "mobile").equals(mobile)) return u.getAsJsonObject();
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("nick", "");
        user.addProperty("mobile", mobile);
        user.addProperty("head_img_url", "");
        user.addProperty("score", 0);
        user.add("thirdpart_list", new JsonArray());
        data.getAsJsonArray("users").add(user);
        return user;
    }

    /** The user as UserInfo, with the user token when one is given; openids stay here. */
    private static JsonObject profile(JsonObject user, String userToken) {
        JsonObject out = user.deepCopy();
        for (JsonElement t : out.getAsJsonArray("thirdpart_list")) t.getAsJsonObject().remove("openid");
        if (userToken != null) out.addProperty("user_token", userToken);
        return out;
    }

    private LinkedHashMap<Integer, JsonObject> shelf(JsonObject user) {
        return shelves.computeIfAbsent(user.get("id").getAsInt(), k -> new LinkedHashMap<>());
    }

    private LinkedHashMap<Integer, JsonObject> readLog(JsonObject user) {
        return readLogs.computeIfAbsent(user.get("id").getAsInt(), k -> new LinkedHashMap<>());
    }

    /** A work as list item and detail (WorkItem, WorkInfo, NccItem keys), without its chapters. */
    private static JsonObject card(JsonObject work) {
        JsonObject out = work.deepCopy();
        out.remove("chapters");
        return out;
    }

    private List<JsonObject> filter(java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : works.values()) if (test.test(w)) out.add(w);
        return out;
    }

    /** Page page (from 1) of size items; cards for works. */
    /** A batch of limit works, the next one on each call under this key ("换一换"). */
    private JsonArray batch(String key, List<JsonObject> all, int limit) {
        int start = rotations.merge(key, limit, Integer::sum) - limit;
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(limit, all.size()); i++) list.add(card(all.get((start + i) % all.size())));
        return list;
    }

    private static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), Math.max(1, page) * size); i++) {
            out.add(all.get(i).has("chapters") ? card(all.get(i)) : all.get(i));
        }
        return out;
    }

    private static JsonObject listResult(String key, JsonArray list) {
        JsonObject result = new JsonObject();
        result.add(key, list);
        return envelope(0, "ok", result);
    }

    private static JsonObject envelope(int code, String msg, Object result) {
        JsonObject out = new JsonObject();
        out.addProperty("error_code", code);
        out.addProperty("msg", msg);
        out.add("result", new Gson().toJsonTree(result));
        return out;
    }

    /** A paid chapter's text or pages (is_fee "1") go to a logged-in user only. */
    private boolean paidChapter(String path, Map<String, String> q) {
        JsonObject c = path.matches("/api/(novel|comic)/chapter") ? chapters.get(integer(q, "chapter_id")) : null;
        return c != null && str(c, "is_fee").equals("1");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int integer(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** A 60x80 PNG in a colour made from its path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0x7f7f7f | 0x404040));
        g.fillRect(0, 0, 60, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
