/* Stand-in for material's SnackbarManager.Callback under its shrunk name f3.e. */
package f3;

public interface e {
    void show();

    void dismiss(int event);
}
