/*
 * Kotlin no-argument lambda: when invoked, it sets the held ImageView's drawable to its
 * SpinnerController's drawable field and returns Unit. invoke only delegates to invoke_2, which
 * does the work.
 */
package unnamed;

import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageDrawableAction extends Lambda implements Function0 {
    final ImageView $view;
    final SpinnerController this$0;

    public ImageDrawableAction(ImageView imageView, SpinnerController spinnerController) {
        super(0);
        this.$view = imageView;
        this.this$0 = spinnerController;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        this.$view.setImageDrawable(this.this$0.drawable);
    }
}
