/*
 * Single-method callback that is handed an ExportListener through onResult.
 */
package unnamed;

public interface ResultCallback3 {

    void onResult(ExportListener exportListener);
}
