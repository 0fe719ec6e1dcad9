/*
 * Builds one graph around a CartData component. The constructor creates fifty ViewModelFactory
 * instances, giving each the component, this object and a distinct integer from 0 to 49, and
 * exposes them as public JVM fields. Forty-eight are stored directly. The factories with 8 and 10
 * go through ProviderWrapper.of and are kept as InstanceProvider. The two companion functions pull
 * repositories from the component's providers and assemble cart objects, so they depend on those
 * providers returning the exact types they cast to.
 */
package app.startup

import androidx.lifecycle.O_2
import app.cart.CartStateMapper
import app.checkout.CartService
import app.fashion.CatalogRepository
import app.fashion.FashionRepository
import app.fashion.FashionSearchRepository
import caching.ProviderWrapper
import com.google.firebase.messaging.v_2
import entry.ViewModelEntryPoint
import graph.ViewModelGraph
import holder.DependencyHolder
import provision.InstanceProvider

internal class AppDependencyFactory(
  @JvmField val appComponent: CartData,
  shippingOptionEvent: ShippingOptionEvent,
  @JvmField val stateRegistry: DependencyHolder,
  @JvmField val lifecycleOwner: O_2
) : ViewModelGraph, ViewModelEntryPoint {
  /**
   * Each providerN field holds the factory built with the integer N, so the field name and the
   * integer must stay in step whenever a provider is added or moved.
   */
  @JvmField
  val provider0: ViewModelFactory
  @JvmField
  val provider1: ViewModelFactory
  @JvmField
  val provider2: ViewModelFactory
  @JvmField
  val provider3: ViewModelFactory
  @JvmField
  val provider4: ViewModelFactory
  @JvmField
  val provider5: ViewModelFactory
  @JvmField
  val provider6: ViewModelFactory
  /**
   * Typed as InstanceProvider rather than ViewModelFactory because init stores the result of
   * ProviderWrapper.of here, not the factory itself.
   */
  @JvmField
  val lazyProvider8: InstanceProvider
  @JvmField
  val provider7: ViewModelFactory
  @JvmField
  val lazyProvider10: InstanceProvider
  @JvmField
  val provider9: ViewModelFactory
  @JvmField
  val provider11: ViewModelFactory
  @JvmField
  val provider12: ViewModelFactory
  @JvmField
  val provider13: ViewModelFactory
  @JvmField
  val provider14: ViewModelFactory
  @JvmField
  val provider15: ViewModelFactory
  @JvmField
  val provider16: ViewModelFactory
  @JvmField
  val provider17: ViewModelFactory
  @JvmField
  val provider18: ViewModelFactory
  @JvmField
  val provider19: ViewModelFactory
  @JvmField
  val provider20: ViewModelFactory
  @JvmField
  val provider21: ViewModelFactory
  @JvmField
  val provider22: ViewModelFactory
  @JvmField
  val provider23: ViewModelFactory
  @JvmField
  val provider25: ViewModelFactory
  @JvmField
  val provider26: ViewModelFactory
  @JvmField
  val provider24: ViewModelFactory
  @JvmField
  val provider27: ViewModelFactory
  @JvmField
  val provider28: ViewModelFactory
  @JvmField
  val provider29: ViewModelFactory
  @JvmField
  val provider30: ViewModelFactory
  @JvmField
  val provider31: ViewModelFactory
  @JvmField
  val provider32: ViewModelFactory
  @JvmField
  val provider33: ViewModelFactory
  @JvmField
  val provider34: ViewModelFactory
  @JvmField
  val provider35: ViewModelFactory
  @JvmField
  val provider36: ViewModelFactory
  @JvmField
  val provider37: ViewModelFactory
  @JvmField
  val provider38: ViewModelFactory
  @JvmField
  val provider39: ViewModelFactory
  @JvmField
  val provider40: ViewModelFactory
  @JvmField
  val provider41: ViewModelFactory
  @JvmField
  val provider42: ViewModelFactory
  @JvmField
  val provider43: ViewModelFactory
  @JvmField
  val provider44: ViewModelFactory
  @JvmField
  val provider45: ViewModelFactory
  @JvmField
  val provider46: ViewModelFactory
  @JvmField
  val provider47: ViewModelFactory
  @JvmField
  val provider48: ViewModelFactory
  @JvmField
  val provider49: ViewModelFactory

  /**
   * Every field is a val assigned exactly once in this block. Each factory receives this while the
   * block is still running. If a factory's constructor read a provider field back from it, any
   * field assigned later in the block would still be null; for example, provider49 is unset while
   * provider0 is being built.
   */
  init {
    provider0 =
      ViewModelFactory(appComponent,
                       this, 0)
    provider1 =
      ViewModelFactory(appComponent,
                       this, 1)
    provider2 =
      ViewModelFactory(appComponent,
                       this, 2)
    provider3 =
      ViewModelFactory(appComponent,
                       this, 3)
    provider4 =
      ViewModelFactory(appComponent,
                       this, 4)
    provider5 =
      ViewModelFactory(appComponent,
                       this, 5)
    provider6 =
      ViewModelFactory(appComponent,
                       this, 6)
    // The factory with index 8 goes straight into ProviderWrapper.of and only the wrapper is kept.
    // It is built between provider6 and provider7, not in numeric order.
    lazyProvider8 = ProviderWrapper.of(ViewModelFactory(appComponent,
                                                        this, 8))
    provider7 =
      ViewModelFactory(appComponent,
                       this, 7)
    // Index 10 follows the same wrapping as index 8 and is built before provider9.
    lazyProvider10 = ProviderWrapper.of(ViewModelFactory(appComponent,
                                                         this, 10))
    provider9 =
      ViewModelFactory(appComponent,
                       this, 9)
    provider11 =
      ViewModelFactory(appComponent,
                       this, 11)
    provider12 =
      ViewModelFactory(appComponent,
                       this, 12)
    provider13 =
      ViewModelFactory(appComponent,
                       this, 13)
    provider14 =
      ViewModelFactory(appComponent,
                       this, 14)
    provider15 =
      ViewModelFactory(appComponent,
                       this, 15)
    provider16 =
      ViewModelFactory(appComponent,
                       this, 16)
    provider17 =
      ViewModelFactory(appComponent,
                       this, 17)
    provider18 =
      ViewModelFactory(appComponent,
                       this, 18)
    provider19 =
      ViewModelFactory(appComponent,
                       this, 19)
    provider20 =
      ViewModelFactory(appComponent,
                       this, 20)
    provider21 =
      ViewModelFactory(appComponent,
                       this, 21)
    provider22 =
      ViewModelFactory(appComponent,
                       this, 22)
    provider23 =
      ViewModelFactory(appComponent,
                       this, 23)
    provider25 =
      ViewModelFactory(appComponent,
                       this, 25)
    provider26 =
      ViewModelFactory(appComponent,
                       this, 26)
    // provider24 is built after provider25 and provider26, in the same position as its
    // declaration, so construction order does not follow the numbers here.
    provider24 =
      ViewModelFactory(appComponent,
                       this, 24)
    provider27 =
      ViewModelFactory(appComponent,
                       this, 27)
    provider28 =
      ViewModelFactory(appComponent,
                       this, 28)
    provider29 =
      ViewModelFactory(appComponent,
                       this, 29)
    provider30 =
      ViewModelFactory(appComponent,
                       this, 30)
    provider31 =
      ViewModelFactory(appComponent,
                       this, 31)
    provider32 =
      ViewModelFactory(appComponent,
                       this, 32)
    provider33 =
      ViewModelFactory(appComponent,
                       this, 33)
    provider34 =
      ViewModelFactory(appComponent,
                       this, 34)
    provider35 =
      ViewModelFactory(appComponent,
                       this, 35)
    provider36 =
      ViewModelFactory(appComponent,
                       this, 36)
    provider37 =
      ViewModelFactory(appComponent,
                       this, 37)
    provider38 =
      ViewModelFactory(appComponent,
                       this, 38)
    provider39 =
      ViewModelFactory(appComponent,
                       this, 39)
    provider40 =
      ViewModelFactory(appComponent,
                       this, 40)
    provider41 =
      ViewModelFactory(appComponent,
                       this, 41)
    provider42 =
      ViewModelFactory(appComponent,
                       this, 42)
    provider43 =
      ViewModelFactory(appComponent,
                       this, 43)
    provider44 =
      ViewModelFactory(appComponent,
                       this, 44)
    provider45 =
      ViewModelFactory(appComponent,
                       this, 45)
    provider46 =
      ViewModelFactory(appComponent,
                       this, 46)
    provider47 =
      ViewModelFactory(appComponent,
                       this, 47)
    provider48 =
      ViewModelFactory(appComponent,
                       this, 48)
    provider49 =
      ViewModelFactory(appComponent,
                       this, 49)
  }

  companion object {
    /**
     * Fetches both repositories from the component on every call. A provider returning any other
     * type makes the cast throw ClassCastException. Each session gets its own new CartStateMapper.
     */
    fun createCartSession(factory: AppDependencyFactory): CartService {
      val component: CartData = factory.appComponent
      return CartService(component.cartRepositoryProvider.get() as FashionSearchRepository,
                         component.fashionCartRepositoryProvider.get() as FashionRepository,
                         CartStateMapper(), 0)
    }

    /**
     * Does the same two lookups as createCartSession plus the catalog provider. It then fills a
     * new v_2 field by field with the three repositories and a fresh mapper instead of passing
     * them to a constructor.
     */
    fun createCartRequest(factory: AppDependencyFactory): v_2 {
      val component: CartData = factory.appComponent
      val cartRepository = component.cartRepositoryProvider.get() as FashionSearchRepository
      val fashionCartRepository = component.fashionCartRepositoryProvider.get() as FashionRepository
      val catalogRepository = component.catalogRepositoryProvider.get() as CatalogRepository
      val mapper = CartStateMapper()
      val request = v_2()
      request.a = cartRepository
      request.b = fashionCartRepository
      request.c = catalogRepository
      request.d = mapper
      return request
    }
  }

}
