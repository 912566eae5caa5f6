// Stand-in for the Pendo analytics SDK's repackaged HTTP client (not served by any registry here):
// the exception for a non-2xx HTTP response.
package external.sdk.pendo.io.retrofit2;

/**
 * An HTTP response that was not successful.
 */
public class HttpException extends RuntimeException {

    private final int mCode;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        mCode = code;
    }

    /** The HTTP status code. */
    public int code() {
        return mCode;
    }
}
