package standin.server;

import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * The cloud file store's stand-in (Qiniu upload, IM images): POST upload takes multipart/form-data with the parts
 * "file", "key" (and "token", which the app got from store/token) and keeps the bytes under the key; GET files/KEY
 * serves them back. Replies {"key","hash","url"}. The files under data/files (the seed rows' pictures, the default
 * avatar, the bank logos, the app release's APK) are in the store from the start, each under its path there.
 */
public class FileStore {
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    static void register(Server s) throws java.io.IOException {
        Path seed = s.dataDir.resolve("files");
        try (Stream<Path> all = Files.walk(seed)) {
            for (Path f : (Iterable<Path>) all.filter(Files::isRegularFile)::iterator) {
                files.put(seed.relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f));
            }
        }
        s.raw("upload", c -> {
            Map<String, Object> parts = Multipart.parse(c.contentType, c.body);
            Object file = parts.get("file");
            String key = parts.get("key") instanceof byte[] ? new String((byte[]) parts.get("key"), StandardCharsets.UTF_8) : null;
            if (!(file instanceof byte[]) || key == null || key.isEmpty()) {
                Server.send(c.exchange, 400, "application/json", "{\"error\":\"file and key are needed\"}");
                return;
            }
            files.put(key, (byte[]) file);
            JsonObject reply = new JsonObject();
            reply.addProperty("key", key);
            reply.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode((byte[]) file)));
            reply.addProperty("url", s.fileUrl(key));
            Server.send(c.exchange, 200, "application/json", reply.toString());
        });
        s.raw("files", c -> {
            String key = java.net.URLDecoder.decode(c.exchange.getRequestURI().getRawPath().substring("/files/".length()), StandardCharsets.UTF_8);
            byte[] data = files.get(key);
            if (data == null) {
                Server.send(c.exchange, 404, "text/plain", "no such file");
                return;
            }
            String type = URLConnection.guessContentTypeFromName(key);
            Server.send(c.exchange, 200, type == null ? "application/octet-stream" : type, data);
        });
    }

    /** The stored bytes of a key, or null. */
    public static byte[] get(String key) {
        return files.get(key);
    }
}
