/*
 * Declares the activity-level injector that the app's activities and fragments call to have their
 * fields filled. It takes its bindings from ActivityModule and lists ApplicationComponent as a
 * dependency, so building it needs both. Each inject overload covers exactly one activity or
 * fragment type, and the caller passes itself in.
 */
package com.mirinia.drinktonic.di.component;

import com.mirinia.drinktonic.di.annotation.PerActivity;
import com.mirinia.drinktonic.di.module.ActivityModule;
import com.mirinia.drinktonic.ui.game.GameActivity;
import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderFragment;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneFragment;
import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverFragment;
import com.mirinia.drinktonic.ui.main.MainActivity;
import com.mirinia.drinktonic.ui.players.PlayersActivity;
import com.mirinia.drinktonic.ui.splash.SplashActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    // Activities
    void inject(MainActivity mainActivity);

    void inject(SplashActivity splashActivity);

    void inject(PlayersActivity playersActivity);

    void inject(GameActivity gameActivity);

    // Fragments
    void inject(DataLoaderFragment dataLoaderFragment);

    void inject(GameZoneFragment gameZoneFragment);

    void inject(GameOverFragment gameOverFragment);

}
