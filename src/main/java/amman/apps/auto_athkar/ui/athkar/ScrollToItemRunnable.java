/*
 * Posted 300 ms after a group is saved; it reads the fragment and the position through the
 * EditGroupSaveListener it holds.
 */
package amman.apps.auto_athkar.ui.athkar;

public class ScrollToItemRunnable implements Runnable {

	public final EditGroupSaveListener owner;
	public ScrollToItemRunnable(EditGroupSaveListener collaborator) {
		owner = collaborator;
	}

	@Override
	public void run() {
		owner.fragment.recyclerView.scrollToPosition(owner.position); // will scroll the user right to the position of the group they edited
	}
}
