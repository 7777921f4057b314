package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

/** Registers the fragment for an activity result and stores the resulting launcher. */
public final class LaunchAction extends DeferredLaunch {

  public final Fragment fragment;
  public final RegistrySupplier supplier;
  public final AtomicReference resultHolder;
  public final ResultContract contract;
  public final ActivityResultOptions options;

  public LaunchAction(
      final Fragment fragment,
      final RegistrySupplier supplier,
      final AtomicReference resultHolderRef,
      final ResultContract contract,
      final ActivityResultOptions options) {
    this.fragment = fragment;
    this.supplier = supplier;
    resultHolder = resultHolderRef;
    this.contract = contract;
    this.options = options;
  }

  @Override
  public final void launch() {
    final String key = fragment.generateActivityResultKey();
    // The supplier's result must be an androidx.activity.result.a, or this cast throws
    // ClassCastException.
    final androidx.activity.result.a registry =
            (androidx.activity.result.a) supplier.apply();
    final ResultLauncher actualLauncher =
        registry.d(key, fragment, contract, options);
    // The holder is set only after registration returns, so if registration throws, the holder
    // keeps its earlier value.
    resultHolder.set(actualLauncher);
  }
}
