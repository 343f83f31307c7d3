/*
 * Implements ActivityComponent by building each screen's presenter on demand and writing it, along
 * with any adapter or fragments, into the object handed to inject. A Builder must be given both an
 * ActivityModule and an ApplicationComponent before build succeeds, and every provider call
 * afterwards reads from the stored module. Each public inject forwards to a private injectX
 * method, which calls a getXPresenter helper, which first builds a model from the module and a
 * local database requested from the module. No field caches a model or presenter, so every inject
 * call builds a new one.
 */
package com.mirinia.drinktonic.di.component;

import com.mirinia.drinktonic.di.module.ActivityModule;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideDataLoaderFragmentFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideDataLoaderModelFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideDataLoaderPresenterFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideGameModelFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideGameOverFragmentFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideGameOverModelFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideGameOverPresenterFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideGamePresenterFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideGameZoneAdapterFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideGameZoneFragmentFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideGameZoneModelFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideGameZonePresenterFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideLocalDBFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideMainModelFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideMainPresenterFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvidePlayersAdapterFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvidePlayersModelFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvidePlayersPresenterFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideSplashModelFactory;
import com.mirinia.drinktonic.di.module.ActivityModule_ProvideSplashPresenterFactory;
import com.mirinia.drinktonic.ui.game.GameActivity;
import com.mirinia.drinktonic.ui.game.GameActivity_MembersInjector;
import com.mirinia.drinktonic.ui.game.GameMVP;
import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderFragment;
import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderFragment_MembersInjector;
import com.mirinia.drinktonic.ui.game.data_loader_fragment.DataLoaderMVP;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneFragment;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneFragment_MembersInjector;
import com.mirinia.drinktonic.ui.game.game_fragment.GameZoneMVP;
import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverFragment;
import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverFragment_MembersInjector;
import com.mirinia.drinktonic.ui.game.game_over_fragment.GameOverMVP;
import com.mirinia.drinktonic.ui.main.MainActivity;
import com.mirinia.drinktonic.ui.main.MainActivity_MembersInjector;
import com.mirinia.drinktonic.ui.main.MainMVP;
import com.mirinia.drinktonic.ui.players.PlayersActivity;
import com.mirinia.drinktonic.ui.players.PlayersActivity_MembersInjector;
import com.mirinia.drinktonic.ui.players.PlayersMVP;
import com.mirinia.drinktonic.ui.splash.SplashActivity;
import com.mirinia.drinktonic.ui.splash.SplashActivity_MembersInjector;
import com.mirinia.drinktonic.ui.splash.SplashMVP;

