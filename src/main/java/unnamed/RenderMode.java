/*
 * Decides whether to render in software: HARDWARE never does, SOFTWARE always does, and AUTOMATIC
 * decides from the arguments.
 */
package unnamed;

public enum RenderMode
{
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    public boolean useSoftwareRendering(int i, boolean isLowMemoryDevice, int numProcessors)
    {
        switch(this.ordinal()) {
            case 1:
                return false;
            case 2:
                return true;
            default:
                // For example, i=30 on a device that isn't low on memory with 4 processors gives
                // false, and the same with 6 processors gives true.
                return (isLowMemoryDevice && i < 28) || numProcessors > 4 || i <= 25;
        }
    }
}
