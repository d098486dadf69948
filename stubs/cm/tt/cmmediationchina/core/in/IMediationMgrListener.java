// Stand-in for the maker's ad mediation SDK: ad events.
package cm.tt.cmmediationchina.core.in;

public interface IMediationMgrListener {
    void onAdLoaded(IMediationConfig mediationConfig, Object adItem);

    void onAdImpression(IMediationConfig mediationConfig, Object adItem);

    void onAdClosed(IMediationConfig mediationConfig, IAdItem item, IAdPoint adPoint, Object adItem);
}
