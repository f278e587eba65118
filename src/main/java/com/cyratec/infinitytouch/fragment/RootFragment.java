/*
 * Fragment that only inflates the fragment_root layout; newInstance builds it with an index and a
 * string as arguments.
 */
package com.cyratec.infinitytouch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.base.BaseFragment;

public class RootFragment extends BaseFragment
{
    @BindView(R.id.container_rootFragmnet)
    LinearLayout container;
    View parentView;

    public static RootFragment newInstance(int index, String fragment)
    {
        RootFragment fragmentFirst = new RootFragment();
        Bundle args = new Bundle();
        // The index is stored under the key "0" and the string under "RootFragment"; nothing in
        // this class reads them back.
        args.putInt("0", index);
        args.putString("RootFragment", fragment);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind is not called here, so this class never fills in container.
        parentView = inflater.inflate(R.layout.fragment_root, container, false);
        return parentView;
    }

    /**
     * Empty bodies for the BaseFragment hooks; onCreateView does not call them.
     */
    @Override
    public void initField() {

    }

    @Override
    public void setupOnclick() {

    }
}
