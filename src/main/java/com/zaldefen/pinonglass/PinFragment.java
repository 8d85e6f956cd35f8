/*
 * Collects a PIN on a keypad of ten digit buttons, reshuffling the digit layout after every digit
 * press and erase, then passes the digits to a PinBlock and reports the generated block to a
 * PinResultListener. onCreate gets the sensor service, sets FLAG_SECURE on the host window and
 * builds a first shuffle, and onCreateView binds the views and click handlers. Digits are kept in
 * the shared pin array, with currentPinCount as its fill level, while editPin shows one space per
 * digit. The PinBlock and PinResultListener must be set before Enter or Close is pressed.
 */
package com.zaldefen.pinonglass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaldefen.pinonglass.listener.PinResultListener;
import com.zaldefen.pinonglass.ui.PinButton;
import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.pinonglass.utils.pinblocks.PinBlockDummy$1;
import com.zaldefen.pinonglass.utils.pinblocks.PinBlockISO0$1;

import java.util.LinkedList;
import java.util.Queue;

import sym.p.TlvTagSet;
import sym.p.SecurityListener;
import sym.p.Utils;

public class PinFragment extends Fragment implements View.OnClickListener {

    /**
     * Number of digit buttons, and also the size of the list that each layout is shuffled from.
     */
    private static final int pinButtonsCount = 10;

    public Context context;

    public Button buttonErase;
    public Button buttonEnter;
    public ImageButton buttonClose;
    public PinButton[] buttons = new PinButton[pinButtonsCount];
    public EditText editPin;

    /**
     * Digits not yet picked during one shuffle; generateKeyboard empties it.
     */
    public LinkedList<Integer> positions;

    /**
     * Shuffled digits in the order they were picked; resetKeyboard polls one per button, so button
     * i shows the i-th pick.
     */
    public Queue<Integer> keyboardQueue;

    /**
     * Loop counter of generateKeyboard: the remaining list size while shuffling, and 0 afterwards.
     */
    public int count = pinButtonsCount;

    public SensorManager sensorManager;

    public PinBlock pinBlock;
    public PinResultListener pinResultListener;
    public SecurityListener securityListener;

    public String amount;

    /**
     * Number of digits held in pin, from 0 to 12; Enter is enabled from 4.
     */
    public int currentPinCount = 0;
    /**
     * Raw digit values, one byte per digit, filled from index 0; entries at or past
     * currentPinCount are not part of the PIN.
     */
    public final byte[] pin = new byte[12];

    public PinFragment() {
    }

    public static PinFragment newInstance(String amount) {
        PinFragment fragment = new PinFragment();
        fragment.setAmount(amount);
        return fragment;
    }

