/*
 * Builds a set of seven lottery numbers, six from a grid of number buttons and a seventh power
 * number from 1 to 7, picked by tapping, by the generate button, by shaking the device or by
 * speaking a number. Each of these paths ends in addToSelectedBalls, which applies the set rules,
 * fills the seven display slots in order and, on the seventh number, saves the set through
 * DBManager and turns the generate button into a new-set button. onCreate must run initTools
 * before initController, setAllNumbers and setDrawer, because they read the buttons, lists and
 * views that initTools sets up. Starting a new set restarts the activity through refreshActivity,
 * which keeps a restart counter in shared preferences that decides when a rewarded video plays
 * first. Leaving the history or settings fragment with back also goes through the rewarded video,
 * whose close or load failure restarts the activity.
 */
package com.soldaVio.lotonumbersgenerator;

import Beans.Seria;

import DB.DBManager;

import Fragments.LastSetsFragment;
import Fragments.SettingsFragment;

import Interfaces.ResponseListener;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MainActivity extends Activity implements SensorEventListener,RewardedVideoAdListener
{
    
    private Button numberButton1;
    private Button numberButton2;
    private Button numberButton3;
    private Button numberButton4;
    private Button numberButton5;
    private Button numberButton6;
    private Button numberButton7;
    private Button numberButton8;
    private Button numberButton9;
    private Button numberButton10;
    private Button numberButton11;
    private Button numberButton12;
    private Button numberButton13;
    private Button numberButton14;
    private Button numberButton15;
    private Button numberButton16;
    private Button numberButton17;
    private Button numberButton18;
    private Button numberButton19;
    private Button numberButton20;
    private Button numberButton21;
    private Button numberButton22;
    private Button numberButton23;
    private Button numberButton24;
    private Button numberButton25;
    private Button numberButton26;
    private Button numberButton27;
    private Button numberButton28;
    private Button numberButton29;
    private Button numberButton30;
    private Button numberButton31;
    private Button numberButton32;
    private Button numberButton33;
    private Button numberButton34;
    private Button numberButton35;
    private Button numberButton36;
    private Button numberButton37;
    private Button numberButton38;
    private Button numberButton39;
    private Button numberButton40;
    private Button numberButton41;
    private Button numberButton42;
    private Button numberButton43;
    private Button numberButton44;
    private Button numberButton45;
    private Button numberButton46;
    private Button numberButton47;
    private Button numberButton48;
    private Button numberButton49;
    private Button numberButton50;
    private Button numberButton51;
    private Button numberButton52;
    private Button numberButton53;
    private Button numberButton54;
    private Button numberButton55;
    private Button numberButton56;
    private Button numberButton57;
    private Button numberButton58;
    private Button numberButton59;
    private Button numberButton60;
    private Button numberButton61;
    private Button numberButton62;
    private Button numberButton63;
    private Button numberButton64;
    private Button numberButton65;
    private Button numberButton66;
    private Button numberButton67;
    private Button numberButton68;
    private Button numberButton69;
    private Button numberButton70;
    
    /**
     * The seven display slots, filled strictly in order by addToSelectedBalls according to how
     * many numbers are already chosen; selectedBall7 always shows the power number.
     */
    private Button selectedBall1;
    private Button selectedBall2;
    private Button selectedBall3;
    private Button selectedBall4;
    private Button selectedBall5;
    private Button selectedBall6;
    private Button selectedBall7;
    
    /**
     * Accelerometer access for shake detection. The listener is registered in initTools and
     * onResume, and unregistered in onPause.
     */
    SensorManager SM;
    Sensor accelerometer;
    
    /**
     * Chosen numbers in pick order, at most 7; index 6 is the power number and setTheSeria copies
     * them into N1 to N7 in this order.
     */
    private List<Integer> mSelectedNumbers;
    /**
     * Holds 1 to mLength - 1 in ascending order, so the value v sits at index v - 1, which is also
     * the index of its button in btnsArray; generateNum relies on this to map a drawn number to a
     * button.
     */
    private List<Integer> mAllNumbers;
    
    /**
     * One past the highest number on offer: the stored "length" plus 1, so the valid numbers are 1
     * to mLength - 1 and addToSelectedBalls rejects any tag of mLength or more.
     */
    private int mLength;
    private Random random;
    /**
     * Starts with the GenerateNumber listener; addToSelectedBalls swaps in refreshListener and the
     * new-set text once seven numbers are chosen.
     */
    private Button mGenerateNumBtn;
    
    /**
     * Built in initTools with the application context; addToSelectedBalls stores each completed
     * set through it.
     */
    private DBManager DB;
    private ResponseListener mListener;
    private FragmentManager mFragmentManager;
    /**
     * Kept so onBackPressed can test whether the newest added fragment is visible; each load
     * creates a fresh instance and overwrites the field.
     */
    private LastSetsFragment mLastSetsFragment;
    private SettingsFragment mSettingsFragment;
    
    
    private DrawerLayout mDrawer_layout;
    private ImageView mOpenDrawerArrow;
    private GoogleApiClient client;
    
    private InterstitialAd interstitial;
    private RewardedVideoAd mRewardedVideoAd;
    private Tracker mTracker;
    ListView mDrawerListView;
    
    /**
     * Copy of the "rewardsCounter" preference, reread on every use rather than trusted from the
     * field, because each restart creates a new activity whose field starts at 0.
     */
    private int mRewardsCounter;
    
    /**
     * Fills the drawer with two entries whose list positions drive the switch below: 0 opens
     * history and 1 opens settings, so adding or reordering entries needs the cases changed to
     * match.
     */
    private void setDrawer()
    {
        ArrayList<String> drawerFields = new ArrayList<>();
        drawerFields.add("History");
        drawerFields.add("Settings");
        mDrawerListView.setAdapter(new ArrayAdapter<>(this, R.layout.drawer_text_view, drawerFields));
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                switch (position)
                {
                    case 0:
                        openSetsList();
                        break;
                    case 1:
                        openSettingsPopup();
                        break;
                    default:
                        break;
                }
            }
            
            // Closes the drawer after adding the fragment, so the settings screen is not hidden
            // behind the open drawer.
            private void openSettingsPopup()
            {
                loadSettingsFragment();
                mDrawer_layout.closeDrawer(Gravity.LEFT, true);
            }
        });
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With nothing stored, the default 37 gives mLength 38 and numbers 1 to 37; a stored 70
        // gives 71 and uses all 70 buttons, the most btnsArray can hold.
        mLength = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE).getInt("length", 37) + 1;
        Lotonumbersgenerator application = (Lotonumbersgenerator) getApplication();
        mTracker = application.getDefaultTracker();
        setContentView(R.layout.activity_main);
        // Needs setContentView first, since findViewById searches the layout set on the line
        // above.
        voiceIv = (TextView) findViewById(R.id.voiceIv);
        voiceIv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startSpeechToText();
            }
        });
        // The screen name carries the display name of the country in the current configuration
        // locale, as returned by getLocation.
        mTracker.setScreenName("LockyNumbersOpened at " + getLocation());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        initListener();
        // Must come after setContentView, because setAds looks up the banner view in the layout.
        setAds();
        
        // initTools creates the lists, the Random, the DBManager and every button reference, so it
        // has to precede initController, setAllNumbers and setDrawer, which all use them.
        initTools();
        initRewardsApp();
        initController();
        setAllNumbers();
        setDrawer();
        // Built here but connected only in onStart, which the lifecycle always calls after
        // onCreate.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }
    
    private void initRewardsApp()
    {
        // Registers this activity as the rewarded video listener, so the onRewardedVideo callbacks
        // further down receive the results of every loadRewardedVideoAd call.
        MobileAds.initialize(this, getResources().getString(R.string.rewards_ad_unit_id));
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
    }
    
    private void setAds()
    {
        // One AdRequest serves both the banner and the interstitial; the interstitial listener
        // shows the ad as soon as it finishes loading, so it appears without any user action.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);
        
        // Prepare an Interstitial Ad Listener
        interstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                // Shows the interstitial as soon as its load completes, since nothing else in the
                // activity calls displayInterstitial.
                displayInterstitial();
            }
        });
    }
    
    public void displayInterstitial()
    {
        // If Ads are loaded, show Interstitial else show nothing.
        if(interstitial.isLoaded())
        {
            interstitial.show();
        }
    }
    
    private void initListener()
    {
        mListener = new ResponseListener()
        {
            @Override
            public void onSuccess(String response)
            {
                // Splits an HTML list into items and turns each closing tag into a comma before
                // logging it; for example "<li>5</li><li>9</li>" gives the pieces "", "5</li>" and
                // "9</li>", logged as "", "5," and "9,".
                String[] pieces = response.split("<li>");
                
                for (int i = 0; i < pieces.length; i++)
                {
                    String piece = pieces[i].replace("</li>", ",");
                    Log.e("Loto", piece);
                }
            }
            
            @Override
            public void onError(String response)
            {
                
            }
        };
    }
    
    private void setAllNumbers()
    {
        // Runs for 1 to mLength - 1, so with mLength 38 it fills buttons 0 to 36 with the texts
        // and Integer tags 1 to 37 and fills mAllNumbers; the stored length must not exceed 70,
        // the size of btnsArray.
        for (int i = 1; i < mLength; i++)
        {
            mAllNumbers.add(i);
            btnsArray[i - 1].setText(String.valueOf(i));
            btnsArray[i - 1].setTag(i);
            // Makes each button in range visible, because picking a number hides its button and a
            // fresh activity must show the full grid again.
            btnsArray[i - 1].setVisibility(View.VISIBLE);
        }
    }
    
    private void initController()
    {
        // Attaches one shared listener to all 70 buttons; it reads the chosen number from the
        // view's tag, so every button needs its tag set, as setAllNumbers does.
        for (int i = 0; i < btnsArray.length; i++)
        {
            btnsArray[i].setOnClickListener(btnClick);
        }
        mGenerateNumBtn.setOnClickListener(GenerateNumber);
    }
    
    private void initTools()
    {
        mDrawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerListView = (ListView) findViewById(R.id.left_drawer);
        DB = new DBManager(getApplicationContext());
        SM = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = SM.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Register this class as a listener for the accelerometer sensor
        SM.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        // The fragment manager backs loadLastSetsFragment and loadSettingsFragment, which add
        // their fragments into the same placeholder.
        mFragmentManager = getFragmentManager();
        mSelectedNumbers = new ArrayList<>();
        mAllNumbers = new ArrayList<>();
        random = new Random();
        mGenerateNumBtn = (Button) findViewById(R.id.generateNumberBtn);
        btnsArray[0] = (Button) findViewById(R.id.B1);
        btnsArray[1] = (Button) findViewById(R.id.B2);
        btnsArray[2] = (Button) findViewById(R.id.B3);
        btnsArray[3] = (Button) findViewById(R.id.B4);
        btnsArray[4] = (Button) findViewById(R.id.B5);
        btnsArray[5] = (Button) findViewById(R.id.B6);
        btnsArray[6] = (Button) findViewById(R.id.B7);
        btnsArray[7] = (Button) findViewById(R.id.B8);
        btnsArray[8] = (Button) findViewById(R.id.B9);
        btnsArray[9] = (Button) findViewById(R.id.B10);
        btnsArray[10] = (Button) findViewById(R.id.B11);
        btnsArray[11] = (Button) findViewById(R.id.B12);
        btnsArray[12] = (Button) findViewById(R.id.B13);
        btnsArray[13] = (Button) findViewById(R.id.B14);
        btnsArray[14] = (Button) findViewById(R.id.B15);
        btnsArray[15] = (Button) findViewById(R.id.B16);
        btnsArray[16] = (Button) findViewById(R.id.B17);
        btnsArray[17] = (Button) findViewById(R.id.B18);
        btnsArray[18] = (Button) findViewById(R.id.B19);
        btnsArray[19] = (Button) findViewById(R.id.B20);
        btnsArray[20] = (Button) findViewById(R.id.B21);
        btnsArray[21] = (Button) findViewById(R.id.B22);
        btnsArray[22] = (Button) findViewById(R.id.B23);
        btnsArray[23] = (Button) findViewById(R.id.B24);
        btnsArray[24] = (Button) findViewById(R.id.B25);
        btnsArray[25] = (Button) findViewById(R.id.B26);
        btnsArray[26] = (Button) findViewById(R.id.B27);
        btnsArray[27] = (Button) findViewById(R.id.B28);
        btnsArray[28] = (Button) findViewById(R.id.B29);
        btnsArray[29] = (Button) findViewById(R.id.B30);
        btnsArray[30] = (Button) findViewById(R.id.B31);
        btnsArray[31] = (Button) findViewById(R.id.B32);
        btnsArray[32] = (Button) findViewById(R.id.B33);
        btnsArray[33] = (Button) findViewById(R.id.B34);
        btnsArray[34] = (Button) findViewById(R.id.B35);
        btnsArray[35] = (Button) findViewById(R.id.B36);
        btnsArray[36] = (Button) findViewById(R.id.B37);
        btnsArray[37] = (Button) findViewById(R.id.B38);
        btnsArray[38] = (Button) findViewById(R.id.B39);
        btnsArray[39] = (Button) findViewById(R.id.B40);
        btnsArray[40] = (Button) findViewById(R.id.B41);
        btnsArray[41] = (Button) findViewById(R.id.B42);
        btnsArray[42] = (Button) findViewById(R.id.B43);
        btnsArray[43] = (Button) findViewById(R.id.B44);
        btnsArray[44] = (Button) findViewById(R.id.B45);
        btnsArray[45] = (Button) findViewById(R.id.B46);
        btnsArray[46] = (Button) findViewById(R.id.B47);
        btnsArray[47] = (Button) findViewById(R.id.B48);
        btnsArray[48] = (Button) findViewById(R.id.B49);
        btnsArray[49] = (Button) findViewById(R.id.B50);
        btnsArray[50] = (Button) findViewById(R.id.B51);
        btnsArray[51] = (Button) findViewById(R.id.B52);
        btnsArray[52] = (Button) findViewById(R.id.B53);
        btnsArray[53] = (Button) findViewById(R.id.B54);
        btnsArray[54] = (Button) findViewById(R.id.B55);
        btnsArray[55] = (Button) findViewById(R.id.B56);
        btnsArray[56] = (Button) findViewById(R.id.B57);
        btnsArray[57] = (Button) findViewById(R.id.B58);
        btnsArray[58] = (Button) findViewById(R.id.B59);
        btnsArray[59] = (Button) findViewById(R.id.B60);
        btnsArray[60] = (Button) findViewById(R.id.B61);
        btnsArray[61] = (Button) findViewById(R.id.B62);
        btnsArray[62] = (Button) findViewById(R.id.B63);
        btnsArray[63] = (Button) findViewById(R.id.B64);
        btnsArray[64] = (Button) findViewById(R.id.B65);
        btnsArray[65] = (Button) findViewById(R.id.B66);
        btnsArray[66] = (Button) findViewById(R.id.B67);
        btnsArray[67] = (Button) findViewById(R.id.B68);
        btnsArray[68] = (Button) findViewById(R.id.B69);
        btnsArray[69] = (Button) findViewById(R.id.B70);
        
        selectedBall1 = (Button) findViewById(R.id.S1);
        selectedBall2 = (Button) findViewById(R.id.S2);
        selectedBall3 = (Button) findViewById(R.id.S3);
        selectedBall4 = (Button) findViewById(R.id.S4);
        selectedBall5 = (Button) findViewById(R.id.S5);
        selectedBall6 = (Button) findViewById(R.id.S6);
        selectedBall7 = (Button) findViewById(R.id.S7);
        // The arrow image is a second way, next to swiping, to open the left drawer.
        mOpenDrawerArrow = (ImageView) findViewById(R.id.arrow);
        mOpenDrawerArrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mDrawer_layout.openDrawer(Gravity.LEFT, true);
            }
        });
    }
    
    /**
     * Handles a tap on a grid button: while fewer than six numbers are chosen any number is taken,
     * and the seventh tap must be 1 to 7, otherwise a toast explains the rule and the button stays
     * visible.
     */
    Button.OnClickListener btnClick = new Button.OnClickListener()
    {
        
        @Override
        public void onClick(View v)
        {
            // The seventh ball is the power number (1-7)
            if (mSelectedNumbers.size() == 6)
            {
                // The tag is the Integer set in setAllNumbers, so the cast unboxes the button's
                // own number.
                if ((int) v.getTag() < 8)
                {
                    v.setVisibility(View.INVISIBLE);
                    addToSelectedBalls(v.getTag());
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Power number must be between 1-7", Toast.LENGTH_LONG).show();
                }
            }
            // This second check is a separate if, not an else: after a power number is added the
            // size is 7, so it is skipped, and with 0 to 5 numbers the first check is skipped and
            // this one adds.
            if (mSelectedNumbers.size() < 6)
            {
                v.setVisibility(View.INVISIBLE);
                addToSelectedBalls(v.getTag());
            }
        }
        
    };
    
    OnClickListener GenerateNumber = new OnClickListener()
    {
        
        @Override
        public void onClick(View v)
        {
            generateNum();
        }
    };
    
    /**
     * Draws one random number and adds it. With six numbers chosen it draws the power number from
     * 1 to 7, otherwise it draws from the whole range; when the draw hits a number already chosen
     * or outside the list, it calls itself again, so it repeats until a free number is found. With
     * seven numbers chosen neither branch runs and only the shake animation plays.
     */
    protected void generateNum()
    {
        int num;
        if (mSelectedNumbers.size() == 6)
        {
            // nextInt(7) + 1 gives 1 to 7, and indexOf turns it into its button index (0 to 6).
            num = mAllNumbers.indexOf(random.nextInt(7) + 1);
            // indexOf returns -1 when the drawn number is not in mAllNumbers, that is when it is
            // mLength or more, and the draw is then repeated.
            if (num >= 0)
            {
                if (!mSelectedNumbers.contains(btnsArray[num].getTag()))
                {
                    btnsArray[num].setVisibility(View.INVISIBLE);
                    addToSelectedBalls(btnsArray[num].getTag());
                }
                else
                {
                    // The power number drawn is already among the first six, so another draw is
                    // made; once six are chosen at least one of 1 to 7 is still free, given
                    // mLength is above 7.
                    generateNum();
                }
            }
            else
            {
                generateNum();
            }
        }
        // Checked separately after the power branch: a successful power pick raises the size to 7,
        // so this branch does not add an eighth number.
        if (mSelectedNumbers.size() < 6)
        {
            // nextInt(size) + 1 gives 1 to size, which equals 1 to mLength - 1; with 37 numbers a
            // draw of 11 gives 12, indexOf(12) gives 11, and btnsArray[11] carries tag 12.
            num = mAllNumbers.indexOf(random.nextInt(mAllNumbers.size()) + 1);
            if (num >= 0)
            {
                if (!mSelectedNumbers.contains(btnsArray[num].getTag()))
                {
                    btnsArray[num].setVisibility(View.INVISIBLE);
                    addToSelectedBalls(btnsArray[num].getTag());
                }
                else
                {
                    generateNum();
                }
            }
            else
            {
                generateNum();
            }
        }
        
        // Runs at the end of every call, including the recursive retries, so one pick can play the
        // shake animation more than once.
        animate();
    }
    
    private void animate()
    {
        // Plays the shake animation from the anim resources on the whole balls layout, not on a
        // single ball.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        RelativeLayout ballsLayout = (RelativeLayout) findViewById(R.id.ballsLayout);
        ballsLayout.startAnimation(anim);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    /**
     * Adds a number to the set and shows it in the next free slot, chosen by the current size (0
     * fills selectedBall1, 6 fills selectedBall7). Tags of mLength and above, numbers already in
     * the set, a power number above 7 and picks after the seventh are ignored. Once the seventh
     * number is stored, the set is saved and the generate button switches to starting a new set.
     */
    protected void addToSelectedBalls(Object tag)
    {
        // Checks in order: tag below mLength, fewer than seven numbers, not a duplicate, and
        // either still choosing the first six or a power number below 8. A failed check changes
        // nothing, so callers may pass any number.
        if ((int) tag < mLength && mSelectedNumbers.size() < 7 && !mSelectedNumbers.contains(tag)
            && (mSelectedNumbers.size() < 6 || (int) tag < 8))
        {
            // The size before adding picks the slot: with 3 numbers chosen, the new one goes into
            // selectedBall4.
            switch (mSelectedNumbers.size())
            {
                case 0:
                    selectedBall1.setVisibility(View.VISIBLE);
                    selectedBall1.setText(String.valueOf(tag));
                    break;
                case 1:
                    selectedBall2.setVisibility(View.VISIBLE);
                    selectedBall2.setText(String.valueOf(tag));
                    break;
                case 2:
                    selectedBall3.setVisibility(View.VISIBLE);
                    selectedBall3.setText(String.valueOf(tag));
                    break;
                case 3:
                    selectedBall4.setVisibility(View.VISIBLE);
                    selectedBall4.setText(String.valueOf(tag));
                    break;
                case 4:
                    selectedBall5.setVisibility(View.VISIBLE);
                    selectedBall5.setText(String.valueOf(tag));
                    break;
                
                case 5:
                    selectedBall6.setVisibility(View.VISIBLE);
                    selectedBall6.setText(String.valueOf(tag));
                    break;
                case 6:
                    selectedBall7.setVisibility(View.VISIBLE);
                    selectedBall7.setText(String.valueOf(tag));
                    break;
            }
            
            // Added after the switch, since the switch reads the size before this number counts;
            // the tag is an Integer in every caller.
            mSelectedNumbers.add((Integer) tag);
            if (mSelectedNumbers.size() == 7)
            {
                // Saves the set only when the seventh number arrives, so each set is stored once
                // and never while incomplete.
                DB.addSeria(setTheSeria());
                mGenerateNumBtn.setText(getResources().getString(R.string.newB));
                // Swaps out GenerateNumber, so once the set is complete the button starts a new
                // set instead of drawing again.
                mGenerateNumBtn.setOnClickListener(refreshListener);
            }
        }
        
    }
    
    /**
     * Starts a new set, showing a rewarded video first when the stored counter is a multiple of 4,
     * and restarting at once otherwise.
     */
    OnClickListener refreshListener = new OnClickListener()
    {
        
        @Override
        public void onClick(View v)
        {
            mRewardsCounter = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE).getInt("rewardsCounter", 0);
            // With the counter starting at 0 the first new set shows the video; refreshActivity
            // then stores 1, 2, 3, so sets two to four skip it and the counter value 4 shows it
            // again.
            if(mRewardsCounter%4==0)
            {
                // The restart is deferred to the video callbacks: closing the video or failing to
                // load it both call refreshActivity.
                loadRewardedVideoAd();
            }else
            {
                refreshActivity();
            }
        }
    };
    
    /**
     * Copies the seven numbers in pick order into a Seria; it reads indexes 0 to 6, so it may only
     * run once seven numbers are chosen, as addToSelectedBalls ensures.
     */
    private Seria setTheSeria()
    {
        Seria seria = new Seria();
        seria.setN1(mSelectedNumbers.get(0));
        seria.setN2(mSelectedNumbers.get(1));
        seria.setN3(mSelectedNumbers.get(2));
        seria.setN4(mSelectedNumbers.get(3));
        seria.setN5(mSelectedNumbers.get(4));
        seria.setN6(mSelectedNumbers.get(5));
        seria.setN7(mSelectedNumbers.get(6));
        return seria;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        boolean result;
        // The refresh menu item restarts straight away without the rewarded video check, but still
        // advances the counter in refreshActivity.
        if (id == R.id.refresh)
        {
            refreshActivity();
            result = true;
        }
        else if (id == R.id.LastSets)
        {
            openSetsList();
            result = true;
        }
        else
        {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    
    /**
     * Shared by the drawer's History entry and the LastSets menu item; closing an already closed
     * drawer leaves the screen as it is.
     */
    private void openSetsList()
    {
        loadLastSetsFragment();
        mDrawer_layout.closeDrawer(Gravity.LEFT, true);
    }
    
    /**
     * Starts a new set by launching a new MainActivity and finishing this one. The counter is
     * read from preferences, since a new activity's field starts at 0, and the next value is
     * stored before the restart so the new instance reads it. apply() updates the
     * in-memory preferences at once and writes to disk later.
     */
    private void refreshActivity()
    {
        // Stored value 3 gives 4 here, so the next press of the new-set button finds 4 % 4 == 0
        // and shows a video.
        mRewardsCounter = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE).getInt("rewardsCounter", 0) + 1;
        getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE).edit().putInt("rewardsCounter",mRewardsCounter).apply();
        Intent i = new Intent(this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        // Finishing this instance leaves only the new activity, which starts with an empty set and
        // every button visible again.
        finish();
    }
    
    /**
     * Acceleration from the last sample that passed the 250 ms check; each starts at 0.
     */
    private float last_x, last_y, last_z;
    /**
     * Time of the last sample used, in milliseconds. It starts at 0, so the first event always
     * passes the 250 ms check, and its diffTime is the whole currentTimeMillis value, which makes
     * its speed near 0; that sample mostly seeds last_x, last_y and last_z.
     */
    private long lastUpdate;
    /**
     * Compared with the scaled speed computed in onSensorChanged; a lower value makes a lighter
     * shake count.
     */
    private float SHAKE_THRESHOLD = 350;
    
    
    @Override
    public void onSensorChanged(SensorEvent event)
    {
        // check sensor type
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
        {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            long curTime = System.currentTimeMillis();
            // Ignores events less than 250 ms after the last used one, so one shake is measured
            // against a sample at least that old.
            if ((curTime - lastUpdate) > 250)
            {
                long diffTime = (curTime - lastUpdate);
                lastUpdate = curTime;
                // The change in x + y + z per millisecond, times 10000. A change of 10 over 300 ms
                // gives about 333, below 350; the same change over 260 ms gives about 385, which
                // counts as a shake.
                float speed = (Math.abs(x + y + z - last_x - last_y - last_z) / diffTime) * 10000;
                if (speed > SHAKE_THRESHOLD)
                {
                    // A shake fills the whole set; once seven numbers are chosen, further shakes
                    // only play the animation.
                    generate7Nums();
                }
                // Updated only for samples that passed the time check, so the next comparison uses
                // this sample even when no shake was found.
                last_x = x;
                last_y = y;
                last_z = z;
            }
        }
        
    }
    
    /**
     * Calls generateNum seven times, enough to complete an empty set; calls made after the set is
     * full only animate.
     */
    private void generate7Nums()
    {
        for (int i = 0; i < 7; i++)
        {
            generateNum();
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
        
    }
    
    /**
     * Uses add rather than replace, so fragments opened one after another stack in the
     * placeholder; commitAllowingStateLoss lets the commit run even after the state has been
     * saved.
     */
    public void loadLastSetsFragment()
    {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        mLastSetsFragment = new LastSetsFragment();
        fragmentTransaction.add(R.id.placrHolder, mLastSetsFragment, "");
        fragmentTransaction.commitAllowingStateLoss();
    }
    
    /**
     * Uses add rather than replace, in the same way as loadLastSetsFragment, and keeps only the
     * newest SettingsFragment in the field.
     */
    public void loadSettingsFragment()
    {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        mSettingsFragment = new SettingsFragment();
        fragmentTransaction.add(R.id.placrHolder, mSettingsFragment, "");
        fragmentTransaction.commitAllowingStateLoss();
    }
    
    /**
     * Does not remove the fragment itself: it loads a rewarded video, and closing the video or
     * failing to load it restarts the activity, which leaves the fragment behind.
     */
    public void hideLastSetsFragment()
    {
        loadRewardedVideoAd();
    }
    
    public void hideSettingsFragment()
    {
        loadRewardedVideoAd();
    }
    
    /**
     * Gives the country name, in the device's language, of the current configuration locale;
     * onCreate uses it in the analytics screen name.
     */
    public String getLocation()
    {
        Configuration config = getResources().getConfiguration();
        return config.locale.getDisplayCountry();
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        
        // Connects the client built in onCreate, then marks the start of the view that onStop ends
        // with an action built the same way.
        client.connect();
        Action viewAction = Action.newAction(
            Action.TYPE_VIEW,
            "Main Page",
            Uri.parse("http://host/path"),
            Uri.parse("android-app://com.soldaVio.lotonumbersgenerator/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        
        // Must match the action passed to start in onStart, so both are built with the same type,
        // title and both URIs.
        Action viewAction = Action.newAction(
            Action.TYPE_VIEW,
            "Main Page",
            Uri.parse("http://host/path"),
            Uri.parse("android-app://com.soldaVio.lotonumbersgenerator/http/host/path")
        );
        AppIndex.AppIndexApi.end(client, viewAction);
        // Disconnects only after end has been called, so the end of the view is still sent on the
        // open client.
        client.disconnect();
    }
    
    @Override
    public void onBackPressed()
    {
        // Checks the history fragment first, then settings; when neither is visible, back has its
        // normal effect and leaves the activity.
        if (mLastSetsFragment != null && mLastSetsFragment.isVisible())
        {
            hideLastSetsFragment();
        }
        else
        {
            if (mSettingsFragment != null && mSettingsFragment.isVisible())
            {
                hideSettingsFragment();
            }
            else
            {
                super.onBackPressed();
            }
        }
    }
    
    // Showing google speech input dialog
    TextView voiceIv;
    /**
     * Request code that ties the speech result in onActivityResult back to startSpeechToText.
     */
    final private int SPEECH_RECOGNITION_CODE = 12345;
    
    private void startSpeechToText()
    {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Asks for recognition in the device's default locale, so spoken words are matched against
        // the English number words below.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak something...");
        try
        {
            // Throws ActivityNotFoundException when no app can handle speech recognition; it is
            // caught below and turned into a toast.
            startActivityForResult(intent, SPEECH_RECOGNITION_CODE);
        }
        catch (ActivityNotFoundException a)
        {
            Toast.makeText(getApplicationContext(), "Sorry! Speech recognition is not supported in this device.", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        
        switch (requestCode)
        {
            case SPEECH_RECOGNITION_CODE:
            {
                
                // A cancelled dialog or a missing result intent leaves the set as it is and skips
                // the animation too.
                if (resultCode == RESULT_OK && null != data)
                {
                    
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // EXTRA_RESULTS lists matches with the most confident first, so only the top
                    // match is used. Spoken digits and number words must both equal the whole text,
                    // so "twenty one" is not taken for "one" or "twenty".
                    String text = result.get(0);
                    if (text.equals("one") || text.equals("1"))
                    {
                        // Goes through the same rules as taps: while choosing the power number a
                        // spoken 8 or higher is ignored by addToSelectedBalls without the toast
                        // btnClick shows.
                        addToSelectedBalls(1);
                        btnsArray[0].setVisibility(View.INVISIBLE);
                    }
                    
                    else if (text.equals("two") || text.equals("2"))
                    {
                        addToSelectedBalls(2);
                        btnsArray[1].setVisibility(View.INVISIBLE);
                    }
                    
                    else if (text.equals("three") || text.equals("3"))
                    {
                        addToSelectedBalls(3);
                        btnsArray[2].setVisibility(View.INVISIBLE);
                        
                    }
                    else if (text.equals("four") || text.equals("4"))
                    {
                        addToSelectedBalls(4);
                        btnsArray[3].setVisibility(View.INVISIBLE);
                    }
                    else if (text.equals("five") || text.equals("5"))
                    {
                        addToSelectedBalls(5);
                        btnsArray[4].setVisibility(View.INVISIBLE);
                    }
                    else if (text.equals("six") || text.equals("6"))
                    {
                        addToSelectedBalls(6);
                        btnsArray[5].setVisibility(View.INVISIBLE);
                    }else if(text.equals("seven")||text.equals("7"))
                    {
                        addToSelectedBalls(7);
                        btnsArray[6].setVisibility(View.INVISIBLE);
                    }else if(text.equals("eight")||text.equals("8"))
                    {
                        addToSelectedBalls(8);
                        btnsArray[7].setVisibility(View.INVISIBLE);
                    }else if(text.equals("nine")||text.equals("9"))
                    {
                        addToSelectedBalls(9);
                        btnsArray[8].setVisibility(View.INVISIBLE);
                    }else if(text.equals("ten")||text.equals("10"))
                    {
                        addToSelectedBalls(10);
                        btnsArray[9].setVisibility(View.INVISIBLE);
                    }else if(text.equals("eleven")||text.equals("11"))
                    {
                        addToSelectedBalls(11);
                        btnsArray[10].setVisibility(View.INVISIBLE);
                    }else if(text.equals("twelve")||text.equals("12"))
                    {
                        addToSelectedBalls(12);
                        btnsArray[11].setVisibility(View.INVISIBLE);
                    }else if(text.equals("thirteen")||text.equals("13"))
                    {
                        addToSelectedBalls(13);
                        btnsArray[12].setVisibility(View.INVISIBLE);
                    }else if(text.equals("fourteen")||text.equals("14"))
                    {
                        addToSelectedBalls(14);
                        btnsArray[13].setVisibility(View.INVISIBLE);
                    }else if(text.equals("fifteen")||text.equals("15"))
                    {
                        addToSelectedBalls(15);
                        btnsArray[14].setVisibility(View.INVISIBLE);
                    }else if(text.equals("sixteen")||text.equals("16"))
                    {
                        addToSelectedBalls(16);
                        btnsArray[15].setVisibility(View.INVISIBLE);
                    }else if(text.equals("seventeen")||text.equals("17"))
                    {
                        addToSelectedBalls(17);
                        btnsArray[16].setVisibility(View.INVISIBLE);
                    }else if(text.equals("eighteen")||text.equals("18"))
                    {
                        addToSelectedBalls(18);
                        btnsArray[17].setVisibility(View.INVISIBLE);
                    }else if(text.equals("nineteen")||text.equals("19"))
                    {
                        addToSelectedBalls(19);
                        btnsArray[18].setVisibility(View.INVISIBLE);
                    }else if(text.equals("twenty")||text.equals("20"))
                    {
                        addToSelectedBalls(20);
                        btnsArray[19].setVisibility(View.INVISIBLE);
                    }else if(text.equals("twenty one")||text.equals("21"))
                    {
                        addToSelectedBalls(21);
                        btnsArray[20].setVisibility(View.INVISIBLE);
                    }else if(text.equals("twenty two")||text.equals("22"))
                    {
                        addToSelectedBalls(22);
                        btnsArray[21].setVisibility(View.INVISIBLE);
                    }else if(text.equals("twenty three")||text.equals("23"))
                    {
                        addToSelectedBalls(23);
                        btnsArray[22].setVisibility(View.INVISIBLE);
                    }else if(text.equals("twenty four")||text.equals("24"))
                    {
                        addToSelectedBalls(24);
                        btnsArray[23].setVisibility(View.INVISIBLE);
                    }else if(text.equals("twenty five")||text.equals("25"))
                    {
                        addToSelectedBalls(25);
                        btnsArray[24].setVisibility(View.INVISIBLE);
                    }else if(text.equals("twenty six")||text.equals("26"))
                    {
                        addToSelectedBalls(26);
                        btnsArray[25].setVisibility(View.INVISIBLE);
                    }else if(text.equals("twenty seven")||text.equals("27"))
                    {
                        addToSelectedBalls(27);
                        btnsArray[26].setVisibility(View.INVISIBLE);
                    }else if(text.equals("twenty eight")||text.equals("28"))
                    {
                        addToSelectedBalls(28);
                        btnsArray[27].setVisibility(View.INVISIBLE);
                    }else if(text.equals("twenty nine")||text.equals("29"))
                    {
                        addToSelectedBalls(29);
                        btnsArray[28].setVisibility(View.INVISIBLE);
                    }else if(text.equals("thirty")||text.equals("30"))
                    {
                        addToSelectedBalls(30);
                        btnsArray[29].setVisibility(View.INVISIBLE);
                    }else if(text.equals("thirty one")||text.equals("31"))
                    {
                        addToSelectedBalls(31);
                        btnsArray[30].setVisibility(View.INVISIBLE);
                    }else if(text.equals("thirty two")||text.equals("32"))
                    {
                        addToSelectedBalls(32);
                        btnsArray[31].setVisibility(View.INVISIBLE);
                    }else if(text.equals("thirty three")||text.equals("33"))
                    {
                        addToSelectedBalls(33);
                        btnsArray[32].setVisibility(View.INVISIBLE);
                    }else if(text.equals("thirty four")||text.equals("34"))
                    {
                        addToSelectedBalls(34);
                        btnsArray[33].setVisibility(View.INVISIBLE);
                    }else if(text.equals("thirty five")||text.equals("35"))
                    {
                        addToSelectedBalls(35);
                        btnsArray[34].setVisibility(View.INVISIBLE);
                    }else if(text.equals("thirty six")||text.equals("36"))
                    {
                        addToSelectedBalls(36);
                        btnsArray[35].setVisibility(View.INVISIBLE);
                    }else if(text.equals("thirty seven")||text.equals("37"))
                    {
                        addToSelectedBalls(37);
                        btnsArray[36].setVisibility(View.INVISIBLE);
                    }else if(text.equals("thirty eight")||text.equals("38"))
                    {
                        addToSelectedBalls(38);
                        btnsArray[37].setVisibility(View.INVISIBLE);
                    }else if(text.equals("thirty nine")||text.equals("39"))
                    {
                        addToSelectedBalls(39);
                        btnsArray[38].setVisibility(View.INVISIBLE);
                    }else if(text.equals("forty")||text.equals("40"))
                    {
                        addToSelectedBalls(40);
                        btnsArray[39].setVisibility(View.INVISIBLE);
                    }else if(text.equals("forty one")||text.equals("41"))
                    {
                        addToSelectedBalls(41);
                        btnsArray[40].setVisibility(View.INVISIBLE);
                    }else if(text.equals("forty two")||text.equals("42"))
                    {
                        addToSelectedBalls(42);
                        btnsArray[41].setVisibility(View.INVISIBLE);
                    }else if(text.equals("forty three")||text.equals("43"))
                    {
                        addToSelectedBalls(43);
                        btnsArray[42].setVisibility(View.INVISIBLE);
                    }else if(text.equals("forty four")||text.equals("44"))
                    {
                        addToSelectedBalls(44);
                        btnsArray[43].setVisibility(View.INVISIBLE);
                    }else if(text.equals("forty five")||text.equals("45"))
                    {
                        addToSelectedBalls(45);
                        btnsArray[44].setVisibility(View.INVISIBLE);
                    }else if(text.equals("forty six")||text.equals("46"))
                    {
                        addToSelectedBalls(46);
                        btnsArray[45].setVisibility(View.INVISIBLE);
                    }else if(text.equals("forty seven")||text.equals("47"))
                    {
                        addToSelectedBalls(47);
                        btnsArray[46].setVisibility(View.INVISIBLE);
                    }else if(text.equals("forty eight")||text.equals("48"))
                    {
                        addToSelectedBalls(48);
                        btnsArray[47].setVisibility(View.INVISIBLE);
                    }else if(text.equals("forty nine")||text.equals("49"))
                    {
                        addToSelectedBalls(49);
                        btnsArray[48].setVisibility(View.INVISIBLE);
                    }else if(text.equals("fifty")||text.equals("50"))
                    {
                        addToSelectedBalls(50);
                        btnsArray[49].setVisibility(View.INVISIBLE);
                    }else if(text.equals("fifty one")||text.equals("51"))
                    {
                        addToSelectedBalls(51);
                        btnsArray[50].setVisibility(View.INVISIBLE);
                    }else if(text.equals("fifty two")||text.equals("52"))
                    {
                        addToSelectedBalls(52);
                        btnsArray[51].setVisibility(View.INVISIBLE);
                    }else if(text.equals("fifty three")||text.equals("53"))
                    {
                        addToSelectedBalls(53);
                        btnsArray[52].setVisibility(View.INVISIBLE);
                    }else if(text.equals("fifty four")||text.equals("54"))
                    {
                        addToSelectedBalls(54);
                        btnsArray[53].setVisibility(View.INVISIBLE);
                    }else if(text.equals("fifty five")||text.equals("55"))
                    {
                        addToSelectedBalls(55);
                        btnsArray[54].setVisibility(View.INVISIBLE);
                    }else if(text.equals("fifty six")||text.equals("56"))
                    {
                        addToSelectedBalls(56);
                        btnsArray[55].setVisibility(View.INVISIBLE);
                    }else if(text.equals("fifty seven")||text.equals("57"))
                    {
                        addToSelectedBalls(57);
                        btnsArray[56].setVisibility(View.INVISIBLE);
                    }else if(text.equals("fifty eight")||text.equals("58"))
                    {
                        addToSelectedBalls(58);
                        btnsArray[57].setVisibility(View.INVISIBLE);
                    }else if(text.equals("fifty nine")||text.equals("59"))
                    {
                        addToSelectedBalls(59);
                        btnsArray[58].setVisibility(View.INVISIBLE);
                    }else if(text.equals("sixty")||text.equals("60"))
                    {
                        addToSelectedBalls(60);
                        btnsArray[59].setVisibility(View.INVISIBLE);
                    }else if(text.equals("sixty one")||text.equals("61"))
                    {
                        addToSelectedBalls(61);
                        btnsArray[60].setVisibility(View.INVISIBLE);
                    }else if(text.equals("sixty two")||text.equals("62"))
                    {
                        addToSelectedBalls(62);
                        btnsArray[61].setVisibility(View.INVISIBLE);
                    }else if(text.equals("sixty three")||text.equals("63"))
                    {
                        addToSelectedBalls(63);
                        btnsArray[62].setVisibility(View.INVISIBLE);
                    }else if(text.equals("sixty four")||text.equals("64"))
                    {
                        addToSelectedBalls(64);
                        btnsArray[63].setVisibility(View.INVISIBLE);
                    }else if(text.equals("sixty five")||text.equals("65"))
                    {
                        addToSelectedBalls(65);
                        btnsArray[64].setVisibility(View.INVISIBLE);
                    }else if(text.equals("sixty six")||text.equals("66"))
                    {
                        addToSelectedBalls(66);
                        btnsArray[65].setVisibility(View.INVISIBLE);
                    }else if(text.equals("sixty seven")||text.equals("67"))
                    {
                        addToSelectedBalls(67);
                        btnsArray[66].setVisibility(View.INVISIBLE);
                    }else if(text.equals("sixty eight")||text.equals("68"))
                    {
                        addToSelectedBalls(68);
                        btnsArray[67].setVisibility(View.INVISIBLE);
                    }else if(text.equals("sixty nine")||text.equals("69"))
                    {
                        addToSelectedBalls(69);
                        btnsArray[68].setVisibility(View.INVISIBLE);
                    }else if(text.equals("seventy")||text.equals("70"))
                    {
                        addToSelectedBalls(70);
                        btnsArray[69].setVisibility(View.INVISIBLE);
                    }else if(text.equals("seventy one")||text.equals("71"))
                    {
                        // addToSelectedBalls ignores 71 unless mLength is above 71, which
                        // setAllNumbers does not allow with 70 buttons.
                        addToSelectedBalls(71);
                        // There are only 70 number buttons
                        if (btnsArray.length > 70)
                        {
                            btnsArray[70].setVisibility(View.INVISIBLE);
                        }
                    }
    
    
                    // Plays whether or not any phrase matched, as long as the recognizer returned
                    // a result.
                    animate();
                }
                
                break;
            }
            
        }
    }
    
    @Override
    public void onRewardedVideoAdLoaded()
    {
        // Reached from loadRewardedVideoAd; the video is shown as soon as it loads, and the
        // restart waits for its close callback.
        if(mRewardedVideoAd.isLoaded())
        {
            mRewardedVideoAd.show();
        }
    }
    
    @Override
    public void onRewardedVideoAdOpened()
    {
    
    }
    
    @Override
    public void onRewardedVideoStarted()
    {
    
    }
    
    @Override
    public void onRewardedVideoAdClosed()
    {
        // Closing the video is what starts the new set or leaves a fragment, because the ad
        // callers do not restart by themselves.
        refreshActivity();
    
    }
    
    @Override
    public void onRewarded(RewardItem rewardItem)
    {
    
    }
    
    @Override
    public void onRewardedVideoAdLeftApplication()
    {
    
    }
    
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode)
    {
        // Without a video the next set starts at once, as closing one would.
        refreshActivity();
    }
    
    @Override
    public void onRewardedVideoCompleted()
    {
    
    }
    
    private void loadRewardedVideoAd()
    {
        // Every call makes a new request; the result arrives in onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.loadAd(getResources().getString(R.string.rewards_ad_unit_id),new AdRequest.Builder().build());
    }
    
    @Override
    protected void onPause()
    {
        // Pauses the rewarded video with the activity and stops accelerometer events, so shakes
        // are not counted while the activity is paused.
        mRewardedVideoAd.pause(this);
        SM.unregisterListener(this);
        super.onPause();
    }
    
    @Override
    protected void onResume()
    {
        mRewardedVideoAd.resume(this);
        // Registers again on each resume, paired with the unregister in onPause, so shake
        // detection runs only while the activity is in front.
        SM.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        super.onResume();
    }
    
    @Override
    protected void onDestroy()
    {
        // Releases the rewarded video instance of this activity; each restart creates a new one in
        // initRewardsApp.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }
    
    /**
     * Holds the 70 number buttons, with the button for number v at index v - 1; initTools stores
     * each one from the layout with findViewById, and setAllNumbers, initController, generateNum
     * and the speech handler all index into it.
     */
    private Button[] btnsArray = {numberButton1, numberButton2, numberButton3, numberButton4, numberButton5, numberButton6,
                                  numberButton7, numberButton8, numberButton9, numberButton10, numberButton11, numberButton12, numberButton13, numberButton14, numberButton15,
                                  numberButton16, numberButton17, numberButton18, numberButton19, numberButton20, numberButton21, numberButton22, numberButton23, numberButton24,
                                  numberButton25, numberButton26, numberButton27, numberButton28, numberButton29, numberButton30, numberButton31, numberButton32, numberButton33,
                                  numberButton34, numberButton35, numberButton36, numberButton37, numberButton38, numberButton39,
                                  numberButton40, numberButton41, numberButton42, numberButton43, numberButton44, numberButton45, numberButton46, numberButton47, numberButton48,
                                  numberButton49, numberButton50, numberButton51, numberButton52, numberButton53, numberButton54, numberButton55, numberButton56, numberButton57,
                                  numberButton58, numberButton59, numberButton60, numberButton61, numberButton62, numberButton63, numberButton64, numberButton65, numberButton66,
                                  numberButton67, numberButton68, numberButton69, numberButton70};
}
