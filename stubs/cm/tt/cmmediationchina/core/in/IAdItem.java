// Stand-in for the maker's ad mediation SDK: one ad source.
package cm.tt.cmmediationchina.core.in;

public interface IAdItem {
}
