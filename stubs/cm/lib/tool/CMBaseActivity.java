// Stand-in for the maker's SDK (cm.lib): the base activity of the app's screens.
package cm.lib.tool;

import androidx.appcompat.app.AppCompatActivity;

public class CMBaseActivity extends AppCompatActivity {
}
