package unnamed;

import amman.apps.auto_athkar.App;
import amman.apps.auto_athkar.ui.athkar.UserDefinedAthkarFragment;

import ammanify.apps.auto_athkar.R;

/* A user group's add button: the same three-field dialog; saving appends the thikr to the group and stores it. */
public class UserAthkarFabListener extends AddAthkarClickListener {
    public UserAthkarFabListener(UserDefinedAthkarFragment fragment) {
        super(fragment, R.string.dialog_add_thker);
    }

    @Override
    void add(String text, int count, String faeda) {
        UserDefinedAthkarFragment group = (UserDefinedAthkarFragment) fragment;
        UserDefinedAthkarFragment.userAthkarList.add(new UserAthkar(text, count, faeda));
        group.adapter.notifyItemInserted(UserDefinedAthkarFragment.userAthkarList.size() - 1);
        App.prefs.putList(group.intentKey, UserDefinedAthkarFragment.userAthkarList);
    }
}
