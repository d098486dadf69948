// Stand-in for the cleaner-animation module's com.alvaza.cmanimlib.main.security.SecurityScanActivity.
package com.alvaza.cmanimlib.main.security

import android.app.Activity

class SecurityScanActivity : Activity()
