package free.cashfre.rubox;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.adtapsy.sdk.AdTapsy;
import com.adtapsy.sdk.AdTapsyActivity;
import com.adtapsy.sdk.AdTapsyDelegate;
import com.adtapsy.sdk.AdTapsyRewardedDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Principal extends AdTapsyActivity {

    private final String TAG = Principal.class.getSimpleName();

    private InterstitialAd interstitialAd;
    //variables globales
    private ImageView cobrar;
    private ImageView gana25;
    private ImageView playvideo;
    private TextView contador;
    private TextView mostrarpuntaje;
    //email para enviar el correo
    String email;
    String emailfinal;
    String hola;
    private FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private DatabaseReference mDatabase;

    DataSnapshot dataSnapshot;
    int i;
    int fin;

    @Override
    protected void onStart() {

        SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        mispuntos = preferences.getInt("serial", 250000);
        miscliks = preferences.getInt("version", 1);

        mostrarpuntaje = findViewById(R.id.conteo);
        mostrarpuntaje.setText("" + (mispuntos - 1));

        super.onStart();
    }

    int lafama = 0;
    int mispuntos;
    int miscliks;
    int viewads;
    int turnoadsvideo;

    //contador de anuncios vistos
    int misads;

    LottieAnimationView compartir;
    LottieAnimationView pagos;
    LottieAnimationView refresh;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd2;

    ImageView toques;

    int turnoads;

    private ProgressBar progress;

    private Button showButton;

    private RewardedVideoAd mRewardedVideoAd;

    private CountDownTimer temporizador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Ocultar Status bar y barra de titulo.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_principal);


        //facebook Ads
        // Instantiate the interstitialAd object
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");

        // Set a listener to get notified on changes or when the user interact with the ad.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial ad dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

                misads = misads + 1;
                SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("checked", misads);
                editor.commit();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
                miscliks = miscliks + 1;
                SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("version", miscliks);
                editor.commit();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();

        AdTapsy.setUserSubjectToGdpr(true);
        AdTapsy.setConsentGrantedGdpr(false);
        AdTapsy.startSession(this, "YOUR_ADTAPSY_APP_ID");


        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");


        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // interticial 2
        //Se inicia el interticial
        mInterstitialAd2 = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd2.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_ID");
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.loadAd("YOUR_ADMOB_REWARDED_ID", new AdRequest.Builder().build());

        //inicializa los botones
        toques = findViewById(R.id.toques);
        compartir = findViewById(R.id.compartir);
        pagos = findViewById(R.id.boton_pago);
        refresh = findViewById(R.id.refresh);

        compartir.setAnimation(R.raw.newanimation);
        pagos.setAnimation(R.raw.money);
        refresh.setAnimation(R.raw.update);




        compartir.loop(true);
        pagos.loop(true);
        refresh.loop(true);

        compartir.playAnimation();
        pagos.playAnimation();
        refresh.playAnimation();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        mInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
            }
        });

        // zona 0: intersticial, zona 1: video recompensado
        AdTapsy.setDelegate(new AdTapsyDelegate() {

            @Override
            public void onAdCached(int zone) {
                if (zone == 0) {
                    Log.d("AdTapsy Delegate", "Ad loaded from interstitial zone");
                } else if (zone == 1) {
                    Log.d("AdTapsy Delegate", "Ad loaded from rewarded zone zone");
                }
            }

            @Override
            public void onAdShown(int zone) {
                if (zone == 0) {
                    Log.d("AdTapsy Delegate", "Ad shown from interstitial zone");
                    misads = misads + 1;
                    SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("checked", misads);
                    editor.commit();
                } else if (zone == 1) {
                    Log.d("AdTapsy Delegate", "Ad shown from rewarded video zone");
                }
            }

            @Override
            public void onAdClicked(int zone) {
                if (zone == 0) {
                    Log.d("AdTapsy Delegate", "Ad clicked from interstitial zone");
                    miscliks = miscliks + 1;
                    SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("version", miscliks);
                    editor.commit();
                } else if (zone == 1) {
                    Log.d("AdTapsy Delegate", "Ad clicked from rewarded video zone");
                }
            }

            @Override
            public void onAdSkipped(int zone) {
                if (zone == 0) {
                } else if (zone == 1) {
                    Log.d("AdTapsy Delegate", "Ad skipped from rewarded video zone ");
                }
            }

            @Override
            public void onAdFailToShow(int zone) {
                if (zone == 0) {
                    Log.d("AdTapsy Delegate", "Ad failed to show from zone " + zone);
                } else if (zone == 1) {
                    Log.d("AdTapsy Delegate", "Ad failed to show from rewarded video zone");
                }
            }


        });

        gana25 = findViewById(R.id.gana25);
        playvideo = findViewById(R.id.playvideo);


        ////// firebase

        //read the user info
        SharedPreferences sharedPreferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        email = sharedPreferences.getString("email", "por_defecto@email.com");
        misads = sharedPreferences.getInt("checked", 0);

        emailfinal = email.replace(".", "-");

        int validar = sharedPreferences.getInt("validar", 0);
        String entrada = sharedPreferences.getString("turno", "uno");

        if (validar == 0) // codio para envio de datos
        {
            FirebaseDatabase.getInstance().getReference("users/" + emailfinal + "/puntaje").setValue(250000);
            FirebaseDatabase.getInstance().getReference("users/" + emailfinal + "/ads").setValue(0);

            FirebaseDatabase.getInstance().getReference("users/" + emailfinal + "/ads2").setValue(0);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("validar", 1);
            editor.commit();
        }


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AdView mAdView2 = new AdView(this);
        mAdView2.setAdSize(AdSize.BANNER);
        mAdView2.setAdUnitId("YOUR_ADMOB_BANNER_ID");


        //Declaracion del connectivity mamnager
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo m3G = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);


        if (String.valueOf(mWifi.getState()).equals("CONNECTED") || (m3G != null && String.valueOf(m3G.getState()).equals("CONNECTED"))) {


            SharedPreferences gana25 = getSharedPreferences("hjkwqasdftg", Context.MODE_PRIVATE);


            mostrarpuntaje = findViewById(R.id.conteo);
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            mispuntos = sharedPreferences.getInt("serial", 250000);
            miscliks = sharedPreferences.getInt("version", 1);
            viewads = sharedPreferences.getInt("viewads", 1);


            contador = findViewById(R.id.conteo);
            //boton para contador

            toques = findViewById(R.id.toques);

            //funcion que se aciona cuando se oprime el boton de los toques

            toques.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //saber si esta conectado a internet para evitar que falle el app
                    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo m3G = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    viewads = viewads + 1;

                    fin = fin - 1;


                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    });

                    mInterstitialAd2.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            mInterstitialAd2.loadAd(new AdRequest.Builder().build());
                        }
                    });

                    //Grabar en el shared preferences la cantidad de toques

                    SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("viewads", viewads);
                    editor.commit();

                    if (String.valueOf(mWifi.getState()).equals("CONNECTED") || (m3G != null && String.valueOf(m3G.getState()).equals("CONNECTED"))) {
                        //si tiene Wif o 3g entonces guarda el puntaje

                        if (mispuntos <= 1) {
                            //si es menor o igual a 1 se guarda el valor en 1 y se muestra el anuncio
                            editor.putInt("serial", 1);
                            editor.commit();

                            showAd();
                        } else {
                            //si tiene internet entonces resta 1 al valor de puntaje y queda guardado
                            mispuntos = mispuntos - 1;

                            editor.putInt("serial", mispuntos);
                            editor.commit();
                        }
                        mostrarpuntaje.setText("" + (mispuntos - 1));
                        if (mispuntos < 248000) {

                            showAd();
                        }
                    } else {
                        //si se desconecto de internet el app lo redirige a esta vista
                        Intent intent = new Intent(Principal.this, NoInternet.class);
                        startActivity(intent);
                        finish();
                    }

                    if (viewads == 17) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }
                    if (viewads == 22) {

                        showAd();
                    }
                    if (viewads == 38) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }
                    if (viewads == 42) {

                        showAd();
                    }
                    if (viewads == 52) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }
                    if (viewads == 62) {

                        showAd();
                    }
                    if (viewads == 78) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }
                    if (viewads == 86) {

                        showAd();
                    }
                    if (viewads == 95) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }
                    if (viewads == 100) {

                        showAd();

                    }
                    if (viewads == 105) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }
                    if (viewads == 112) {

                        showAd();

                    }
                    if (viewads == 125) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }
                    if (viewads == 136) {

                        showAd();

                    }

                    if (viewads == 142) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }
                    if (viewads == 152) {

                        showAd();

                    }

                    if (viewads == 162) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }
                    if (viewads == 172) {

                        showAd();

                    }

                    if (viewads == 194) {

                        showAd();

                    }


                    if (viewads == 200) {

                        showAd();

                    }

                    if (viewads == 224) {

                        showAd();

                    }
                    if (viewads == 246) {

                        showAd();

                    }
                    if (viewads == 255) {

                        showAd();

                    }
                    if (viewads == 269) {

                        showAd();

                    }
                    if (viewads == 280) {

                        showAd();

                    }
                    if (viewads == 300) {

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }
                    if (viewads == 310) {

                        showAd();

                    }
                    if (viewads == 340) {

                        showAd();

                    }

                    if (viewads == 360) {

                        showAd();

                    }


                    if (viewads >= 400) {

                        viewads = 0;
                        editor.putInt("viewads", viewads);
                        editor.commit();

                        showAd();

                    }

                }
            });

            //accion que se ejecuta al darle refresh a la pantalla del juego

            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    showAd();
                }
            });


            //accion para el boton de dar pagos
            pagos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //solo se ingresa si el contador y la acumulacion ya estan cumplidos

                    FirebaseDatabase.getInstance().getReference("users/" + emailfinal).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {

                            Long puntaje = (Long) snapshot.child("puntaje").getValue(); //puntaje

                            Long ads = (Long) snapshot.child("ads").getValue();//

                            if ((mispuntos == 0 | mispuntos == 1) && (misads >= 2500 && miscliks >= 800)) {
                                //se inicializan los valores de las preferencias
                                SharedPreferences sharedPreferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putInt("serial", 250000);
                                editor.putInt("checked", 1);
                                editor.putInt("version", 1);
                                editor.commit();
                                //redirige a la pantalla para enviar el correo
                                Intent intent = new Intent(Principal.this, correo.class);
                                startActivity(intent);
                                finish();

                            } else {
                                //cuando no se ha cumplido la meta del reloj y acumulacion
                                AlertDialog.Builder mensaje = new AlertDialog.Builder(Principal.this);
                                mensaje.setTitle("Aun no has completado la meta");
                                mensaje.setMessage("\nVerifica cual te falta."
                                        + "\nContador: " + (mispuntos - 1) + "/0"
                                        + "\nAds: " + (misads - 1) + "/2500 o mas"
                                        + "\nClicks ads: " + (miscliks - 1) + "/800 o mas");
                                mensaje.setPositiveButton("okay", null);
                                AlertDialog alerta = mensaje.create();
                                if (mispuntos < 159000)
                                    alerta.show();
                                else
                                    Toast.makeText(Principal.this, "Tienes que llegar a 0, para obtener tus diamantes", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }
                    });

                }
            });

        } else {
            Toast.makeText(this, R.string.Nointernet, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, NoInternet.class));
            finish();
        }

        AdTapsy.setRewardedDelegate(new AdTapsyRewardedDelegate() {
            @Override
            public void onRewardEarned(int amount) {
                //reward user for watching ad
                final DatabaseReference currentUserDB = FirebaseDatabase.getInstance().getReference("users/" + emailfinal + "/puntaje");
                currentUserDB.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        Long aux = (Long) snapshot.getValue();
                        currentUserDB.setValue(aux - 100);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }
        });


        //metodo para compartir cuando presione compartir se valida qiue le han hecho clic antes y se lo muetra

        final TextView txtcompartir = findViewById(R.id.txtCompartir);

        String valorcompartido = sharedPreferences.getString("shared", "N");

        if (valorcompartido.equalsIgnoreCase("N")) {
            compartir.setVisibility(View.VISIBLE);
            txtcompartir.setVisibility(View.VISIBLE);
        } else {
            compartir.setVisibility(View.INVISIBLE);
            txtcompartir.setVisibility(View.INVISIBLE);
        }

        compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Principal.this);
                // Estableciendo el titulo para el Diálogo
                alertDialogBuilder.setTitle("Rate");
                // Este es el mensaje del Dialogo
                // Asignando el mensaje al AlertDialog.Builder
                alertDialogBuilder.setMessage("Su comentario es muy importante para nosotros, por favor califícanos y dejenos una recomedacion. trabajamos para mejorar ");
                // Para hacer el Diálogo cancelable
                alertDialogBuilder.setCancelable(true);
                // Botón Positivo de la interfaz del Diálogo
                // Llamando al listener del botón positivo
                alertDialogBuilder.setPositiveButton("IR", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Este método se invoca cuando se hace clic en el botón positivo

                            SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor2 = preferences.edit();
                            editor2.putString("shared", "hjkwqasdftg");
                            editor2.commit();


                            Intent intento = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=free.cashfre.rubox"));
                            startActivity(intento);

                            finish();

                        } catch (ActivityNotFoundException e) {
                        }
                    }
                });
                // Construyendo e Mostrando el Dialogo
                alertDialogBuilder.show();

            }
        });


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {

                misads = misads + 1;
                SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("checked", misads);
                editor.commit();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        mInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
                miscliks = miscliks + 1;
                SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("version", miscliks);
                editor.commit();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        temporizador = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                showAd();
            }
        };
        temporizador.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        temporizador.cancel();
    }

    public void showAd() {

        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }

    }

    public void showAdAdmob() {

        mInterstitialAd.show();

        //reinicia Principal, que tambien es el juego de toques
        Intent intent = new Intent(Principal.this, Principal.class);
        startActivity(intent);
        finish();
    }

    public void showAd2() {

        Log.d("AdTapsy", "Ad is ready to be shown");
        AdTapsy.showInterstitial(this);

    }

    public void showAdAdmob2() {

        if (mInterstitialAd2.isLoaded()) {

            mInterstitialAd2.show();

            misads = misads + 1;
            SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("checked", misads);
            editor.commit();
        }

    }

    public void showRewardedVideo() {

        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        showAd();

    }


}
