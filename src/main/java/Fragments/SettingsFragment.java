/*
 * Settings panel with a NumberPicker bounded to 10–70. Picker moves are only held in fields. They
 * are written to the app-named shared preferences under "length" when the close button is pressed,
 * and then the host activity hides the panel.
 */
package Fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.soldaVio.lotonumbersgenerator.MainActivity;
import com.soldaVio.lotonumbersgenerator.R;

public class SettingsFragment extends Fragment {

    private NumberPicker mNP;
    private Button mSettingsCloseBtn;
    /**
     * Holds the picker's latest choice; it is stored only when isValueChanged says the picker moved.
     */
    private int length = 10;
    private boolean isValueChanged;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.settings_layout, container, false);
        mNP = (NumberPicker) view.findViewById(R.id.numberPicker);
        mSettingsCloseBtn = (Button) view.findViewById(R.id.settingsCloseBtn);
        mSettingsCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only saved when the close button is pressed after the picker moved, so closing
                // without a choice keeps the stored length.
                if (isValueChanged) {
                    // The preferences file is named by the app_name string resource, and apply()
                    // writes it asynchronously.
                    getActivity().getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE).edit().putInt("length",length).apply();
                }
                ((MainActivity)getActivity()).hideSettingsFragment();
            }
        });
        // Bounds are set after inflation; the listener below reports user changes inside 10 to 70.
        mNP.setMinValue(10);
        mNP.setMaxValue(70);
        mNP.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, final int newVal) {
                isValueChanged=true;
                // Scrolling back to the starting value still leaves isValueChanged true, so that
                // value is saved on close.
                length = newVal;
            }
        });
        return view;
    }
}
