/*
 * Robolectric checks for the two simple screens. The email screen must answer an empty address
 * with a toast and start nothing. Given an address, it must start a mailto intent that carries it.
 * The no-connection screen must show the Nointernet string.
 */
package free.cashfre.rubox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

    @Test
    public void correoEnviaLaDireccionEscrita() {
        Activity pantalla = Robolectric.buildActivity(correo.class).setup().get();
        pantalla.findViewById(R.id.enviar).performClick();
        assertEquals("Escribe tu correo", ShadowToast.getTextOfLatestToast());
        // Proves the empty-address path returns before any intent is built.
        assertNull(shadowOf(pantalla).getNextStartedActivity());

        ((EditText) pantalla.findViewById(R.id.email)).setText("yo@correo.com");
        pantalla.findViewById(R.id.enviar).performClick();
        // Consumes the mailto intent started by the second click; the first click started none.
        Intent mail = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("yo@correo.com"));
    }

    @Test
    public void noInternetMuestraElAviso() {
        Activity pantalla = Robolectric.buildActivity(NoInternet.class).setup().get();
        // Relies on the layout's root being a TextView placed directly in android.R.id.content.
        TextView aviso = (TextView) ((ViewGroup) pantalla.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(pantalla.getString(R.string.Nointernet), aviso.getText().toString());
    }
}
