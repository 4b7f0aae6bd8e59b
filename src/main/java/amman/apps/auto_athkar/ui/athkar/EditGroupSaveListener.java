/*
 * Handles Save in the edit-group dialog: it reads the fragment's groupNameInput, writes the name
 * into the item and into the adapter's static items list, refreshes that row, persists the
 * adapter, and 300 ms later scrolls back through ScrollToItemRunnable. Two indices are used
 * separately: the item's own position field for the list write, and the dialog's position for the
 * refresh and the scroll.
 */
package amman.apps.auto_athkar.ui.athkar;

import amman.apps.auto_athkar.App;

import android.widget.Toast;

import unnamed.AthkarAdapter;
import unnamed.AthkarItem;
import unnamed.DialogAction;
import unnamed.ErrorReporter;
import unnamed.MaterialDialog;

public class EditGroupSaveListener implements MaterialDialog.ButtonCallback {

	public final AthkarHomeFragment fragment;
	public final AthkarItem athkar;
	public final int position;

	public EditGroupSaveListener(AthkarHomeFragment fragment, AthkarItem athkar, int position) {
		this.fragment = fragment;
		this.athkar = athkar;
		this.position = position;
	}

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		// A blank or whitespace-only name only shows a toast asking for the group name.
		if (fragment.groupNameInput.getText().toString().trim().length() > 0) {
			try {
				athkar.title = fragment.groupNameInput.getText().toString();
				athkar.content = fragment.groupNameInput.getText().toString();
				try {
					// A failed write here is reported and toasted, but the refresh and save below
					// still run.
					AthkarAdapter.items.set(athkar.position, athkar);
				}
				catch (Exception e) {
					ErrorReporter.getInstance().report(e);
					e.printStackTrace();
					Toast.makeText(App.appContext, "يرجى المحاولة مرة ثانية بعد الخروج من الشاشة والرجوع اليها", Toast.LENGTH_SHORT).show();
				}

				// A search puts a new adapter on the list; refresh the one that shows the card.
				((AthkarAdapter) fragment.recyclerView.getAdapter()).refreshItem(position);

				fragment.recyclerView.postDelayed(new ScrollToItemRunnable(this), 300);

				AthkarAdapter.save();
			}
			catch (Exception ex) {
				ErrorReporter.report(ex);
				Toast.makeText(App.appContext, "يرجى المحاولة مرة ثانية بعد الخروج من الشاشة والرجوع اليها", Toast.LENGTH_SHORT).show();
			}
		}
		else {
			Toast.makeText(fragment.getHostActivity(), "يرجى كتابة اسم المجموعة", Toast.LENGTH_SHORT).show();
		}
	}
}