    private LinkedList<Integer> generatePositions() {
        LinkedList<Integer> list = new LinkedList<>();
        for (int i = 0; i < pinButtonsCount; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * Registered for every sensor while the view exists; both callbacks ignore their input.
     */
    public SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // The service name comes from PinBlockDummy$1 and PinBlockISO0$1, and the result is cast
        // to SensorManager; attachSensors and detachSensors need it to be non-null.
        int key = PinBlockDummy$1.regionMatches();
        String serviceName = PinBlockDummy$1.regionMatches(3,
                key * 5 % key == 0 ? "pakuhz" : PinBlockISO0$1.insert("#3", 57));
        sensorManager = (SensorManager) context.getSystemService(serviceName);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays while
        // the PIN is entered.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // This shuffle is replaced when onCreateView calls resetKeyboard, which shuffles again
        // before filling the buttons.
        generateKeyboard();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Sensors are registered on each view creation and unregistered in onStop.
        attachSensors();

        View view = inflater.inflate(R.layout.fragment_pin, container, false);

        buttonErase = (Button) view.findViewById(R.id.pinButtonErase);

        buttonEnter = (Button) view.findViewById(R.id.buttonEnter);

        buttons[0] = view.findViewById(R.id.pinButton0);
        buttons[1] = view.findViewById(R.id.pinButton1);
        buttons[2] = view.findViewById(R.id.pinButton2);
        buttons[3] = view.findViewById(R.id.pinButton3);
        buttons[4] = view.findViewById(R.id.pinButton4);
        buttons[5] = view.findViewById(R.id.pinButton5);
        buttons[6] = view.findViewById(R.id.pinButton6);
        buttons[7] = view.findViewById(R.id.pinButton7);
        buttons[8] = view.findViewById(R.id.pinButton8);
        buttons[9] = view.findViewById(R.id.pinButton9);

        editPin = view.findViewById(R.id.editPin);

        buttonClose = view.findViewById(R.id.buttonClose);

        // All digit buttons share onClick, which maps the clicked view back to its index by id.
        for (PinButton button : buttons) {
            button.setOnClickListener(this);
        }
        resetKeyboard();

        buttonErase.setOnClickListener(v -> {
            try {
                // Erase drops one display character and one from the count; the next digit
                // overwrites that index in pin.
                if (currentPinCount > 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            editPin.setText(editPin.getText().toString()
                                    .substring(0, editPin.getText().toString().length() - 1));
                        }
                    });
                    currentPinCount--;
                    resetKeyboard();
                }
                // Enter is enabled only with 4 or more digits, so erasing from 4 to 3 disables it.
                buttonEnter.setEnabled(!(currentPinCount < 4));
            } catch (TlvTagSet e) {
            }
        });

        buttonEnter.setOnClickListener(v -> {
            if (currentPinCount >= 4) {

                // setPinData receives the whole 12-byte array with the count as the length. After
                // reporting, Enter disables itself; the next digit or erase press sets its state
                // again from the count.
                pinBlock.setPinData(pin, (byte) currentPinCount);
                final byte[] pinBlock = this.pinBlock.generateBlock();

                pinResultListener.onPinResult(true, pinBlock, currentPinCount);

                v.setEnabled(false);
            }
        });

        buttonClose.setOnClickListener(v -> {
            try {
                pinResultListener.onPinCanceled(amount);
            } catch (TlvTagSet ignore) {
            }
        });

        // amount is null here unless newInstance or setAmount set it first.
        buttonEnter.setText(String.format(getResources().getString(R.string.enter_pin_button_text),
                amount));

        return view;
    }

    /**
     * Starts a new entry: digits are wiped only when a pinBlock is set, and the display is cleared
     * only while the fragment is attached.
     */
    public void clear() {
        currentPinCount = 0;
        if (pin != null && pinBlock != null) {
            Utils.wipe(pin);
            pinBlock.wipeData();
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (editPin != null) {
                    editPin.setText("");
                }
            });
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            detachSensors();
        } catch (TlvTagSet ignore) {
        }
    }

    @Override
    public void onClick(View v) {
        // -1 means v is not a digit button; such a click only updates the Enter state.
        int clickedButtonPosition = -1;
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].getId() == v.getId()) {
                clickedButtonPosition = i;
                break;
            }
        }

        // The cap of 12 matches pin's length, so pin[currentPinCount] stays in bounds; a
        // thirteenth press is ignored.
        if (clickedButtonPosition != -1
                && currentPinCount < 12) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    editPin.setText(editPin.getText() + " ");
                }
            });

            // Stores the digit the button currently shows, not the button's index, because the
            // layout is shuffled.
            pin[currentPinCount] = buttons[clickedButtonPosition].getNumber();

            currentPinCount++;
            // Reshuffles after each digit, so the same screen position shows a new digit.
            resetKeyboard();
        }
        buttonEnter.setEnabled(!(currentPinCount < 4));
    }

    public void setPinBlock(PinBlock pinBlock) {
        this.pinBlock = pinBlock;
    }

    public void setPinResultListener(PinResultListener pinResultListener) {
        this.pinResultListener = pinResultListener;
    }

    public void setSecurityListener(SecurityListener securityListener) {
        this.securityListener = securityListener;
    }

    /**
     * Draws without replacement: with 10 left, randomIndex(10) picks one, which is removed and
     * queued, then 9 remain, and so on down to 1, giving a permutation of 0..9. randomIndex(count)
     * must return a value from 0 to count-1.
     */
    private void generateKeyboard() {
        positions = generatePositions();
        keyboardQueue = new LinkedList<>();

        // Shuffle the digits into the queue in random order
        for (count = positions.size(); count > 0; count--) {
            int index = Utils.randomIndex(count);
            int value = positions.get(index);

            positions.remove(index);
            keyboardQueue.add(value);
        }
    }

    public void attachSensors() {
        // Registers the listener on every sensor the manager lists, at UI delay.
        for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void detachSensors() {
        // Unregisters the same listener from each listed sensor; called from onStop.
        for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            sensorManager.unregisterListener(listener, sensor);
        }
    }

    private void resetKeyboard() {
        try {
            // Each call builds a fresh shuffle and polls ten digits, one per button; item is null
            // only if the queue is shorter than the button array.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    generateKeyboard();
                    for (PinButton button : buttons) {
                        Integer item = keyboardQueue.poll();
                        if (item != null) {
                            button.setNumber(item.byteValue());
                            button.setText(item.toString());
                        }
                    }
                }
            });
        } catch (TlvTagSet ignore) {
        }
    }

    /**
     * Returns the live array, so the caller also sees later entries and wipes.
     */
    public byte[] getPin() {
        return pin;
    }

    /**
     * amount is also passed to onPinCanceled when Close is pressed.
     */
    public void setAmount(String str) {
        amount = str;
    }
}
