// Stand-in for the maker's SDK (cm.lib): a manager; the factories keep one instance per manager type.
package cm.lib.core.in;

public interface ICMMgr extends ICMObj {
}
