// Stand-in for the AdTapsy SDK (an ad service, not rebuilt here): the activity the app extends.
package com.adtapsy.sdk;

import android.app.Activity;

public class AdTapsyActivity extends Activity {
}
