/*
 * Opens either policy page in WebPageActivity, with its title from resources and its URL from
 * UrlConfig. Activity callers and plain Context callers share one path.
 */
package app.magnify.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.magnify.UrlConfig
import com.alvaza.cmmagnify.R
import com.alvaza.cmmagnify.main.setting.WebPageActivity

/**
 * Opens the user agreement and the privacy policy in the web page screen.
 */
object PolicyNavigator {

    @JvmStatic
    fun openUserAgreement(activity: Activity) {
        open(activity, R.string.setting_user_agreement, UrlConfig.USER_AGREEMENT_URL)
    }

    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) {
        open(activity, R.string.setting_privacy_policy, UrlConfig.PRIVACY_URL)
    }

    /** For callers that hold only the Application, such as the splash dialog's links. */
    fun showUserAgreement(context: Context) {
        open(context, R.string.setting_user_agreement, UrlConfig.USER_AGREEMENT_URL)
    }

    /**
     * Same as openPrivacyPolicy, for callers that hold only a Context.
     */
    fun showPrivacyPolicy(context: Context) {
        open(context, R.string.setting_privacy_policy, UrlConfig.PRIVACY_URL)
    }

    private fun open(context: Context, titleRes: Int, url: String) {
        val intent = WebPageActivity.newIntent(context, context.getString(titleRes), url)
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
        // Android throw, so only those callers get the flag.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
