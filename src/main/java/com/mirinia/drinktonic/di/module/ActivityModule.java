/*
 * Tells Dagger how to build each screen's MVP parts for one activity, and passes that activity as
 * context to every model and presenter it creates. Dagger resolves each parameter through the
 * other provide methods: a presenter asks for its screen's MVP.Model, that model asks for LocalDB,
 * and LocalDB comes from the App instance. No method carries a scope annotation, so nothing here
 * is cached between injections. Adding a screen means adding its model and presenter methods here,
 * plus an adapter or fragment method where one is injected.
 */
package com.mirinia.drinktonic.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.data.db.LocalDB;
import com.mirinia.drinktonic.ui.game.GameMVP;
import com.mirinia.drinktonic.ui.game.GameModel;
import com.mirinia.drinktonic.ui.game.GamePresenter;
import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderFragment;
import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderMVP;
import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderModel;
import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderPresenter;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneAdapter;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneFragment;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneMVP;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneModel;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZonePresenter;
import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverFragment;
import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverMVP;
import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverModel;
import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverPresenter;
import com.mirinia.drinktonic.ui.main.MainMVP;
import com.mirinia.drinktonic.ui.main.MainModel;
import com.mirinia.drinktonic.ui.main.MainPresenter;
import com.mirinia.drinktonic.ui.players.PlayersAdapter;
import com.mirinia.drinktonic.ui.players.PlayersMVP;
import com.mirinia.drinktonic.ui.players.PlayersModel;
import com.mirinia.drinktonic.ui.players.PlayersPresenter;
import com.mirinia.drinktonic.ui.splash.SplashMVP;
import com.mirinia.drinktonic.ui.splash.SplashModel;
import com.mirinia.drinktonic.ui.splash.SplashPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides each screen's model, presenter, adapter and fragments for one activity. Models share
 * the LocalDB that App holds; every call returns a new instance.
 */
@Module
public class ActivityModule {

    /**
     * Every model and presenter built here keeps this reference, so one module is created for each
     * activity.
     */
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Provides
    LocalDB provideLocalDB() {
        // The cast requires the application class to be App; with any other Application it throws
        // ClassCastException.
        return ((App) activity.getApplication()).getLocalDB();
    }

    @Provides
    MainMVP.Model provideMainModel(LocalDB localDB) {
        // The model gets the activity and the LocalDB above, and Dagger then passes this model
        // into provideMainPresenter.
        return new MainModel(activity, localDB);
    }

    @Provides
    MainMVP.Presenter provideMainPresenter(MainMVP.Model model) {
        return new MainPresenter(activity, model);
    }

    @Provides
    SplashMVP.Model provideSplashModel(LocalDB localDB) {
        return new SplashModel(activity, localDB);
    }

    @Provides
    SplashMVP.Presenter provideSplashPresenter(SplashMVP.Model model) {
        return new SplashPresenter(activity, model);
    }

    @Provides
    PlayersMVP.Model providePlayersModel(LocalDB localDB) {
        return new PlayersModel(activity, localDB);
    }

    @Provides
    PlayersMVP.Presenter providePlayersPresenter(PlayersMVP.Model model) {
        return new PlayersPresenter(activity, model);
    }

    /**
     * Adapters need no constructor arguments; they are provided here only so Dagger can inject
     * them like the other types.
     */
    @Provides
    PlayersAdapter providePlayersAdapter() {
        return new PlayersAdapter();
    }

    @Provides
    GameMVP.Model provideGameModel(LocalDB localDB) {
        return new GameModel(activity, localDB);
    }

    @Provides
    GameMVP.Presenter provideGamePresenter(GameMVP.Model model) {
        return new GamePresenter(activity, model);
    }

    @Provides
    DataLoaderMVP.Model provideDataLoaderModel(LocalDB localDB) {
        return new DataLoaderModel(activity, localDB);
    }

    @Provides
    DataLoaderMVP.Presenter provideDataLoaderPresenter(DataLoaderMVP.Model model) {
        return new DataLoaderPresenter(activity, model);
    }

    /**
     * A new fragment is built on each request, and the caller decides when to attach it to the
     * activity.
     */
    @Provides
    DataLoaderFragment provideDataLoaderFragment() {
        return new DataLoaderFragment();
    }

    @Provides
    GameZoneMVP.Model provideGameZoneModel(LocalDB localDB) {
        return new GameZoneModel(activity, localDB);
    }

    @Provides
    GameZoneMVP.Presenter provideGameZonePresenter(GameZoneMVP.Model model) {
        return new GameZonePresenter(activity, model);
    }

    @Provides
    GameZoneAdapter provideGameZoneAdapter() {
        return new GameZoneAdapter();
    }

    @Provides
    GameZoneFragment provideGameZoneFragment() {
        return new GameZoneFragment();
    }

    @Provides
    GameOverMVP.Model provideGameOverModel(LocalDB localDB) {
        return new GameOverModel(activity, localDB);
    }

    @Provides
    GameOverMVP.Presenter provideGameOverPresenter(GameOverMVP.Model model) {
        return new GameOverPresenter(activity, model);
    }

    @Provides
    GameOverFragment provideGameOverFragment() {
        return new GameOverFragment();
    }
}
