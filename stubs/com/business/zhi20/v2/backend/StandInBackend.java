/**
 * Stand-in for the app's own HTTP backend (Api, CollegeApi, LiveApi), which can't be had: a plain server on 127.0.0.1.
 * Each request is answered with the JSON file that the data folder holds for its method and path (http://stand-in/ in
 * it names this server and is answered as url(); stand-in-new-key is answered as a new 12-digit hex value each time, as
 * the upload config's object name):
 * GET /api/systemSkin -> <data>/GET/api/systemSkin.json. A request that carries a field (query, form or a JSON body's top level) is answered
 * with the file named for the field and its value, or for the field alone, where one is there:
 * POST /api/user/forget/passwords step=2 -> <data>/POST/api/user/forget/passwords@step=2.json, else ...@step.json.
 * Between the two, <path>@<field>=<prefix>*.json answers a value that starts with prefix (the longest one there), and an
 * answer's {field} is that request field's value: "bank_card_num":"{bank_account}" gives back the number typed.
 * A goods total (POST /api/goods/calculate_money_goods, /api/agency/goods/calculate_money_goods) is worked out from the
 * request: total_price and total_sale_price are the sum, over its goods and additional_goods_list, of num times that
 * goods_id's sale_price in the answer's goods_list (0 when nothing is chosen).
 * A path that names a file in the data folder as it is (a picture) is answered with that file. The body of a PUT or
 * POST to the storage bucket that the upload config names (/app-images/...) is kept in memory by its path, and a later
 * GET of that path is answered with it and the content type its name gives (an uploaded picture served back). Any
 * other request gets the plain success envelope that the
 * app's ResponseConverterFactory reads into BaseResponseBean. Every request (method, path, query, body) is recorded
 * for the caller to read. Point the hosts at it with -Dzhi20.host=http://127.0.0.1:<port>/ (see Constants).
 * Run alone: java com.business.zhi20.v2.backend.StandInBackend [data folder, default stubs/backend] [port, default 0].
 */
