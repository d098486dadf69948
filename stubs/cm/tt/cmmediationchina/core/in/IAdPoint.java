// Stand-in for the maker's ad mediation SDK: one ad slot.
package cm.tt.cmmediationchina.core.in;

public interface IAdPoint {
}
