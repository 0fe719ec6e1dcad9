/*
 * Builds ForgetPasswordDialogPresenter instances for injection and takes the LoginUseCase from a
 * provider. Unlike the static page factory, each instance of this factory comes from create and
 * holds its own provider. get pulls a LoginUseCase from that provider on each call and passes it
 * to newInstance, which calls the presenter constructor.
 */
package de.melrefen.ui.component.forgetPassword;

import dagger.internal.Factory;

import de.melrefen.usecase.login.LoginUseCase;

import javax.inject.Provider;

public final class ForgetPasswordDialogPresenter_Factory implements Factory<ForgetPasswordDialogPresenter> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  public ForgetPasswordDialogPresenter_Factory(Provider<LoginUseCase> loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public ForgetPasswordDialogPresenter get() {
    return newInstance(loginUseCaseProvider.get());
  }

  public static ForgetPasswordDialogPresenter_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new ForgetPasswordDialogPresenter_Factory(loginUseCaseProvider);
  }

  public static ForgetPasswordDialogPresenter newInstance(LoginUseCase loginUseCase) {
    return new ForgetPasswordDialogPresenter(loginUseCase);
  }
}
