// Stand-in for the fusion-SDK host app's game Activity (the launcher Activity the host's adapter works with).
package com.oblelio.fusionsdk;

import android.app.Activity;

public class GameActivity extends Activity {
}
