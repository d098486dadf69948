// Stand-in for the maker's SDK (cm.lib): a blocking HTTP client.
package cm.lib.core.in;

import java.util.Map;

public interface ICMHttp extends ICMObj {
    ICMHttpResult requestToBufferByPostSync(String url, Map<String, String> params, Map<String, String> headers);

    ICMHttpResult requestToBufferByGetSync(String url, Map<String, String> params, Map<String, String> headers);
}
