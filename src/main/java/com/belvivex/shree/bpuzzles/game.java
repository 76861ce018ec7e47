/*
 * Runs one round of a title-guessing puzzle. onCreate fills three parallel arrays (nm answers, hnt
 * clues, kw key letters), picks a random index r and shuffles the positions of kw[r] into myArray.
 * addListenerOnButton then wires the views, and rndm labels the three letter buttons, draws one
 * underscore per answer character and starts a 32-second timer. Each hint (the first letter or a
 * key letter) costs one of five stars tracked in cntr, and updateStars hides the matching star
 * view. A guess, a wrong guess or the timer ending all cancel the timer, pass the star count, a
 * verdict and the answer to result as string extras, then finish this activity.
 */
package com.belvivex.shree.bpuzzles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public  class game extends Activity {
    /**
     * Created in rndm and cancelled on every exit path, so its onFinish cannot open a second
     * result screen.
     */
    CountDownTimer ct;
    Button bs1, bs2, bs3, bs4,bs5;
    Button btb, btna, btc, fst, nxt, btd, btf, btg, bth, bti, btj, bte;
    /**
     * nm, hnt and kw are parallel arrays of 51 entries indexed by r: nm holds the answer, hnt the
     * clue put into tv, and kw three letters of the answer offered as hint buttons.
     */
    String[] nm = new String[51];
    String[] hnt = new String[51];
    String[] kw = new String[51];
    EditText ed;
    TextView tv, tva, tt, rslt, sc;
    String str, ans;
    /**
     * cntr is the star count. It starts at 5, drops by one per hint, and is sent as the score.
     */
    int cn = 0, cntr = 5;
    /**
     * Index of this round's puzzle, 0 to 50.
     */
    int r;
    /**
     * After onCreate this holds the positions of kw[r] in random order. Entries 0, 1 and 2 decide
     * which key letter btna, btb and btc each reveal.
     */
    final List<Integer> myArray = new ArrayList<Integer>(100);
    int[] s = new int[10];
    /**
     * Seconds shown by the timer, counting up from 0.
     */
    public int counter = 0;
    int score = 100;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Must run before rndm, which sets text on the buttons found here. The handlers installed
        // here read r, myArray and ct, which are filled later in onCreate, but clicks can only
        // arrive after onCreate returns.
        addListenerOnButton();


        ed = findViewById(R.id.edtxt);
        // Entry i of nm, hnt and kw belong together. Every kw entry has three characters, so
        // myArray gets exactly three positions and get(0) to get(2) stay in range.
        nm[0] = "holiday";
        hnt[0] = "Akshay Kumar";
        kw[0] = "adi";
        nm[1] = "tamasha";
        hnt[1] = "Ranbir Kapoor";
        kw[1] = "smh";
        nm[2] = "Fashion";
        hnt[2] = "Directed by Madhur Bhandarkar";
        kw[2] = "nis";
        nm[3] = "Gangotri";
        hnt[3] = "Amitabh Bachan";
        kw[3] = "rno";
        nm[4] = "company";
        hnt[4] = "Ajay Devgan";
        kw[4] = "nao";
        nm[5] = "Dhadkan";
        hnt[5] = "Mahima Choudhary";
        kw[5] = "hda";
        nm[6] = "Sarfarosh";
        hnt[6] = "Sonali Bendre";
        kw[6] = "hof";
        nm[7] = "Rangeela";
        hnt[7] = "Urmila Matondkar";
        kw[7] = "lga";
        nm[8] = "Soldier";
        hnt[8] = "Bobby deol";
        kw[8] = "rio";
        nm[9] = "Guzaarish";
        hnt[9] = "Hrithik Roshan";
        kw[9] = "uih";
        nm[10] = "Housefull";
        hnt[10] = "Akshay Kumar";
        kw[10] = "ueo";
        nm[11] = "Gangster";
        hnt[11] = "Emraan hashmi";
        kw[11] = "asr";
        nm[12] = "Dilwale";
        hnt[12] = "Shahrukh Khan";
        kw[12] = "iae";
        nm[13] = "Maximum";
        hnt[13] = "Neha Dhupia";
        kw[13] = "aiu";
        nm[14] = "Junction";
        hnt[14] = "Abhay Deol";
        kw[14] = "uci";
        nm[15] = "Jackpot";
        hnt[15] = "Sunny Leone";
        kw[15] = "ako";
        nm[16] = "Dangal";
        hnt[16] = "Gold to gold hota hai,chhora lave ya chhori";
        kw[16] = "anl";
        nm[17] = "Vishwanath";
        hnt[17] = "Jali ko aag kehte hain bhuji ko raakh kehte hain";
        kw[17] = "wth";
        nm[18] = "Ghajini";
        hnt[18] = "Amir khan";
        kw[18] = "hai";
        nm[19] = "Sandwich";
        hnt[19] = "Govinda and Raveena";
        kw[19] = "adc";
        nm[20] = "Partner";
        hnt[20] = "katrina kaif";
        kw[20] = "ate";
        nm[21] = "Hungama";
        hnt[21] = "Paresh Rawal and Akshay Khanna";
        kw[21] = "ngm";
        nm[22] = "Kahaani";
        hnt[22] = "Starring Vidya Balan";
        kw[22] = "hni";
        nm[23] = "Wanted";
        hnt[23] = "Starring Salman Khan";
        kw[23] = "atd";
        nm[24] = "Baahubali";
        hnt[24] = "Biggest blockbuster of 2017";
        kw[24] = "lhu";
        nm[25] = "Padmaavat";
        hnt[25] = "Contrversial movie,starring Shahid Kapoor";
        kw[25] = "dvt";
        nm[26] = "Mausam";
        hnt[26] = "Shahid and sonam";
        kw[26] = "aum";
        nm[27] = "Shikhar";
        hnt[27] = "Shahid kapoor and Bipasha Basu";
        kw[27] = "iar";
        nm[28] = "Paathshaala";
        hnt[28] = "Shahid kapoor and Ayesha takia";
        kw[28] = "tsl";
        nm[29] = "Cocktail";
        hnt[29] = "Deepika Padukone";
        kw[29] = "oal";
        nm[30] = "Aarakshan";
        hnt[30] = "Is desh mein, do Bharat baste hain....Said Big B";
        kw[30] = "rsn";
        nm[31] = "Sharaabi";
        hnt[31] = "Mooche ho to Nathulalji jaise ho ... varna na ho";
        kw[31] = "hri";
        nm[32] = "Heroine";
        hnt[32] = "Kareena Kapoor";
        kw[32] = "eri";
        nm[33] = "Kurbaan";
        hnt[33] = "Taimur ke Papa";
        kw[33] = "ubn";
        nm[34] = "Refugee";
        hnt[34] = "Kareena Kapoor";
        kw[34] = "efu";
        nm[35] = "Chameli";
        hnt[35] = "kareena Kapoor";
        kw[35] = "ami";
        nm[36] = "Ajnabee";
        hnt[36] = "Everything is Planned...";
        kw[36] = "jnb";
        nm[37] = "Yaadein";
        hnt[37] = "Hrithik Roshan";
        kw[37] = "din";
        nm[38] = "Hulchul";
        hnt[38] = "kareena Kapoor";
        kw[38] = "ulc";
        nm[39] = "Rustom";
        hnt[39] = "Matlab baazi jeetne se hai ... phir chahe pyada qurbaan ho ya phir rani\n";
        kw[39] = "utm";
        nm[40] = "Befikre";
        hnt[40] = "Ranveer Singh";
        kw[40] = "eir";
        nm[41] = "Shivaay";
        hnt[41] = "Ajay Devgan";
        kw[41] = "hvy";
        nm[42] = "Sarbjit";
        hnt[42] = "Aishwarya Rai";
        kw[42] = "ajt";
        nm[43] = "Phobia";
        hnt[43] = "Radhika Aapte";
        kw[43] = "hba";
        nm[44] = "Baadshaho";
        hnt[44] = "Ajay Devgan";
        kw[44] = "dho";
        nm[45] = "Simran";
        hnt[45] = "kangana Ranaut";
        kw[45] = "ian";
        nm[46] = "Bhoomi";
        hnt[46] = "Sanjay Dutt";
        kw[46] = "hmi";
        nm[47] = "Badlapur";
        hnt[47] = "Varun Dhawan";
        kw[47] = "alr";
        nm[48] = "Drishyam";
        hnt[48] = "Ajay Devgan";
        kw[48] = "rym";
        nm[49] = "Phantom";
        hnt[49] = "Saif and Katrina";
        kw[49] = "anm";
        nm[50] = "Himmatwala";
        hnt[50] = "Ajay Devgan";
        kw[50] = "atm";


        Random rn = new Random();
        // nextInt(51) yields 0 to 50, so every filled slot can be chosen.
        r = rn.nextInt(nm.length);


        // For kw "anl" the list becomes [0,1,2]; a shuffle such as [2,0,1] then makes btna offer
        // 'l', btb 'a' and btc 'n'.
        for (int i = 0; i < kw[r].length(); i++) {
            myArray.add(i);
        }
        Collections.shuffle(myArray);


        rndm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onFinish cannot fire after the activity is gone; ct was created in
        // rndm during onCreate, so it is set here.
        ct.cancel();
    }

    public void addListenerOnButton() {


        //button and textview
        btb = findViewById(R.id.b);
        btc = findViewById(R.id.c);
        btna = findViewById(R.id.a);

        bs1 = findViewById(R.id.s1);
        bs2 = findViewById(R.id.s2);
        bs3 = findViewById(R.id.s3);
        bs4 = findViewById(R.id.s4);
        bs5 = findViewById(R.id.s5);

        fst = findViewById(R.id.fst);
        nxt = findViewById(R.id.nxt);


        //next button
        nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                ans = ed.getText().toString();

                // Case is ignored, so typing "DANGAL" matches "Dangal". Surrounding spaces are not
                // trimmed, so a guess with them fails.
                if (ans.equalsIgnoreCase(nm[r])) {

                    Intent myint = new Intent(game.this, result.class);
                    // The remaining star count is passed as text, and result reads it with
                    // getString.
                    myint.putExtra("score", String.valueOf(cntr));
                    myint.putExtra("result", "Correct Answer");
                    myint.putExtra("ans",nm[r]);
                    // The timer is cancelled before leaving so its onFinish does not open a second
                    // result screen.
                    ct.cancel();
                    startActivity(myint);
                    finish();

                } else {
                    // A wrong guess drains every remaining star. updateStars is called at each
                    // step so each star view is hidden in turn, and the score sent is always 0.
                    while(cntr>0) {
                        cntr--;
                        updateStars();
                    }
                    Intent myint = new Intent(game.this, result.class);
                    myint.putExtra("score", String.valueOf(cntr));
                    myint.putExtra("result", "Incorrect Answer");
                    myint.putExtra("ans",nm[r]);

                    ct.cancel();
                    startActivity(myint);
                    finish();
                }
                nxt.setVisibility(View.GONE);

            }
        });

        //1st letter if required
        fst.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Usable once: the button is disabled and one star is spent.
                fst.setEnabled(false);
                cntr--;
                updateStars();

                StringBuilder ch = new StringBuilder(tva.getText().toString());
                // Writes the answer's first character, in its original case, into position 0 of
                // the underscore line. The letter buttons never fill position 0, so only this
                // button reveals it.
                ch.setCharAt(0, nm[r].charAt(0));
                tva.setText(ch);
            }
        });


        //KEY WORD BUTTONS POSITION
        btna.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Reveals the key letter at the shuffled position myArray.get(0); btb and btc do
                // the same with entries 1 and 2.
                char z = kw[r].charAt(myArray.get(0));

                cntr--;
                updateStars();
                btna.setEnabled(false);
                // Every later position holding that character is filled; the match is
                // case-sensitive and starts at index 1. Example: answer "Dangal" with letter 'a'
                // turns "______" into "_a__a_".
                for (int u = 1; u < nm[r].length(); u++) {
                    if (nm[r].charAt(u) == z) {
                        StringBuilder ch = new StringBuilder(tva.getText().toString());
                        ch.setCharAt(u, z);
                        tva.setText(ch);
                    }
                }
            }
        });

        btb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Same as btna, using the second shuffled position.
                char z = kw[r].charAt(myArray.get(1));

                cntr--;
                updateStars();
                btb.setEnabled(false);
                for (int u = 1; u < nm[r].length(); u++) {
                    if (nm[r].charAt(u) == z) {
                        StringBuilder ch = new StringBuilder(tva.getText().toString());
                        ch.setCharAt(u, z);
                        tva.setText(ch);
                    }
                }
            }
        });

        btc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Same as btna, using the third shuffled position.
                char z = kw[r].charAt(myArray.get(2));
                cntr--;
                updateStars();
                btc.setEnabled(false);
                for (int u = 1; u < nm[r].length(); u++) {
                    if (nm[r].charAt(u) == z) {
                        StringBuilder ch = new StringBuilder(tva.getText().toString());
                        ch.setCharAt(u, z);
                        tva.setText(ch);
                    }
                }
            }
        });
    }

    /**
     * Hides one star view per value of cntr: 4 hides bs5, 3 hides bs4, 2 hides bs3, 1 hides bs2
     * and 0 hides bs1. Stepping cntr down from 5 one at a time therefore leaves exactly cntr stars
     * visible. A value of 5 or any value outside 0 to 5 changes nothing, and hidden stars are
     * never shown again.
     */
    public void updateStars() {
        switch (cntr) {
            case 5:
                break;
            case 4:
                break;
            case 3:
                break;
            case 2:
                break;
            case 1:
                break;
            case 0:
                bs1.setVisibility(View.GONE);
                break;
        }
        switch (cntr) {
            case 5:
                break;
            case 4:
                break;
            case 3:
                break;
            case 2:
                break;
            case 1:
                bs2.setVisibility(View.GONE);
                break;
            case 0:
                break;
        }
        switch (cntr) {
            case 5:
                break;
            case 4:
                break;
            case 3:
                break;
            case 2:
                bs3.setVisibility(View.GONE);
                break;
            case 1:
                break;
            case 0:
                break;
        }
        switch (cntr) {
            case 5:
                break;
            case 4:
                break;
            case 3:
                bs4.setVisibility(View.GONE);
                break;
            case 2:
                break;
            case 1:
                break;
            case 0:
                break;
        }

        switch (cntr) {
            case 5:
                break;
            case 4:
                bs5.setVisibility(View.GONE);
                break;
            case 3:
                break;
            case 2:
                break;
            case 1:
                break;
            case 0:
                break;
        }
    }

    public void enble() {

        btna.setEnabled(true);

        btb.setEnabled(true);

        btc.setEnabled(true);

    }

    /**
     * Called when time runs out so no more letter hints can be taken.
     */
    public void dsble() {

        btna.setEnabled(false);
        btb.setEnabled(false);
        btc.setEnabled(false);

    }

    public void rndm() {

        // Button labels are shown in upper case, but the letter written into the answer line stays
        // lower case as stored in kw.
        btb.setText(String.valueOf(kw[r].charAt(myArray.get(1))).toUpperCase());
        btna.setText(String.valueOf(kw[r].charAt(myArray.get(0))).toUpperCase());
        btc.setText(String.valueOf(kw[r].charAt(myArray.get(2))).toUpperCase());

        //HINT TEXTVIEW
        tv = findViewById(R.id.tw);
        tva = findViewById(R.id.nm);

        // One underscore per answer character, so each position matches the index used by
        // setCharAt in the hint handlers.
        tva.setText("");
        for (int j = 0; j < nm[r].length(); j++) {
            tva.append("_");
        }
        tt = findViewById(R.id.tt);
        //TIMER
        ct = new CountDownTimer(32000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tt.setText(String.valueOf(counter));
                counter++;

            }

            @Override
            public void onFinish() {
                // On time-out the letter buttons are disabled and the guess button is hidden. All
                // stars are drained as for a wrong answer, so result opens with score 0 and the
                // time-up verdict.
                dsble();
                nxt.setVisibility(View.GONE);
                ct.cancel();
                while(cntr>0) {
                    cntr--;
                    updateStars();
                }
                Intent myint = new Intent(game.this, result.class);
                myint.putExtra("score", String.valueOf(cntr));
                myint.putExtra("result", "Sorry Time Up");
                myint.putExtra("ans",nm[r]);
                startActivity(myint);
                finish();
            }
        }.start();

        cn = 0;
        // Shows the clue for the chosen puzzle.
        tv.setText(hnt[r]);
    }
}
