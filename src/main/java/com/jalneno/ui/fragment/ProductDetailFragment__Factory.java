/*
 * Instantiates ProductDetailFragment for Toothpick: after the no-argument constructor runs, the
 * kept member injector sets the fragment's presenter from the scope given to createInstance.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class ProductDetailFragment__Factory implements Factory<ProductDetailFragment> {
  private MemberInjector<ProductDetailFragment> memberInjector =  new ProductDetailFragment__MemberInjector();

  @Override
  public ProductDetailFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProductDetailFragment fragment = new ProductDetailFragment();
    // Order matters: the fragment must exist before its field can be injected.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags return false; Toothpick thus treats the fragment as unscoped and uncached.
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
