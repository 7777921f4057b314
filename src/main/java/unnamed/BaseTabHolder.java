package unnamed;

public abstract class BaseTabHolder extends SZ {
    public PreserveAspectRatio helper;

    public BaseTabHolder() {
        this.helper = null;
    }
}
