/*
 * Live validation for one text field: the constructor hooks the validator onto the layout's
 * EditText, and after every edit afterTextChanged asks the subclass's isValid, then sets or clears
 * the layout's error.
 */
package com.cyratec.infinitytouch.validation;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Checks the text of a TextInputLayout as it is typed and shows mEmptyMessage while isValid
 * fails.
 */
public abstract class BaseValidator implements TextWatcher {

    protected TextInputLayout mTextInputLayout;
    /**
     * Subclasses set it; if it is left null, a failing input clears the error instead of showing
     * one.
     */
    protected String mEmptyMessage;

    public BaseValidator(TextInputLayout textInputLayout) {
        mTextInputLayout = textInputLayout;
        // The layout must already contain its EditText, since getEditText is dereferenced here.
        mTextInputLayout.getEditText().addTextChangedListener(this);
    }

    protected abstract boolean isValid(CharSequence input);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mTextInputLayout.setError(isValid(s) ? null : mEmptyMessage);
    }
}