import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class DaggerActivityComponent implements ActivityComponent {
  private final DaggerActivityComponent activityComponent = this;

  /**
   * The single source of every binding: it is set once in the constructor and never replaced, so
   * every object from one component comes from the same module instance.
   */
  private final ActivityModule activityModule;

  /**
   * Private, so instances only come from Builder.build, which has already rejected null or missing
   * arguments.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, ApplicationComponent applicationComponent) {

    this.activityModule = activityModuleParam;
  }

  /**
   * Entry point for callers: chain activityModule and applicationComponent, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The model is built first because the presenter factory takes it as an argument; the local
   * database is requested from the module again on each call rather than held in a field.
   */
  private MainMVP.Model getMainModel() {
    return ActivityModule_ProvideMainModelFactory.provideMainModel(activityModule, ActivityModule_ProvideLocalDBFactory.provideLocalDB(activityModule));
  }

  /**
   * Each call yields a presenter wrapping its own new model, so two injections of MainActivity do
   * not share a presenter.
   */
  private MainMVP.Presenter getMainPresenter() {
    return ActivityModule_ProvideMainPresenterFactory.provideMainPresenter(activityModule, getMainModel());
  }

  private SplashMVP.Model getSplashModel() {
    return ActivityModule_ProvideSplashModelFactory.provideSplashModel(activityModule, ActivityModule_ProvideLocalDBFactory.provideLocalDB(activityModule));
  }

  private SplashMVP.Presenter getSplashPresenter() {
    return ActivityModule_ProvideSplashPresenterFactory.provideSplashPresenter(activityModule, getSplashModel());
  }

  private PlayersMVP.Model getPlayersModel() {
    return ActivityModule_ProvidePlayersModelFactory.providePlayersModel(activityModule, ActivityModule_ProvideLocalDBFactory.provideLocalDB(activityModule));
  }

  private PlayersMVP.Presenter getPlayersPresenter() {
    return ActivityModule_ProvidePlayersPresenterFactory.providePlayersPresenter(activityModule, getPlayersModel());
  }

  /**
   * Same two-step pattern as the main screen: the module plus a local database produce the model,
   * and the matching presenter getter below wraps it.
   */
  private GameMVP.Model getGameModel() {
    return ActivityModule_ProvideGameModelFactory.provideGameModel(activityModule, ActivityModule_ProvideLocalDBFactory.provideLocalDB(activityModule));
  }

  private GameMVP.Presenter getGamePresenter() {
    return ActivityModule_ProvideGamePresenterFactory.provideGamePresenter(activityModule, getGameModel());
  }

  /**
   * The fragment getters follow the same pattern; the data loader, game zone and game over models
   * each make their own local database request.
   */
  private DataLoaderMVP.Model getDataLoaderModel() {
    return ActivityModule_ProvideDataLoaderModelFactory.provideDataLoaderModel(activityModule, ActivityModule_ProvideLocalDBFactory.provideLocalDB(activityModule));
  }

  private DataLoaderMVP.Presenter getDataLoaderPresenter() {
    return ActivityModule_ProvideDataLoaderPresenterFactory.provideDataLoaderPresenter(activityModule, getDataLoaderModel());
  }

  private GameZoneMVP.Model getGameZoneModel() {
    return ActivityModule_ProvideGameZoneModelFactory.provideGameZoneModel(activityModule, ActivityModule_ProvideLocalDBFactory.provideLocalDB(activityModule));
  }

  private GameZoneMVP.Presenter getGameZonePresenter() {
    return ActivityModule_ProvideGameZonePresenterFactory.provideGameZonePresenter(activityModule, getGameZoneModel());
  }

  private GameOverMVP.Model getGameOverModel() {
    return ActivityModule_ProvideGameOverModelFactory.provideGameOverModel(activityModule, ActivityModule_ProvideLocalDBFactory.provideLocalDB(activityModule));
  }

  private GameOverMVP.Presenter getGameOverPresenter() {
    return ActivityModule_ProvideGameOverPresenterFactory.provideGameOverPresenter(activityModule, getGameOverModel());
  }

  /**
   * Each public inject forwards to the private injectX method for the same type and ignores the
   * instance it returns.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(PlayersActivity playersActivity) {
    injectPlayersActivity(playersActivity);
  }

  @Override
  public void inject(GameActivity gameActivity) {
    injectGameActivity(gameActivity);
  }

  @Override
  public void inject(DataLoaderFragment dataLoaderFragment) {
    injectDataLoaderFragment(dataLoaderFragment);
  }

  @Override
  public void inject(GameZoneFragment gameZoneFragment) {
    injectGameZoneFragment(gameZoneFragment);
  }

  @Override
  public void inject(GameOverFragment gameOverFragment) {
    injectGameOverFragment(gameOverFragment);

  }

  /**
   * Writes the presenter into the activity through its members injector and returns the same
   * instance it received.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectPresenter(instance, getSplashPresenter());
    return instance;
  }

  /**
   * Sets the presenter first and then an adapter from the module; the adapter is requested from
   * the module on each call rather than stored here.
   */
  private PlayersActivity injectPlayersActivity(PlayersActivity instance) {
    PlayersActivity_MembersInjector.injectPresenter(instance, getPlayersPresenter());
    PlayersActivity_MembersInjector.injectPlayersAdapter(instance, ActivityModule_ProvidePlayersAdapterFactory.providePlayersAdapter(activityModule));
    return instance;
  }

  /**
   * Fills the presenter and the three fragment fields, each fragment taken directly from the
   * module; those fragments get no presenter here, which only happens when each one is passed to
   * its own inject overload.
   */
  private GameActivity injectGameActivity(GameActivity instance) {
    GameActivity_MembersInjector.injectPresenter(instance, getGamePresenter());
    GameActivity_MembersInjector.injectDataLoaderFragment(instance, ActivityModule_ProvideDataLoaderFragmentFactory.provideDataLoaderFragment(activityModule));
    GameActivity_MembersInjector.injectGameZoneFragment(instance, ActivityModule_ProvideGameZoneFragmentFactory.provideGameZoneFragment(activityModule));
    GameActivity_MembersInjector.injectGameOverFragment(instance, ActivityModule_ProvideGameOverFragmentFactory.provideGameOverFragment(activityModule));
    return instance;
  }

  /**
   * Only the presenter is written, as the data loader fragment has no other field this component
   * injects.
   */
  private DataLoaderFragment injectDataLoaderFragment(DataLoaderFragment instance) {
    DataLoaderFragment_MembersInjector.injectPresenter(instance, getDataLoaderPresenter());
    return instance;
  }

  /**
   * Presenter first, then the adapter from the module, matching the players screen.
   */
  private GameZoneFragment injectGameZoneFragment(GameZoneFragment instance) {
    GameZoneFragment_MembersInjector.injectPresenter(instance, getGameZonePresenter());
    GameZoneFragment_MembersInjector.injectGameZoneAdapter(instance, ActivityModule_ProvideGameZoneAdapterFactory.provideGameZoneAdapter(activityModule));
    return instance;
  }

  /**
   * Only the presenter is set; the game over screen takes no adapter.
   */
  private GameOverFragment injectGameOverFragment(GameOverFragment instance) {
    GameOverFragment_MembersInjector.injectPresenter(instance, getGameOverPresenter());
    return instance;
  }

  /**
   * Collects the two required dependencies; calling a setter twice keeps the last value passed.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Throws NullPointerException for a null module, so the error surfaces at the call site
      // rather than later in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called; for
     * example, build() after only activityModule(...) fails for ApplicationComponent.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
