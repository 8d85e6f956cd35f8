/*
 * Formats text typed into an EditText against a pattern in which each '#' takes the next typed
 * character and every other character is copied as is, while unmask strips that formatting back
 * out. The watcher from insert unmasks the current text, rebuilds the masked string only when the
 * text grew, writes it back and moves the cursor to the end. Its isUpdating flag lets it skip the
 * callback caused by its own setText, and old keeps the last unmasked text for telling typing from
 * deleting.
 */
package com.jalneno.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class Mask {

    /**
     * Removes dots, hyphens, slashes, parentheses, commas, the letter R, dollar signs and
     * whitespace; for example, "(11) 9999-0000" becomes "1199990000".
     */
    public static String unmask(String s) {
        return s.replaceAll("[.]", "").replaceAll("[-]", "").replaceAll("[/]", "")
                .replaceAll("[(]", "").replaceAll("[)]", "").replaceAll("[,]", "")
                .replaceAll("[R]", "")
                .replaceAll("[$]", "")
                .replaceAll("[\\s]", "");
    }

    public static TextWatcher insert(final String mask, final EditText editText) {
        return new TextWatcher() {
            boolean isUpdating;
            String old = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = Mask.unmask(s.toString());
                String mascara = "";
                // Skip the change caused by our own setText call
                if (isUpdating) {
                    old = str;
                    isUpdating = false;
                    return;
                }
                int i = 0;
                // Only a longer unmasked string is re-masked; on deletion the raw text is written
                // back unchanged, so backspace can remove literal characters without their being
                // added again.
                if (str.length() > old.length()) {
                    // Fill each '#' in the mask with the next typed character
                    for (char m : mask.toCharArray()) {
                        if (m != '#') {
                            mascara += m;
                            continue;
                        }
                        // When the typed characters run out, charAt throws and the loop stops, so
                        // no literals after the last filled '#' are added; for example, mask
                        // "##/##" with "123" gives "12/3", and extra characters beyond the '#'
                        // count are dropped.
                        try {
                            mascara += str.charAt(i);
                        } catch (Exception e) {
                            break;
                        }
                        i++;
                    }
                } else {
                    mascara = s.toString();
                }
                // Set before setText because setText calls onTextChanged again at once, and the
                // flag makes that call only record the text in old and return.
                isUpdating = true;
                editText.setText(mascara);
                editText.setSelection(mascara.length());

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {

            }
        };
    }

}
