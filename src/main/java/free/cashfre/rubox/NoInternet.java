/*
 * Shows the no-connection screen: it only sets the activity_no_internet layout, whose text
 * PantallasTest expects to be the Nointernet string.
 */
package free.cashfre.rubox;

import android.app.Activity;
import android.os.Bundle;

//si se desconecto de internet el app lo redirige a esta vista
public class NoInternet extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
    }
}
