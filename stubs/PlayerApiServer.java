// Stand-in for the TV service's player_api.php, which can't be had here: on 127.0.0.1 it answers
// get_series and get_series_info for the one account in stubs/series.json; main takes the port.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class PlayerApiServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        JsonObject account = JsonParser.parseReader(new FileReader("stubs/series.json")).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/player_api.php", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                // Values are kept as sent, without decoding percent escapes, so an escaped
                // character in a name or password will not match, unlike a PHP endpoint, whose
                // query parameters arrive decoded.
                query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
            }
            JsonElement answer = answer(account.getAsJsonArray("series"), query);
            boolean allowed = account.get("username").getAsString().equals(query.get("username"))
                    && account.get("password").getAsString().equals(query.get("password"));
            byte[] body = allowed && answer != null ? answer.toString().getBytes("UTF-8") : new byte[0];
            exchange.sendResponseHeaders(!allowed ? 401 : answer == null ? 404 : 200, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static JsonElement answer(JsonArray series, Map<String, String> query) {
        JsonArray list = new JsonArray();
        for (JsonElement element : series) {
            JsonObject serie = element.getAsJsonObject().deepCopy();
            JsonArray episodes = (JsonArray) serie.remove("episodes");
            list.add(serie);
            if ("get_series_info".equals(query.get("action")) && serie.get("series_id").getAsString().equals(query.get("series_id"))) {
                JsonObject seasons = new JsonObject();
                for (JsonElement episode : episodes) {
                    String season = episode.getAsJsonObject().get("season").getAsString();
                    if (!seasons.has(season)) {
                        seasons.add(season, new JsonArray());
                    }
                    seasons.getAsJsonArray(season).add(episode);
                }
                JsonObject info = new JsonObject();
                info.add("info", serie);
                info.add("episodes", seasons);
                return info;
            }
        }
        return "get_series".equals(query.get("action")) ? list : null;
    }
}
