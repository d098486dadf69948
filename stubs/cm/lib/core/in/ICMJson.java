// Stand-in for the maker's SDK (cm.lib): an object that fills itself from JSON.
package cm.lib.core.in;

import org.json.JSONObject;

public interface ICMJson {
    void Deserialization(JSONObject jsonObject);
}
