// Stand-in for the maker's SDK (cm.lib): the base type of everything its factories create.
package cm.lib.core.in;

public interface ICMObj {
}
