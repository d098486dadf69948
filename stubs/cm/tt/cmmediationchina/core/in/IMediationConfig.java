// Stand-in for the maker's ad mediation SDK: the settings of one ad key.
package cm.tt.cmmediationchina.core.in;

public interface IMediationConfig {
    String getAdKey();
}
