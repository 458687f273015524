/*
 * Screen for claiming the prize by email. Pressing the button reads the typed address and builds a
 * mailto intent with a fixed subject and the address in the body. It hands that intent to whatever
 * mail app the phone has. An empty or all-blank field only shows a toast and starts nothing.
 */
package free.cashfre.rubox;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

//pantalla para enviar el correo cuando se cumplio la meta
public class correo extends Activity {

    /**
     * Kept as a field so the click listener reads whatever text is in the box at the moment of the
     * tap.
     */
    private EditText email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correo);

        email = findViewById(R.id.email);
        Button enviar = findViewById(R.id.enviar);

        enviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // trim makes an address of only spaces count as empty.
                String direccion = email.getText().toString().trim();
                if (direccion.isEmpty()) {
                    Toast.makeText(correo.this, "Escribe tu correo", Toast.LENGTH_SHORT).show();
                    return;
                }
                //se le pasa el correo a la app de correo del telefono
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Reclamo de premio");
                intent.putExtra(Intent.EXTRA_TEXT, "Mi correo es: " + direccion);
                // If no installed app handles mailto, the exception is caught and dropped, so the
                // tap starts nothing and shows nothing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }
}