package com.business.zhi20.v2.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInBackend {

    /** 公共外壳：业务成功，data 为空对象 */
    public static final String SUCCESS = "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{}}";

    /** One request as the server got it. */
    public static class Request {
        public final String method, path, query, body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : "  " + body);
        }
    }

    private final File dataDir;
    private final HttpServer server;
    private final List<Request> requests = new ArrayList<>();
    private final AtomicInteger answering = new AtomicInteger();
    /** Answers a test set for itself, by "METHOD path"; they come before the data folder's. */
    private final Map<String, String> set = new ConcurrentHashMap<>();
    /** The bodies uploaded to the storage bucket, by path. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private StandInBackend(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server on 127.0.0.1 that answers from dataDir; port 0 takes a free port. */
    public static StandInBackend start(File dataDir, int port) throws IOException {
        StandInBackend backend = new StandInBackend(dataDir, port);
        backend.server.start();
        return backend;
    }

    /** The base URL, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The requests got so far, in order. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** For a test: answers METHOD path with this JSON instead of the data folder's; null takes it back. */
    public void set(String method, String path, String json) {
        if (json == null) set.remove(method + " " + path); else set.put(method + " " + path, json);
    }

    /** Takes back every answer a test set. */
    public void reset() {
        set.clear();
    }

    /** How many requests are being answered right now. */
    public int answering() {
        return answering.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] raw = readAll(exchange.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            if (path.startsWith("/app-images/") && (method.equals("PUT") || method.equals("POST"))) uploads.put(path, raw);
            byte[] upload = method.equals("GET") ? uploads.get(path) : null;
            synchronized (requests) {
                requests.add(new Request(method, path, exchange.getRequestURI().getRawQuery(), body));
            }
            File file = new File(new File(dataDir, method), path);
            String form = exchange.getRequestHeaders().getFirst("Content-Type");
            String fields = exchange.getRequestURI().getRawQuery() + "&"
                    + (form != null && form.startsWith("application/x-www-form-urlencoded") ? body : "")
                    + (form != null && form.startsWith("application/json") ? "&" + jsonFields(body) : "");
            File answer = answerFile(file, fields);
            String given = set.get(method + " " + path);
            byte[] json;
            if (given == null && upload != null) {
                json = upload;
                exchange.getResponseHeaders().set("Content-Type", String.valueOf(URLConnection.guessContentTypeFromName(path)));
            } else if (given == null && answer == null && file.isFile()) {
                json = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", String.valueOf(URLConnection.guessContentTypeFromName(file.getName())));
            } else {
                String text = given != null ? given : answer != null ? fill(new String(Files.readAllBytes(answer.toPath()), StandardCharsets.UTF_8), fields) : SUCCESS;
                if (given == null && answer != null && path.endsWith("/goods/calculate_money_goods")) text = priced(text, body);
                json = text.replace("http://stand-in/", url()).replace("stand-in-new-key", UUID.randomUUID().toString().substring(24))
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        } finally {
            exchange.close();
            answering.decrementAndGet();
        }
    }

    /** The path's file for one of the fields and its value, else its value's prefix, else for one of the fields, else its own, else null. */
    private static File answerFile(File file, String fields) throws IOException {
        List<File> byValue = new ArrayList<>();
        List<File> byPrefix = new ArrayList<>();
        List<File> byName = new ArrayList<>();
        for (String field : fields.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length < 2 || pair[0].isEmpty()) continue;
            String name = file.getPath() + "@" + URLDecoder.decode(pair[0], "UTF-8"), value = URLDecoder.decode(pair[1], "UTF-8");
            byValue.add(new File(name + "=" + value + ".json"));
            for (int n = Math.min(value.length(), 64); n > 0; n--) byPrefix.add(new File(name + "=" + value.substring(0, n) + "*.json"));
            byName.add(new File(name + ".json"));
        }
        byValue.addAll(byPrefix);
        byValue.addAll(byName);
        byValue.add(new File(file.getPath() + ".json"));
        for (File each : byValue) {
            if (each.isFile()) return each;
        }
        return null;
    }

    /** The answer with each {field} replaced by that request field's value (as JSON string content). */
    private static String fill(String text, String fields) throws IOException {
        for (String field : fields.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length < 2 || pair[0].isEmpty()) continue;
            String value = new JsonPrimitive(URLDecoder.decode(pair[1], "UTF-8")).toString();
            text = text.replace("{" + URLDecoder.decode(pair[0], "UTF-8") + "}", value.substring(1, value.length() - 1));
        }
        return text;
    }

    /** The goods total: total_price and total_sale_price the sum, over the request's goods and additional_goods_list, of num times that goods_id's sale_price in the answer's goods_list. */
    private static String priced(String text, String body) {
        Map<String, Long> price = new HashMap<>();
        for (JsonElement goods : new JsonParser().parse(text).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("goods_list")) {
            price.put(goods.getAsJsonObject().get("goods_id").getAsString(), goods.getAsJsonObject().get("sale_price").getAsLong());
        }
        long total = 0;
        JsonObject request = new JsonParser().parse(body).getAsJsonObject();
        for (String list : new String[]{"goods", "additional_goods_list"}) {
            for (JsonElement goods : request.has(list) ? request.getAsJsonArray(list) : new JsonArray()) {
                total += goods.getAsJsonObject().get("num").getAsLong() * price.getOrDefault(goods.getAsJsonObject().get("goods_id").getAsString(), 0L);
            }
        }
        return text.replaceAll("\"total(_sale)?_price\":\\d+", "\"total$1_price\":" + total);
    }

    /** A JSON object's top-level fields with a plain value (text, number, true, false) as name=value&..., e.g. {"goods":[..],"type":1} -> type=1. */
    private static String jsonFields(String json) throws IOException {
        StringBuilder fields = new StringBuilder();
        JsonElement body = new JsonParser().parse(json);
        if (body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    fields.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(field.getValue().getAsString(), "UTF-8")).append('&');
                }
            }
        }
        return fields.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 0 ? args[0] : "stubs/backend");
        StandInBackend backend = start(data, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stand-in backend on " + backend.url() + " answering from " + data.getAbsolutePath());
    }
}
