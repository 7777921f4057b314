package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

/** Registers the fragment for an activity result and stores the resulting launcher. */
public final class LaunchAction extends DeferredLaunch {

  public final Fragment fragment;
  public final RegistrySupplier supplier;
  public final AtomicReference resultHolder;
  public final ActivityResultContract contract;
  public final ActivityResultCallback options;

  public LaunchAction(
      final Fragment fragment,
      final RegistrySupplier supplier,
      final AtomicReference resultHolderRef,
      final ActivityResultContract contract,
      final ActivityResultCallback options) {
    this.fragment = fragment;
    this.supplier = supplier;
    resultHolder = resultHolderRef;
    this.contract = contract;
    this.options = options;
  }

  @Override
  public final void launch() {
    // The supplier's result must be an ActivityResultRegistry, or this cast throws
    // ClassCastException. The fragment generates the registration key itself.
    final ActivityResultRegistry registry =
            (ActivityResultRegistry) supplier.apply();
    final Object actualLauncher =
        fragment.registerForActivityResult(contract, registry, options);
    // The holder is set only after registration returns, so if registration throws, the holder
    // keeps its earlier value.
    resultHolder.set(actualLauncher);
  }
}
