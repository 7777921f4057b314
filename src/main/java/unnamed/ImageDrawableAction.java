package unnamed;

import android.widget.ImageView;

public final class ImageDrawableAction extends FunctionLambda implements ZeroArgFunction {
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
        return Ka0.a;
    }

    /**
     * Reads the controller's drawable when invoked, not when constructed.
     */
    public final void invoke_2() {
        this.$view.setImageDrawable(this.this$0.drawable);
    }
}
