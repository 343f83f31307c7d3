package com.mirinia.drinktonic.di.component;

import com.mirinia.drinktonic.App;
import com.mirinia.drinktonic.di.module.ApplicationModule;

import dagger.internal.Preconditions;

/**
 * Implements ApplicationComponent. App has no injected members, so inject only accepts the
 * instance.
 */
@SuppressWarnings("ALL")
public final class DaggerApplicationComponent implements ApplicationComponent {

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(App app) {
  }

  /**
   * The module must be set before build(); the setter rejects null with a NullPointerException.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
