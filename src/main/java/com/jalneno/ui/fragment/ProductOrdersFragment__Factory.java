/*
 * Constructs ProductOrdersFragment objects and injects each one's presenter through the member
 * injector, using the scope Toothpick passes to createInstance.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class ProductOrdersFragment__Factory implements Factory<ProductOrdersFragment> {
  /**
   * Created once with the factory and reused for each fragment it builds.
   */
  private MemberInjector<ProductOrdersFragment> memberInjector =  new ProductOrdersFragment__MemberInjector();

  @Override
  public ProductOrdersFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Built with the no-argument constructor; presenter is still unset at this point.
    ProductOrdersFragment fragment = new ProductOrdersFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False for every flag, so no instance is kept between requests.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
