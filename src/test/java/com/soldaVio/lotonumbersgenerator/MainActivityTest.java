/*
 * Drives MainActivity under Robolectric through its visible behaviour: the ball grid sized by the
 * stored length, picks by tap, button, shake and speech, saving a full set, restarts, the drawer,
 * the history and the settings screen. Views are found by resource name, and the selected numbers
 * are read back from the shown S1 to S7 slots. Every restart is checked and, where the test goes
 * on, followed by starting a new activity from the intent the old one sent.
 */
package com.soldaVio.lotonumbersgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import Beans.Seria;
import DB.DBManager;
import Fragments.LastSetsFragment;
import Fragments.SettingsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    /**
     * With no stored length the grid shows balls 1 to 37, each labelled with its number, and hides
     * B38.
     */
    @Test
    public void opensWithBallsOneToLengthAndReportsTheScreen() {
        MainActivity activity = start(null);
        for (int i = 1; i <= 37; i++) {
            assertTrue(view(activity, "B" + i).isShown());
            assertEquals(String.valueOf(i), text(activity, "B" + i));
        }
        assertFalse(view(activity, "B38").isShown());
        for (String name : new String[]{"generateNumberBtn", "voiceIv", "arrow", "adView"}) {
            assertTrue(name, view(activity, name).isShown());
        }
        assertTrue(activity.getActionBar().isShowing());
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.refresh));
        assertNotNull(menu.findItem(R.id.LastSets));
        // Screen reporting is checked through the log: a screenview from the tracker at start, and
        // the app index start and end around stop.
        assertTrue(logged("Tracker", "screenview"));
        assertTrue(logged("AppIndex", "start"));
        controller.stop();
        assertTrue(logged("AppIndex", "end"));
    }

    @Test
    public void tapPicksIntoTheNextSlotAndRefusesAPowerNumberAboveSeven() {
        MainActivity activity = start(null);
        // The first six picks fill the range slots in tap order, and each tapped ball hides.
        tap(activity, 3, 12, 20, 21, 22, 23);
        assertEquals("3 12 20 21 22 23", selected(activity));
        assertEquals(View.INVISIBLE, view(activity, "B3").getVisibility());
        // The seventh slot takes the power number, so 8 is refused with a toast and its ball stays
        // on screen.
        tap(activity, 8);
        assertEquals("Power number must be between 1-7", ShadowToast.getTextOfLatestToast());
        assertTrue(view(activity, "B8").isShown());
        tap(activity, 7);
        assertEquals("3 12 20 21 22 23 7", selected(activity));
    }

    @Test
    public void generateDrawsOneNumberPerPressAndShakes() {
        MainActivity activity = start(null);
        view(activity, "generateNumberBtn").performClick();
        assertEquals(1, picks(activity).size());
        assertEquals(View.INVISIBLE, view(activity, "B" + picks(activity).get(0)).getVisibility());
        // Each press also starts an animation on ballsLayout.
        assertNotNull(view(activity, "ballsLayout").getAnimation());
        for (int i = 0; i < 6; i++) {
            view(activity, "generateNumberBtn").performClick();
        }
        assertFullSet(picks(activity));
    }

    @Test
    public void generateDrawsPowerNumberOneOrSevenWhenTwoToSixArePicked() {
        MainActivity activity = start(null);
        // With 2 to 6 already picked, the test expects the drawn power number to avoid them, which
        // leaves only 1 or 7.
        tap(activity, 2, 3, 4, 5, 6, 10);
        view(activity, "generateNumberBtn").performClick();
        int power = picks(activity).get(6);
        assertTrue(String.valueOf(power), power == 1 || power == 7);
    }

    @Test
    public void shakeAboveTheThresholdDrawsTheWholeSet() {
        SensorManager appSensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer must be registered on the application's sensor service before the
        // activity starts, or the activity finds no sensor to listen to.
        shadowOf(appSensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        MainActivity activity = start(null);
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        controller.pause();
        // Pausing must unregister the listener; resuming registers it again.
        assertFalse(shadowOf(sensors).hasListener(activity));
        controller.resume();
        sense(sensors, accelerometer, 0, 0, 9.8f);
        // A change from 9.8 to 10 on z stays below the shake threshold and draws nothing.
        sense(sensors, accelerometer, 0, 0, 10f);
        assertEquals(0, picks(activity).size());
        // The jump to 100 on x exceeds the threshold and draws all seven at once.
        sense(sensors, accelerometer, 100, 0, 10f);
        assertFullSet(picks(activity));
    }

    @Test
    public void speechPicksTheSpokenNumber() {
        MainActivity activity = start(null);
        view(activity, "voiceIv").performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // Each recognition result arrives as its own activity result; the repeated twelve adds
        // nothing, and the number words become 12, 21 and 14.
        speak(activity, request.intent, "twelve", "twelve", "twenty one", "fourteen");
        assertEquals("12 21 14", selected(activity));
        assertEquals(View.INVISIBLE, view(activity, "B12").getVisibility());
        tap(activity, 1, 2, 3);
        // With six range numbers taken, 20 can only go to the power slot, which refuses it.
        speak(activity, request.intent, "20");
        assertEquals("12 21 14 1 2 3", selected(activity));
    }

    private static void speak(Activity activity, Intent request, String... said) {
        for (String words : said) {
            Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words)));
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        }
    }

    @Test
    public void speechWithoutARecogniserShowsAToast() {
        MainActivity activity = start(null);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException when no activity
        // resolves the speech intent, which is the case the app answers with a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        view(activity, "voiceIv").performClick();
        assertEquals("Sorry! Speech recognition is not supported in this device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSeventhPickSavesTheSet() {
        MainActivity activity = start(null);
        tap(activity, 1, 2, 3, 4, 5, 6, 7);
        // Reading through a new DBManager shows the set reached the database, not just the screen.
        List<Seria> saved = new DBManager(activity).getAllSerias();
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).getN1());
        assertEquals(7, saved.get(0).getN7());
        // After a full set the generate button shows the newB string.
        assertEquals(activity.getString(R.string.newB), text(activity, "generateNumberBtn"));
    }

    @Test
    public void newSetPlaysTheVideoEveryFourthTimeThenRestarts() {
        MainActivity activity = start(null);
        tap(activity, 1, 2, 3, 4, 5, 6, 7);
        view(activity, "generateNumberBtn").performClick();
        // Nothing starts at the click itself; the restart comes from work posted to the main
        // looper, which idle() runs.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        Intent next = restarted(activity);
        assertEquals(1, preferences(activity).getInt("rewardsCounter", 0));

        // The next run starts from the intent the first one sent, as the app would, and raises
        // rewardsCounter to 2.
        MainActivity second = start(next);
        tap(second, 1, 2, 3, 4, 5, 6, 7);
        view(second, "generateNumberBtn").performClick();
        restarted(second);
        assertEquals(2, preferences(second).getInt("rewardsCounter", 0));
    }

    @Test
    public void optionsMenuRefreshesAndOpensTheLastSets() {
        MainActivity activity = start(null);
        shadowOf(activity).clickMenuItem(R.id.refresh);
        restarted(activity);
        MainActivity second = start(null);
        shadowOf(second).clickMenuItem(R.id.LastSets);
        idle();
        assertTrue(shownFragment(second) instanceof LastSetsFragment);
        // A failed rewarded video load also restarts the activity.
        second.onRewardedVideoAdFailedToLoad(3);
        restarted(second);
    }

    @Test
    public void drawerOpensHistoryAndSettingsAndCloses() {
        MainActivity activity = start(null);
        DrawerLayout drawer = (DrawerLayout) view(activity, "drawer_layout");
        ListView items = (ListView) view(activity, "left_drawer");
        view(activity, "arrow").performClick();
        settle(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // Row 0 of the drawer opens the history and closes the drawer; row 1 opens the settings.
        items.performItemClick(null, 0, 0);
        settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertTrue(shownFragment(activity) instanceof LastSetsFragment);
        items.performItemClick(null, 1, 0);
        settle(activity);
        assertTrue(shownFragment(activity) instanceof SettingsFragment);
    }

    @Test
    public void historyListsTheSavedSetsAndBackLeavesIt() {
        MainActivity activity = start(null);
        tap(activity, 9, 8, 7, 6, 5, 4, 3);
        shadowOf(activity).clickMenuItem(R.id.LastSets);
        idle();
        ListView sets = (ListView) view(activity, "setsList");
        assertEquals(1, sets.getAdapter().getCount());
        View row = sets.getAdapter().getView(0, null, sets);
        // The row shows N1 as imageView1's text and N7 as imageView7's; tapping 9 down to 3 makes
        // them 9 and 3.
        assertEquals("9", ((TextView) row.findViewById(R.id.imageView1)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.imageView7)).getText().toString());
        // Back from the history restarts MainActivity instead of popping the fragment.
        activity.onBackPressed();
        idle();
        restarted(activity);
    }

    @Test
    public void settingsStoresTheLengthAndTheNextScreenShowsIt() {
        MainActivity activity = start(null);
        ((ListView) view(activity, "left_drawer")).performItemClick(null, 1, 0);
        idle();
        NumberPicker picker = (NumberPicker) view(activity, "numberPicker");
        picker.setValue(50);
        // NumberPicker.setValue does not notify listeners, so the test calls the app's listener
        // itself.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 10, 50);
        view(activity, "settingsCloseBtn").performClick();
        idle();
        assertEquals(50, preferences(activity).getInt("length", 0));
        MainActivity next = start(restarted(activity));
        // A length of 50 shows balls up to B50 and hides B51.
        assertTrue(view(next, "B50").isShown());
        assertFalse(view(next, "B51").isShown());
        ((ListView) view(next, "left_drawer")).performItemClick(null, 1, 0);
        idle();
        view(next, "settingsCloseBtn").performClick();
        // Closing the settings unchanged keeps the stored 50 rather than resetting it.
        assertEquals(50, preferences(next).getInt("length", 0));
    }

    private MainActivity start(Intent intent) {
        // setup() runs create, start, post-create, resume and visible; the 100 ms idle then lets
        // posted startup work run.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric runs no draw pass, so the drawer's animation needs the clock moved and a draw.
     */
    private static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
    }

    private static View view(Activity activity, String name) {
        // Looks views up by id name, so a test can build names like B12 from numbers.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private static String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    private static void tap(Activity activity, int... numbers) {
        for (int number : numbers) {
            view(activity, "B" + number).performClick();
        }
    }

    /**
     * Only shown slots count, in order S1 to S7, so the list's size is the number of picks made.
     */
    private static List<Integer> picks(Activity activity) {
        List<Integer> picks = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            if (view(activity, "S" + i).isShown()) {
                picks.add(Integer.valueOf(text(activity, "S" + i)));
            }
        }
        return picks;
    }

    private static String selected(Activity activity) {
        StringBuilder selected = new StringBuilder();
        for (int pick : picks(activity)) {
            selected.append(' ').append(pick);
        }
        return selected.toString().trim();
    }

    /**
     * Checks seven distinct picks, six from 1 to 37 and a power number from 1 to 7; distinct over
     * all seven means the power number also differs from the range numbers.
     */
    private static void assertFullSet(List<Integer> picks) {
        assertEquals(picks.toString(), 7, picks.size());
        assertEquals(picks.toString(), 7, picks.stream().distinct().count());
        assertTrue(picks.toString(), picks.subList(0, 6).stream().allMatch(n -> n >= 1 && n <= 37));
        assertTrue(picks.toString(), picks.get(6) >= 1 && picks.get(6) <= 7);
    }

    /**
     * The shake check samples at most every 250 ms of System.currentTimeMillis(), which runs on
     * the real clock in the app's code here, so each sample waits for it.
     */
    private static void sense(SensorManager sensors, Sensor accelerometer, float x, float y, float z) {
        try {
            // 300 ms is more than the 250 ms gap, so each event is sampled.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, y, z}).build());
    }

    private static Intent restarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A restart is a new MainActivity intent plus the current activity finishing.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }

    private static Object shownFragment(Activity activity) {
        android.app.Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.placrHolder);
        // A fragment that is attached but hidden counts as not shown.
        return fragment != null && fragment.isVisible() ? fragment : null;
    }

    private static SharedPreferences preferences(Activity activity) {
        // The app's preferences file is named after the app_name string.
        return activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private static boolean logged(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(part));
    }
}
