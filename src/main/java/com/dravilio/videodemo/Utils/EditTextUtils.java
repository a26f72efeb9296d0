/*
 * Turns Android's three-method TextWatcher into a single callback that receives the field's whole
 * text as a String.
 */
package com.dravilio.videodemo.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextUtils
{
    public interface OnTextChanged
    {
        void onTextChanged(String text);
    }

    /**
     * Calls back with the field's new text on every change.
     */
    public static void addTextChangeListener(EditText editText, OnTextChanged callback)
    {
        // Only afterTextChanged reports, once per change, and that includes changes made through
        // setText. Each call adds another watcher, so registering twice on one field fires the
        // callback twice.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.onTextChanged(s.toString());
            }
        });
    }
}
