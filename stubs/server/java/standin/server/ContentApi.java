package standin.server;

/** The stand-in server's endpoints for: (filled in by its issue). */
class ContentApi {
    static void register(Server s) {
    }
}
