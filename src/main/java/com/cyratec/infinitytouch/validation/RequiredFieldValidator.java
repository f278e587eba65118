/*
 * Accepts a TextInputLayout's input only when it exists and is not empty, with a fixed message for
 * the empty case.
 */
package com.cyratec.infinitytouch.validation;

import com.google.android.material.textfield.TextInputLayout;

public class RequiredFieldValidator extends BaseValidator {

    public RequiredFieldValidator(TextInputLayout textInputlayout) {
        super(textInputlayout);
        mEmptyMessage = "This Field is required";
    }

    @Override
    protected boolean isValid(CharSequence input) {
        // Only length counts, so "  " (length 2) passes.
        return (input != null && input.length() > 0);
    }
}
