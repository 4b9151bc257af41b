/*
 * Robolectric tests that drive MainActivity only through its views: a helper types text, picks a
 * spinner position and clicks the generate button, then reads the output field and the latest
 * toast. JUnit builds a new test instance per method, so each test gets a freshly set-up activity.
 * Together they cover the layout at start, the four keys cut at every length, empty input, a
 * platform with no SHA-224 provider, an unknown algorithm, and the rewarded video flow run through
 * the ad stubs.
 */
package app.Fendetix.GeneraTuClave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // SHA-224("abc") in bases 20, 16, 19 and 11; the hex one is the standard's test vector.
    private static final String[] ABC = {
            "1CF8I90B9GF4585JHFJCCJI47II3AJGFI2J82EAD4A743D401J93",
            "23097D223405D8228642A477BDA255B32AADBCE4BDA0B3F7E36C9DA7",
            "137H8CB5868H40FB7GBD2HGDEFDC169788G435GGAE0IGC821B0I8",
            "911745817604757592387331294330618784955469028356A390418526649862"};

    /**
     * setup() takes the activity through create, start and resume, so the views and ads are ready
     * before any test reads them.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    /**
     * Spinner position p asks for keys of 7 + p characters for p from 0 to 8, and position 9 asks
     * for the whole encoding.
     */
    private String generate(String text, int position) {
        ((EditText) activity.findViewById(R.id.txt_pass)).setText(text);
        ((Spinner) activity.findViewById(R.id.sp01)).setSelection(position);
        activity.findViewById(R.id.btn_generar).performClick();
        return ((EditText) activity.findViewById(R.id.txt_datoss)).getText().toString();
    }

    @Test
    public void startSetsPortraitLengthsAndBanner() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        Spinner lengths = activity.findViewById(R.id.sp01);
        assertEquals(10, lengths.getAdapter().getCount());
        assertEquals("7", lengths.getAdapter().getItem(0));
        assertEquals("MAX", lengths.getAdapter().getItem(9));
        // The ColorDrawable comes from the stub AdView painting itself when loadAd is called, so
        // this passes only if the banner was asked to load.
        assertTrue(activity.findViewById(R.id.adView).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void everyLengthCutsAllFourKeys() {
        for (int position = 0; position < 10; position++) {
            StringBuilder expected = new StringBuilder();
            for (int option = 0; option < 4; option++) {
                // Position 3 keeps the first 10 characters of each encoding, while position 9
                // keeps each encoding whole, so the four keys differ in length.
                String key = position == 9 ? ABC[option] : ABC[option].substring(0, 7 + position);
                expected.append(option == 0 ? "" : "\n").append("Opción ").append(option + 1).append(": ").append(key);
            }
            assertEquals(expected.toString(), generate("abc", position));
        }
        // The toast and hint are checked once, after the last generate in the loop.
        assertEquals("Claves Creadas", ShadowToast.getTextOfLatestToast());
        assertEquals("Copié la opción que mas guste.",
                ((TextView) activity.findViewById(R.id.detalle)).getText().toString());
    }

    @Test
    public void emptyTextClearsKeysAndAsksForText() {
        // A first generate fills the output, so the empty case proves old keys are cleared and not
        // just never written.
        generate("abc", 0);
        assertEquals("", generate("", 0));
        assertEquals("", ((TextView) activity.findViewById(R.id.detalle)).getText().toString());
        assertEquals("Ingrese Texto", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void platformWithoutSha224ShowsErrorInsteadOfKeys() {
        // The array is a snapshot taken before removal; the finally block adds the providers back
        // in their old order so later tests in the same JVM can still hash.
        Provider[] providers = Security.getProviders();
        for (Provider provider : providers) {
            Security.removeProvider(provider.getName());
        }
        try {
            assertEquals("", generate("abc", 0));
            assertEquals("No se pudieron crear las claves", ShadowToast.getTextOfLatestToast());
        } finally {
            for (Provider provider : providers) {
                Security.addProvider(provider);
            }
        }
    }

    @Test
    public void unknownAlgorithmThrows() {
        // The exception leaves encryptSHA rather than being turned into a toast, and an empty
        // input is enough to reach it.
        assertThrows(NoSuchAlgorithmException.class, () -> sha.encryptSHA(new byte[0], "SHA-999"));
    }

    @Test
    public void videoLoadsThenShowsAndRewards() {
        // With no ad loaded yet, the first click only loads one, and the stub reports the load at
        // once.
        activity.findViewById(R.id.btn_video).performClick();
        assertEquals("onRewardedVideoAdLoaded", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("onRewardedVideoAdOpened"));

        activity.findViewById(R.id.btn_video).performClick();
        for (String toast : new String[] {"onRewardedVideoAdOpened", "onRewardedVideoStarted",
                "onRewardedVideoCompleted", "onRewarded! currency: coins  amount: 10", "onRewardedVideoAdClosed"}) {
            assertTrue(toast, ShadowToast.showedToast(toast));
        }
        // A load is the latest toast again, so another ad is requested after the shown one closes.
        assertEquals("onRewardedVideoAdLoaded", ShadowToast.getTextOfLatestToast());
        // Tearing down after an ad has been shown makes any error in the activity's pause, stop or
        // destroy handling fail this test.
        controller.pause().stop().destroy();
    }
}
