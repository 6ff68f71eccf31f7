/*
 * Routes key presses from a KeyboardView in the host activity into an EditText, in place of the
 * system keyboard. The constructor binds a KeyboardView, loads one key definition into it and
 * attaches the single listener. showCustomKeyboard then names the target EditText, looks the view
 * up again, swaps in a key definition, shows the view and closes the system keyboard.
 * hideCustomKeyboard and isCustomKeyboardVisible act on whichever view showCustomKeyboard found
 * last. showCustomKeyboard must run before the first key press, because onKey writes into the
 * EditText it sets.
 */
package com.BraroTia.Urdu_English_Dictionary;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * On-screen keyboard in the host activity's KeyboardView. It types the keys of the keyboard
 * definition it shows into the EditText it was last shown for, in place of the system keyboard.
 */
public class CustomKeyboard {

    /**
     * Needed after construction so showCustomKeyboard can look up views and the input method
     * service.
     */
    private Activity mHostActivity;
    private KeyboardView mKeyboardView;
    /**
     * The EditText that keys type into; showCustomKeyboard replaces it on every call.
     */
    private EditText mEditText;

    /**
     * Only onKey acts. A delete key removes one character before the cursor, and any other code is
     * cast to one char and inserted at the cursor. With "abc" and the cursor at 2, delete gives
     * "ac", and code 97 gives "abac".
     */
    private KeyboardView.OnKeyboardActionListener mOnKeyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = mEditText.getText();
            // With text selected, a key goes in at the selection's start and the selected text
            // stays.
            int start = mEditText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // At position 0 there is no character before the cursor, so delete does nothing.
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            } else {
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }

        // These callbacks are left empty, so a key that sends a whole text through onText types
        // nothing.
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public CustomKeyboard(Activity host, int viewid, int layoutid) {
        mHostActivity = host;
        mKeyboardView = (KeyboardView) host.findViewById(viewid);
        mKeyboardView.setKeyboard(new Keyboard(host, layoutid));
        // With previews off, no enlarged key pops up above the finger.
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
    }

    /**
     * Shows the keys of layoutid in the KeyboardView viewid, typing into edittext, and hides the
     * system keyboard.
     */
    public void showCustomKeyboard(EditText edittext, int viewid, int layoutid) {
        mEditText = edittext;
        // Keeps the system keyboard from opening when this field gains focus.
        mEditText.setShowSoftInputOnFocus(false);
        // This may be a different KeyboardView from the constructor's; later hide and visibility
        // checks use this one.
        mKeyboardView = (KeyboardView) mHostActivity.findViewById(viewid);
        mKeyboardView.setKeyboard(new Keyboard(mHostActivity, layoutid));
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setEnabled(true);
        InputMethodManager imm = (InputMethodManager) mHostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes a system keyboard that is already open for the field's window.
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }

    public void hideCustomKeyboard() {
        // GONE also frees the view's layout space, and disabling it stops it reacting while
        // hidden.
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(false);
    }

    public boolean isCustomKeyboardVisible() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }
}
