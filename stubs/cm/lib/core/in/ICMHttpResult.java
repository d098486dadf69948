// Stand-in for the maker's SDK (cm.lib): the answer of an ICMHttp request.
package cm.lib.core.in;

public interface ICMHttpResult {
    /** True when the server answered with a 2xx code. */
    boolean isSuccess();

    /** The HTTP status code, or -1 when no answer came. */
    int getCode();

    /** The response body, or null when no answer came. */
    byte[] getBuffer();

    /** The failure text, or null. */
    String getException();
}
