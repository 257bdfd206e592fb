// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

/** An answer with a non-zero code; the router puts code and msg into the envelope. */
final class ApiException extends RuntimeException {
    final int code;

    ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    static ApiException bad(String msg) {
        return new ApiException(417, msg);
    }
}
