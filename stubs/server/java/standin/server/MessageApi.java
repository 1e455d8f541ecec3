package standin.server;

import com.google.gson.JsonObject;

/** The stand-in server's endpoints for: (filled in by its issue). */
class MessageApi {
    /** The six unread counters of the person (returned by map/uploadPerson). */
    static JsonObject counters(Server s, long personId) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"tipScore", "personFollowScore", "likeScore", "commentScore", "favoriteScore", "traceScore"}) o.addProperty(k, 0);
        return o;
    }

    static void register(Server s) {
    }
}
