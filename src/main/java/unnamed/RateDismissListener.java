package unnamed;

/* "Later" on the rate prompt: only closes it, so it comes back on a later start. */
public class RateDismissListener implements MaterialDialog.ButtonCallback {

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
    }
}
