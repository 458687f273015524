/*
 * Robolectric tests that fix the rules of the Principal screen. They cover the score record
 * written to the in-memory database, the redirect to NoInternet when offline, the countdown and
 * ads on each tap, the prize button and the one-time share. Counters are kept in MisPreferencias.
 * abrir builds the activity and runs one frame so the ad loads posted to the main looper land. Ads
 * shown are counted from lines Principal logs, and those counts run on across every abrir within
 * one test.
 */
package free.cashfre.rubox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.adtapsy.sdk.AdTapsy;
import com.adtapsy.sdk.AdTapsyDelegate;
import com.adtapsy.sdk.AdTapsyRewardedDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

    private SharedPreferences preferencias;

    @Before
    public void preparar() {
        // Frames are drawn only when a test advances the main looper's clock, as cuadro does.
        ShadowChoreographer.setPaused(true);
        preferencias = RuntimeEnvironment.getApplication().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        // The in-memory database is one static tree for the whole process, so emptying users keeps
        // an earlier test's scores out of this one.
        FirebaseDatabase.getInstance().getReference("users").setValue(null);
    }

    private Principal abrir() {
        Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
        cuadro();
        return principal;
    }

    // un cuadro de pantalla: se dibujan las vistas y corren los mensajes pendientes
    private void cuadro() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private Object leer(String path) {
        // The one-element array lets the listener hand the value out. It is filled before the
        // return only because the in-memory read calls back at once. It stays null when the path
        // holds no data.
        final Object[] valor = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                valor[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return valor[0];
    }

    private void sinInternet() {
        ConnectivityManager connMgr = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the mobile network as disconnected, which Principal must treat as no connection.
        shadowOf(connMgr).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    private long anunciosFacebook() {
        // The Facebook InterstitialAd under stubs calls onInterstitialDisplayed inside show, so
        // each ad shown adds one such line at once.
        return ShadowLog.getLogsForTag("Principal").stream().filter(l -> l.msg.equals("Interstitial ad displayed.")).count();
    }

    private void tocar(Principal principal, int id) {
        principal.findViewById(id).performClick();
        cuadro();
    }

    private String siguiente(Principal principal) {
        return shadowOf(principal).getNextStartedActivity().getComponent().getClassName();
    }

    private String contador(Principal principal) {
        return ((TextView) principal.findViewById(R.id.conteo)).getText().toString();
    }

    @Test
    public void lanzarEnLinea() throws InterruptedException {
        preferencias.edit().putInt("checked", 41).commit();
        Principal principal = abrir();

        // The counter shows the serial minus one; with no serial stored, the serial is 250000, so
        // it shows 249999.
        assertEquals("249999", contador(principal));
        assertTrue((principal.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Lottie carga la animacion en otro hilo
        for (int id : new int[]{R.id.compartir, R.id.boton_pago, R.id.refresh}) {
            LottieAnimationView boton = principal.findViewById(id);
            // Polls up to 250 times at 20 ms, about five seconds, idling the looper each time so
            // Lottie's off-thread result is delivered and the animation starts.
            for (int i = 0; i < 250 && !boton.isAnimating(); i++) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
            }
            assertTrue(boton.isAnimating());
        }
        // The AdView under stubs paints itself light grey in loadAd, so this proves the banner was
        // asked to load.
        assertEquals(Color.LTGRAY, ((ColorDrawable) principal.findViewById(R.id.adView).getBackground()).getColor());
        // With no email stored, the record goes under por_defecto@email-com, with the address's
        // dot turned into a dash; numbers come back as Long.
        assertEquals(Map.of("puntaje", 250000L, "ads", 0L, "ads2", 0L), leer("users/por_defecto@email-com"));
        assertEquals(1, preferencias.getInt("validar", 0));
        // Each launch adds one to checked: 41 becomes 42.
        assertEquals(42, preferencias.getInt("checked", 0));

        // With validar now 1, a second launch leaves an existing score of 1234 untouched.
        FirebaseDatabase.getInstance().getReference("users/por_defecto@email-com/puntaje").setValue(1234);
        abrir();
        assertEquals(1234L, leer("users/por_defecto@email-com/puntaje"));

        preferencias.edit().putString("email", "a.b@c.d").putInt("validar", 0).commit();
        abrir();
        assertEquals(250000L, leer("users/a-b@c-d/puntaje"));
    }

    @Test
    public void lanzarSinInternet() {
        sinInternet();
        Principal principal = abrir();

        assertEquals(principal.getString(R.string.Nointernet), ShadowToast.getTextOfLatestToast());
        assertEquals(NoInternet.class.getName(), siguiente(principal));
        assertTrue(principal.isFinishing());

        // tableta sin radio movil y con el wifi apagado
        ConnectivityManager connMgr = (ConnectivityManager) principal.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing network info, not only a disconnected one, must also lead to NoInternet.
        shadowOf(connMgr).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertEquals(NoInternet.class.getName(), siguiente(abrir()));
    }

    @Test
    public void tocarCuentaHaciaAbajo() {
        Principal principal = abrir();
        tocar(principal, R.id.toques);
        tocar(principal, R.id.toques);

        // Each tap takes one off the serial: after two taps, 250000 becomes 249998 and the counter
        // shows 249997.
        assertEquals("249997", contador(principal));
        assertEquals(249998, preferencias.getInt("serial", 0));
        assertEquals(3, preferencias.getInt("viewads", 0));
        assertEquals(0, anunciosFacebook());

        sinInternet();
        tocar(principal, R.id.toques);
        assertEquals(NoInternet.class.getName(), siguiente(principal));
        assertTrue(principal.isFinishing());
        // A tap while offline leaves the serial unchanged.
        assertEquals(249998, preferencias.getInt("serial", 0));
    }

    @Test
    public void reglasDelToque() {
        // bajo 248000 cada toque pide el anuncio
        preferencias.edit().putInt("serial", 248001).commit();
        Principal principal = abrir();
        tocar(principal, R.id.toques);
        // From 248001, the first tap reaches 248000 and shows no ad; the second reaches 247999 and
        // shows one.
        assertEquals(0, anunciosFacebook());
        tocar(principal, R.id.toques);
        assertEquals(1, anunciosFacebook());

        // en 1 se queda en 1 y muestra el anuncio
        preferencias.edit().putInt("serial", 1).commit();
        principal = abrir();
        tocar(principal, R.id.toques);
        // A serial of 1 is not lowered further and the counter shows 0; the ad count is 2 because
        // it runs on from the first part.
        assertEquals(1, preferencias.getInt("serial", 0));
        assertEquals("0", contador(principal));
        assertEquals(2, anunciosFacebook());

        // a los 400 toques la cuenta vuelve a empezar
        preferencias.edit().putInt("serial", 250000).putInt("viewads", 399).commit();
        principal = abrir();
        tocar(principal, R.id.toques);
        // The serial is above 248000, so this ad comes from the viewads rule, which sets viewads
        // back to 0.
        assertEquals(0, preferencias.getInt("viewads", -1));
        assertEquals(3, anunciosFacebook());
    }

    @Test
    public void refrescarAtrasYMinutoMuestranElAnuncio() {
        Principal principal = abrir();
        // The timed ad comes at 60 seconds: none at 59, one at 60.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, anunciosFacebook());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, anunciosFacebook());

        // tras cerrarse, el anuncio se vuelve a cargar
        tocar(principal, R.id.refresh);
        assertEquals(2, anunciosFacebook());
        principal.onBackPressed();
        assertEquals(3, anunciosFacebook());
        assertFalse(principal.isFinishing());
    }

    @Test
    public void botonPagoConLaMetaCumplida() {
        // Goal met: serial 1 (counter 0), checked 2600 against 2500, version 900 against 800.
        preferencias.edit().putInt("serial", 1).putInt("checked", 2600).putInt("version", 900).commit();
        Principal principal = abrir();
        tocar(principal, R.id.boton_pago);

        // Claiming resets serial to 250000 and resets checked and version to 1.
        assertEquals(250000, preferencias.getInt("serial", 0));
        assertEquals(1, preferencias.getInt("checked", 0));
        assertEquals(1, preferencias.getInt("version", 0));
        assertEquals(correo.class.getName(), siguiente(principal));
        assertTrue(principal.isFinishing());
    }

    @Test
    public void botonPagoSinLaMeta() {
        preferencias.edit().putInt("serial", 158999).putInt("checked", 10).putInt("version", 5).commit();
        Principal principal = abrir();
        tocar(principal, R.id.boton_pago);

        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        String mensaje = ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString();
        // At serial 158999 a dialog lists each count against its target, the counter shown as
        // 158998.
        assertTrue(mensaje, mensaje.contains("Contador: 158998/0") && mensaje.contains("Ads: 10/2500 o mas")
                && mensaje.contains("Clicks ads: 4/800 o mas"));
        assertNull(shadowOf(principal).getNextStartedActivity());

        preferencias.edit().putInt("serial", 159000).commit();
        tocar(abrir(), R.id.boton_pago);
        // At 159000 this toast shows instead of the dialog.
        assertEquals("Tienes que llegar a 0, para obtener tus diamantes", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compartirUnaSolaVez() {
        Principal principal = abrir();
        tocar(principal, R.id.compartir);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        cuadro();

        // The next launch sees this value in shared and hides the share button and its label.
        assertEquals("hjkwqasdftg", preferencias.getString("shared", "N"));
        Intent tienda = shadowOf(principal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=free.cashfre.rubox", tienda.getDataString());
        assertTrue(principal.isFinishing());

        principal = abrir();
        assertEquals(View.INVISIBLE, principal.findViewById(R.id.compartir).getVisibility());
        assertEquals(View.INVISIBLE, principal.findViewById(R.id.txtCompartir).getVisibility());
    }

    @Test
    public void conteoDeAnuncios() {
        Principal principal = abrir();
        assertEquals(1, preferencias.getInt("checked", 0));

        // Reflection reaches the listener Principal gave its Facebook interstitial; one click adds
        // one to version.
        InterstitialAdListener facebook = ReflectionHelpers.getField(ReflectionHelpers.getField(principal, "interstitialAd"), "listener");
        facebook.onAdClicked(null);
        assertEquals(2, preferencias.getInt("version", 0));

        // showAd2 adds one to checked; an AdTapsy click counts in version for zone 0 but not for
        // zone 1.
        principal.showAd2();
        assertEquals(2, preferencias.getInt("checked", 0));
        AdTapsyDelegate adtapsy = ReflectionHelpers.getStaticField(AdTapsy.class, "delegate");
        adtapsy.onAdClicked(0);
        assertEquals(3, preferencias.getInt("version", 0));
        adtapsy.onAdClicked(1);
        assertEquals(3, preferencias.getInt("version", 0));

        principal.showAdAdmob2();
        assertEquals(3, preferencias.getInt("checked", 0));
        assertEquals(4, preferencias.getInt("version", 0));
        // The second call counts nothing, because show used the ad up and its reload waits on the
        // main looper, which no cuadro has run.
        principal.showAdAdmob2();
        assertEquals(3, preferencias.getInt("checked", 0));

        // showAdAdmob adds one to checked, then restarts Principal and closes this instance.
        principal.showAdAdmob();
        assertEquals(4, preferencias.getInt("checked", 0));
        assertEquals(Principal.class.getName(), siguiente(principal));
        assertTrue(principal.isFinishing());
    }

    @Test
    public void videoRecompensado() {
        Principal principal = abrir();
        AdTapsyRewardedDelegate recompensa = ReflectionHelpers.getStaticField(AdTapsy.class, "rewardedDelegate");
        // One reward takes 100 off the stored score: 250000 becomes 249900.
        recompensa.onRewardEarned(1);
        assertEquals(249900L, leer("users/por_defecto@email-com/puntaje"));

        assertTrue(MobileAds.getRewardedVideoAdInstance(principal).isLoaded());
        principal.showRewardedVideo();
        assertFalse(MobileAds.getRewardedVideoAdInstance(principal).isLoaded());
    }
}
