/*
 * Builds its views in code, with no layout resource: one vertical column holding a row with the
 * text field and close button, and the suggestion list below it. The whole view starts out gone
 * and only becomes visible through showSearch.
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Stand-in for com.miguelcatalan:materialsearchview (not served): a search bar, hidden until
 * showSearch, with a suggestion list under it. Typing reports onQueryTextChange; the keyboard's
 * search action or a tapped suggestion submits, and a submit the listener does not handle closes
 * the bar.
 */
public class MaterialSearchView extends FrameLayout {

    private final EditText mSearchText;
    private final ListView mSuggestionsList;
    private OnQueryTextListener mOnQueryChangeListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        mSearchText = new EditText(context);
        mSearchText.setHint("Search");
        mSearchText.setSingleLine(true);
        mSearchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bar.addView(mSearchText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setBackgroundColor(Color.TRANSPARENT);
        close.setOnClickListener(v -> closeSearch());
        bar.addView(close);
        content.addView(bar);
        mSuggestionsList = new ListView(context);
        mSuggestionsList.setVisibility(GONE);
        mSuggestionsList.setOnItemClickListener((parent, view, position, id) ->
                setQuery((String) parent.getItemAtPosition(position), true));
        content.addView(mSuggestionsList);
        addView(content);
        setVisibility(GONE);

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnQueryChangeListener != null) mOnQueryChangeListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchText.setOnEditorActionListener((v, actionId, event) -> {
            onSubmitQuery();
            return true;
        });
    }

    private void onSubmitQuery() {
        String query = mSearchText.getText().toString();
        if (query.trim().length() > 0
                && (mOnQueryChangeListener == null || !mOnQueryChangeListener.onQueryTextSubmit(query))) {
            closeSearch();
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryChangeListener = listener;
    }

    public void setQuery(CharSequence query, boolean submit) {
        mSearchText.setText(query);
        mSearchText.setSelection(mSearchText.length());
        if (submit) onSubmitQuery();
    }

    public void setSuggestions(String[] suggestions) {
        mSuggestionsList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, suggestions));
        mSuggestionsList.setVisibility(suggestions.length > 0 ? VISIBLE : GONE);
    }

    public void dismissSuggestions() {
        mSuggestionsList.setVisibility(GONE);
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        mSearchText.requestFocus();
    }

    private void closeSearch() {
        dismissSuggestions();
        setVisibility(GONE);
    }

    public interface OnQueryTextListener {

        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
