package com.mirinia.drinktonic.ui.base;

import androidx.appcompat.app.AppCompatActivity;

import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.di.component.ActivityComponent;
import com.mirinia.drinktonic.di.component.DaggerActivityComponent;
import com.mirinia.drinktonic.di.module.ActivityModule;

/**
 * Base of every screen. It builds the activity component once, on first use, on top of App's
 * component.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ActivityComponent activityComponent;

    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(this))
                    .applicationComponent(((App) getApplication()).getComponent())
                    .build();
        }
        return activityComponent;
    }
}
