/*
 * Each tap name is resolved against the activity's id resources and sent to the first matching
 * target: a hidden view is reported and skipped, then come back, a NumberPicker, a shown view, a
 * menu item, and last a list row found by its text. After every step the main looper runs a second
 * of time. When the app has started a new MainActivity, the loop goes on with that one, so later
 * taps reach the new screen.
 */
package com.soldaVio.lotonumbersgenerator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start, not a test: launches MainActivity under Robolectric, does in order the taps
 * given in -Dtaps and prints the screen after each. A tap is a view's or menu item's id name (B3,
 * generateNumberBtn, refresh), a list row's text (History, Settings), back, or a picker scrolled
 * to a value (numberPicker=50). A MainActivity that the app starts takes over, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        print(activity, "start");
        String taps = System.getProperty("taps", "").trim();
        // Names are split on whitespace; an empty property gives only the start screen's print.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
            activity = tap(activity, tap);
            print(activity, tap);
        }
    }

    private static Activity tap(Activity activity, String tap) {
        // numberPicker=50 splits into the id name numberPicker and the value 50; other taps have
        // no second part.
        String[] nameAndValue = tap.split("=");
        int id = activity.getResources().getIdentifier(nameAndValue[0], "id", activity.getPackageName());
        // An id of 0 means no resource has that name.
        View view = id == 0 ? null : activity.findViewById(id);
        if (view != null && !view.isShown()) {
            System.out.println(tap + " is not on screen");
            return activity;
        } else if (tap.equals("back")) {
            activity.onBackPressed();
        } else if (view instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) view;
            int oldValue = picker.getValue();
            picker.setValue(Integer.parseInt(nameAndValue[1]));
            // setValue does not fire the listener, so it is called by hand with the old and new
            // value.
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, oldValue, picker.getValue());
        } else if (view != null) {
            view.performClick();
        } else if (id != 0) {
            shadowOf(activity).clickMenuItem(id);
        } else if (!clickRow(activity.getWindow().getDecorView(), tap)) {
            throw new IllegalArgumentException("Nothing to tap on screen: " + tap);
        }
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only a started MainActivity replaces the current one; other started activities leave the
        // loop on this screen.
        if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            settle();
        }
        return activity;
    }

    private static boolean clickRow(View view, String text) {
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                // Rows are matched by the string form of their adapter item, so History matches an
                // item whose toString is History.
                if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                    return list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                }
            }
        }
        // An AdapterView is also a ViewGroup, so the search goes on into its children and the rest
        // of the tree, depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickRow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void print(Activity activity, String tap) {
        System.out.println("== after " + tap + " ==");
        printTexts(activity.getWindow().getDecorView());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * One line per group of views: the text of each shown TextView or Button in it, with its id.
     */
    private static void printTexts(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.isShown()) {
                // Buttons are TextViews too, so both print, prefixed by their id name when they
                // have one.
                String name = child.getId() == View.NO_ID ? "" : child.getResources().getResourceEntryName(child.getId()) + "=";
                line.append(name).append(((TextView) child).getText()).append("  ");
            }
        }
        if (line.length() > 0) {
            System.out.println(line.toString().trim());
        }
        // Children are printed after their parent's line, so nesting shows as order.
        for (int i = 0; i < group.getChildCount(); i++) {
            printTexts(group.getChildAt(i));
        }
    }
}
