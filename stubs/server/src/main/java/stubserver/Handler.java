// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

/** One endpoint: reads the request and returns the envelope's data (null, String, Number, Boolean, JsonElement). */
interface Handler {
    Object handle(Req r);
}
