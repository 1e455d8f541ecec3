package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/** The stand-in server's memory: tables of JSON rows by id, and the tokens. Guarded by the server's lock. */
public class Db {
    public static final long ACCESS_TTL = 2 * 3600_000L;
    public static final long REFRESH_TTL = 30 * 24 * 3600_000L;

    private final Map<String, Map<Long, JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> sequences = new HashMap<>();
    private final Map<String, Object[]> accessTokens = new HashMap<>();
    private final Map<String, Object[]> refreshTokens = new HashMap<>();

    public synchronized Map<Long, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    /** Stores a new row with the next id of its table (also written into the row as "id"). */
    public synchronized JsonObject insert(String table, JsonObject row) {
        long id = sequences.merge(table, 1L, Long::sum);
        row.addProperty("id", id);
        table(table).put(id, row);
        return row;
    }

    public synchronized JsonObject get(String table, long id) {
        return table(table).get(id);
    }

    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table).values()) if (where.test(row)) out.add(row);
        return out;
    }

    /** A new token pair for the person: {accessToken, refreshToken}. */
    public synchronized String[] issueTokens(long personId, long now) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, new Object[]{personId, now + ACCESS_TTL});
        refreshTokens.put(refresh, new Object[]{personId, now + REFRESH_TTL});
        return new String[]{access, refresh};
    }

    public synchronized Long personOfAccessToken(String token, long now) {
        Object[] t = accessTokens.get(token);
        return t == null || (Long) t[1] <= now ? null : (Long) t[0];
    }

    /** Uses up a refresh token: the person it was issued to, or null if unknown or expired. */
    public synchronized Long takeRefreshToken(String token, long now) {
        Object[] t = refreshTokens.remove(token);
        return t == null || (Long) t[1] <= now ? null : (Long) t[0];
    }
}
