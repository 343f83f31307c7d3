package com.mirinia.drinktonic.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mirinia.drinktonic.di.component.ActivityComponent;

/**
 * Base of the game fragments. setup runs once the fragment's view exists, before onResume.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host activity's component; the fragment must be attached to a BaseActivity.
     */
    public ActivityComponent getActivityComponent() {
        return ((BaseActivity) getActivity()).getActivityComponent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setup(view);
    }

    protected abstract void setup(View view);
}
