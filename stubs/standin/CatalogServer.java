/*
 * Serves every route from one HttpServer context: handle dispatches on the path to builders that
 * filter and sort the films and shows of the loaded JSON, replacing {base} with the server's own
 * address. startForTests keeps one server per JVM and records its address in system properties, so
 * tests and the app's URL settings share it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the servers the app talks to and that cannot be reached here: its catalogue backend
 * (settings, home feed, related films, search, a year's or a star's films, app details, list.php)
 * and TMDB (search and the film and show lists), plus the direct files the films name (a short WAV
 * that ExoPlayer opens, and SRT subtitles). Every answer is computed from catalog.json beside
 * this file. It binds to 127.0.0.1 only.
 */
public class CatalogServer {
    /**
     * Pages hold five results here, unlike TMDB, whose list and search endpoints return up to
     * twenty per page.
     */
    private static final int TMDB_PAGE_SIZE = 5;
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final JsonObject data;
    private final String base;

    public CatalogServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                CatalogServer.class.getResourceAsStream("catalog.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
    }

    public String baseUrl() {
        return base;
    }

    public void start() {
        server.start();
    }

    /**
     * Starts one server for this JVM, once, on the port of the standin.port property (the build
     * sets it and points app.baseUrl, movies.listUrl and tmdb.baseUrl there), or else on a free
     * port with those three settings pointed at it. Later calls return the running one's address.
     */
    public static String startForTests() throws IOException {
        synchronized (System.getProperties()) {
            String running = System.getProperty("standin.url");
            if (running == null) {
                CatalogServer server = new CatalogServer(Integer.getInteger("standin.port", 0));
                server.start();
                running = server.baseUrl();
                System.setProperty("app.baseUrl", System.getProperty("app.baseUrl", running + "/app/"));
                System.setProperty("movies.listUrl", System.getProperty("movies.listUrl", running + "/api/list.php?"));
                System.setProperty("tmdb.baseUrl", System.getProperty("tmdb.baseUrl", running + "/3/"));
                System.setProperty("standin.url", running);
            }
            return running;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 8080);
        CatalogServer server = new CatalogServer(port);
        server.start();
        System.out.println("Stand-in servers at " + server.baseUrl() + "; start the app with -Dapp.baseUrl="
                + server.baseUrl() + "/app/ -Dmovies.listUrl=" + server.baseUrl() + "/api/list.php? -Dtmdb.baseUrl="
                + server.baseUrl() + "/3/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestURI().getHost();
        if (host != null && !host.equals("127.0.0.1") && !host.equals("localhost")) {
            // a request for another host, sent here as to a proxy: nothing is fetched from outside
            send(exchange, 404, "text/plain", "not served here: " + host);
            return;
        }
        String rawQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> query = parseQuery(rawQuery);
        try {
            if (path.equals("/app/gtsetting9.json")) {
                send(exchange, 200, "application/json", expand(data.getAsJsonObject("settings")).toString());
            } else if (path.equals("/app/api/apigtsembilan.php")) {
                send(exchange, 200, "application/json", catalogueApi(query).toString());
            } else if (path.equals("/api/list.php")) {
                send(exchange, 200, "application/json", listApi(query).toString());
            } else if (path.startsWith("/3/")) {
                JsonObject answer = tmdb(path.substring(3), query);
                send(exchange, answer == null ? 404 : 200, "application/json",
                        answer == null ? "{\"status_message\":\"not found\"}" : answer.toString());
            } else if (path.startsWith("/files/") && path.endsWith(".srt")) {
                send(exchange, 200, "application/x-subrip", subtitle(path));
            } else if (path.startsWith("/files/") && path.endsWith(".wav")) {
                sendBytes(exchange, 200, "audio/wav", silentWav());
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    // ---- the catalogue backend

    private JsonObject catalogueApi(Map<String, String> query) {
        if (query.containsKey("home")) {
            return wrap(home());
        }
        if (query.containsKey("channel_id")) {
            JsonObject film = film(Integer.parseInt(query.get("channel_id")));
            JsonArray related = new JsonArray();
            if (film != null) {
                int category = cats(film).get(0);
                for (JsonObject other : films(f -> cats(f).contains(category) && f != film)) {
                    related.add(feedItem(other));
                }
            }
            JsonObject entry = new JsonObject();
            entry.add("related", related);
            return wrapList(entry);
        }
        if (query.containsKey("search")) {
            String text = query.get("search").toLowerCase(Locale.ROOT);
            return wrap(feed(films(f -> str(f, "title").toLowerCase(Locale.ROOT).contains(text))));
        }
        if (query.containsKey("get_actor_movies")) {
            String key = query.get("get_actor_movies").toLowerCase(Locale.ROOT);
            return wrap(feed(films(f -> str(f, "year").equals(key)
                    || str(f, "stars").toLowerCase(Locale.ROOT).contains(key))));
        }
        if (query.containsKey("app_details")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("app_description", str(data, "app_description"));
            return wrapList(entry);
        }
        return wrap(new JsonArray());
    }

    private JsonObject home() {
        JsonObject home = new JsonObject();
        home.add("popular_channels", feed(top(films(f -> true), "views", 5)));
        home.add("new_channels", feed(top(films(f -> true), "id", 6)));
        home.add("mostwatch_channels", feed(top(films(f -> true), "views", 6)));
        for (JsonElement genre : data.getAsJsonArray("genres")) {
            int cid = genre.getAsJsonObject().get("cid").getAsInt();
            String key = str(genre.getAsJsonObject(), "name").toLowerCase(Locale.ROOT);
            JsonArray section = feed(films(f -> cats(f).contains(cid)));
            // a genre section's films carry that section's cid, as the backend's feed does
            section.forEach(item -> item.getAsJsonObject().addProperty("cid", cid));
            home.add(key, section);
        }
        JsonArray years = new JsonArray();
        for (String year : films(f -> true).stream().map(f -> str(f, "year"))
                .collect(Collectors.toCollection(() -> new TreeSet<String>(Comparator.reverseOrder())))) {
            JsonObject item = new JsonObject();
            item.addProperty("yearlist", year);
            years.add(item);
        }
        home.add("categoryyear", years);
        home.add("categorylist", categories("genres"));
        home.add("collectionlist", categories("collections"));
        return home;
    }

    private JsonArray categories(String key) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(key)) {
            JsonObject category = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("cid", category.get("cid").getAsInt());
            item.addProperty("category_name", str(category, "name"));
            item.addProperty("category_image", base + "/files/category" + category.get("cid").getAsInt() + ".png");
            list.add(item);
        }
        return list;
    }

    private JsonObject listApi(Map<String, String> query) {
        List<JsonObject> rows;
        if (query.containsKey("latest")) {
            rows = top(films(f -> true), "id", Integer.MAX_VALUE);
        } else if (query.containsKey("mostwatch")) {
            rows = top(films(f -> true), "views", Integer.MAX_VALUE);
        } else if (query.containsKey("cat_id")) {
            int cid = Integer.parseInt(query.get("cat_id"));
            rows = films(f -> cats(f).contains(cid));
        } else {
            rows = new ArrayList<>();
        }
        return wrap(feed(rows));
    }

    /** One film with every key the app's screens read, in the backend's names. */
    private JsonObject feedItem(JsonObject film) {
        List<Integer> cats = cats(film);
        JsonObject item = new JsonObject();
        item.addProperty("id", film.get("id").getAsInt());
        item.addProperty("cid", cats.get(0));
        item.addProperty("channel_title", str(film, "title"));
        item.addProperty("channel_quality", str(film, "quality"));
        item.addProperty("channel_thumbnail", base + "/files/thumb" + film.get("id").getAsInt() + ".jpg");
        item.addProperty("channel_url", expand(str(film, "files")));
        item.addProperty("channel_subtitle", expand(str(film, "subtitles")));
        item.addProperty("channel_urlembed", str(film, "embeds"));
        item.addProperty("channel_desc", str(film, "description"));
        item.addProperty("channel_trailer", str(film, "trailer"));
        item.addProperty("channel_director", str(film, "director"));
        item.addProperty("download", "");
        item.addProperty("image_tmdb", str(film, "image_tmdb"));
        item.addProperty("year", str(film, "year"));
        item.addProperty("imdbrating", str(film, "rating"));
        item.addProperty("rated", str(film, "rated"));
        item.addProperty("runtime", str(film, "runtime"));
        item.addProperty("director", str(film, "director"));
        item.addProperty("writer", str(film, "writer"));
        item.addProperty("stars", str(film, "stars"));
        item.addProperty("country", str(film, "country"));
        item.addProperty("category_name", cats.stream().map(this::categoryName).collect(Collectors.joining(",")));
        item.addProperty("cat_id", cats.stream().map(String::valueOf).collect(Collectors.joining(",")));
        item.addProperty("category_image", base + "/files/category" + cats.get(0) + ".png");
        return item;
    }

    private String categoryName(int cid) {
        for (String key : new String[] {"genres", "collections"}) {
            for (JsonElement element : data.getAsJsonArray(key)) {
                if (element.getAsJsonObject().get("cid").getAsInt() == cid) {
                    return str(element.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    // ---- TMDB

    private JsonObject tmdb(String path, Map<String, String> query) {
        // Only page and query are read; no api_key is checked in this stub, while TMDB turns away
        // version 3 requests that lack a valid key.
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        String text = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        List<JsonObject> films = films(f -> true);
        List<JsonObject> shows = list("shows", f -> true);
        switch (path) {
            case "search/movie":
                return page(films(f -> str(f, "title").toLowerCase(Locale.ROOT).contains(text)), true, page);
            case "search/tv":
                return page(list("shows", s -> str(s, "name").toLowerCase(Locale.ROOT).contains(text)), false, page);
            case "movie/popular":
                return page(top(films, "views", Integer.MAX_VALUE), true, page);
            case "movie/top_rated":
                return page(top(films, "rating", Integer.MAX_VALUE), true, page);
            // This stub sorts by year only, unlike TMDB's upcoming list, which holds films whose
            // release is still ahead.
            case "movie/upcoming":
                return page(top(films, "year", Integer.MAX_VALUE), true, page);
            case "movie/now_playing": {
                String newest = str(top(films, "year", 1).get(0), "year");
                return page(films(f -> Integer.parseInt(str(f, "year")) >= Integer.parseInt(newest) - 1), true, page);
            }
            case "tv/popular":
                return page(top(shows, "popularity", Integer.MAX_VALUE), false, page);
            case "tv/top_rated":
                return page(top(shows, "vote_average", Integer.MAX_VALUE), false, page);
            case "tv/on_the_air":
                return page(list("shows", s -> s.get("on_the_air").getAsBoolean()), false, page);
            case "tv/airing_today":
                return page(top(list("shows", s -> s.get("on_the_air").getAsBoolean()), "first_air_date",
                        Integer.MAX_VALUE), false, page);
            default:
                return null;
        }
    }

    private JsonObject page(List<JsonObject> all, boolean films, int page) {
        JsonArray results = new JsonArray();
        int from = (page - 1) * TMDB_PAGE_SIZE;
        for (int i = from; i < Math.min(all.size(), from + TMDB_PAGE_SIZE); i++) {
            JsonObject source = all.get(i);
            JsonObject result = new JsonObject();
            result.addProperty("id", source.get("id").getAsInt());
            if (films) {
                result.addProperty("title", str(source, "title"));
                result.addProperty("poster_path", str(source, "image_tmdb"));
                result.addProperty("overview", str(source, "description"));
                // Every release date is the first of January of the film's year, unlike TMDB,
                // which gives the actual date.
                result.addProperty("release_date", str(source, "year") + "-01-01");
                result.addProperty("vote_average", Double.parseDouble(str(source, "rating")));
            } else {
                for (String key : new String[] {"name", "poster_path", "overview", "first_air_date"}) {
                    result.addProperty(key, str(source, key));
                }
                result.addProperty("vote_average", source.get("vote_average").getAsDouble());
            }
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.addProperty("total_results", all.size());
        answer.addProperty("total_pages", (all.size() + TMDB_PAGE_SIZE - 1) / TMDB_PAGE_SIZE);
        answer.add("results", results);
        return answer;
    }

    // ---- files

    private String subtitle(String path) {
        String name = path.substring("/files/".length(), path.length() - ".srt".length());
        String language = name.endsWith("es") ? "Spanish" : "English";
        JsonObject film = film(Integer.parseInt(name.replaceAll("\\D", "")));
        String title = film == null ? name : str(film, "title");
        return "1\n00:00:00,000 --> 00:00:01,000\n" + title + " (" + language + ")\n";
    }

    /** One second of 8 kHz, 8-bit mono silence. */
    private static byte[] silentWav() {
        int samples = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples);
        wav.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1);
        wav.putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return wav.array();
    }

    // ---- helpers

    private List<JsonObject> films(Predicate<JsonObject> filter) {
        return list("films", filter);
    }

    private List<JsonObject> list(String key, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(key)) {
            if (filter.test(element.getAsJsonObject())) {
                out.add(element.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject film(int id) {
        List<JsonObject> found = films(f -> f.get("id").getAsInt() == id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first n, highest value of key first (numbers compared as numbers). */
    private static List<JsonObject> top(List<JsonObject> items, String key, int n) {
        return items.stream().sorted(Comparator.comparing((JsonObject o) -> sortKey(o, key)).reversed())
                .limit(n).collect(Collectors.toList());
    }

    private static String sortKey(JsonObject item, String key) {
        String value = item.get(key).getAsString();
        try {
            return String.format(Locale.ROOT, "%020.4f", Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private static List<Integer> cats(JsonObject film) {
        List<Integer> cats = new ArrayList<>();
        for (JsonElement cat : film.getAsJsonArray("cats")) {
            cats.add(cat.getAsInt());
        }
        return cats;
    }

    private JsonArray feed(List<JsonObject> films) {
        JsonArray array = new JsonArray();
        for (JsonObject film : films) {
            array.add(feedItem(film));
        }
        return array;
    }

    private static String str(JsonObject object, String key) {
        return object.get(key).getAsString();
    }

    private String expand(String text) {
        return text.replace("{base}", base);
    }

    private JsonObject expand(JsonObject object) {
        return JsonParser.parseString(expand(GSON.toJson(object))).getAsJsonObject();
    }

    private static JsonObject wrap(JsonElement content) {
        JsonObject answer = new JsonObject();
        answer.add("GTEMPAT", content);
        return answer;
    }

    private static JsonObject wrapList(JsonObject entry) {
        JsonArray array = new JsonArray();
        array.add(entry);
        return wrap(array);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        sendBytes(exchange, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
