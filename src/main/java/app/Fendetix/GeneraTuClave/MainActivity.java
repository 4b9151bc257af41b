/*
 * Turns typed text into four candidate keys. The text is hashed with SHA-224 through
 * sha.encryptSHA and read as a non-negative number. That number is written in bases 20, 16, 19 and
 * 11, and each string is cut to the length picked in the spinner. The screen also loads a banner
 * ad and drives one rewarded video ad: this activity is its listener, most callbacks only toast,
 * and a closed ad triggers a reload. onCreate must bind the views and create the ad instance
 * before MostarPass, bonificacionVideo or the lifecycle overrides touch them.
 */
package app.Fendetix.GeneraTuClave;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.math.BigInteger;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener  {
    /**
     * Clave is the input field and mostarrDatos the output field. Both stay null until
     * GenerarClave binds them in onCreate.
     */
    EditText Clave, mostarrDatos;
    Spinner opciones;
    TextView OpcionesClave;
    private AdView mAdView;
    /**
     * Created in onCreate and used by bonificacionVideo, the ad callbacks and the pause, resume
     * and destroy overrides.
     */
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The completion listener is empty, so nothing waits for initialization to finish before
        // the banner is requested below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        CargarBanner();
        // Binds the views and fills the spinner, so MostarPass can read them later.
        GenerarClave();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Setting this activity as listener routes every ad event to the overrides below. No ad is
        // loaded here: the first load comes from bonificacionVideo.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);



    }
    /**
     * The outcome arrives asynchronously through onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }
    private void CargarBanner(){

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    private void GenerarClave(){
        opciones = findViewById(R.id.sp01);
        Clave = findViewById(R.id.txt_pass);
        mostarrDatos = findViewById(R.id.txt_datoss);
        OpcionesClave = findViewById(R.id.detalle);
        // These labels must match the strings MostarPass compares. A label with no branch there
        // would produce no keys and no toast. The adapter selects the first entry, "7", until the
        // user picks another.
        String [] Opciones = {"7","8","9","10","11","12","13","14","15","MAX"};
        ArrayAdapter<String> adaptador = new ArrayAdapter<String> (this,android.R.layout.simple_spinner_item,Opciones);
        opciones.setAdapter(adaptador);
    }

    /**
     * The View argument is not used.
     */
    public void MostarPass(View view) {
        // Only a zero-length string is rejected, so text made only of spaces is still hashed.
        if(!Clave.getText().toString().isEmpty()) {

            String password = Clave.getText().toString();
            // getBytes uses the platform default charset, so the same text always gives the same
            // bytes on one device.
            byte[] texto_en_bytes = password.getBytes();
            // If hashing throws, for instance where the platform lacks SHA-224, a toast says so and
            // no keys are made.
            byte[] resumen_en_sha;

            try {
                resumen_en_sha = sha.encryptSHA(texto_en_bytes, "SHA-224");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "No se pudieron crear las claves", Toast.LENGTH_SHORT).show();
                return;
            }
            String entrada = opciones.getSelectedItem().toString();
            // Signum 1 makes the digest bytes read as a positive number even when the top bit is
            // set. For example, the single byte 0xFF gives 255, not -1.
            BigInteger resumen_numerico = new BigInteger(1, resumen_en_sha);
            // Digits above 9 are letters, uppercased here. Tracing 255: base 20 gives "CF"
            // (12*20+15), base 16 "FF", base 19 "D8" (13*19+8), and base 11 "212" (2*121+1*11+2).
            // A 224-bit value needs at most 56 hex digits, and the smaller bases need more digits.
            String SOpcion1base20 = resumen_numerico.toString(20).toUpperCase();
            String SOpcion2base16 = resumen_numerico.toString(16).toUpperCase();
            String SOpcion3base19 = resumen_numerico.toString(19).toUpperCase();
            String SOpcion4base11 = resumen_numerico.toString(11).toUpperCase();

            // The branches differ only in the length n passed to substring(0, n), which keeps the
            // leading n digits of each string. For "10", each option shows its first ten
            // characters.
            if (entrada.equals("7")) {
                String cclave7 = "Opción 1: "+SOpcion1base20.substring(0, 7)+"\nOpción 2: "+ SOpcion2base16.substring(0, 7)+"\nOpción 3: "+ SOpcion3base19.substring(0, 7)+"\nOpción 4: "+SOpcion4base11.substring(0, 7);
                mostarrDatos.setText(cclave7);
                Toast.makeText(this, "Claves Creadas", Toast.LENGTH_SHORT).show();
                // Hides the keyboard so the result area is not covered.
                cerrarTeclado();
                OpcionesClave.setText("Copié la opción que mas guste.");
            } else if (entrada.equals("8")) {
                String cclave8 = "Opción 1: "+SOpcion1base20.substring(0, 8)+"\nOpción 2: "+ SOpcion2base16.substring(0, 8)+"\nOpción 3: "+ SOpcion3base19.substring(0, 8)+"\nOpción 4: "+ SOpcion4base11.substring(0, 8);
                mostarrDatos.setText(cclave8);
                Toast.makeText(this, "Claves Creadas", Toast.LENGTH_SHORT).show();
                cerrarTeclado();
                OpcionesClave.setText("Copié la opción que mas guste.");

            } else if (entrada.equals("9")) {
                String cclave9 = "Opción 1: "+ SOpcion1base20.substring(0, 9)+"\nOpción 2: "+SOpcion2base16.substring(0, 9)+"\nOpción 3: "+SOpcion3base19.substring(0, 9)+"\nOpción 4: "+ SOpcion4base11.substring(0, 9);
                mostarrDatos.setText(cclave9);
                Toast.makeText(this, "Claves Creadas", Toast.LENGTH_SHORT).show();
                cerrarTeclado();
                OpcionesClave.setText("Copié la opción que mas guste.");
            } else if ( entrada.equals("10")) {
                String cclave10 = "Opción 1: "+ SOpcion1base20.substring(0, 10)+"\nOpción 2: "+SOpcion2base16.substring(0, 10)+"\nOpción 3: "+ SOpcion3base19.substring(0, 10)+"\nOpción 4: "+ SOpcion4base11.substring(0, 10);
                mostarrDatos.setText(cclave10);
                Toast.makeText(this, "Claves Creadas", Toast.LENGTH_SHORT).show();
                cerrarTeclado();
                OpcionesClave.setText("Copié la opción que mas guste.");
            } else if (entrada.equals("11")) {
                String cclave11 = "Opción 1: "+ SOpcion1base20.substring(0, 11)+"\nOpción 2: "+SOpcion2base16.substring(0, 11)+"\nOpción 3: "+SOpcion3base19.substring(0, 11)+"\nOpción 4: "+ SOpcion4base11.substring(0, 11);
                mostarrDatos.setText(cclave11);
                Toast.makeText(this, "Claves Creadas", Toast.LENGTH_SHORT).show();
                cerrarTeclado();
                OpcionesClave.setText("Copié la opción que mas guste.");
            } else if ( entrada.equals("12")) {
                String cclave12 = "Opción 1: "+ SOpcion1base20.substring(0, 12)+"\nOpción 2: "+ SOpcion2base16.substring(0, 12)+"\nOpción 3: "+ SOpcion3base19.substring(0, 12)+"\nOpción 4: "+ SOpcion4base11.substring(0, 12);
                mostarrDatos.setText(cclave12);
                Toast.makeText(this, "Claves Creadas", Toast.LENGTH_SHORT).show();
                cerrarTeclado();
                OpcionesClave.setText("Copié la opción que mas guste.");
            } else if ( entrada.equals("13")) {
                String cclave13= "Opción 1: "+ SOpcion1base20.substring(0, 13)+"\nOpción 2: "+ SOpcion2base16.substring(0, 13)+"\nOpción 3: "+ SOpcion3base19.substring(0, 13)+"\nOpción 4: "+ SOpcion4base11.substring(0, 13);
                mostarrDatos.setText(cclave13);
                Toast.makeText(this, "Claves Creadas", Toast.LENGTH_SHORT).show();
                cerrarTeclado();
                OpcionesClave.setText("Copié la opción que mas guste.");
            } else if ( entrada.equals("14")) {
                String cclave14= "Opción 1: "+ SOpcion1base20.substring(0, 14)+"\nOpción 2: "+ SOpcion2base16.substring(0, 14)+"\nOpción 3: "+ SOpcion3base19.substring(0, 14)+"\nOpción 4: "+ SOpcion4base11.substring(0, 14);
                mostarrDatos.setText(cclave14);
                Toast.makeText(this, "Claves Creadas", Toast.LENGTH_SHORT).show();
                cerrarTeclado();
                OpcionesClave.setText("Copié la opción que mas guste.");
            } else if ( entrada.equals("15")) {
                String cclave15= "Opción 1: "+ SOpcion1base20.substring(0, 15)+"\nOpción 2: "+ SOpcion2base16.substring(0, 15)+"\nOpción 3: "+ SOpcion3base19.substring(0, 15)+"\nOpción 4: "+ SOpcion4base11.substring(0, 15);
                mostarrDatos.setText(cclave15);
                Toast.makeText(this, "Claves Creadas", Toast.LENGTH_SHORT).show();
                cerrarTeclado();
                OpcionesClave.setText("Copié la opción que mas guste.");
            }else if ( entrada.equals("MAX")) {

                // MAX shows each full string with no cut.
                mostarrDatos.setText("Opción 1: "+ SOpcion1base20+"\nOpción 2: "+ SOpcion2base16+"\nOpción 3: "+  SOpcion3base19+"\nOpción 4: "+ SOpcion4base11);
                Toast.makeText(this, "Claves Creadas", Toast.LENGTH_SHORT).show();
                cerrarTeclado();
                OpcionesClave.setText("Copié la opción que mas guste.");
            }

        }else{
            // Clears both the earlier keys and the hint, so stale output never stays beside an
            // empty input.
            mostarrDatos.setText("");
            Toast.makeText(this, "Ingrese Texto", Toast.LENGTH_SHORT).show();
            OpcionesClave.setText("");
        }
    }

    /**
     * If no view has focus there is no window token to pass, so nothing is done.
     */
    private void cerrarTeclado()
    {
        View vista = this.getCurrentFocus();
        if (vista != null)
        {
            InputMethodManager inputManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(vista.getWindowToken(), 0);
        }
    }

    /**
     * A press shows the ad only if one is already loaded, and requests another load either way.
     * The very first press therefore only starts a load. The View argument is not used.
     */
    public void bonificacionVideo(View view) {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
          loadRewardedVideoAd();
        }
        loadRewardedVideoAd();

    }


    /**
     * Reports the reward type and amount in a toast. Nothing else is granted here.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        Toast.makeText(this, "onRewarded! currency: " + reward.getType() + "  amount: " +
                reward.getAmount(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Toast.makeText(this, "onRewardedVideoAdLeftApplication",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Toast.makeText(this, "onRewardedVideoAdClosed", Toast.LENGTH_SHORT).show();
        // Reloading after close means a later press of bonificacionVideo can find an ad ready.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // errorCode is ignored and no retry is scheduled. The next load comes only from
        // bonificacionVideo or a close.
        Toast.makeText(this, "onRewardedVideoAdFailedToLoad", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Toast.makeText(this, "onRewardedVideoAdLoaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Toast.makeText(this, "onRewardedVideoAdOpened", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoStarted() {
        Toast.makeText(this, "onRewardedVideoStarted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoCompleted() {
        Toast.makeText(this, "onRewardedVideoCompleted", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onResume() {
        // The ad instance is resumed before super.onResume, paused before super.onPause and
        // destroyed before super.onDestroy, matching the activity's own lifecycle.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the ad instance that is tied to this activity.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }
}
