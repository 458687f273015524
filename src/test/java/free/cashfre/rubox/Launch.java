/*
 * Starts the app from the command line the way the phone's launcher would. It resolves the
 * activity named by the package's launch intent and builds it through Robolectric. It then clicks,
 * in order, each view id listed in the comma-separated taps property. After the start and after
 * every click, mostrar prints the counter, any new toast or dialog, the next activity started and
 * whether the screen is closing.
 */
package free.cashfre.rubox;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// El arranque del README (mvn -q test -Dtest=Launch -Dtaps=toques,boton_pago): hace lo que el telefono
// hace al tocar el icono del app, toca las vistas nombradas en "taps" y muestra lo que sigue.
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * The last toast and dialog already printed, compared by identity so each one is printed only
     * once.
     */
    private Toast ultimoToast;
    private Dialog ultimoDialogo;

    @Test
    public void arrancar() throws Exception {
        // With the choreographer paused, frames are drawn only when mostrar advances the main
        // looper's clock, so each printed state follows one step.
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        Intent icono = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> clase = Class.forName(icono.getComponent().getClassName()).asSubclass(Activity.class);
        Activity pantalla = Robolectric.buildActivity(clase, icono).setup().get();
        mostrar(pantalla);
        // An unset property gives one empty name, and "a,,b" gives an empty one in the middle; the
        // isEmpty check skips both.
        for (String vista : System.getProperty("taps", "").split(",")) {
            if (!vista.isEmpty()) {
                System.out.println("> toque en " + vista);
                // The id is looked up by its resource name at run time, so taps can name any view
                // without recompiling.
                pantalla.findViewById(app.getResources().getIdentifier(vista, "id", app.getPackageName())).performClick();
                mostrar(pantalla);
            }
        }
    }

    private void mostrar(Activity pantalla) {
        // Advancing 20 ms runs pending messages and draws a frame before anything is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        System.out.println("Contador: " + ((TextView) pantalla.findViewById(R.id.conteo)).getText());
        if (ShadowToast.getLatestToast() != ultimoToast) {
            ultimoToast = ShadowToast.getLatestToast();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (ShadowDialog.getLatestDialog() != ultimoDialogo) {
            ultimoDialogo = ShadowDialog.getLatestDialog();
            System.out.println("Dialogo: " + ((TextView) ultimoDialogo.findViewById(android.R.id.message)).getText());
        }
        // getNextStartedActivity consumes the intent it returns, so each started screen is printed
        // once.
        Intent siguiente = shadowOf(pantalla).getNextStartedActivity();
        if (siguiente != null) {
            // An intent with no component, such as the mailto one from correo, is printed whole.
            System.out.println("Abre: " + (siguiente.getComponent() != null ? siguiente.getComponent().getShortClassName() : siguiente));
        }
        if (pantalla.isFinishing()) {
            System.out.println("La pantalla se cierra");
        }
    }
}
