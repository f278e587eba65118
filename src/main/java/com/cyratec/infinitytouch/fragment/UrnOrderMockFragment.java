/*
 * Fragment that only inflates the fragment_urn_order_mock layout. newInstance stores the page and
 * title in the arguments under the keys "1" and "Fingerprint", but nothing in this class reads
 * them back.
 */
package com.cyratec.infinitytouch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cyratec.infinitytouch.R;

public class UrnOrderMockFragment extends Fragment {

    public static UrnOrderMockFragment newInstance(int page, String title) {
        UrnOrderMockFragment fragmentFirst = new UrnOrderMockFragment();
        Bundle args = new Bundle();
        args.putInt("1", page);
        args.putString("Fingerprint", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only calls through to the superclass.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_urn_order_mock, container, false);
    }
}
