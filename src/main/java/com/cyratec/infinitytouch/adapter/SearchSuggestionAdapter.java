package com.cyratec.infinitytouch.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.cyratec.infinitytouch.R;

/**
 * Fills SearchView suggestion rows from a cursor. Tapping a row collapses the search view and
 * shows the chosen title.
 */
public class SearchSuggestionAdapter extends CursorAdapter {

    // Cursor column holding the suggestion title
    private static final String SUGGESTION_ITEM_TITLE = "deal";

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private SearchView searchView;

    public SearchSuggestionAdapter(Context context, Cursor c, SearchView searchViewObj) {
        // With autoRequery false, the cursor is not requeried when its data changes. A new cursor
        // has to be supplied to refresh.
        super(context, c, false);
        mContext = context;
        searchView = searchViewObj;
        // Get layout inflater instance from context
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflate layout for each row in suggestion list
        return mLayoutInflater.inflate(R.layout.layout_search_suggestion_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // Index for this row's suggestion title
        final int titleColumnIndex = cursor.getColumnIndexOrThrow(SUGGESTION_ITEM_TITLE);

        final String title = cursor.getString(titleColumnIndex);

        // Get all view objects for suggestion list item
        TextView suggestionTitle = view.findViewById(R.id.tv_suggestionTitle);

        // Set all view objects for each suggestion in the list
        suggestionTitle.setText(title);

        // Add click listener to each suggestion to close the search and show the selection
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The title is read from the row view at click time, not captured from the cursor
                // at bind time.
                TextView suggestionTitle = view.findViewById(R.id.tv_suggestionTitle);

                // Close the suggestion list
                searchView.setIconified(true);

                // Show Toast
                Toast.makeText(context, "Selected suggestion " + suggestionTitle.getText(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
