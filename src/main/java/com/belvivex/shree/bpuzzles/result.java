/*
 * Shows the outcome of a round and offers another one. onCreate writes the string extras result,
 * ans and score sent by game into two text views. It also starts loading an interstitial ad, which
 * is shown from onAdLoaded once it arrives. The again button calls playAgainIfConnected, which
 * reads the mobile and Wi-Fi states through state. A new game starts, and this screen finishes,
 * only when either network is connected or connecting; otherwise a toast is shown.
 */
package com.belvivex.shree.bpuzzles;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class result extends AppCompatActivity {
    TextView tva, tvb, rslt;
    Button a, b;
    InterstitialAd mInterstitialAd;
    private String TAG = result.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        //display interstitial ad
        mInterstitialAd.setAdListener(new AdListener() {
            @Override

            public void onAdLoaded() {
                // The ad is shown as soon as loading completes, without waiting for any user
                // action.
                showInterstitial();
            }


        });

        rslt = findViewById(R.id.rslts);
        tva = findViewById(R.id.tw);
        // The verdict and the correct answer share one text view, on two lines.
        tva.setText(getIntent().getExtras().getString("result"));
        tva.append("\nCorrect Answer is "+getIntent().getExtras().getString("ans"));
        rslt.setText("You got  " + getIntent().getExtras().getString("score") + " Stars");
        addListenerOnButton();
    }

    private void showInterstitial() {


        // Guards show, which only works once the ad has loaded.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();

        }
    }
    public void addListenerOnButton() {

        a = findViewById(R.id.agn);


        a.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                playAgainIfConnected();


            }
        });


    }


    public final void playAgainIfConnected() {

// get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

// Check for network connections
        if (state(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                state(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                state(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                state(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            // finish removes this screen, so going back from the new game does not return to the
            // old result.
            Intent myint = new Intent(result.this, game.class);
            startActivity(myint);
            finish();

        } else if (
                state(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                        state(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Toast.makeText(result.this, " Not Connected ", Toast.LENGTH_LONG).show();


        }
    }

    private NetworkInfo.State state(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        // A missing network type, such as a device with no mobile radio, counts as DISCONNECTED,
        // so callers never handle null.
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }
}
