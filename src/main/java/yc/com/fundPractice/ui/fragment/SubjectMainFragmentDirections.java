/*
 * Builds the navigation action from SubjectMainFragment to MoreSubjectFragment together with its
 * arguments. The action id comes from the nav graph. setCatalogId stores the catalogId argument
 * that MoreSubjectFragment reads, and getArguments hands that same bundle to the navigator.
 */
package yc.com.fundPractice.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import yc.com.fundPractice.R;

/**
 * The actions that leave SubjectMainFragment, in the form Safe Args generates.
 */
public class SubjectMainFragmentDirections {
    private SubjectMainFragmentDirections() {
    }

    @NonNull
    public static ActionSubjectMainFragmentToMoreSubjectFragment actionSubjectMainFragmentToMoreSubjectFragment() {
        return new ActionSubjectMainFragmentToMoreSubjectFragment();
    }

    public static class ActionSubjectMainFragmentToMoreSubjectFragment implements NavDirections {
        private final Bundle arguments = new Bundle();

        private ActionSubjectMainFragmentToMoreSubjectFragment() {
        }

        @NonNull
        public ActionSubjectMainFragmentToMoreSubjectFragment setCatalogId(@NonNull String catalogId) {
            // The annotation does not stop Java callers from passing null, so null is rejected
            // here before it reaches the bundle.
            if (catalogId == null) {
                throw new IllegalArgumentException("Argument \"catalogId\" is marked as non-null but was passed a null value.");
            }
            arguments.putString("catalogId", catalogId);
            // Returns itself so that calls can be chained.
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_subjectMainFragment_to_moreSubjectFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
