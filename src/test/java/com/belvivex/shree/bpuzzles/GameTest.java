/*
 * Robolectric tests that start the app from its launcher intent, play one puzzle through the game
 * screen's views, and check what the result screen and the play-again button do. The cast in start
 * fails unless the launcher activity is game. The expected puzzle comes from game's own arrays nm,
 * hnt and kw at index r, so the tests work whichever puzzle is drawn. answer types a guess, clicks
 * nxt and returns the intent game started, which open then builds into a result activity. Timer
 * tests move the main looper's clock forward, and network swaps the shadow connectivity state that
 * the play-again button reads.
 */
package com.belvivex.shree.bpuzzles;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Stars are listed from s1 to s5; each purchase hides the highest one still showing, so
     * STARS[4 - i] is the star lost on the i-th purchase.
     */
    static final int[] STARS = {R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5};

    /** Starts the app as a phone does, from its launcher intent. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so the game's timer is
        // already running when the test gets it.
        return Robolectric.buildActivity(main, launch).setup();
    }

    static game start() throws Exception {
        return (game) launch().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int starsShowing(game g) {
        int n = 0;
        for (int id : STARS) if (g.findViewById(id).getVisibility() == View.VISIBLE) n++;
        return n;
    }

    static Intent answer(game g, String answer) {
        ((TextView) g.findViewById(R.id.edtxt)).setText(answer);
        g.findViewById(R.id.nxt).performClick();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, so each started screen can be seen only once.
        return shadowOf(g).getNextStartedActivity();
    }

    static result open(Intent fromGame) {
        // Fails if the game opened some other screen; a null intent (nothing started) throws here
        // instead.
        assertEquals(result.class.getName(), fromGame.getComponent().getClassName());
        return Robolectric.buildActivity(result.class, fromGame).setup().get();
    }

    static void network(int type, NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // CONNECTED, CONNECTING and DISCONNECTED exist under the same names in DetailedState, so
        // valueOf finds a match for every state used below.
        NetworkInfo.DetailedState detail = NetworkInfo.DetailedState.valueOf(state.name());
        // Replaces the shadow's entry for this network type only; the entries for other types are
        // kept.
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0, true, state));
    }

    @Test
    public void startShowsPuzzle() throws Exception {
        game g = start();
        String film = g.nm[g.r];
        assertEquals(g.hnt[g.r], text(g, R.id.tw));
        // "." matches every character, spaces included, so a five-character title such as "Up Up"
        // must show as "_____".
        assertEquals(film.replaceAll(".", "_"), text(g, R.id.nm));
        // The three letter buttons together must hold exactly the keyword's letters in upper case;
        // sorting both arrays makes their order irrelevant.
        char[] letters = (text(g, R.id.a) + text(g, R.id.b) + text(g, R.id.c)).toCharArray();
        char[] keywords = g.kw[g.r].toUpperCase().toCharArray();
        Arrays.sort(letters);
        Arrays.sort(keywords);
        assertArrayEquals(keywords, letters);
        assertEquals(5, starsShowing(g));
        // After one simulated second the timer text must read "1".
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals("1", text(g, R.id.tt));
        // The AdView stub sets a background only inside loadAd, so a non-null background shows the
        // banner was asked to load.
        assertNotNull(g.findViewById(R.id.adView).getBackground());
        System.out.println("hint: " + text(g, R.id.tw) + " | film: " + text(g, R.id.nm) + " | letters: "
                + new String(letters) + " | stars: " + starsShowing(g) + " | timer: " + text(g, R.id.tt));
    }

    @Test
    public void buyingLettersWritesThemAndTakesOneStarEach() throws Exception {
        game g = start();
        String film = g.nm[g.r];
        int[] buttons = {R.id.a, R.id.b, R.id.c};
        for (int i = 0; i < 3; i++) {
            // z is the bought letter in lower case, as it should appear in the title.
            char z = text(g, buttons[i]).toLowerCase().charAt(0);
            g.findViewById(buttons[i]).performClick();
            assertFalse(g.findViewById(buttons[i]).isEnabled());
            assertEquals(View.GONE, g.findViewById(STARS[4 - i]).getVisibility());
            assertEquals(4 - i, starsShowing(g));
            String shown = text(g, R.id.nm);
            // Position 0 is skipped because the first letter stays hidden until fst is bought,
            // even when it matches z; the next line checks that.
            for (int u = 1; u < film.length(); u++) if (film.charAt(u) == z) assertEquals(z, shown.charAt(u));
            assertEquals('_', shown.charAt(0));
        }
        // The first letter costs the fourth star, so only s1 is left and the result reads 1 star.
        g.findViewById(R.id.fst).performClick();
        assertFalse(g.findViewById(R.id.fst).isEnabled());
        assertEquals(film.charAt(0), text(g, R.id.nm).charAt(0));
        assertEquals(1, starsShowing(g));
        assertEquals(View.VISIBLE, g.findViewById(R.id.s1).getVisibility());
        // The result text has two spaces after "got".
        assertEquals("You got  1 Stars", text(open(answer(g, film)), R.id.rslts));
    }

    @Test
    public void firstLetterTakesOneStar() throws Exception {
        game g = start();
        g.findViewById(R.id.fst).performClick();
        assertFalse(g.findViewById(R.id.fst).isEnabled());
        assertEquals(g.nm[g.r].charAt(0) + g.nm[g.r].substring(1).replaceAll(".", "_"), text(g, R.id.nm));
        assertEquals(View.GONE, g.findViewById(R.id.s5).getVisibility());
        assertEquals(4, starsShowing(g));
    }

    @Test
    public void rightAnswerInAnyCaseShowsResultWithStarsLeft() throws Exception {
        game g = start();
        g.findViewById(R.id.a).performClick();
        // An upper-case guess is still accepted; with one letter bought, the score extra is the
        // string "4".
        Intent sent = answer(g, g.nm[g.r].toUpperCase());
        assertEquals("4", sent.getStringExtra("score"));
        result res = open(sent);
        assertEquals("Correct Answer\nCorrect Answer is " + g.nm[g.r], text(res, R.id.tw));
        assertEquals("You got  4 Stars", text(res, R.id.rslts));
    }

    @Test
    public void wrongOrEmptyAnswerTakesEveryStar() throws Exception {
        // A fresh game is started on each pass, so the two guesses don't share stars or timer.
        for (String wrong : new String[] {"not a film", ""}) {
            game g = start();
            result res = open(answer(g, wrong));
            assertEquals(0, starsShowing(g));
            assertEquals("Incorrect Answer\nCorrect Answer is " + g.nm[g.r], text(res, R.id.tw));
            assertEquals("You got  0 Stars", text(res, R.id.rslts));
        }
    }

    @Test
    public void timeUpEndsGameWithNoStars() throws Exception {
        game g = start();
        // 31 seconds is not enough to end the game; the next second ends it, disables the letters
        // and opens the result.
        ShadowLooper.idleMainLooper(31, SECONDS);
        assertNull(shadowOf(g).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, SECONDS);
        for (int id : new int[] {R.id.a, R.id.b, R.id.c}) assertFalse(g.findViewById(id).isEnabled());
        assertEquals(0, starsShowing(g));
        result res = open(shadowOf(g).getNextStartedActivity());
        assertEquals("Sorry Time Up\nCorrect Answer is " + g.nm[g.r], text(res, R.id.tw));
        assertEquals("You got  0 Stars", text(res, R.id.rslts));

        // A game left through pause, stop and destroy must not open a result when its time would
        // have run out; 32 seconds is past the limit found above.
        ActivityController<? extends Activity> left = launch();
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(32, SECONDS);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void resultShowsInterstitialOnceLoaded() throws Exception {
        game g = start();
        Intent sent = answer(g, g.nm[g.r]);
        // Every InterstitialAd built inside the try is a mock that runs the stub's real code, so
        // loading still works while calls are recorded.
        try (MockedConstruction<InterstitialAd> ads = Mockito.mockConstruction(InterstitialAd.class,
                Mockito.withSettings().defaultAnswer(Mockito.CALLS_REAL_METHODS))) {
            result res = open(sent);
            assertEquals("You got  5 Stars", text(res, R.id.rslts));
            // verify checks that show was called exactly once on the first ad built.
            Mockito.verify(ads.constructed().get(0)).show();
        }
    }

    @Test
    public void playAgainNeedsANetwork() throws Exception {
        // An empty guess is the quickest way to reach the result screen.
        result res = open(answer(start(), ""));
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        res.findViewById(R.id.agn).performClick();
        // With both mobile and wifi down, play-again shows this toast (spaces included) and starts
        // nothing.
        assertEquals(" Not Connected ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(res).getNextStartedActivity());

        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        res.findViewById(R.id.agn).performClick();
        assertEquals(game.class.getName(), shadowOf(res).getNextStartedActivity().getComponent().getClassName());

        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        // The test expects a start when wifi is down and mobile is only CONNECTING.
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTING);
        res.findViewById(R.id.agn).performClick();
        assertNotNull(shadowOf(res).getNextStartedActivity());

        ConnectivityManager cm = (ConnectivityManager) res.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // no mobile network, as on a wifi-only tablet
        res.findViewById(R.id.agn).performClick();
        // With no mobile entry at all and wifi down, play-again is refused again; the count of 2
        // shows that each refusal made one toast and that the starts made none.
        assertNull(shadowOf(res).getNextStartedActivity());
        assertEquals(2, ShadowToast.shownToastCount());
        // Wifi alone is enough again, even with no mobile entry.
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        res.findViewById(R.id.agn).performClick();
        assertNotNull(shadowOf(res).getNextStartedActivity());
    }
}
